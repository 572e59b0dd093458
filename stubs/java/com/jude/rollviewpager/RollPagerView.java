// Stand-in for RollViewPager (com.jude:rollviewpager), not served: written from the app's calls.
// A RelativeLayout holding a ViewPager; a tap (or performClick) reports the current page's real position to the
// OnItemClickListener. With a LoopPagerAdapter the pages loop (the pager starts in the middle of a long run).
// No auto-play timer and no page dots.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

/**
 * A GestureDetector sees every touch through dispatchTouchEvent, and a single tap calls
 * performClick. setOnItemClickListener installs the only OnClickListener, and that listener
 * reports the current item modulo the real count. With a LoopPagerAdapter, the start item is the
 * middle rounded down to a multiple of the real count. For example, 3 pages give 900 items and
 * start at 450, which shows page 0.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private final GestureDetector mGestureDetector;

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return false;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            int real = ((LoopPagerAdapter) adapter).getRealCount();
            if (real > 1) {
                int half = adapter.getCount() / 2;
                mViewPager.setCurrentItem(half - half % real, false);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null || mAdapter == null) {
                    return;
                }
                int count = mAdapter instanceof LoopPagerAdapter
                        ? ((LoopPagerAdapter) mAdapter).getRealCount() : mAdapter.getCount();
                if (count > 0) {
                    mOnItemClickListener.onItemClick(mViewPager.getCurrentItem() % count);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
