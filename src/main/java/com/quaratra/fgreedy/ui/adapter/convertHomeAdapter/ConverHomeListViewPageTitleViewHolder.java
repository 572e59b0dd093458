/*
 * Builds a RecyclerView row that holds a scrollable tab strip above a ViewPager, with one goods
 * list page per category. The constructor adds both views to the row and tracks page changes.
 * bindData rebuilds the pages and titles from the categories, sets a new pager adapter, and
 * resizes the pager once the top bar has been laid out. getCurrentChildRecyclerView then returns
 * the list on the selected page, or null when there are no categories.
 */
package com.quaratra.fgreedy.ui.adapter.convertHomeAdapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quaratra.fgreedy.entity.mConvertListEntity;
import com.quaratra.fgreedy.ui.adapter.ConvertHomeListCategoryPagerAdapter;
import com.quaratra.fgreedy.ui.adapter.holder.ConvertHomeGoodListCategoryView;
import com.quaratra.fgreedy.view.ConvertListHomeChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换首页 -- 标签 Tab + 每个标签一页商品列表 (convert_recycler_item_home_title 中放入 TabLayout 和 ViewPager)
 */
public class ConverHomeListViewPageTitleViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private TabLayout tabLayout;
    private ViewPager mViewPager;
    /**
     * This same list is handed to the pager adapter and read by the page listener, so its indexes
     * match pager positions.
     */
    private final ArrayList<ConvertListHomeChildRecyclerView> viewList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();
    /**
     * Updated on every page change and on each bindData; null while there are no pages.
     */
    private ConvertListHomeChildRecyclerView mCurrentRecyclerView;

    public ConverHomeListViewPageTitleViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewPager = new ViewPager(context);
        // The row view must be a ViewGroup. The LinearLayout parameters and the order of the
        // addView calls put the tabs before the pager.
        ViewGroup root = (ViewGroup) itemView;
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts at full screen height; bindData later shrinks it by the top bar's height.
        root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Looks up the page view by the selected index in the same list the adapter shows.
                mCurrentRecyclerView = viewList.get(position);
            }
        });
    }

    /**
     * 刷新数据: 每个标签一页
     */
    public void bindData(final RelativeLayout llTop, List<mConvertListEntity.GoodsclassifyBean> labels) {
        // Clearing before refilling keeps out pages from an earlier bind. Null categories leave
        // both lists empty.
        viewList.clear();
        mTitleList.clear();
        if (labels != null) {
            for (mConvertListEntity.GoodsclassifyBean label : labels) {
                viewList.add(new ConvertHomeGoodListCategoryView(mContext, label.getClassify_id()));
                mTitleList.add(label.getClassify_name());
            }
        }
        // 列表页高度 = 屏幕高度 - 顶部栏高度
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first call, so the height is set once per bindData.
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
                // With a 1920-pixel screen and a 150-pixel top bar, the pager becomes 1770 pixels
                // tall.
                params.height = mContext.getResources().getDisplayMetrics().heightPixels - llTop.getMeasuredHeight();
                mViewPager.setLayoutParams(params);
            }
        });
        mViewPager.setAdapter(new ConvertHomeListCategoryPagerAdapter(viewList, mTitleList));
        tabLayout.setupWithViewPager(mViewPager);
        // Uses the pager's current index after the new adapter is set; with zero pages the current
        // list stays null.
        mCurrentRecyclerView = viewList.size() > 0 ? viewList.get(mViewPager.getCurrentItem()) : null;
    }

    //获取当前的RecyclerView
    public final ConvertListHomeChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }
}
