/*
 * Message tab with no data source: initView disables pull-to-refresh and load-more, and lazyLoad
 * only switches the progress layout to its empty state.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.praise.view.ProgressLayout;

import butterknife.BindView;

/**
 * 消息 -- 0 私信, 1 通知 (应用中没有消息接口, 只显示空页面)
 */
public class MineMsgFrag extends LazyLoadFragment {

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Factory that puts the given index into the arguments under "index".
     */
    public static Fragment instant(int index) {
        MineMsgFrag fragment = new MineMsgFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both gestures are turned off because this fragment never loads anything.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void lazyLoad() {
        mProgressLayout.showNone(null);
    }
}
