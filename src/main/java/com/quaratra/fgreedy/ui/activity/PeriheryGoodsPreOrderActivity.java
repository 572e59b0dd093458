/*
 * Shows the checkout page for one goods item. The user can change the quantity, pick an address, a
 * cash coupon and a pay channel, then place the order, and the returned pay code goes to
 * UnionPayBuilder. initView reads the goods ids and type from the launching intent. onResume then
 * loads the order summary through getAsyncData, which stores it in data and fills the views.
 * Checkout reads that stored data, so it does nothing until a load has succeeded. Payment ends in
 * onResult, or, after an Alipay launch, in a status query that onResume starts when the user
 * returns.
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
import butterknife.OnClick;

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

/**
 * @Description: 选择商品结算
 */
public class PeriheryGoodsPreOrderActivity extends BaseAppCompatActivity implements UnionPayCallback {

    private static final String TAG = "SettlementGoodsActivity";

    public PeriheryGoodsPreOrderActivity() {
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; every request goes straight through HttpUtils from this activity.
        return null;
    }

    /**
     * Besides showing the goods image, this view's id is listed in onViewClicked under the
     * increase case, so tapping it also adds one to the quantity.
     */
    @BindView(R.id.item_cart_add)
    ImageView iv;
    @BindView(R.id.item_alipay_cart_cb)
    CheckBox AlipayCartCb;
    @BindView(R.id.item_wechat_cart_cb)
    CheckBox WechatCartCb;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.tx_convert_title)
    TextView tvConvertTitle;
    @BindView(R.id.tx_order_name)
    TextView tvOrderName;
    @BindView(R.id.tx_orde_tel)
    TextView tvOrdeTel;
    @BindView(R.id.tx_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddInfo;       //地址信息
    /**
     * showUserInfo shows exactly one of rlAddInfo and rlAddInfos: the filled address block when
     * the summary has an address id, this add-address prompt otherwise.
     */
    @BindView(R.id.rl_address_infos)
    RelativeLayout rlAddInfos;
    /**
     * getAsyncData toggles this content block against rlNoInfo depending on whether the response
     * carried a summary.
     */
    @BindView(R.id.rl_order_content)
    RelativeLayout rlOrderContent;
    @BindView(R.id.rl_no_info)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;

    private String goodsIds;
    private String goodsType;
    private String hospitalId;
    private String shopId;
    /**
     * Last order summary from getAsyncData, null until the first successful load. Checkout sends
     * its goods_num, goods_id and user_address_id.
     */
    private SettlementConvertGoodsBean data;
    /**
     * Order number from the pay response; onResume passes it to getUnionPayResult after an Alipay
     * launch.
     */
    private String orderNum;
    private String format;
    /**
     * Set once a coupon is picked and never reset, so from then on onResume no longer reloads the
     * summary.
     */
    private boolean isActivityResult = false;
    private String cashCouponId;
    private String cashCouponPic;
    /**
     * Pay channel flag, 0 for Alipay and 1 for WeChat as set by ChoosePayType; it starts at 1 and
     * is sent to the server as a string.
     */
    private int payTypre = 1;
    private List<SettlementGoodsBean.GoodsBean> mList;
    /**
     * Created in initView; shown before the checkout and status requests and dismissed in their
     * callbacks.
     */
    private Dialog mLoading;

    @BindView(R.id.frag_cart_tv_solve)
    TextView fragCartTvSolve;
    @BindView(R.id.tx_cart_title)
    TextView tvTitle;
    @BindView(R.id.tx_cart_money)
    TextView tvPrice;
    @BindView(R.id.tx_cart_num)
    TextView tvNum;
    @BindView(R.id.tx_cart_taxes)
    TextView tvTaxes;
    @BindView(R.id.tx_cart_total)
    TextView tvTotal;
    @BindView(R.id.tx_cart_altogether)
    TextView tvAltogether;
    @BindView(R.id.tx_cart_pic)
    TextView tvPic;
    @BindView(R.id.tx_cart_fare)
    TextView tvfare;
    @BindView(R.id.tx_cart_minus)
    TextView tvMinus;
    @BindView(R.id.tx_cart_change_num)
    TextView tvChangeNum;
    @BindView(R.id.tx_cart_add)
    TextView tvAdd;
    @BindView(R.id.frag_cart_rl_money)
    RelativeLayout fragCartRlMoney;
    SettlementCartAdapter mAdapter;
    @BindView(R.id.tx_cart_title4)
    TextView tvTitle4;
    @BindView(R.id.tx_cart_title5)
    TextView tvTitle5;
    @BindView(R.id.tx_cart_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_cash_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_cash_tick)
    TextView tvTick;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;

    /**
     * Set just before payAli launches; onResume reads and clears it to poll the pay status.
     */
    private boolean isAliPay = false;   //判断是不是阿里支付

    @Override
    protected void initView() {
        hideTitle();
        // Missing extras come back as null; goodsIds is the one sent to getPerGoodOrder.
        goodsIds = getIntent().getStringExtra("goodsIds");
        goodsType = getIntent().getStringExtra("goodsType");
        hospitalId = getIntent().getStringExtra("hospitalId");
        shopId = getIntent().getStringExtra("shopId");
        Log.i(TAG, "initView: goodsIds==" + goodsIds);
        setTitleText("填写订单");
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(viewHead);
        setBlackVisibility();
        setToolBarColor(this, false);
        setTablayoutColor(getResources().getColor(R.color.white));
        tvConvertTitle.setText("订单信息");
        tvCouponTitle.setText("现金券抵扣");
        mLoading = DialogUtil.loadingDialog(PeriheryGoodsPreOrderActivity.this, WordUtil.getString(R.string.video_pub_ing));
        tvPayTitle.setText("选择支付方式");
        tvTitle4.setText("平台补贴:");
        tvTitle5.setText("运费:");
        tvTitle6.setText("商品金额:");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload also runs after the address screens return, which is how a newly chosen or
        // added address reaches the page.
        if (!isActivityResult) {
            getAsyncData();
        }
        // Both conditions are needed: orderNum is only set by a checkout response whose pay
        // channel is 1.
        if (isAliPay && orderNum != null) {
            mLoading.show();
            // Cleared before the query so a later resume does not poll the same order again.
            isAliPay = false;
            getUnionPayResult(orderNum);
        }
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        mAdapter = new SettlementCartAdapter(this, mList);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_pre_order;
    }

    @OnClick({R.id.frag_cart_tv_solve, R.id.item_cart_minus, R.id.item_cart_add, R.id.item_wechat_cart_cb,
            R.id.item_alipay_cart_cb, R.id.rl_address_info, R.id.rl_alipay_cart_cb, R.id.rl_wechat_cart_cb, R.id.rl_address_infos, R.id.rl_cash_coupons})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //未选择地址
            case R.id.rl_address_infos:
                intent = new Intent(this, EditAddAddressActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("state", "add");
                // Request code 6537 is not read in onActivityResult; the new address arrives
                // through the reload in onResume.
                startActivityForResult(intent, 6537);
                break;
            //支付宝支付  微信支付
            case R.id.rl_alipay_cart_cb:
            case R.id.item_alipay_cart_cb:
                // The first checkbox is unchecked and the second checked, so the two options
                // always end up opposite.
                ChoosePayType(WechatCartCb, AlipayCartCb, 0);
                break;
            case R.id.rl_wechat_cart_cb:
            case R.id.item_wechat_cart_cb:
                ChoosePayType(AlipayCartCb, WechatCartCb, 1);
                break;
            //减少
            case R.id.item_cart_minus:
                // Quantity never goes below 1; at 1 a hint is shown and no request is made.
                if (goodNum == 1) {
                    MyApplication.instant.custom("不能再减咯",
                            Math.round(getResources().getDimension(R.dimen.y500)));
                    return;
                }
                --goodNum;
                tvChangeNum.setText(String.valueOf(goodNum));
                // The summary is requested again with the new count so prices and totals follow
                // the quantity.
                getAsyncData();
                break;
            case R.id.frag_cart_tv_solve:
                // Taps before the first successful load fall through without any message.
                if (data != null) {
                    if (data.getUser_address_id() == null || data.getUser_address_id().equals("")) {
                        ToastUtils.showToast(PeriheryGoodsPreOrderActivity.this, "您还没有地址，请先去添加地址！");
                        return;
                    }
                    if (payTypre >= 0) {
                        // The order request is sent only when SecondClickUtils.isFastClick()
                        // returns true for this tap.
                        if (SecondClickUtils.isFastClick()) {
                            mLoading.show();
                            doAsyncGetData();
                        }
                    } else {
                        ToastUtils.showToast(PeriheryGoodsPreOrderActivity.this, "请选择支付类型");
                    }
                }
                break;
            //增加
            case R.id.item_cart_add:
                // No upper bound is checked here; the reloaded summary reflects whatever the
                // server accepts.
                ++goodNum;
                tvChangeNum.setText(String.valueOf(goodNum));
                getAsyncData();
                break;
            case R.id.rl_address_info:
                intent = new Intent(PeriheryGoodsPreOrderActivity.this, GoodsAddrsActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("state", "choose");
                startActivityForResult(intent, 6537);
                break;
            case R.id.rl_cash_coupons:
                intent = new Intent(this, MineCashVoucherListActivity.class);
                intent.putExtra("state", "value");
                // 6281 is the request code that onActivityResult reads back for the chosen coupon.
                startActivityForResult(intent, 6281);
                break;
        }
    }

    /**
     * 选择支付 后面跟的 0  支付宝    1  微信
     *
     * @param noselect
     * @param isSelect
     * @param payTypeFlag
     */
    private void ChoosePayType(CheckBox noselect, CheckBox isSelect, int payTypeFlag) {
        // Unchecks the other option, checks this one and stores the flag that doAsyncGetData sends
        // and uses to pick payWX or payAli.
        noselect.setChecked(false);
        isSelect.setChecked(true);
        this.payTypre = payTypeFlag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon picker's result is read. An intent without a non-empty cashCouponId
        // leaves the previous coupon in place.
        if (requestCode == 6281 || requestCode == 6281) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("cashCouponId"))) {
                // onActivityResult runs before onResume, so this flag is already set when the
                // resume that follows decides whether to reload.
                isActivityResult = true;
                Log.i(TAG, "onActivityResult: " + data.getStringExtra("cashCouponPic"));
                cashCouponPic = data.getStringExtra("cashCouponPic");
                cashCouponId = data.getStringExtra("cashCouponId");
                // For example, a cashCouponPic of "10" is shown as "10元现金券".
                tvTick.setText(cashCouponPic + "元现金券");
            }
        }
    }

    private void doAsyncGetData() {
        // The arguments read the stored summary field; inside the callback the parameter named
        // data is the raw response string instead.
        HttpUtils.PeriheryOrderToPay(data.goods_num, goodsType, String.valueOf(payTypre),
                data.goods_id, data.user_address_id, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                Gson gson = new Gson();
                // The body is parsed before the code is checked, and payInfo is read only on the
                // 200 branch.
                PayInfoBean payInfo = gson.fromJson(data, (new TypeToken<PayInfoBean>() {
                }).getType());
                if (code == 200) {
                    //  支付宝 为0  微信为 1
                    if (payInfo.getPayChannel() == 1) {
                        orderNum = payInfo.getOrderNum();
                        if (payTypre == 1) {
                            payWX(payInfo.getPayCode());
                        } else if (payTypre == 0) {
                            // The flag is set before launching, so the onResume that follows the
                            // return from the pay app polls the order status.
                            isAliPay = true;
                            payAli(payInfo.getPayCode());
                        }
                    }
                } else {
                    ToastUtils.showToast(PeriheryGoodsPreOrderActivity.this, msg);
                }
                // Reached on every success path, including the non-200 toast.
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

    private void payWX(String str) {
        // Payment is not started when the app is absent; the user only sees a toast.
        if (!MyApplication.isAppExist("com.tencent.mm")) {
            ToastUtils.show(R.string.coin_wx_not_install);
            return;
        }
        // Sends channel code "01" with the pay code; the outcome comes back through onResult.
        new UnionPayBuilder(mContext).UnionPayType("01", str).setPayCallback(this);
    }

    private void payAli(String str) {
        if (!InstallApp.isAliPayInstalled(getBaseContext())) {
            ToastUtils.show(R.string.coin_ali_not_install);
            return;
        }
        // Same as payWX but with channel code "02".
        new UnionPayBuilder(mContext).UnionPayType("02", str).setPayCallback(this);
    }

    /**
     * Quantity sent to getPerGoodOrder; starts at 1 and the minus button keeps it at least 1.
     */
    private int goodNum = 1;

    /**
     * 获取商城下单页面数据
     */
    public void getAsyncData() {
        HttpUtils.getPerGoodOrder(goodsIds, String.valueOf(goodNum), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                Gson gson = new Gson();
                // Parsed before the code check, and the message in the non-200 branch comes from
                // this parsed body.
                BaseEntity<SettlementConvertGoodsBean> beanData = gson.fromJson(info, (new TypeToken<BaseEntity<SettlementConvertGoodsBean>>() {
                }).getType());
                if (code == 200) {
                    if (beanData.getData() != null) {
                        // Stored first, because checkout reads this field rather than the views.
                        data = beanData.getData();
                        showUserInfo(beanData.getData());
                        rlOrderContent.setVisibility(View.VISIBLE);
                        rlNoInfo.setVisibility(View.GONE);
                    } else {
                        // The toast shows the body's message while the empty view shows the
                        // callback's msg, so the two texts can differ.
                        ToastUtils.showToast(PeriheryGoodsPreOrderActivity.this, beanData.getMsg());
                        rlOrderContent.setVisibility(View.GONE);
                        rlNoInfo.setVisibility(View.VISIBLE);
                        tvNoContent.setText(msg);
                    }

                } else {
                    // A non-200 reply leaves the views and the stored summary as they were.
                    ToastUtils.showToast(PeriheryGoodsPreOrderActivity.this, beanData.getMsg());
                    LogUtils.i("我挂了" + msg);
                }
            }
        });
    }

    //展示到界面
    private void showUserInfo(SettlementConvertGoodsBean data) {
        tvTitle.setText(data.getGoods_name());
        tvPrice.setText(data.goods_price);
        // Loads the image URL built by URLBuilder; on failure the default goods image is shown.
        Glide.with(this).load(URLBuilder.getUrl(data.getGoods_img())).asBitmap().centerCrop()
                .error(R.mipmap.default_goods).into(iv);
        //补贴
        tvPic.setText(" ¥ " + data.goods_original_price);
        tvTaxes.setText(" ¥ " + data.goods_postage);
        tvfare.setText("- ¥ " + data.goods_original_price);
        // Only a null address id shows the add prompt; a non-null one means the detail is read and
        // must not be null.
        if (data.getUser_address_id() != null) {
            rlAddInfos.setVisibility(View.GONE);
            rlAddInfo.setVisibility(View.VISIBLE);
            tvOrderName.setText(data.getUser_name());
            tvOrdeTel.setText(data.getUser_phone());
            // A detail longer than 14 characters goes on its own line. For example, a 20-character
            // detail gives area, a line break, then the detail, while 10 characters joins them
            // with a space.
            String address = data.getAddress_area()
                    + ((data.getAddress_detail().length() > 14) ? "\n" : " ")
                    + data.getAddress_detail();
            tvOrderAddress.setText(address);
        } else {
            rlAddInfos.setVisibility(View.VISIBLE);
            rlAddInfo.setVisibility(View.GONE);
        }
        // The total goes through BigDecimal before PicSeparaUtils formats it for display.
        String dataScale = PicSeparaUtils.formatSeparas(new BigDecimal(data.getGoodsTotalPrice()));
        tvTotal.setText(dataScale);
        // For example, a goods size of 3 shows "共3个".
        tvAltogether.setText("共" + data.getGoodsSize() + "个");
    }

    //查询商城是否支付成功
    private void getUnionPayResult(String unionId) {
        // Asks the server for the outcome of the order stored in orderNum after the user returns
        // from the Alipay app.
        HttpUtils.getUnionPayResult(unionId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                Gson gson = new Gson();
                payBean cashValueBean = gson.fromJson(data, (new TypeToken<payBean>() {
                }).getType());
                if (code == 200) {
                    // Status 0 opens the order list; any other status shows the failure hint and
                    // closes the page.
                    if (cashValueBean.getStatus() == 0) {
                        toOrderList();
                    } else {
                        MyApplication.instant.custom(
                                getString(
                                        R.string.coin_charge_failed
                                ),
                                Math.round(
                                        getResources()
                                                .getDimension(
                                                        R.dimen.y300
                                                )
                                )
                        );
                        // The 800 ms delay lets the hint show before the activity finishes.
                        new Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        PeriheryGoodsPreOrderActivity.this.finish();
                                    }
                                }, 800);
                    }
                }
                // Also reached for non-200 replies, which only close the dialog.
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
        Log.d(TAG,
                "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        // Result code "0000" opens the order list; any other code takes the same failure path as
        // the status query.
        if (resultCode.equals("0000")) {
            toOrderList();
        } else {
            MyApplication.instant.custom(
                    getString(
                            R.string.coin_charge_failed
                    ),
                    Math.round(
                            getResources()
                                    .getDimension(
                                            R.dimen.y300
                                    )
                    )
            );
            // Same 800 ms delay before finishing as in getUnionPayResult.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            PeriheryGoodsPreOrderActivity.this.finish();
                        }
                    }, 800);
        }
    }

    //跳到支付之后订单列表页面
    private void toOrderList() {
        // This page stays open behind the list, and the list is opened with goodsType "5".
        Intent intent = new Intent(this, PeriheryGoodOrderListActivity.class);
        intent.putExtra("goodsType", "5");
        startActivity(intent);
    }
}
