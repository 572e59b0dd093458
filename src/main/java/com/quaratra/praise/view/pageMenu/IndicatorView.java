/*
 * Draws a centered row of dots, one per page, with the current page's dot highlighted.
 * setIndicatorCount changes the view's width, so it requests a new layout as well as a redraw,
 * while setCurrentIndicator only redraws. onMeasure and onDraw use the same width formula, so the
 * measured size and the drawn row match.
 */
package com.quaratra.praise.view.pageMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页码指示器
 */
public class IndicatorView extends View {

    private static final int COLOR_NORMAL = 0xFFDDDDDD;
    private static final int COLOR_SELECTED = 0xFFFF5A5F;

    private int indicatorCount = 0;
    private int currentIndicator = 0;
    /**
     * The radius is 3 dp and the spacing is the 6 dp gap between neighbouring dot edges; both are
     * fixed once in the constructor.
     */
    private final float radius;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
    }

    public void setIndicatorCount(int count) {
        this.indicatorCount = count;
        // The selection resets to 0 when it falls outside the new count; for example, with current
        // 4 and a new count of 3 it becomes 0. setCurrentIndicator does no range check, and a
        // value outside 0..count-1 highlights no dot.
        if (currentIndicator >= count) {
            currentIndicator = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        this.currentIndicator = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is count dot diameters plus count-1 gaps. At density 2 with 3 dots, r = 6 and
        // spacing = 12, so 36 + 24 = 60 px plus padding; a count of 0 gives just the padding.
        int width = (int) (indicatorCount * radius * 2 + Math.max(0, indicatorCount - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = indicatorCount * radius * 2 + Math.max(0, indicatorCount - 1) * spacing;
        // Half the leftover width centers the row, and adding the radius moves from the row's left
        // edge to the first dot's center.
        float startX = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            paint.setColor(i == currentIndicator ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(startX + i * (radius * 2 + spacing), cy, radius, paint);
        }
    }
}
