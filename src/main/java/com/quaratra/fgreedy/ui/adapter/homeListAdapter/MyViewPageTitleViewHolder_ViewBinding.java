/*
 * Connects a tab row holder to its layout by finding the tab layout, the tab container, four tab
 * text views and the pager by resource id, storing each on the holder, and nulling them again in
 * unbind.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quaratra.fgreedy.R;

public class MyViewPageTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which marks the bindings as cleared.
   */
  private MyViewPageTitleViewHolder target;

  public MyViewPageTitleViewHolder_ViewBinding(MyViewPageTitleViewHolder target, View source) {
    this.target = target;

    // A missing view or one of another type makes the lookup throw with the named field in its
    // message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tabLayout'", XTabLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", LinearLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_like, "field 'tvLike'", TextView.class);
    target.tvBigShot = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot'", TextView.class);
    target.tvGoodStore = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore'", TextView.class);
    target.tvGoodThing = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_good_thing, "field 'tvGoodThing'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyViewPageTitleViewHolder target = this.target;
    // unbind can succeed only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mTabLayout = null;
    target.tvLike = null;
    target.tvBigShot = null;
    target.tvGoodStore = null;
    target.tvGoodThing = null;
    target.mViewPager = null;
  }
}
