/*
 * Butter Knife binding that fills the two view fields of SearchHospListFrag from the inflated view
 * and sets them to null on unbind.
 */
package com.quaratra.fgreedy.ui.fragment.searchFrag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;

public class SearchHospListFrag_ViewBinding implements Unbinder {
  private SearchHospListFrag target;

  public SearchHospListFrag_ViewBinding(SearchHospListFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodSearchRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    SearchHospListFrag target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
