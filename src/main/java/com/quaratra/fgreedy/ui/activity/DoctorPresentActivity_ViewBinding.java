/*
 * Binds four views from a DoctorPresentActivity layout (title bar, tab strip, pager and a plain
 * view) to the activity's fields using ButterKnife lookups, which throw if a required view is
 * absent or has the wrong type. unbind nulls those fields and may run only once per binding.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class DoctorPresentActivity_ViewBinding implements Unbinder {
  private DoctorPresentActivity target;

  public DoctorPresentActivity_ViewBinding(DoctorPresentActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorPresentActivity_ViewBinding(DoctorPresentActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
  }

  @Override
  public void unbind() {
    DoctorPresentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the check above.
    this.target = null;

    target.rlTitle = null;
    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
  }
}
