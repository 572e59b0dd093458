/*
 * View binder for MinePerOrderFrag: the constructor looks up the recycler view and the progress
 * layout in the root view by id, failing if either is missing or of another type, and unbind
 * clears both fields.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;

public class MinePerOrderFrag_ViewBinding implements Unbinder {
  private MinePerOrderFrag target;

  public MinePerOrderFrag_ViewBinding(MinePerOrderFrag target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    MinePerOrderFrag target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
