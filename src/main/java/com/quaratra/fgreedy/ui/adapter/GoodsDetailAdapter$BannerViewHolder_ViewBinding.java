/*
 * Wires the banner view holder's fields to views in an inflated item layout, and later releases
 * them. The constructor looks up twelve views by resource id under the given source view and
 * stores each in the matching holder field, so the holder can be used as soon as construction
 * ends. unbind reverses this by nulling the same fields. The only state is the target reference:
 * the constructor sets it, and a single unbind call clears it.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;

public class GoodsDetailAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; it becomes null after unbind, which marks the bindings
   * as cleared.
   */
  private GoodsDetailAdapter.BannerViewHolder target;

  @UiThread
  public GoodsDetailAdapter$BannerViewHolder_ViewBinding(GoodsDetailAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only under source. If an id is absent or its view is not of the given
    // class, ButterKnife throws with the quoted field name in the message. A layout that drops one
    // of these ids therefore fails here, at bind time.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvnow, "field 'tvNow'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvall, "field 'tvAll'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_ll, "field 'llTag'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.goods_detial_web, "field 'mWebView'", WebView.class);
    target.tvDisPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvDisPic2'", TextView.class);
    target.tvDisPics = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_prices, "field 'tvDisPics'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_banner_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvPrice1'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_fee, "field 'tvFee'", TextView.class);
    target.tvSoldMoon = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_sold_moon, "field 'tvSoldMoon'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_return, "field 'tvReturn'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailAdapter.BannerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the holder's references, so the views, the WebView included, are not kept
    // alive through it.
    target.mBanner = null;
    target.tvNow = null;
    target.tvAll = null;
    target.llTag = null;
    target.mWebView = null;
    target.tvDisPic2 = null;
    target.tvDisPics = null;
    target.tvTitle = null;
    target.tvPrice1 = null;
    target.tvFee = null;
    target.tvSoldMoon = null;
    target.tvReturn = null;
  }
}
