/*
 * Shows a user's cash vouchers in a single-tab pager and, when the title bar's right-hand text is
 * tapped, fetches the voucher usage rules from the server and shows them in a dialog. The intent
 * supplies the title text and an int "page", which defaults to 0. That page value is read in
 * initView, then handed to the tab's fragment and used as the pager's starting item in initData,
 * so initView must run before initData. The rules request is sent encrypted, and its parsed reply
 * drives the dialog.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.SystemConfigBean;
import com.quaratra.fgreedy.ui.adapter.MineOrderTabAdapter;
import com.quaratra.fgreedy.ui.fragment.MineTicketFrag;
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

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class MineCashVoucherListActivity extends BaseAppCompatActivity {
    /**
     * Tab titles and fragments are matched by index when handed to the adapter, so both lists must
     * grow together.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;

    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.title_tv_next)
    TextView tvNext;
    private int page;
    private static String TAG = MineCashVoucherListActivity.class.getSimpleName();

    @Override
    protected void initView() {

        setTitleText(getIntent().getStringExtra("title"));
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        tvNext.setText("使用规则");
        tvNext.setTextColor(getResources().getColor(R.color.C66_66_66));
        setTablayoutColor(getResources().getColor(R.color.white));
        // Read here and reused in initData, so the fragment and the pager both see the same value.
        page = getIntent().getIntExtra("page", 0);
        Log.i(TAG, "initView: " + page);

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_cash_voucher;
    }

    @Override
    protected void initData() {


        // Only one tab is added, so the pager has a single page.
        mTitle.add("已使用");

        mFragment.add(MineTicketFrag.instant(page));


        // The title and fragment lists go to the adapter in the same order they were filled.
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, null, false);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);

        tabLayout.setTabsFromPagerAdapter(adapter);
        // The tab width is set after the tabs are created from the adapter, so it applies to the
        // tab that now exists.
        tabLayoutUtils.setTabWidth(tabLayout, 100);

        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));

    }

    @OnClick({R.id.title_tv_next})
    public void onViewClicked() {
        doAsyncSustemInfo();
    }

    /**
     * 获取现金使用规则
     */
    private void doAsyncSustemInfo() {
        // The only parameter is the system key naming the config entry for the voucher rules;
        // URLBuilder formats the map into the request payload.
        Map<String, String> map = new HashMap<>();
        map.put("systemKey", "COUPON_EXPLANIN");
        LogUtils.i("获取现金券使用规则 传输的值" + URLBuilder.format(map));
        try {
            // A new symmetric key is made for each request: the payload is AES-encrypted with it
            // as "data", and the key itself is RSA-encrypted as "key". Tagging with this activity
            // lets the request be looked up or cancelled by that tag.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://app-server.example/app/genericClass/getSustemInfo")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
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
                            // The body is read once as a trimmed string and then parsed by Gson
                            // into a list entity of config beans.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<SystemConfigBean> response) {
                            // The status code is compared as the string "200"; a null entity or
                            // any other code shows the network-error toast instead of the dialog.
                            if (response != null && "200".equals(response.getCode())) {
                                showDialog(response.getData());
                            } else {
                                ToastUtils.showToast(MineCashVoucherListActivity.this, "网络故障,请稍后再试 ");
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while building or encrypting the request are only printed, so no request is
            // sent and the user sees nothing.
            e.printStackTrace();
        }
    }

    //提现文档弹窗
    WithdrawDocDialog withdrawDocDialog;

    /**
     * Expects at least one config entry, because only element 0 is read; an empty list makes
     * get(0) throw.
     */
    private void showDialog(List<SystemConfigBean> data) {
        // The dialog is created once and reused on later taps; its texts and listener are set
        // again on every call.
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);

        }
        if (!withdrawDocDialog.isShowing())
            withdrawDocDialog.show();
        // Turns the two-character sequence backslash-n in the stored text into real line breaks,
        // so "a\nb" as sent shows on two lines.
        withdrawDocDialog.getDesc().setText(data.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data.get(0).getSystemMsg());
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses the dialog, so the cached instance can be shown again.
                withdrawDocDialog.dismiss();
            }
        });
    }
}
