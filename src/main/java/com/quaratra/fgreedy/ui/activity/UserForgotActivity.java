/*
 * Resets a forgotten password in two steps through one request method. The send button posts the
 * phone to SendMsg, and the confirm button posts the phone, code and new password to ModifyPass.
 * Whether code is null is the single switch that decides three things: the form contents, which
 * button resetButtons re-enables, and what a success does. A send starts the 60-second countdown;
 * a reset shows a notice and closes. The views and the click handler are declared through
 * ButterKnife annotations.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
 * 忘记密码: 手机号 + 验证码 + 新密码
 */
public class UserForgotActivity extends BaseAppCompatActivity {

    @BindView(R.id.user_forgot_tv_tel)
    TextView tvTel;
    @BindView(R.id.user_forgot_et_tel)
    EditText etTel;
    @BindView(R.id.user_forgot_tv_verify)
    TextView tvVerify;
    @BindView(R.id.user_forgot_et_verify)
    EditText etVerify;
    @BindView(R.id.user_forgot_tv_newpwd)
    TextView tvNewPwd;
    @BindView(R.id.user_forgot_et_newpwd)
    EditText etNewPwd;
    @BindView(R.id.user_forgot_tv_newconfirm)
    TextView tvNewConfirm;
    @BindView(R.id.user_forgot_et_newconfirm)
    EditText etNewConfirm;
    @BindView(R.id.user_forgot_btn_confirm)
    Button btnConfirm;
    @BindView(R.id.user_forgot_tv_send)
    TextView tvSend;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.title_layout)
    LinearLayout llTop;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Set only after a code send succeeds; onDestroy cancels it if it is still running.
     */
    private CountDownTimer mTimer;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_forgot;
    }

    @Override
    protected void initView() {
        setTitleText("忘记密码");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
    }

    /**
     * Both bound views share the phone checks. The confirm branch then requires a code, a trimmed
     * password of at least 6 characters, and a matching confirmation; for example, "abc12" is
     * rejected as 5 characters. The button is disabled and the request sent only after every check
     * passes.
     */
    @OnClick({R.id.user_forgot_btn_confirm, R.id.user_forgot_tv_send})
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
            case R.id.user_forgot_tv_send://发送验证码
                tvSend.setEnabled(false);
                doAsyncPost(URLBuilder.SendMsg, tel, null, null);
                break;
            case R.id.user_forgot_btn_confirm:
                String code = etVerify.getText().toString().trim();
                String pwd = etNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(this, "请输入您的密码");
                    return;
                }
                if (pwd.length() < 6) {
                    ToastUtils.showToast(this, "密码不小于6位");
                    return;
                }
                if (TextUtils.isEmpty(etNewConfirm.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请再次输入密码");
                    return;
                }
                if (!pwd.equals(etNewConfirm.getText().toString().trim())) {
                    ToastUtils.showToast(this, "两次输入密码不一样");
                    return;
                }
                btnConfirm.setClickable(false);
                doAsyncPost(URLBuilder.ModifyPass, tel, code, pwd);
                break;
        }
    }

    /**
     * code为空: 发送验证码; 否则: 重置密码
     */
    private void doAsyncPost(String path, String tel, final String code, String pwd) {
        // When code is null only userPhone is sent; otherwise code and userPass are added. The
        // send path therefore passes null for both code and pwd.
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", tel);
        if (code != null) {
            map.put("code", code);
            map.put("userPass", pwd);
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
                            // code is final, so these callbacks can tell which request they belong
                            // to and re-enable only the button that started it.
                            resetButtons(code);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(UserForgotActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (isFinishing()) {
                                return;
                            }
                            // A non-success code re-enables the triggering button and shows the
                            // server message. On success, a send starts the countdown, which keeps
                            // tvSend disabled, while a reset closes the screen.
                            if (!response.getCode().equals(NormalEntity.SUCCESS_CODE)) {
                                resetButtons(code);
                                ToastUtils.showToast(UserForgotActivity.this, response.getMsg());
                            } else if (code == null) {
                                ToastUtils.showToast(UserForgotActivity.this, "验证码已发送");
                                startCountDown();
                            } else {
                                ToastUtils.showToast(UserForgotActivity.this, "密码已重置，请重新登录");
                                finish();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors how each button was disabled: tvSend through setEnabled for sends, btnConfirm
     * through setClickable for resets.
     */
    private void resetButtons(String code) {
        if (code == null) {
            tvSend.setEnabled(true);
        } else {
            btnConfirm.setClickable(true);
        }
    }

    /**
     * Each tick shows whole seconds left, e.g. 30500 ms gives "30s"; onFinish restores the label
     * and re-enables tvSend.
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
     * Cancelling first keeps pending ticks from updating tvSend after destruction.
     */
    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
