/*
 * Attaches a MineOrderFragsss to its layout: the constructor fills its two view fields from the
 * source view, and unbind clears them again.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.ui.adapter.ConverGoodListCategoryView;
import com.quaratra.praise.view.ProgressLayout;

public class MineOrderFragsss_ViewBinding implements Unbinder {
  private MineOrderFragsss target;

  @UiThread
  public MineOrderFragsss_ViewBinding(MineOrderFragsss target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", ConverGoodListCategoryView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderFragsss target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
