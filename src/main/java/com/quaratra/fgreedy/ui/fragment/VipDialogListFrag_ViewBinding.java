/*
 * Binds three of a fragment's view fields to views found by id in a source layout, then clears
 * them on unbind. The constructor assigns the fields, and unbind may run only once after it.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VipDialogListFrag_ViewBinding implements Unbinder {
  private VipDialogListFrag target;

  @UiThread
  public VipDialogListFrag_ViewBinding(VipDialogListFrag target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'rlNoInfo'", RelativeLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDialogListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second unbind call hit the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.rlNoInfo = null;
    target.tvNoInfo = null;
  }
}
