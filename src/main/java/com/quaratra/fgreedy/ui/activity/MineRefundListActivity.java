/*
 * Shows a refund screen with a tab strip over a view pager that holds a single MineOrderFrag page.
 * initView fills the title and fragment lists, builds the adapter, links the tab layout to the
 * pager and subscribes the activity to EventBus. Each SwitchViewPageEvent then asks the fragment
 * on the current page to refresh, on the main thread. onDestroy removes the subscription that
 * initView made.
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
import com.quaratra.fgreedy.event.SwitchViewPageEvent;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.MineOrderFrag;
import com.quaratra.praise.common_util.tabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineRefundListActivity extends BaseAppCompatActivity{

    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_vline)
    View vLine2;

    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();


    /**
     * Returning null means this screen runs without a presenter.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_project_refund_list_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText("退款");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mTitle.add("退款中");
        // mTitle and mFragment are filled in step, so index i of each describes the same page. The
        // pager position is later used as an index into mFragment.
        mFragment.add(MineOrderFrag.getInstance(5, 0));

        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(),mTitle,mFragment,null,false);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);//动态配置Tablayout
        tabLayoutUtils.setTabWidth(tabLayout,80);

        // This is paired with the unregister call in onDestroy; without that call the default bus
        // would keep holding this activity.
        EventBus.getDefault().register(this);
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(SwitchViewPageEvent event) {
        doFragRefresh();
    }

    /**
     * fragment刷新
     */
    public void doFragRefresh() {
        // With one page, getCurrentItem is 0 and this fetches the only fragment. The cast needs
        // every entry in mFragment to be a MineOrderFrag.
        MineOrderFrag frag = (MineOrderFrag) mFragment.get(mViewpager.getCurrentItem());
        if (frag != null)
            frag.doRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
