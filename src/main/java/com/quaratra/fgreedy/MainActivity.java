/*
 * Hosts five bottom tabs in one container and switches between them by hiding the current fragment
 * and then showing or lazily adding the chosen one. initView either sends a first launch to
 * PolicyAty and finishes, or wires the tab buttons, builds the fragment array, swaps in fragments
 * the system restored by tag, and opens the tab named by the "page" extra. onNewIntent and tab
 * clicks both go through showTab, which keeps currentIndex and the buttons' selected state in
 * step. Back needs two presses within two seconds to exit.
 */
package com.quaratra.fgreedy;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.ui.activity.PolicyAty;
import com.quaratra.fgreedy.ui.fragment.ClassifyFrags;
import com.quaratra.fgreedy.ui.mainHomeFrag.CartFrag;
import com.quaratra.fgreedy.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.fgreedy.ui.mainHomeFrag.MineFrag;
import com.quaratra.fgreedy.ui.mainHomeFrag.StoreFrags;
import com.quaratra.praise.common_util.ToastUtils;

/**
 * 启动页 + 底部导航(首页/资讯/扫一扫/购物车/我的)
 * 其他页面通过 putExtra("page", "0".."4") 切换到对应的tab
 */
public class MainActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Order matters: the position of each id is the tab index used by showTab, by the "page" extra
     * and by the fragment tags.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_classify,
            R.id.main_tab_store, R.id.main_tab_cart, R.id.main_tab_mine};

    private Fragment[] mFragments;
    /**
     * -1 means no tab shown yet, so the first showTab call hides every restored fragment instead
     * of one.
     */
    private int currentIndex = -1;
    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    private long exitTime = 0;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        //第一次启动: 隐私政策 -> 引导页 -> 首页
        if (mUtils.getIsFirstDirect()) {
            startActivity(new Intent(this, PolicyAty.class));
            finish();
            return;
        }
        hideTitle();
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        mFragments = new Fragment[]{new MainHomeFrag(), new ClassifyFrags(), new StoreFrags(),
                new CartFrag(), new MineFrag()};
        //页面重建时复用系统恢复的fragment
        for (int i = 0; i < mFragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                mFragments[i] = restored;
            }
        }
        showTab(getPage(getIntent()));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so a later getIntent() returns the newest "page" extra.
        setIntent(intent);
        // Null when initView redirected a first launch and finished.
        if (mFragments != null) {
            showTab(getPage(intent));
        }
    }

    private int getPage(Intent intent) {
        String page = intent == null ? null : intent.getStringExtra("page");
        if (TextUtils.isEmpty(page)) {
            return 0;
        }
        // Expects a numeric string: "3" gives the cart tab, while "7" or "-1" fall back to 0.
        int index = Integer.parseInt(page);
        return index < 0 || index >= TAB_IDS.length ? 0 : index;
    }

    private void showTab(int index) {
        // Re-tapping the shown tab does nothing.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            ft.hide(mFragments[currentIndex]);
        } else {
            // After recreation, restored fragments may all be visible; e.g. fragments 0 and 3
            // restored and index 3 requested, so fragment 0 is hidden and 3 is shown.
            for (int i = 0; i < mFragments.length; i++) {
                if (i != index && mFragments[i].isAdded()) {
                    ft.hide(mFragments[i]);
                }
            }
        }
        //第一次显示时才添加，避免未创建的fragment收到onHiddenChanged
        if (mFragments[index].isAdded()) {
            ft.show(mFragments[index]);
        } else {
            ft.add(R.id.main_container, mFragments[index], String.valueOf(index));
        }
        // Runs at once so isAdded() is current on the next call, and does not throw if state was
        // already saved, as in an onNewIntent arriving then.
        ft.commitNowAllowingStateLoss();
        // Exactly one tab button ends up selected.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        currentIndex = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Ids not in TAB_IDS match nothing and are ignored.
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    //再按一次退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // First press, or one more than 2000 ms after the last toast, only warns and restarts
            // the window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showToast(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                MyApplication.exit();
            }
            // The back press is consumed either way, so the activity is not finished by the
            // default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
