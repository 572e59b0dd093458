/*
 * Runs a withdrawal screen: the user picks an amount and a payout target, either an Alipay account
 * (bankType "1") or a bank card (bankType "3"), then confirms the withdrawal. Most requests go
 * through OkHttpUtils with the parameter string AES-encrypted under a fresh request key, and that
 * key is RSA-encrypted alongside it. Each reply is parsed with Gson, and a code of "200" counts as
 * success. Binding Alipay is a chain of calls: SMS code, code check, auth string, Alipay AuthTask
 * on a worker thread, result posted to mHandler, auth code exchanged for the Alipay user, then
 * saved as the withdrawal account. The callbacks share bankType, useraccountbean, useInfoData and
 * type, and the SMS countdown flags are shared between SMSThread and mHandler.
 */
package com.quaratra.fgreedy.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.mWithdrawPicAdapter;
import com.quaratra.fgreedy.utils.EditInputFilter;
import com.quaratra.fgreedy.utils.SpaceItemDecorations;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.widget.controller.dialog.CustomDialog;
import com.quaratra.praise.common_util.KeyBoardUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AppUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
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

public class myWithdraws2Activity
        extends BaseAppCompatActivity {
    @BindView(R.id.ivChooseCorner1)
    ImageView ivChooseCorner1;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.ivChooseCorner2)
    ImageView ivChooseCorner2;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tvAliPayUseName)
    TextView tvAliPayUseName;
    @BindView(R.id.etPic)
    EditText etPic;
    @BindView(R.id.tvWithdrawPic_)
    TextView tvWithdrawPic_;
    @BindView(R.id.btn_withdraw_pic)
    TextView btnWithdrawPic;
    @BindView(R.id.tvWithdrawPicAll)
    TextView tvWithdrawPicAll;
    @BindView(R.id.tvWithdrawContent)
    TextView tvWithDrawContent;
    @BindView(R.id.tv_withdraw_accuount_change)
    TextView tvAccuountChange;
    @BindView(R.id.tvWithdrawAccuount)
    TextView tvWithdrawAccuount;
    /**
     * Log tag used by the Log.i calls in the callbacks and in setUserData.
     */
    private final String TAG = "提现界面";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * One progress dialog is shared by every request: each onBefore creates it when it is null,
     * and dismissDialog nulls it. When two requests overlap, as the pair started from onResume
     * can, the first to finish hides it for both.
     */
    CustomProgressDialog mDialog;
    /**
     * Verification-code dialog. It is set to null whenever it is dismissed, so the next
     * showCustomDialog builds a new one, and countdown ticks skip their text updates while it is
     * null.
     */
    CustomDialog customDialog;
    /**
     * Countdown thread, created in initView but only started from the first SMS request's
     * onBefore.
     */
    private SMSThread mThread;
    /**
     * While true, SMSThread posts a TAG_SMS tick every second. It is cleared when sending fails,
     * when the server rejects the send, or when the countdown reaches zero.
     */
    boolean isSend = false;
    /**
     * Set when the SMS send fails, so the next tick resets the send button text instead of
     * counting down.
     */
    boolean isNetError = false;
    /**
     * Message.what value for countdown ticks; it must differ from SDK_AUTH_FLAG because mHandler
     * switches on both.
     */
    final int TAG_SMS = 17;
    /**
     * Seconds left in the resend countdown. It is reset to 60 on each send and decremented once
     * per tick by mHandler.
     */
    int countTime = 60;
    /**
     * Profile from the user-info request, null until that request succeeds. showCustomDialog reads
     * the phone from it and showDeleteDialog reads the full withdrawable amount from it.
     */
    private MineData useInfoData;
    private mWithdrawPicAdapter mWithdrawPicAdapter;//提现adapter
    CustomNormalContentDialog deleteDialog;
    /**
     * A null extra is treated like any non-"0" value, so it selects the dividend in setUserData
     * and showDeleteDialog.
     */
    String type;//0 代表余额，其他代表股息
    /**
     * Message.what value for the Alipay authorization result posted from the auth thread.
     */
    private final int SDK_AUTH_FLAG = 1001;
    /**
     * It first holds the whole "auth_code=..." pair and then only the value after "="; for example
     * "auth_code=XYZ" becomes "XYZ".
     */
    String auth_code = null;//保存支付宝授权成功后返回的auth_code;
    /**
     * Sent as bankType when loading or saving the account, and as cashType when submitting the
     * withdrawal.
     */
    String bankType = "1";//1.支付宝账户 3.银行卡
    /**
     * Null when no Alipay account is bound. A non-empty accountId on it is required before the
     * confirm dialog opens, and AsyncLaunchCash reads accountId from it.
     */
    private UserAccountBean useraccountbean;//用户提现账户信息
    /**
     * This same list instance is held by the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<withdrawEntity.CashAmountsBean> cashAmounts=new ArrayList<>();//提现金额
    /**
     * Scratch value used while masking a bank card number in setWithdrawAccount.
     */
    String cardNum = null;




    @Override
    protected void initView() {
        // A freshly built thread is not interrupted, so the check below always passes here and
        // isSend starts false.
        mThread = new SMSThread();
        if (!mThread.isInterrupted()) {
            isSend = false;
        }
        // Selects balance ("0") or dividend (anything else, including null) for the amount shown
        // and the amount submitted, and is forwarded to the withdrawal records screen.
        type = getIntent().getStringExtra("type");
        setTitleText("提现");
        setNextText("提现记录");
        setNextTextColor(getResources().getColor(R.color.C66_66_66));
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    /**
     * 提现金额 提现说明 请求接口
     */
    private void doAsyncSystemInfo() {
        // Loads the preset withdrawal amounts and the explanation text. It sends no parameters and
        // no encryption, and any code other than "200" is dropped without a message.
        try {
            OkHttpUtils
                    .post()
                    .url("http://api.app-server.example/app/user/getUserAccountSystemInfo")
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<withdrawEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<withdrawEntity> parseNetworkResponse(Response response) throws Exception {
                            // The body can be read only once, so it is read, trimmed and parsed
                            // here, off the UI thread, and onResponse receives the parsed entity.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            BaseEntity<withdrawEntity> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<withdrawEntity>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<withdrawEntity> entity) {
                            if (null != entity) {
                                if ("200".equals(entity.getCode())) {
                                    showListPic(entity.getData());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 显示数据到control
     * @param data
     */
    private void showListPic(withdrawEntity data) {
        // Expects at least one cash amount and one explanation from the server, because get(0) is
        // used on both. The first amount is marked selected before the adapter is refreshed.
        data.getCashAmounts().get(0).setClicked(true);
        // The server text carries literal backslash-n pairs; replacing them turns "line1\\nline2"
        // into two displayed lines.
        tvWithDrawContent.setText(data.getCashExplanins().get(0).getSystemValue().replace("\\n", "\n"));
        // clear plus addAll keeps the adapter's list reference valid.
        cashAmounts.clear();
        cashAmounts.addAll(data.getCashAmounts());
        mWithdrawPicAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, for example after AddUnionBankActivity closes, so a
        // newly bound card or changed balance is shown. Both requests also share mDialog.
        super.onResume();
        doAsyncGetMyInfo();
        doAsyncGetUserAccount();
    }

    @Override
    protected void initData() {
        // The user-info request runs here and again in onResume, while the preset amounts are
        // loaded only here.
        doAsyncGetMyInfo();
        doAsyncSystemInfo();
        InputFilter[] filters = {new EditInputFilter()};    //new一个过滤器数组 并添加过滤规则

        etPic.setFilters(filters);    //给金额输入框添加过滤器
        etPic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tvWithdrawPic_ acts as a placeholder showing the available amount (setUserData
                // writes it). It hides while the amount field has text, and INVISIBLE keeps its
                // layout space.
                if (s.length() > 0) {
                    if (tvWithdrawPic_.getVisibility() == View.VISIBLE) {
                        tvWithdrawPic_.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvWithdrawPic_.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Preset amounts are laid out two per row, matching the column count given to
        // SpaceItemDecorations.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new SpaceItemDecorations(AppUtils.px2dip(this, 50.0F), 2));//设置RecyclerView的间距 ,其中参数为距离
        mWithdrawPicAdapter = new mWithdrawPicAdapter(this, cashAmounts);
        mRecyclerView.setAdapter(mWithdrawPicAdapter);
        // Single selection: tapping one amount marks it clicked and clears every other item, then
        // redraws the grid.
        mWithdrawPicAdapter.setOnItemLeftClckListener(new mWithdrawPicAdapter.OnItemLeftClckListener() {
            @Override
            public void onItemLeftClck(int position) {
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

    private void doAsyncGetMyInfo() {
        // The params are joined by URLBuilder.format, AES-encrypted with requestKey and sent as
        // "data", and requestKey is RSA-encrypted and sent as "key". The server needs both fields
        // to read the request.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            // A new AES key per request, so no two requests share a key.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.app-server.example/app/user/getUser")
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
                            dismissDialog();
                        }

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The dialog is shown only while the activity is not finishing,
                            // because showing a dialog on a finishing activity's window can fail.
                            if (null == mDialog) {
                                mDialog = new CustomProgressDialog(myWithdraws2Activity.this);
                                if (!isFinishing())
                                    mDialog.show();
                            } else {
                                if (!isFinishing())
                                    mDialog.show();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            BaseEntity<MineData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> entity) {
                            if (null != entity) {
                                if ("200".equals(entity.getCode())) {
                                    // Kept for later use by the SMS dialog (phone number) and the
                                    // full-amount withdrawal, then written to the labels by
                                    // setUserData.
                                    useInfoData = entity.getData();
                                    setUserData(entity.getData());
                                } else {
                                    ToastUtils.showToast(myWithdraws2Activity.this, entity.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试 ");
                            }
                            // Every response path ends by hiding the progress dialog; the error
                            // path does the same in onError.
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取账号的提现账户信息
     */
    private void doAsyncGetUserAccount() {
        // Fetches the account bound for the current bankType, so switching between Alipay and bank
        // card calls this again with a different bankType.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("bankType", bankType);
        LogUtils.i(" 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.app-server.example/app/user/getUserAccount")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {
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
                            if (null == mDialog) {
                                mDialog = new CustomProgressDialog(myWithdraws2Activity.this);
                                if (!isFinishing())
                                    mDialog.show();
                            } else {
                                if (!isFinishing())
                                    mDialog.show();
                            }
                        }

                        @Override
                        public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetUserAccount json的值" + json);
                            BaseEntity<UserAccountBean> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<UserAccountBean>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<UserAccountBean> entity) {
                            if (null != entity) {
                                if ("200".equals(entity.getCode())) {
                                    // Stored before setWithdrawAccount runs, which sets it back to
                                    // null when an Alipay reply has an empty account.
                                    useraccountbean = entity.getData();
                                    setWithdrawAccount(bankType, entity.getData());
                                } else {
                                    ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试 ");
                                }
                            } else {
                                ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示用户提现账户信息
     * @param useraccountbean 银行卡或者支付宝账号
     */
    private void setWithdrawAccount(String bankType, UserAccountBean useraccountbean) {
        // An empty or null userAccount means nothing is bound. For Alipay the field is cleared,
        // which makes both withdraw buttons refuse. For a bank card the returned bean stays
        // stored.
        if (useraccountbean.getUserAccount() == null || useraccountbean.getUserAccount().equals("")) {
            if (bankType.equals("1")) {
                tvWithdrawAccuount.setText("暂无支付宝账号");
                tvAliPayUseName.setText("暂无支付宝账号");
                tvAccuountChange.setText("去绑定 >");
                this.useraccountbean = null;
            } else if (bankType.equals("3")) {
                tvWithdrawAccuount.setText("暂无银行卡账号");
                tvAccuountChange.setText("去绑定 >");
            }
        } else {
            tvAliPayUseName.setText(useraccountbean.getUserName());
            if (bankType.equals("1")) {
                tvWithdrawAccuount.setText("提现到支付宝账户：" + useraccountbean.getUserName());
            } else if (bankType.equals("3")) {
                //设置银行卡账号，只显示首尾两段
                String[] split = useraccountbean.getUserAccount().split(" ");
                StringBuffer formatBankCode = new StringBuffer();
                for (int i = 0; i < split.length; i++) {
                    if (i == 0 || i == split.length - 1) {
                        cardNum = split[i];
                    } else {
                        cardNum = "****";
                    }
                    formatBankCode.append(cardNum);
                }
                tvWithdrawAccuount.setText("提现到银行卡：" + StringUtils.formatBankNum(formatBankCode.toString()));
            }
        }
        tvAccuountChange.setText("切换账号 >");
    }

    @OnClick({R.id.rl_alipay, R.id.rl_wechat, R.id.btn_withdraw_pic, R.id.title_rl_next,
            R.id.rl_alipay_, R.id.tv_withdraw_records, R.id.tv_withdraw_accuount_change, R.id.tv_withdraw_pic_ss
    })
    public void onViewClicked(View view) {
        // All listed ids come through here. Selecting a payout type swaps the highlighted
        // background and corner marks, sets bankType and reloads the account for that type.
        switch (view.getId()) {
            case R.id.rl_alipay://点击支付宝
                rlWechat.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                ivChooseCorner1.setVisibility(View.GONE);
                ivChooseCorner2.setVisibility(View.VISIBLE);
                rlAlipay.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                bankType = "1";
                doAsyncGetUserAccount();
                break;
            case R.id.rl_wechat://点击银行卡
                rlWechat.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                ivChooseCorner1.setVisibility(View.VISIBLE);
                ivChooseCorner2.setVisibility(View.GONE);
                rlAlipay.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                bankType = "3";
                doAsyncGetUserAccount();

                break;
            case R.id.btn_withdraw_pic://点击提现0
                // Both conditions test the same thing, a non-empty trimmed amount. The typed
                // amount itself is what AsyncLaunchCash submits.
                if (!TextUtils.isEmpty(etPic.getText().toString().trim()) && !etPic.getText().toString().trim().equals("")) {
                    // A bound account with a non-empty accountId opens the confirm dialog in
                    // amount mode (0). Without one, only the Alipay case shows a message here.
                    if ((useraccountbean != null && useraccountbean.getAccountId() != null && !useraccountbean.getAccountId().equals(""))) {
                        showDeleteDialog(0);
                    } else {
                        if (bankType.equals("1")) {
                            ToastUtils.showToast(this, "未授权支付宝");
                        }

                    }
                } else {
                    ToastUtils.showToast(this, "请输入提现金额");
                }

                break;
            // Both the in-page link and the title-bar button open the withdrawal records, passing
            // type along.
            case R.id.tv_withdraw_records:
            case R.id.title_rl_next:
                Intent intent = new Intent(this, LaunchCashListActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            // Entry to Alipay binding: the SMS verification dialog comes first, and a correct code
            // leads to the auth string request.
            case R.id.rl_alipay_:
                showCustomDialog();//点击验证码
                break;
            // For Alipay this skips the SMS step and goes straight to the auth string. For a bank
            // card it opens the add or change card screen.
            case R.id.tv_withdraw_accuount_change://切换账号
                if (bankType.equals("1")) {
                    doAsyncGetgetAliStr();
                } else if (bankType.equals("3")) {
                    toAddBank();
                }
                break;
            // Full-amount withdrawal: confirm dialog in mode 1, which submits the whole balance or
            // dividend instead of the typed amount. Unlike the amount button, it also reports a
            // missing bank card.
            case R.id.tv_withdraw_pic_ss://提现0
                if ((useraccountbean != null && useraccountbean.getAccountId() != null && !useraccountbean.getAccountId().equals(""))) {
                    showDeleteDialog(1);
                } else {
                    if (bankType.equals("1")) {
                        ToastUtils.showToast(this, "未授权支付宝");
                    } else if (this.bankType.equals("3")) {
                        ToastUtils.showToast(this, "未绑定银行卡");

                    }
                }
                break;
        }
    }




    //显示确认验证码弹窗
    private void showCustomDialog() {
        // The dialog is reused while it exists. The listeners below are set again on each call,
        // replacing the earlier ones.
        if (customDialog == null) {
            customDialog = new CustomDialog(mContext);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        // Depends on the user-info request having filled useInfoData; the phone shown here is also
        // where the code is sent.
        customDialog.getDesc().setText(useInfoData.user_phone);
        // The title view doubles as the send-code button, and mHandler writes the countdown
        // seconds into it.
        customDialog.getTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAsyncSendMS(useInfoData.user_phone);
            }
        });

        // Cancel: dismisses the dialog and drops the reference, so later countdown ticks find it
        // null and skip their text updates.
        customDialog.getPass().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                customDialog = null;
                KeyBoardUtils.hideSoftKeyBoard(myWithdraws2Activity.this.getWindow());
            }
        });
        //发送验证码验证
        customDialog.getUpdate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getNickName is the code input. Verification starts and the dialog closes at
                // once, without waiting for the server's answer.
                if (!TextUtils.isEmpty(customDialog.getNickName().getText()) && !customDialog.getNickName().getText().toString().equals("")) {
                    AsyncCodeVerification(customDialog.getNickName().getText().toString(), useInfoData.user_phone);
                    customDialog.dismiss();
                    customDialog = null;
                    KeyBoardUtils.hideSoftKeyBoard(myWithdraws2Activity.this.getWindow());
                } else {
                    ToastUtils.showToast(myWithdraws2Activity.this, "请输入验证码");
                }
            }
        });
    }

    //发送短信
    private void doAsyncSendMS(String user_phone) {
        // Requests an SMS code for the given phone. The countdown starts in onBefore, before the
        // server answers, and is stopped again by onError or a non-200 reply.
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", user_phone);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.app-server.example/app/genericClass/toTel")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        //开始请求时启动倒计时线程
                        @Override
                        public void onBefore(Request request) {
                            LogUtils.i("我onBefore了");
                            super.onBefore(request);
                            // Arms the countdown: 60 seconds, with ticks flowing once the thread
                            // is running.
                            isSend = true;
                            isNetError = false;
                            countTime = 60;
                            // A Thread object can be started only once, so it is started only when
                            // not already running; later sends reuse the running loop by resetting
                            // isSend and countTime.
                            if (!mThread.isAlive()) {
                                if (!mThread.isInterrupted()) {
                                    mThread.start();
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("我进入onError了" + e);
                            // Stops the ticks and marks the error so a pending tick also resets
                            // the button text.
                            isSend = false;
                            isNetError = true;
                            if (customDialog != null) {
                                customDialog.getTitle().setText("发送验证码");
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            NormalEntity entity = new Gson().fromJson(json, NormalEntity.class);
                            return entity;
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            LogUtils.i("我onResponse了");
                            // Skips toasts and flag changes once the activity is closing.
                            if (isFinishing()) {
                                return;
                            }
                            // On "200" the countdown keeps running. Any other code shows the
                            // server message and stops the countdown so the user can resend.
                            if (entity.getCode().equals("200")) {
                                ToastUtils.showToast(myWithdraws2Activity.this, "验证码已发送");
                                isNetError = false;
                            } else {
                                ToastUtils.showToast(myWithdraws2Activity.this, entity.getMsg());
                                isNetError = true;
                                isSend = false;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //验证验证码的有效性，成功后请求支付宝授权字符串
    private void AsyncCodeVerification(final String code, String user_phone) {
        // On a 200 status the payout type is forced to Alipay ("1") and the Alipay auth string is
        // requested. Other statuses show the server message.
        HttpUtils.putPhoneVerification(code, user_phone, new HttpBeanCallback() {
            @Override
            public void onSuccess(int statuCode, String msg, String body) {
                if (statuCode == 200) {
                    bankType = "1";
                    doAsyncGetgetAliStr();
                } else {
                    ToastUtils.showToast(myWithdraws2Activity.this, msg);
                }
            }
        });

    }

    /**
     * 点击提现
     *
     * @param cashMoney
     */
    private void AsyncLaunchCash(final String cashMoney) {
        // Callers open the confirm dialog only when useraccountbean has a non-empty accountId,
        // which this reads without a null check. cashType is the current bankType and type picks
        // balance or dividend.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("accountId", useraccountbean.getAccountId());
        params.put("cashMoney", cashMoney);
        params.put("cashType", bankType);
        params.put("type", type);
        LogUtils.i("发起提现 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.app-server.example/app/user/saveUsercash")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncLaunchCash -- json的值" + json);
                            NormalEntity entity = new Gson().fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (null == mDialog) {
                                mDialog = new CustomProgressDialog(myWithdraws2Activity.this);
                                if (!isFinishing())
                                    mDialog.show();
                            } else {
                                if (!isFinishing())
                                    mDialog.show();
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            dismissDialog();
                            // The button was disabled in the confirm click, and is re-enabled here
                            // and in onError so it is usable again after any answer.
                            btnWithdrawPic.setEnabled(true);
                            if (entity != null) {
                                if (entity.getCode().equals("200")) {
                                    //跳转到提现成功界面
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            dismissDialog();
                                            finish();
                                            Intent intent = new Intent(myWithdraws2Activity.this, mWithdrawSuccessActivity.class);
                                            intent.putExtra("cashMoney", cashMoney);
                                            intent.putExtra("bankType", bankType);
                                            intent.putExtra("bean", useraccountbean);
                                            startActivity(intent);
                                        }
                                    }, 500);

                                } else {
                                    ToastUtils.showToast(myWithdraws2Activity.this, entity.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试 ");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Network failure: no toast, only the log line, closing the dialog and
                            // re-enabling the button.
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            dismissDialog();
                            btnWithdrawPic.setEnabled(true);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling the field makes the next onBefore build a fresh dialog instead of reusing a
     * dismissed one.
     */
    private void dismissDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    //获取支付宝的授权字符串
    private void doAsyncGetgetAliStr() {
        // Gets the signed authorization string from the server for the current user. A "200" reply
        // goes on to the Alipay SDK, and every other outcome, including a null entity, shows the
        // network-failure toast.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取支付宝授权 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.app-server.example/app/user/getAliStr")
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
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetgetAliStr json的值" + json);
                            BaseEntity<MineData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> entity) {
                            if (null != entity) {
                                if ("200".equals(entity.getCode())) {
                                    AuthTask(entity.getData().getAliStr());
                                    return;
                                }
                            }
                            ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试 ");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //授权获得auth_code
    private void AuthTask(final String authInfo) {
        // authV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result map
        // is posted to mHandler with what SDK_AUTH_FLAG, and the UI work happens there on the main
        // thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(myWithdraws2Activity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用，授权结果通过mHandler回到主线程处理
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created with no Looper argument during field initialisation, so it is bound to the thread
     * that builds the activity, the main thread. It handles countdown ticks and authorization
     * results.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TAG_SMS://  发送验证码
                    // Tick trace: at 60 it shows "60s" and drops to 59; each tick shows the
                    // current value and decrements, so the tick showing "1s" leaves 0. The next
                    // tick at 0 clears isSend and restores the send text. That makes 61 ticks in
                    // all.
                    if (isNetError) { //发送失败
                        isSend = false;
                        if (customDialog != null) {
                            customDialog.getTitle().setText("发送验证码");
                        }
                    } else {
                        if (countTime == 60) {
                            if (customDialog != null) {
                                customDialog.getTitle().setText(String.valueOf(countTime) + "s");
                            }
                            countTime--;
                        } else if (countTime < 60 & countTime > 0) {
                            if (customDialog != null) {
                                customDialog.getTitle().setText(String.valueOf(countTime) + "s");
                            }
                            countTime--;
                        } else if (countTime == 0) {
                            isSend = false;
                            if (customDialog != null) {
                                customDialog.getTitle().setEnabled(true);
                                customDialog.getTitle().setText("发送验证码");
                            }
                        }
                    }
                    break;

                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult authResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.i(TAG, "授权成功: -------  获取授权回调之后的数据");
                        String resultInfo = authResult.getResult();// 同步返回需要验证的信息
                        // The result string is split into "&"-separated key=value pairs, the first
                        // containing "auth_code" is kept, and its value after "=" is extracted.
                        // For example "success=true&auth_code=XYZ&user_id=1" yields "XYZ".
                        String[] s1 = resultInfo.split("&");
                        for (int i = 0; i < s1.length; i++) {
                            if (s1[i].contains("auth_code")) {
                                auth_code = s1[i];
                                break;
                            }
                        }
                        if (auth_code.contains("auth_code")) {
                            String[] s2 = auth_code.split("=");
                            auth_code = s2[1];
                        }
                        // The extracted code is then exchanged by the server for the Alipay user's
                        // details.
                        doAsyncGetAliPayUser();

                    } else {
                        // 其他状态值则为授权失败，Toast提示
                        Toast.makeText(myWithdraws2Activity.this, "授权失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
            }

        }
    };

    //通过授权得到的auth_code获取支付宝用户信息
    private void doAsyncGetAliPayUser() {
        // Sends only the auth code; the server answers with the Alipay user's nick name and user
        // id, which are then saved as the withdrawal account.
        Map<String, String> params = new HashMap<>();
        params.put("authCode", auth_code);
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.app-server.example/app/user/getAliUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e.toString());
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            BaseEntity<MineData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> entity) {
                            if (null != entity) {
                                if ("200".equals(entity.getCode())) {
                                    Log.i(TAG, "onResponse: " + entity.getData().getUser_nickname() + "--------" + entity.getData().getUser_id());
                                    // The Alipay nick name becomes the account holder name and the
                                    // Alipay user id becomes the account number in the save
                                    // request.
                                    AsyncSaveAliPayInfo(entity.getData().getNick_name(), entity.getData().getUser_id());
                                } else {
                                    ToastUtils.showToast(myWithdraws2Activity.this, entity.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试 ");
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存支付宝账号
    private void AsyncSaveAliPayInfo(final String nickName, String userId) {
        // Both paths that reach this method set or require bankType "1" beforehand, so the account
        // is saved as an Alipay account for the current user.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("userName", nickName);
        params.put("userAccount", userId);
        params.put("bankType", bankType);
        LogUtils.i("保存支付宝 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.app-server.example/app/user/saveUserAccount")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {
                        @Override
                        public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncSaveAliPayInfo -- json的值" + json);
                            BaseEntity<UserAccountBean> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<UserAccountBean>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<UserAccountBean> entity) {
                            if (entity != null) {
                                // On success the labels are updated directly and the returned bean
                                // is stored, so the withdraw buttons accept it without reloading
                                // the account.
                                if (entity.getCode().equals("200")) {
                                    ToastUtils.showToast(myWithdraws2Activity.this, "支付宝授权成功");
                                    tvWithdrawAccuount.setText("提现到支付宝账户：" + nickName);
                                    tvAccuountChange.setText("切换账号 >");
                                    tvAliPayUseName.setText(nickName);
                                    useraccountbean = entity.getData();
                                } else {
                                    ToastUtils.showToast(myWithdraws2Activity.this, entity.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(myWithdraws2Activity.this, "网络故障,请稍后再试 ");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //发送验证码倒计时线程
    private class SMSThread extends Thread {
        /**
         * While isSend is true it sleeps one second and then posts a TAG_SMS tick to mHandler.
         * While false it only re-checks the flag. An interrupt, as sent by onDestroy, ends the
         * loop or the sleep and stops the thread.
         */
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        return;
                    }
                    // obtainMessage takes a pooled Message already targeted at mHandler, so
                    // sendToTarget delivers the tick to the main thread.
                    Message message = mHandler.obtainMessage();
                    message.what = TAG_SMS;
                    message.sendToTarget();
                }
            }
        }
    }


    /**
     * 确认提现弹窗
     */
    private void showDeleteDialog(final int toType) {
        // The confirm dialog is reused, and the confirm listener is replaced on each call so it
        // carries the toType of the latest button tapped.
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }

        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("您确定要提现吗？");

        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until AsyncLaunchCash gets a response or error, to block repeat
                // submissions while one is pending.
                btnWithdrawPic.setEnabled(false);
                if (toType == 0) {
                    AsyncLaunchCash(etPic.getText().toString().trim());
                } else {
                    // Full-amount mode uses the same rule as setUserData: user_cash when type is
                    // "0", otherwise the dividend, including when type is null.
                    String s = (type == null || !type.equals("0")) ? useInfoData.dividend : useInfoData.user_cash;
                    AsyncLaunchCash(s);
                }
                deleteDialog.dismiss();
            }
        });
    }


    /**
     * 添加银行卡
     */
    private void toAddBank() {
        // With a bound card the current details are passed with state "change" for editing;
        // otherwise state "add" opens an empty form.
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
        // Started for a result with request code 10376, and onResume reloads the account when this
        // screen comes back.
        startActivityForResult(intent, 10376);
    }


    @Override
    protected void onDestroy() {
        // Interrupting ends the countdown thread's sleep and loop, and removing queued ticks stops
        // any that are already posted from running after destroy.
        if (mThread != null) {
            mThread.interrupt();
        }
        mHandler.removeMessages(TAG_SMS);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen uses no presenter; all requests are made directly from the activity.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_withdraw_2;
    }

    public void setUserData(MineData data) {
        // type "0" shows the cash balance and any other value, null included, shows the dividend.
        // For example, type "0" with user_cash "12.50" gives "当前可提现余额为12.50元" on the second label.
        tvWithdrawPic_.setText((type == null || !type.equals("0")) ? data.dividend : data.user_cash);
        Log.i(TAG, "setUserData: "+type);
        tvWithdrawPicAll.setText("当前可提现" + ((type == null || !type.equals("0")) ? "股息" : "余额") + "为" + ((type == null || !type.equals("0")) ? data.dividend : data.user_cash) + "元");
    }


}
