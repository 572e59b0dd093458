/*
 * Colour variant of CustomCountDownTimerViewColor that only overrides its three colour hooks,
 * giving white boxes and colons with red numbers; drawing and counting stay in the parent.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 倒计时控件 时:分:秒（白底、红字）
 */
public class CustomCountDownTimerViewWhite extends CustomCountDownTimerViewColor {

    public CustomCountDownTimerViewWhite(Context context) {
        super(context);
    }

    public CustomCountDownTimerViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCountDownTimerViewWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getBoxColor() {
        return Color.WHITE;
    }

    @Override
    protected int getNumberColor() {
        // Parsed on every call; the argument is a fixed, well-formed literal, so parseColor does
        // not throw here.
        return Color.parseColor("#F43140");
    }

    @Override
    protected int getColonColor() {
        return Color.WHITE;
    }
}
