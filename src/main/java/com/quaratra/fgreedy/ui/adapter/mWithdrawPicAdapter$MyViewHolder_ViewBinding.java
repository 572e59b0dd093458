/*
 * Puts the label and background-layout fields of a MyViewHolder row from its view, found by id and
 * cast to type, and clears them on unbind.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class mWithdrawPicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private mWithdrawPicAdapter.MyViewHolder target;

  @UiThread
  public mWithdrawPicAdapter$MyViewHolder_ViewBinding(mWithdrawPicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the row layout, or the lookup throws with the field text in its
    // message.
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.rlItemLeft = Utils.findRequiredViewAsType(source, R.id.rl_item_left, "field 'rlItemLeft'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    mWithdrawPicAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftName = null;
    target.rlItemLeft = null;
  }
}
