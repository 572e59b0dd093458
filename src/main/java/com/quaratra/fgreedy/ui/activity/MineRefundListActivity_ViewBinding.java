/*
 * Looks up the MineRefundListActivity's tab layout, view pager, title bar and two divider views
 * from its layout and stores them on the activity's fields. unbind clears those fields again and
 * can be called only once.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MineRefundListActivity_ViewBinding implements Unbinder {
  private MineRefundListActivity target;

  @UiThread
  public MineRefundListActivity_ViewBinding(MineRefundListActivity target) {
    // The window's decor view is the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRefundListActivity_ViewBinding(MineRefundListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // vLine and vLine2 stay plain Views, so no type check is made on them.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.mine_order_vline, "field 'vLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind hits the exception above instead of
    // clearing the fields a second time.
    this.target = null;

    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
    target.rlTitle = null;
    target.vLine2 = null;
  }
}
