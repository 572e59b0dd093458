/*
 * Signs a user in three ways: a phone number and password sent to a login endpoint, or a QQ or
 * WeChat authorization whose open id is sent to a check endpoint. Both network paths put their
 * parameters in a map, encrypt it with a fresh AES request key, and send that key RSA-encrypted
 * beside it. The JSON reply goes to a callback that stores the returned user id and closes the
 * screen 400 ms later. The third-party listeners write the profile fields (openId, name, icon,
 * gender) into instance fields, which doRequestOpenId reads when it forwards an unbound account to
 * ThirdLoginRegistActivity. onDestroy cancels every request tagged with this activity.
 */
package com.quaratra.fgreedy.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.UserIdBean;
import com.quaratra.fgreedy.entity.UserInfoEntity;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.utils.WordUtil;
import com.quaratra.fgreedy.view.DialogUtil;
import com.quaratra.fgreedy.wxapi.WXEntryActivity;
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

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseAppCompatActivity {


    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    private PlatformDb platDB;
    /**
     * Filled by the QQ or WeChat onComplete callback. doRequestOpenId sends openId to the server
     * and passes all four values to the binding screen.
     */
    private String openId;
    private String name;
    private String icon;
    private String gender;

    @BindView(R.id.btn_login)
    Button loginBtn;


    @BindView(R.id.tv_register)
    TextView registerTv;
    /**
     * Sent on authorization completion or cancel. mHandler's switch has no case for 17, so these
     * messages reach it without triggering any action.
     */
    final int TAG_SMS = 17;
    /**
     * Created lazily in inProgress and set back to null by disMissDialog, so the next progress
     * report builds a new instance.
     */
    private CustomProgressDialog mDialog;

    /**
     * Built in initData, so inValidate relies on initData having run. It is shown when a phone
     * login starts and dismissed on the response or error of either request.
     */
    private Dialog mLoading;


    private String jump;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; every request on this screen is made directly from the activity.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;

    }

    @Override
    protected void initView() {
        // Prefills the fields from the launching intent's "tel" and "pass" extras. A missing or
        // empty extra leaves that field as laid out.
        String tel = getIntent().getStringExtra("tel");
        String pass = getIntent().getStringExtra("pass");
        if (!TextUtils.isEmpty(tel)) {
            account.setText(tel);
        }
        if (!TextUtils.isEmpty(pass)) {
            etPwd.setText(pass);
        }


    }




    @Override
    protected void initData() {


        // The dialog's text comes from a string resource so it follows the app's locale.
        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));


    }

    /**
     * Codes handled by mHandler. A TAG_ERROR message carries the failure text in its Bundle under
     * "error".
     */
    final int NET_ERROR = 136;
    final int TAG_ERROR = 137;

    @SuppressLint("HandlerLeak")
    private  Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAG_ERROR:
                    Bundle data = msg.getData();
                    // An empty Bundle means no error text was attached, and then no toast is
                    // shown.
                    if (!data.isEmpty()) {
                        String msg_error = msg.getData().getString("error");

                        Log.i(TAG, "handleMessage:++++ " + msg_error);
                        // The toast shows fixed text; the error text itself only goes to the log.
                        ToastUtils.showToast(LoginActivity.this, "授权失败");
                    }
                    break;
                case NET_ERROR:
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请检查网络后再试");
                    break;
            }

        }
    };
    private boolean isScroll = false;
    private boolean canSee = true;



    /**
     * One handler serves all six clickable views; each one is told apart by its id.
     */
    @OnClick({R.id.title_ll_back, R.id.btn_login, R.id.iv_qq_login, R.id.iv_wechat_login, R.id.tv_forget_pwd, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_ll_back:
                onBackPressed();
                break;

            case R.id.btn_login:
                // The checks run in order: account not empty, password not empty, then password
                // length at least 6. Only after that does inValidate check the phone format. For
                // example, a five-character password stops here with the minimum-length toast.
                if (!TextUtils.isEmpty(account.getText()) && !account.getText().toString().equals("")) {
                    if (!TextUtils.isEmpty(etPwd.getText()) && !etPwd.getText().toString().equals("")) {
                        String s = etPwd.getText().toString();

                        if (s.length() < 6) {
                            ToastUtils.showToast(this, "密码不小于6位");
                        } else {

                            inValidate(account.getText().toString(), etPwd.getText().toString().trim());


                        }
                    } else
                        ToastUtils.showToast(this, "请输入您的密码");
                } else
                    ToastUtils.showToast(this, "请输入您的手机号");


                break;
            case R.id.iv_qq_login:
                qqlogin();
                break;
            case R.id.iv_wechat_login:
                wechatLogin();
                break;

            case R.id.tv_forget_pwd:
                //忘记密码
                startActivity(new Intent(this, UserForgotActivity.class));

                break;
            case R.id.tv_register:
                //去注册
                IntentUtils.IntentToRegister(this);
                break;
        }
    }


    /**
     * 验证手机号
     *
     * @param account
     * @param pwd
     */
    private void inValidate(String account, String pwd) {
        // A badly formed number only produces a toast. A valid one disables the login button so
        // repeated taps cannot send a second request; onResponse (on failure) or onError turns it
        // back on.
        if (!MatchUtils.isValidPhoneNumber(account)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
        } else {
            loginBtn.setEnabled(false);
            mLoading.show();
            doAsyncLogin(account, pwd);

        }
    }

    /**
     * 异步网络请求
     *
     * @param account
     * @param pwd
     */
    private void doAsyncLogin(String account, String pwd) {
        // Logs entry into the network step, before any parameters are built.
        LogUtils.i(" 我进入网络操作了");

        //准备post的内容
        Map<String, String> params = new HashMap<String, String>();
        // Keys the login endpoint reads; the map is flattened by URLBuilder.format before
        // encryption.
        params.put("userPhone", account);
        params.put("userPass", pwd);
        LogUtils.i("params的值" + params.keySet());
        try {
            // A new AES key is generated per request and used to encrypt the parameters. The key
            // itself travels encrypted with the RSA public key, so the server can recover it with
            // its private key.
            String requestKey = AESUtils.newRequestKey();
            // tag(this) is what lets onDestroy cancel this request through cancelTag.
            OkHttpUtils
                    .post()
                    .url("http://api.example/app/user/login")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserIdBean>>() {
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            // Reuses an existing dialog if one is open. The isFinishing guard
                            // avoids showing a dialog on an activity that is closing.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(LoginActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<UserIdBean> parseNetworkResponse(Response response) throws Exception {

                            // The body can be read only once, so it is kept as a trimmed string.
                            // An anonymous TypeToken subclass keeps the full
                            // BaseEntity<UserIdBean> type, which a plain class literal would lose
                            // to erasure.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncLogin --- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<UserIdBean>>() {

                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<UserIdBean> entity) {
                            LogUtils.i("我在response中" + entity.toString());
                            // When the activity is already closing, all UI updates are skipped.
                            if (isFinishing()) {
                                return;
                            }
                            disMissDialog();
                            // The code is compared as the string "200". On success the user id is
                            // stored and the screen finishes. Any other code shows the server's
                            // message and re-enables the button for another attempt.
                            if (entity.getCode().equals("200")) {
                                ToastUtils.showToast(LoginActivity.this, "登录成功");
                                saveInfo(entity.getData());
                            } else {
                                ToastUtils.showToast(LoginActivity.this, entity.getMsg());
                                loginBtn.setEnabled(true);
                            }
                            mLoading.dismiss();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Re-enabled first so the user can retry after any failure.
                            loginBtn.setEnabled(true);
                            // A cancelled call, such as one cancelled by onDestroy, gets no toast;
                            // other failures show a network-error message.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {

                                ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络故障" + e);

                            disMissDialog();
                            mLoading.dismiss();
                            // The parent callback runs last, after this screen's own cleanup.
                            super.onError(call, e);
                        }
                    });
        } catch (Exception e) {
            // Failures in key generation, encryption or request building are only logged; no
            // request is sent.
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: " + e.toString());
        }
    }

    private void saveInfo(UserIdBean entity) {
        // An empty user id is not stored, but the screen still finishes after the delay.
        if (!TextUtils.isEmpty(entity.getUserId())) {

            mUtils.saveUid(entity.getUserId());
        }
        // Posting through the button's view runs finish on the main thread 400 ms later, after the
        // success toast has appeared.
        loginBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();

            }
        }, 400);


    }

    /**
     * qq授权登录
     */
    private void qqlogin() {
        // QQ authorization path. It has the same shape as wechatLogin, except that the open id is
        // the platform user id.
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        plat.SSOSetting(false);
        //监听回调的信息，但是此回调是在子线程中，需要用handler
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                //发送消息，成功
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS;

                mHandler.sendMessage(msg);
                // The exported string is not used; the fields are read from the PlatformDb
                // directly below.
                platform.getDb().exportData();
                //获取pdb用于提取数据
                PlatformDb pDB = platform.getDb();

                //获取各项内容
                gender = pDB.getUserGender();
                icon = pDB.getUserIcon();
                String userId = pDB.getUserId();
                name = pDB.getUserName();
                // For QQ the open id is the same value as the platform user id read above.
                openId = platform.getDb().getUserId();


                LogUtils.i(platform.getDb().getUserId() + "userid........................");
                LogUtils.i("对象值" + pDB);
                LogUtils.i("gender" + gender + ".....icon" + icon + ".....id" + userId + ".....name" + name);
                LogUtils.i(".icon的值" + icon + "..........");


                //拿到openId后交给服务器判断是否已绑定
                if (openId != null) {
                    LogUtils.i("." + openId + "..........");
                    doRequestOpenId("QQ");
                }

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                LogUtils.i("我onError了" + throwable + " ++++  arg1 +++ " + action);
                throwable.printStackTrace();

                // The throwable's text is carried in the Bundle so mHandler can log it on the main
                // thread and show the failure toast.
                Bundle data = new Bundle();
                data.putString("error", throwable + "");
                Message message = mHandler.obtainMessage();
                message.setData(data);
                message.what = TAG_ERROR;
                mHandler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.i("我onCancell ");
                //发送消息，提示用户取消
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS;

                mHandler.sendMessage(msg);
            }
        });
        //已有授权时先移除，重新授权
        if (plat.isAuthValid()) {
            // Removing the stored account forces a fresh authorization, so onComplete always
            // receives the user who just signed in.
            plat.removeAccount(true);
        }
        //此处获取各项参数
        plat.showUser(null);
        LogUtils.i("userid........................" + plat.getDb().getUserId());
    }

    /**
     * 微信授权
     */
    private void wechatLogin() {

        // Without the WeChat client installed, the user sees a toast and no SDK call is made.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showToast(this, "您还未安装微信客户端");
            return;
        }

        // WeChat authorization path, mirroring qqlogin; its results arrive in the listener below.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.SSOSetting(false);
        //监听回调的信息，但是此回调是在子线程中，需要用handler
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                //发送消息，成功
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS;
                mHandler.sendMessage(msg);
                platform.getDb().exportData();
                //获取pdb用于提取数据
                PlatformDb pDB = platform.getDb();

                //获取各项内容
                gender = pDB.getUserGender();
                icon = pDB.getUserIcon();
                String userId = pDB.getUserId();
                name = pDB.getUserName();
                //微信使用unionid作为openId
                openId = res.get("unionid").toString();

                LogUtils.i("全部返回值" + res);

                Log.e(TAG, "openId." + openId + "..........");
                LogUtils.i("gender-----" + gender + ".....icon-----" + icon + ".....id-----" + userId + ".....name----" + name);
                LogUtils.i(".icon的值" + icon + "..........");


                LogUtils.i("weixin  UnionId>>>>> " + openId);
                //拿到openId后交给服务器判断是否已绑定
                if (openId != null) {
                    // "weChat" must match the string doRequestOpenId compares against to choose
                    // the userWechat key.
                    doRequestOpenId("weChat");
                }

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.i("我onError了" + throwable);
                throwable.printStackTrace();
                //提取错误信息
                Bundle data = new Bundle();
                data.putString("error", throwable + "");
                Message message = mHandler.obtainMessage();
                message.setData(data);
                message.what = TAG_SMS;
                mHandler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //发送消息，提示用户取消
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS;
                mHandler.sendMessage(msg);
            }
        });
        //已有授权时先移除，重新授权
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        //此处获取各项参数
        plat.showUser(null);

    }

    /**
     * 关闭之前打开的微信回调页面
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof WXEntryActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                Log.i(TAG, "finishAty: " + MyApplication.atyStack.size());

            }
        }
    }

    /**
     * 做网络请求，做登录
     */
    private void doRequestOpenId(final String platform) {

        //准备post的内容
        Map<String, String> params = new HashMap<String, String>();
        // The platform string selects the parameter name. Any other value would send an empty map.
        if (platform.equals("QQ")) {
            params.put("userQq", openId);
        } else if (platform.equals("weChat")) {
            params.put("userWechat", openId);
        }
        LogUtils.i("传输的值" + URLBuilder.format(params));

        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.example/app/user/checkLogin")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<UserInfoEntity>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            // Here the parent callback runs first. The login button is not touched
                            // because this path never disabled it.
                            super.onError(call, e);

                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络故障" + e);
                            mLoading.dismiss();
                        }

                        @Override
                        public UserInfoEntity parseNetworkResponse(Response response) throws Exception {

                            // The reply is parsed twice. First it is read as a NormalEntity to
                            // inspect code and data. A reply whose data is "" and whose code is
                            // not "200" becomes a UserInfoEntity carrying only code and msg. Every
                            // other reply is parsed again in full as UserInfoEntity.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            NormalEntity list = new Gson().fromJson(json, NormalEntity.class);

                            if (list.getData().equals("") && !list.getCode().equals("200")) {
                                return new UserInfoEntity(list.getCode(), list.getMsg());

                            } else {
                                UserInfoEntity entity = new Gson().fromJson(json, UserInfoEntity.class);
                                return entity;
                            }
                        }

                        @Override
                        public void onResponse(final UserInfoEntity entity) {
                            if (isFinishing()) {
                                return;
                            }


                            // A null entity is treated like a non-200 code and leads to the
                            // binding screen.
                            if (entity != null) {
                                // Code "200" means the open id is already bound. The user id is
                                // stored, and 400 ms later the screen finishes, first starting
                                // MainActivity if jump is set.
                                if (entity.getCode().equals("200")) {
                                    saveInfoThird(entity);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // When jump holds text, MainActivity is started before
                                            // this screen closes; otherwise the activity only
                                            // finishes.
                                            if (!TextUtils.isEmpty(jump)) {
                                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                                startActivity(intent);
                                            }
                                            finish();
                                        }
                                    }, 400);
                                } else {
                                    // Any other code means the account is unbound. After a toast,
                                    // ThirdLoginRegistActivity opens 400 ms later with the stored
                                    // profile, and this activity stays open beneath it.
                                    ToastUtils.showToast(LoginActivity.this, "请绑定手机号");
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(LoginActivity.this, ThirdLoginRegistActivity.class);
                                            // The fields are read when the runnable runs, so they
                                            // hold the values written by the latest onComplete.
                                            intent.putExtra("openId", openId);
                                            intent.putExtra("platform", platform);
                                            intent.putExtra("name", name);
                                            intent.putExtra("icon", icon);
                                            intent.putExtra("gender", gender);
                                            startActivity(intent);
                                        }
                                    }, 400);
                                }
                            } else {
                                // The null-reply case opens the same binding screen with the same
                                // extras as the non-200 branch.
                                ToastUtils.showToast(LoginActivity.this, "请绑定手机号");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        Intent intent = new Intent(LoginActivity.this, ThirdLoginRegistActivity.class);
                                        intent.putExtra("openId", openId);
                                        intent.putExtra("platform", platform);
                                        intent.putExtra("name", name);
                                        intent.putExtra("icon", icon);
                                        intent.putExtra("gender", gender);
                                        startActivity(intent);
                                    }
                                }, 400);
                            }
                        }


                    });

        } catch (Exception e) {
            // Encryption or request-building failures are only printed; no toast is shown and no
            // screen changes.
            e.printStackTrace();
        }

    }

    private void saveInfoThird(UserInfoEntity entity) {
        // Unlike saveInfo, this stores the id nested in the entity's data without an emptiness
        // check.
        mUtils.saveUid(entity.getData().getUserId());
    }


    /**
     * Setting the field to null after dismissing lets inProgress build a new dialog, and makes
     * repeated calls harmless.
     */
    private void disMissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //从请求队列来移除
        OkHttpUtils.getInstance().cancelTag(this);
        disMissDialog();
    }


}
