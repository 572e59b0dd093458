/*
 * ViewPager whose height follows the content of one registered page instead of the tallest child.
 * Callers register each page's view by position, then call resetHeight when the page changes.
 * Measuring uses the registered view for the current position, measured with unlimited height, and
 * forces that height on the pager.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随当前页内容变化的ViewPager
 */
public class CustomViewpager extends ViewPager {

    /**
     * Position whose registered view sets the height; changed only by resetHeight.
     */
    private int current;
    /**
     * Last measured page height; kept when the current page has no registered view, and 0 means
     * the incoming height spec is used unchanged.
     */
    private int height = 0;
    /**
     * Registering a view again for the same position replaces the earlier one.
     */
    private final Map<Integer, View> mChildrenViews = new HashMap<>();

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(current);
        if (child != null) {
            // An UNSPECIFIED height spec lets the page report its full content height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        // A page measured at 0 height also falls back to the parent's spec.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 切换到 position 页时，按该页内容重新计算高度
     */
    public void resetHeight(int position) {
        // The position is stored even when no view is registered for it, so a view registered
        // later for this position is used at the next measure.
        current = position;
        View child = mChildrenViews.get(position);
        if (child != null) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Before the first layout the pager's width is 0, so the screen width is used as the
            // exact width for measuring.
            child.measure(MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            if (params != null) {
                params.height = height;
                setLayoutParams(params);
            }
        }
        requestLayout();
    }

    /**
     * 保存每一页的内容View，用于计算高度
     */
    public void setObjectForPosition(View view, int position) {
        // Keys are page positions, so positions must match the ones passed to resetHeight.
        mChildrenViews.put(position, view);
    }
}
