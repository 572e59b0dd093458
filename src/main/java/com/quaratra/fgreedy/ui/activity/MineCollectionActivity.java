/*
 * Shows the user's favourites as two pager tabs, goods and videos, each backed by a
 * MineCollectFrag built with its tab index. initView styles the title bar, builds the titles and
 * fragments, and attaches the adapter to the pager and tab layout. initData then selects the
 * starting tab from the "page" intent extra, defaulting to the first tab.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.MineCollectFrag;
import com.quaratra.fgreedy.view.NoScrollViewPager;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MineCollectionActivity extends BaseAppCompatActivity {
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;

    @Override
    protected void initView() {
        setTitleText("我的收藏");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        showShadow(rlTitle);
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
        tabLayoutUtils.setTabWidth(tabLayout, 100);
        mTitle.add("商品");
        mTitle.add("视频");


        // Fragments are created from the title count, so each title gets a fragment built with its
        // own position. Index 0 pairs with goods and 1 with videos; adding a third title would add
        // a fragment built with 2.
        for (int i = 0; i < mTitle.size(); i++) {
            LogUtils.i("我添加了" + i);
            mFragment.add(MineCollectFrag.instant(i));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, null, false);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);

        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_collection;
    }

    @Override
    protected void initData() {
        // The "page" extra picks the starting tab from the two built in initView: 0, the default,
        // is goods and 1 is videos.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
