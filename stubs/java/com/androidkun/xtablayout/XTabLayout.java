// Stand-in for XTabLayout (com.androidkun:XTabLayout), not served: a scrollable row of tab texts taken from the
// ViewPager adapter's page titles; a tap selects the page and the selected tab follows the pager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabStrip;
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mViewPager = viewPager;
        mAdapter = viewPager.getAdapter();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        populate();
    }

    private void populate() {
        mTabStrip.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = mAdapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Each tab takes an equal share of the width through weight 1. No indicator line is
            // drawn under the selected tab, unlike the library, which draws one.
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        select(mViewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView tab = (TextView) mTabStrip.getChildAt(i);
            tab.setSelected(i == position);
            // Bold text and the selected state are the only marks of the chosen tab.
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (position >= 0 && position < mTabStrip.getChildCount()) {
            View tab = mTabStrip.getChildAt(position);
            // The tab is scrolled to the centre. A 200-wide tab at left 900 in a 720-wide view
            // scrolls to 900 - (720 - 200) / 2 = 640.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
