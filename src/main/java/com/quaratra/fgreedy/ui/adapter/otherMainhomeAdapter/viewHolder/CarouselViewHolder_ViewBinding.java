/*
 * Connects CarouselViewHolder's banner field to the BGABanner with id home_carousel_viewpager2 in
 * the item view, and fails if that view is missing or of another type. unbind clears the field and
 * may run only once; a second call throws IllegalStateException.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.bannerviewpager.BGABanner;

public class CarouselViewHolder_ViewBinding implements Unbinder {
  private CarouselViewHolder target;

  @UiThread
  public CarouselViewHolder_ViewBinding(CarouselViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.home_carousel_viewpager2, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    CarouselViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
