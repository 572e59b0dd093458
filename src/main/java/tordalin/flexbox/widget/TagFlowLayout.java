/*
 * Places children in rows from left to right, starting a new row when the next child would pass
 * the right padding, with 10 dp between children and between rows. onMeasure and onLayout apply
 * the same wrap test, so at the measured width the laid-out rows match the measured ones.
 * setAdapter copies this layout's tag styles into the adapter, binds it, and lets it fill the
 * layout.
 */
package tordalin.flexbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import tordalin.flexbox.adapter.TagAdapter;

/**
 * 流式标签布局：子View从左到右排列，一行放不下时换行
 */
public class TagFlowLayout extends ViewGroup {

    /** 标签默认/选中背景（drawable资源，0表示使用默认样式） */
    private int defaultDrawable = 0;
    private int selectDrawable = 0;
    private int defaultTextColor = 0xFF666666;
    private int selectTextColor = 0xFFFFFFFF;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates: at density 1.5 this gives 15 px, and at 2.625 it gives 26 px.
        horizontalSpacing = (int) (10 * density);
        verticalSpacing = (int) (10 * density);
    }

    public void setAdapter(TagAdapter adapter) {
        // A null adapter only clears the children; a non-null one rebuilds all of them through
        // addTags.
        if (adapter == null) {
            removeAllViews();
            return;
        }
        adapter.setItemDefaultDrawable(defaultDrawable);
        adapter.setItemSelectDrawable(selectDrawable);
        adapter.setItemDefaultTextColor(defaultTextColor);
        adapter.setItemSelectTextColor(selectTextColor);
        adapter.bindView(this);
        adapter.addTags();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Example: with a 300 px content width, 20 px spacing and child widths 100, 120 and
            // 90, the row reaches 240, then 240 + 20 + 90 = 330 > 300 starts a new row. The
            // lineWidth > 0 guard gives an over-wide child a row of its own rather than an empty
            // row before it.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + cw > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last row is never closed inside the loop, so it is counted here; with no visible
        // children both values stay 0.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // This is the same test as in onMeasure, expressed in positions. Here x is the left
            // padding plus the row width plus one spacing, so a new row starts exactly when
            // lineWidth + spacing + the child's width exceeds the content width.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + horizontalSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
