/*
 * Loads a pre-order for the goods ids passed in the intent, shows its product, address and price
 * details, lets the user pick WeChat or Alipay, then submits the order and starts a UnionPay
 * payment through the payment builder. onResume calls getAsyncData, which stores the server's
 * order in the data field and fills the views through showUserInfo. The checkout click needs that
 * field before doAsyncGetData can submit, record orderNum and launch the chosen payment. Payment
 * results arrive through onResult as the UnionPayCallback or, after an Alipay launch, through
 * getUnionPayResult on the next resume. Either path opens the result screen on success, or shows a
 * failure message and closes after 800 ms.
 */
package com.quaratra.fgreedy.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.PayInfoBean;
import com.quaratra.fgreedy.entity.SettlementConvertGoodsBean;
import com.quaratra.fgreedy.entity.SettlementGoodsBean;
import com.quaratra.fgreedy.entity.payBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.pay.UnionPayCallback;
import com.quaratra.fgreedy.pay.builder.UnionPayBuilder;
import com.quaratra.fgreedy.ui.adapter.SettlementCartAdapter;
import com.quaratra.fgreedy.utils.SecondClickUtils;
import com.quaratra.fgreedy.utils.WordUtil;
import com.quaratra.fgreedy.view.DialogUtil;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsPreOrderActivity extends BaseAppCompatActivity implements UnionPayCallback {
    private static final String TAG = "SettlementGoodsActivity";
    @BindView(R.id.frag_home_v_head)
    View viewHead;
    @BindView(R.id.tv_altogether)
    TextView tvAltogether;
    @BindView(R.id.order_detial_name)
    TextView tvOrderName;
    @BindView(R.id.order_detial_address)
    TextView tvOrderAddress;
    @BindView(R.id.order_detial_tel)
    TextView tvOrdeTel;
    @BindView(R.id.item_wechat_cart_cb)
    CheckBox WechatCartCb;
    @BindView(R.id.item_alipay_cart_cb)
    CheckBox AlipayCartCb;
    @BindView(R.id.order_detial_pic)
    TextView tvPic;
    @BindView(R.id.order_detia_fare)
    TextView tvfare;
    @BindView(R.id.order_detial_Taxes)
    TextView tvTaxes;
    @BindView(R.id.shopping_cat_total)
    TextView tvTotal;
    @BindView(R.id.frag_cart_tv_solve)
    TextView fragCartTvSolve;
    @BindView(R.id.frag_cart_rl_money)
    RelativeLayout fragCartRlMoney;
    @BindView(R.id.rl_address_infos)
    RelativeLayout rlAddInfos;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddInfo;
    @BindView(R.id.tv_tick)
    TextView tvTick;
    @BindView(R.id.tv_convert_order_title)
    TextView tvConvertTitle;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.order_detial_tv4)
    TextView tvTitle4;
    @BindView(R.id.order_detial_tv5)
    TextView tvTitle5;
    @BindView(R.id.order_detial_tv6)
    TextView tvTitle6;

    SettlementCartAdapter mAdapter;
    private List<SettlementGoodsBean.GoodsBean> mList;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    private SettlementConvertGoodsBean data;
    private String goodsIds;
    private Dialog mLoading;
    private String cashCouponId;
    private String cashCouponPic;
    private String orderNum;
    /**
     * Set once a cash coupon is picked and never cleared, so every later onResume skips reloading
     * the order.
     */
    private boolean isActivityResult = false;
    /**
     * 1 selects WeChat and 0 selects Alipay; the value is sent to the server as a string and also
     * picks which payment app is launched. It starts at 1, so WeChat is the default.
     */
    private int payTypre = 1;
    private String format;
    /**
     * Set just before an Alipay launch so that the next onResume checks the order's payment status
     * with the server.
     */
    private boolean isAliPay = false;
    @BindView(R.id.item_settle_iv1)
    ImageView iv;
    @BindView(R.id.item_settle_price)
    TextView tvPrice;
    @BindView(R.id.item_settle_title)
    TextView tvTitle;
    @BindView(R.id.item_settle_num)
    TextView tvNum;

    @Override
    protected void initView() {
        hideTitle();
        // The ids are passed unchanged to getFreeGoodOrder; this is null if the caller put no such
        // extra.
        goodsIds = getIntent().getStringExtra("goodsIds");
        Log.i(TAG, "initView: goodsIds==" + goodsIds);
        setTitleText("填写订单");
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(viewHead);
        setBlackVisibility();
        setToolBarColor(this, false);
        setTablayoutColor(getResources().getColor(R.color.white));
        tvConvertTitle.setText("订单信息");
        tvCouponTitle.setText("现金券抵扣");
        // One shared loading dialog: the checkout click and the Alipay status check show it, and
        // their request callbacks dismiss it.
        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));
        tvPayTitle.setText("选择支付方式");
        tvTitle4.setText("平台补贴:");
        tvTitle5.setText("运费:");
        tvTitle6.setText("商品金额:");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume is how a changed or newly added address reaches the screen,
        // since onActivityResult ignores the address request code.
        if (!isActivityResult) {
            getAsyncData();
        }

        // The flag is cleared before the query so each Alipay launch is checked only once; nothing
        // is queried if no order number was stored.
        if (isAliPay) {
            isAliPay = false;
            if (orderNum != null) {
                mLoading.show();
                getUnionPayResult(orderNum);
            }
        }
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        mAdapter = new SettlementCartAdapter(this, mList);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_goods_per_order;
    }

    /**
     * Both the checkbox and its surrounding row select the same payment type.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_wechat_cart_cb:
            case R.id.rl_wechat_cart_cb:
                ChoosePayType(AlipayCartCb, WechatCartCb, 1);//微信
                break;
            case R.id.item_alipay_cart_cb:
            case R.id.rl_alipay_cart_cb:
                ChoosePayType(WechatCartCb, AlipayCartCb, 0);
                break;
            // Checkout runs only once the order has loaded, the address id is non-empty, the pay
            // type is not negative and SecondClickUtils.isFastClick lets it through; if data is
            // still null the click does nothing.
            case R.id.frag_cart_tv_solve://点击去结算
                if (data != null) {
                    if (data.getUser_address_id() == null || data.getUser_address_id().equals("")) {
                        ToastUtils.showToast(this, "您还没有地址，请先去添加地址！");
                    } else {
                        if (payTypre < 0) {
                            ToastUtils.showToast(this, "请选择支付类型");
                        } else {
                            if (SecondClickUtils.isFastClick()) {
                                mLoading.show();
                                doAsyncGetData();
                            }
                        }
                    }
                }
                break;
            // Picking and adding an address share request code 6537; its result is not read here,
            // and the reload in onResume shows the new address instead.
            case R.id.rl_address_info://换个地址
                Intent intent = new Intent(this, GoodsAddrsActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("state", "choose");
                startActivityForResult(intent, 6537);
                break;
            case R.id.rl_address_infos://添加地址
                Intent intent2 = new Intent(this, EditAddAddressActivity.class);
                intent2.putExtra("type", "0");
                intent2.putExtra("state", "add");
                startActivityForResult(intent2, 6537);
                break;
            // Request code 6281 is the one onActivityResult reads the chosen coupon from.
            case R.id.rl_cash_coupons://使用现金券
                Intent intent_1 = new Intent(this, MineCashVoucherListActivity.class);
                intent_1.putExtra("state", "value");
                startActivityForResult(intent_1, 6281);
                break;
        }
    }

    /**
     * Unchecks the first box, checks the second and stores index, so the two checkboxes behave
     * like one radio choice.
     */
    private void ChoosePayType(CheckBox CheckBox1, CheckBox CheckBox2, int index) {
        CheckBox1.setChecked(false);
        CheckBox2.setChecked(true);
        payTypre = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon request is handled; the result code is not checked, and a result without
        // a coupon id changes nothing.
        if (requestCode == 6281 || requestCode == 6281) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("cashCouponId"))) {
                isActivityResult = true;
                Log.i(TAG, "onActivityResult: " + data.getStringExtra("cashCouponPic"));
                cashCouponPic = data.getStringExtra("cashCouponPic");
                cashCouponId = data.getStringExtra("cashCouponId");
                tvTick.setText(cashCouponPic + "元现金券");
            }
        }
    }


    /**
     * 提交订单,成功则发起支付，否则提示返回的信息。
     */
    private void doAsyncGetData() {
        // Sends the goods count, pay type, goods id and address id from the loaded order.
        HttpUtils.FreeOrderToPay(data.goods_num, String.valueOf(payTypre), data.goods_id,
                data.user_address_id, new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // The body is parsed before the code is checked, so a body that is not
                        // valid JSON throws here even when the code is an error.
                        PayInfoBean result = new Gson().fromJson(data, new TypeToken<PayInfoBean>() {
                        }.getType());
                        if (code == 200) {
                            // Only pay channel 1 starts a payment; any other channel just
                            // dismisses the loader.
                            if (result.getPayChannel() == 1) {//银联
                                orderNum = result.getOrderNum();
                                if (payTypre == 1) {
                                    payWX(result.getPayCode());
                                } else if (payTypre == 0) {
                                    isAliPay = true;
                                    payAli(result.getPayCode());
                                }
                            }
                        } else {
                            ToastUtils.showToast(GoodsPreOrderActivity.this, msg);
                        }
                        // Dismissed on every success path, including when the payment app is
                        // missing and no payment starts.
                        mLoading.dismiss();
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        if (mLoading != null) {
                            mLoading.dismiss();
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    private void payWX(String payCode) {
        // The order has already been created on the server at this point; when WeChat is not
        // installed only a toast is shown.
        if (!MyApplication.isAppExist("com.tencent.mm")) {
            ToastUtils.show(R.string.coin_wx_not_install);
            return;
        }
        // Registering this activity as the callback routes the payment outcome to onResult.
        new UnionPayBuilder(mContext)
                .UnionPayType("01", payCode)
                .setPayCallback(this);
    }

    /**
     * 支付宝支付
     */
    private void payAli(String payCode) {//	"01"-微信，"02"-支付宝
        // isAliPay is already set when this check fails, so the next resume still queries the
        // status of the order just created.
        if (!InstallApp.isAliPayInstalled(getBaseContext())) {
            ToastUtils.show(R.string.coin_ali_not_install);
            return;
        }
        new UnionPayBuilder(mContext)
                .UnionPayType("02", payCode)
                .setPayCallback(this);
    }

    /**
     * 加载数据
     */
    public void getAsyncData() {
        // The body is parsed as a BaseEntity wrapping the order; a non-200 code shows the entity's
        // message and leaves the previously loaded order in place.
        HttpUtils.getFreeGoodOrder(goodsIds, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEntity<SettlementConvertGoodsBean> beanPayInfo = new Gson().
                        fromJson(data, new TypeToken<BaseEntity<SettlementConvertGoodsBean>>() {
                        }.getType());
                if (code != 200) {
                    ToastUtils.showToast(GoodsPreOrderActivity.this, beanPayInfo.getMsg());
                    LogUtils.i("我挂了" + msg);
                    return;
                }
                if (beanPayInfo.getData() != null) {
                    // The callback parameter is also named data, so the outer class name is needed
                    // to store the order in the field that checkout reads.
                    GoodsPreOrderActivity.this.data = beanPayInfo.getData();
                    showUserInfo(beanPayInfo.getData());
                } else {
                    ToastUtils.showToast(GoodsPreOrderActivity.this, beanPayInfo.getMsg());
                }

            }
        });
    }

    /**
     * The original price is shown three times: as the item price, as the goods amount and as a
     * minus deduction; postage goes into tvTaxes.
     */
    private void showUserInfo(SettlementConvertGoodsBean data) {
        tvTitle.setText(data.getGoods_name());
        tvPrice.setText(data.goods_original_price);
        tvNum.setText("X" + data.getGoods_num());
        Glide.with(this).load(URLBuilder.getUrl(data.getGoods_img())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(iv);
        tvPic.setText(" ¥ " + data.goods_original_price);
        tvTaxes.setText(" ¥ " + data.goods_postage);//运费
        tvfare.setText("- ¥ " + data.goods_original_price);
        // A null address id shows the add-address row; an empty string still shows the address
        // block, but checkout rejects it.
        if (data.getUser_address_id() != null) {
            rlAddInfos.setVisibility(View.GONE);
            rlAddInfo.setVisibility(View.VISIBLE);
            tvOrderName.setText(data.getUser_name());
            tvOrdeTel.setText(data.getUser_phone());
            // A detail longer than 14 characters goes on its own line: with a 20-character detail
            // the text is area, newline, detail, while a 10-character detail follows the area
            // after a space.
            tvOrderAddress.setText(data.getAddress_area() + (data.getAddress_detail().length() > 14 ? "\n" : " ") + data.getAddress_detail());
        } else {
            rlAddInfos.setVisibility(View.VISIBLE);
            rlAddInfo.setVisibility(View.GONE);
        }
        // The total arrives as a string and is parsed by BigDecimal, so a non-numeric value throws
        // NumberFormatException.
        String format = PicSeparaUtils.formatSeparas(new BigDecimal(data.getGoodsTotalPrice()));
        tvTotal.setText(format);
        tvAltogether.setText("共" + data.getGoodsSize() + "个");
    }

    /**
     * 获取银联支付结果
     */
    private void getUnionPayResult(String orderNum) {
        // Status 0 means paid and opens the result screen; any other status shows the failure
        // message and closes; a non-200 code only dismisses the loader.
        HttpUtils.getUnionPayResult(orderNum, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                payBean beanPayResult = new Gson()
                        .fromJson(data, new TypeToken<payBean>() {
                        }.getType());
                if (code == 200) {
                    if (beanPayResult.getStatus() == 0) {
                        toOrderList();
                    } else {
                        MyApplication.instant.custom(getString(R.string.coin_charge_failed), Math.round(getResources().getDimension(R.dimen.y300)));
                        // The 800 ms delay leaves the failure message on screen before the
                        // activity closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 800);
                    }
                }
                mLoading.dismiss();
            }

            @Override
            public void onError() {
                super.onError();
                if (mLoading != null) {
                    mLoading.dismiss();
                }
            }

        });
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        // Only "0000" counts as success; "1000", "1001" and every other code take the failure
        // path.
        switch (resultCode) {
            case "0000"://成功
                toOrderList();
                break;
            case "1000":
            case "1001":
            default:
                MyApplication.instant.custom(getString(R.string.coin_charge_failed), Math.round(getResources().getDimension(R.dimen.y300)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 800);
                break;
        }
    }

    /**
     * 跳转下单结果页面
     */
    private void toOrderList() {
        // This screen is not finished here, so it stays on the back stack under the result screen.
        startActivity(new Intent(this, PreOrderResultActivity.class));
    }


}
