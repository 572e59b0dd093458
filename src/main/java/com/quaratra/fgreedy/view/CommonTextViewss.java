/*
 * A text view whose only addition is setTextDrawable, which replaces the whole view background
 * with the given drawable; the constructors just forward to AppCompatTextView.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 可设置背景 drawable 的文字
 */
public class CommonTextViewss extends AppCompatTextView {

    public CommonTextViewss(Context context) {
        super(context);
    }

    public CommonTextViewss(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTextViewss(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置文字背景
     */
    public void setTextDrawable(Drawable drawable) {
        // ViewCompat.setBackground uses the platform setter suited to the running API level, so
        // callers need no version check; passing null removes the background.
        ViewCompat.setBackground(this, drawable);
    }
}
