/*
 * Lets the user pick a cash amount and a payout account, then submits a withdrawal. At startup
 * initData loads the balance and the server-configured amount grid. Each onResume reloads the
 * balance and the account bound for the current bankType. Tapping either payout row switches
 * bankType between "1" and "3" and reloads the account. A submit needs a loaded account with a
 * non-empty accountId; it posts the chosen amount and then opens the success screen. Binding runs
 * either the Alipay SDK auth chain (auth string, authV2 on a worker thread, mHandler, two server
 * calls) or the bank-card screen.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.PayResult;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.UserAccountBean;
import com.quaratra.fgreedy.entity.withdrawEntity;
import com.quaratra.fgreedy.ui.adapter.mWithdrawPicAdapter;
import com.quaratra.fgreedy.utils.SpaceItemDecorations;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AppUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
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
import okhttp3.Request;
import okhttp3.Response;

public class myWithdrawsActivity extends BaseAppCompatActivity {

    @BindView(R.id.rv_my_withdraw_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_withdraw_pic_ss)
    TextView tvWithdrawPic_;
    @BindView(R.id.tv_withdraw_pic_all)
    TextView tvWithdrawPicAll;
    @BindView(R.id.tv_withdraw_accuount)
    TextView tvWithdrawAccuount;
    @BindView(R.id.tv_withdraw_accuount_change)
    TextView tvAccuountChange;
    @BindView(R.id.tv_withdraw_content)
    TextView tvWithDrawContent;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_choose_img1)
    ImageView ivChooseCorner1;
    @BindView(R.id.iv_choose_img2)
    ImageView ivChooseCorner2;
    /**
     * Selects the payout type: "1" is handled as the Alipay account and "3" as the bank card. It
     * is sent as bankType to getUserAccount and as cashType on withdrawal, and is forwarded to the
     * success screen. It starts at "1", so the first account fetch asks for the Alipay account.
     */
    String bankType = "1";
    /**
     * Latest user record from getUser, whose user_cash is what "withdraw all" submits. It stays
     * null until the first successful fetch, and while it is null "withdraw all" does nothing.
     */
    private MineData useInfoData;
    /**
     * Account for the current bankType, or null when the fetch fails or the account has no
     * userAccount. Both withdraw buttons check this before sending anything.
     */
    private UserAccountBean useraccountbean;
    private mWithdrawPicAdapter mWithdrawPicAdapter;
    /**
     * Amount string of the selected grid item. showListPic sets it to the first item and each tap
     * overwrites it; it is null until the configuration arrives.
     */
    private String choosePic;
    /**
     * One progress dialog shared by every request that overrides onBefore. dismissDialog nulls it,
     * so when two requests overlap, as on resume, the first to finish closes it for both.
     */
    CustomProgressDialog mDialog;
    private final String TAG = "提现界面";
    /**
     * Filled by mHandler from the Alipay result and read by doAsyncGetAliPayUser as the authCode
     * parameter.
     */
    String auth_code = null;
    /**
     * Backing list handed to the adapter in initData. showListPic and the tap listener change it
     * in place, so the adapter keeps seeing the same list object.
     */
    private List<withdrawEntity.CashAmountsBean> cashAmounts = new ArrayList<>();

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; all network calls are made directly in this class.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_withdraw;
    }

    @Override
    protected void initView() {
        setTitleText("我要提现");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    /**
     * 请求 系统配置数据
     */
    private void doAsyncSystemInfo() {
        try {
            // The configuration request sends no parameters, so unlike the other requests here it
            // has no encrypted data/key pair and shows no progress dialog.
            OkHttpUtils.post().url("http://api.example/app/user/getUserAccountSystemInfo")
                    .tag(this)
                    .build().execute(new Utils.MyResultCallback<BaseEntity<withdrawEntity>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<withdrawEntity> parseNetworkResponse(Response response) throws Exception {
                    // The body is read as a string and trimmed. Gson parses it with a TypeToken so
                    // the generic type BaseEntity<withdrawEntity> survives erasure; the result is
                    // what onResponse receives.
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncSustemInfo json的值" + json);
                    Gson gson = new Gson();
                    BaseEntity<withdrawEntity> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<withdrawEntity>>() {
                    }.getType());
                    return baseEntity;
                }

                @Override
                public void onResponse(BaseEntity<withdrawEntity> response) {
                    // Only code "200" counts as success; a null response or any other code is
                    // dropped here without a toast.
                    if (response != null && "200".equals(response.getCode())) {
                        showListPic(response.getData());
                    }
                }
            });
        } catch (Exception v) {
            v.printStackTrace();
        }
    }

    /**
     * 显示 数据配置
     */
    private void showListPic(withdrawEntity data) {
        // Expects getCashAmounts and getCashExplanins to have at least one element each, because
        // get(0) throws on an empty list. The first amount is preselected, so submitting without
        // tapping sends it; with amounts ["10","50"], choosePic becomes "10".
        data.getCashAmounts().get(0).setClicked(true);
        choosePic = data.getCashAmounts().get(0).getSystemValue();
        // The explanation arrives with a literal backslash followed by n. The replace turns that
        // two-character pair into a real newline, so "a\nb" as sent displays as two lines.
        tvWithDrawContent.setText(data.getCashExplanins().get(0).getSystemValue().replace("\\n", "\n"));
        // Clearing and refilling the same list, rather than assigning a new one, keeps the
        // adapter's reference valid before notifyDataSetChanged redraws the grid.
        cashAmounts.clear();
        cashAmounts.addAll(data.getCashAmounts());
        mWithdrawPicAdapter.notifyDataSetChanged();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the bank-card or success screens resumes this activity, so the balance
        // and the bound account are reloaded here for the current bankType.
        doAsyncGetMyInfo();
        doAsyncGetUserAccount();
    }

    @Override
    protected void initData() {

        // Both requests are fired before the adapter exists. showListPic needs
        // mWithdrawPicAdapter, which is assigned below in this same main-thread call before any
        // response callback can run.
        doAsyncGetMyInfo();
        doAsyncSystemInfo();

        // Two-column grid, with spacing from SpaceItemDecorations using the converted value of 50
        // and a span of 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new SpaceItemDecorations(AppUtils.px2dip(this, 50), 2));
        mWithdrawPicAdapter = new mWithdrawPicAdapter(this, cashAmounts);
        mRecyclerView.setAdapter(mWithdrawPicAdapter);

        mWithdrawPicAdapter.setOnItemLeftClckListener(new mWithdrawPicAdapter.OnItemLeftClckListener() {
            @Override
            public void onItemLeftClck(int position) {
                // Single selection: the tapped item becomes choosePic and is the only one flagged.
                // Tapping position 1 of three items leaves the flags as false, true, false.
                choosePic = cashAmounts.get(position).getSystemValue();
                for (int i = 0; i < cashAmounts.size(); i++) {
                    if (position == i) {
                        cashAmounts.get(i).setClicked(true);
                    } else {
                        cashAmounts.get(i).setClicked(false);
                    }
                }
                mWithdrawPicAdapter.notifyDataSetChanged();


            }
        });
    }

    /**
     * 获取个人信息 界面刷新
     * 主要是刷新 余额的显示
     */
    private void doAsyncGetMyInfo() {
        // The parameter map is formatted by URLBuilder and AES-encrypted with a key made fresh for
        // this request. That key is RSA-encrypted and sent beside the data as "key"; the other
        // encrypted requests here follow the same pattern.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                    dismissDialog();
                }

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // Reuses the dialog if another request already created it, and never shows it
                    // once the activity is finishing, because a dialog cannot attach to a closing
                    // window.
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(myWithdrawsActivity.this);
                        if (!myWithdrawsActivity.this.isFinishing()) {
                            mDialog.show();
                        }
                    } else {
                        if (!myWithdrawsActivity.this.isFinishing()) {
                            mDialog.show();
                        }
                    }
                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + json);
                    Gson gson = new Gson();
                    BaseEntity<MineData> userEntity = gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    return userEntity;
                }

                @Override
                public void onResponse(BaseEntity<MineData> response) {
                    // On success the record is stored for "withdraw all" and the balance texts are
                    // refreshed; otherwise the server message is toasted. The dialog is dismissed
                    // on both paths.
                    if (response != null && "200".equals(response.getCode())) {
                        useInfoData = response.getData();
                        setUserData(response.getData());
                    } else {
                        ToastUtils.showToast(myWithdrawsActivity.this, response.getMsg());
                    }
                    dismissDialog();
                }
            });
        } catch (Exception v) {
            v.printStackTrace();
        }
    }

    /**
     * Scratch value written by the masking loop in setWithdrawAccount; nothing else reads it.
     */
    String cardNum = null;

    /**
     * 获取提现账号
     */
    private void doAsyncGetUserAccount() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        // bankType is copied into the request when it is sent. onResponse passes the field as it
        // stands when the reply arrives.
        params.put("bankType", bankType);
        LogUtils.i(" 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/user/getUserAccount")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(myWithdrawsActivity.this);
                        if (!myWithdrawsActivity.this.isFinishing()) {
                            mDialog.show();
                        }
                    } else {
                        if (!myWithdrawsActivity.this.isFinishing()) {
                            mDialog.show();
                        }
                    }
                }

                @Override
                public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetUserAccount json的值" + json);
                    Gson gson = new Gson();
                    BaseEntity<UserAccountBean> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<UserAccountBean>>() {
                    }.getType());

                    return baseEntity;
                }

                @Override
                public void onResponse(BaseEntity<UserAccountBean> response) {
                    // A failed fetch nulls useraccountbean, so both withdraw buttons fall back to
                    // their "not bound" toasts.
                    if (response != null && "200".equals(response.getCode())) {
                        useraccountbean = response.getData();
                        setWithdrawAccount(bankType, response.getData());//对应支付方式
                    } else {
                        useraccountbean = null;
                        ToastUtils.showToast(myWithdrawsActivity.this, "网络故障,请稍后再试 ");
                    }
                    dismissDialog();
                }
            });
        } catch (Exception v) {
            v.printStackTrace();
        }
    }


    /**
     * 支付方式的显示
     */
    private void setWithdrawAccount(String bankType, UserAccountBean data) {
        // An account counts as bound only if userAccount is non-null and non-empty. Otherwise the
        // "none" text and the bind link are shown, and useraccountbean is nulled even though the
        // request itself succeeded.
        if (data.getUserAccount() != null && !data.getUserAccount().equals("")) {
            if (bankType.equals("1")) {
                tvWithdrawAccuount.setText("提现到支付宝账户：" + data.getUserName());

            } else if (bankType.equals("3")) {
                // Masking keeps the first and last space-separated groups and replaces each middle
                // group with "****", joined without spaces before formatBankNum. For example,
                // "6222 0000 1111 2345" becomes "6222********2345". A number with one group keeps
                // it whole, because index 0 is both first and last.
                String[] originBankNum = data.getUserAccount().split(" ");
                StringBuffer xinBankNum = new StringBuffer();
                for (int i = 0; i < originBankNum.length; i++) {
                    if (i == 0 || i == originBankNum.length - 1) {
                        cardNum = originBankNum[i];
                    } else {
                        cardNum = "****";
                    }
                    xinBankNum.append(cardNum);
                }
                tvWithdrawAccuount.setText("提现到银行卡：" + StringUtils.formatBankNum(xinBankNum.toString()));

            }
            tvAccuountChange.setText("切换账号 >");

        } else {
            if (bankType.equals("1")) {
                tvWithdrawAccuount.setText("暂无支付宝账号");
                tvAccuountChange.setText("去绑定 >");
                useraccountbean = null;

            } else if (bankType.equals("3")) {
                tvWithdrawAccuount.setText("暂无银行卡账号");
                useraccountbean = null;
                tvAccuountChange.setText("去绑定 >");
            }


        }

    }

    /**
     * tv_withdraw_pic_ss is both the balance label filled by setUserData and the "withdraw all"
     * trigger handled here.
     */
    @OnClick({R.id.rl_wechat, R.id.rl_alipay, R.id.btn_withdraw_pic, R.id.tv_withdraw_accuount_change, R.id.tv_withdraw_records, R.id.tv_withdraw_pic_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This row sets bankType "3", which the rest of the class treats as the bank card. It
            // swaps the highlighted background and corner icon from the other row, then reloads
            // the account for the new type.
            case R.id.rl_wechat:
                rlWechat.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                ivChooseCorner1.setVisibility(View.VISIBLE);
                ivChooseCorner2.setVisibility(View.GONE);
                rlAlipay.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                bankType = "3";
                doAsyncGetUserAccount();
                break;
            case R.id.rl_alipay:
                rlWechat.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                ivChooseCorner1.setVisibility(View.GONE);
                ivChooseCorner2.setVisibility(View.VISIBLE);
                rlAlipay.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                bankType = "1";
                doAsyncGetUserAccount();
                break;
            case R.id.btn_withdraw_pic://确定提现按钮
                // A withdrawal needs a loaded account with a non-empty accountId. Otherwise the
                // toast names what is missing for the current bankType, and nothing is sent.
                if (useraccountbean != null && useraccountbean.getAccountId() != null && !useraccountbean.getAccountId().equals("")) {
                    AsyncLaunchCash(choosePic);//网络交互


                } else {
                    if (bankType.equals("1")) {
                        ToastUtils.showToast(myWithdrawsActivity.this, "未授权支付宝");
                    } else if (bankType.equals("3")) {
                        ToastUtils.showToast(myWithdrawsActivity.this, "未绑定银行卡");
                    }
                }


                break;
            case R.id.tv_withdraw_pic_ss://全部提现
                if (useraccountbean != null && useraccountbean.getAccountId() != null && !useraccountbean.getAccountId().equals("")) {
                    // Submits the whole balance string from the last getUser reply. It does
                    // nothing if that reply has not arrived yet.
                    if (useInfoData != null) AsyncLaunchCash(useInfoData.getUser_cash());//网络交互
                } else {
                    if (bankType.equals("1")) {
                        ToastUtils.showToast(myWithdrawsActivity.this, "未授权支付宝");
                    } else if (bankType.equals("3")) {
                        ToastUtils.showToast(myWithdrawsActivity.this, "未绑定银行卡");
                    }
                }


                break;
            case R.id.tv_withdraw_accuount_change: //账号的切换
                // The change link rebinds by type: "1" starts the Alipay authorization chain and
                // "3" opens the bank-card screen.
                if (bankType.equals("1")) {
                    doAsyncGetgetAliStr();
                } else if (bankType.equals("3")) {
                    toAddBank();
                }
                break;
            case R.id.tv_withdraw_records:
                startActivity(new Intent(this, LaunchCashListActivity.class));
                break;

        }
    }

    /**
     * 提交提现网络交互
     */
    private void AsyncLaunchCash(final String pic) {

        // Callers have already checked useraccountbean, so getAccountId is read without a null
        // test. cashMoney is sent exactly as the amount string was received. pic is final because
        // the delayed runnable below reads it.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("accountId", useraccountbean.getAccountId());
        params.put("cashMoney", pic);
        params.put("cashType", bankType);
        LogUtils.i("发起提现 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.example/app/user/saveUsercash")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncLaunchCash -- json的值" + json);
                            Gson gson = new Gson();
                            NormalEntity baseEntity = gson.fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                            return baseEntity;
                        }

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(myWithdrawsActivity.this);
                                if (!myWithdrawsActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!myWithdrawsActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            dismissDialog();
                            if (response != null && "200".equals(response.getCode())) {
                                // After a 500 ms delay, this screen closes and the success screen
                                // starts with the amount, bankType and account bean. The Handler
                                // is created in this main-thread callback, so the runnable also
                                // runs on the main thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        myWithdrawsActivity.this.finish();
                                        Intent intent = new Intent(myWithdrawsActivity.this, mWithdrawSuccessActivity.class);
                                        intent.putExtra("cashMoney", pic);
                                        intent.putExtra("bankType", bankType);
                                        intent.putExtra("bean", useraccountbean);
                                        startActivity(intent);
                                    }
                                }, 500);
                            } else {
                                // Shows the server's message, or the generic network text when the
                                // reply could not be parsed.
                                ToastUtils.showToast(myWithdrawsActivity.this, response != null ? response.getMsg() : "网络故障,请稍后再试 ");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            dismissDialog();
                        }
                    });
        } catch (Exception v) {
            v.printStackTrace();
        }
    }

    /**
     * 关闭加载对话框
     */

    private void dismissDialog() {
        // Dismissing and nulling the dialog makes the next onBefore build a fresh one. A repeated
        // call does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * Asks the server for the Alipay auth string for this user and passes it to AuthTask. On
     * failure it only toasts, and it shows no progress dialog.
     */
    private void doAsyncGetgetAliStr() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取支付宝授权 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/user/getAliStr")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetgetAliStr json的值" + json);
                    Gson gson = new Gson();
                    BaseEntity<MineData> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    return baseEntity;
                }

                @Override
                public void onResponse(BaseEntity<MineData> response) {
                    if (response != null && "200".equals(response.getCode())) {
                        // The auth string comes from the aliStr field of the returned MineData.
                        AuthTask(response.getData().getAliStr());//支付宝授权
                    } else {
                        ToastUtils.showToast(myWithdrawsActivity.this, "网络故障,请稍后再试 ");
                    }
                }
            });
        } catch (Exception v) {
            v.printStackTrace();
        }
    }


    /**
     * Message code that links the worker thread's result to the matching case in mHandler.
     */
    private final int SDK_AUTH_FLAG = 1001;

    /**
     * The method shares its name with the SDK class. Inside run, new AuthTask refers to the class,
     * whose authV2 call blocks until the user returns from the authorization page. The result map
     * is handed to mHandler on the main thread.
     */
    private void AuthTask(final String authInfo) {
        /**
         * 业务说明：
         * 1.调用 Auth 方法后，SDK 会跳转到支付宝 App 里的授权页面，用户确认授权后，会跳回商户应用内。
         * 2.商户需要自行获取处理 Auth 方法的返回结果。
         * */
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(myWithdrawsActivity.this);
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created during field initialization on the main thread, so the no-argument Handler binds to
     * the main looper. The worker thread's result is therefore handled on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**
                 * 授权
                 * **/
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于授权结果，仅作为展示使用，商户需要以自己服务器端异步的授权查询结果为准。
                     */
                    // 判断resultStatus 为“9000”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        // 获取 auth_code 后，调用 alipay.system.oauth.token 接口获取支付宝授权令牌
                        // 真实 App 里请 auth_code 发送给商户后台，由商户后台调用
                        // alipay.system.oauth.token 接口获取支付宝授权令牌
                        Log.i(TAG, "授权成功: -------  获取授权回调之后的数据");
                        // The result is split on "&", and the first field containing "auth_code"
                        // is kept, then the text after its first "=". For
                        // "success=true&auth_code=abc&result_code=200", the field is
                        // "auth_code=abc" and auth_code becomes "abc".
                        String resultInfo = payResult.getResult();
                        // 从返回结果中取出 auth_code
                        String[] message = resultInfo.split("&");
                        for (int i = 0; i < message.length; i++) {
                            if (message[i].contains("auth_code")) {
                                auth_code = message[i];
                                break;
                            }

                        }
                        if (auth_code.contains("auth_code")) {
                            auth_code = auth_code.split("=")[1];
                        }
                        // The auth code is exchanged on the server for Alipay user data, and that
                        // data is then saved as the account.
                        doAsyncGetAliPayUser();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(myWithdrawsActivity.this, "授权失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 请求添加支付宝信息
     */
    private void doAsyncGetAliPayUser() {
        Map<String, Object> params = new HashMap<>();
        // Only the auth code is sent; this request carries no userId.
        params.put("authCode", auth_code);
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/user/getAliUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + json);
                    Gson gson = new Gson();
                    BaseEntity<MineData> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    return baseEntity;
                }

                @Override
                public void onResponse(BaseEntity<MineData> response) {
                    if (response != null && "200".equals(response.getCode())) {
                        Log.i(TAG, "onResponse: " + response.getData().getUser_nickname() + "--------" + response.getData().getUser_id());
                        // The nick_name value, not the user_nickname that is logged, becomes the
                        // saved userName, and user_id becomes userAccount.
                        AsyncSaveAliPayInfo(response.getData().getNick_name(), response.getData().getUser_id());//网络交互

                    } else {
                        ToastUtils.showToast(myWithdrawsActivity.this, response.getMsg());
                    }
                }
            });
        } catch (Exception v) {
            v.printStackTrace();
        }
    }


    /**
     * 支付宝网络交互
     */
    private void AsyncSaveAliPayInfo(String user_nickname, String user_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("userName", user_nickname);
        params.put("userAccount", user_id);
        // bankType is read when this runs. The chain that reaches here starts only from the change
        // link while bankType is "1".
        params.put("bankType", bankType);
        LogUtils.i("保存支付宝 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.example/app/user/saveUserAccount")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {
                        @Override
                        public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncSaveAliPayInfo -- json的值" + json);
                            Gson gson = new Gson();
                            BaseEntity<UserAccountBean> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<UserAccountBean>>() {
                            }.getType());
                            return baseEntity;
                        }


                        @Override
                        public void onResponse(BaseEntity<UserAccountBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                ToastUtils.showToast(myWithdrawsActivity.this, "支付宝授权成功");
                                // On success the labels are set directly from the nickname.
                                // useraccountbean is not updated here, so the submit checks keep
                                // using the earlier value until doAsyncGetUserAccount runs again,
                                // for example on resume.
                                tvWithdrawAccuount.setText("提现到支付宝账户：" + user_nickname);
                                tvAccuountChange.setText("切换账号 >");
                            } else {
                                ToastUtils.showToast(myWithdrawsActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception v) {
            v.printStackTrace();
        }


    }


    /**
     * 添加银行 或者 修改银行
     **/
    private void toAddBank() {
        // With a loaded account, its fields are passed and state is "change"; with none, only
        // state "add" is sent. The class handles no result for this request code, and the refresh
        // comes from onResume instead.
        Intent intent = new Intent(this, AddUnionBankActivity.class);
        if (useraccountbean != null) {
            intent.putExtra("accountId", useraccountbean.getAccountId());
            intent.putExtra("userName", useraccountbean.getUserName());
            intent.putExtra("userAccount", useraccountbean.getUserAccount());
            intent.putExtra("bank", useraccountbean.getBank());
            intent.putExtra("bankOpen", useraccountbean.getBankOpen());
            intent.putExtra("state", "change");
        } else {
            intent.putExtra("state", "add");
        }
        startActivityForResult(intent, 10376);
    }


    /**
     * 显示最新的数据
     **/
    public void setUserData(MineData data) {
        // The same user_cash string fills the balance label and the "available balance" sentence;
        // no number formatting is applied.
        this.tvWithdrawPic_.setText(data.getUser_cash());
        tvWithdrawPicAll.setText("当前可提现余额为" + data.getUser_cash() + "元");
    }


}
