/*
 * Connects MineRefundDetailActivity's annotated fields and its click handler to views in its
 * layout. The constructor finds the two RecyclerViews, the instruction TextView and the bottom
 * button by id and assigns them to the activity's fields, and it routes button clicks to
 * onViewClicked. unbind clears those fields and the listener and may run only once.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MineRefundDetailActivity_ViewBinding implements Unbinder {
  private MineRefundDetailActivity target;

  private View tvButtomView;

  @UiThread
  public MineRefundDetailActivity_ViewBinding(MineRefundDetailActivity target) {
    // The one-argument form binds against the activity window's decor view, which contains the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRefundDetailActivity_ViewBinding(final MineRefundDetailActivity target, View source) {
    this.target = target;

    target.mRefundListRecyclerview = Utils.findRequiredViewAsType(source, R.id.refund_list_recyclerview, "field 'mRefundListRecyclerview'", RecyclerView.class);
    target.mRefundListRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.refund_list_recyclerview2, "field 'mRefundListRecyclerview2'", RecyclerView.class);
    target.refundTvGoodStatusTitle3 = Utils.findRequiredViewAsType(source, R.id.refund_tv_good_status_title3, "field 'refundTvGoodStatusTitle3'", TextView.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error message.
    View view = Utils.findRequiredView(source, R.id.tv_buttom, "field 'tvButtom' and method 'onViewClicked'");
    target.tvButtom = Utils.castView(view, R.id.tv_buttom, "field 'tvButtom'", TextView.class);
    tvButtomView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives right after another
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRefundDetailActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefundListRecyclerview = null;
    target.mRefundListRecyclerview2 = null;
    target.refundTvGoodStatusTitle3 = null;
    target.tvButtom = null;

    // Removing the listener ensures the view no longer holds a reference that reaches the
    // activity.
    tvButtomView.setOnClickListener(null);
    tvButtomView = null;
  }
}
