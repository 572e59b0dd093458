/*
 * Changes the bound phone number in two steps that share one request method. The send-code click
 * checks the number and calls doAsyncPost without a code; the submit click checks the number and
 * code and calls it with one. The send-code path also drives the send button: it stays disabled
 * from the click through a 60-second countdown, and is enabled again on failure or when the
 * countdown ends. onDestroy cancels a running countdown.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 更换绑定手机号
 */
public class MinePersonalTelActivity extends BaseAppCompatActivity {

    @BindView(R.id.mine_personal_tel_ettel)
    EditText etTel;
    @BindView(R.id.mine_personal_tel_etverify)
    EditText etVerify;
    @BindView(R.id.mine_personal_tel_verify)
    TextView tvSend;

    /**
     * Non-null only while a countdown runs; onFinish clears it, so onDestroy cancels only a live
     * timer.
     */
    private CountDownTimer mTimer;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_personal_tel;
    }

    @Override
    protected void initView() {
        setTitleText("更换手机号");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.mine_personal_tel_verify, R.id.mine_personal_tel_btn})
    public void onClick(View v) {
        // Both buttons start from the same trimmed number field.
        String tel = etTel.getText().toString().trim();
        switch (v.getId()) {
            case R.id.mine_personal_tel_verify://发送验证码
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                    return;
                }
                if (!MatchUtils.isValidPhoneNumber(tel)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                // Disabled before the request so repeated taps cannot send several codes; after a
                // successful send it stays disabled until the countdown finishes.
                tvSend.setEnabled(false);
                doAsyncPost(URLBuilder.SendMsg, tel, null);
                break;
            case R.id.mine_personal_tel_btn:
                String code = etVerify.getText().toString().trim();
                // Submit checks the number again on its own, not relying on the send step.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                    return;
                }
                if (!MatchUtils.isValidPhoneNumber(tel)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                doAsyncPost(URLBuilder.EDITUSERS, tel, code);
                break;
        }
    }

    /**
     * code为空: 发送验证码; 否则: 保存新手机号
     */
    private void doAsyncPost(final String path, String tel, final String code) {
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", tel);
        // The user id and code are added only for the save call, so the send-code request carries
        // just the phone number.
        if (code != null) {
            map.put("userId", mUtils.getUid());
            map.put("code", code);
        }
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + path)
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
                            // code also serves as the mode flag in the callbacks; only the send
                            // path disables the button, so only that path enables it again.
                            if (code == null) {
                                tvSend.setEnabled(true);
                            }
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(MinePersonalTelActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (isFinishing()) {
                                return;
                            }
                            // Three outcomes: a server rejection (the send button comes back in
                            // send mode and the message shows), a successful send (the countdown
                            // starts and the button stays disabled), or a successful save (the
                            // screen closes).
                            if (!response.getCode().equals(NormalEntity.SUCCESS_CODE)) {
                                if (code == null) {
                                    tvSend.setEnabled(true);
                                }
                                ToastUtils.showToast(MinePersonalTelActivity.this, response.getMsg());
                            } else if (code == null) {
                                ToastUtils.showToast(MinePersonalTelActivity.this, "验证码已发送");
                                startCountDown();
                            } else {
                                ToastUtils.showToast(MinePersonalTelActivity.this, "手机号已修改");
                                finish();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startCountDown() {
        // 60000 ms in all, in 1000 ms steps; e.g. with 42500 ms left, the integer division shows
        // "42s".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Cleared so a later onDestroy finds no timer to cancel.
                mTimer = null;
                tvSend.setEnabled(true);
                tvSend.setText("发送验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to the views of a destroyed
        // activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
