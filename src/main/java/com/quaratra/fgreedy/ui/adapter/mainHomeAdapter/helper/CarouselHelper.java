/*
 * Advances a ViewPager one page every three seconds by reposting a single Runnable on the pager.
 * start replaces any pending post and stop removes it, so the loop runs until stop is called.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.helper;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * 轮播图自动翻页
 */
public class CarouselHelper {

    private static final long INTERVAL = 3000;

    private ViewPager viewPager;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps at the end: with 3 pages and page 2 shown, (2 + 1) % 3 goes back to 0. A
                // pager with no adapter or only one page is left as is, but the timer keeps
                // rescheduling.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            viewPager.postDelayed(this, INTERVAL);
        }
    };

    public CarouselHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void start() {
        // Clearing first keeps repeated start calls from stacking several chains.
        stop();
        viewPager.postDelayed(nextPage, INTERVAL);
    }

    public void stop() {
        viewPager.removeCallbacks(nextPage);
    }
}
