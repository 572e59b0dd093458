/*
 * A RecyclerView row that shows four custom text tabs over a ViewPager of four page views and
 * tracks which page's list is on screen. The constructor binds the views with ButterKnife, fills
 * four titles and wires click listeners on the tabs; bindData must run afterwards to build the
 * pages, attach the pager adapter and link the tab layout. onTabChanged restyles the tabs by index
 * from both tab clicks and page changes. On a page change the newly shown list becomes the current
 * one and is scrolled to its first item unless isTop finds the tab strip near the top of the
 * screen.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.ui.adapter.HomeButtomListAdapter;
import com.quaratra.fgreedy.ui.adapter.holder.GoodListCategoryView;
import com.quaratra.fgreedy.ui.adapter.holder.HospListCategoryView;
import com.quaratra.fgreedy.ui.adapter.holder.HospListHospCategoryView;
import com.quaratra.fgreedy.ui.adapter.holder.PeripheryGoodListView;
import com.quaratra.fgreedy.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.fgreedy.view.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Tab布局ViewHolder
 */
public class MyViewPageTitleViewHolder extends RecyclerView.ViewHolder {


    private static String TAG = "MyViewPageTitleViewHolder";
    XTabLayout tabLayout;

    LinearLayout mTabLayout;

    TextView tvLike;

    TextView tvBigShot;

    TextView tvGoodStore;

    TextView tvGoodThing;

    ViewPager mViewPager;

    /**
     * Page titles in pager order; its size bounds the loop in onTabChanged, so tabList must hold
     * at least as many entries.
     */
    List<String> mTitleList = new ArrayList<>();

    /**
     * Page views, where index i is pager position i and matches title i and tab i.
     */
    private ArrayList viewList = new ArrayList<>();

    /**
     * Tab order sets the index used by both the click listener and onTabChanged.
     */
    private final List<TextView> tabList = new ArrayList<>();

    private MainHomeFrag mContext;

    /**
     * Height of llTop captured after its first layout; it stays 0 until then, so isTop uses only
     * the status bar height before that.
     */
    private int measuredHeight;
    /**
     * Null until bindData runs; getCurrentChildRecyclerView returns it as is.
     */
    private ChildRecyclerView mCurrentRecyclerView;


    public MyViewPageTitleViewHolder(MainHomeFrag context, View itemView) {
        super(itemView);

        // Binding must happen before bindTabs, which adds the bound TextViews to tabList and sets
        // listeners on them.
        ButterKnife.bind(this, itemView);
        mContext = context;
        mTitleList.add("精选");
        mTitleList.add("店中店");
        mTitleList.add("医院");
        mTitleList.add("周边");
        bindTabs();

        Log.i(TAG, "MyViewPageTitleViewHolder: ");
    }


    /**
     * 绑定 tab
     */
    private void bindTabs() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index comes from the tab's position in tabList: clicking tvGoodStore gives
                // 2, so pager page 2 is shown and tab 2 is highlighted.
                int index = tabList.indexOf(v);
                mViewPager.setCurrentItem(index);
                // Restyling here still happens when the clicked tab's page is already shown and
                // the pager reports no page change.
                onTabChanged(index);
            }
        };


        tabList.add(tvLike);
        tabList.add(tvBigShot);
        tabList.add(tvGoodStore);
        tabList.add(tvGoodThing);

        for (TextView v : tabList) {
            v.setOnClickListener(listener);
        }
    }

    /**
     * 刷新数据
     */
    public void bindData(RelativeLayout llTop, double latitudes, double longitudes) {
        // Clearing first keeps a repeated bindData call from stacking extra pages.
        viewList.clear();

        llTop.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so the height is read only once, on the
                        // first layout pass after this call.
                        llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        //这个 measuredHeight = view 的 mMeasuredHeight + padding
                        measuredHeight = llTop.getMeasuredHeight();
                    }
                });
        // Pages are added in the same order as the titles and tabs, giving positions 0 to 3.
        viewList.add(new GoodListCategoryView(itemView.getContext(), latitudes, longitudes));
        viewList.add(new HospListHospCategoryView(mContext, latitudes, longitudes));
        viewList.add(new HospListCategoryView(itemView.getContext(), latitudes, longitudes));
        viewList.add(new PeripheryGoodListView(itemView.getContext(), latitudes, longitudes));

        // The first tab is highlighted whenever data is rebound.
        onTabChanged(0);

        // The tracked list is taken from the pager's current index; the cast requires each page
        // view to be a ChildRecyclerView.
        mCurrentRecyclerView = (ChildRecyclerView) viewList.get(mViewPager.getCurrentItem());

        HomeButtomListAdapter fPagerAdapter = new HomeButtomListAdapter(viewList, mTitleList);
        mViewPager.setAdapter(fPagerAdapter);
        mViewPager.setCurrentItem(mViewPager.getCurrentItem());
        //把 TabLayout 和 ViewPager 关联起来
        tabLayout.setupWithViewPager(mViewPager);

        //设置 Tab 选中滚动业务逻辑
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onTabChanged(position);
                //tab 切换的时候需要拿到当前的 recyclerView
                if (viewList.size() > 0) {
                    // The tracked list follows the selected page so callers of
                    // getCurrentChildRecyclerView get the one on screen.
                    mCurrentRecyclerView = (ChildRecyclerView) viewList.get(position);
                    // When the tab strip sits below the top threshold, the newly shown list is
                    // reset to its first item.
                    if (!isTop()) //不是顶部
                        mCurrentRecyclerView.scrollToPosition(0);//需要回到顶部
                    android.util.Log.d("gaohui",
                            "onPageSelected: $position $mCurrentRecyclerView");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    /**
     * tab 切换
     *
     * @param selectedIndex
     */
    private void onTabChanged(int selectedIndex) {

        // Every tab up to the title count is visited, so exactly one tab ends up selected when the
        // index is in range and none when it is not.
        int size = mTitleList.size();

        TextView tabView;
        for (int i = 0; i < size; i++) {
            tabView = tabList.get(i);
            if (i == selectedIndex) {
                tabView.setBackgroundResource(R.drawable.shape_corner_fours);
                tabView.getPaint().setFakeBoldText(true);
                tabView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                // Resource id 0 removes the selected background from unselected tabs.
                tabView.setBackgroundResource(0);
                tabView.getPaint().setFakeBoldText(false);
                tabView.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
            }
        }
    }

    //获取当前的RecyclerView
    public final ChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }

    /**
     * Returns whether the tab strip's top edge on screen is at or above status bar height plus the
     * measured llTop height plus one pixel of slack. With a 63 px status bar and measuredHeight
     * 150 the limit is 214, so y = 214 is at the top and y = 300 is not.
     */
    private boolean isTop() {
        int[] location = new int[2];
        mTabLayout.getLocationOnScreen(location);
        int y = location[1];
        // If the platform has no such dimen, the identifier is 0 and the size lookup throws.
        int identifier = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int resId = mContext.getResources().getDimensionPixelSize(identifier);
        Log.d("LYP", "状态栏--->height : " + resId + " ======( height + measuredHeight) ====== " + (measuredHeight + resId)
                + " measuredHeight : " + measuredHeight + "===  y :" + y);

        return y <= resId + measuredHeight + 1;
    }
}
