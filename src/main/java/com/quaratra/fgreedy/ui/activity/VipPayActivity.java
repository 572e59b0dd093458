/*
 * Sells a VIP membership: it loads the plan list from the server, shows it in a RecyclerView, and
 * lets the user pick a plan and a payment channel (WeChat or Alipay) before paying through
 * UnifyPayPlugin. The pay button sends an AES-encrypted order request whose returned pay code goes
 * to the plugin, and the plugin reports back through onResult. For Alipay, the order number and
 * the isAliPay flag kept from that response make onResume ask the server for the order status when
 * the user comes back. The fields position, vipId, payTypre, orderNum, isAliPay and mDialog carry
 * state between these callbacks.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.PayResult;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.entity.PayInfoBean;
import com.quaratra.fgreedy.entity.payBean;
import com.quaratra.fgreedy.ui.adapter.VipAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * VIP 支付页面
 */

public class VipPayActivity extends BaseAppCompatActivity implements UnifyPayListener{
    /**
     * Tag for the Log calls in onResult and in the catch block of doAsyncPayquery.
     */
    private static final String TAG = "ConfirmOrderActivity";
    TextView tvCashCouponPics;
    TextView tvCashPics;
    TextView tvProtocol;
    CheckBox AlipayCartCb;
    TextView btnSolve;
    RecyclerView mRecyclerView;
    CheckBox WechatCartCb;
    private VipAdapter adapter;
    TextView tvCashCountPics;
    TextView tvTotalPrice;

    TextView tvCashPic;
    RelativeLayout rlCashCoupon;
    RelativeLayout rlOverage;
    TextView tvCashCouponCountPics;
    SwitchView cashCouponBtn;
    SwitchView switchBtn;

    /**
     * Written only by ChoosePayType. It starts at 1, so WeChat is the preselected channel.
     * onResponse reads it to choose payWX or payAliPay. The payType parameter sent to the server
     * comes from AlipayCartCb's checked state instead, and ChoosePayType keeps the two in step.
     */
    private int payTypre=1;//支付类型 1 微信 0 支付宝
    private IWXAPI api;
    private CustomProgressDialog mDialog;
    /**
     * Id of the selected plan, set by setPayMoney and sent with the order only when non-null.
     */
    private String vipId;
    /**
     * Order number from a successful order response; doAsyncPayquery sends it as
     * originalMerOrderId.
     */
    private String orderNum;
    private float TotalPrice;
    private float cashCouponPicNum;
    private float totalLaterPic;
    private float userCash;

    @Override
    protected void initView() {
        // doAsyncGetData sends the part after the first '=' of this extra, so the extra must
        // contain '='; for example "id=42" sends "42".
        topManagerId = getIntent().getStringExtra("resultString");
        //初始化微信appId
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //注册银联回调
        UnifyPayPlugin.getInstance(this).setListener(this);

        //支付订单Title
        setTitleText("支付订单");
        setTitleColor(getResources().getColor(R.color.white));
        setBlackVisibility();
        //设置Tab屏幕顶部状态栏颜色银白色
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Starts the plan request, then makes the pay button follow the agreement checkbox.
        doAsyncGetPayPic();
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is enabled only while the box is ticked; the order request also
                // disables it, and its callbacks enable it again.
                if (((CheckBox)v).isChecked()){
                    btnSolve.setEnabled(true);
                }else {
                    btnSolve.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isAliPay becomes true once an Alipay order has been sent and is never cleared, so from
        // then on every return to this screen queries the server for the order's status.
        if (isAliPay)
            doAsyncPayquery();
    }

    AppCompatCheckBox checkBox;
    /**
     * 获取可以支付的金额
     */
    private void doAsyncGetPayPic(){
        // Plain POST with no parameters. The JSON is parsed by hand in parseNetworkResponse, and
        // onResponse fills the list only when data is present; errors go to the base callback
        // only.
        OkHttpUtils.post()
                .url("http://api.shop.example/app/order/toEquityCardOrder")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                    @Override
                    public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                        String jsonStr = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值"+jsonStr);
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the full generic type
                        // BaseEntity<MineData>, which a class literal cannot carry, so Gson builds
                        // the nested MineData correctly.
                        return gson.fromJson(jsonStr,  new TypeToken<BaseEntity<MineData>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<MineData> response) {
                        if (response.getData()!=null){
                            setPayPic(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                });
    }

    /**
     * Index into data.vipList of the selected plan. It starts at 0, so the first plan is shown
     * until the user taps another row.
     */
    int position;
    private void setPayPic(final MineData data){
        //设置支付的钱;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        adapter = new VipAdapter(VipPayActivity.this,data.vipList);
        //监听vip的价格
        mRecyclerView.setAdapter(adapter);
        // The listener closes over data, so each tap stores the row index and re-reads the same
        // plan list to refresh the price and label.
        adapter.setOnItemClickListener(new VipAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                VipPayActivity.this.position = position;
                setPayMoney(data);
            }
        });
        // With no plan list the price and button label stay unset; otherwise they show the plan at
        // position.
        if (data.vipList==null) return ;
        setPayMoney(data);
    }

