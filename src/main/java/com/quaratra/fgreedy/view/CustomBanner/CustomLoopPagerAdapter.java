/*
 * Makes a ViewPager appear to loop by reporting the real page count times LOOPS and mapping each
 * virtual position back with a modulo before asking the subclass for a view. After data changes it
 * asks its CustomRollPagerView to jump back to the middle of the virtual range.
 */
package com.quaratra.fgreedy.view.CustomBanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 循环轮播的 PagerAdapter：把真实页面重复多次，getView 拿到的是真实位置
 */
public abstract class CustomLoopPagerAdapter extends PagerAdapter {

    private static final int LOOPS = 300;
    private final CustomRollPagerView mViewPager;

    public CustomLoopPagerAdapter(CustomRollPagerView viewPager) {
        this.mViewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        // With 0 or 1 real pages the count is not multiplied, so a single page cannot be swiped; 4
        // real pages give 1200 virtual positions.
        return real <= 1 ? real : real * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mViewPager.moveToMiddle();
    }
}
