/*
 * Serves a pager with prebuilt ChildRecyclerView pages; each page's key object is the view itself,
 * and its tab title comes from a parallel list at the same index.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.fgreedy.view.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class HomeButtomListAdapter extends PagerAdapter {
	private final ArrayList<ChildRecyclerView> viewList;
	private final List<String> tabTitleList;

	@Override
	public int getCount() {
		return viewList.size();
	}

	public HomeButtomListAdapter(final ArrayList<ChildRecyclerView> viewList, final List<String> tabTitleList) {
		this.viewList = viewList;
		this.tabTitleList = tabTitleList;
	}

	/**
	 * 先从容器中移除该视图，再重新添加
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ChildRecyclerView view = viewList.get(position);
		// A view with a parent cannot be added again, so detach it from any earlier attachment
		// first.
		container.removeView(view);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Pages stay attached here; instantiateItem's removal handles reattaching.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The title list must be at least as long as viewList.
		return tabTitleList.get(position);
	}
}
