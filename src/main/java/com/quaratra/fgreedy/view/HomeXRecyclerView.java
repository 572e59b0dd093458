/*
 * A vertical pull-to-refresh list that cooperates with an inner vertical list found among its
 * children. Touch moves and downward flings pass to the inner list once this list can scroll no
 * further down, and nested-scroll callbacks from the inner list let this list scroll first while
 * it still can, or again once the inner list is back at its top. An OverScroller runs alongside
 * each downward fling only to measure how much velocity is left when the bottom is reached.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 首页外层列表（带下拉刷新）：最后一项里放分类 ViewPager + 内层列表（ChildRecyclerView），
 * 外层滑到底后把手势和 fling 的剩余速度交给当前显示的内层列表
 */
public class HomeXRecyclerView extends XRecyclerView {

    /** 只用来跟踪本次 fling 的实时速度 */
    private final OverScroller mFlingTracker;
    /**
     * True while a downward fling started by this list is being tracked; cleared on touch down, on
     * a fling that is not downward, or at hand-off.
     */
    private boolean mFlingDown;
    /**
     * Y of the previous touch event, used to compute the per-move delta in onTouchEvent.
     */
    private float mLastY;
    /**
     * Reused buffer for getGlobalVisibleRect so the child search allocates nothing.
     */
    private final Rect mTempRect = new Rect();

    public HomeXRecyclerView(Context context) {
        this(context, null);
    }

    public HomeXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFlingTracker = new OverScroller(context);
        // No overscroll glow, so reaching the bottom does not flash an edge effect before the
        // hand-off.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 设置纵向的 LinearLayoutManager
     */
    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 外层是否已滑到底（内层列表吸顶）
     */
    private boolean isScrollEnd() {
        return !canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch cancels any tracked fling so stale velocity is not handed to the inner
            // list.
            stopFlingTracking();
            mLastY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // 吸顶后滑动交给内层列表
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN && isScrollEnd() && findChildRecyclerView() != null) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Positive dy means the finger moved up; last Y 500 and now 470 give dy 30.
            int dy = (int) (mLastY - e.getY());
            mLastY = e.getY();
            // Only upward finger moves are copied to the inner list once at the bottom; downward
            // moves are left to this list.
            if (dy > 0 && isScrollEnd()) {
                RecyclerView child = findChildRecyclerView();
                if (child != null) {
                    child.scrollBy(0, dy);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean fling = super.fling(velocityX, velocityY);
        if (fling && velocityY > 0) {
            mFlingDown = true;
            // Mirrors the fling from offset 0 with effectively no bounds, so getCurrVelocity later
            // gives the decayed speed at hand-off time.
            mFlingTracker.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        } else {
            stopFlingTracking();
        }
        return fling;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Runs when scrolling during a tracked fling reaches the bottom; tracking stops first so
        // the hand-off happens only once per fling.
        if (mFlingDown && isScrollEnd()) {
            mFlingTracker.computeScrollOffset();
            // computeScrollOffset advances the tracker to the current time, then getCurrVelocity
            // reads the remaining speed as a non-negative magnitude.
            int velocity = (int) mFlingTracker.getCurrVelocity();
            stopFlingTracking();
            RecyclerView child = findChildRecyclerView();
            if (child != null && velocity > 0) {
                child.fling(0, velocity);
            }
        }
    }

    private void stopFlingTracking() {
        mFlingDown = false;
        mFlingTracker.forceFinished(true);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts every nested scroll that has a vertical axis, so the inner list reports its
        // pre-scroll and pre-fling to this list.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // 上滑时外层先滑到底；下滑时内层到顶后外层再滑
        boolean parentScroll = dy > 0 && !isScrollEnd();
        boolean childAtTop = dy < 0 && !target.canScrollVertically(-1);
        if (parentScroll || childAtTop) {
            scrollBy(0, dy);
            // Marking the whole delta consumed stops the inner list from also scrolling by it in
            // the same step.
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean parentFling = velocityY > 0 && !isScrollEnd();
        boolean childAtTop = velocityY < 0 && !target.canScrollVertically(-1);
        if (parentFling || childAtTop) {
            // Returning true after flinging this list consumes the fling, so the inner list does
            // not fling itself; a downward fling is handed back by onScrolled when the bottom is
            // reached.
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    /**
     * 在最后几项里找当前显示的内层纵向列表
     */
    private RecyclerView findChildRecyclerView() {
        // Searches from the last attached child backwards, since the inner list sits in the final
        // item.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            RecyclerView found = findVisibleVerticalList(getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private RecyclerView findVisibleVerticalList(View view) {
        // Hidden views and views with no on-screen area are skipped; the off-screen test reuses
        // mTempRect.
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(mTempRect)) {
            return null;
        }
        if (view instanceof RecyclerView) {
            LayoutManager lm = ((RecyclerView) view).getLayoutManager();
            // A RecyclerView counts only if its layout manager scrolls vertically; a horizontal
            // one returns null without being searched inside, and the search goes on with its
            // siblings.
            return lm != null && lm.canScrollVertically() ? (RecyclerView) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first, first match wins; pager pages with no on-screen area fail the
            // visibility check, so the shown page is the one picked.
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findVisibleVerticalList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
