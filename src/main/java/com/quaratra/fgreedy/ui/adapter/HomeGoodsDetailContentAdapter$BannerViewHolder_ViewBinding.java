/*
 * Looks up the banner and header image views of a HomeGoodsDetailContentAdapter.BannerViewHolder
 * in its item view, assigns them to the holder, and releases them again on unbind.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.bannerviewpager.BGABanner;

public class HomeGoodsDetailContentAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeGoodsDetailContentAdapter.BannerViewHolder target;

  public HomeGoodsDetailContentAdapter$BannerViewHolder_ViewBinding(HomeGoodsDetailContentAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    // The holder field and the layout id have different names, so renaming either side means
    // editing this lookup too.
    target.ivBannerHeadBg = Utils.findRequiredViewAsType(source, R.id.main_back_img1, "field 'ivBannerHeadBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsDetailContentAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivBannerHeadBg = null;
  }
}
