/*
 * Wires the order row layout of FreeOrderListAdapter into an mViewHolder. The constructor runs
 * when the holder calls ButterKnife.bind. It looks up each of the 21 child views by its ID in the
 * row's root view and writes it into the matching holder field. Unbind later nulls the same 21
 * fields and forgets the holder. The holder attaches its click listeners right after this
 * constructor returns, so every field must be set by then.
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
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class FreeOrderListAdapter$mViewHolder_ViewBinding implements Unbinder {
  private FreeOrderListAdapter.mViewHolder target;

  /**
   * source must be the inflated row that contains all of these IDs. findRequiredViewAsType throws
   * as soon as one is missing or has a different view type, naming the field in its message, so a
   * layout change that renames or retypes a view fails at holder creation rather than at first
   * use.
   */
  public FreeOrderListAdapter$mViewHolder_ViewBinding(FreeOrderListAdapter.mViewHolder target, View source) {
    this.target = target;

    target.shopIv = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_iv, "field 'shopIv'", RoundedImageView.class);
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'shopName'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'ivMore'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_title, "field 'tvTitle'", TextView.class);
    target.tvShipp = Utils.findRequiredViewAsType(source, R.id.item_settle_shipp, "field 'tvShipp'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_settle_style, "field 'tvStyle'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'ivGoods'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_header_state, "field 'tvState'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.order_bottom_check, "field 'tvOrder'", TextView.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.order_bottom_convert, "field 'tvConvert'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.pay_bottom_total, "field 'tvTotal'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_bottom_num, "field 'tvNum'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.pay_bottom_pay, "field 'tvBottomRight'", TextView.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.pay_bottom_check, "field 'tvBottomLeft'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.pay_bottom_ll, "field 'llBottom'", RelativeLayout.class);
    target.tvButtom = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButtom'", TextView.class);
    // The empty-state block and the order block live in the same row, and onBindViewHolder toggles
    // between them, so both must be bound.
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rl_no_order_, "field 'rlNoOrder'", RelativeLayout.class);
    target.rlOrderItem = Utils.findRequiredViewAsType(source, R.id.rl_order_item, "field 'rlOrderItem'", RelativeLayout.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreeOrderListAdapter.mViewHolder target = this.target;
    // Guards against a second unbind: after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here, so a new field has to be added in both
    // places.
    target.shopIv = null;
    target.shopDetail = null;
    target.shopName = null;
    target.ivMore = null;
    target.tvTitle = null;
    target.tvShipp = null;
    target.tvPrice = null;
    target.tvStyle = null;
    target.ivGoods = null;
    target.tvState = null;
    target.tvOrder = null;
    target.tvConvert = null;
    target.tvTotal = null;
    target.tvNum = null;
    target.tvBottomRight = null;
    target.tvBottomLeft = null;
    target.llBottom = null;
    target.tvButtom = null;
    target.rlNoOrder = null;
    target.rlOrderItem = null;
    target.llOrderItem = null;
  }
}
