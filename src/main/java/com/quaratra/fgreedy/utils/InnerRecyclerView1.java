/*
 * Keeps a vertically scrolling list from losing its gesture to a scrolling parent. On each touch
 * it asks the parent not to intercept while the list can still scroll in the finger's direction,
 * and releases the parent once the list reaches that edge. lastY carries the previous Y between
 * move events, and each request is made before RecyclerView's own handling runs.
 */
package com.quaratra.fgreedy.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在可滑动父布局里的 RecyclerView: 自己还能竖直滑动时不让父布局拦截
 */
public class InnerRecyclerView1 extends RecyclerView {

    private float lastY;

    public InnerRecyclerView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // On down the parent is blocked outright, since no direction is known yet.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved down; for example, y going from 300 to 320
                // gives dy 20, so the list must be able to scroll toward its top (-1) to keep the
                // gesture.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                //手指下滑且已到顶部, 或手指上滑且已到底部, 交给父布局
                boolean canScroll = dy > 0 ? canScrollVertically(-1) : canScrollVertically(1);
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the request at gesture end lets the parent intercept the next gesture
                // normally.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
