/*
 * Fills DateOrderItemAdapter.ViewHolder's single price field from the item layout and clears it in
 * unbind. ButterKnife.bind in the holder's constructor runs this constructor. A layout without
 * item_settle_price makes it throw, and a second unbind throws because target is already null.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class DateOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateOrderItemAdapter.ViewHolder target;

  public DateOrderItemAdapter$ViewHolder_ViewBinding(DateOrderItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DateOrderItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
  }
}
