/*
 * Looks up the search fragment's recycler view and progress layout in an inflated view when
 * constructed, assigns them to the fragment, and clears them on unbind.
 */
package com.quaratra.fgreedy.ui.fragment.searchFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchGoodListFrag_ViewBinding implements Unbinder {
  private SearchGoodListFrag target;

  @UiThread
  public SearchGoodListFrag_ViewBinding(SearchGoodListFrag target, View source) {
    this.target = target;

    // Butter Knife's lookup throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodSearchRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodListFrag target = this.target;
    // A second unbind call fails here, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