    private void setPayMoney(MineData data){
        //Money
        String strResult= PicSeparaUtils.formatSeparas(new BigDecimal(data.vipList.get(position).vipMoney));
        tvTotalPrice.setText(strResult);
        vipId=data.vipList.get(position).vipId;
        // For vipMoney "99" the label is "立即支付 ¥ 99". Index 4 is the space and index 5 is "¥", so
        // the span 5 to 6 shrinks only the currency sign to 10dp (true means dip units).
        SpannableStringBuilder builder = new SpannableStringBuilder("立即支付 ¥ " + data.vipList.get(position).vipMoney );
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
        builder.setSpan(sizeSpan, 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        btnSolve.setText(builder);
    }

    /**
     * The row and the checkbox of each channel both route here, so tapping either selects the same
     * channel.
     */
    @OnClick({R.id.confrim_pay,  R.id.rl_alipay_cart_cb, R.id.item_alipay_cart_cb,  R.id.rl_wechat_cart_cb,R.id.item_wechat_cart_cb,R.id.tv_buttom_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat_cart_cb:
            case R.id.item_wechat_cart_cb: //微信支付
                ChoosePayType(AlipayCartCb,WechatCartCb,1);
                break;
            case R.id.rl_alipay_cart_cb:
            case R.id.item_alipay_cart_cb: //支付宝支付
                ChoosePayType(WechatCartCb,AlipayCartCb,0);
                break;
            case R.id.confrim_pay: //支付按钮
                // The button is disabled right after the request starts, so repeated taps can't
                // send duplicate orders; the request's callbacks re-enable it.
                if (payTypre >= 0) {
                    doAsyncGetData();
                    btnSolve.setEnabled(false);
                } else {
                    ToastUtils.showToast(this, "请选择支付类型");
                }
                break;
            case R.id.tv_buttom_protocol: // 服务协议
                IntentUtils.IntentToCommonWebView(VipPayActivity.this,true,false,1,true,"http://api.shop.example/page/isEquityFwxyBig.jsp");
                break;
        }
    }

    /**
     * 切换支付类型
     * @param noCheckCB
     * @param checkCb
     * @param payTyp
     */
    private void ChoosePayType(CheckBox noCheckCB, CheckBox checkCb, int payTyp) {
        // Unchecks the other channel's box, checks the chosen one and records the type, keeping
        // the checkbox that doAsyncGetData reads and the payTypre that onResponse reads in
        // agreement.
        noCheckCB.setChecked(false);
        checkCb.setChecked(true);
        payTypre = payTyp;
    }

    //通过发送支付类型 和用户Id 以及商品的Id 返回订单的id
    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<String, String>();
        //topManagerId
        params.put("topManagerId",topManagerId.split("=")[1]);
        //用户ID
        params.put("userId", mUtils.getUid());
        if (vipId!=null)
            params.put("vipId",vipId);
        //支付类型
        if (AlipayCartCb.isChecked()) {
            //0支付宝
            params.put("payType", "0");
        } else {
            //1微信
            params.put("payType", "1");
        }

        // Logs the form-encoded parameters before encryption.
        LogUtils.i("我传输的值"+URLBuilder.format(params));
        try {
            // A fresh AES key is made for every request. It encrypts the form-encoded parameters
            // sent as "data", and the key itself is RSA-encrypted with the public key and sent as
            // "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.shop.example/app/order/equityCardOrderPay")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey)) //RSA公钥加密后的aes秘钥
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {
                        @Override
                        public void onBefore(okhttp3.Request request) {
                            super.onBefore(request);
                            // The progress dialog is created once and reused until dismissDialog
                            // clears it. Showing is skipped while the activity is finishing, since
                            // a dialog can't attach to a window that is going away.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(VipPayActivity.this);
                                if (!VipPayActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!VipPayActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            String jsonStr = response.body().string().trim();

                            LogUtils.i( "newCartsOrder json的值" + jsonStr);
                            Gson gson = new Gson();
                            return gson.fromJson(jsonStr, PayInfoBean.class);
                        }

                        @Override
                        public void onResponse(PayInfoBean response) {
                            if (null != response) {
                                // On success the order number is saved before payment starts, so a
                                // later doAsyncPayquery can use it. isAliPay is set before the
                                // Alipay launch so that onResume queries on return.
                                if ((response.getCode()).equals(response.DATA_SUCCESS)) {
                                    //请求支付 接口成功
                                    orderNum = response.getOrderNum();
                                    if (payTypre == 1) {
                                        payWX(response.getPayCode());
                                    } else if (payTypre == 0) {
                                        isAliPay = true;
                                        payAliPay(response.getPayCode());
                                    }
                                } else {
                                    ToastUtils.showToast(VipPayActivity.this, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(VipPayActivity.this, response.getMsg());
                            }
                            // After any response, whether payment launched or the server refused,
                            // the dialog is closed and the button enabled again.
                            dismissDialog();
                            btnSolve.setEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 获取轮播图错误"+ e);
                            btnSolve.setEnabled(true);
                            // A cancelled call gets no toast; only real network failures are
                            // reported to the user.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VipPayActivity.this, "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wechat 支付
     */
    private void payWX(String OrderString){
        // Sends the server's pay code to the plugin on the WeChat channel; the outcome comes back
        // through onResult.
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = UnifyPayRequest.CHANNEL_WEIXIN;
        request.payData = OrderString;
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);

    }
    /**
     * Alipay 支付
     * @param OrderString
     */
    private void payAliPay(String OrderString) {
        // Without the Alipay app installed, only a toast is shown and no request is sent. isAliPay
        // is already true, so the next onResume still queries the order.
        if (InstallApp.isAliPayInstalled(getBaseContext())) {
            UnifyPayRequest request = new UnifyPayRequest();
            request.payChannel = UnifyPayRequest.CHANNEL_ALIPAY;
            request.payData = OrderString;
            UnifyPayPlugin.getInstance(this).sendPayRequest(request);
        } else {
            ToastUtils.showToast(this, "您还未安装支付宝哦~");
        }

    }

    /**
     * Copies the signed fields of appPayJson into a WeChat SDK PayReq and sends it through api.
     * packageValue is the fixed "Sign=WXPay" that WeChat app payment expects.
     */
    private void payWithWechat(PayInfoBean bean) {
        PayReq request = new PayReq();

        request.appId = bean.getAppPayJson().getAppid();

        request.partnerId = bean.getAppPayJson().getPartnerid();

        request.prepayId = bean.getAppPayJson().getPrepayid();

        request.nonceStr = bean.getAppPayJson().getNoncestr();

        request.timeStamp = bean.getAppPayJson().getTimestamp();

        request.packageValue = "Sign=WXPay";

        request.sign = bean.getAppPayJson().getSign();

        request.extData = "app data"; // optional

        api.sendReq(request);
    }

    /**
     * 使用Alipay进行支付
     */
    private void alipay(final String OrderString) {

        // payV2 blocks until Alipay returns, so it runs on a new thread. The result map is posted
        // to mHandler so that it is handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(VipPayActivity.this);
                //调用支付宝帮助类 获取返回的参数
                Map<String, String> result = alipay.payV2(OrderString, true);
                //构造message对象 和resul参数
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                //发送消息
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Marks messages carrying an Alipay result from the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1001;
    //通过Handler处理 付款回调
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 返回支付结果状态 来判定当前交易状态
                     */
                    //获取状态码
                    String resultStatus = payResult.getResultStatus();
                    Log.i("Pay", "Pay:" + payResult.getResult());
                  // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the toast shows at once, and after 400 ms the result page
                        // opens and this screen finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //跳转到支付结果页面
                                Intent intent = new Intent(VipPayActivity.this, VipPayResultActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 400);
                        Toast.makeText(VipPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表支付失败
                        Toast.makeText(VipPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        // After a failure the button is enabled again so the user can retry.
                        btnSolve.setEnabled(true);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Dismisses the dialog and clears the field, so the next request creates a new dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
    /**
     * Set only when an Alipay order is dispatched; onResume checks it.
     */
    private boolean isAliPay = false;// boolean 型 判定是否使用支付宝 支付则需要查询支付结果
    @Override
    public void onResult(String resultCode, String resultInfo) {
        //resultCode：0000表示支付成功
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        // Only "0000" opens the result page and finishes; any other code leaves the user here with
        // a failure toast.
        if (resultCode.equals("0000")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            //跳转到支付结果页面
            Intent intent = new Intent(VipPayActivity.this, VipPayResultActivity.class);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 查询订单支付结果
     */
    private void doAsyncPayquery() {
        // Asks the server for the status of orderNum with queryType "1", encrypted the same way as
        // the order request.
        Map<String, String> params = new HashMap<String, String>();

        params.put("originalMerOrderId", orderNum);
        params.put("queryType", "1");
        LogUtils.i("params的值"+ URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.shop.example/app/order/payQuery")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey)) //RSA公钥加密后的aes秘钥
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<payBean>() {
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            // Same lazy create-and-show of the shared dialog as the order request,
                            // but triggered from inProgress instead of onBefore.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(VipPayActivity.this);
                                if (!VipPayActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!VipPayActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public payBean parseNetworkResponse(Response response) throws Exception {
                            String jsonStr = response.body().string().trim();

                            LogUtils.i( "doAsyncLogin --- json的值" + jsonStr);
                            Gson gson = new Gson();
                            return gson.fromJson(jsonStr, new TypeToken<payBean>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(payBean response) {
                            LogUtils.i( "我在response中" + response.toString());
                            // If the activity is already finishing, for example after onResult
                            // opened the result page, this response is ignored.
                            if(isFinishing())return;
                            // Status 0 opens the result page and finishes this screen; any other
                            // status shows a failure toast and leaves the user here.
                            if (response.getStatus()== 0) {//状态码：0成功
                                startActivity(new Intent(VipPayActivity.this,VipPayResultActivity.class));
                                finish();
                                ToastUtils.showToast(VipPayActivity.this, "支付成功");
                            }else{
                                ToastUtils.showToast(VipPayActivity.this, "支付失败");
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // As in the order request, a cancelled call shows no toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VipPayActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络故障"+ e);
                            dismissDialog();
                            super.onError(call, e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: "+e.toString() );
        }
    }

Intent  intent;
/**
 * Set from the intent in initView and read in doAsyncGetData.
 */
private String topManagerId;
    @Override
    protected IPresenter bindPresenter() {
        // Binds no presenter; all requests are made directly in this activity.
        return null;
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_vip_pay;
    }
}
