/*
 * Fills a DoctorListAdapter.DoctorItemViewHolder's title, price and image fields with views found
 * by id in a row view, then clears them again on unbind. Each lookup is required and checks the
 * view's type.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DoctorListAdapter$DoctorItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which marks the bindings as cleared.
   */
  private DoctorListAdapter.DoctorItemViewHolder target;

  @UiThread
  public DoctorListAdapter$DoctorItemViewHolder_ViewBinding(DoctorListAdapter.DoctorItemViewHolder target,
      View source) {
    this.target = target;

    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    DoctorListAdapter.DoctorItemViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodTitle = null;
    target.tvGoodPic = null;
    target.ivFollowImg = null;
  }
}
