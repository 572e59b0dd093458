/*
 * Binds a MyBillListActivity's layout views into its fields and makes the filter title row and the
 * date chooser clickable through the activity's onViewClicked, which gets the clicked view to tell
 * the two apart. The one-argument constructor searches the window's decor view, so it needs the
 * content view set first and must run on the UI thread. unbind reverses the work once: it clears
 * every field and both listeners, and throws if called again.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyBillListActivity_ViewBinding implements Unbinder {
  private MyBillListActivity target;

  /**
   * Holds the same view as target.rlFilterTitle, kept here because unbind nulls the activity field
   * before it detaches the listener.
   */
  private View rlFilterTitleView;

  private View tvDateChooseView;

  @UiThread
  public MyBillListActivity_ViewBinding(MyBillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillListActivity_ViewBinding(final MyBillListActivity target, View source) {
    this.target = target;

    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // The view with id iv_ must exist in the layout and be an ImageView, or the lookup throws.
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_, "field 'mArrowIv'", ImageView.class);
    View view;
    // Found once as a View, then cast for the field, so the field and the click target are the
    // same instance.
    view = Utils.findRequiredView(source, R.id.rl_filter_title, "field 'rlFilterTitle' and method 'onViewClicked'");
    target.rlFilterTitle = Utils.castView(view, R.id.rl_filter_title, "field 'rlFilterTitle'", RelativeLayout.class);
    rlFilterTitleView = view;
    // Debouncing stops a fast double tap from calling onViewClicked twice before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_choose, "field 'tvDateChoose' and method 'onViewClicked'");
    target.tvDateChoose = Utils.castView(view, R.id.tv_date_choose, "field 'tvDateChoose'", TextView.class);
    tvDateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no listener, so unbind only nulls their fields.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
    target.rlDateTitle = Utils.findRequiredViewAsType(source, R.id.rl_date_title, "field 'rlDateTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing fields twice.
    this.target = null;

    target.tvFilter = null;
    target.mArrowIv = null;
    target.rlFilterTitle = null;
    target.tvDateChoose = null;
    target.tvIncome = null;
    target.tvExpenses = null;
    target.rlDateTitle = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    rlFilterTitleView.setOnClickListener(null);
    rlFilterTitleView = null;
    tvDateChooseView.setOnClickListener(null);
    tvDateChooseView = null;
  }
}
