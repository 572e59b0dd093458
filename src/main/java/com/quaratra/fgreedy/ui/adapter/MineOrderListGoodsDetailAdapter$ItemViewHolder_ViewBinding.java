/*
 * Binds the title, price, count and picture views of MineOrderListGoodsDetailAdapter's item holder
 * from a goods row, and nulls them on unbind. A missing id or a wrong view type throws an
 * IllegalStateException during binding.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MineOrderListGoodsDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MineOrderListGoodsDetailAdapter.ItemViewHolder target;

  public MineOrderListGoodsDetailAdapter$ItemViewHolder_ViewBinding(MineOrderListGoodsDetailAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_settle_num, "field 'tvNum'", TextView.class);
    // The picture field is filled from item_settle_iv1 and must be an ImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineOrderListGoodsDetailAdapter.ItemViewHolder target = this.target;
    // Only one unbind is allowed; the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.iv = null;
  }
}
