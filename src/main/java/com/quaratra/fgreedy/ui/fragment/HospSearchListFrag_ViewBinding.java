/*
 * Connects the fragment's two view fields to views in the inflated layout, looked up by id. The
 * constructor fills mRecyclerView and mProgressLayout from source and requires each view to exist
 * with the expected type. unbind sets both fields back to null and clears its own target.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HospSearchListFrag_ViewBinding implements Unbinder {
  private HospSearchListFrag target;

  @UiThread
  public HospSearchListFrag_ViewBinding(HospSearchListFrag target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospSearchListFrag target = this.target;
    // Because target is cleared on the first call, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
