/*
 * Connects MyOrderAActivity to its inflated layout. The constructor looks up eight count TextViews
 * and nine order rows by id, stores the TextViews in the activity's fields, and gives each row a
 * debounced click listener that forwards to onViewClicked. unbind reverses this, clearing the
 * activity fields and the row listeners. Binding must happen after the content view is set,
 * because the lookups search the given root view. unbind may be called only once.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MyOrderAActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private MyOrderAActivity target;

  /**
   * Each row view is kept so unbind can remove its listener.
   */
  private View orderAll6View;

  private View orderAll1View;

  private View orderAll2View;

  private View orderAll3View;

  private View orderAll4View;

  private View orderAll5View;

  private View orderAll7View;

  private View orderAll8View;

  private View orderAllRefundView;

  public MyOrderAActivity_ViewBinding(MyOrderAActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderAActivity_ViewBinding(final MyOrderAActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or has
    // another type, so a layout mismatch shows up at bind time instead of as a later null.
    target.tvTitle12 = Utils.findRequiredViewAsType(source, R.id.tv_title_1_2, "field 'tvTitle12'", TextView.class);
    target.tvTitle22 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_2, "field 'tvTitle22'", TextView.class);
    target.tvTitle32 = Utils.findRequiredViewAsType(source, R.id.tv_title_3_2, "field 'tvTitle32'", TextView.class);
    target.tvTitle42 = Utils.findRequiredViewAsType(source, R.id.tv_title_4_2, "field 'tvTitle42'", TextView.class);
    target.tvTitle52 = Utils.findRequiredViewAsType(source, R.id.tv_title_5_2, "field 'tvTitle52'", TextView.class);
    target.tvTitle62 = Utils.findRequiredViewAsType(source, R.id.tv_title_6_2, "field 'tvTitle62'", TextView.class);
    target.tvTitle72 = Utils.findRequiredViewAsType(source, R.id.tv_title_7_2, "field 'tvTitle72'", TextView.class);
    target.tvTitle82 = Utils.findRequiredViewAsType(source, R.id.tv_title_8_2, "field 'tvTitle82'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_all_1, "method 'onViewClicked'");
    orderAll1View = view;
    // The debouncing listener drops taps that follow too quickly after an accepted one, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed on so onViewClicked can branch on its id; all nine rows share
        // that one method.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_2, "method 'onViewClicked'");
    orderAll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_3, "method 'onViewClicked'");
    orderAll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_4, "method 'onViewClicked'");
    orderAll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_5, "method 'onViewClicked'");
    orderAll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_6, "method 'onViewClicked'");
    orderAll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_7, "method 'onViewClicked'");
    orderAll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_8, "method 'onViewClicked'");
    orderAll8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_refund, "method 'onViewClicked'");
    orderAllRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderAActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before anything else is cleared, so this binding no longer points
    // at the activity.
    this.target = null;

    // After this, setUserData would find null fields, so counts cannot be shown once the bindings
    // are released.
    target.tvTitle12 = null;
    target.tvTitle22 = null;
    target.tvTitle32 = null;
    target.tvTitle42 = null;
    target.tvTitle52 = null;
    target.tvTitle62 = null;
    target.tvTitle72 = null;
    target.tvTitle82 = null;

    // Each anonymous listener reaches the activity through target, so removing it cuts the link
    // from the view back to the activity.
    orderAll1View.setOnClickListener(null);
    orderAll1View = null;
    orderAll2View.setOnClickListener(null);
    orderAll2View = null;
    orderAll3View.setOnClickListener(null);
    orderAll3View = null;
    orderAll4View.setOnClickListener(null);
    orderAll4View = null;
    orderAll5View.setOnClickListener(null);
    orderAll5View = null;
    orderAll6View.setOnClickListener(null);
    orderAll6View = null;
    orderAll7View.setOnClickListener(null);
    orderAll7View = null;
    orderAll8View.setOnClickListener(null);
    orderAll8View = null;
    orderAllRefundView.setOnClickListener(null);
    orderAllRefundView = null;
  }
}
