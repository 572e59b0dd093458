/*
 * Shows a hospital page for the "hospitalId" extra as HospDetailsFragment, and reacts to
 * SelectProjectEvent posted on EventBus. Value 1 hides the home fragment and shows the project
 * list, created on first use; value 2 starts HospSearchListActivity for the same hospital. Back
 * returns from the project list to home before leaving. Registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.fgreedy.event.SelectProjectEvent;
import com.quaratra.fgreedy.ui.fragment.HospDetailsFragment;
import com.quaratra.fgreedy.ui.fragment.hospFrag.HospProjectFrag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医院详情, extra "hospitalId"
 * 首页 HospDetailsFragment; 点"全部项目"(SelectProjectEvent 1) 切到项目页, 点"医生"(2) 打开医院内搜索的医生页
 */
public class HospDetailsActivity extends BaseAppCompatActivity implements HospDetailsFragment.MyListener {

    /**
     * Read once in initView and passed to every page this activity opens.
     */
    private String hospitalId;
    /**
     * Latest bean the home fragment reports through MyListener.sendValue.
     */
    private HospMainBean hospMainBean;
    /**
     * projectFrag stays null until the first value-1 event, and is null again after recreation
     * because restored fragments are removed.
     */
    private Fragment homeFrag, projectFrag;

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
        // Must precede any event; onDestroy undoes it so the bus stops calling a dead activity.
        EventBus.getDefault().register(this);
        hospitalId = getIntent().getStringExtra("hospitalId");
    }

    @Override
    protected void initData() {
        // The screen height in pixels is handed to the home fragment along with the id.
        homeFrag = HospDetailsFragment.newInstance(hospitalId, getResources().getDisplayMetrics().heightPixels);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Removing every restored fragment leaves homeFrag as the only page, matching projectFrag
        // being null again.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            ft.remove(f);//重建时移除系统恢复的旧页面
        }
        ft.add(R.id.fragment_container, homeFrag).commit();
    }

    @Override
    public void sendValue(HospMainBean valueA) {
        hospMainBean = valueA;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectProject(SelectProjectEvent e) {
        // The first value-1 event adds the project page; later ones show the existing instance.
        if (e.getIsAttention() == 1) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (projectFrag == null) {
                projectFrag = HospProjectFrag.getInstance(hospitalId);
                ft.add(R.id.fragment_container, projectFrag);
            } else {
                ft.show(projectFrag);
            }
            // Allows state loss so an event after onSaveInstanceState does not throw.
            ft.hide(homeFrag).commitAllowingStateLoss();
        } else if (e.getIsAttention() == 2) {
            Intent intent = new Intent(this, HospSearchListActivity.class);
            intent.putExtra("hospitalId", hospitalId);
            // An int extra here, read by HospSearchListActivity.
            intent.putExtra("page", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // While the project list is visible, back swaps to home instead of finishing.
        if (projectFrag != null && !projectFrag.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(projectFrag).show(homeFrag).commitAllowingStateLoss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
