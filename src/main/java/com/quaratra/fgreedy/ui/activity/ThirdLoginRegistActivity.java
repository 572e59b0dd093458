/*
 * Binds a phone number to a social-login identity passed in by Intent extras: the user requests an
 * SMS code, then submits the phone and code to register. onClick validates the phone for both
 * buttons before dispatching. Each button is disabled while its request is in flight and
 * re-enabled on error or failure. A successful code send starts a 60-second countdown on the send
 * button. A successful registration stores the returned user id, finishes any LoginActivity on the
 * application's activity stack, and closes this screen.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.UserIdBean;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 第三方(微信/QQ)登录后绑定手机号
 */
public class ThirdLoginRegistActivity extends BaseAppCompatActivity implements View.OnClickListener {

    EditText etTel;
    EditText etCode;
    TextView tvSend;
    /**
     * Disabled with setClickable, unlike tvSend, which uses setEnabled; the callbacks undo each
     * one the same way.
     */
    TextView btnConfirm;

    /**
     * Copied from Intent extras in initData, so any of them may be null. name and icon are sent
     * only when non-null, and gender only when it is "m" or "f".
     */
    private String openId, platform, name, icon, gender;
    /**
     * Stays null until the first successful code send; it is held so onDestroy can cancel a
     * countdown that is still running.
     */
    private CountDownTimer mTimer;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_third_login_regist;
    }

    @Override
    protected void initView() {
        setTitleText("绑定手机号");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        etTel = (EditText) findViewById(R.id.third_regist_et_tel);
        etCode = (EditText) findViewById(R.id.third_regist_et_code);
        tvSend = (TextView) findViewById(R.id.third_regist_tv_send);
        btnConfirm = (TextView) findViewById(R.id.third_regist_btn);
        tvSend.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        openId = getIntent().getStringExtra("openId");
        platform = getIntent().getStringExtra("platform");
        name = getIntent().getStringExtra("name");
        icon = getIntent().getStringExtra("icon");
        gender = getIntent().getStringExtra("gender");
    }

    /**
     * The phone checks run before the switch, so both buttons need a non-empty, valid number; only
     * the confirm button also needs a code. Disabling the pressed button before the request stops
     * a second tap from sending a duplicate.
     */
    @Override
    public void onClick(View v) {
        String tel = etTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(this, "请输入您的手机号");
            return;
        }
        if (!MatchUtils.isValidPhoneNumber(tel)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        switch (v.getId()) {
            case R.id.third_regist_tv_send:
                tvSend.setEnabled(false);
                doAsyncSendMS(tel);
                break;
            case R.id.third_regist_btn:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                btnConfirm.setClickable(false);
                doAsyncRegister(tel, code);
                break;
        }
    }

    /**
     * Posts userPhone to SendMsg. After a success tvSend stays disabled, because only the
     * countdown's onFinish re-enables it; after a failure or network error it is re-enabled at
     * once.
     */
    private void doAsyncSendMS(String tel) {
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", tel);
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.SendMsg)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            tvSend.setEnabled(true);
                            // A cancelled call still re-enables the button but shows no network
                            // toast.
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(ThirdLoginRegistActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (isFinishing()) {
                                return;
                            }
                            if (response.getCode().equals(NormalEntity.SUCCESS_CODE)) {
                                ToastUtils.showToast(ThirdLoginRegistActivity.this, "验证码已发送");
                                startCountDown();
                            } else {
                                tvSend.setEnabled(true);
                                ToastUtils.showToast(ThirdLoginRegistActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定手机号并注册
     */
    private void doAsyncRegister(String tel, String code) {
        // openId goes under userQq only when platform is exactly "QQ"; for any other value,
        // including null, it goes under userWechat.
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", tel);
        map.put("code", code);
        if ("QQ".equals(platform)) {
            map.put("userQq", openId);
        } else {
            map.put("userWechat", openId);
        }
        if (name != null) map.put("userNickname", name);
        if (icon != null) map.put("userHeadimg", icon);
        // "m" maps to "1" and "f" to "2"; any other value, or none, leaves userSex out of the
        // form.
        if ("m".equals(gender)) {
            map.put("userSex", "1");
        } else if ("f".equals(gender)) {
            map.put("userSex", "2");
        }
        // The stored IPQR value is sent as invitationUserId only when non-null and non-empty. On
        // success it is saved as null, so a later registration does not send it again.
        if (mUtils.getIPQR() != null && !mUtils.getIPQR().equals("")) {
            map.put("invitationUserId", mUtils.getIPQR());
        }
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.Regist)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserIdBean>>() {
                        @Override
                        public BaseEntity<UserIdBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<UserIdBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            btnConfirm.setClickable(true);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(ThirdLoginRegistActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(BaseEntity<UserIdBean> response) {
                            if (isFinishing()) {
                                return;
                            }
                            // Re-enabled before the code is checked, so a rejected registration
                            // can be retried. A success code with null data counts as a failure
                            // and shows the server message.
                            btnConfirm.setClickable(true);
                            if (response.getCode().equals(BaseEntity.SUCCESS_CODE) && response.getData() != null) {
                                mUtils.saveIPQR(null);
                                mUtils.saveUid(response.getData().getUserId());
                                ToastUtils.showToast(ThirdLoginRegistActivity.this, "绑定成功");
                                // Walks the application's activity stack and finishes every
                                // LoginActivity in it, then this screen, so neither remains after
                                // binding.
                                for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                                    if (MyApplication.atyStack.get(i) instanceof LoginActivity) {
                                        MyApplication.atyStack.get(i).finish();
                                    }
                                }
                                finish();
                            } else {
                                ToastUtils.showToast(ThirdLoginRegistActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down 60 s in 1 s steps. Integer division shows whole seconds left, e.g. 59800 ms
     * gives "59s". tvSend stays disabled throughout, and onFinish restores its label and enabled
     * state.
     */
    private void startCountDown() {
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvSend.setEnabled(true);
                tvSend.setText("发送验证码");
            }
        }.start();
    }

    /**
     * Cancelling stops any pending ticks from touching tvSend after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
