/*
 * Puts the four views of an ItemView2Holder row into its fields, and clears them again on unbind.
 * The constructor fills the fields from the row view, and unbind may then be called once.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class mFFItemListAdapter$ItemView2Holder_ViewBinding implements Unbinder {
  private mFFItemListAdapter.ItemView2Holder target;

  @UiThread
  public mFFItemListAdapter$ItemView2Holder_ViewBinding(mFFItemListAdapter.ItemView2Holder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type. If the view is
    // missing, the library throws, and the message quotes the field text.
    target.ivFF = Utils.findRequiredViewAsType(source, R.id.iv_facial_features_img, "field 'ivFF'", RoundedImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.rl_iv_choose_1, "field 'ivChoose'", ImageView.class);
    target.tvAnaly = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnaly'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    mFFItemListAdapter.ItemView2Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFF = null;
    target.ivChoose = null;
    target.tvAnaly = null;
    target.llView = null;
  }
}
