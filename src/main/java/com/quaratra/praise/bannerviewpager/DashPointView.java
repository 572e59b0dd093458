/*
 * Banner page indicator drawn as a row of rounded shapes, in which the current page is a wide pill
 * and the other pages are small dots, all with fixed spacing. BGABanner sets the count through
 * initIndicatorCount and passes real page indexes to onPageSelected, which moves the pill and
 * redraws. It hides itself when there are fewer than two pages.
 */
package com.quaratra.praise.bannerviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 轮播图指示器：当前页为长条，其余为圆点
 */
public class DashPointView extends View implements ViewPager.OnPageChangeListener {

    private static final int COLOR_NORMAL = 0x88FFFFFF;
    private static final int COLOR_SELECTED = 0xFFFFFFFF;

    private int count = 0;
    private int current = 0;
    private final float pointSize;
    private final float dashWidth;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public DashPointView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        pointSize = 5 * density;
        dashWidth = 14 * density;
        spacing = 5 * density;
    }

    public void initIndicatorCount(int count) {
        this.count = count;
        this.current = 0;
        // With zero or one page nothing is shown and no space is taken.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    /**
     * 在 BGABanner 中的位置：底部居中
     */
    public RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        return params;
    }

    private float totalWidth() {
        // One dash plus count - 1 dots and count - 1 gaps: at density 1 with 3 pages, 14 + 2 × 5 +
        // 2 × 5 = 34 px.
        return count <= 0 ? 0 : dashWidth + (count - 1) * pointSize + (count - 1) * spacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one dot; the width is exactly the row, rounded up to whole pixels.
        setMeasuredDimension(resolveSize((int) Math.ceil(totalWidth()), widthMeasureSpec),
                resolveSize((int) Math.ceil(pointSize), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the row when the view is wider than the row.
        float x = (getWidth() - totalWidth()) / 2f;
        float r = pointSize / 2f;
        float top = (getHeight() - pointSize) / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == current ? dashWidth : pointSize;
            rect.set(x, top, x + w, top + pointSize);
            paint.setColor(i == current ? COLOR_SELECTED : COLOR_NORMAL);
            // The corner radius is half the height, so dots render as circles and the dash renders
            // as a pill.
            canvas.drawRoundRect(rect, r, r, paint);
            x += w + spacing;
        }
    }

    /**
     * Nothing happens mid-scroll; the pill jumps only once a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position must be the real index, not a looping pager position, or no shape matches
        // current.
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
