/*
 * Subclass of PopAlertView that adds no behaviour; its constructor only passes context and
 * attributes to the parent.
 */
package com.quaratra.praise.popwindow.view;

import android.content.Context;
import android.util.AttributeSet;

public class PopDownView extends PopAlertView {

    public PopDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
