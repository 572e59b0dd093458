/*
 * Serves a fixed fragment list to a ViewPager, with titles looked up by index. When the flag is
 * set, it also stamps each page's arguments with its index and a shared goods type before that
 * page is attached.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器 (订单、收藏、现金券等 tab 页)
 */
public class MineOrderTabAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private List<Fragment> mFragment;
    private String goodsType;
    private boolean flag;

    /**
     * @param goodsType 订单的商品类型, flag 为 true 时传给每页
     * @param flag      true: 给每页的 arguments 放入 "state"(页下标) 和 "goodsType" (订单列表页读取)
     */
    public MineOrderTabAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> mFragment, String goodsType, boolean flag) {
        super(fm);
        this.mTitle = mTitle;
        this.mFragment = mFragment;
        this.goodsType = goodsType;
        this.flag = flag;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragment.get(position);
        // Arguments are written only while the fragment is not added, so pages already attached
        // keep the arguments they started with. An existing bundle is reused, so earlier entries
        // stay. For the third page, state becomes 2.
        if (flag && !fragment.isAdded()) {
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                fragment.setArguments(bundle);
            }
            bundle.putInt("state", position);
            bundle.putString("goodsType", goodsType);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the fragment list, so the title list needs one entry per fragment.
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
