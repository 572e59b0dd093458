/*
 * Binds MineFrag's view fields to views found under a source view, and sends taps on the
 * tv_setting view to the fragment's onViewClicked. unbind later nulls those fields and removes the
 * listener. It works once only: a second call finds the target already null and throws.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFrag_ViewBinding implements Unbinder {
  private MineFrag target;

  private View tvSettingView;

  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type, so a layout mismatch shows up at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.fragHomeVHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'fragHomeVHead'");
    target.llHomeTopTablayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llHomeTopTablayout'", RelativeLayout.class);
    target.mineIvSetting = Utils.findRequiredViewAsType(source, R.id.mine_iv_setting, "field 'mineIvSetting'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    // Kept here because the fragment holds no field for this view, and unbind needs it to detach
    // the listener.
    tvSettingView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.fragHomeVHead = null;
    target.llHomeTopTablayout = null;
    target.mineIvSetting = null;
    target.refreshLayout = null;

    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
