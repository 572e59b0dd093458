/*
 * Binds the activity's view fields to views found by resource id under a root view, and clears
 * them again on unbind. Either constructor fills all seven fields at once; unbind may run only
 * once afterward, since a second call finds no target and throws.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ycbjie.expandlib.ExpandLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DoctorGoodListActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null marks the bindings as already cleared.
   */
  private DoctorGoodListActivity target;

  @UiThread
  public DoctorGoodListActivity_ViewBinding(DoctorGoodListActivity target) {
    // Searches from the window's decor view, so the activity's views must already be in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorGoodListActivity_ViewBinding(DoctorGoodListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the quoted field
    // in the error.
    target.expand = Utils.findRequiredViewAsType(source, R.id.app_detail_safety_info, "field 'expand'", ExpandLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.address_manage_ll, "field 'noData'", LinearLayout.class);
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand_merge, "field 'llExpand'", LinearLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorGoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a repeated unbind fail the check above.
    this.target = null;

    target.expand = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.noData = null;
    target.llExpand = null;
    target.ivExpand = null;
    target.flowLayout = null;
  }
}
