/*
 * Connects QRCodesActivity to its layout by assigning the flash button, camera surface and
 * viewfinder fields from a root view, and routes clicks on title_tv_next and iv_back to
 * onViewClicked. unbind reverses this once, clearing the fields and both listeners.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.king.zxing.ViewfinderView;

public class QRCodesActivity_ViewBinding implements Unbinder {
  private QRCodesActivity target;

  /**
   * Keeps the title_tv_next view so unbind can remove its listener; the next field does the same
   * for iv_back.
   */
  private View view2131232115;

  private View view2131231320;

  public QRCodesActivity_ViewBinding(QRCodesActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodesActivity_ViewBinding(final QRCodesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the member
    // in that error.
    target.Ivflash = Utils.findRequiredView(source, R.id.btn_flash, "field 'Ivflash'");
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.title_tv_next, "method 'onViewClicked'");
    view2131232115 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodesActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ivflash = null;
    target.surfaceView = null;
    target.viewfinderView = null;

    view2131232115.setOnClickListener(null);
    view2131232115 = null;
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
  }
}
