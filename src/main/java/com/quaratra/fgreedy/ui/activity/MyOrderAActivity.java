/*
 * Shows the current user's order-status counts and opens the matching order screen when a row is
 * tapped. Each time the screen resumes, doAsyncGetMyInfo posts the user id, encrypted with a fresh
 * AES request key that is itself sent RSA-encrypted. When the reply has code "200", the payload
 * goes to setUserData, which fills eight text fields. onViewClicked maps each row id to a target
 * screen and its extras: a page index from 1 to 6 plus a title for MineOrderActivity, goodsType
 * "1" or "3" plus a title for MyConvertOrderActivity, and goodsType "5" for
 * PeriheryGoodOrderListActivity.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的订单
 */
public class MyOrderAActivity extends BaseAppCompatActivity {

    TextView tvTitle12;

    TextView tvTitle22;

    TextView tvTitle32;

    TextView tvTitle42;

    TextView tvTitle52;
    TextView tvTitle62;

    TextView tvTitle72;

    TextView tvTitle82;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_order_;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitleText("我的订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the counts whenever the user comes back
        // from a screen opened by onViewClicked.
        doAsyncGetMyInfo();
    }

    private void doAsyncGetMyInfo() {
        // The user id is the only parameter; URLBuilder.format turns the map into the string that
        // is logged and then encrypted.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            // Both request params come from this one key: "data" carries the parameters
            // AES-encrypted with it, and "key" carries the key RSA-encrypted, so a new key is made
            // for every call.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            // The body can be read only once, so it is logged and parsed from this
                            // single string; the entity returned here is what onResponse receives.
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            // The code is compared as the string "200"; a null entity or any other
                            // code leaves the fields as they were, with no message to the user.
                            if (response != null && "200".equals(response.getCode())) {
                                setUserData(response.getData());
                            }
                        }
                    });
        } catch (Exception e) {
            // If key generation or encryption throws, no request is sent and the counts keep their
            // previous values.
            e.printStackTrace();
        }
    }

    /**
     * The first five fields take statea through statee in order, and the last three take
     * exOrderCount, sfOrderCount and asOrderCount.
     */
    public void setUserData(MineData data) {

        tvTitle12.setText(data.statea);
        tvTitle22.setText(data.stateb);
        tvTitle32.setText(data.statec);
        tvTitle42.setText(data.stated);
        tvTitle52.setText(data.statee);
        tvTitle62.setText(data.exOrderCount);

        tvTitle72.setText(data.sfOrderCount);

        tvTitle82.setText(data.asOrderCount);
    }

    public void onViewClicked(View view) {
        // Every case assigns a new Intent and breaks, and the single startActivity call after the
        // switch launches it.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_order_all_1://待付款
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                // Page numbers follow the row order, so rl_order_all_3 opens page 3 with the title
                // 待核销, and the refund row uses page 6.
                intent.putExtra("page", 1);

                intent.putExtra("title", "待付款");
                break;
            case R.id.rl_order_all_2://待预约
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 2);
                intent.putExtra("title", "待预约");
                break;
            case R.id.rl_order_all_3://待核销
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 3);
                intent.putExtra("title", "待核销");
                break;
            case R.id.rl_order_all_4://待评价
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 4);
                intent.putExtra("title", "待评价");
                break;
            case R.id.rl_order_all_5://已完成
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 5);
                intent.putExtra("title", "已完成");
                break;
            case R.id.rl_order_all_refund://退款
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 6);
                intent.putExtra("title", "退款");
                break;
            // The braces only scope the case body; the break that ends the case sits after the
            // block.
            case R.id.rl_order_all_6: {
                //我的补贴
                intent = new Intent(MyOrderAActivity.this, MyConvertOrderActivity.class);
                intent.putExtra("goodsType", "1");
                intent.putExtra("title", "我的补贴");
            }

            break;
            case R.id.rl_order_all_7: {
                //订单列表
                intent = new Intent(MyOrderAActivity.this, MyConvertOrderActivity.class);
                intent.putExtra("goodsType", "3");
                intent.putExtra("title", "订单列表");
            }
            break;
            case R.id.rl_order_all_8: {
                // Unlike the two MyConvertOrderActivity cases, this one passes only goodsType and
                // no title.
                intent = new Intent(MyOrderAActivity.this, PeriheryGoodOrderListActivity.class);
                intent.putExtra("goodsType", "5");
            }

            break;
        }
        startActivity(intent);
    }

    public void onClicked(View view) {
    }
}
