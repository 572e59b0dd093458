package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class RefundReasonAdaptet$ItemViewHolder_ViewBinding implements Unbinder {
  private RefundReasonAdaptet.ItemViewHolder target;

  public RefundReasonAdaptet$ItemViewHolder_ViewBinding(RefundReasonAdaptet.ItemViewHolder target, View source) {
    this.target = target;

    target.refundRl = Utils.findRequiredViewAsType(source, R.id.refund_dialog_rl_, "field 'refundRl'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_refund_tv_desc, "field 'tvDesc'", TextView.class);
    target.refundCb = Utils.findRequiredViewAsType(source, R.id.dialog_refund_cb_, "field 'refundCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RefundReasonAdaptet.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundRl = null;
    target.tvDesc = null;
    target.refundCb = null;
  }
}
