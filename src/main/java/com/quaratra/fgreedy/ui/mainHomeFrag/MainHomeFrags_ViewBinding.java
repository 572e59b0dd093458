/*
 * Connects a MainHomeFrags instance to the views of an inflated layout and later detaches them.
 * The constructor looks up ten views by resource id inside the given source view and stores each
 * one in a field of the target. unbind clears those same fields. The constructor has to run before
 * unbind, and unbind works only once: a second call finds no target and throws.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ParentRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeFrags_ViewBinding implements Unbinder {
  private MainHomeFrags target;

  public MainHomeFrags_ViewBinding(MainHomeFrags target, View source) {
    this.target = target;

    // Each lookup is required, so Butter Knife's helper fails when the id is absent from source or
    // the view has a different type, and its message names the field. Note that ivBannerHeadBg is
    // bound from main_back_img1.
    target.mainBackImg2 = Utils.findRequiredViewAsType(source, R.id.main_back_img2, "field 'mainBackImg2'", ImageView.class);
    target.ivBannerHeadBg = Utils.findRequiredViewAsType(source, R.id.main_back_img1, "field 'ivBannerHeadBg'", ImageView.class);
    target.mainTopLogo = Utils.findRequiredViewAsType(source, R.id.main_top_logo, "field 'mainTopLogo'", ImageView.class);
    target.mainMessage = Utils.findRequiredViewAsType(source, R.id.main_message, "field 'mainMessage'", TextView.class);
    target.mainScan = Utils.findRequiredViewAsType(source, R.id.main_scan, "field 'mainScan'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", ConstraintLayout.class);
    target.parentRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'parentRecyclerView'", ParentRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.homeFloatCloseBtn = Utils.findRequiredViewAsType(source, R.id.home_float_close_btn, "field 'homeFloatCloseBtn'", ImageView.class);
    target.homeFloatLayout = Utils.findRequiredViewAsType(source, R.id.home_float_layout, "field 'homeFloatLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeFrags target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before resetting the fields means a repeated unbind hits the check above and
    // does not silently run again.
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so they can be collected
    // once the layout is discarded.
    target.mainBackImg2 = null;
    target.ivBannerHeadBg = null;
    target.mainTopLogo = null;
    target.mainMessage = null;
    target.mainScan = null;
    target.mainToolbar = null;
    target.parentRecyclerView = null;
    target.smartRefreshLayout = null;
    target.homeFloatCloseBtn = null;
    target.homeFloatLayout = null;
  }
}
