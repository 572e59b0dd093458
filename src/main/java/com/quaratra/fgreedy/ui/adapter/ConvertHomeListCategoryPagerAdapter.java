/*
 * Serves a fixed list of recycler-view pages and their tab titles to a ViewPager, reusing the same
 * page objects each time. Titles and pages are matched by index, so tabTitleList needs at least as
 * many entries as viewList.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.fgreedy.view.ConvertListHomeChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ConvertHomeListCategoryPagerAdapter extends PagerAdapter {
    private final ArrayList viewList;
    private final List<String> tabTitleList;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page itself, so an identity check is enough.
        return view == object;
    }

    public int getCount() {
        return this.viewList.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ConvertListHomeChildRecyclerView view = (ConvertListHomeChildRecyclerView) this.viewList.get(position);
        // Since destroyItem leaves pages attached, a page may still be in container here. Removing
        // it first keeps addView from throwing for a view that already has a parent.
        container.removeView(view);
        container.addView(view);
        return view;
    }

    // Pages are kept in viewList and reused, so nothing is removed here
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.tabTitleList.get(position);
    }

    public ConvertHomeListCategoryPagerAdapter(ArrayList<ConvertListHomeChildRecyclerView> viewList, List<String> tabTitleList) {
        super();
        this.viewList = viewList;
        this.tabTitleList = tabTitleList;
    }
}
