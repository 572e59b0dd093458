// Stand-in for YCExpandView ExpandLib (com.github.yangchong211.YCExpandView:ExpandLib), not served: written from
// the app's calls. A FrameLayout that is either fully expanded or clipped to collapseHeight; toggleExpand animates
// the height between the two and tells the OnToggleExpandListener.
package com.ycbjie.expandlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpandLayout extends FrameLayout {
    private boolean isExpand = true;
    private int collapseHeight;
    private long animationDuration = 300;
    private OnToggleExpandListener mListener;

    public interface OnToggleExpandListener {
        void onToggleExpand(boolean isExpand);
    }

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(true);
    }

    /** 初始化：是否展开，以及收起时的高度 */
    public void initExpand(boolean isExpand, int collapseHeight) {
        this.isExpand = isExpand;
        this.collapseHeight = collapseHeight;
        setHeight(isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : collapseHeight);
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    public void setOnToggleExpandListener(OnToggleExpandListener listener) {
        this.mListener = listener;
    }

    public void toggleExpand() {
        isExpand = !isExpand;
        int from = getHeight();
        int to = isExpand ? contentHeight() : collapseHeight;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
        if (mListener != null) {
            mListener.onToggleExpand(isExpand);
        }
    }

    /** 内容完全展开时的高度 */
    private int contentHeight() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        return height + getPaddingTop() + getPaddingBottom();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }
}
