/*
 * Binds the views of a password-reset screen to fields of a UserForgotActivity, and routes clicks
 * on its confirm button and send text to the activity's onClick. The two-argument constructor
 * finds every required view under a root view and casts each one to its field type. It also keeps
 * the two clickable views so that unbind can detach their listeners. unbind works once after
 * construction: it clears the activity's fields and both listeners.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class UserForgotActivity_ViewBinding implements Unbinder {
  private UserForgotActivity target;

  private View view2131232682;

  private View view2131232689;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public UserForgotActivity_ViewBinding(UserForgotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserForgotActivity_ViewBinding(final UserForgotActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // string names the field in that error.
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.user_forgot_tv_tel, "field 'tvTel'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.user_forgot_et_tel, "field 'etTel'", EditText.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.user_forgot_tv_verify, "field 'tvVerify'", TextView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.user_forgot_et_verify, "field 'etVerify'", EditText.class);
    target.tvNewPwd = Utils.findRequiredViewAsType(source, R.id.user_forgot_tv_newpwd, "field 'tvNewPwd'", TextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.user_forgot_et_newpwd, "field 'etNewPwd'", EditText.class);
    target.tvNewConfirm = Utils.findRequiredViewAsType(source, R.id.user_forgot_tv_newconfirm, "field 'tvNewConfirm'", TextView.class);
    target.etNewConfirm = Utils.findRequiredViewAsType(source, R.id.user_forgot_et_newconfirm, "field 'etNewConfirm'", EditText.class);
    // The confirm button is looked up once and then reused three times: for the field, for the
    // kept reference, and for the listener.
    view = Utils.findRequiredView(source, R.id.user_forgot_btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.user_forgot_btn_confirm, "field 'btnConfirm'", Button.class);
    view2131232682 = view;
    // The debouncing listener ignores clicks that arrive before the previous one is re-enabled, so
    // a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_forgot_tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.user_forgot_tv_send, "field 'tvSend'", TextView.class);
    view2131232689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vLine is stored as a plain View without a cast.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'llTop'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    UserForgotActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTel = null;
    target.etTel = null;
    target.tvVerify = null;
    target.etVerify = null;
    target.tvNewPwd = null;
    target.etNewPwd = null;
    target.tvNewConfirm = null;
    target.etNewConfirm = null;
    target.btnConfirm = null;
    target.tvSend = null;
    target.vLine = null;
    target.llTop = null;
    target.mScrollView = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    view2131232682.setOnClickListener(null);
    view2131232682 = null;
    view2131232689.setOnClickListener(null);
    view2131232689 = null;
  }
}
