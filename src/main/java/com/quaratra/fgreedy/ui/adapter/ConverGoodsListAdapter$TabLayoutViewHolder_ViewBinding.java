/*
 * Wires a TabLayoutViewHolder to its layout by finding the required MyNavigationHorizontal view in
 * the item view and storing it in the holder's field; unbind later drops both the holder reference
 * and that field.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.view.MyNavigationHorizontal;

public class ConverGoodsListAdapter$TabLayoutViewHolder_ViewBinding implements Unbinder {
  private ConverGoodsListAdapter.TabLayoutViewHolder target;

  public ConverGoodsListAdapter$TabLayoutViewHolder_ViewBinding(ConverGoodsListAdapter.TabLayoutViewHolder target,
      View source) {
    this.target = target;

    target.navigationHorizontal = Utils.findRequiredViewAsType(source, R.id.MyNavigationHorizontal, "field 'navigationHorizontal'", MyNavigationHorizontal.class);
  }

  @Override
  public void unbind() {
    ConverGoodsListAdapter.TabLayoutViewHolder target = this.target;
    // The target is nulled just below, so a second unbind call lands here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationHorizontal = null;
  }
}
