/*
 * Serves a fixed count of five pages, each a new HomeGoodListFragment created when the pager asks
 * for that position. No position or argument is passed to the fragments.
 */
package com.quaratra.fgreedy.others;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.fragment.HomeGoodListFragment;

public class FeedsPagerAdapter extends FragmentStatePagerAdapter {
    public FeedsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new HomeGoodListFragment();
    }

    @Override
    public int getCount() {
        return 5;
    }

}
