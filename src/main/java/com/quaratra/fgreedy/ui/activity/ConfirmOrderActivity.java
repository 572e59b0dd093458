/*
 * Drives the order payment screen: it reads the order total, balance, cash-coupon amount, coupon
 * rate and postage passed in by the launching screen, shows them, and recomputes the amount still
 * due whenever the balance or cash-coupon switch changes. Tapping pay posts the order with the
 * chosen options, and the server reply picks a route: the Alipay SDK on a worker thread that
 * reports back through mHandler, a WeChat PayReq sent through the IWXAPI, the unified pay plugin
 * that answers in onResult, or immediate success when nothing is owed. Each outcome opens either a
 * result screen or an order-list screen, chosen by PayType and orderType. It also finishes the
 * settlement activities held in MyApplication.atyStack and usually closes this screen. After the
 * plugin's Alipay path starts, onResume asks the server for the status of orderNum.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.PayResult;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.PayInfoBean;
import com.quaratra.fgreedy.entity.payBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.utils.SecondClickUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AnimationUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.DiscountDocDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements UnifyPayListener so that results from UnifyPayPlugin arrive in onResult; initView
 * registers this activity as the listener.
 */
public class ConfirmOrderActivity extends BaseAppCompatActivity implements UnifyPayListener {

    private static final String TAG = "ConfirmOrderActivity==";
    /**
     * Shared by every navigation path; each path assigns a new Intent before calling
     * startActivity, so no extras carry over from an earlier path.
     */
    Intent intent;
    @BindView(R.id.item_wechat_cart_cb)
    CheckBox WechatCartCb;
    @BindView(R.id.item_alipay_cart_cb)
    CheckBox AlipayCartCb;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_cash_pic)
    TextView tvCashPic;
    @BindView(R.id.tv_cash_pics)
    TextView tvCashPics;
    //使用现金
    @BindView(R.id.tv_cash_count_pics)
    TextView tvCashCountPics;
    /**
     * Balance switch; getEndPic reads its state for the displayed amounts, and doAsyncGetData
     * turns it into the isUserCash flag sent to the server.
     */
    @BindView(R.id.settlement_cart_switch_btn)
    SwitchView switchBtn;

    @BindView(R.id.tv_cash_coupon_pic)
    TextView tvCashCouponPic;
    @BindView(R.id.tv_cash_coupon_pics)
    TextView tvCashCouponPics;
    @BindView(R.id.tv_cash_coupon_count_pics)
    TextView tvCashCouponCountPics;
    /**
     * Cash-coupon switch; getEndPic reads it to deduct the coupon, and doAsyncGetData turns it
     * into isUserCoupon.
     */
    @BindView(R.id.settlement_cashCoupon_switch_btn)
    SwitchView cashCouponBtn;

    // 订单号
    private String orderNum;
    private String url;
    private IWXAPI api;
    private String goodsTotalPrice;
    private String user_cash, cashCouponPic;
    private String userAddressId;
    private String remarks;
    private String isUserCash;
    private String orderPayType;
    private String goodsNum;
    private String goodsIds, cartIds;
    /**
     * Compared against "general" and "convert". In initData any other value matches neither
     * branch, while every navigation method sends anything that is not "general" down its
     * convert-style branch.
     */
    private String PayType;

    private String shopId;
    private String hospitalId;
    /**
     * For general orders, "0" or "2" leads to PayResultActivity or MineOrderActivity; any other
     * value leads to the convert screens with goodsType set to this value.
     */
    private String orderType;
    //支付提示框
    private CustomProgressDialog mDialog;
    /**
     * 支付设置
     **/
    // 微信支付
    private int payTypre = 1;
    private String isUserCoupon;
    private String couponMoneyMsg;
    private String discountMsg;
    /**
     * The what code the Alipay worker thread in alipay() puts on its Message; mHandler only acts
     * on this code.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Read from the "postage" extra and used only for the shipping label in initData; getEndPic
     * does not add it to the amount due.
     */
    float postages;
    private String postageDesc;

    @BindView(R.id.tv_shipp_pic)
    TextView tvShippPic;
    @BindView(R.id.tv_shipp_desc)
    TextView tvShippDesc;
    @BindView(R.id.tv_fragCart)
    TextView tvFragCart;
    @BindView(R.id.view_shipp)
    View viewShipp;
    @BindView(R.id.rl_shippView)
    RelativeLayout rlShippView;
    @BindView(R.id.rl_cash_coupon)
    RelativeLayout rlCashCoupon;
    @BindView(R.id.rl_overage)
    RelativeLayout rlOverage;
    @BindView(R.id.tv_cash_pic_)
    TextView tvCashPic_;
    @BindView(R.id.tv_count_pic_)
    TextView tvCountPic_;

    /**
     * Created lazily by showDialog and reused on later calls, so a second tap on the coupon switch
     * updates the same dialog.
     */
    DiscountDocDialog withdrawDocDialog;
    /**
     * totalPrice, balancePic and cashCouponPics stay 0 when their extras are missing or empty,
     * because initData parses them only from non-empty strings.
     */
    float totalPrice;
    float balancePic;
    float cashCouponPics;
    /**
     * Coupon rate: getEndPic divides the coupon amount by it to get its cash value. It defaults to
     * 0 when the "discount" extra is absent.
     */
    float discount;
    float postage = 0;

    /**
     * Runs before initData and copies every launch extra into fields, so initData and the payment
     * callbacks depend on it having run first.
     */
    @Override
    protected void initView() {
        goodsTotalPrice = getIntent().getStringExtra("goodsTotalPrice");
        cashCouponPic = getIntent().getStringExtra("cashCouponPic");
        user_cash = getIntent().getStringExtra("user_cash");

        userAddressId = getIntent().getStringExtra("userAddressId");
        goodsNum = getIntent().getStringExtra("goodsNum");
        cartIds = getIntent().getStringExtra("cartIds");
        goodsIds = getIntent().getStringExtra("goodsIds");

        PayType = getIntent().getStringExtra("PayType");
        hospitalId = getIntent().getStringExtra("hospitalId");
        shopId = getIntent().getStringExtra("shopId");
        orderType = getIntent().getStringExtra("orderType");

        remarks = getIntent().getStringExtra("remarks");

        discountMsg = getIntent().getStringExtra("discountMsg");

        couponMoneyMsg = getIntent().getStringExtra("couponMoneyMsg");

        discount = getIntent().getFloatExtra("discount", 0);

        postageDesc = getIntent().getStringExtra("postageDesc");

        postages = getIntent().getFloatExtra("postage", 0f);
        Log.i(TAG, "PayType: goodsType== \n hospitalId : " + hospitalId + " \n shopId: " + shopId + " \n orderType: " + orderType + " \n PayType : " + PayType + " \n remarks: " + remarks + " \n 总价 goodsTotalPrice: " + goodsTotalPrice + " \n 优惠券 cashCouponPic: " + cashCouponPic + " \n 余额 user_cash: " + user_cash + " \n 运费 postage: " + postages + " \n 优惠券倍率说明 discountMsg: " + discountMsg + " \n 倍率 discount: " + discount);

        //用自己的微信appid创建WXAPI实例。
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Without this registration the unified plugin would have no listener, and onResult would
        // never see WeChat or Alipay results from payWX or payAliPay.
        UnifyPayPlugin.getInstance(this).setListener(this);

        setTitleText("支付订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    /**
     * Fills the labels from the values copied in initView and parses the numeric strings into the
     * floats that getEndPic uses later.
     */
    @Override
    protected void initData() {
        if (user_cash != null && !user_cash.equals("")) {
            tvCashPics.setText(user_cash);
            balancePic = Float.parseFloat(user_cash);
        }
        if (cashCouponPic != null && !cashCouponPic.equals("")) {
            tvCashCouponPics.setText(cashCouponPic);
            cashCouponPics = Float.parseFloat(cashCouponPic);
        }
        // The "0.00" pattern always prints two fraction digits, so a postage of 8.5 shows as 8.50
        // in a locale that uses a dot.
        DecimalFormat df = new DecimalFormat("0.00");
        tvShippPic.setText(df.format(postages));
        if (postageDesc != null && !postageDesc.equals("")) {
            tvShippDesc.setText("(" + postageDesc + ")");
        }
        if (goodsTotalPrice != null && !goodsTotalPrice.equals("")) {
            totalPrice = Float.parseFloat(goodsTotalPrice);
        }
        if (goodsTotalPrice != null && !goodsTotalPrice.equals("")) {
            // Built from the original string rather than the float, so the separator formatting
            // sees the exact text value, for example 1234.10 with no float rounding.
            BigDecimal bTotalPrice = new BigDecimal(goodsTotalPrice);
            String StotalPrice = PicSeparaUtils.formatSeparas(bTotalPrice);
            tvTotalPrice.setText(StotalPrice);
        }
        mUtils.savePayType(PayType);
        //商城购物
        if (PayType != null && PayType.equals("general")) {//商城
            rlOverage.setVisibility(View.GONE);
            rlCashCoupon.setVisibility(View.GONE);
        } else if (PayType != null && PayType.equals("convert")) {//兑换
            if (couponMoneyMsg != null) {
                tvFragCart.setText("(" + couponMoneyMsg + ")");
            }
            viewShipp.setVisibility(View.VISIBLE);
            rlShippView.setVisibility(View.VISIBLE);
            // Requires the user_cash and cashCouponPic extras to be numeric strings here, because
            // Double.parseDouble throws on null or non-numeric text.
            if (Double.parseDouble(user_cash) > 0) {
                rlOverage.setVisibility(View.VISIBLE);
            } else {
                rlOverage.setVisibility(View.GONE);
            }
            if (Double.parseDouble(cashCouponPic) > 0) {
                rlCashCoupon.setVisibility(View.VISIBLE);
            } else {
                rlCashCoupon.setVisibility(View.GONE);
            }
        }
    }

    //支付宝
    private Handler mHandler = new Handler() {
        // Receives the result map that the alipay() worker thread posts; this Handler was created
        // with the activity, so the toast and navigation run on the main thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.i("Pay", "Pay:" + payResult.getResult());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        // Navigation is delayed 400 ms after the success toast; the delayed
                        // Runnable then starts the result screen and finishes this activity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Routing: a general order with orderType 0 or 2 goes to
                                // PayResultActivity; other general orders and all exchange orders
                                // go to ConvertPayResultActivity with goodsType.
                                if (PayType.equals("general")) {
                                    if (orderType.equals("0") || orderType.equals("2")) {
                                        intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                                    } else {
                                        intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
                                        intent.putExtra("goodsType", orderType);
                                    }
                                } else {//兑换
                                    intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
                                    intent.putExtra("goodsType", orderType);
                                }
                                startActivity(intent);
                                // Settlement activities are closed only when
                                // MyApplication.orderDetial is set; otherwise they remain under
                                // the result screen.
                                if (MyApplication.orderDetial) {
                                    finishAty();
                                }
                                finish();
                            }
                        }, 400);
                    } else {
                        // On failure the user is sent to page 0 of the matching order list, with
                        // no delay.
                        Toast.makeText(ConfirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        if (PayType.equals("general")) {
                            if (orderType.equals("0") || orderType.equals("2")) {
                                intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
                                intent.putExtra("page", 0);
                            } else {
                                intent = new Intent(ConfirmOrderActivity.this, MyConvertOrderActivity.class);
                                intent.putExtra("page", 0);
                                intent.putExtra("goodsType", orderType);
                            }
                        } else {//兑换
                            intent = new Intent(ConfirmOrderActivity.this, MyConvertOrderActivity.class);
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

    /**
     * isAliPay is set only when the unified plugin's Alipay path starts. It is never cleared, so
     * this and every later resume query the payment status until onResponse finishes the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isAliPay) {
            doAsyncPayquery();
        }
    }

    /**
     * A single handler serves both the checkboxes and their surrounding rows, so a tap anywhere on
     * a payment row selects that method.
     */
    @OnClick({R.id.confrim_pay, R.id.item_alipay_cart_cb, R.id.item_wechat_cart_cb, R.id.rl_alipay_cart_cb, R.id.rl_wechat_cart_cb, R.id.settlement_cart_switch_btn,R.id.settlement_cashCoupon_switch_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //支付宝支付
            case R.id.item_alipay_cart_cb:
            case R.id.rl_alipay_cart_cb:
                // ChoosePayType unchecks the first box, checks the second and records the method:
                // 0 for Alipay here, 1 for WeChat below.
                ChoosePayType(WechatCartCb, AlipayCartCb, 0);
                break;
            //微信支付
            case R.id.item_wechat_cart_cb:
            case R.id.rl_wechat_cart_cb:
                ChoosePayType(AlipayCartCb, WechatCartCb, 1);
                break;
            case R.id.settlement_cart_switch_btn://控制余额
                getEndPic();
                break;
            case R.id.settlement_cashCoupon_switch_btn:
                // Recomputes first, then shows the coupon explanation only when the switch has
                // just been turned on, not when it is turned off.
                getEndPic();
                if (cashCouponBtn.isOpened()) {
                    showDialog(discountMsg, "现金券说明");
                }
                break;
            case R.id.confrim_pay: //提交支付
                if (payTypre >= 0) {
                    // The order is submitted only when SecondClickUtils.isFastClick returns true,
                    // so repeated taps are filtered before a second order can be posted.
                    if (SecondClickUtils.isFastClick()) {
                        doAsyncGetData();
                    }
                } else {
                    ToastUtils.showToast(this, "请选择支付类型");
                }
                break;
        }
    }

    /**
     * Shows one reused dialog with the given text and title. Each escaped blank line is turned
     * into a real line break: text holding Rule A\n\nRule B with literal backslashes shows as two
     * lines.
     */
    private void showDialog(String discountMsg, String s) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new DiscountDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getDesc().setText(discountMsg.replace("\\n\\n", "\n"));
        withdrawDocDialog.getTitle().setText(s);
        // The listener is set again on every call; it only dismisses the dialog, and the dialog
        // stays cached in withdrawDocDialog.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    /**
     * Keeps the two checkboxes mutually exclusive and stores the choice in payTypre, which decides
     * the unified-plugin channel in doAsyncGetData.
     */
    private void ChoosePayType(CheckBox c1, CheckBox c2, int payType) {
        c1.setChecked(false);
        c2.setChecked(true);
        payTypre = payType;
    }

    /**
     * Computes the amount still due, applying the balance first and then the coupon. Example:
     * total 100, balance 30, coupon 50, rate 2 gives a balance use of 30 and a remainder of 70.
     * The coupon is then worth 50/2 = 25, leaving 45 due with all 50 of the coupon used.
     */
    public void getEndPic() {
        float togg = 0;//总价
        float toggYE = 0;
        float toggQuan = 0;

        togg = totalPrice;
        toggYE = balancePic;
        toggQuan = cashCouponPics;

        // The balance used is capped at the total: with a total of 20 and a balance of 30, 20 is
        // used and 0 remains due.
        if (switchBtn.isOpened()) {//使用余额
            if (togg > 0) {
                if (togg - toggYE > 0) {
                    togg = togg - toggYE;
                } else {
                    toggYE = togg;
                    togg = 0;
                }
            } else {
                toggYE = 0;
            }
        } else {//未点使用余额
            toggYE = 0;
        }
        // The coupon's cash value is the amount divided by the rate. If that value covers the
        // remainder, only remainder × rate is used: with 10 left and rate 2, 20 of the coupon is
        // used and nothing is due.
        if (cashCouponBtn.isOpened()) {//使用现金券
            float fen;
            fen = discount;

            if (togg - toggQuan / fen > 0) {
                togg = togg - toggQuan / fen;
            } else {
                toggQuan = togg * fen;
                togg = 0;
            }
        } else {//未点使用现金券
            toggQuan = 0;
        }
        // Keeps the displayed amount due from going below zero after the deductions.
        if (togg < 0) {//如果小于
            togg = 0;
        }

        // Locale.US symbols force a dot as the decimal separator so Double.parseDouble can read
        // the formatted text. Each figure is rounded to two decimals before it is animated into
        // its label.
        AnimationUtils.addTextViewAddAnim(tvTotalPrice, Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(togg)));
        AnimationUtils.addTextViewAddAnim(tvCashCountPics, Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(toggYE)));
        AnimationUtils.addTextViewAddAnim(tvCashCouponCountPics, Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(toggQuan)));

        // The minus sign is shown only when the rounded deduction is above zero, so a deduction of
        // 0.004 shows no sign.
        if (Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(toggYE)) > 0) {
            tvCashPic_.setText("-");
        } else {
            tvCashPic_.setText("");
        }
        if (Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(toggQuan)) > 0) {
            tvCountPic_.setText("-");
        } else {
            tvCountPic_.setText("");
        }
        Log.i(TAG, "使用代金券 ：  " + toggQuan + " 使用现金 ：  " + toggYE + " 还需支付 ：" + togg);
    }

    /**
     * Set in onSuccess just before payAliPay and read in onResume to start the status query for
     * orderNum.
     */
    private boolean isAliPay = false;

    /**
     * 生成订单
     */
    private void doAsyncGetData() {
        // Sends the switches as the strings "1" or "0". orderPayType is "0" only when the Alipay
        // box is checked and "1" otherwise, including when neither box is checked.
        if (switchBtn.isOpened()) {
            isUserCash = "1";
        } else {
            isUserCash = "0";
        }
        if (AlipayCartCb.isChecked()) {
            orderPayType = "0";
        } else {
            orderPayType = "1";
        }
        if (cashCouponBtn.isOpened()) {
            isUserCoupon = "1";
        } else {
            isUserCoupon = "0";
        }
        // The server computes the real deduction from these flags and IDs; the figures shown by
        // getEndPic are not sent.
        HttpUtils.orderPay(userAddressId, remarks, isUserCash, orderPayType, goodsNum, goodsIds, cartIds, orderType, PayType, isUserCoupon, new HttpBeanCallback() {
            @Override
            public void onSuccess(int errorCode, String msg, String object) {
                Log.i(TAG, "onSuccess: " + msg + " code : " + errorCode + " response : " + object);
                // The reply is parsed before errorCode is checked; only the 200 branch reads the
                // parsed payload.
                PayInfoBean data = new Gson().fromJson(object, PayInfoBean.class);
                if (errorCode == 200) {
                    // Channel 0: an orderString means the Alipay SDK. Without one, the WeChat SDK
                    // is used when a positive amount is due and appPayJson is present; when
                    // nothing is due, the order is treated as paid.
                    if (data.getPayChannel() == 0) {
                        if (data.getOrderString() != null) {
                            alipay(data.getOrderString());
                        } else {
                            try {
                                if (data.getOrderPaymentAll() > 0) {
                                    // Returns early after dismissing the progress dialog itself,
                                    // because the return skips the shared dismissDialog call at
                                    // the end of onSuccess.
                                    if (!ObjectUtils.isNotNullObject(data.getAppPayJson())) {
                                        ToastUtils.showToast(ConfirmOrderActivity.this, "缺少参数，支付失败");
                                        dismissDialog();
                                        return;
                                    }
                                    payWithWechat(data);
                                } else {
                                    PaySuccess();
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (data.getPayChannel() == 1) {
                        // Channel 1 uses the unified plugin. orderNum is stored first so the
                        // status query in onResume can refer to it, and payTypre then picks WeChat
                        // (1) or Alipay (0).
                        if (data.getOrderPaymentAll() > 0) {
                            orderNum = data.getOrderNum();
                            if (payTypre == 1) {
                                payWX(data.getPayCode());
                            } else if (payTypre == 0) {
                                isAliPay = true;
                                payAliPay(data.getPayCode());
                            }
                        } else {
                            PaySuccess();
                        }
                    } else {
                        PaySuccess();
                    }
                } else {
                    ToastUtils.showToast(ConfirmOrderActivity.this, msg);
                }
                dismissDialog();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (mDialog == null) {
                    mDialog = new CustomProgressDialog(ConfirmOrderActivity.this);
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
            public void onError() {
                super.onError();
                ToastUtils.showToast(ConfirmOrderActivity.this, "网络故障,请稍后再试 ");
                dismissDialog();
            }
        });
    }

    /**
     * 支付成功后
     */
    private void PaySuccess() {
        // Shows the success toast at once and navigates 400 ms later. Unlike the other success
        // paths, this one always calls finishAty, whatever MyApplication.orderDetial holds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PayType.equals("general")) {
                    if (orderType.equals("0") || orderType.equals("2")) {
                        intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                        startActivity(intent);
                        finishAty();
                    } else {
                        intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
                        intent.putExtra("goodsType", orderType);
                        startActivity(intent);
                        finishAty();
                    }
                } else {//兑换
                    intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
                    intent.putExtra("goodsType", orderType);
                    startActivity(intent);
                    finishAty();
                }
                finish();
            }
        }, 400);
        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Walks MyApplication.atyStack and finishes each general or exchange settlement activity it
     * finds. The entries are not removed from the list here.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof SettlementGoodsActivity || MyApplication.atyStack.get(i) instanceof SettlementConvertGoodsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
            }
        }
    }

    /**
     * 统一支付插件：微信
     * @param payData
     */
    private void payWX(String payData) {
        // Wraps the server's payCode in a unified-plugin request on the WeChat channel; the
        // outcome comes back through onResult.
        UnifyPayRequest msg = new UnifyPayRequest();
        //支付渠道 01微信 02支付宝
        msg.payChannel = "01";
        //请求参数
        msg.payData = payData;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    //支付宝
    private void payAliPay(String payData) {
        // Sends the Alipay request only when the Alipay app is installed. isAliPay was already set
        // by the caller, so the onResume status query still runs even when this shows the install
        // toast instead.
        if (InstallApp.isAliPayInstalled(this.getBaseContext())) {//有没安装支付宝
            UnifyPayRequest msg = new UnifyPayRequest();
            //支付渠道 01微信 02支付宝
            msg.payChannel = "02";
            //请求参数
            msg.payData = payData;
            UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
        } else {
            ToastUtils.showToast(this, "您还未安装支付宝哦~");
        }
    }

    /**
     * 微信支付
     * @param data
     */
    private void payWithWechat(PayInfoBean data) {
        // Copies the server-signed prepay fields from appPayJson into a WeChat PayReq;
        // packageValue is the fixed "Sign=WXPay" value that the WeChat SDK expects for app
        // payments.
        PayReq request = new PayReq();
        request.appId = data.getAppPayJson().getAppid();
        request.partnerId = data.getAppPayJson().getPartnerid();
        request.prepayId = data.getAppPayJson().getPrepayid();
        request.nonceStr = data.getAppPayJson().getNoncestr();
        request.timeStamp = data.getAppPayJson().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = data.getAppPayJson().getSign();
        request.extData = "app data"; // optional
        api.sendReq(request);
    }

    /**
     * 支付宝支付业务
     *
     * @param OrderString
     */
    private void alipay(final String OrderString) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is handed back to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(OrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 关闭进度条
     */
    private void dismissDialog() {
        // Clears the reference after dismissing it, so the next onBefore or inProgress call
        // creates a fresh dialog.
        if (null != mDialog) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_confrim_order;
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {

        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);

        if(resultCode.equals("0000")){
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            payResultSuccess();
        }else{
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            payResultError();
        }
    }

    /***
     * 支付成功 只做界面跳转
     *
     */
    private void payResultSuccess() {
        // Each branch starts the result screen and calls finishAty, then calls it again when
        // orderDetial is set, and finally closes this activity with no delay.
        if (PayType.equals("general")) {
            if (orderType.equals("0") || orderType.equals("2")) {
                intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                startActivity(intent);
                finishAty();
            } else {
                intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
                intent.putExtra("goodsType", orderType);
                startActivity(intent);
                finishAty();
            }
        } else {//兑换
            intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
            intent.putExtra("goodsType", orderType);
            startActivity(intent);
            finishAty();
        }
        if (MyApplication.orderDetial) {
            finishAty();
        }
        finish();
    }

    /**
     * 支付失败
     */
    private void payResultError() {
        // Opens page 0 of the matching order list. This method does not call finish, so this
        // screen stays in the back stack under the list.
        if (PayType.equals("general")) {
            if (orderType.equals("0") || orderType.equals("2")) {
                intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 0);
            } else {
                intent = new Intent(ConfirmOrderActivity.this, MyConvertOrderActivity.class);
                intent.putExtra("page", 0);
                intent.putExtra("goodsType", orderType);
            }
        } else {//兑换
            intent = new Intent(ConfirmOrderActivity.this, MyConvertOrderActivity.class);
            intent.putExtra("page", 0);
            intent.putExtra("goodsType", orderType);
        }
        startActivity(intent);
        if (MyApplication.orderDetial) {
            finishAty();
        }
    }


    /**
     * 支付状态查询
     */
    private void doAsyncPayquery() {
        // Asks the server about the order stored by onSuccess. queryType is sent as "1", and the
        // map is flattened by URLBuilder.format before it is encrypted.
        final Map<String, String> map = new HashMap<>();
        map.put("originalMerOrderId", orderNum);
        map.put("queryType", "1");

        LogUtils.i("params的值" + URLBuilder.format(map));
        try {
            // A fresh AES key encrypts each query's data; the key itself is sent RSA-encrypted in
            // the "key" parameter.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://mall.example/app/order/payQuery").tag(this).addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(requestKey)).build().execute(new Utils.MyResultCallback<payBean>() {
                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(ConfirmOrderActivity.this);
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
                public payBean parseNetworkResponse(Response response) throws Exception {
                    // Reads and trims the response body, then parses it into payBean using a Gson
                    // TypeToken.
                    String string = response.body().string().trim();
                    LogUtils.i("doAsyncLogin --- json的值" + string);
                    return new Gson().fromJson(string, new TypeToken<payBean>() {
                    }.getType());
                }

                @Override
                public void onResponse(payBean response) {
                    LogUtils.i("我在response中" + response.toString());
                    // A response that arrives after the activity has started finishing is ignored,
                    // so no second navigation happens.
                    if (isFinishing()) {
                        return;
                    }
                    // A status of 0 means paid and routes to the result screens; any other status
                    // routes to the order lists. Either way, this screen then finishes.
                    if (response.getStatus() == 0) {
                        if (PayType.equals("general")) {
                            if (orderType.equals("0") || orderType.equals("2")) {
                                intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                            } else {
                                intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
                                intent.putExtra("goodsType", orderType);
                            }
                        } else {//兑换
                            intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
                            intent.putExtra("goodsType", orderType);
                        }
                        ToastUtils.showToast(ConfirmOrderActivity.this, "支付成功");
                    } else {//失败
                        if (PayType.equals("general")) {
                            if (orderType.equals("0") || orderType.equals("2")) {
                                intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
                                intent.putExtra("page", 0);
                            } else {
                                intent = new Intent(ConfirmOrderActivity.this, MyConvertOrderActivity.class);
                                intent.putExtra("page", 0);
                                intent.putExtra("goodsType", orderType);
                            }
                        } else {//兑换
                            intent = new Intent(ConfirmOrderActivity.this, MyConvertOrderActivity.class);
                            intent.putExtra("page", 0);
                            intent.putExtra("goodsType", orderType);
                        }
                        ToastUtils.showToast(ConfirmOrderActivity.this, "支付失败");
                    }
                    startActivity(intent);
                    if (MyApplication.orderDetial) {
                        finishAty();
                    }
                    finish();
                    dismissDialog();

                }

                @Override
                public void onError(Call call, Exception e) {
                    // A cancelled call shows no toast; any other failure shows the network
                    // message. Both cases close the progress dialog.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(ConfirmOrderActivity.this, "网络故障,请稍后再试");
                    }
                    LogUtils.i("网络故障" + e);
                    dismissDialog();
                    super.onError(call, e);
                }
            });
        } catch (Exception e) {
            // Errors while encrypting or building the request are only logged, so no request is
            // sent and no dialog is shown.
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: " + e.toString());
        }
    }
}
