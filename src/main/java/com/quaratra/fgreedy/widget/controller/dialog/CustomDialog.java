/*
 * Builds a centered verification-code dialog from one inflated layout. A constructor inflates the
 * view, and onCreate installs it, looks up the child views and sizes the window. Callers then use
 * the getters to attach listeners and read the entered code. The getters return null until
 * onCreate has run, which Dialog does on first show.
 */
package com.quaratra.fgreedy.widget.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;

public class CustomDialog extends Dialog {

    private Context context = null;
    /**
     * Read only by onBackPressed and defaults to true, so it is separate from the framework's own
     * cancelable state.
     */
    private boolean isCancelable = true;
    TextView btnRegit;
    TextView btnCancel;
    TextView tvSendCode;
    TextView tvDesc;
    EditText etInputCode;
    RelativeLayout llCancel;

    private View view;

    public CustomDialog(Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        // Inflated with no parent so the view exists before onCreate, which means the layout
        // root's own layout params are not applied.
        view = LayoutInflater.from(context).inflate(
                R.layout.view_custom_verif_code_dialog, null);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        view = LayoutInflater.from(context).inflate(
                R.layout.view_custom_verif_code_dialog, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, because they search this same view.
        setContentView(view);
        btnRegit = (TextView) view.findViewById(R.id.btn_login);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        tvSendCode = (TextView) view.findViewById(R.id.tv_send_code);
        tvDesc = (TextView) view.findViewById(R.id.update_dialog_content);
        etInputCode = (EditText) view.findViewById(R.id.et_input_code);
        // Runs after setContentView, so the window already holds the content when its width and
        // gravity are set.
        setWindow();
    }

    public TextView getUpdate() {
        return btnRegit;
    }

    public TextView getTitle() {
        return tvSendCode;
    }

    public TextView getPass() {
        return btnCancel;
    }

    public TextView getDesc() {
        return tvDesc;
    }

    public RelativeLayout getCancel() {
        return llCancel;
    }

    public void setDesc(CharSequence text) {
        tvDesc.setText(text);
    }

    public EditText getNickName() {
        return etInputCode;
    }

    private void setWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        // Makes the dialog non-cancelable on the framework side, whatever setIsCancelable later
        // stores.
        setCancelable(false);
    }

    /**
     * Changes only the field checked in onBackPressed, not the Dialog's own cancelable setting.
     */
    public void setIsCancelable(boolean flag) {
        this.isCancelable = flag;
    }

    @Override
    public void onBackPressed() {
        // When the flag is false, the back press is swallowed here and never reaches Dialog.
        if (isCancelable)
            super.onBackPressed();
    }
}
