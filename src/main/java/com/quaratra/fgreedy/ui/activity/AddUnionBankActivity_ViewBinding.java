/*
 * Binds the bank-card form of an AddUnionBankActivity: four text inputs and a confirm button are
 * looked up in the view tree and assigned to the activity's fields, and button clicks are routed
 * to the activity's onViewClicked. unbind undoes both steps, nulling the fields and detaching the
 * listener, and can succeed only once per binding.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class AddUnionBankActivity_ViewBinding implements Unbinder {
  private AddUnionBankActivity target;

  /**
   * Kept here so unbind can still reach the button and remove its listener after target has been
   * cleared.
   */
  private View thirdLoginBtnConfirmView;

  public AddUnionBankActivity_ViewBinding(AddUnionBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUnionBankActivity_ViewBinding(final AddUnionBankActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etCardBankName = Utils.findRequiredViewAsType(source, R.id.et_card_bank_name, "field 'etCardBankName'", EditText.class);
    target.etCardBankNameBranch = Utils.findRequiredViewAsType(source, R.id.et_card_bank_name_branch, "field 'etCardBankNameBranch'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.third_login_btn_confirm, "field 'thirdLoginBtnConfirm' and method 'onViewClicked'");
    target.thirdLoginBtnConfirm = Utils.castView(view, R.id.third_login_btn_confirm, "field 'thirdLoginBtnConfirm'", Button.class);
    thirdLoginBtnConfirmView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, which limits double submissions of the form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddUnionBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCardNum = null;
    target.etCardBankName = null;
    target.etCardBankNameBranch = null;
    target.thirdLoginBtnConfirm = null;

    // Removing the listener stops the anonymous class, which captures the activity, from keeping
    // it reachable after unbinding.
    thirdLoginBtnConfirmView.setOnClickListener(null);
    thirdLoginBtnConfirmView = null;
  }
}
