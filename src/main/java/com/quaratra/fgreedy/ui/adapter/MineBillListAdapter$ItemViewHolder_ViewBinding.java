/*
 * Binds the four text fields of MineBillListAdapter's item holder to views in a bill row and
 * releases them on unbind. A lookup fails with an IllegalStateException when an id is absent or
 * its view is not a TextView.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MineBillListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MineBillListAdapter.ItemViewHolder target;

  public MineBillListAdapter$ItemViewHolder_ViewBinding(MineBillListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvBillTitleName = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_name, "field 'tvBillTitleName'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    // The amount field tvBillePic is filled from the id tv_bille_pic, the same id named in the
    // holder's annotation.
    target.tvBillePic = Utils.findRequiredViewAsType(source, R.id.tv_bille_pic, "field 'tvBillePic'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_order_num, "field 'tvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBillListAdapter.ItemViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillTitleName = null;
    target.tvBillTime = null;
    target.tvBillePic = null;
    target.tvOrderNum = null;
  }
}
