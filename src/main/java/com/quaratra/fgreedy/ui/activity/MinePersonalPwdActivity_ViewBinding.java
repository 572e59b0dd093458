/*
 * Wires the password-change screen's three text fields and confirm button from a view tree into
 * the activity, and routes confirm-button clicks to the activity's onClick. Calling unbind nulls
 * those fields and detaches the listener, and only one unbind per binding is allowed.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MinePersonalPwdActivity_ViewBinding implements Unbinder {
  private MinePersonalPwdActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field is cleared.
   */
  private View btnView;

  public MinePersonalPwdActivity_ViewBinding(MinePersonalPwdActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MinePersonalPwdActivity_ViewBinding(final MinePersonalPwdActivity target, View source) {
    this.target = target;

    target.etOld = Utils.findRequiredViewAsType(source, R.id.mine_personal_pwd_et_old, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.mine_personal_pwd_et_new, "field 'etNew'", EditText.class);
    target.etNewConfirm = Utils.findRequiredViewAsType(source, R.id.mine_personal_pwd_et_new_confirm, "field 'etNewConfirm'", EditText.class);
    View view;
    // Throws if the id is absent, naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.mine_personal_pwd_btn, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.mine_personal_pwd_btn, "field 'btnConfirm'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MinePersonalPwdActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOld = null;
    target.etNew = null;
    target.etNewConfirm = null;
    target.btnConfirm = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
