/*
 * Hosts a two-page pager of HospSearchListFrag instances (index 0 and index 1) for searching
 * inside one hospital or shop. The tab labels are kept in step with the pager in both directions.
 * The activity never hands the query to the pages directly: pressing the keyboard's search action
 * or the clear icon sends the trimmed text as a broadcast. The pages are created once in initView,
 * and initData does nothing.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.HospSearchListFrag;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 医院/门店内搜索: 项目 / 医生 两页, extras "hospitalId" 或 "shopId", "page"(打开的页)
 * 输入框的内容通过广播 CN.YJ.ROBUST.REFRESHDATA{searchContent} 发给两页
 */
public class HospSearchListActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.search_modify_iv)
    ImageView searchModifyIv;
    @BindView(R.id.search_modify_clean)
    ImageView searchModifyClean;
    @BindView(R.id.search_modify_et)
    EditText searchModifyEt;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.search_modify_cancel)
    TextView searchModifyCancel;
    @BindView(R.id.title_view)
    View vLine;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hosp_search_list;
    }

    @Override
    protected void initView() {
        hideTitle();
        // Either id may be null. Both are passed through to each page unchanged.
        String hospitalId = getIntent().getStringExtra("hospitalId");
        String shopId = getIntent().getStringExtra("shopId");
        List<String> mTitle = new ArrayList<>();
        mTitle.add("项目");
        mTitle.add("医生");
        List<Fragment> mFragment = new ArrayList<>();
        // The first argument selects the page kind: 0 for the project page, 1 for the doctor page,
        // matching the title order.
        mFragment.add(HospSearchListFrag.instant(0, hospitalId, shopId));
        mFragment.add(HospSearchListFrag.instant(1, hospitalId, shopId));
        mViewpager.setAdapter(new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, null, false));
        // Keeps the tab highlight in step when the user swipes between pages.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvProject.setSelected(position == 0);
                tvDoctor.setSelected(position == 1);
            }
        });
        // Set explicitly because setCurrentItem(0) on a pager already at 0 fires no page-change
        // event. With "page" = 1, onPageSelected(1) then moves the highlight to the doctor tab.
        tvProject.setSelected(true);
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
        searchModifyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Other actions return false
                // so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        searchModifyClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box also broadcasts, with an empty query, so listeners are told the
                // search was cleared.
                searchModifyEt.setText("");
                doSearch();
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void doSearch() {
        Intent intent = new Intent("CN.YJ.ROBUST.REFRESHDATA");
        // Surrounding whitespace is trimmed, so "  abc " is sent as "abc".
        intent.putExtra("searchContent", searchModifyEt.getText().toString().trim());
        sendBroadcast(intent);
    }

    @OnClick({R.id.tv_project, R.id.tv_doctor, R.id.search_modify_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_doctor:
                mViewpager.setCurrentItem(1);
                break;
            case R.id.search_modify_cancel:
                finish();
                break;
        }
    }
}
