/*
 * Binds the views of the goods-detail banner holder. The constructor looks up each layout id under
 * the given root view and stores the typed result in the matching field of the holder, and unbind
 * nulls those same fields again. The holder reference is kept between the two calls so that unbind
 * knows what to clear. Each lookup goes through ButterKnife's required-view helpers, so a layout
 * missing any of these ids fails while binding rather than leaving a field null.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;
import com.quaratra.fgreedy.view.CustomCountDownTimerViewWhite;

public class PeriheryGoodsDetailContentAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here and later cleared; it becomes null after unbind, which is
   * how a second unbind is detected.
   */
  private PeriheryGoodsDetailContentAdapter.BannerViewHolder target;

  /**
   * Reads the view tree of source, hence the UI-thread marking; each quoted field name is used
   * only in the error message when its lookup fails or finds the wrong type.
   */
  @UiThread
  public PeriheryGoodsDetailContentAdapter$BannerViewHolder_ViewBinding(
      PeriheryGoodsDetailContentAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Each id must resolve to a view of the stated class; a layout where goods_detial_banner is
    // not a CustomRollPagerView fails here instead of at first use.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvnow, "field 'tvNow'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvall, "field 'tvAll'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_ll, "field 'llTag'", LinearLayout.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.goods_detial_seckill_rl, "field 'rlShow'", RelativeLayout.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.goods_banner_ll1, "field 'rlPic'", RelativeLayout.class);
    target.llCollects = Utils.findRequiredViewAsType(source, R.id.ll_collects, "field 'llCollects'", LinearLayout.class);
    target.ivCollects = Utils.findRequiredViewAsType(source, R.id.goods_detial_likes, "field 'ivCollects'", ImageView.class);
    target.tvIntegrals = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_integrals, "field 'tvIntegrals'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.goods_detial_like, "field 'ivCollect'", ImageView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_integral, "field 'tvIntegral'", TextView.class);
    target.llStockScale = Utils.findRequiredViewAsType(source, R.id.ll_stock_scale, "field 'llStockScale'", LinearLayout.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_detial_stock, "field 'tvStock'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_detial_sales, "field 'tvSales'", TextView.class);
    // The only lookup kept as a plain View, so viewLine3 may be any view type in the layout.
    target.viewLine3 = Utils.findRequiredView(source, R.id.goods_detial_v3, "field 'viewLine3'");
    target.tvsecPrice = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_sec_price, "field 'tvsecPrice'", TextView.class);
    target.tvDisPicName = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price, "field 'tvDisPicName'", TextView.class);
    target.tvDisPic = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_dis_price, "field 'tvDisPic'", TextView.class);
    target.tvDisPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvDisPic2'", TextView.class);
    target.ivSuperSubsidy = Utils.findRequiredViewAsType(source, R.id.iv_super_subsidy, "field 'ivSuperSubsidy'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_banner_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvPrice1'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.item_goods_detial_tv_end, "field 'tvEnd'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvAddress'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.item_goods_detial_timer, "field 'timer'", CustomCountDownTimerViewWhite.class);
  }

  /**
   * An override of this method must call through to it, as CallSuper marks, so the fields below
   * are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PeriheryGoodsDetailContentAdapter.BannerViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so the binding stops holding the
    // holder straight away.
    this.target = null;

    // Every field set in the constructor is reset here, so the holder no longer keeps those views
    // reachable; a field added above needs a matching line here.
    target.mBanner = null;
    target.tvNow = null;
    target.tvAll = null;
    target.llTag = null;
    target.rlShow = null;
    target.rlPic = null;
    target.llCollects = null;
    target.ivCollects = null;
    target.tvIntegrals = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.tvIntegral = null;
    target.llStockScale = null;
    target.tvStock = null;
    target.tvSales = null;
    target.viewLine3 = null;
    target.tvsecPrice = null;
    target.tvDisPicName = null;
    target.tvDisPic = null;
    target.tvDisPic2 = null;
    target.ivSuperSubsidy = null;
    target.tvTitle = null;
    target.tvPrice1 = null;
    target.tvEnd = null;
    target.tvFreight = null;
    target.tvAddress = null;
    target.timer = null;
  }
}
