/*
 * Binds the four text views of an income list row holder by looking each one up by id in the row's
 * inflated view, and releases them again on unbind. The constructor fills the holder's fields, and
 * unbind clears them. Unbind works once per binding object; a second call throws
 * IllegalStateException.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MyIncomeListAdapter$IncomeItemViewHolder_ViewBinding implements Unbinder {
  private MyIncomeListAdapter.IncomeItemViewHolder target;

  @UiThread
  public MyIncomeListAdapter$IncomeItemViewHolder_ViewBinding(
      MyIncomeListAdapter.IncomeItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent from the
    // row layout or the view there is not a TextView.
    target.tvHosp = Utils.findRequiredViewAsType(source, R.id.goods_judge_hosp, "field 'tvHosp'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_judge_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.goods_judge_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.goods_judge_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeListAdapter.IncomeItemViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHosp = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
