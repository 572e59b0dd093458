/*
 * Hosts a single RecyclerView, set up as a vertical linear list, on a screen whose title bar is
 * hidden and which binds no presenter.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;

import butterknife.BindView;

/**
 * 列表滑动测试页 (无调用方)
 */
public class RvHuaDongActivity extends BaseAppCompatActivity {

    @BindView(R.id.rv_rvhuadong)
    RecyclerView mRv;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_rv_huadong;
    }

    @Override
    protected void initView() {
        hideTitle();
        // LinearLayoutManager defaults to vertical orientation, so items stack in one scrolling
        // column.
        mRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
    }
}
