/*
 * A banner that wraps its own ViewPager inside a RelativeLayout, auto-advances it with a
 * main-thread Handler task, and forwards page events and single taps to optional listeners.
 * setAdapter, setPlayDelay and onAttachedToWindow all restart the play task through startPlay,
 * while pause and onDetachedFromWindow cancel it. Every touch stamps mRecentTouchTime, which the
 * task checks so that no page is turned within one delay period of the user's last touch. With a
 * CustomLoopPagerAdapter the pager starts near the middle of the repeated range, and tap positions
 * are reduced to real page indexes.
 */
package com.quaratra.fgreedy.view.CustomBanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.OnItemClickListener;

import java.lang.reflect.Field;

/**
 * 轮播图（改自 RollViewPager 的 RollPagerView）：自动轮播、翻页时长、页面滚动回调、点击回调
 */
public class CustomRollPagerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private View mHintView;
    private OnItemClickListener mOnItemClickListener;
    private ScrollChangeListener mScrollChangeListener;
    private final GestureDetector mGestureDetector;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mDelay = 0;
    /**
     * Uptime of the most recent touch event seen by dispatchTouchEvent; compared against mDelay in
     * mPlayTask.
     */
    private long mRecentTouchTime;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling when playing is off or there is nothing to turn; the task then
            // stays idle until startPlay posts it again.
            if (mDelay <= 0 || mAdapter == null || mAdapter.getCount() <= 1) {
                return;
            }
            // Skips the turn but still reschedules if the user touched within the last mDelay ms;
            // with a 3000 ms delay and a touch 1000 ms ago, the page stays put and the check
            // repeats 3000 ms later.
            if (SystemClock.uptimeMillis() - mRecentTouchTime >= mDelay) {
                int next = mViewPager.getCurrentItem() + 1;
                // Wraps to virtual page 0 at the end; a 4-page loop starting at the middle
                // position 600 needs 600 turns to get here.
                if (next >= mAdapter.getCount()) {
                    next = 0;
                }
                mViewPager.setCurrentItem(next, true);
            }
            // Reposts itself with the same delay, forming the periodic loop.
            mHandler.postDelayed(this, mDelay);
        }
    };

    public CustomRollPagerView(Context context) {
        this(context, null);
    }

    public CustomRollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // The inner pager gets a generated id, which does not clash with resource ids or other
        // generated ids.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Relays each ViewPager page event to mScrollChangeListener if one is set; the listener is
        // read on every callback, so it can be swapped at any time.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps are reported only while both a click listener and an adapter are present.
                if (mOnItemClickListener != null && mAdapter != null) {
                    // Uses the real page count for a looping adapter, so the modulo below turns a
                    // virtual position such as 603 with 4 real pages into index 3.
                    int count = mAdapter instanceof CustomLoopPagerAdapter
                            ? ((CustomLoopPagerAdapter) mAdapter).getRealCount() : mAdapter.getCount();
                    if (count > 0) {
                        mOnItemClickListener.onItemClick(mViewPager.getCurrentItem() % count);
                    }
                }
                // Returning false leaves the event unconsumed by the detector; dispatchTouchEvent
                // ignores this result and always passes the event on to the ViewPager.
                return false;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        // Centres a looping adapter before playback starts, so the first auto turn moves on from
        // the middle.
        moveToMiddle();
        startPlay();
    }

    /**
     * 循环适配器从中间开始，左右都能滑
     */
    void moveToMiddle() {
        if (mAdapter instanceof CustomLoopPagerAdapter) {
            int real = ((CustomLoopPagerAdapter) mAdapter).getRealCount();
            if (real > 1) {
                int half = mAdapter.getCount() / 2;
                // Jumps without animation to a virtual position that is a multiple of the real
                // count, so real page 0 shows; with 4 pages, 1200 / 2 = 600 and 600 % 4 = 0,
                // giving item 600.
                mViewPager.setCurrentItem(half - half % real, false);
            }
        }
    }

    /**
     * 指示器，传 null 不显示
     */
    public void setHintView(View hintView) {
        // Removing the previous hint view keeps at most one indicator however often this is
        // called.
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        if (hintView != null) {
            // Added after the pager, the hint view is drawn above it, pinned to the bottom edge
            // across the full width.
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(hintView, lp);
        }
    }

    /**
     * 自动轮播间隔（毫秒），<=0 不轮播
     */
    public void setPlayDelay(int delay) {
        // startPlay cancels any pending task first, so the new delay counts from now; zero or
        // negative leaves playback stopped.
        mDelay = delay;
        startPlay();
    }

    /**
     * 翻页动画时长（毫秒）
     */
    public void setAnimationDurtion(final int duration) {
        try {
            // Reaches ViewPager's private scroller by reflection; if either private field is
            // missing or inaccessible, the stack trace is printed and the pager keeps its current
            // scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reuses ViewPager's own interpolator so only the duration changes, not the easing
            // curve.
            Scroller scroller = new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int d) {
                    // Both startScroll overloads drop the requested duration and use the fixed
                    // one, so every page settle, by finger or auto play, takes duration ms.
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            };
            field.set(mViewPager, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止自动轮播
     */
    public void pause() {
        // Playback resumes on the next startPlay call, made by setAdapter, setPlayDelay or
        // reattaching to a window.
        mHandler.removeCallbacks(mPlayTask);
    }

    private void startPlay() {
        mHandler.removeCallbacks(mPlayTask);
        // Requires attachment so a detached banner posts nothing; onAttachedToWindow calls this
        // again to start it later.
        if (mDelay > 0 && mAdapter != null && mAdapter.getCount() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mPlayTask, mDelay);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recorded for every event before dispatch, including ones a child later consumes, so any
        // touch delays the next auto turn.
        mRecentTouchTime = SystemClock.uptimeMillis();
        // The detector is fed here rather than in onTouchEvent because the ViewPager consumes the
        // touches, which would keep them from this layout's own onTouchEvent.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task so the handler holds no reference to this view after it leaves
        // the window.
        mHandler.removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }

    /**
     * Same shape as ViewPager.OnPageChangeListener; positions are virtual, so with a looping
     * adapter callers must reduce them by the real count themselves.
     */
    public interface ScrollChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
