/*
 * Shows one exchange order and runs its follow-up actions: paying, cancelling, confirming receipt,
 * viewing logistics and reviewing. Each onResume reloads the order through HttpUtils. setData then
 * fills the views and the bottom bar according to order_state, and onClick reads that state again
 * from the stored order to choose an action. Payment asks the againOrderPay endpoint for a pay
 * channel. Channel 0 goes straight to the Alipay SDK, whose result comes back through mHandler, or
 * to the WeChat SDK; channel 1 goes through UnifyPayPlugin, whose result arrives in onResult.
 * Successful paths either post a ConvertViewPageEvent derived from the flag extra or open
 * ConvertPayResultActivity, and then finish.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.OrderDetailEntity;
import com.quaratra.fgreedy.entity.PayInfoBean;
import com.quaratra.fgreedy.entity.payBean;
import com.quaratra.fgreedy.event.ConvertViewPageEvent;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.MineOrderListGoodsDetailAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.MineOrderPayDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Implements UnifyPayListener so that UnifyPayPlugin can report the outcome of channel-1 payments
 * to onResult. initData registers this activity as the plugin's listener.
 */
public class MineConvertOrderDetailActivity extends BaseAppCompatActivity implements UnifyPayListener {

// 兑换订单 - 订单详情

    private static final String TAG = "MineOrderDetailActivity";
    /**
     * Value of Message.what that the Alipay worker thread sets, so mHandler can tell the payment
     * result message apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.fragMine_shop_iv)
    RoundedImageView fragMineShopIv;
    @BindView(R.id.fragMine_shop_name)
    TextView fragMineShopName;
    @BindView(R.id.fragMine_shop_detail)
    RelativeLayout fragMineShopDetail;
    @BindView(R.id.order_detial_rl_logistic)
    RelativeLayout orderDetialRlLogistic;
    @BindView(R.id.order_detial_iv_state)
    ImageView orderDetialIvState;
    @BindView(R.id.order_detial_tv_state)
    TextView orderDetialTvState;
    @BindView(R.id.order_detial_tv_state_detial)
    TextView orderDetialTvStateDetial;
    @BindView(R.id.order_detial_iv1)
    ImageView orderDetialIv1;
    @BindView(R.id.order_detial_tv2)
    TextView orderDetialTv2;
    @BindView(R.id.order_detial_iv2)
    ImageView orderDetialIv2;
    @BindView(R.id.order_detial_iv2_receive)
    ImageView orderDetialIv2Receive;
    @BindView(R.id.order_detial_tv4)
    TextView orderDetialTv4;
    @BindView(R.id.order_detial_tv5)
    TextView orderDetialTv5;
    @BindView(R.id.mine_order_detial_tv_ftime)
    TextView mineOrderDetialTvFtime;
    @BindView(R.id.order_detial_tv6)
    TextView orderDetialTv6;
    @BindView(R.id.order_detial_name)
    TextView orderDetialName;
    @BindView(R.id.order_detial_tel)
    TextView orderDetialTel;
    @BindView(R.id.order_detial_address)
    TextView orderDetialAddress;
    @BindView(R.id.order_detial_deliver_goods)
    LinearLayout orderDetialDeliverGoods;
    @BindView(R.id.order_detial_deliver_goods_time)
    TextView orderDetialDeliverGoodsTime;
    @BindView(R.id.order_detial_goods_price)
    TextView orderDetialGoodsPrice;
    @BindView(R.id.order_detial_total)
    TextView orderDetialTotal;
    /**
     * Shows the balance deduction. setData hides its row, together with the coupon row, when
     * goodsType is "3".
     */
    @BindView(R.id.order_detial_rest)
    TextView orderDetialRest;
    @BindView(R.id.order_detial_rl_rest)
    RelativeLayout orderDetialRlRest;
    /**
     * Shows the coupon deduction, not a second balance value.
     */
    @BindView(R.id.order_detial_rest_)
    TextView orderDetialRest_;
    @BindView(R.id.order_detial_rl_rest_)
    RelativeLayout orderDetialRlRest_;
    @BindView(R.id.order_detial_sendcost)
    TextView orderDetialSendcost;
    @BindView(R.id.rl_order_detial_shipping)
    RelativeLayout rlOrderDetialShipping;
    @BindView(R.id.order_detial_shipping)
    TextView orderDetialShipping;
    @BindView(R.id.rl_order_detial_tariff)
    RelativeLayout rlOrderDetialTariff;
    @BindView(R.id.order_detial_tariff)
    TextView orderDetialTariff;
    /**
     * Despite its name, holds the order number; the copy button reads its text.
     */
    @BindView(R.id.order_detial_create_time)
    TextView orderDetialCreateTime;
    /**
     * Despite its name, shows the order's insert time.
     */
    @BindView(R.id.order_detial_pay_time)
    TextView orderDetialPayTime;
    /**
     * Despite its name, shows the payment method: Alipay, WeChat or balance.
     */
    @BindView(R.id.order_detial_num)
    TextView orderDetialNum;
    @BindView(R.id.order_detial_rl_normal)
    RelativeLayout orderDetialRlNormal;
    @BindView(R.id.order_detial_ll_more)
    LinearLayout orderDetialLlMore;
    @BindView(R.id.order_detial_rl_send_cost)
    RelativeLayout orderDetialRlSendcost;
    @BindView(R.id.order_detial_rl_price)
    RelativeLayout orderDetialRlPrice;
    @BindView(R.id.order_detial_pay_ll)
    RelativeLayout orderDetialPayll;
    @BindView(R.id.order_detial_pay_style)
    LinearLayout orderDetialPayStyle;
    @BindView(R.id.order_detial_tv_normal_state)
    TextView orderDetialTvNormalState;
    @BindView(R.id.order_detial_pay_style_)
    LinearLayout orderDetialPayStyle_;
    @BindView(R.id.order_detial_pay_state)
    TextView orderDetialPayState;
    /**
     * Bottom action bar. setData shows it for states "0", "2" and "3", hides it for "1", "4" and
     * "7", and leaves it unchanged for any other state.
     */
    @BindView(R.id.order_detial_bottom)
    RelativeLayout orderDetialBottom;
    @BindView(R.id.order_detial_Goods_rl)
    RelativeLayout orderDetialGoodsRl;
    @BindView(R.id.convert_good_detail)
    LinearLayout llConvertGoodDetail;
    @BindView(R.id.ll_address_all)
    LinearLayout llAddressAll;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    /**
     * Left bar button. It is labelled as logistics in states "2" and "3" and hidden in states "1"
     * and "4".
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Right bar button. It is labelled as confirm receipt in state "2" and as review in state "3".
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_store_more)
    ImageView imageStoreMore;

    /**
     * Endpoint path that doConfirmGetGoods picks from goodsType and appends to the API host before
     * each confirm-receipt request.
     */
    String URL;
    /**
     * One dialog is shared by the confirm-receipt prompt and the cancel prompt. Each of them
     * rewrites the title, the content and the confirm listener before use.
     */
    CustomNormalContentDialog deleteDialog;

