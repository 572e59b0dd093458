/*
 * Fills the wallet screen from two separate requests. initData loads the wallet explanation list
 * into the RecyclerView once. onResume refreshes the balance text every time the screen returns,
 * for example after coming back from the withdraw page. The three entry buttons only start other
 * activities and pass no extras. Both requests drop their results when the activity is finishing.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.entity.myWallEntity;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.TextViewListThreeAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的钱包: 余额, 提现/账单/提现记录入口, 钱包说明(/app/user/getUserWallet)
 */
public class myWalletsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Filled only from the user info reply in onResume, never from the wallet request.
     */
    TextView tvBalance;
    RecyclerView mRecyclerView;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_wallets;
    }

    @Override
    protected void initView() {
        setTitleText("我的钱包");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        tvBalance = (TextView) findViewById(R.id.wallets_tv_balance);
        mRecyclerView = (RecyclerView) findViewById(R.id.wallets_recycler);
        // Without a layout manager the RecyclerView lays out no items, so it is set here before
        // any adapter arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.wallets_tv_withdraw).setOnClickListener(this);
        findViewById(R.id.wallets_tv_bill).setOnClickListener(this);
        findViewById(R.id.wallets_tv_records).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        doAsyncGetWallet();
    }

    /**
     * Runs on every resume, so the balance is fetched again each time. The reply code is compared
     * with the int 200 here, not with the SUCCESS_CODE constant the wallet request uses. Null data
     * leaves the previous balance text in place.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (isFinishing() || code != 200) {
                    return;
                }
                BaseEntity<MineData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (entity.getData() != null) {
                    tvBalance.setText(entity.getData().getUser_cash());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallets_tv_withdraw:
                startActivity(new Intent(this, myWithdrawsActivity.class));
                break;
            case R.id.wallets_tv_bill:
                startActivity(new Intent(this, MyBillListActivity.class));
                break;
            case R.id.wallets_tv_records:
                startActivity(new Intent(this, LaunchCashListActivity.class));
                break;
        }
    }

    /**
     * Posts the stored uid as userId, encrypted with a fresh request key; an exception while
     * building the request is only printed. A success fills the list from moneyExplains. A failure
     * code shows the server message, and null data or a null list leaves the RecyclerView empty.
     */
    private void doAsyncGetWallet() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.GETUSERWALLET)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myWallEntity>>() {
                        @Override
                        public BaseEntity<myWallEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<myWallEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call ends silently; other errors show a generic network
                            // toast.
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(myWalletsActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(BaseEntity<myWallEntity> response) {
                            if (isFinishing()) {
                                return;
                            }
                            if (!BaseEntity.SUCCESS_CODE.equals(response.getCode())) {
                                ToastUtils.showToast(myWalletsActivity.this, response.getMsg());
                                return;
                            }
                            if (response.getData() != null && response.getData().getMoneyExplains() != null) {
                                mRecyclerView.setAdapter(new TextViewListThreeAdapter(myWalletsActivity.this,
                                        response.getData().getMoneyExplains()));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
