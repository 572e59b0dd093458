/*
 * Binds the fourteen views of the hospital tab row to ViewPagerHolder's fields by resource id, and
 * nulls them on unbind. Each lookup in the constructor fails if the id is absent from the row or
 * the view has another type. The row layout must therefore contain every id listed here, including
 * the second and third tabs, even when ViewPagerHolder hides them. bindTabs reads these fields, so
 * binding must finish first. Only one unbind is allowed.
 */
package com.quaratra.fgreedy.ui.adapter.viewHolder;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class ViewPagerHolder_ViewBinding implements Unbinder {
  private ViewPagerHolder target;

  public ViewPagerHolder_ViewBinding(ViewPagerHolder target, View source) {
    this.target = target;

    target.llTablayoutView = Utils.findRequiredViewAsType(source, R.id.main_feeds_tablayout, "field 'llTablayoutView'", LinearLayout.class);
    target.feedsViewPager = Utils.findRequiredViewAsType(source, R.id.main_feeds_view_pager, "field 'feedsViewPager'", ViewPager.class);
    // The three tab labels here are the entries of tabList, whose size sets how many titles
    // onTabChanged restyles.
    target.itemTabTv1 = Utils.findRequiredViewAsType(source, R.id.feeds_tab1, "field 'itemTabTv1'", TextView.class);
    target.itemTabTv2 = Utils.findRequiredViewAsType(source, R.id.feeds_tab2, "field 'itemTabTv2'", TextView.class);
    target.itemTabTv3 = Utils.findRequiredViewAsType(source, R.id.feeds_tab3, "field 'itemTabTv3'", TextView.class);
    // These three containers are the click targets whose index in mRelayout picks the pager page.
    target.rlRx = Utils.findRequiredViewAsType(source, R.id.rl_text1, "field 'rlRx'", RelativeLayout.class);
    target.rlJg = Utils.findRequiredViewAsType(source, R.id.rl_text2, "field 'rlJg'", RelativeLayout.class);
    target.rlBt = Utils.findRequiredViewAsType(source, R.id.rl_text3, "field 'rlBt'", RelativeLayout.class);
    // The two divider lines are fetched as plain Views, with no type check.
    target.viewLineJg = Utils.findRequiredView(source, R.id.view_line_jg, "field 'viewLineJg'");
    target.viewLineRx = Utils.findRequiredView(source, R.id.view_line_rx, "field 'viewLineRx'");
    // The strip container is a ConstraintLayout, and its screen position is what isTop measures.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", ConstraintLayout.class);
    // These three titles are the views that onTabChanged restyles as selected or unselected.
    target.itemTabike = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_like, "field 'itemTabike'", TextView.class);
    target.itemTabShot = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_big_shot, "field 'itemTabShot'", TextView.class);
    target.itemTabStore = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_good_store, "field 'itemTabStore'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPagerHolder target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.llTablayoutView = null;
    target.feedsViewPager = null;
    target.itemTabTv1 = null;
    target.itemTabTv2 = null;
    target.itemTabTv3 = null;
    target.rlRx = null;
    target.rlJg = null;
    target.rlBt = null;
    target.viewLineJg = null;
    target.viewLineRx = null;
    target.mTabLayout = null;
    target.itemTabike = null;
    target.itemTabShot = null;
    target.itemTabStore = null;
  }
}
