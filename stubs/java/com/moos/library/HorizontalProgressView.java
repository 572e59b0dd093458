// Stand-in for Material-ProgressView (com.moos:Material-ProgressView), not served: written from the app's calls.
// Draws a rounded horizontal bar filled to the progress (0..100); startProgressAnimation animates from 0 to the
// end progress; the percentage text is drawn when setProgressTextVisibility(true).
package com.moos.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * setEndProgress clamps to 0..100 (150 becomes 100) and shows that value at once.
 * startProgressAnimation redraws from 0 to it over 1000 ms. onDraw paints the track, then a bar as
 * wide as width × progress / 100, with the corner radius capped at half the height. The text is
 * right-aligned and centred vertically.
 */
public class HorizontalProgressView extends View {
    private float endProgress;
    private float progress;
    private boolean textVisible = true;
    private int cornerRadius;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFE0E0E0);
        progressPaint.setColor(0xFFFF6D00);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = Math.max(0, Math.min(100, endProgress));
        this.progress = this.endProgress;
        invalidate();
    }

    public void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, endProgress);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setProgressTextVisibility(boolean visible) {
        this.textVisible = visible;
        invalidate();
    }

    public void setProgressCornerRadius(int radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(cornerRadius, h / 2);
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        rect.right = getPaddingLeft() + w * progress / 100f;
        canvas.drawRoundRect(rect, r, r, progressPaint);
        if (textVisible) {
            String text = Math.round(progress) + "%";
            canvas.drawText(text, getPaddingLeft() + w - textPaint.measureText(text),
                    getPaddingTop() + h / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
