/*
 * Shows the shop goods orders as five swipeable tabs, with one order fragment per tab. initView
 * styles a white title bar with black text and hides a divider view. initData then builds the
 * titles and fragments in matching order and passes both lists, the "goodsType" extra and a true
 * flag to the tab adapter. Finally it ties the TabLayout to the ViewPager, so the tab labels come
 * from the adapter's pages.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.MinePerOrderFrag;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 周边(小店)商品订单列表, 每页按订单状态(页下标)请求
 */
public class PeriheryGoodOrderListActivity extends BaseAppCompatActivity {

    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.title_view)
    View vLine;

    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_convert_order;
    }

    @Override
    protected void initView() {
        setTitleText("周边订单");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        //页下标即订单状态 order_state
        mTitle.add("待付款");
        mTitle.add("待使用");
        mTitle.add("待收货");
        mTitle.add("待评价");
        mTitle.add("已完成");
        for (int i = 0; i < mTitle.size(); i++) {
            // Creating one fragment per title keeps both lists the same length, so position i in
            // each list refers to the same tab.
            mFragment.add(MinePerOrderFrag.getInstance());
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment,
                getIntent().getStringExtra("goodsType"), true);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
    }
}
