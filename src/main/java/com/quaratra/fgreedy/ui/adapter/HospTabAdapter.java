/*
 * Serves pager pages straight from a caller-supplied fragment list, optionally attaching to each
 * page a "state" argument derived from its position.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HospTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> views;
    //为true时给每个页面传入state参数
    private boolean isPvalue = false;

    public HospTabAdapter(FragmentManager fm, List<Fragment> views,boolean isValue) {
        super(fm);
        this.views = views;
        this.isPvalue = isValue;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = views.get(position);
        if (isPvalue) {
            Bundle bundle = new Bundle();
            // State is position minus one, so page 0 gets -1 and page 2 gets 1.
            bundle.putInt("state", position - 1);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // getItem indexes the same list, so positions below this count stay in range.
        return views.size();
    }

}
