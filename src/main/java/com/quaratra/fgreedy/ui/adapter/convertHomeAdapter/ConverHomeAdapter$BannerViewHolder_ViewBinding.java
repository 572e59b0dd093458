/*
 * Connects a banner view holder's banner field to the view with id banner inside the given item
 * view, and clears that field again on unbind.
 */
package com.quaratra.fgreedy.ui.adapter.convertHomeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.bannerviewpager.BGABanner;

public class ConverHomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ConverHomeAdapter.BannerViewHolder target;

  @UiThread
  public ConverHomeAdapter$BannerViewHolder_ViewBinding(ConverHomeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverHomeAdapter.BannerViewHolder target = this.target;
    // A second unbind call fails here because the first call already nulled the target. The
    // reference is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
