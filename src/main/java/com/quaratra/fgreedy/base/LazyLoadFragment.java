/*
 * Fragment that calls lazyLoad once per view lifetime, only when the view exists and the fragment
 * is both user-visible and not hidden. onCreateView, setUserVisibleHint and onHiddenChanged each
 * repeat the same check, because visibility can change before or after the view is created.
 * onDestroyView clears both flags, so a recreated view loads again.
 */
package com.quaratra.fgreedy.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quaratra.fgreedy.utils.UserUtils;

/**
 * 懒加载 Fragment: 视图已创建且对用户可见时才调用一次 lazyLoad()
 */
public abstract class LazyLoadFragment extends Fragment {

    protected UserUtils mUtils;
    /**
     * True from the end of onCreateView until onDestroyView.
     */
    private boolean isInit = false;
    /**
     * Set before lazyLoad runs, so later checks in the same view lifetime never load twice.
     */
    private boolean isLoad = false;

    protected abstract int setContentView();

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, view);
        mUtils = UserUtils.getInstance();
        initView();
        initData();
        // Set only after initView and initData, so lazyLoad never sees unbound views.
        isInit = true;
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView, as in a ViewPager. isInit is then false, and the
        // load waits for the check at the end of onCreateView.
        isCanLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isCanLoadData();
    }

    /**
     * Example: the hint turns true before the view exists, so nothing happens. onCreateView then
     * sets isInit and calls this, and lazyLoad runs. Later hint or hidden changes are stopped by
     * isLoad.
     */
    private void isCanLoadData() {
        if (isInit && !isLoad && getUserVisibleHint() && !isHidden()) {
            isLoad = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that after the view is recreated the next visible check calls lazyLoad again.
        isInit = false;
        isLoad = false;
    }

    protected void initView() {
    }

    protected void initData() {
    }
}