    /**
     * Order from the latest successful detail response. onClick, doJudge and showPayDialog read
     * the state, ids and goods from it, and it is null until the first successful response.
     */
    private OrderDetailEntity data;

    /**
     * Same list instance that goodsAdapter holds. doAsyncGetData clears and refills it in place
     * and then notifies the adapter.
     */
    private List<OrderDetailEntity.GoodsBean> mList;

    private MineOrderListGoodsDetailAdapter goodsAdapter;

    private TextView btnFinish;

    /**
     * Created once and reused. Each showPayDialog call pushes in fresh modes, icons and amount.
     */
    private MineOrderPayDialog mineOrderPayDialog;

    /**
     * Comes from the intent. "3" hides the deduction rows, "1" selects the exOrderConfirm
     * endpoint, and "0" makes doJudge send review type "1".
     */
    private String goodsType;
    private String orderId;

    /**
     * Shared progress dialog. dismissDialog sets it to null, so the next show builds a new one.
     */
    private CustomProgressDialog mDialog;

    /**
     * Last pay option chosen in the dialog: 0 for Alipay, 1 for WeChat, used as an index into
     * payMode and payIcon. It is passed back to the dialog so the choice stays checked.
     */
    private int checkedPosition;

    /**
     * payMode and payIcon are parallel arrays. Index 0 and index 1 match the orderPayType values
     * "0" and "1" that payWithAlipay sends.
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    private IWXAPI api;
    /**
     * Merchant order number returned by a channel-1 payment response. doAsyncPayquery sends it as
     * originalMerOrderId.
     */
    private String orderNum;

