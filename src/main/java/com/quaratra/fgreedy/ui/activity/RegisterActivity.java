/*
 * Runs the phone-number registration screen: it checks the form, requests an SMS code, posts the
 * encrypted sign-up data, then stores the new user id and opens MainActivity. A click on the
 * send-code view makes inValidate check the number and doAsyncSendMS send the request; its
 * onBefore turns on the one-second countdown that SMSThread and mHandler run together. A click on
 * the register button runs the form checks, then doAsyncRegister, and on success saveInfo. The
 * flags isSend, isNetError and countTime are shared by the callbacks, the background thread and
 * the handler; onDestroy interrupts the thread.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.UserIdBean;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.SecondClickUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RegisterActivity extends BaseAppCompatActivity {

    private static final String TAG = "RegisterActivity";

    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_input_code)
    EditText inputCode;
    @BindView(R.id.tv_send_code)
    TextView sendCode;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;
    @BindView(R.id.btn_register)
    TextView registerBtn;
    @BindView(R.id.ll_againment)
    LinearLayout againLl;
    private CustomProgressDialog mDialog;
    /**
     * Set in initData from the "resultString" extra; doAsyncRegister reads it to add a managerId
     * or invitationUserId field.
     */
    private String resultString;//二维码跳转过来的参数

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // The thread is only created here; doAsyncSendMS starts it. A new thread is never
        // interrupted, so this always clears isSend.
        mThread = new SMSThread();
        if (!mThread.isInterrupted()) {
            isSend = false;
        }
    }

    @Override
    protected void initData() {
        // May be null when the activity was opened without this extra; doAsyncRegister checks for
        // null before using it.
        resultString = getIntent().getStringExtra("resultString");
        Log.i(TAG, "resultString====: " + resultString+" =========== "+mUtils.getIPQR());
    }

    /**
     * isSend is true while a countdown runs: SMSThread posts ticks only then, and inValidate
     * refuses a new request. isNetError tells the handler to stop the countdown and restore the
     * button text.
     */
    boolean isSend = false;
    boolean isNetError = false;
    /**
     * What code of the ticks SMSThread posts to mHandler, which ignores any message with another
     * code.
     */
    final int TAG_SMS = 0x11;
    /**
     * Seconds left on the send-code countdown; doAsyncSendMS resets it to 60 before each request.
     */
    private int countTime = 60;
    private Handler mHandler;


    {
        // Built in an instance initializer, so the no-argument Handler binds to the looper of the
        // thread that creates the activity, and every view update below runs there. Each tick
        // shows the current value, then decrements it: the first tick shows "60s", the sixtieth
        // shows "1s" and leaves 0, and the sixty-first clears isSend and re-enables the view, so
        // the countdown lasts about 61 seconds.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == TAG_SMS) {
                    if (isNetError) {
                        isSend = false;
                        sendCode.setText("发送验证码");
                    } else {
                        if (countTime == 60) {
                            sendCode.setText(String.valueOf(countTime) + "s");
                            countTime--;
                        } else if (countTime < 60 & countTime > 0) {
                            sendCode.setText(String.valueOf(countTime) + "s");
                            countTime--;
                        } else if (countTime == 0) {
                            isSend = false;
                            sendCode.setEnabled(true);
                            sendCode.setText("发送验证码");
                        }
                    }
                }
            }
        };
    }

    /**
     * 获取验证码线程
     */
    private SMSThread mThread;

    /**
     * Posts one TAG_SMS message to mHandler per second, but only while isSend is true; it changes
     * no views itself.
     */
    private class SMSThread extends Thread {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        // An interrupt during the sleep, as sent by onDestroy, ends the thread
                        // through the return below. An interrupt outside the sleep ends it through
                        // the loop condition.
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();
                }
            }
        }
    }

    @OnClick({R.id.tv_send_code, R.id.title_ll_back, R.id.tv_policy, R.id.btn_register, R.id.ll_againment, R.id.tv_poli})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_ll_back:
                onBackPressed();
                break;
            case R.id.tv_send_code://发送验证码
                // Each check stops at the first failure with a toast. No request is sent until the
                // number is non-empty.
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                    return;
                }
                inValidate(account.getText().toString());
                break;
            case R.id.tv_poli:
                // Both links open the shared web view with a different page path; the other
                // arguments are passed through unchanged.
                IntentUtils.IntentToCommonWebView(this, true, false, 2, true,"/yszc.html");
                break;
            case R.id.tv_policy://协议
                IntentUtils.IntentToCommonWebView(this, true, false, 2, true,"/agreement.html");
                break;
            case R.id.btn_register:
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(inputCode.getText()) || inputCode.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText()) || etPwd.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的密码");
                    return;
                }
                // The length is checked before trimming, but the password is trimmed when it is
                // sent. So a six-character entry with trailing spaces passes here and is sent
                // shorter.
                if(etPwd.getText().toString().length()<6){
                    ToastUtils.showToast(this, "密码不小于6位");
                    return;
                }
                if (TextUtils.isEmpty(etAgainPwd.getText()) || etAgainPwd.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请再次输入密码");
                    return;
                }
                if (!etPwd.getText().toString().equals(etAgainPwd.getText().toString())) {
                    ToastUtils.showToast(this, "两次输入密码不一样");
                    return;
                }
                // The checks run in order: phone, code, password, length, confirmation, match.
                // After they pass, a false result from isFastClick drops this click, so no second
                // request is sent.
                if (!SecondClickUtils.isFastClick())
                    return;
                doAsyncRegister(account.getText().toString(),
                        inputCode.getText().toString().trim(),
                        etPwd.getText().toString().trim());
                break;
        }


    }

    /**
     * 网络请求 注册
     */
    private void doAsyncRegister(String phone, String verifyCode, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", phone);
        map.put("code", verifyCode);
        map.put("userPass", pwd);
        // The QR text is split on "=" and the second piece is taken. For example
        // "managerIdQRCode=42" sends managerId "42". A text without "=" would make index 1 throw,
        // which the catch below only logs.
        if (resultString != null) {
            if (resultString.contains("managerIdQRCode")) {
                map.put("managerId", resultString.split("=")[1]);
            } else if (resultString.contains("invitationUserIdQRCode")) {
                map.put("invitationUserId", resultString.split("=")[1]);
            }
        }
        // A stored invitation value, when present, is written last, so it replaces any
        // invitationUserId taken from resultString.
        if (mUtils.getIPQR() != null && !mUtils.getIPQR().equals("")) {
            map.put("invitationUserId", mUtils.getIPQR());
        }

        Log.i(TAG, "注册" + "  ===== " + "doAsyncRegister: " + phone);

        try {
            // A new key is made for each request. The form body is AES-encrypted with it, and the
            // key itself is RSA-encrypted with the public key. Both go as the "data" and "key"
            // parameters, so the server can recover the key and then the data.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.example/app/user/saveUsers")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserIdBean>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The dialog is created lazily and reused until dismissDialog clears
                            // it. Showing it is skipped while the activity is finishing, to avoid
                            // showing a dialog on a closing window.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(RegisterActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else if (!isFinishing()) {
                                mDialog.show();
                            }
                        }

                        @Override
                        public BaseEntity<UserIdBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            // The TypeToken keeps the generic type, so Gson builds a BaseEntity
                            // holding a UserIdBean rather than raw maps.
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<UserIdBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            registerBtn.setClickable(true);
                            // A cancelled call fails without a toast; every other failure tells
                            // the user the network failed.
                            if (call.isCanceled()) {
                                call.cancel();// 取消这次请求
                            } else {
                                ToastUtils.showToast(RegisterActivity.this, "网络故障,请稍后再试");

                            }
                            LogUtils.i("我进入onError了" + e);
                        }

                        @Override
                        public void onResponse(BaseEntity<UserIdBean> response) {
                            LogUtils.i("我onResponse了");
                            // A response that arrives after the user left the screen is ignored,
                            // so no toast or navigation happens.
                            if (isFinishing()) {
                                return;
                            }
                            registerBtn.setClickable(true);
                            dismissDialog();
                            if (response.getCode().equals(response.SUCCESS_CODE)) {
                                // The stored invitation value is cleared only after a successful
                                // registration, so a failed attempt keeps it for the next try.
                                mUtils.saveIPQR(null);
                                ToastUtils.showToast(RegisterActivity.this, "注册成功");
                                saveInfo(response.getData());
                            } else {
                                ToastUtils.showToast(RegisterActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveInfo(UserIdBean data) {
        // The previous session is cleared first, then only a non-empty new user id is saved. The
        // next screen therefore never sees an old uid.
        mUtils.logOut();
        Log.i(TAG, "saveInfo: " + data.getUserId());
        if (!TextUtils.isEmpty(data.getUserId())) {
            mUtils.saveUid(data.getUserId());
        }
        // Navigation is delayed by 400 ms, which lets the success toast show before this screen
        // closes.
        registerBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                //  在这里跳转
                Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                startActivity(intent);
                if (MyApplication.atyStack != null) {
                    // Every LoginActivity still on the application's activity stack is finished,
                    // so Back from MainActivity cannot return to a login or register screen.
                    for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                        if (MyApplication.atyStack.get(i) instanceof LoginActivity) {
                            LogUtils.i("我进入到有UserLoginActivity了");
                            MyApplication.atyStack.get(i).finish();
                        }
                    }
                }
                finish();
            }
        }, 400);
    }

    private void inValidate(String text) {
        if (!MatchUtils.isValidPhoneNumber(text)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        // While a countdown is running a second request is ignored; the view is disabled only once
        // a request is about to go out.
        if (isSend) {
            return;
        }
        //先禁用按钮
        sendCode.setEnabled(false);
        doAsyncSendMS(text);
    }

    private void doAsyncSendMS(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", text);

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.example/app/genericClass/toTel")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            LogUtils.i("我onBefore了");
                            super.onBefore(request);
                            // The countdown starts when the request is sent, not when the server
                            // answers. The thread is started only the first time, because a Thread
                            // can be started once; later requests only set isSend again.
                            isSend = true;
                            isNetError = false;
                            countTime = 60;
                            if (!mThread.isAlive() && !mThread.isInterrupted()) {
                                mThread.start();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            // The reply is parsed as a plain NormalEntity; only its code and
                            // message are used below.
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();// 取消这次请求
                            } else {
                                ToastUtils.showToast(RegisterActivity.this, "网络故障,请稍后再试");

                            }
                            LogUtils.i("我进入onError了" + e);
                            // Clearing isSend stops further ticks. isNetError makes any tick still
                            // queued restore the label instead of counting.
                            isSend = false;
                            isNetError = true;
                            sendCode.setText("发送验证码");
                            sendCode.setEnabled(true);

                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            LogUtils.i("我onResponse了");
                            if (isFinishing()) {
                                return;
                            }
                            if (response.getCode().equals(response.SUCCESS_CODE)) {
                                ToastUtils.showToast(RegisterActivity.this, "验证码已发送");
                                isNetError = false;
                            } else {
                                ToastUtils.showToast(RegisterActivity.this, response.getMsg());
                                // A rejected request, such as a malformed number, stops the
                                // countdown the same way as a network error and re-enables the
                                // view. The label is then reset by the next tick, which sees
                                // isNetError.
                                isNetError = true;
                                isSend = false;
                                sendCode.setEnabled(true);

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (mThread != null) {
            // Interrupting ends SMSThread whether it is asleep or looping, so it does not keep
            // posting to a destroyed activity.
            mThread.interrupt();
        }
        super.onDestroy();
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the field makes the next onBefore create a new dialog instead of showing a
            // dismissed one.
            mDialog = null;
        }
    }
}
