/*
 * Shows a two-tab list whose titles depend on the "page" extra. initView picks the screen title
 * from parseInt(page), and initData compares the raw string. "0" and "1" each produce two tabs,
 * and any other value produces none. Each tab's fragment receives its index and the page string.
 * The close icon finishes the activity.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.VipDialogListFrag;
import com.quaratra.praise.common_util.tabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.OnClick;

public class VipDialogListActivity extends BaseAppCompatActivity {

    TabLayout tablayout;
    ViewPager mViewPager;
    ImageView ivClose;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private String page;

    @Override
    protected void initView() {

        page = getIntent().getStringExtra("page");
        // parseInt throws on a null or non-numeric extra; 0 selects string_ys_fh and any other
        // number string_hz_gq, so "00" gives the page-0 title but no tabs.
        setTitleText(getString(Integer.parseInt(page) == 0 ? R.string.string_ys_fh : R.string.string_hz_gq));
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {

        // Titles and fragments are cleared first so a repeated initData does not duplicate tabs.
        mTitle.clear();
        if(page.equals("0")){
             mTitle.add(getString(R.string.string_zt_ys));
             mTitle.add(getString(R.string.string_jt_ys));
        }else if(page.equals("1")){
            mTitle.add("直接股权");
            mTitle.add("间接股权");
        }


        mFragment.clear();
        // One fragment per title: for page "0" the pages are instant(0,"0") and instant(1,"0").
        for (int i = 0; i < mTitle.size(); i++) {

            mFragment.add(VipDialogListFrag.instant(i,page));
        }

        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, null, false);
        mViewPager.setAdapter(adapter);
        tablayout.setupWithViewPager(mViewPager);
        tablayout.setTabsFromPagerAdapter(adapter);
        // Tab width is fixed at 100 after the tabs exist, since setupWithViewPager creates them.
        tabLayoutUtils.setTabWidth(tablayout, 100);//设置长度
    }


    @Override
    protected int getContentView() {
        return R.layout.popup_dialog_vip_list;
    }



    @Override
    protected IPresenter bindPresenter() {
        return null;
    }




    @OnClick({
            R.id.iv_close,
    })
    public void onViewClicked() {
        finish();
    }

}
