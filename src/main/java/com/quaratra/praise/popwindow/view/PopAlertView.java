/*
 * LinearLayout whose constructor forces vertical orientation, so any orientation set in XML
 * attributes is replaced.
 */
package com.quaratra.praise.popwindow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 弹窗内容的容器
 */
public class PopAlertView extends LinearLayout {

    public PopAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
