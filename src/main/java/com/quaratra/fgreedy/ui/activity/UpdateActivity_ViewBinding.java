/*
 * Binds an UpdateActivity to its layout: the constructor looks up three display views and two
 * clickable rows under a source view, stores them in the activity's fields, and routes clicks on
 * both rows to the activity's single onClick method. unbind reverses this once, and a second call
 * throws.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  /**
   * Kept here so unbind can detach the listeners after the activity's fields are nulled.
   */
  private View lTryView;
  private View lCancelView;

  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'tvDes'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress_percent, "field 'tvProgress'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.update_pb, "field 'pb'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_update_try, "field 'lTry' and method 'onClick'");
    target.lTry = Utils.castView(view, R.id.ll_update_try, "field 'lTry'", LinearLayout.class);
    lTryView = view;
    // The debouncing wrapper drops rapid repeat taps; onClick receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_cancel, "field 'lCancel' and method 'onClick'");
    target.lCancel = Utils.castView(view, R.id.ll_update_cancel, "field 'lCancel'", LinearLayout.class);
    lCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // The target reference is the only bound-state marker, so repeat unbinds fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.tvProgress = null;
    target.pb = null;
    target.lTry = null;
    target.lCancel = null;

    lTryView.setOnClickListener(null);
    lTryView = null;
    lCancelView.setOnClickListener(null);
    lCancelView = null;
  }
}
