/*
 * Connects LoginActivity's bound fields and its onClick method to views in the layout. The
 * constructor looks up each view by id in the source view, requires it to exist, casts it where a
 * field needs a specific type, and attaches a DebouncingOnClickListener that forwards to
 * target.onClick. Each view with a listener is kept in a field so unbind can detach the listeners
 * and clear the target's fields; unbind works once.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230867;

  private View view2131232516;

  private View view2131232323;

  private View view2131231406;

  private View view2131231439;

  private View view2131232108;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so this constructor must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The login button is both a bound field and a click source, so it is looked up once, cast for
    // the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.btn_login, "field 'loginBtn'", Button.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.tv_register, "field 'registerTv'", TextView.class);
    view2131232516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_forget_pwd, iv_qq_login, iv_wechat_login and title_ll_back only get listeners;
    // LoginActivity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    view2131232323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClick'");
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClick'");
    view2131231439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onClick'");
    view2131232108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.etPwd = null;
    target.loginBtn = null;
    target.registerTv = null;

    // Removing each listener drops the views' link to the activity through target.onClick.
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131232516.setOnClickListener(null);
    view2131232516 = null;
    view2131232323.setOnClickListener(null);
    view2131232323 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231439.setOnClickListener(null);
    view2131231439 = null;
    view2131232108.setOnClickListener(null);
    view2131232108 = null;
  }
}
