/*
 * Shows search results for one query across four tabs. initView reads the query and an optional
 * starting tab index from the launching intent and styles the title bar. initData builds one
 * result fragment per tab from that query. It then hands parallel title and fragment lists to a
 * pager adapter and links the tab strip to the pager.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.searchFrag.SearchDoctorListFrag;
import com.quaratra.fgreedy.ui.fragment.searchFrag.SearchGoodListFrag;
import com.quaratra.fgreedy.ui.fragment.searchFrag.SearchHospListFrag;
import com.quaratra.fgreedy.ui.fragment.searchFrag.SearchPeriGoodListFrag;
import com.quaratra.praise.common_util.tabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索列表页面
 *
 */

public class HomeSearchListActivity  extends BaseAppCompatActivity {

    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;//整体布局
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;//导航布局
    @BindView(R.id.viewpager)
    ViewPager mViewpager;//内容布局
    @BindView(R.id.title_view)
    View vLine;

    /**
     * Tab titles. Entry i must match the fragment at index i in mFragment, since both lists go to
     * the adapter together.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Query text from the searchTag extra, or null when that extra is absent. Every result
     * fragment is created with it.
     */
    private String searchTag;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_presenter;
    }

    @Override
    protected void initView() {
        setTitleText("搜索列表");
        // initData builds the fragments from this value, so it has to be read before initData
        // runs.
        searchTag = getIntent().getStringExtra("searchTag");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // The page extra is a tab index in initData's order: 0 goods, 1 shop-in-shop, 2 hospital,
        // 3 nearby. When the extra is missing it defaults to 0, the goods tab.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page",0));
    }

    @Override
    protected void initData() {
        mTitle.add("商品");
        mTitle.add("店中店");
        mTitle.add("医院");
        mTitle.add("周边");
        // Fragments are added in the same order as mTitle, so each tab shows its matching result
        // list.
        mFragment.add(SearchGoodListFrag.newInstance(searchTag));
        mFragment.add(SearchDoctorListFrag.newInstance(searchTag));
        mFragment.add(SearchHospListFrag.newInstance(searchTag));
        mFragment.add(SearchPeriGoodListFrag.newInstance(searchTag));
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(),mTitle,mFragment,null,false);
        mViewpager.setAdapter(adapter);
        // Links tabs to pages, so selecting a tab switches the page and swiping moves the tab
        // selection.
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayoutUtils.setTabWidth(tabLayout,60);
    }
}
