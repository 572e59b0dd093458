/*
 * Inner list for nested scrolling that passes leftover upward fling speed to the nearest
 * RecyclerView ancestor. fling() starts a shadow OverScroller with the same velocity, and
 * onScrolled watches for the top while that fling is marked upward. At the top it reads the
 * shadow's current speed and flings the ancestor with it. A new touch down or a non-upward fling
 * resets the tracking, so at most one handoff happens per fling.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.OverScroller;

/**
 * 嵌套滑动中的内层列表：向上 fling 到顶后把剩余速度交给外层列表继续滑
 * （外层为 HomeXRecyclerView / ConverXRecyclerView / ParentRecyclerView）
 */
public class ChildRecyclerView extends RecyclerView {

    /** 只用来跟踪本次 fling 的实时速度 */
    private final OverScroller mFlingTracker;
    /**
     * True only while a successful upward fling is being tracked; cleared by stopFlingTracking.
     */
    private boolean mFlingUp;

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFlingTracker = new OverScroller(context);
        // Turns off the edge glow, so reaching the top during a handoff shows no overscroll
        // effect.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A finger touching down stops the inner fling, so any tracked speed is discarded and
            // no handoff follows.
            stopFlingTracking();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean fling = super.fling(velocityX, velocityY);
        // A negative velocityY scrolls toward the top; the shadow scroller only needs the
        // velocity, so it starts at 0 with unbounded limits.
        if (fling && velocityY < 0) {
            mFlingUp = true;
            mFlingTracker.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        } else {
            stopFlingTracking();
        }
        return fling;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mFlingUp && isScrollTop()) {
            // computeScrollOffset advances the shadow to the current time, so the speed read
            // reflects the time elapsed since the fling began.
            mFlingTracker.computeScrollOffset();
            // getCurrVelocity is a magnitude, never negative, hence the minus sign when flinging
            // the parent upward.
            int velocity = (int) mFlingTracker.getCurrVelocity();
            // Tracking is stopped before the handoff, so later onScrolled calls at the top don't
            // fling the parent again.
            stopFlingTracking();
            RecyclerView parent = findParentRecyclerView();
            if (parent != null && velocity > 0) {
                parent.fling(0, -velocity);
            }
        }
    }

    private void stopFlingTracking() {
        mFlingUp = false;
        mFlingTracker.forceFinished(true);
    }

    /**
     * 是否已滑到顶部
     */
    private boolean isScrollTop() {
        return !canScrollVertically(-1);
    }

    private RecyclerView findParentRecyclerView() {
        ViewParent parent = getParent();
        // Skips non-RecyclerView wrappers between the two lists; when no ancestor is a
        // RecyclerView, the result is null and nothing is handed off.
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        return (RecyclerView) parent;
    }
}
