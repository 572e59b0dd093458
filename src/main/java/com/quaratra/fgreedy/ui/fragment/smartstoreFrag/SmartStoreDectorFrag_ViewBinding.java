/*
 * Binds SmartStoreDectorFrag to its layout by finding a recycler list and a progress layout in the
 * given root view and storing them in the fragment's fields; unbind later clears both fields.
 */
package com.quaratra.fgreedy.ui.fragment.smartstoreFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SmartStoreDectorFrag_ViewBinding implements Unbinder {
  private SmartStoreDectorFrag target;

  @UiThread
  public SmartStoreDectorFrag_ViewBinding(SmartStoreDectorFrag target, View source) {
    this.target = target;

    // A required lookup fails, naming the field, when the layout lacks that id, so both ids must
    // exist in the inflated view.
    target.mHospdocRecyclerView = Utils.findRequiredViewAsType(source, R.id.hospdocrecyclerview, "field 'mHospdocRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartStoreDectorFrag target = this.target;
    // The first unbind nulls target, so any later call throws here; each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospdocRecyclerView = null;
    target.mProgressLayout = null;
  }
}
