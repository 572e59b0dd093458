/*
 * Same grid page as OneFragment, registered with the pager at index 2.
 */
package com.quaratra.fgreedy.ui.fragment.homeFrag;

/**
 * 首页列表分页 -- 第三页
 */
public class ThreeFragment extends OneFragment {

    @Override
    protected int getPageIndex() {
        return 2;
    }
}
