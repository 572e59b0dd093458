/*
 * Binds the ViewPager and indicator LinearLayout of a home row to the holder's mViewpager and
 * ivIndicator fields. Each lookup throws an exception naming the field if the id is missing or the
 * view has another type. unbind sets both fields back to null, and a second call throws because
 * the target is already cleared.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HomeFragAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.ClassIconGridViewHolder target;

  public HomeFragAdapter$ClassIconGridViewHolder_ViewBinding(HomeFragAdapter.ClassIconGridViewHolder target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.lunbo_item_home_viewpager, "field 'mViewpager'", ViewPager.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ll_item_home_indictor, "field 'ivIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.ClassIconGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.ivIndicator = null;
  }
}
