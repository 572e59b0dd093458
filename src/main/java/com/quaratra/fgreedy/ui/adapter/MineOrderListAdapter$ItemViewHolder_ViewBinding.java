/*
 * Binds the fields of MineOrderListAdapter's order row holder to views by id and clears them on
 * unbind. The row mixes a WrapContentGridView, RelativeLayout and LinearLayout containers, text
 * views and an image. Each lookup checks the view's class and throws an IllegalStateException when
 * the id is missing or the type differs.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.WrapContentGridView;

public class MineOrderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by the first unbind.
   */
  private MineOrderListAdapter.ItemViewHolder target;

  public MineOrderListAdapter$ItemViewHolder_ViewBinding(MineOrderListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The grid must be a WrapContentGridView or a subclass, or the typed lookup fails.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", WrapContentGridView.class);
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_header_state, "field 'tvState'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'shopName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_bottom_num, "field 'tvNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.pay_bottom_total, "field 'tvTotal'", TextView.class);
    // Field names and ids do not line up one to one: tvBottomLeft reads pay_bottom_check and
    // tvBottomRight reads pay_bottom_pay.
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.pay_bottom_check, "field 'tvBottomLeft'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.pay_bottom_pay, "field 'tvBottomRight'", TextView.class);
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rl_no_order_, "field 'rlNoOrder'", RelativeLayout.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
    // llBottom is bound as a RelativeLayout from pay_bottom_ll, so the view with that id must be a
    // RelativeLayout.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.pay_bottom_ll, "field 'llBottom'", RelativeLayout.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.order_bottom_convert, "field 'tvConvert'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'ivMore'", ImageView.class);
    // tvButtom comes from tv_button, and tvOrder below comes from order_bottom_check; both are
    // plain TextViews.
    target.tvButtom = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButtom'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.order_bottom_check, "field 'tvOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the shared reference be cleared before the fields are released.
    MineOrderListAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.shopDetail = null;
    target.tvState = null;
    target.shopName = null;
    target.tvNum = null;
    target.tvTotal = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.rlNoOrder = null;
    target.llOrderItem = null;
    target.llBottom = null;
    target.tvConvert = null;
    target.ivMore = null;
    target.tvButtom = null;
    target.tvOrder = null;
  }
}
