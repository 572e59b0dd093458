/*
 * Binds the five view fields of a VipAdapter.ViewHolder to views looked up by id in a row view,
 * and clears them again. The constructor uses Butter Knife's required-view helpers, so a missing
 * id fails at bind time with the field name in the error message. unbind nulls both the target and
 * its fields.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class VipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipAdapter.ViewHolder target;

  public VipAdapter$ViewHolder_ViewBinding(VipAdapter.ViewHolder target, View source) {
    this.target = target;

    target.refundRl = Utils.findRequiredViewAsType(source, R.id.refund_dialog_rl_, "field 'refundRl'", ConstraintLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemOneCartCb = Utils.findRequiredViewAsType(source, R.id.item_one_cart_cb, "field 'itemOneCartCb'", CheckBox.class);
    // vLine is bound as a plain View, so no cast or type check is applied, unlike the other four
    // fields.
    target.vLine = Utils.findRequiredView(source, R.id.view_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    VipAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundRl = null;
    target.ivIcon = null;
    target.tvName = null;
    target.itemOneCartCb = null;
    target.vLine = null;
  }
}
