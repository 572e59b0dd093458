/*
 * Connects a MinePersonalTelActivity to its layout with ButterKnife: the constructor finds the
 * phone and code input fields and the send text view, stores them on the activity, and routes
 * clicks from the send view and the submit button to the activity's one onClick. The two clicked
 * views are kept here so that unbind can remove their listeners. After unbind the activity's view
 * fields are null.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MinePersonalTelActivity_ViewBinding implements Unbinder {
  private MinePersonalTelActivity target;

  private View tvSendView;
  private View btnView;

  @UiThread
  public MinePersonalTelActivity_ViewBinding(MinePersonalTelActivity target) {
    // Binding against the window's decor view lets any view in the activity's content be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePersonalTelActivity_ViewBinding(final MinePersonalTelActivity target, View source) {
    this.target = target;

    target.etTel = Utils.findRequiredViewAsType(source, R.id.mine_personal_tel_ettel, "field 'etTel'", EditText.class);
    // findRequiredView throws instead of returning null when the id is missing, and this
    // description string only appears in that error message.
    View view = Utils.findRequiredView(source, R.id.mine_personal_tel_verify, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.mine_personal_tel_verify, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.mine_personal_tel_etverify, "field 'etVerify'", EditText.class);
    // This view is kept only for its click listener, and no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.mine_personal_tel_btn, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePersonalTelActivity target = this.target;
    // A second call to unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.tvSend = null;
    target.etVerify = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
