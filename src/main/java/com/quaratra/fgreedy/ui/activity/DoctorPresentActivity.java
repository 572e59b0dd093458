/*
 * Shows three detail pages in a swipeable tab pager, either about a doctor or about a hospital,
 * chosen by the "type" intent extra, where "0" means doctor and any other value means hospital.
 * initView reads the doctor and hospital ids from the intent and styles the title bar. initData
 * then builds a title list and a fragment list in matching order, hands both to one adapter, links
 * the tab strip to the pager and opens the page given by the "page" extra. initData passes the ids
 * read in initView into the fragments, so initView has to run first.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.HospDetailFrags;
import com.quaratra.fgreedy.ui.fragment.doctorDetailFrag.DoctorDetailFrag1;
import com.quaratra.fgreedy.ui.fragment.doctorDetailFrag.DoctorDetailFrag2;
import com.quaratra.fgreedy.ui.fragment.doctorDetailFrag.DoctorDetailFrag3;
import com.quaratra.praise.common_util.tabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

//医生  医院资料
public class DoctorPresentActivity extends BaseAppCompatActivity {
    RelativeLayout rlTitle;
    TabLayout tabLayout;
    ViewPager mViewpager;
    View vLine;
    /**
     * Kept parallel with mFragment: the title at index i labels the fragment at index i, and both
     * are filled only in initData.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Hospital tab labels; each label's index is also passed to HospDetailFrags.newInstance to
     * pick which page that fragment shows.
     */
    String[] Title = {"执业许可", "医院资料", "医院相册"};
    private String doctorId, hospitalId, doctorType;

    private static final String TAG = "DoctorPresentActivity";

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_presenter;
    }

    @Override
    protected void initView() {
        // The "type" extra has to be present, because getStringExtra returns null when it is
        // missing and calling equals on null throws a NullPointerException.
        setTitleText(getIntent().getStringExtra("type").equals("0") ? "医生信息" : "医院信息");
        doctorId = getIntent().getStringExtra("doctorId");
        hospitalId = getIntent().getStringExtra("hospitalId");
        doctorType = getIntent().getStringExtra("doctorType");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // The same test as in initView, so the title and the set of pages always agree; the loop
        // adds titles and fragments together for indices 0, 1 and 2.
        if (!getIntent().getStringExtra("type").equals("0")) {
            for (int i = 0; i < Title.length; i++) {
                mTitle.add(Title[i]);
                mFragment.add(HospDetailFrags.newInstance(hospitalId, i));
            }
        } else {
            mTitle.add("基础信息");
            mTitle.add("医生证件");
            mTitle.add("荣誉奖项");
            // All three doctor pages get the same doctorId and doctorType, and they are added in
            // the same order as the three titles above.
            mFragment.add(DoctorDetailFrag1.newInstance(doctorId,doctorType));
            mFragment.add(DoctorDetailFrag2.newInstance(doctorId,doctorType));
            mFragment.add(DoctorDetailFrag3.newInstance(doctorId,doctorType));
        }

        Log.i(TAG, "initData: "+getIntent().getIntExtra("page",0));
        MineOrderTabAdapter mAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, null, false);
        mViewpager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(mAdapter);
        tabLayoutUtils.setTabWidth(tabLayout, 60);
        // Without a "page" extra this opens the first tab (0); ViewPager clamps a larger value to
        // the last of the three pages.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page",0));
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }


}
