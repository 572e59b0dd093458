/*
 * Shows the signed-in user's membership screen. initData starts an encrypted request for the
 * user's profile and sets up a vertical list of menu items. A reply with code "200" is stored in
 * data, and setUserInfo then fills the avatar, phone, nickname, level badge, banner and earnings
 * labels. data is the state these methods share: the click handlers read its isEquity flag and
 * open a feature when it is "1", or otherwise offer a dial dialog with data's phone number. An
 * equity member whose isAgree is "0" gets a protocol dialog. Accepting it posts an agreement
 * request, and the other button closes the screen.
 */
package com.quaratra.fgreedy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.SystemConfigBean;
import com.quaratra.fgreedy.entity.myCashVoucherEntity;
import com.quaratra.fgreedy.ui.adapter.FlightAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.CenterLayoutManager;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.VipProtocolDialog;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 会员
 */
public class MineVipActivity extends BaseAppCompatActivity {

    ImageView ivBanner;
    TextView tvPhone;
    RoundedImageView ivHeadImg;
    TextView tvNickname;
    ImageView ivVipClass;
    TextView tvTotalRevenue;
    TextView tvTotaCash;
    TextView titleTv;
    RecyclerView mRecyclerView;
    /**
     * Profile from the last getUser reply with code "200". It stays null until that reply arrives,
     * and the click handlers read it to choose between opening a feature and showing the call
     * dialog.
     */
    private MineData data;
    /**
     * Created in initData and filled in setUserInfo with the profile's equityCopywritings list.
     */
    private FlightAdapter adapter;
    /**
     * 股权收益
     */
    TextView tvExpensesTotalRevenue;
    private int cType0 = 0;
    private int cType1 = 1;
    private int cType2 = 2;
    private int cType3 = 3;
    private int cType4 = 4;
    private int cType5 = 5;
    private int CType6 = 6;
    /**
     * Shared by the onViewClicked branches; each branch builds a new Intent into it before
     * starting an activity.
     */
    Intent intent;
    /**
     * Built lazily by showCallDialog. dismissDialog sets it back to null, so the next call
     * constructs a fresh dialog.
     */
    CustomNormalContentDialog mDialog;

    /**
     * Built once by showProtocolDialog and kept for later calls; webViewInitialize reuses it to
     * reset its page.
     */
    VipProtocolDialog vipProtocolDialog;
    WithdrawDocDialog withdrawDocDialog;

    @Override
    protected void initView() {
        // The screen's own back control, title_ll_white_iv, is handled in onViewClicked.
        hideTitle();
    }

