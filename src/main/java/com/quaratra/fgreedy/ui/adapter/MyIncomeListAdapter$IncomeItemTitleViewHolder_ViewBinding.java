/*
 * Binds the single title text view of the income list's title row holder by id, and clears it on
 * unbind. A second unbind throws because the first one nulls the stored target.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MyIncomeListAdapter$IncomeItemTitleViewHolder_ViewBinding implements Unbinder {
  private MyIncomeListAdapter.IncomeItemTitleViewHolder target;

  @UiThread
  public MyIncomeListAdapter$IncomeItemTitleViewHolder_ViewBinding(
      MyIncomeListAdapter.IncomeItemTitleViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws an IllegalStateException here if the row lacks this id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_judge_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeListAdapter.IncomeItemTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
