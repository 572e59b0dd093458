/*
 * Binds a title text, a more text and a nested RecyclerView of a
 * ConvertListAdapter.ClassIconGridViewHolder to views found by id in the row, and nulls them on
 * unbind.
 */
package com.quaratra.fgreedy.ui.adapter.mConverAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class ConvertListAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private ConvertListAdapter.ClassIconGridViewHolder target;

  public ConvertListAdapter$ClassIconGridViewHolder_ViewBinding(
      ConvertListAdapter.ClassIconGridViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the string names the field in that
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_zc_title, "field 'tvTitle'", TextView.class);
    target.ItemMore = Utils.findRequiredViewAsType(source, R.id.conver_item_more, "field 'ItemMore'", TextView.class);
    target.itemRecyerView = Utils.findRequiredViewAsType(source, R.id.itemRecyerView, "field 'itemRecyerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConvertListAdapter.ClassIconGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.tvTitle = null;
    target.ItemMore = null;
    target.itemRecyerView = null;
  }
}
