/*
 * Adds no behavior to WithdrawDocDialog; constructing one just builds that dialog with the given
 * context.
 */
package com.quaratra.praise.widget.dialog;

import android.content.Context;

import com.quaratra.praise.dialog.WithdrawDocDialog;

/**
 * 优惠说明提示框，同 WithdrawDocDialog
 */
public class DiscountDocDialog extends WithdrawDocDialog {

    public DiscountDocDialog(Context context) {
        super(context);
    }
}
