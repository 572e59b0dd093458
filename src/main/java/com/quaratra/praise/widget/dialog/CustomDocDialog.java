/*
 * Adds no behavior to WithdrawDocDialog; constructing one just builds that dialog with the given
 * context.
 */
package com.quaratra.praise.widget.dialog;

import android.content.Context;

import com.quaratra.praise.dialog.WithdrawDocDialog;

/**
 * 标题 + 说明 + 按钮的提示框，同 WithdrawDocDialog
 */
public class CustomDocDialog extends WithdrawDocDialog {

    public CustomDocDialog(Context context) {
        super(context);
    }
}
