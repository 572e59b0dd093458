/*
 * Connects the registration screen's views to fields of RegisterActivity and sends clicks from six
 * views to the activity's one onClick method. The constructor looks up each view by id under a
 * root view, assigns the activity fields and attaches a debouncing listener that passes the
 * clicked view on. It also keeps each clicked view in its own field, so that unbind can later
 * detach those listeners and clear the activity's view fields. unbind works once per binding.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These click-view fields exist only so that unbind can reach the same views and remove their
   * listeners.
   */
  private View sendCodeClickView;

  private View tvPolicyClickView;

  private View registerClickView;

  private View againLlClickView;

  private View backClickView;

  private View tvPoliClickView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'inputCode'", EditText.class);
    // One lookup feeds both the field and the listener, so the description string names both uses
    // and appears in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.tv_send_code, "field 'sendCode'", TextView.class);
    sendCodeClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onClick'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    tvPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = Utils.castView(view, R.id.btn_register, "field 'registerBtn'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_againment, "field 'againLl' and method 'onClick'");
    target.againLl = Utils.castView(view, R.id.ll_againment, "field 'againLl'", LinearLayout.class);
    againLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view and tv_poli get only a listener and no activity field, so this class alone
    // keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poli, "method 'onClick'");
    tvPoliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Setting target to null before the clearing work makes any second call throw instead of
    // repeating it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.inputCode = null;
    target.sendCode = null;
    target.tvPolicy = null;
    target.etPwd = null;
    target.etAgainPwd = null;
    target.registerBtn = null;
    target.againLl = null;

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable.
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    tvPolicyClickView.setOnClickListener(null);
    tvPolicyClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    againLlClickView.setOnClickListener(null);
    againLlClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvPoliClickView.setOnClickListener(null);
    tvPoliClickView = null;
  }
}
