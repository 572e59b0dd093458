/*
 * Looks up a banner row's views by id in the given root view and stores them in the fields of a
 * ConvertListAdapter.BannerViewHolder, then clears those fields on unbind. Unbind works once: it
 * nulls its own reference first, so a second call throws.
 */
package com.quaratra.fgreedy.ui.adapter.mConverAdapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.jude.rollviewpager.RollPagerView;

public class ConvertListAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ConvertListAdapter.BannerViewHolder target;

  public ConvertListAdapter$BannerViewHolder_ViewBinding(ConvertListAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.rollPagerView, "field 'mRollPagerView'", RollPagerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.icon_img_indicator, "field 'ivIndicator'", LinearLayout.class);
    // Plain lookup without a type check, so this field gets the View as found.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ConvertListAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.mRollPagerView = null;
    target.mViewpager = null;
    target.ivIndicator = null;
    target.view = null;
  }
}
