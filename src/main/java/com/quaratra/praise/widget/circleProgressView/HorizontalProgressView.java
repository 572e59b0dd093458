/*
 * Draws a rounded horizontal bar that fills from 0 to 100 with an eased animation. setEndProgress
 * only stores the clamped target, and startProgressAnimation then animates the drawn progress
 * toward it over one second, redrawing on every frame. onDraw paints the full track first, then a
 * fill whose width is the padded width times progress / 100.
 */
package com.quaratra.praise.widget.circleProgressView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 水平进度条，进度 0~100，带增长动画
 */
public class HorizontalProgressView extends View {

    private static final int TRACK_COLOR = 0xFFFFD9DF;
    private static final int PROGRESS_COLOR = 0xFFFF5A5F;
    private static final long ANIM_DURATION = 1000;

    /**
     * startProgress stays 0 in this class, so every animation starts from an empty bar.
     */
    private float startProgress = 0f;
    private float endProgress = 0f;
    private float progress = 0f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndProgress(float endProgress) {
        // The target is clamped to 0..100; 150 becomes 100 and -5 becomes 0. It has no visible
        // effect until startProgressAnimation runs.
        this.endProgress = Math.max(0f, Math.min(100f, endProgress));
    }

    public void startProgressAnimation() {
        if (animator != null) {
            // Cancelling the previous animator keeps two animations from writing progress at the
            // same time.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(startProgress, endProgress);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the eased value and redraws; with
                // AccelerateDecelerateInterpolator the bar starts and ends slowly.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 8 dp. getDefaultSize takes the spec size for both AT_MOST and
        // EXACTLY, so a wrap_content width fills the available space.
        int defaultHeight = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the inner height gives fully rounded ends on both the track and the
        // fill.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        paint.setColor(TRACK_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The fill is skipped at 0. With an inner width of 200 px and progress 25, the fill spans
        // 50 px from the left padding.
        if (progress > 0f) {
            rect.set(left, top, left + (right - left) * progress / 100f, bottom);
            paint.setColor(PROGRESS_COLOR);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
