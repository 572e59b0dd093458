/*
 * Looks up four views of MyIncomeListActivity's layout under a root view, assigns them to its
 * fields, and clears them again in unbind; no click listeners are attached. The one-argument
 * constructor uses the window's decor view as the root. A second unbind call throws
 * IllegalStateException because the first call nulls target.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyIncomeListActivity_ViewBinding implements Unbinder {
  private MyIncomeListActivity target;

  public MyIncomeListActivity_ViewBinding(MyIncomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeListActivity_ViewBinding(MyIncomeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class.
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
    target.tvIncomePic = Utils.findRequiredViewAsType(source, R.id.tv_income_pic, "field 'tvIncomePic'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    MyIncomeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomeTitle = null;
    target.tvIncomePic = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
