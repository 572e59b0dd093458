/*
 * Shows the order-confirmation screen: the goods, delivery address and total for the ids passed in
 * the Intent are loaded from the server, and a submitted order is sent on to a payment flow. Each
 * resume reloads the preview into data, and the submit handler needs that data and its address id
 * before it creates the order. The server's payChannel picks the flow: Alipay or WeChat SDKs
 * directly, or the unified pay plugin, whose result comes back through onResult. For the plugin's
 * Alipay flow, orderNum and isAliPay are set so the next onResume asks the server for the result.
 * Every successful or failed payment leads to result or order-list screens chosen by orderType.
 */
package com.quaratra.fgreedy.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.PayResult;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.PayInfoBean;
import com.quaratra.fgreedy.entity.SettlementGoodsBean;
import com.quaratra.fgreedy.entity.payBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.SettlementCartAdapter;
import com.quaratra.fgreedy.utils.SecondClickUtils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CalendarviewDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Request;

/**
 * Implements UnifyPayListener so the unified pay plugin, registered in initData, delivers its
 * payment outcome to onResult.
 */
public class SettlementGoodsActivity extends BaseAppCompatActivity implements UnifyPayListener {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_tel)
    TextView tvOrdeTel;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddInfo;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_user_info_name)
    TextView tvUserInfoName;
    @BindView(R.id.tv_user_info_phone)
    TextView tvUserInfoPhone;
    @BindView(R.id.rl_address_infos)
    RelativeLayout rlAddInfos;
    @BindView(R.id.goodRecyclerView)
    RecyclerView goodRecyclerView;
    @BindView(R.id.total_product_pic)
    TextView totalProductPic;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.item_alipay_cart_cb)
    CheckBox AlipayCartCb;
    @BindView(R.id.item_wechat_cart_cb)
    CheckBox WechatCartCb;
    @BindView(R.id.frag_cart_rl_money)
    RelativeLayout fragCartRlMoney;
    @BindView(R.id.frag_cart_tv_solve)
    TextView fragCartTvSolve;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    @BindView(R.id.rl_user_show)
    RelativeLayout rlUserShow;
    @BindView(R.id.tv_altogether)
    TextView tvAltogether;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Although bound to the rl_address_input id, this field holds the order remark, and its text
     * is sent as the remark argument of orderPay.
     */
    @BindView(R.id.rl_address_input)
    EditText etRemarks;
    @BindView(R.id.tv_fare)
    TextView tvfare;

    private LinearLayoutManager layoutManager;
    private CustomProgressDialog mDialog;
    SettlementCartAdapter mAdapter;
    private List<SettlementGoodsBean.GoodsBean> mList;
    private CalendarviewDialog myCalendarviewDialog;
    private static final String TAG = "SettlementGoodsActivity";
    //是否随机抵现
    private String isUserCash;
    //是否优惠券
    private String isUserCoupon;
    private IWXAPI api;
    /**
     * Preview order from the latest successful getAsyncData response. It stays null until the
     * first response arrives, and the submit and edit-address handlers check it before using it.
     */
    private SettlementGoodsBean data;
    //选择的支付类型
    private int payTypre = 1;
    /**
     * Set to true just before a plugin Alipay request. onResume then runs doAsyncPayquery once,
     * and that method clears it again.
     */
    private boolean isAliPay = false;
    //支付类型
    private String orderPayType;
    private String goodsIds;
    Intent intent;
    private String goodsNum;
    private String cartIds;
    private String goodsType;
    /**
     * The values "0" and "2" lead to PayResultActivity or MineOrderActivity, and every other value
     * leads to the convert-order screens with goodsType set to this value.
     */
    private String orderType;//标识订单结算的商品类型
    private String hospitalId;
    private String shopId;
    /**
     * Taken from the order response in the plugin branch, and later used by doAsyncPayquery to
     * look up the payment status.
     */
    private String orderNum;

    /**
     * Message code that marks the Alipay SDK result map posted from the worker thread started in
     * alipay.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2, which PayResult wraps to read
                    // the status and the result text.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.i("Pay", "Pay:" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(SettlementGoodsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Navigation is put off by 400 ms through a new main-thread Handler, so
                        // the toast is shown first and the screen change follows.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent;
                                if (orderType.equals("0") || orderType.equals("2")) {
                                    intent = new Intent(SettlementGoodsActivity.this, PayResultActivity.class);
                                } else {
                                    intent = new Intent(SettlementGoodsActivity.this, ConvertPayResultActivity.class);
                                    intent.putExtra("goodsType", orderType);
                                }
                                startActivity(intent);
                                // When MyApplication.orderDetial is set, every settlement screen
                                // in the app's activity stack is finished as well. This screen is
                                // finished in either case.
                                if (MyApplication.orderDetial) {
                                    finishAty();
                                }
                                finish();
                            }
                        }, 400);
                    } else {
                        // Every status other than the success value, including a null one, is
                        // treated as failure and opens the order list on page 0.
                        Toast.makeText(SettlementGoodsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        Intent intent;
                        if (orderType.equals("0") || orderType.equals("2")) {
                            intent = new Intent(SettlementGoodsActivity.this, MineOrderActivity.class);
                            intent.putExtra("page", 0);
                        } else {
                            intent = new Intent(SettlementGoodsActivity.this, MyConvertOrderActivity.class);
                            intent.putExtra("page", 0);
                            intent.putExtra("goodsType", orderType);
                        }
                        if (MyApplication.orderDetial) {
                            finishAty();
                        }
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_settlement;
    }

    @Override
    protected void initView() {
        hideTitle();
        // Extras that are missing come back as null and are passed on to the server requests
        // unchanged.
        goodsIds = getIntent().getStringExtra("goodsIds");
        goodsNum = getIntent().getStringExtra("goodsNum");
        cartIds = getIntent().getStringExtra("cartIds");
        goodsType = getIntent().getStringExtra("goodsType");
        hospitalId = getIntent().getStringExtra("hospitalId");
        shopId = getIntent().getStringExtra("shopId");
        orderType = getIntent().getStringExtra("orderType");
        Log.i(TAG, "initView: goodsType==" + goodsType + "---- hospitalId : " + hospitalId + " ---- shopId: " + shopId + " orderType: " + orderType);
        setTitleText("填写订单");
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(viewHead);
        setBlackVisibility();
        setToolBarColor(this, false);
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview is reloaded on every resume, so after returning from the address editor or
        // the address list the latest address and totals are shown.
        getAsyncData();
        // After a plugin Alipay request the app is resumed when the user comes back, and the
        // payment status is then asked of the server instead of waiting for a callback.
        if (isAliPay) {
            doAsyncPayquery();
        }
    }


    @Override
    protected void initData() {
        mList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Auto-measure, together with nested scrolling turned off, lets the list grow to the full
        // height of its items inside a scrolling parent.
        layoutManager.setAutoMeasureEnabled(true);
        goodRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SettlementCartAdapter(this, mList);
        goodRecyclerView.setAdapter(mAdapter);
        goodRecyclerView.setNestedScrollingEnabled(false);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //利用UnifyPayListener接口获得支付结果
        UnifyPayPlugin.getInstance(this).setListener(this);
    }


    @OnClick({R.id.frag_cart_tv_solve, R.id.item_alipay_cart_cb, R.id.rl_alipay_cart_cb, R.id.item_wechat_cart_cb, R.id.rl_wechat_cart_cb, R.id.tv_user_name, R.id.rl_address_info, R.id.tv_user_edit, R.id.rl_address_infos, R.id.tv_new_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new_add://新建地址
            // Both ids fall through to the same branch, which opens the address editor in create
            // mode with type "0".
            case R.id.rl_address_infos:
                Intent intent = new Intent(this, EditAddAddressActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.tv_user_edit://编辑地址

                Intent intent1 = new Intent(this, EditAddAddressActivity.class);
                try {
                    // The existing address, with type "1", is attached only once the preview is
                    // loaded and its address is present; otherwise the editor opens with no
                    // extras. The declared IllegalAccessException from isNotNullObject is logged,
                    // and the editor still opens.
                    if (data != null && ObjectUtils.isNotNullObject(data.getUserAddress())) {
                        intent1.putExtra("UserAddress", data.getUserAddress());
                        intent1.putExtra("type", "1");
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Log.i(TAG, "onViewClicked: " + e.toString());
                }
                startActivity(intent1);
                break;

            case R.id.tv_user_name://切换地址
            case R.id.rl_address_info:

                Intent intent2 = new Intent(this, GoodsAddrsActivity.class);
                intent2.putExtra("type", "0");//区别此页面
                intent2.putExtra("state", "choose");
                // Opens the address list in choose mode for a result. The new choice is shown
                // because onResume reloads the preview afterwards.
                startActivityForResult(intent2, 6537);
                break;
            case R.id.frag_cart_tv_solve:
                // A submit made before the preview has loaded is ignored without a message, and
                // one without a non-empty address id only shows a toast.
                if (data != null) {
                    if (data.getUserAddress().getUser_address_id() != null && !data.getUserAddress().getUser_address_id().equals("")) {
                        if (payTypre >= 0) {
                            // isFastClick throttles quick repeated taps, so a double tap creates
                            // only one order request.
                            if (SecondClickUtils.isFastClick()) {
                                doAsyncGetData();
                            }
                        } else {
                            ToastUtils.showToast(this, "请选择支付类型");
                        }
                    } else {
                        ToastUtils.showToast(this, "您还没有地址，请先去添加地址！");
                    }
                }
                break;
            case R.id.item_alipay_cart_cb:
            case R.id.rl_alipay_cart_cb:
                // The first checkbox argument is cleared and the second is checked, so tapping the
                // Alipay row or box checks Alipay and clears WeChat.
                ChoosePayType(WechatCartCb, AlipayCartCb, 0);
                break;
            case R.id.item_wechat_cart_cb:
            case R.id.rl_wechat_cart_cb:
                ChoosePayType(AlipayCartCb, WechatCartCb, 1);
                break;
        }
    }

    /**
     * Keeps the two payment checkboxes mutually exclusive and records the matching type in
     * payTypre, which the plugin branch of doAsyncGetData reads.
     */
    private void ChoosePayType(CheckBox checkBox1, CheckBox checkBox, int type) {
        checkBox1.setChecked(false);
        checkBox.setChecked(true);
        payTypre = type;
    }

    private void showDialogs() {
        if (myCalendarviewDialog == null) {
            myCalendarviewDialog = new CalendarviewDialog(this);
            myCalendarviewDialog.setCustomDialog();
        }
        if (!myCalendarviewDialog.isShowing()) {
            myCalendarviewDialog.show();
        }
        myCalendarviewDialog.setDateClickLister(new CalendarviewDialog.dateClickLister() {
            @Override
            public void CurrentDate(String currentDate) {
            }

            @Override
            public void dataClick(String dataString) {
                String[] split = dataString.split("-");
            }
        });
    }

    /**
     * Requires data and its user address to be present, which onViewClicked checks before calling.
     * It creates the order on the server and then starts the payment for the channel the server
     * returns.
     */
    private void doAsyncGetData() {
        if (AlipayCartCb.isChecked()) {
            orderPayType = "0";
        } else {
            orderPayType = "1";
        }
        HttpUtils.orderPay(data.getUserAddress().getUser_address_id(), etRemarks.getText().toString(), isUserCash, orderPayType, goodsNum, goodsIds, cartIds, orderType, "general", isUserCoupon, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

                // The progress dialog is reused if one already exists, and it is shown only while
                // the activity is not finishing, since showing a dialog on a finishing window can
                // throw.
                if (mDialog == null) {
                    mDialog = new CustomProgressDialog(SettlementGoodsActivity.this);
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
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "onSuccess: " + msg + " code : " + code + " response : " + response);

                // The response is parsed before the code is checked, so a failed call still needs
                // a body Gson can read.
                PayInfoBean payInfoBean = new Gson().fromJson(response, PayInfoBean.class);
                if (code == 200) {
                    // Channel 0 uses the SDKs directly. An orderString selects the Alipay SDK;
                    // without one, a positive amount needs appPayJson for WeChat, and an amount of
                    // zero or less counts as paid right away.
                    if (payInfoBean.getPayChannel() == 0) {
                        if (payInfoBean.getOrderString() != null) {
                            //调用支付宝支付
                            alipay(payInfoBean.getOrderString());
                        } else {
                            try {
                                if (payInfoBean.getOrderPaymentAll() > 0) {
                                    if (ObjectUtils.isNotNullObject(payInfoBean.getAppPayJson())) {
                                        payWithWechat(payInfoBean);
                                    } else {
                                        ToastUtils.showToast(SettlementGoodsActivity.this, "缺少参数，支付失败");
                                        dismissDialog();
                                        // Returning here skips the dismissDialog call at the end,
                                        // which is why the dialog is dismissed just before.
                                        return;
                                    }
                                } else {
                                    PaySuccess();
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (payInfoBean.getPayChannel() == 1) {
                        if (payInfoBean.getOrderPaymentAll() > 0) {
                            orderNum = payInfoBean.getOrderNum();
                            //银联
                            if (payTypre == 1) {
                                payWX(payInfoBean.getPayCode());
                                //微信
                            } else if (payTypre == 0) {
                                isAliPay = true;
                                payAliPay(payInfoBean.getPayCode());
                            }
                        } else {
                            PaySuccess();
                        }
                    } else {
                        // Any other channel value is handled as an order that needs no payment.
                        PaySuccess();
                    }
                } else {
                    ToastUtils.showToast(SettlementGoodsActivity.this, msg);
                }
                // The dialog is dismissed once the payment has been handed off; the payment
                // screens carry on without it.
                dismissDialog();
            }

            @Override
            public void onError() {
                super.onError();
                ToastUtils.showToast(SettlementGoodsActivity.this, "网络故障,请稍后再试 ");
                dismissDialog();
            }
        });
    }

    /**
     * Sends payCode to the plugin on channel "01", and the outcome arrives later in onResult.
     */
    private void payWX(String payCode) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";// 微信支付
        msg.payData = payCode;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    /**
     * The plugin request on channel "02" is sent only when the Alipay app is installed; otherwise
     * a toast is shown and no request is made.
     */
    private void payAliPay(String payCode) {
        //检测是否安装了支付宝
        if (InstallApp.isAliPayInstalled(getBaseContext())) {

            UnifyPayRequest msg = new UnifyPayRequest();
            msg.payChannel = "02"; // 支付宝支付
            msg.payData = payCode;
            UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
        } else {
            ToastUtils.showToast(this, "您还未安装支付宝哦~");
        }
    }

    /**
     * 调支付宝
     *
     * @param OrderString
     */
    private void alipay(final String OrderString) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, so this runs on the new thread, and
                // the result map is handed to mHandler to be processed on the main thread.
                PayTask alipay = new PayTask(SettlementGoodsActivity.this);
                Map<String, String> result = alipay.payV2(OrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 调微信支付的方法
     *
     * @param info
     */
    private void payWithWechat(PayInfoBean info) {
        // Builds the WeChat PayReq from the server's appPayJson fields. packageValue is the fixed
        // "Sign=WXPay" value the WeChat open SDK uses for app payments, and nothing in this class
        // handles the result of sendReq.
        PayReq request = new PayReq();
        request.appId = info.getAppPayJson().getAppid();
        request.partnerId = info.getAppPayJson().getPartnerid();
        request.prepayId = info.getAppPayJson().getPrepayid();
        request.nonceStr = info.getAppPayJson().getNoncestr();
        request.timeStamp = info.getAppPayJson().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = info.getAppPayJson().getSign();
        request.extData = "app data"; // optional
        api.sendReq(request);
    }


    /**
     * 如果支付成功
     */
    private void PaySuccess() {
        // Used for orders needing no payment: the toast shows at once and navigation follows 400
        // ms later. Unlike the SDK path, the settlement screens in the stack are always finished
        // here, not only when orderDetial is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (orderType.equals("0") || orderType.equals("2")) {
                    intent = new Intent(SettlementGoodsActivity.this, PayResultActivity.class);
                    startActivity(intent);
                    finishAty();
                } else {
                    intent = new Intent(SettlementGoodsActivity.this, ConvertPayResultActivity.class);
                    intent.putExtra("goodsType", orderType);
                    startActivity(intent);
                    finishAty();
                }

                finish();
            }
        }, 400);
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 关闭此页面以下的页面
     */
    private void finishAty() {
        // Goes through the app-wide activity list and finishes every SettlementGoodsActivity or
        // SettlementConvertGoodsActivity, this one included. It does not remove entries from the
        // list itself.
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof SettlementGoodsActivity || MyApplication.atyStack.get(i) instanceof SettlementConvertGoodsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
            }
        }
    }


    /**
     * Clearing the field makes the next onBefore build a fresh dialog, and calling this again
     * after that does nothing.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void getAsyncData() {
        // This callback overrides neither onBefore nor onError, so loading shows no progress
        // dialog, and a network failure leaves the last shown data in place.
        HttpUtils.getPrepOrderView(goodsIds, cartIds, goodsType, goodsNum, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // The TypeToken keeps the generic type so Gson can build the SettlementGoodsBean
                // inside BaseEntity, which a plain class literal could not describe.
                BaseEntity<SettlementGoodsBean> disBaseEntity = new Gson().fromJson(
                        response,
                        new TypeToken<BaseEntity<SettlementGoodsBean>>() {
                        }.getType()
                );

                if (code == 200) {
                    // A 200 response with a null data field shows the server message and keeps the
                    // previous data, so an earlier loaded address is still used at submit time.
                    if (disBaseEntity.getData() != null) {
                        data = disBaseEntity.getData();
                        mAdapter.setData(disBaseEntity.getData().getGoods());
                        showUserInfo(disBaseEntity.getData());
                    } else {
                        ToastUtils.showToast(SettlementGoodsActivity.this, disBaseEntity.getMsg());
                    }
                } else {
                    ToastUtils.showToast(SettlementGoodsActivity.this, disBaseEntity.getMsg());
                    LogUtils.i("我挂了" + msg);
                }
            }
        });
    }

    //填充用户信息
    private void showUserInfo(SettlementGoodsBean data) {

        // The address card is shown only when both name and phone are non-null; otherwise the "add
        // address" prompt is shown, and the next block applies the same test.
        if (data.getUserAddress().getUser_name() != null && data.getUserAddress().getUser_phone() != null) {
            rlUserShow.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.VISIBLE);

            tvUserName.setText(data.getUserAddress().getUser_name());
            tvUserInfoName.setText("姓名：" + data.getUserAddress().getUser_name());
            tvUserInfoPhone.setText("手机：" + data.getUserAddress().getUser_phone());
        } else {
            rlUserShow.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
        }

        if (data.getUserAddress().getUser_name() != null && data.getUserAddress().getUser_phone() != null) {
            rlAddInfos.setVisibility(View.GONE);
            rlAddInfo.setVisibility(View.VISIBLE);

            tvOrderName.setText(data.getUserAddress().getUser_name());
            tvOrdeTel.setText(data.getUserAddress().getUser_phone());
            // Area and detail are joined with no separator between them.
            tvOrderAddress.setText(data.getUserAddress().getAddress_area() + data.getUserAddress().getAddress_detail());
        } else {
            rlAddInfos.setVisibility(View.VISIBLE);
            rlAddInfo.setVisibility(View.GONE);
        }


        // Formats the total price with separators and sizes it in dip units. A formatted string
        // longer than 8 characters gets 15, for example a 9-character value, while one of 8
        // characters or fewer gets 18.
        String value = PicSeparaUtils.formatSeparas(new BigDecimal(data.getGoodsTotalPrice()));
        SpannableStringBuilder ssb = new SpannableStringBuilder(value);
        boolean isBoo = false;
        if (value.length() > 8) {
            isBoo = true;
        }
        ssb.setSpan(new AbsoluteSizeSpan(isBoo ? 15 : 18, true), 0, value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //对总价设置小字体
        Log.i(TAG, "showUserInfo: " + ssb);
        tvTotal.setText(ssb);
        // Shows the goods count from the preview next to the total.
        tvAltogether.setText("共" + data.getGoodsSize() + "个");

    }


    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        if (resultCode.equals("0000")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            payResultSuccess();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            payResultError();
        }
    }

    /**
     * Opens the result screen chosen by orderType and finishes the settlement screens in the
     * activity stack, this one included, through finishAty. There is no direct finish call here.
     */
    private void payResultSuccess() {
        if (orderType.equals("0") || orderType.equals("2")) {
            intent = new Intent(this, PayResultActivity.class);
            startActivity(intent);
            finishAty();
        } else {
            intent = new Intent(this, ConvertPayResultActivity.class);
            intent.putExtra("goodsType", orderType);
            startActivity(intent);
            finishAty();
        }
        if (MyApplication.orderDetial) {
            finishAty();
        }
    }

    /**
     * Opens the matching order list on page 0. This screen stays open unless orderDetial is set,
     * because finishAty is called only then.
     */
    private void payResultError() {
        if (orderType.equals("0") || orderType.equals("2")) {
            intent = new Intent(this, MineOrderActivity.class);
            intent.putExtra("page", 0);
        } else {
            intent = new Intent(this, MyConvertOrderActivity.class);
            intent.putExtra("page", 0);
            intent.putExtra("goodsType", orderType);
        }
        startActivity(intent);
        if (MyApplication.orderDetial) {
            finishAty();
        }
    }

    /**
     * The flag is cleared before the request, so a later resume does not query again. The reply is
     * passed to onResult as "0000" only when the code is 200 and the status is 0; for example, a
     * 200 reply with status 1 ends up as a failure.
     */
    private void doAsyncPayquery() {
        isAliPay = false;
        HttpUtils.getUnionPayResult(orderNum, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                payBean bean = new Gson().fromJson(response, payBean.class);
                //与银联回调一样处理, status 0 为已支付
                onResult(code == 200 && bean.getStatus() == 0 ? "0000" : "1000", msg);
            }
        });
    }

}
