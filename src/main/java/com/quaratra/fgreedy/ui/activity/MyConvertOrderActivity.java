/*
 * Shows a tabbed list of orders: a ViewPager holds one MineConvertOrderFrag per tab title, and a
 * TabLayout is tied to that pager. The page index comes from the launch intent, from later intents
 * in onNewIntent, and from ConvertViewPageEvent on the EventBus. Each of these paths refreshes the
 * fragment at the current pager position. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.event.ConvertViewPageEvent;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.MineConvertOrderFrag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class MyConvertOrderActivity extends BaseAppCompatActivity {
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title_view)
    View vLine;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    private String TAG = "MyConvertOrderActivity";

    private List<String> mTitle = new ArrayList<>();
    /**
     * Runs parallel to mTitle, so a pager position indexes both lists; doFragRefresh depends on
     * this.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    private String goodsType;

    private boolean isAliPay = false;


    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy, so events reach this activity only while it
        // exists.
        EventBus.getDefault().register(this);
        // Uses a fixed default title when the launching intent carries no "title" extra.
        setTitleText(getIntent().getStringExtra("title") == null ? "订单列表" : getIntent().getStringExtra("title"));
        goodsType = getIntent().getStringExtra("goodsType");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // With no "page" extra, this opens the first tab.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page",0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mViewpager.setCurrentItem(intent.getIntExtra("page",0));
        // Refreshes the fragment at the new position so a reused activity shows current data.
        doFragRefresh();
    }


    @Override
    protected void initData() {
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待评价");


        // Adds one fragment per title, so the five titles give five pages.
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(MineConvertOrderFrag.getInstance());
        }
        MineOrderTabAdapter mineOrderTabAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, goodsType,true);
        mViewpager.setAdapter(mineOrderTabAdapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(mineOrderTabAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAliPay) {
            doFragRefresh();
            isAliPay = false;
        }
    }

    public void doFragRefresh() {
        // The cast holds because every entry added in initData is a MineConvertOrderFrag.
        MineConvertOrderFrag mineOrderDetailFrag = (MineConvertOrderFrag) mFragment.get(mViewpager.getCurrentItem());
        if (mineOrderDetailFrag != null) {
            mineOrderDetailFrag.doRefresh();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_convert_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(final ConvertViewPageEvent e) {
        Log.i(TAG, "onFollowEvent: " + e.getIsAttention());

        // Refreshes the page shown now, before the delayed switch below.
        doFragRefresh();
        // Made on the main thread, since the subscriber runs in MAIN mode, so the runnable also
        // runs there.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the switch if the pager field is null when the one-second delay ends.
                if (mViewpager != null) {
                    mViewpager.setCurrentItem(e.getIsAttention());
                }
            }
        }, 1000);

    }
}
