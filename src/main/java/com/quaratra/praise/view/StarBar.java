/*
 * Draws a row of stars filled up to a fractional mark and lets touches set the mark. Each star is
 * drawn in the empty colour, then drawn again in the fill colour, clipped to the part the mark
 * covers. Star size comes from the view's height minus padding, or a 14 dp default before layout
 * or when the height is not exact. Marks are clamped to 0 through the star count and can be
 * rounded up to whole stars.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条
 */
public class StarBar extends View {

    private static final int COLOR_FILL = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private int starCount = 5;
    /**
     * Always kept between 0 and starCount by setStarMark.
     */
    private float starMark = 0f;
    private boolean integerMark = false;
    private boolean touchable = true;
    private final int starDistance;
    private final int defaultStarSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Both sizes are truncated to whole pixels: at density 2, the gap is 8 px and the default
        // star is 28 px.
        starDistance = (int) (4 * density);
        defaultStarSize = (int) (14 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        invalidate();
    }

    public void setIntegerMark(boolean integerMark) {
        // Only affects later marks; a mark already set is not rounded again.
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        if (integerMark) {
            mark = (float) Math.ceil(mark);
        }
        // Rounding up comes before clamping: with integerMark, 2.1 becomes 3, and 7 becomes 5 for
        // five stars.
        this.starMark = Math.max(0f, Math.min(mark, starCount));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStartTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * The real height is 0 before layout, so the default size is used until then.
     */
    private int starSize() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? h : defaultStarSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int size = heightMode == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
                : defaultStarSize;
        // Five 28 px stars with 8 px gaps need 5·28 + 4·8 = 172 px plus padding; the max(0, …)
        // keeps zero stars from giving a negative gap.
        int width = starCount * size + Math.max(0, starCount - 1) * starDistance + getPaddingLeft() + getPaddingRight();
        int height = size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = starSize();
        for (int i = 0; i < starCount; i++) {
            // Star i starts i slots from the left padding, where one slot is a star width plus a
            // gap.
            float left = getPaddingLeft() + i * (size + starDistance);
            float top = getPaddingTop();
            buildStar(left, top, size);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // Fill fraction of star i: a mark of 2.5 gives 1, 1, 0.5, and then 0 for the rest.
            float fill = Math.max(0f, Math.min(1f, starMark - i));
            if (fill > 0f) {
                canvas.save();
                // Clipping to a left part of the star's box fills the star partly from the left,
                // and restore removes the clip before the next star.
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(COLOR_FILL);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Ten points around the centre, starting at the top (−90°) and 36° apart, switching between
     * the outer radius and 0.382 of it, form a five-pointed star.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.382f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = (k % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    /**
     * When not touchable, events go to the normal View handling and the mark does not change.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            return super.onTouchEvent(event);
        }
        int size = starSize();
        float x = event.getX() - getPaddingLeft();
        // Touch x is divided by the slot width, so the gap is counted in each star. With 28 px
        // stars and 8 px gaps, touching the first star's right edge (x = 28) gives 28/36 ≈ 0.78,
        // and x = 72 gives exactly 2.
        float mark = x / (size + starDistance);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Down, move and up all update the mark and consume the event, so dragging changes
                // the rating continuously; setStarMark caps values beyond the last star.
                setStarMark(Math.max(0f, mark));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
