/*
 * Copies about thirty views out of a banner item layout into the fields of
 * ConvertGoodsDetailAdapter.BannerViewHolder, and later clears them. The constructor looks up each
 * view by resource id in source and stores it on the holder, so the holder is usable as soon as
 * the constructor returns. unbind drops those references and the link to the holder. The holder's
 * fields, the layout ids and the type given for each lookup must agree, because a lookup fails
 * with an exception naming the field when its id is absent or its view has another class. Call
 * unbind at most once per binding.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;
import com.quaratra.fgreedy.view.CustomCountDownTimerViewWhite;

public class ConvertGoodsDetailAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private ConvertGoodsDetailAdapter.BannerViewHolder target;

  public ConvertGoodsDetailAdapter$BannerViewHolder_ViewBinding(ConvertGoodsDetailAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source and its descendants for the id. The quoted text only labels the
    // field in the exception thrown when the view is missing or has the wrong class, so a layout
    // lacking any one of these ids makes the whole constructor fail.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvnow, "field 'tvNow'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvall, "field 'tvAll'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_ll, "field 'llTag'", LinearLayout.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.goods_detial_seckill_rl, "field 'rlShow'", RelativeLayout.class);
    target.tvCurrentPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_skill_good_current_price1, "field 'tvCurrentPrice1'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_skill_good_origin_price1, "field 'tvOriginPrice'", TextView.class);
    target.tvMarkPrice1 = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic0, "field 'tvMarkPrice1'", TextView.class);
    target.tvMarkOriginPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_good_origin_price0, "field 'tvMarkOriginPrice1'", TextView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.goods_banner_ll1, "field 'rlPic'", RelativeLayout.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.item_goods_detial_timer, "field 'timer'", CustomCountDownTimerViewWhite.class);
    target.tvrecent = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_precent, "field 'tvrecent'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_pb, "field 'pb'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_banner_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvPrice1'", TextView.class);
    target.tvMarketPic = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic, "field 'tvMarketPic'", TextView.class);
    target.tvGoodOriginPic1 = Utils.findRequiredViewAsType(source, R.id.tv_good_origin_price1, "field 'tvGoodOriginPic1'", TextView.class);
    target.tvGoodOriginPic2 = Utils.findRequiredViewAsType(source, R.id.tv_good_origin_price2, "field 'tvGoodOriginPic2'", TextView.class);
    // Two parallel groups are bound here. llCollects, ivCollects and tvIntegrals use ids ending in
    // s, while llCollect, ivCollect and tvIntegral below use the ids without it, so a change to
    // one group does not carry over to the other.
    target.llCollects = Utils.findRequiredViewAsType(source, R.id.ll_collects, "field 'llCollects'", LinearLayout.class);
    target.ivCollects = Utils.findRequiredViewAsType(source, R.id.goods_detial_likes, "field 'ivCollects'", ImageView.class);
    target.tvIntegrals = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_integrals, "field 'tvIntegrals'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.goods_detial_like, "field 'ivCollect'", ImageView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tvCouponTip'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_fee, "field 'tvFee'", TextView.class);
    target.tvSoldMoon = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_sold_moon, "field 'tvSoldMoon'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_return, "field 'tvReturn'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.item_goods_detial_tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    ConvertGoodsDetailAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the holder outlives its layout. Any
    // later use of these fields through the holder throws NullPointerException.
    target.mBanner = null;
    target.tvNow = null;
    target.tvAll = null;
    target.llTag = null;
    target.rlShow = null;
    target.tvCurrentPrice1 = null;
    target.tvOriginPrice = null;
    target.tvMarkPrice1 = null;
    target.tvMarkOriginPrice1 = null;
    target.rlPic = null;
    target.timer = null;
    target.tvrecent = null;
    target.pb = null;
    target.tvTitle = null;
    target.tvPrice1 = null;
    target.tvMarketPic = null;
    target.tvGoodOriginPic1 = null;
    target.tvGoodOriginPic2 = null;
    target.llCollects = null;
    target.ivCollects = null;
    target.tvIntegrals = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.tvIntegral = null;
    target.tvCouponTip = null;
    target.tvFee = null;
    target.tvSoldMoon = null;
    target.tvReturn = null;
    target.tvEnd = null;
  }
}
