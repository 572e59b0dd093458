/*
 * Shows the user's subsidies in two tabs, cash and cash voucher, and a rules dialog opened from
 * the title bar. initData creates one MySubListFrag per tab title by index, connects them to the
 * view pager and tab layout through MineOrderTabAdapter, and selects the tab named by the intent's
 * "page" extra. onNewIntent selects a tab again from a later intent. Tapping the next button posts
 * systemKey SUBSIDY, encrypted with an AES request key that is sent RSA-encrypted, and a "200"
 * reply fills a WithdrawDocDialog from the first config entry. That dialog is created once, reused
 * on later taps, and released in onDestroy.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.SystemConfigBean;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.MySubListFrag;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.NoScrollViewPager;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的补贴
 */
public class MySubsidyListActivity extends BaseAppCompatActivity {
    /**
     * This list runs parallel to mFragment: the title at index i labels the fragment at index i.
     */
    private List<String> mTitle = new ArrayList<>();

    private List<Fragment> mFragment = new ArrayList<>();

    NoScrollViewPager mViewpager;

    private boolean isAliPay = false;
    RelativeLayout rlTitle;

    View vLine;

    TabLayout tabLayout;

    /**
     * Created on first use in showDialog and set back to null in dismissDialog, so a later call to
     * showDialog builds a new dialog.
     */
    WithdrawDocDialog withdrawDocDialog;



    @Override
    protected IPresenter bindPresenter() {
        return null;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_my_convert_order;
    }

    @Override
    protected void initView() {
        setTitleText("我的补贴");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        // The "补贴规则" label marks the rules entry point, and onViewClicked handles it by loading
        // the rules text.
        setNextText("补贴规则");
        setNextTextColor(getResources().getColor(R.color.C66_66_66));

    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_rl_next:
               //补贴规则
                doAsyncSystemInfo();
                break;
        }
    }

    private void doAsyncSystemInfo() {
        Map<String, String> params = new HashMap<>();
        // The SUBSIDY key chooses which system configuration entries the request returns.
        params.put("systemKey", "SUBSIDY");
        LogUtils.i("提现说明 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.example/app/genericClass/getSustemInfo")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<SystemConfigBean> response) {
                            // A "200" reply opens the dialog, another code shows the server
                            // message as a toast, and a null entity does nothing.
                            if (response != null && "200".equals(response.getCode())) {
                                showDialog(response.getData());
                            } else if (response != null) {
                                ToastUtils.showToast(MySubsidyListActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog(final List<SystemConfigBean> data) {
        // The dialog is shown before its text is set; the setters below change views that are
        // already visible, so the new content still appears.
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(MySubsidyListActivity.this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }


        // Only the first config entry is used, for both the body text and the dialog title.
        String xx = data.get(0).getSystemValue();
        // The stored text holds a literal backslash followed by n, and this replace turns each
        // pair into a real line break, so "a\\nb" is displayed as two lines.
        withdrawDocDialog.getDesc().setText(xx.replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data.get(0).getSystemMsg());
        // With the close icon hidden, the "我知道了" button is the visible way to close the dialog.
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);

        // The listener is set again on every call and replaces the one set by the previous call on
        // the reused dialog.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives 0, the cash tab, and page 1 selects the cash-voucher tab.
        mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
    }

    @Override
    protected void initData() {

        mTitle.add("现金");
        mTitle.add("现金券");
        // The fragment index matches the title index, so fragment 0 lists cash and fragment 1
        // lists cash vouchers.
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(MySubListFrag.instant(i));
        }

        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment,null,true);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayoutUtils.setTabWidth(tabLayout, 100);
        // This uses the same "page" rule as onNewIntent, so a missing extra opens the cash tab.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rules dialog that is still open is dismissed along with the activity, and the
        // reference to it is dropped.
        dismissDialog();
    }

    private void dismissDialog() {
        if (withdrawDocDialog != null) {
            withdrawDocDialog.dismiss();
            withdrawDocDialog = null;
        }
    }
}
