/*
 * Connects a MineSubListAdapter.ItemViewHolder to the child views of one inflated row. The
 * constructor looks up five views by id in the given source view and stores them in the holder's
 * fields, and unbind clears those fields again. Each binding can be unbound once.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MineSubListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MineSubListAdapter.ItemViewHolder target;

  public MineSubListAdapter$ItemViewHolder_ViewBinding(MineSubListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the requested type. The quoted
    // string names the holder field in that failure.
    target.ivBillIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_icon_, "field 'ivBillIcon'", ImageView.class);
    target.tvBillTitleName = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_name, "field 'tvBillTitleName'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.tvBillePic = Utils.findRequiredViewAsType(source, R.id.tv_bille_pic, "field 'tvBillePic'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_order_num, "field 'tvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MineSubListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so a second unbind fails at the
    // null check above instead of clearing the fields twice.
    this.target = null;

    target.ivBillIcon = null;
    target.tvBillTitleName = null;
    target.tvBillTime = null;
    target.tvBillePic = null;
    target.tvOrderNum = null;
  }
}
