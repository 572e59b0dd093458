/*
 * Shows ConvertListFrag full screen, adding it only when the container is still empty.
 */
package com.quaratra.fgreedy.ui.activity;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.ui.mainHomeFrag.ConvertListFrag;

/**
 * 补贴(兑换)商城首页, 内容为 ConvertListFrag
 */
public class ConvertHomeListActivity extends BaseAppCompatActivity {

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
        // The fragment provides its own header.
        hideTitle();
    }

    @Override
    protected void initData() {
        // After recreation the fragment manager has already restored the fragment, so adding again
        // would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new ConvertListFrag()).commit();
    }
}
