/*
 * Base fragment that inflates initLayoutId, binds views with ButterKnife and fetches UserUtils. It
 * then calls init, initView, initListener and initData in that order before returning the root
 * view. All four hooks are empty by default, so subclasses override only what they need, and the
 * root view is kept for getmView.
 */
package com.quaratra.fgreedy.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quaratra.fgreedy.utils.UserUtils;

/**
 * Fragment 基类: 布局 + ButterKnife, 然后 init() / initView() / initListener() / initData()
 */
public abstract class BaseFragment extends Fragment {

    protected UserUtils mUtils;
    private View mView;

    public abstract int initLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(initLayoutId(), container, false);
        ButterKnife.bind(this, mView);
        mUtils = UserUtils.getInstance();
        init();
        initView();
        initListener();
        initData();
        return mView;
    }

    public void init() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * 根布局
     */
    public View getmView() {
        // Null until onCreateView has run.
        return mView;
    }

    /**
     * 状态栏颜色(同 BaseAppCompatActivity)
     */
    public void setToolBarColor(Activity activity, boolean isTrans) {
        // Delegates to the activity's static helper, so fragments get the same status bar
        // behavior.
        BaseAppCompatActivity.setToolBarColor(activity, isTrans);
    }
}
