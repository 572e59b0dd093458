/*
 * Binds the order activity's tab layout, view pager, title bar and divider views to its fields,
 * and forwards taps on the title bar's next area to onViewClicked. The lookup and unbind rules
 * match the logistics binder: lookups fail on a missing or mistyped id, and a second unbind
 * throws.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  /**
   * The next-button view has no matching field on the activity, so this reference is the only way
   * unbind can reach it to detach the listener.
   */
  private View titleRlNextView;

  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.mine_order_vline, "field 'vLine2'");
    View view;
    // Only the click handler is bound here, so the view is not cast to any type.
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    titleRlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // onViewClicked takes no arguments, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
    target.rlTitle = null;
    target.vLine2 = null;

    // The listener is cleared before the reference is dropped, so the view stops holding the
    // activity through the listener.
    titleRlNextView.setOnClickListener(null);
    titleRlNextView = null;
  }
}