    /**
     * 控件
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_my_vip_detail;
    }


    @Override
    protected void initData() {
        //获取个人信息
        doAsyncGetMyInfo();

        //底部三个菜单
        CenterLayoutManager mLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The profile request is asynchronous, so the adapter is built here before its reply
        // reaches setUserInfo.
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new FlightAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FlightAdapter.FlightItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 opens the conversation list, 1 returns to the main screen and 2 opens
                // the share page. Each of these is for equity members only; other users get the
                // call dialog with the profile's phone number.
                switch (position) {
                    case 0:
                        //会议
                        if (data != null && data.isEquity != null && data.isEquity.equals("1")) {
                            IntentUtils.IntentToConverList(MineVipActivity.this);
                        } else {
                            showCallDialog(data.getPhone() != null ? data.getPhone() : "");
                        }
                        break;
                    case 1:
                        if (data != null && data.isEquity != null && data.isEquity.equals("1")) {
                            // Opens MainActivity on page "0", then leaves this screen through
                            // onBackPressed so it does not stay on the back stack behind it.
                            Intent intent = new Intent(MineVipActivity.this, MainActivity.class);
                            intent.putExtra("page", "0");
                            startActivity(intent);
                            onBackPressed();
                        } else {
                            showCallDialog(data.getPhone() != null ? data.getPhone() : "");
                        }
                        break;
                    case 2:
                        //股东邀请
                        if (data != null && data.isEquity != null && data.isEquity.equals("1")) {
                            toShare();
                        } else {
                            showCallDialog(data.getPhone() != null ? data.getPhone() : "");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only logs; the profile is loaded once, in initData, not on every resume.
        Log.i("onResume=====","onResume: ");
    }


    private void doAsyncGetMyInfo() {
        Map<String, String> params = new HashMap<>();
        // Sends only the current user's id; URLBuilder.format turns the map into the text that
        // gets encrypted.
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            // A fresh key is made per request. The params are AES-encrypted with it and sent as
            // "data", and the key itself goes RSA-encrypted as "key", so the server can recover
            // it.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://app.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Cancels the call again if it was already cancelled; an error here
                            // leaves data unchanged.
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            // Reads the whole body as a string, trimmed, and parses it with a
                            // TypeToken so Gson keeps the generic MineData type inside BaseEntity.
                            String json = response.body().string().trim();

                            LogUtils.i("doAsyncGetMyInfo json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            // Only a code of "200" updates the screen; any other code or a null
                            // result leaves data and the views as they were.
                            if (response != null && "200".equals(response.getCode())) {
                                data = response.getData();
                                setUserInfo(response.getData());
                            }
                        }
                    });
        } catch (Exception e) {
            // A failure while encrypting or building the request ends up here, so no request is
            // sent and data stays null.
            e.printStackTrace();
        }
    }

    /**
     * 获取更新信息后给View赋值
     */
    private void setUserInfo(MineData data) {
        //底部三个菜单
        adapter.setData(data.equityCopywritings);
        //头像
        if (data.getUser_headimg() != null) {
            // Glide refuses to start a load for a destroyed activity, so the avatar is skipped if
            // the screen is finishing or destroyed when the reply lands.
            if (!isDestroy(this)) {
                Glide
                        .with(this)
                        .load(data.getUser_headimg())
                        .error(R.mipmap.default_avatar)
                        .centerCrop()
                        .into(ivHeadImg);
            }
        } else {
            // With no head image URL the default avatar resource is loaded directly.
            Glide
                    .with(this)
                    .load(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(ivHeadImg);
        }

        //手机号
        if (data.getUser_phone().length() > 8) {
            // Masks the middle digits. For "13812345678", substring(4, 8) is "2345", giving
            // "1381****678". replace swaps every occurrence of those four characters, not only the
            // one at index 4.
            tvPhone.setText(data.getUser_phone().replace(data.getUser_phone().substring(4, 8), "****"));
            tvPhone.setVisibility(View.VISIBLE);
        } else {
            tvPhone.setText(data.getUser_phone());
            // A number of 8 characters or fewer is set unmasked but the view is hidden.
            tvPhone.setVisibility(View.GONE);
        }

        // An empty or null nickname falls back to the phone number, masked by the same rule as
        // above.
        if (data.getUser_nickname() != null && !data.getUser_nickname().equals("")) {
            tvNickname.setText(data.getUser_nickname());
        } else {
            if (data.getUser_phone().length() > 8) {
                tvNickname.setText(data.getUser_phone().replace(data.getUser_phone().substring(4, 8), "****"));
            } else {
                tvNickname.setText(data.getUser_phone());
            }
        }

        //等级
        if (data.equityLevel!= null && !data.equityLevel.equals("")) {
            // Level "0" hides the badge but keeps its space (INVISIBLE); "1" to "3" show the
            // matching icon. Any other value leaves the badge as it was.
            if (data.equityLevel.equals("0")) {
                ivVipClass.setVisibility(View.INVISIBLE);
            } else if (data.equityLevel.equals("1")) {
                ivVipClass.setImageDrawable(getDrawable(R.mipmap.icon_vip_class_v1));
                ivVipClass.setVisibility(View.VISIBLE);
            } else if (data.equityLevel.equals("2")) {
                ivVipClass.setImageDrawable(getDrawable(R.mipmap.icon_vip_class_v2));
                ivVipClass.setVisibility(View.VISIBLE);
            } else if (data.equityLevel.equals("3")) {
                ivVipClass.setImageDrawable(getDrawable(R.mipmap.icon_vip_class_v3));
                ivVipClass.setVisibility(View.VISIBLE);
            }
        }
        //广告
        if (data.equityBanner.size() > 0) {
            // Shows the first banner's image, with the default VIP banner as the error fallback.
            Glide
                    .with(this)
                    .load(data.equityBanner == null && data.equityBanner.get(0).banner_img == null ? R.mipmap.banner_vip_nomal : data.equityBanner.get(0).banner_img)
                    .error(R.mipmap.banner_vip_nomal)
                    .centerCrop()
                    .into(ivBanner);
        }
        // All three fields must be non-null to show real figures. Note the labels: total revenue
        // shows eqTotalMoney, equity income shows userStockRight and commission shows
        // dividendTotal. Otherwise each label reads "0.0".
        if (data != null && data.isEquity != null && data.userStockRight != null && data.dividend != null) {
            //累计收益
            tvTotalRevenue.setText(data.eqTotalMoney);
            //股权收益
            tvExpensesTotalRevenue.setText(data.userStockRight);
            //累计提成
            tvTotaCash.setText(data.dividendTotal);
        } else {
            //累计收益
            tvTotalRevenue.setText("0.0");
            //股权收益
            tvExpensesTotalRevenue.setText("0.0");
            //累计提成
            tvTotaCash.setText("0.0");
        }

        // Checked after every successful profile load, so an equity member who has not yet agreed
        // sees the protocol dialog each time the screen loads.
        if (data != null && data.isEquity != null && data.isEquity.equals("1")){
            //股东并未签字
            if (data.isAgree != null && data.isAgree.equals("0")){
                showProtocolDialog();
            }
        }
    }

    /**
     * 获取现金券使用规则
     */
    private void doAsyncCashCoupon() {
        // Uses the same encrypted request scheme as doAsyncGetMyInfo, against the cash-coupon
        // endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取现金券使用规则 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://app.example/app/user/getUserCashCoupon")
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
                            String json = response.body().string().trim();

                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<myCashVoucherEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myCashVoucherEntity> response) {
                            // A "200" reply changes nothing on screen; any other reply shows the
                            // server's msg as a toast.
                            if (response != null && "200".equals(response.getCode())) {
                            } else {
                                ToastUtils.showToast(MineVipActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        // Buttons cl_1 and cl_2 open VipDialogListActivity on page "0" and "1"; cl_3 opens
        // VipDialogList2Activity on page "1". Before the profile arrives, data is null, so these
        // branches offer the call dialog with an empty number, which shows a toast instead.
        switch (view.getId()) {
            case R.id.cl_1:
                if (data != null && data.isEquity != null && data.isEquity.equals("1")) {
                    intent = new Intent(this, VipDialogListActivity.class);
                    intent.putExtra("page", "0");
                    startActivity(intent);
                } else {
                    showCallDialog(data != null && data.getPhone() != null ? data.getPhone() : "");
                }
                break;
            case R.id.cl_2:
                if (data != null && data.isEquity != null && data.isEquity.equals("1")) {
                    intent = new Intent(this, VipDialogListActivity.class);
                    intent.putExtra("page", "1");
                    startActivity(intent);
                } else {
                    showCallDialog(data != null && data.getPhone() != null ? data.getPhone() : "");
                }
                break;
            case R.id.cl_3:
                if (data != null && data.isEquity != null && data.isEquity.equals("1")) {
                    intent = new Intent(this, VipDialogList2Activity.class);
                    intent.putExtra("page", "1");
                    startActivity(intent);
                } else {
                    showCallDialog(data != null && data.getPhone() != null ? data.getPhone() : "");
                }
                break;
            case R.id.title_ll_white_iv:
                onBackPressed();
                break;
            case R.id.iv_banner_vip:
                //跳转股东推荐
                if (data != null && data.isEquity != null && data.isEquity.equals("1")) {
                    toShare();
                } else {
                    showCallDialog(data != null && data.getPhone() != null ? data.getPhone() : "");
                }
                break;
            case R.id.tv_protoro:
                // Opens the membership agreement page in the shared web view screen.
                IntentUtils.IntentToCommonWebView(this, true, false, 1, true, "/page/isEquityFwxy.jsp");
                break;

        }
    }

    private void showProtocolDialog() {
        // One dialog instance is reused; show is called only when it is not already visible, so
        // repeated profile loads do not stack dialogs.
        if (vipProtocolDialog == null) {
            vipProtocolDialog = new VipProtocolDialog(this);
        }
        if (!vipProtocolDialog.isShowing()) {
            vipProtocolDialog.show();
        }


        // Reloads the agreement page on each call. The cache is switched off and cleared so the
        // current server version is shown.
        vipProtocolDialog.getmWebView().loadUrl("http://app.example/page/isEquityFwxy.jsp");
        vipProtocolDialog.getmWebView().getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        vipProtocolDialog.getmWebView().getSettings().setSupportZoom(true);//设置是否可缩放
        vipProtocolDialog.getmWebView().getSettings().setBuiltInZoomControls(false);//隐藏原生的缩放控件
        vipProtocolDialog.getmWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        vipProtocolDialog.getmWebView().clearCache(true);
        vipProtocolDialog.getmWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        vipProtocolDialog.getmWebView().getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        vipProtocolDialog.getmWebView().getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        vipProtocolDialog.getmWebView().getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        vipProtocolDialog.getmWebView().getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // Declining clears the dialog's web view and closes this screen.
        vipProtocolDialog.getPass().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewInitialize();
                finish();
            }
        });
        // Accepting sends the agreement request and closes the dialog at once, without waiting for
        // the server's answer.
        vipProtocolDialog.getUpdate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAsyncProtocol();
                webViewInitialize();
            }
        });
    }

    /**
     * Clears history and cache and loads about:blank so the agreement page stops and is not kept
     * before the dialog is dismissed.
     */
    private void webViewInitialize() {
        vipProtocolDialog.getmWebView().clearHistory();
        vipProtocolDialog.getmWebView().clearCache(true);
        vipProtocolDialog.getmWebView().loadUrl("about:blank");
        vipProtocolDialog.dismiss();
    }

    /**
     * 协议请求
     */
    private void doAsyncProtocol() {
        Map<String, String> params = new HashMap<>();
        // Same encrypted scheme as the other requests; only the user id is sent.
        params.put("userId", mUtils.getUid());
        LogUtils.i("协议接口 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://app.example/app/user/agreement")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncProtocol json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                        }


                        @Override
                        public void onResponse(final NormalEntity response) {
                            if (response != null && "200".equals(response.getCode())) {
                                // After a "200" reply, the stored profile is marked agreed 400 ms
                                // later. A failed reply shows the server's msg instead and leaves
                                // isAgree as it was.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        data.setIsAgree("1");
                                    }
                                }, 400);
                            } else {
                                ToastUtils.showToast(MineVipActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拨打电话弹窗
     */
    private void showCallDialog(final String contactTel) {
        // The dialog is kept while it exists. Its title and listeners are set again on every call,
        // so they always use the latest contactTel.
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(this);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        //标题
        mDialog.getTvTitle().setText("客服热线");
        // With no phone number, the dial text and listeners are not set and a toast is shown
        // instead.
        if (!TextUtils.isEmpty(contactTel)) {
            //提示文字
            mDialog.getTvContent().setText("如需开通VIP权益，请拨打" + contactTel + "，或与当地青松岭工作人员联系！");
            //确认拨打
            mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    //系统默认的action，用来打开默认的电话界面
                    intent.setAction(Intent.ACTION_DIAL);
                    //需要拨打的号码
                    intent.setData(Uri.parse("tel:" + contactTel));
                    startActivity(intent);
                    // Dismissing also drops the dialog reference, so the next showCallDialog
                    // builds a new one.
                    dismissDialog();
                }
            });

            //取消
            mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        } else {
            ToastUtils.showToast(this, "网络异常");
        }
    }

    /**
     * 消失弹窗
     */
    private void dismissDialog() {
        // Setting mDialog to null makes showCallDialog create a new dialog on its next call.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * 转分享页
     */
    private void toShare() {
        // The user id is appended as a query parameter to the share page path.
        IntentUtils.IntentToCommonWebView(this, true, false, 3, true, "/app/user/getMyShare?userId="+mUtils.getUid());
    }


    public boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check only
        // isFinishing. A null activity also counts as destroyed.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 进入现金券
     *
     * @param mType 券的类型
     */
    private void toCashVoucher(int mType, String cTitle) {
        // The coupon type goes as an int "page" extra together with the list title.
        Intent intent = new Intent(this, MineCashVoucherListActivity.class);
        intent.putExtra("page", mType);
        intent.putExtra("title", cTitle);
        startActivity(intent);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: this screen makes its requests directly.
        return null;
    }

    private void showDialog(List<SystemConfigBean> mSystemConfigBeans) {

        // One dialog is reused and shown only if hidden; its texts come from the first config
        // entry.
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        // Turns each literal backslash-n pair in the config value into a real line break, so
        // "a\\nb" displays on two lines.
        withdrawDocDialog.getDesc().setText(mSystemConfigBeans.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(mSystemConfigBeans.get(0).getSystemMsg());
        // The confirm button only closes the dialog; the instance is kept for the next call.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();
            }
        });
    }

}
