/*
 * Puts the image and layout fields of an ItemViewHolder from its row view, found by id and cast to
 * type, and clears them on unbind.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class mFFItemListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private mFFItemListAdapter.ItemViewHolder target;

  @UiThread
  public mFFItemListAdapter$ItemViewHolder_ViewBinding(mFFItemListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the inflated row, or construction throws.
    target.ivFF = Utils.findRequiredViewAsType(source, R.id.iv_facial_features_img, "field 'ivFF'", ImageView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    mFFItemListAdapter.ItemViewHolder target = this.target;
    // Target is nulled before the fields, so a repeated unbind throws rather than clearing a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFF = null;
    target.llView = null;
  }
}
