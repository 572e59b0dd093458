/*
 * A plain AppCompatTextView subclass that adds no behavior; each of its three constructors passes
 * its arguments straight to the matching superclass constructor, so it styles and inflates exactly
 * like its parent.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 通用标签文字
 */
public class CommonTextView extends AppCompatTextView {

    public CommonTextView(Context context) {
        super(context);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
