/*
 * Shows three tabs above a ViewPager of product-list fragments and keeps the tab styling in step
 * with the page. The constructor builds the titles, fragments and tab views and links clicks and
 * page changes both ways. The adapter is attached later, in initAdapter, and only while the
 * application's refresh flag is set.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.viewHolder;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.fragment.HomeGoodListFragment;
import com.quaratra.fgreedy.ui.mainHomeFrag.MainHomeFrags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * 首页列表条目
 */
public class FeedsViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "FeedsViewHolder";
    private ViewPager viewPager2;
    /**
     * Tab views in the same order as mTitle and mFragment; a tab's index in this list is the page
     * it opens.
     */
    private List<TextView> tabList = new ArrayList<TextView>();
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    public FeedsViewHolder(View feedsView)
    {
        super(feedsView);
        Log.e(TAG, "FeedsViewHolder: " );
        viewPager2 = feedsView.findViewById(R.id.main_feeds_view_pager);
        bindTabs();
    }
    /**
     * Runs once, from the constructor. It fills the three parallel lists, wires each tab's click
     * to the page at the same index, and wires each page change back to the tab styling.
     */
    private final void bindTabs() {
        final View.OnClickListener clickListener = new View.OnClickListener() {
            public final void onClick(View tab) {//该tab必然已经被添加到tabList中了，不需要重复添加
                int index = tabList.indexOf(tab);
                viewPager2.setCurrentItem(index);
            }
        };
        mTitle.clear();
        mTitle.add("精选");
        mTitle.add("年货节");
        mTitle.add("直播");
        // One fragment per title, so the adapter gets matching counts.
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(new HomeGoodListFragment());
        }
        tabList.add(this.itemView.findViewById(R.id.feeds_tab1));
        tabList.add(this.itemView.findViewById(R.id.feeds_tab2));
        tabList.add(this.itemView.findViewById(R.id.feeds_tab3));
        Iterator iterator = tabList.iterator();
        while(iterator.hasNext()) {
            TextView tab = (TextView)iterator.next();
            tab.setOnClickListener(clickListener);
        }
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i1) {
            }
            public void onPageSelected(int i) {
                onTabChanged(i);
            }
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Styles the first tab as selected before any page is shown.
        this.onTabChanged(0);
    }
    /**
     * Highlights the tab at selectedIndex in red, fake bold and 18sp, and resets every other tab
     * to grey and 15sp. An index outside the list leaves all tabs unhighlighted.
     */
    private final void onTabChanged(int selectedIndex) {
        int size = tabList.size();
        for (int i = 0; i < size; ++i) {
            TextView tabTmp = tabList.get(i);
            if (i == selectedIndex) {
                tabTmp.setTextColor(Color.parseColor("#ff0000"));
                tabTmp.getPaint().setFakeBoldText(true);
                tabTmp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            } else {
                tabTmp.setTextColor(Color.parseColor("#333333"));
                tabTmp.getPaint().setFakeBoldText(false);
                tabTmp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            }
        }
    }
    public void initAdapter(MainHomeFrags parent) {
        // The flag gates the setup, so repeated calls do nothing until something sets it to true
        // again.
        if(MyApplication.getContext().isRefesh)
        {
            MineOrderTabAdapter adapter1 = new MineOrderTabAdapter(parent.getChildFragmentManager(), mTitle, mFragment,null,false);
            viewPager2.setAdapter(adapter1);
            viewPager2.setOffscreenPageLimit(0);
            //切换至默认页
            viewPager2.setCurrentItem(0);
            Log.i(TAG, "initAdapter: ==============" );
            onTabChanged(0);
            // Clearing the flag after setup means the adapter is built once per refresh.
            MyApplication.getContext().isRefesh = false;
        }
    }

}
