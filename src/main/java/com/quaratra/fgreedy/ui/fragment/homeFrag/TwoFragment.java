/*
 * Same grid page as OneFragment, registered with the pager at index 1.
 */
package com.quaratra.fgreedy.ui.fragment.homeFrag;

/**
 * 首页列表分页 -- 第二页
 */
public class TwoFragment extends OneFragment {

    @Override
    protected int getPageIndex() {
        return 1;
    }
}