    /**
     * Set only on the channel-1 Alipay route. It is cleared by the delayed query that onResume
     * schedules.
     */
    private boolean isAliPay = false;//此标记用以记录是否是支付宝支付

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_convert_order_detail;
    }

    /**
     * Caller-supplied value, -2 when the extra is absent. Success paths turn it into the
     * ConvertViewPageEvent index they post.
     */
    private int flag;

    @Override
    protected void initView() {
        // orderId and goodsType are required by every request and by setData. Both are read once
        // here and never reassigned.
        orderId = getIntent().getStringExtra("orderId");
        goodsType = getIntent().getStringExtra("goodsType");
        flag = getIntent().getIntExtra("flag", -2);
        Log.i(TAG, "initView: " + orderId + " ----- flag ： " + flag + " goodsType +++  " + goodsType);
        setTitleText("订单详情");
        setTitleColor(getResources().getColor(R.color.white));
        setTablayoutColor(getResources().getColor(R.color.white));
        // 将该app注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APPID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from logistics, review or an external payment
        // app shows the current order state.
        doAsyncGetData();
        // Returning from the Alipay app after a channel-1 payment resumes this activity. A
        // progress dialog is shown here and payQuery is polled to learn the result.
        if (isAliPay) {
            if (mDialog == null) {
                mDialog = new CustomProgressDialog(this);
                if (!isFinishing()) {
                    mDialog.show();
                }
            } else {
                if (!isFinishing()) {
                    mDialog.show();
                }
            }
            // Waits 2000 ms before querying. isAliPay is cleared only inside the runnable, so a
            // second resume within those 2 s schedules another query.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 延时执行代码
                    doAsyncPayquery();
                    isAliPay = false;
                }
            }, 2000);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        // Routes UnifyPayPlugin results for this activity to onResult.
        UnifyPayPlugin.getInstance(this).setListener(this);

        recyclerViewGoods.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewGoods.setLayoutManager(layoutManager);
        // The adapter receives mList itself, so later clear and addAll calls on mList change what
        // it displays.
        goodsAdapter = new MineOrderListGoodsDetailAdapter(this, mList, orderId);
        recyclerViewGoods.setAdapter(goodsAdapter);
    }

    /**
     * 请求数据
     */
    private void doAsyncGetData() {
        // onBefore shows the progress dialog. Both onSuccess and onError dismiss it before
        // touching anything else.
        HttpUtils.getConvertOrderDetail(orderId, goodsType, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String bean) {
                // The body is parsed before the finishing check. The local variable shadows the
                // data field until it is copied at the code-200 branch.
                BaseEntity<OrderDetailEntity> data = new Gson().fromJson(bean, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                }.getType());
                // Once the activity is finishing, the response is dropped, so views are not
                // updated and the dialog is not dismissed here.
                if (isFinishing()) {
                    return;
                }
                dismissDialog();

                if (code == 200) {
                    // Stores the order for later clicks, replaces the goods list, then fills the
                    // views. The goods go first so the adapter shows the same goods as the summary
                    // rows.
                    MineConvertOrderDetailActivity.this.data = data.getData();
                    mList.clear();
                    mList.addAll(data.getData().getGoods());
                    goodsAdapter.notifyDataSetChanged();
                    setData(data.getData());
                } else {
                    // For any code other than 200, the server's message is shown and the previous
                    // order and views are kept.
                    ToastUtils.showToast(MineConvertOrderDetailActivity.this, data.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog();
                ToastUtils.showToast(MineConvertOrderDetailActivity.this, "网络故障,请稍后再试");
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Creates a dialog if dismissDialog had cleared it, or reshows the existing one.
                // Both are skipped while the activity is finishing.
                if (mDialog == null) {
                    mDialog = new CustomProgressDialog(MineConvertOrderDetailActivity.this);
                    if (!isFinishing()) {
                        mDialog.show();
                    }
                } else {
                    if (!isFinishing()) {
                        mDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Dismisses the dialog and forgets it, so the next request builds a fresh one. Calling it with
     * no dialog does nothing.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 对数据进行填充
     */
    public void setData(OrderDetailEntity data) {
        // The receiver's name and phone appear twice: in the header and in the address block.
        fragMineShopName.setText(data.getHospital_name());
        //收货人姓名
        tvOrderName.setText(data.getReceiverName());
        //收货人电话
        tvOrderPhone.setText(data.getReceiverTel());
        llAddressAll.setVisibility(View.VISIBLE);

        // goodsType "3" hides both the coupon and the balance deduction rows; any other type shows
        // both.
        if (goodsType.equals("3")) {
            orderDetialRlRest_.setVisibility(View.GONE);
            orderDetialRlRest.setVisibility(View.GONE);
        } else {
            orderDetialRlRest_.setVisibility(View.VISIBLE);
            orderDetialRlRest.setVisibility(View.VISIBLE);
        }
        try {
            // The logistics row appears only when the order carries a logistics object, showing
            // its latest context text and ftime. ObjectUtils.isNotNullObject declares
            // IllegalAccessException, hence the catch.
            if (ObjectUtils.isNotNullObject(data.getLogistics())) {
                orderDetialRlLogistic.setVisibility(View.VISIBLE);
                orderDetialTv5.setText(data.getLogistics().getContext());
                mineOrderDetialTvFtime.setText(data.getLogistics().getFtime());
            } else {
                orderDetialRlLogistic.setVisibility(View.GONE);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        orderDetialName.setText(data.getReceiverName());
        orderDetialTel.setText(data.getReceiverTel());
        // The area and the detail are joined with no separator, after a fixed "收货地址：" label.
        orderDetialAddress.setText( "收货地址：" +data.getAddressArea() + data.getAddressDetail());

        //订单状态：0：未付款的订单；1：待发货；2：待收货；3：待评价；4：已完成；7：已取消
        switch (data.getOrder_state()) {
            // Unpaid state. It changes no button label, and in this state onClick sends the pay
            // button to showPayDialog and the delete button to cancelOrder.
            case "0":
                orderDetialTvState.setText("待付款");
                orderDetialTvStateDetial.setText("订单还没有支付，快去结算吧");
                orderDetialBottom.setVisibility(View.VISIBLE);
                break;
            // Awaiting shipment: the bar is hidden, and onClick does nothing for the pay button in
            // this state.
            case "1":
                orderDetialTvState.setText("待发货");
                orderDetialTvStateDetial.setText("我们会尽快为您配货，请耐心等候");
                tvLeft.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                break;
            // Awaiting receipt: the right button confirms receipt and the left button opens
            // logistics.
            case "2":
                orderDetialTvState.setText("待收货");
                tvRight.setText("确认收货");
                tvLeft.setText("查看物流");
                orderDetialTvStateDetial.setText("商品正在加紧运输中，请耐心等候");
                tvLeft.setVisibility(View.VISIBLE);
                orderDetialBottom.setVisibility(View.VISIBLE);
                break;
            // Awaiting review: the right button opens the review screen and the left button still
            // opens logistics.
            case "3":
                orderDetialTvState.setText("待评价");
                tvRight.setText("待评价");
                tvLeft.setText("查看物流");
                tvLeft.setVisibility(View.VISIBLE);
                orderDetialTvStateDetial.setText("如果觉着东西不错，给个好评吧");
                orderDetialBottom.setVisibility(View.VISIBLE);
                break;
            case "4":
                orderDetialTvState.setText("已完成");
                orderDetialTvStateDetial.setText("您的订单已完成~");
                tvLeft.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                break;
            // States "5", "6" and "8" change nothing, so the views keep what an earlier setData or
            // the layout left in them.
            case "5":
                break;
            case "6":
                break;
            case "7":
                orderDetialTvState.setText("已取消");
                orderDetialTvStateDetial.setText("您的订单已取消");
                orderDetialBottom.setVisibility(View.GONE);
                break;
            case "8":
                break;
        }

        // The goods-price row shows the amount due, the total row shows the first item's price,
        // and the send-cost row shows order_payment.
        orderDetialGoodsPrice.setText(data.getOrder_should_pay());
        orderDetialTotal.setText(data.getGoods().get(0).getGoods_price());
        orderDetialRest_.setText(data.getCouponDeduction());
        orderDetialRest.setText(data.getBalanceDeduction());
        orderDetialSendcost.setText(data.getOrder_payment());
        // The shipping row appears only when the first goods item has a non-null, non-empty
        // postage; otherwise it is hidden.
        if (!TextUtils.isEmpty(data.goods.get(0).postage) && !data.goods.get(0).postage.equals("")) {
            rlOrderDetialShipping.setVisibility(View.VISIBLE);
            orderDetialShipping.setText(data.goods.get(0).postage);
        } else {
            rlOrderDetialShipping.setVisibility(View.GONE);
        }

        // The order number goes into orderDetialCreateTime, which the copy button reads, and the
        // insert time into orderDetialPayTime.
        orderDetialCreateTime.setText(data.getOrder_num());
        orderDetialPayTime.setText(data.getInsert_time());

        //支付方式
        if (data.getOrder_pay_type() != null && data.getOrder_pay_type().equals("0")) {
            // Pay type "0" shows Alipay and "1" shows WeChat. A null type or any other value falls
            // through to balance payment.
            orderDetialNum.setText("支付宝");
        } else if (data.getOrder_pay_type() != null && data.getOrder_pay_type().equals("1")) {
            orderDetialNum.setText("微信");
        } else {
            orderDetialNum.setText("余额支付");
        }

        tvOrderNum.setText(data.getOrder_num());
        tvOrderTime.setText(data.getInsert_time());
    }

    /**
     * Every branch reads the order stored by the last successful load. The actions depend on that
     * order's order_state.
     */
    @OnClick({R.id.order_detial_rl_logistic, R.id.order_detial_delete, R.id.order_detial_pay, R.id.tv_copy_order_num})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detial_rl_logistic:
                //查看物流
                toComment();
                break;

            // The delete button opens logistics in states "2" and "3". In every other state,
            // including "1" and "4", it opens the cancel prompt.
            case R.id.order_detial_delete:
                //0：未付款的订单；1：待发货；2：待收货；3：待评价；4：已完成；7：已取消；
                if (data.getOrder_state().equals("2")) {
                    //查看物流
                    toComment();
                } else if (data.getOrder_state().equals("3")) {
                    toComment();
                } else {
                    //取消订单
                    cancelOrder();
                }

                break;

            // The pay button's meaning depends on the state: "0" pays, "2" confirms receipt, "3"
            // reviews, and other states are ignored.
            case R.id.order_detial_pay:
                if (data.getOrder_state().equals("0")) {
                    //支付
                    showPayDialog(data.getOrder_id(), payMode, payIcon, data.getOrder_payment());
                } else if (data.getOrder_state().equals("1")) {
                    //待发货时不做处理

                } else if (data.getOrder_state().equals("2")) {
                    //确认收货
                    showConfirmGetDialog();
                } else if (data.getOrder_state().equals("3")) {
                    //评价商品
                    doJudge();
                }
                break;

            case R.id.tv_copy_order_num:
                //复制订单号

                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever orderDetialCreateTime shows, which setData filled with the order
                // number, trimmed.
                cmb.setText(orderDetialCreateTime.getText().toString().trim());
                ToastUtils.show("已复制");

                break;
        }
    }

    /**
     * 查看物流
     */
    private void toComment() {
        // Despite the method's name, this opens the logistics screen for the current orderId.
        Intent intent = new Intent(this, MineLogicalDetialActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    //去评价
    private void doJudge() {
        // Only the first goods item is passed to the review screen. Review type is "1" when
        // goodsType is "0" and "2" for any other type.
        Intent intent = new Intent(this, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", data.getGoods().get(0).getGoods_id());
        intent.putExtra("goodImg", data.getGoods().get(0).getGoods_img());
        if (goodsType.equals("0")) {
            intent.putExtra("type", "1");
        } else {
            intent.putExtra("type", "2");
        }
        startActivity(intent);
    }

    /**
     * 确认收货
     */
    private void showConfirmGetDialog() {
        // Reuses the shared dialog and shows it if it is hidden. The texts are set after show, so
        // they are replaced while the dialog is already visible.
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认收货吗?");
        deleteDialog.getTvContent().setText("请确保您已签收");


        // Replaces any confirm listener left by cancelOrder, so this dialog now confirms receipt.
        // It sends the request and then closes the dialog.
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doConfirmGetGoods();
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * 确认收货
     */
    private void doConfirmGetGoods() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("userId", mUtils.getUid());
        // goodsType "1" confirms through exOrderConfirm; every other type uses updateOrder. The
        // path is kept in the URL field.
        if (goodsType.equals("1")) {
            URL = "/app/user/exOrderConfirm";
        } else {
            URL = "/app/order/updateOrder";
        }
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // A new AES key is made for each request and encrypts the form-encoded parameters. The
            // key itself is encrypted with RSAUtils' public key, and both are posted as "data" and
            // "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example" + URL)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body is read once and trimmed, then parsed into NormalEntity. A
                            // body that does not parse makes the call fail instead of reaching
                            // onResponse.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // Success is the string code "200". Any other code shows the server's
                            // message, and a null response shows the network error text.
                            if (response != null && response.getCode().equals("200")) {
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this, "确认收货成功");
                                // Waits 400 ms after the toast before posting the tab event and
                                // finishing.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 延时执行代码
                                        if (flag == 2 || flag == -1) {
                                            // When flag is 2 or -1, tab 4 is posted.
                                            EventBus.getDefault().post(new ConvertViewPageEvent(4));
                                        } else {
                                            // For any other flag the tab index is flag + 1: for
                                            // example, flag 0 posts 1 and the default -2 posts -1.
                                            EventBus.getDefault().post(new ConvertViewPageEvent(flag + 1));
                                        }
                                        finish();
                                    }
                                }, 400);
                            } else {
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this,
                                        response != null ? response.getMsg() : "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A call that was already cancelled is cancelled again and shows no
                            // toast. Only real failures show the network message.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same shared dialog as showConfirmGetDialog, but sets cancel texts and a confirm
     * listener that calls doDeleteOrder.
     */
    private void cancelOrder() {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认取消该订单吗?");
        deleteDialog.getTvContent().setText("确定取消订单后，可在详情里重新下单");


        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDeleteOrder();
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * 取消订单
     */
    private void doDeleteOrder() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        // The cancel request always sends type "1" with the orderId. Unlike confirm receipt, it
        // sends no userId.
        map.put("type", "1");

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/order/cancelOrder")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null && response.getCode().equals("200")) {
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this, "订单已取消");
                                // Posts flag + 1 for every flag, with no special case, then
                                // finishes after 400 ms.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 延时执行代码
                                        EventBus.getDefault().post(new ConvertViewPageEvent(flag + 1));
                                        finish();
                                    }
                                }, 400);
                            } else {
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this,
                                        response != null ? response.getMsg() : "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示支付方法的Dialog
     *
     * @param orderId    订单id
     * @param payMode    支付方式
     * @param payIcon    支付方式图标
     * @param sendFloats 总价
     */
    private void showPayDialog(String orderId, final String[] payMode, Integer[] payIcon, String sendFloats) {
        // The dialog is reused. Its modes, icons and amount are refreshed on each call before it
        // is shown.
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(this);
        }
        //传值进入
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, sendFloats);
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }

        //完成按钮设置
        btnFinish = mineOrderPayDialog.getBtnFinish();
        // Reads the dialog's checked position. Position 0 sends orderPayType "0" and position 1
        // sends "1", both through payWithAlipay; any other position sends nothing. In every case
        // the dialog is then dismissed.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                switch (checkedPosition) {
                    //如果是选取了支付宝支付
                    case 0:
                        //支付宝支付
                        payWithAlipay(orderId, "0", btnFinish);
                        break;
                    //如果是选取了微信
                    case 1:
                        //微信支付
                        payWithAlipay(orderId, "1", btnFinish);
                        break;
                }
                Log.i(TAG, "showPayDialog ---- checkedPosition  " + checkedPosition);
                mineOrderPayDialog.dismiss();
            }
        });

        // 将选中的值穿给dialog 让其显示选中
        mineOrderPayDialog.setCheckPosition(checkedPosition);
    }

    /**
     * 支付调用的接口
     *
     * @param orderId 订单id
     * @param state 支付方式
     * @param button 点击的Button 用来点击后使其不能点击
     */
    private void payWithAlipay(String orderId, String state, final TextView button) {
        //禁用按钮避免多次点击
        button.setEnabled(false);
        // The state string is sent as orderPayType, and the server's reply decides the channel:
        // "0" is used for Alipay and "1" for WeChat.
        Map<String, String> map = new HashMap<>();
        // 订单id
        map.put("orderId", orderId);
        // 支付方式
        map.put("orderPayType", state);

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            // The same AES-plus-RSA scheme as the other requests, sent to againOrderPay.
            OkHttpUtils.post()
                    //请求地址
                    .url("http://api.shop.example/app/order/againOrderPay")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {
                        // Shows the progress dialog whenever OkHttpUtils reports progress,
                        // creating one if none is kept.
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(MineConvertOrderDetailActivity.this);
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
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json的值" + json);
                            return new Gson().fromJson(json, PayInfoBean.class);
                        }

                        @Override
                        public void onResponse(PayInfoBean response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    PayInfoBean data = response;
                                    // Channel 0 pays directly through the platform SDKs. A
                                    // non-null orderString means Alipay; otherwise WeChat data or
                                    // a zero amount is expected.
                                    if (data.getPayChannel() == 0) {//正常支付需要用到的数据
                                        if (data.getOrderString() != null) {//支付宝支付
                                            alipay(response.getOrderString());
                                        } else {
                                            try {
                                                // When the amount exceeds 0, WeChat pay data is
                                                // required. A total of 0 or less counts as already
                                                // paid.
                                                if (data.getOrderPaymentAll() > 0) {
                                                    //微信支付 前先判断数据是否存在 如果不存在后台数据返回的可能性
                                                    // 混乱 提示返回数据不正确 不应该弹出支付详情Dialog
                                                    if (!ObjectUtils.isNotNullObject(response.getAppPayJson())) {
                                                        ToastUtils.showToast(MineConvertOrderDetailActivity.this, data.getMsg());
                                                        dismissDialog();
                                                        return;
                                                    }
                                                    payWithWechat(response);
                                                } else {
                                                    //无需支付金额 直接视为支付成功
                                                    EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                                                    finish();
                                                    Toast.makeText(MineConvertOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (IllegalAccessException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (data.getPayChannel() == 1) {//银联支付
                                        // Channel 1 goes through UnifyPayPlugin. orderNum is kept
                                        // so doAsyncPayquery can look the payment up later.
                                        orderNum = response.getOrderNum();
                                        if (state.equals("1")) {//微信支付
                                            payWX(response.getPayCode());
                                        } else if (state.equals("0")) {//支付宝支付
                                            // Set before the Alipay app is opened, so the onResume
                                            // that follows polls payQuery. It is set even if
                                            // payAliPay finds Alipay missing.
                                            isAliPay = true;
                                            payAliPay(response.getPayCode());
                                        }
                                    }
                                } else {
                                    ToastUtils.showToast(MineConvertOrderDetailActivity.this, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this, "网络故障,请稍后再试");
                            }
                            //取消按钮禁用
                            button.setEnabled(true);
                            // Every response path that reaches here re-enables the finish button
                            // and closes the progress dialog, including after the SDK has been
                            // launched.
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // A failure dismisses the dialog and re-enables the button. The toast
                            // is skipped when the call had been cancelled.
                            super.onError(call, e);
                            dismissDialog();

                            //取消按钮禁用
                            button.setEnabled(true);
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this, "网络故障,请稍后再试 ");
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 支付宝支付接口
     * 支付宝支付(第三方支付)
     *
     * @param orderString 支付宝订单信息
     */
    private void alipay(final String orderString) {
        /**
         * 必须异步调用
         */
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, so it runs on its own
                // thread. Passing true lets the SDK show its own loading view.
                PayTask alipay = new PayTask(MineConvertOrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to mHandler, so the toast, the EventBus post and finish run
                // on the main thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the SDK's result map. Only resultStatus "9000" counts as
                    // success; any other status shows a failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    LogUtils.i("我进入支付了==" + payResult.getResult());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        // The success toast shows at once. The tab event with flag itself is
                        // posted 400 ms later, and the activity then finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 延时执行代码
                                EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                                finish();
                            }
                        }, 400);
                        Toast.makeText(MineConvertOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 不是9000则代表支付失败
                        Toast.makeText(MineConvertOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    /*
     *微信
     * */
    private void payWithWechat(PayInfoBean response) {
        // Copies the server's appPayJson fields into a WeChat PayReq, with packageValue fixed to
        // "Sign=WXPay". This method does not handle the payment result.
        PayReq request = new PayReq();
        request.appId = response.getAppPayJson().getAppid();
        request.partnerId = response.getAppPayJson().getPartnerid();
        request.prepayId = response.getAppPayJson().getPrepayid();
        request.nonceStr = response.getAppPayJson().getNoncestr();
        request.timeStamp = response.getAppPayJson().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = response.getAppPayJson().getSign();
        request.extData = "app data";
        api.sendReq(request);

    }

    /**
     * 微信银联支付
     *
     * @param payCode 支付数据
     */
    private void payWX(String payCode) {
        // 微信的渠道标识
        final String WX_CHANNEl = "01";
        // Channel "01" tells UnifyPayPlugin to use WeChat. payCode is passed through unchanged as
        // the pay data.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = WX_CHANNEl;
        payRequest.payData = payCode;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }

    /**
     * 支付宝银联支付
     *
     * @param payCode 支付数据
     */
    private void payAliPay(String payCode) {
        // Sends the Alipay channel "02" only if the Alipay app is installed; otherwise it shows a
        // hint and sends nothing.
        if (InstallApp.isAliPayInstalled(getBaseContext())) {
            // 支付宝的渠道标识
            final String ALIPAY_CHANNEL = "02";
            UnifyPayRequest payRequest = new UnifyPayRequest();
            payRequest.payChannel = ALIPAY_CHANNEL;
            payRequest.payData = payCode;
            UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
        } else {
            ToastUtils.showToast(this, "您还未安装支付宝哦~");
        }
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        // resultCode "0000" is success: it opens ConvertPayResultActivity and finishes. Every
        // other code only shows a failure toast.
        if (resultCode.equals("0000")) {
            // 支付成功跳转至支付结果页
            startActivity(new Intent(this, ConvertPayResultActivity.class));
            finish();
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支付结果查询接口（主动查询）
     */
    private void doAsyncPayquery() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        // 初始化请求参数
        params.put("originalMerOrderId", orderNum);
        // Looks the payment up by the merchant order number stored from the channel-1 response,
        // with queryType fixed to "1".
        params.put("queryType", "1");

        LogUtils.i("params的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/order/payQuery")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<payBean>() {
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                        }

                        @Override
                        public payBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncLogin --- json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<payBean>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(payBean response) {
                            LogUtils.i("我在response中" + response.toString());

                            // Results that arrive after the activity has begun finishing are
                            // ignored, and the dialog is then left to the finishing activity.
                            if (isFinishing()) {
                                return;
                            }
                            // Status 0 counts as paid and opens the exchange pay-result screen.
                            // Any other status shows a failure toast and keeps the activity open.
                            if (response.getStatus() == 0) {
                                //商品兑换 的支付成功页面
                                Intent intent = new Intent(MineConvertOrderDetailActivity.this, ConvertPayResultActivity.class);
                                startActivity(intent);
                                finish();
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this, "支付成功");
                            } else {
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this, "支付失败");
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // A cancelled call shows no toast. Either way the failure is logged
                            // and the progress dialog that onResume showed is dismissed.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineConvertOrderDetailActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络故障" + e);
                            dismissDialog();
                            super.onError(call, e);
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: " + e.toString());

        }
    }

}
