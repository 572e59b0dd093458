/*
 * Binds the three views of a HomeGoodsDetailContentAdapter.BannerImgViewHolder by looking each id
 * up in the given root view and storing it in the holder, and undoes that in unbind. Per
 * ButterKnife's Unbinder contract, unbind may run only once for each binding.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;

public class HomeGoodsDetailContentAdapter$BannerImgViewHolder_ViewBinding implements Unbinder {
  private HomeGoodsDetailContentAdapter.BannerImgViewHolder target;

  public HomeGoodsDetailContentAdapter$BannerImgViewHolder_ViewBinding(HomeGoodsDetailContentAdapter.BannerImgViewHolder target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.oneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'oneImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsDetailContentAdapter.BannerImgViewHolder target = this.target;
    // A second unbind finds target already cleared and fails here instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.oneImg = null;
    target.tvTitle = null;
  }
}
