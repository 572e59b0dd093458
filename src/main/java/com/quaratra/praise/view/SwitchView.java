/*
 * Draws a pill-shaped on/off switch that flips its state on every click. performClick toggles the
 * opened flag and requests a redraw before the normal click dispatch runs, so an OnClickListener
 * that reads isOpened already sees the new state. onDraw fills the rounded track with the on or
 * off color and places a white knob at the right end when opened or the left end when closed.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击时先切换状态，再分发普通的点击事件
 */
public class SwitchView extends View {

    private static final int COLOR_ON = 0xFFFF5A5F;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private boolean opened = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable lets taps reach performClick even when no OnClickListener is set, so the
        // switch still toggles on its own.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void toggle() {
        opened = !opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48x28 dp, and resolveSize lets parent constraints override it; at
        // density 2 a wrap_content switch measures 96x56 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Half the height is both the track's corner radius and the knob's center offset, which
        // gives fully round ends and puts the knob centered inside one of them.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob is inset by 8% of the height; with h = 56 the knob radius is 28 - 4.48 = 23.52.
        float pad = h * 0.08f;
        float cx = opened ? w - r : r;
        canvas.drawCircle(cx, r, r - pad, paint);
    }
}
