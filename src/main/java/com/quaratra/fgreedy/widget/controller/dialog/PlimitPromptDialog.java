/*
 * Shows a purchase-limit prompt as a centered, full-width dialog built from a layout inflated in
 * the constructor. onCreate installs that view, finds its text views and makes the cancel text
 * close the dialog. Callers fetch the OK and content views through the getters to set text and
 * listeners, but those getters return null until onCreate has run. A flag set through
 * setIsCancelable decides whether the back key closes the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;

public class PlimitPromptDialog extends Dialog {

    private Context context = null;
    private boolean isCancelable = true;
    LinearLayout llBottom;
    TextView tvOK;
    TextView tvPass;
    TextView tvConcel;
    private View view;

    public PlimitPromptDialog(Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        view = LayoutInflater.from(context).inflate(
                R.layout.dialog_layout_purchase_limit, null);
    }

    public PlimitPromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        tvOK = (TextView) view.findViewById(R.id.tv_ok);
        tvPass = (TextView) view.findViewById(R.id.update_dialog_title);
        tvConcel = (TextView) view.findViewById(R.id.tv_concel);
        tvConcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Outside touches never close the dialog, while the back key is governed by isCancelable.
        setCanceledOnTouchOutside(false);
        setWindow();
    }

    public LinearLayout getBottom() {
        return llBottom;
    }

    public TextView getContent() {
        return tvPass;
    }

    public TextView getTvOK() {
        return tvOK;
    }

    public TextView GetTvConcel() {
        return tvConcel;
    }


    private void setWindow() {
        Window dialogWindow = getWindow();
        // The window spans the screen width, and its height follows the layout's content.
        dialogWindow.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void setIsCancelable(boolean flag) {
        this.isCancelable = flag;
    }

    @Override
    public void onBackPressed() {
        // When the flag is false, the back press is swallowed and the dialog stays open.
        if (isCancelable)
            super.onBackPressed();
    }
}
