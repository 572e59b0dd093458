/*
 * Wires eleven views of a seckill list item into the fields of a view holder: the shop image, the
 * text labels, a horizontal progress view and a progress bar. The constructor must run on the UI
 * thread with the inflated item view as its source, and it fills each field by an id lookup plus a
 * type check. unbind drops the holder link first and then nulls every field, and it may be called
 * only once.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.widget.circleProgressView.HorizontalProgressView;

public class SeckillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillListAdapter.ViewHolder target;

  @UiThread
  public SeckillListAdapter$ViewHolder_ViewBinding(SeckillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source layout
    // or the view found there is not of the requested class, so a layout change that drops or
    // retypes any of these ids breaks construction.
    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvItemInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_info_title, "field 'tvItemInfoTitle'", TextView.class);
    target.tvItemInfoHeading = Utils.findRequiredViewAsType(source, R.id.tv_item_info_heading, "field 'tvItemInfoHeading'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_num, "field 'tvNum'", TextView.class);
    target.tvPrecent = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_precent, "field 'tvPrecent'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.pay_bottom_go, "field 'tvGo'", TextView.class);
    target.tvOriginalPic = Utils.findRequiredViewAsType(source, R.id.tv_item_original_pic, "field 'tvOriginalPic'", TextView.class);
    target.hpv_history = Utils.findRequiredViewAsType(source, R.id.hpv_history, "field 'hpv_history'", HorizontalProgressView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_pb, "field 'pb'", ProgressBar.class);
    target.tvItemRecommendPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvItemRecommendPic'", TextView.class);
    target.tvItemRecommendOutmodedPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_outmoded_pic, "field 'tvItemRecommendOutmodedPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's own reference before the fields makes any later unbind call hit the
    // null check above.
    this.target = null;

    target.itemPartakeShopImg = null;
    target.tvItemInfoTitle = null;
    target.tvItemInfoHeading = null;
    target.tvNum = null;
    target.tvPrecent = null;
    target.tvGo = null;
    target.tvOriginalPic = null;
    target.hpv_history = null;
    target.pb = null;
    target.tvItemRecommendPic = null;
    target.tvItemRecommendOutmodedPic = null;
  }
}
