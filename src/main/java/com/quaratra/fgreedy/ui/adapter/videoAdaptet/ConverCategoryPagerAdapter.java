/*
 * Serves a fixed list of prebuilt ConverChildRecyclerView pages to a ViewPager, with one tab title
 * per page looked up by position. When the pager asks for a page, the stored view is attached to
 * the container. When a page is destroyed, that view is detached. The same view objects are handed
 * out every time, so tabTitleList must hold at least as many entries as viewList.
 */
package com.quaratra.fgreedy.ui.adapter.videoAdaptet;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.fgreedy.view.ConverChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ConverCategoryPagerAdapter extends PagerAdapter {
    private final ArrayList viewList;

    private final List<String> tabTitleList;

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (ConverChildRecyclerView) this.viewList.get(position);
        // Removing the view from this container first means a page that is still attached here is
        // not added to it a second time.
        container.removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, because instantiateItem returns the view as the page
        // object.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.tabTitleList.get(position);
    }

    public ConverCategoryPagerAdapter(ArrayList<ConverChildRecyclerView> viewList, List<String> tabTitleList) {
        super();
        this.viewList = viewList;
        this.tabTitleList = tabTitleList;
    }
}
