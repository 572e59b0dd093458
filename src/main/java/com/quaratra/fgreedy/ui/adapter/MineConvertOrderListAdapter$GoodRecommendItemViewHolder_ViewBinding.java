/*
 * Binds one nested RecyclerView from an order list row into its view holder, and clears that
 * single field again on unbind, which may be called only once after construction.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MineConvertOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private MineConvertOrderListAdapter.GoodRecommendItemViewHolder target;

  @UiThread
  public MineConvertOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding(
      MineConvertOrderListAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when source has no view with this id or that view is not a
    // RecyclerView.
    target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineConvertOrderListAdapter.GoodRecommendItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmRecyclerView = null;
  }
}
