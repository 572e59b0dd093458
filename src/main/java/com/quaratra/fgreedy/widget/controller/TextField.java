/*
 * Text view that adds nothing to AppCompatTextView; its three constructors pass their arguments
 * straight through, so it behaves exactly like its superclass.
 */
package com.quaratra.fgreedy.widget.controller;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 字体样式 (Calligraphy textFieldStyle) 对应的文字控件
 */
public class TextField extends AppCompatTextView {

    public TextField(Context context) {
        super(context);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
