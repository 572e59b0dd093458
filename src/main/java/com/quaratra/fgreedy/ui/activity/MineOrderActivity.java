/*
 * Shows the user's orders as five tabbed pages, each a MineOrderFrag built from its tab index and
 * the "tag" extra. Several triggers pick a page and then call doFragRefresh, which asks only the
 * fragment on the current page to reload: a "page" extra at start or in onNewIntent, a
 * SwitchViewPageEvent on EventBus, a broadcast carrying "flag", a matching activity result, and a
 * resume after setIsAlipay(true). EventBus and the receiver are registered in initView and
 * released in onDestroy. The title bar's next text opens MyConvertOrderActivity.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.event.SwitchViewPageEvent;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.MineOrderFrag;
import com.quaratra.praise.common_util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 我的项目订单
 */
public class MineOrderActivity extends BaseAppCompatActivity {

  private static final String TAG = "MineOrderActivity";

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
  /**
   * Taken from the "title" extra; null falls back to "我的订单".
   */
  private String title;
  private List<String> mTitle = new ArrayList<>();
  private List<Fragment> mFragment = new ArrayList<>();
  /**
   * Set from outside through setIsAlipay and used up by the next onResume.
   */
  private boolean isAliPay = false;
  /**
   * Created with the activity, registered in initView and unregistered in onDestroy.
   */
  private DynamicReceiver dynamicReceiver = new DynamicReceiver();

  @Override
  protected int getContentView() {
    return R.layout.activity_my_project_order;
  }

  @Override
  protected IPresenter bindPresenter() {
    return null;
  }

  @Override
  protected void initView() {
    title = getIntent().getStringExtra("title");
    setTitleText(title == null ? "我的订单" : title);
    setTitleColor(getResources().getColor(R.color.black));
    setBlackVisibility();
    setTablayoutColor(getResources().getColor(R.color.white));
    vLine.setVisibility(View.GONE);
    setNextText("补贴订单");
    setNextTextColor(getResources().getColor(R.color.C66_66_66));
    mTitle.add("全部");
    mTitle.add("待付款");
    mTitle.add("待发货");
    mTitle.add("待收货");
    // The same tag goes to every fragment and also picks the fifth label: 1 gives "已完成", anything
    // else, including the default 0, gives "待评价".
    int tag = getIntent().getIntExtra("tag", 0);
    if (tag == 1) {
      mTitle.add("已完成");
    } else {
      mTitle.add("待评价");
    }
    EventBus.getDefault().register(this);
    registerReceiver(dynamicReceiver, new android.content.IntentFilter("com.yj.robust.receiver_one"));
    // One fragment per title, in the same order, so mFragment.get(position) in doFragRefresh
    // returns the fragment for that tab.
    for (int i = 0; i < mTitle.size(); i++) {
      mFragment.add(MineOrderFrag.getInstance(i, tag));
    }
    MineOrderTabAdapter fragmentPagerAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, null, true);
    mViewpager.setAdapter(fragmentPagerAdapter);
    tabLayout.setupWithViewPager(mViewpager);
    tabLayout.setTabsFromPagerAdapter(fragmentPagerAdapter);
  }

  public void setIsAlipay(boolean isAliPay) {
    this.isAliPay = isAliPay;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag is cleared after the refresh so later resumes do not reload again.
    if (isAliPay) {
      doFragRefresh();//委托更新支付状态
      isAliPay = false;
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    title = intent.getStringExtra("title");
    setTitleText(title == null ? "我的订单" : title);
    // With no "page" extra this returns to tab 0, "全部", before refreshing that page.
    mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
    doFragRefresh();
  }

  @Override
  protected void initData() {
    mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
  }

  private void showShadow() {
    // From API 21 the title bar casts a shadow from its bounds, so the separator line is hidden.
    if (Build.VERSION.SDK_INT >= 21) {
      rlTitle.setElevation(getResources().getDimension(R.dimen.dis2));
      rlTitle.setOutlineProvider(ViewOutlineProvider.BOUNDS);
      vLine2.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtils.i("resultCode" + resultCode);
    // A refresh happens only when both codes match and the result carries a non-empty "refresh"
    // extra; any other result is only logged.
    if (requestCode == 10376
        && resultCode == 10376) {
      LogUtils.i("我进入resultCode相等了");
      if (data != null && !TextUtils.isEmpty(data.getStringExtra("refresh"))) {
        LogUtils.i("我进入refresh了");
        doFragRefresh();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    unregisterReceiver(dynamicReceiver);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFollowEvent(final SwitchViewPageEvent e) {
    Log.i(TAG, "onFollowEvent: " + e.getIsAttention());
    doFragRefresh();
    // The refresh above targets the page shown before the switch; for example, an event value of 2
    // reloads the current page now and moves to "待发货" 1000 ms later, if the pager still exists.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mViewpager != null) {
          mViewpager.setCurrentItem(e.getIsAttention());
        }
      }
    }, 1000);
  }


  //通知该显示不同状态的数据了
  public void doFragRefresh() {
    // The cast holds because initView fills the list only with MineOrderFrag, one per tab.
    MineOrderFrag fragment = (MineOrderFrag) mFragment.get(mViewpager.getCurrentItem());
    if (fragment != null) {
      fragment.doRefresh();
    }
  }

  @OnClick({R.id.title_rl_next})
  public void onViewClicked() {
    Intent intent = new Intent(this, MyConvertOrderActivity.class);
    intent.putExtra("goodsType", "1");
    startActivity(intent);
  }

  class DynamicReceiver extends BroadcastReceiver {
    private final String TAG = "DynamicReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

      Log.i(TAG, "DynamicReceiver: " + intent.getStringExtra("flag") + " -------- " + mTitle.size());

      // "flag" is parsed as a decimal tab index, so "3" selects "待收货", and that page is then
      // refreshed.
      if (intent.getStringExtra("flag") != null) {

        setTitleText(intent.getStringExtra("title") == null ? "我的订单" : intent.getStringExtra("title"));

        int flag = Integer.parseInt(intent.getStringExtra("flag"));
        mViewpager.setCurrentItem(flag);
        //通知该显示不同状态的数据了
        doFragRefresh();
      }
    }
  }
}
