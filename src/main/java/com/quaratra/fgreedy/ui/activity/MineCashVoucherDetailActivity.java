/*
 * Loads the user's cash voucher summary from the server when the screen starts and fills amount,
 * frozen-amount and two explanation sections. The request sends the user id encrypted with AES
 * under a fresh random key, and that key is sent encrypted with an RSA public key. A response with
 * code 200 is stored in data and drawn by setData. The click handler reads data to decide whether
 * to open the voucher list tabs, so those taps do nothing until a successful response arrives.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.myCashVoucherEntity;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineCashVoucherDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_btn_to_convert)
    TextView tvBtnToConvert;
    @BindView(R.id.tv_coupon_pic)
    TextView tvCouponPic;
    @BindView(R.id.tv_freeze_pic)
    TextView tvFreezePic;
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.tv_expenses_total_revenue)
    TextView tvExpensesTotalRevenue;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.tv_content_2)
    TextView tvContent2;

    /**
     * Null until a response with code 200 arrives; the list-opening clicks check it first.
     */
    private myCashVoucherEntity data;

    /**
     * Alphabet of 62 letters and digits from which request keys are drawn.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Builds a 16-character key, each character picked uniformly from KEY_CHARS by SecureRandom. A
     * new key is made for every request.
     */
    private static String newRequestKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_voucher_detail;
    }

    @Override
    protected void initView() {
        hideTitle();
        titleTv.setText("我的现金券");
    }

    @Override
    protected void initData() {
        doAsyncCashCoupon();
    }

    private void doAsyncCashCoupon() {

        // userId is the only parameter; it is logged in plain form before encryption.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取现金券使用规则 传输的值" + URLBuilder.format(params));

        // Any exception while encrypting or building the request is caught and printed, so no
        // request is sent and the views keep their layout defaults.
        try {
            // The same key encrypts the payload and is itself sent RSA-encrypted, so both
            // parameters must come from this single value.
            String requestKey = newRequestKey();
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/user/getUserCashCoupon")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myCashVoucherEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<myCashVoucherEntity> parseNetworkResponse(Response response) throws Exception {
                            // The body is trimmed before parsing so surrounding whitespace does
                            // not reach Gson; the TypeToken keeps the generic payload type for
                            // deserialisation.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseEntity<myCashVoucherEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myCashVoucherEntity> response) {
                            // The code is compared as the string "200". A null response does
                            // nothing, and any other code shows the server message as a toast.
                            if (response != null && "200".equals(response.getCode())) {
                                // Stored before setData so the click handlers can use it even
                                // while the views are being filled.
                                data = response.getData();
                                setData(response.getData());
                            } else if (response != null) {
                                ToastUtils.showToast(MineCashVoucherDetailActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.title_ll_white_iv, R.id.rl_total_all, R.id.rl_expenses_all, R.id.tv_btn_to_convert, R.id.tv_buttom_1, R.id.tv_buttom_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ll_white_iv:
                onBackPressed();
                break;
            case R.id.tv_btn_to_convert:
                IntentUtils.IntentToConverList(this);
                break;
            case R.id.rl_total_all:
                // Text containing 万 is not a plain number, so it opens the list without
                // parseFloat. Other text must parse above zero, and non-numeric text throws
                // NumberFormatException.
                if (data != null && data.sumCouponAlreadyUsed != null) {
                    if (data.sumCouponAlreadyUsed.contains("万")) {
                        toCashVoucher(0, "我的现金券");
                    } else if (Float.parseFloat(data.sumCouponAlreadyUsed) > 0.0f) {
                        toCashVoucher(0, "我的现金券");
                    }
                }
                break;
            case R.id.rl_expenses_all:
                // Same rule for the consumption total, opening the list at page 1 instead of page
                // 0.
                if (data != null && data.sumCouponConsumption != null) {
                    if (data.sumCouponConsumption.contains("万")) {
                        toCashVoucher(1, "我的现金券");
                    } else if (Float.parseFloat(data.sumCouponConsumption) > 0.0f) {
                        toCashVoucher(1, "我的现金券");
                    }
                }
                break;
            case R.id.tv_buttom_1:
                // The page extra is passed as the string "0" here, unlike the int page extra sent
                // to the list screen; onBackPressed then closes this screen behind the new one.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("page", "0");
                startActivity(intent);
                onBackPressed();
                break;
            case R.id.tv_buttom_2:
                IntentUtils.IntentToCommonWebView(mContext, true, false, 3, true, "/app/user/getMyShare?userId=" + mUtils.getUid());
                break;
        }
    }

    private void toCashVoucher(int page, String title) {
        Intent intent = new Intent(this, MineCashVoucherListActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Expects ObtainSubsidies and Effect to be non-null and non-empty, since only their first
     * elements are read. Null amounts fall back to defaults instead of failing.
     */
    public void setData(myCashVoucherEntity data) {
        tvCouponPic.setText(data.userCoupon == null ? "0.00" : data.userCoupon);
        // The null fallback has a space before 0, while a present value is appended with no space.
        tvFreezePic.setText(data.userCouponFrozen == null ? "已冻结(券) 0" : "已冻结(券)" + data.userCouponFrozen);
        SpannableStringBuilder spannableStringNotUsed = new SpannableStringBuilder(data.sumCouponAlreadyUsed == null ? "" : data.sumCouponAlreadyUsed);
        // The length check is needed because on empty text the span start would be -1, which
        // setSpan rejects. For "12.50" (length 5), the span covers 4 to 5, the last character.
        if (spannableStringNotUsed.length() > 0) {
            spannableStringNotUsed.setSpan(new AbsoluteSizeSpan(10, true), spannableStringNotUsed.length() - 1, spannableStringNotUsed.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvTotalRevenue.setText(spannableStringNotUsed);
        SpannableStringBuilder spannableStringAlreadyUsed = new SpannableStringBuilder(data.sumCouponConsumption == null ? "" : data.sumCouponConsumption);
        if (spannableStringAlreadyUsed.length() > 0) {
            spannableStringAlreadyUsed.setSpan(new AbsoluteSizeSpan(10, true), spannableStringAlreadyUsed.length() - 1, spannableStringAlreadyUsed.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvExpensesTotalRevenue.setText(spannableStringAlreadyUsed);
        tvTitle2.setText(data.ObtainSubsidies.get(0).systemMsg == null ? "如何赚取更多补贴" : data.ObtainSubsidies.get(0).systemMsg);
        // Turns the two-character sequence backslash-n in server text into real line breaks.
        tvContent1.setText(data.ObtainSubsidies.get(0).systemValue == null ? "" : data.ObtainSubsidies.get(0).systemValue.replace("\\n", "\n"));
        tvTitle3.setText(data.Effect.get(0).systemMsg == null ? "补贴的作用" : data.Effect.get(0).systemMsg);
        tvContent2.setText(data.Effect.get(0).systemValue == null ? "补贴的作用" : data.Effect.get(0).systemValue.replace("\\n", "\n"));

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
