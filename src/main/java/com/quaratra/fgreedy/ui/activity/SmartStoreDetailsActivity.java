/*
 * Shows a store page for the "shopId" extra, with three slots in one container: the details home,
 * a project list and a doctor list. SelectProjectEvent values 1 and 2 reach showFragment, which
 * lazily creates the requested page, hides the current one and updates current. Back from slot 1
 * or 2 returns to slot 0 first. Registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.fgreedy.event.SelectProjectEvent;
import com.quaratra.fgreedy.ui.fragment.smartstoreFrag.SmartStoreDectorFrag;
import com.quaratra.fgreedy.ui.fragment.smartstoreFrag.SmartStoreDetailsFragment;
import com.quaratra.fgreedy.ui.fragment.smartstoreFrag.SmartStoreProjectFrag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店中店(智慧门店)详情, extra "shopId"
 * 首页 SmartStoreDetailsFragment; SelectProjectEvent 1 切到项目页, 2 切到医生页, 返回键回到首页
 */
public class SmartStoreDetailsActivity extends BaseAppCompatActivity implements SmartStoreDetailsFragment.MyListener {

    private String shopId;
    private HospMainBean hospMainBean;
    /**
     * Slot 0 home, 1 project list, 2 doctor list; slots 1 and 2 stay null until first requested.
     */
    private Fragment[] mFragments = new Fragment[3];
    /**
     * Index of the visible slot; starts at 0 because initData adds the home page.
     */
    private int current = 0;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        hideTitle();
        EventBus.getDefault().register(this);
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void initData() {
        // The screen height in pixels is handed to the home fragment with the shop id.
        mFragments[0] = SmartStoreDetailsFragment.newInstance(shopId, getResources().getDisplayMetrics().heightPixels);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Removes restored fragments so the new home is the only page, matching slots 1 and 2
        // being null after recreation.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            ft.remove(f);//重建时移除系统恢复的旧页面
        }
        ft.add(R.id.fragment_container, mFragments[0]).commit();
    }

    @Override
    public void sendValue(HospMainBean hospBean) {
        // Latest bean the home fragment reports through MyListener.sendValue.
        hospMainBean = hospBean;
    }

    private void showFragment(int index) {
        // Asking for the visible slot does nothing, so a repeated event adds no copy.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mFragments[index] == null) {
            // Only 1 or 2 reach here for a null slot (0 is set in initData); 1 builds the project
            // list, anything else the doctor list.
            mFragments[index] = index == 1 ? SmartStoreProjectFrag.getInstance(shopId) : SmartStoreDectorFrag.getInstance(shopId);
            ft.add(R.id.fragment_container, mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        // Hiding the old slot in the same transaction avoids two pages overlapping; allows state
        // loss so late events do not throw.
        ft.hide(mFragments[current]).commitAllowingStateLoss();
        current = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectProject(SelectProjectEvent e) {
        // Other values are ignored.
        if (e.getIsAttention() == 1 || e.getIsAttention() == 2) {
            showFragment(e.getIsAttention());
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the project or doctor list goes home instead of finishing.
        if (current != 0) {
            showFragment(0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
