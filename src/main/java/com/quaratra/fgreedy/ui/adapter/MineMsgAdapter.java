/*
 * Serves a fixed list of fragments to a ViewPager, and the matching title strings to its tab
 * strip, by index.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器 (消息 tab、首页列表页)
 */
public class MineMsgAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private List<Fragment> mFragment;

    public MineMsgAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> mFragment) {
        super(fm);
        this.mTitle = mTitle;
        this.mFragment = mFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list, so the title list must be at least as long
        // or getPageTitle throws an IndexOutOfBoundsException.
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
