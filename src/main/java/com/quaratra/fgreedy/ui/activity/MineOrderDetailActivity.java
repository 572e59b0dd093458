/*
 * Shows one order's details and lets the user act on it. It reads an order id from the launching
 * intent, fetches the order with an encrypted POST, fills the goods list and the views that depend
 * on status, and binds the bottom buttons to cancel or delete, confirm receipt, review, refund or
 * pay. Payment starts with an againOrderPay request whose reply selects a direct Alipay SDK call,
 * a WeChat SDK request or the UnifyPay plugin. Results come back through mHandler, through
 * onResult, or through a payQuery request made in onResume. The last loaded order (data), one
 * progress dialog, one confirm dialog and the flag, orderNum and isAliPay fields are shared across
 * these paths. Many actions end by posting a SwitchViewPageEvent and finishing the screen.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.quaratra.fgreedy.event.SwitchViewPageEvent;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.MineOrderListGoodsDetailAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.MineOrderPayDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements UnifyPayListener so that the UnifyPay plugin, registered in initData, reports the
 * outcome of payWX and payAliPay back through onResult.
 */
public class MineOrderDetailActivity extends BaseAppCompatActivity implements UnifyPayListener {
    private static final String TAG = "MineOrderDetailActivity";
    TextView orderDetialTvState;
    TextView orderDetialTvStateDetial;
    TextView orderDetialTv2;
    TextView orderDetialRest;
    TextView orderDetialRest_;
    TextView orderDetialTv4;
    TextView mineOrderDetialTvFtime;
    ImageView orderDetialIv1;
    ImageView orderDetialIv2;
    ImageView orderDetialIv2Receive;
    TextView orderDetialTv5;
    TextView orderDetialTv6;
    LinearLayout llOrderInfo1;
    TextView orderDetialAddress;
    ImageView orderDetialIvState;
    TextView orderDetialName;
    TextView orderDetialTel;
    TextView orderDetialNum;
    TextView orderDetialPayTime;
    TextView orderDetialCreateTime;
    TextView orderDetialDeliverGoodsTime;
    LinearLayout orderDetialPayStyle;
    LinearLayout orderDetialPayStyle_;
    TextView orderDetialSendcost;
    TextView orderDetialTotal;
    TextView orderDetialPayState;
    RecyclerView recyclerViewGoods;
    RelativeLayout orderDetialRlLogistic;
    RoundedImageView fragMineShopIv;
    TextView fragMineShopName;
    LinearLayout llConvertGoodDetail;
    TextView tvOrderName;
    TextView tvOrderPhone;
    TextView tvOrderType;
    TextView tvOrderNum;
    TextView tvOrderTime;
    RelativeLayout rlAddressInfo;
    TextView tvLeft;
    TextView tvRight;
    LinearLayout orderDetialLlMore;
    RelativeLayout orderDetialRlNormal;
    RelativeLayout fragMineShopDetail;
    ImageView imageStoreMore;
    RelativeLayout orderDetialBottom;
    RelativeLayout orderDetialPayll;
    RelativeLayout orderDetialRlSendcost;
    RelativeLayout orderDetialRlPrice;
    RelativeLayout orderDetialRlRest;
    RelativeLayout orderDetialRlRest_;
    TextView tvRefund;
    TextView orderDetialTvNormalState;
    LinearLayout orderDetialDeliverGoods;
    RelativeLayout orderDetialGoodsRl;
    CustomNormalContentDialog deleteDialog;
    TextView tvHospTitle;
    TextView tvHospAddressTitle;
    TextView tvDetailTotalPic;
    TextView tvAppointName;
    TextView tvAppointTime;
    TextView tvHospYuyueStatus;
    LinearLayout llHospDetailIfo;
    TextView tvAppointTel;
    /**
     * Order id taken from the launching intent; it is sent with every order request and passed on
     * to the logistics, review and refund screens.
     */
    private String orderId;
    /**
     * Read from the intent with default 0; doJudge sends flag + 1 as the review type, and after an
     * SDK Alipay success it is turned into the tab index posted in SwitchViewPageEvent.
     */
    private int flag;
    /**
     * Last order loaded by doAsyncGetData; it is null until that reply arrives, and onClick reads
     * its state and ids for most buttons.
     */
    private OrderDetailEntity data;
    /**
     * A single progress dialog shared by the detail, payment and pay-query requests; dismissDialog
     * sets it back to null, so the next request builds a new one.
     */
    private CustomProgressDialog mDialog;
    private MineOrderListGoodsDetailAdapter goodsAdapter;
    /**
     * Backing list handed to goodsAdapter once in initData; each detail reply refills it in place,
     * so the adapter keeps the same reference.
     */
    private List<OrderDetailEntity.GoodsBean> mList;
    /**
     * Set from the againOrderPay reply on the UnifyPay path and sent as originalMerOrderId by
     * doAsyncPayquery.
     */
    private String orderNum;
    private TextView btnFinish;
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * Index of the pay method chosen in the pay dialog; 0 sends orderPayType "0" and 1 sends "1".
     * It is written back into the dialog each time the dialog opens, so the last choice is kept.
     */
    private int checkedPosition;
    /**
     * Entry i of payMode and entry i of payIcon describe the same option, and their order matches
     * the checkedPosition cases in showPayDialog.
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    /**
     * Path suffix chosen by doDeleteOrder and appended to the API host.
     */
    String url;
    /**
     * WeChat API object created in initView and used only by payWithWechat.
     */
    private IWXAPI api;

    /**
     * Returns no presenter; this screen makes its network calls directly.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    /**
     * Reads orderId and flag from the launching intent, sets a white title and tab bar, and
     * creates the WeChat API object that payWithWechat uses later.
     */
    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        flag = getIntent().getIntExtra("flag", 0);
        setTitleText("订单详情");
        setTitleColor(getResources().getColor(R.color.white));
        setTablayoutColor(getResources().getColor(R.color.white));
        //初始化微信支付
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_mine_order_detail;
    }

    /**
     * Registers this activity as the UnifyPay listener, sets up a vertical list bound to mList and
     * starts the detail request. The item click listener set afterwards has an empty body.
     */
    @Override
    protected void initData() {
        mList = new ArrayList<>();

        UnifyPayPlugin.getInstance(this).setListener(this);
        // Nested scrolling is turned off so the goods list moves with its scrolling parent instead
        // of scrolling on its own.
        recyclerViewGoods.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewGoods.setLayoutManager(manager);
        goodsAdapter = new MineOrderListGoodsDetailAdapter(this, mList, orderId);
        recyclerViewGoods.setAdapter(goodsAdapter);
        doAsyncGetData();
        goodsAdapter.setOnItemClickListener(new MineOrderListGoodsDetailAdapter.MineOrderAllInnerClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }
        });

    }


    /**
     * Set just before a UnifyPay Alipay request is sent; the next onResume runs one payQuery and
     * clears the flag, so coming back to this screen triggers a single server check.
     */
    private boolean isAliPay = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isAliPay) {
            doAsyncPayquery();
            isAliPay = false;
        }

    }

    /**
     * Posts orderId to getMyOrderDetail. URLBuilder.format builds the form, which is encrypted
     * with a fresh AES request key and sent as "data"; the key itself is RSA-encrypted and sent as
     * "key". Other requests in this screen use the same scheme. An exception while encrypting or
     * building is caught and only printed, so no request goes out and no dialog opens.
     */
    private void doAsyncGetData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        LogUtils.i("changeName传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/user/getMyOrderDetail").addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this).build().execute(new Utils.MyResultCallback<BaseEntity<OrderDetailEntity>>() {
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // Reuses the shared progress dialog or creates it, and shows it only while the
                    // activity is not finishing, so no window opens for a screen that is closing.
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                        if (!MineOrderDetailActivity.this.isFinishing()) {
                            mDialog.show();
                        }
                    } else {
                        if (!MineOrderDetailActivity.this.isFinishing()) {
                            mDialog.show();
                        }
                    }
                }

                @Override
                public BaseEntity<OrderDetailEntity> parseNetworkResponse(Response response) throws Exception {
                    // Reads the body as text and parses it with Gson. The anonymous TypeToken
                    // keeps the OrderDetailEntity type argument of BaseEntity, which a plain class
                    // literal would lose.
                    String res = response.body().string().trim();
                    LogUtils.i(" OrderDetailEntity ---json的值" + res);
                    Gson gson = new Gson();
                    return gson.fromJson(res, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<OrderDetailEntity> response) {
                    // A reply that arrives after the activity began finishing is dropped without
                    // touching any view.
                    if (MineOrderDetailActivity.this.isFinishing()) {
                        return;
                    }
                    dismissDialog();
                    // Only code "200" counts as success. data is stored and mList cleared whenever
                    // the code matches, but the adapter refresh and setData run only when the
                    // order and its goods list are both present.
                    if (response != null && response.getCode().equals("200")) {
                        data = response.getData();
                        mList.clear();
                        if (response.getData() != null && response.getData().getGoods() != null) {
                            mList.addAll(response.getData().getGoods());
                            goodsAdapter.notifyDataSetChanged();

                            setData(response.getData());
                        }
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    // A call cancelled through its tag shows no toast; any other failure shows the
                    // generic network message.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
                    }
                    LogUtils.i("网络请求失败" + e);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses and forgets the shared progress dialog so the next request builds a fresh one;
     * does nothing when no dialog exists.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * Fills the header, receiver, amount and logistics views, then sets the status texts and
     * bottom bar from order_state and the payment label from order_pay_type.
     */
    public void setData(OrderDetailEntity data) {
        fragMineShopName.setText("订单号：" + data.order_num);
        tvOrderName.setText(data.getReceiverName());
        tvHospTitle.setText(data.getHospital_name());
        tvHospAddressTitle.setText(data.getAddress_detail());
        // order_payment is wrapped in a BigDecimal before PicSeparaUtils formats it into the total
        // price text.
        BigDecimal amount = new BigDecimal(data.order_payment);
        String priceStr = PicSeparaUtils.formatSeparas(amount);
        tvDetailTotalPic.setText(priceStr);

        try {
            // isNotNullObject declares IllegalAccessException, hence the try; the logistics row is
            // shown with its context text and ftime only when logistics data exists, and is hidden
            // otherwise.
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
        tvOrderPhone.setText(data.getReceiverTel());
        orderDetialName.setText(data.getReceiverName());
        orderDetialTel.setText(data.getReceiverTel());
        orderDetialAddress.setText("收货地址：" + data.getAddressArea() + data.getAddressDetail());
        // order_state "0" (unpaid) shows the bottom bar. "1" and "4" hide the bar and the left
        // button. "2" and "3" show both buttons with a logistics label on the left. "7" hides the
        // bar. "5", "6" and any other value leave those views as the layout left them.
        switch (data.getOrder_state()) {
            case "0":
                orderDetialTvState.setText("待付款");
                orderDetialTvStateDetial.setText("订单还没有支付，快去结算吧");

                orderDetialBottom.setVisibility(View.VISIBLE);
                break;
            case "1":
                orderDetialTvState.setText("待发货");
                orderDetialTvStateDetial.setText("我们会尽快为您配货，请耐心等候");
                tvLeft.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                break;
            case "2":
                orderDetialTvState.setText("待收货");
                tvRight.setText("确认收货");
                tvLeft.setText("查看物流");
                orderDetialTvStateDetial.setText("商品正在加紧运输中，请耐心等候");
                tvLeft.setVisibility(View.VISIBLE);
                orderDetialBottom.setVisibility(View.VISIBLE);
                break;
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
            case "5":
                break;
            case "6":
                break;

            case "7":
                orderDetialTvState.setText("已取消");
                orderDetialTvStateDetial.setText("您的订单已取消");
                orderDetialBottom.setVisibility(View.GONE);
                break;

        }
        // Pay type "0" is labelled Alipay and "1" WeChat; every other value, including an empty
        // one, is labelled balance payment.
        if (data.getOrder_pay_type().equals("0")) {
            tvOrderType.setText("支付宝");
        } else if (data.getOrder_pay_type().equals("1")) {
            tvOrderType.setText("微信");
        } else {
            tvOrderType.setText("余额支付");
        }
        tvOrderNum.setText(data.getOrder_num());
        tvOrderTime.setText(data.getInsert_time());
    }

    /**
     * Dispatches clicks by view id. The delete and pay buttons branch on the current order_state,
     * so one pair of buttons serves every status that setData shows.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_mine_shop_detail:
                if (data != null) {
                    // Order type "2" checks and opens a store page; any other type, null included,
                    // checks and opens a hospital page.
                    if (data.order_type != null && data.order_type.equals("2")) {
                        getSmartStoreInfoData(data.shop_id);
                    } else {
                        getHospInfoData(data.hospital_id);
                    }
                }
                break;
            case R.id.order_detial_delete:
                // State "0" asks to cancel, "1" calls IntentToConverList, "2" and "3" open the
                // logistics screen, and "4" asks to delete. The tag given to cancelOrder later
                // chooses the endpoint in doDeleteOrder.
                if (data.getOrder_state().equals("0")) {
                    cancelOrder("确定取消订单后，可在商品详情里重新下单", "0", "取消");
                } else if (data.getOrder_state().equals("1")) {
                    IntentUtils.IntentToConverList(mContext);
                } else if (data.getOrder_state().equals("2")) {
                    toComment();
                } else if (data.getOrder_state().equals("3")) {
                    toComment();
                } else if (data.getOrder_state().equals("4")) {
                    cancelOrder("确定删除订单后，可在商品详情里重新下单", "0", "删除");
                }
                break;
            case R.id.order_detial_pay:
                // State "0" opens the pay dialog with the order id and amount, "1" calls
                // IntentToReser, "2" asks to confirm receipt and "3" opens the review screen.
                if (data.getOrder_state().equals("0")) {
                    showPayDialog(data.getOrder_id(), payMode, payIcon, data.getOrder_payment());

                } else if (data.getOrder_state().equals("1")) {

                    // Passes only the first goods entry, so the order must contain at least one
                    // item here.
                    IntentUtils.IntentToReser(this, data.getGoods().get(0).getGoods_id(), data.getOrder_id(), data.order_type);

                } else if (data.getOrder_state().equals("2")) {
                    showConfirmGetDialog();

                } else if (data.getOrder_state().equals("3")) {
                    doJudge();
                }
                break;
            case R.id.order_detial_rl_logistic:
                // The logistics row opens the same logistics screen that the delete button opens
                // in states "2" and "3".
                toComment();
                break;
            case R.id.tv_copy_order_num:
                // Copies the shown order number, with surrounding spaces trimmed, to the system
                // clipboard.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvOrderNum.getText().toString().trim());
                ToastUtils.show("已复制");
                break;
            case R.id.tv_refund:
                if (data != null) {
                    // An empty refundInstruction goes straight to the refund screen. Otherwise the
                    // text is shown in the confirm dialog with the "退款" tag, and confirming opens
                    // the same refund screen.
                    if (data.refundInstruction.equals("")) {
                        Intent intent = new Intent(this, MineRefundDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else {
                        cancelOrder(data.refundInstruction, "0", "退款");
                    }
                }
                break;
        }
    }

    /**
     * Opens MineLogicalDetialActivity for this order.
     */
    private void toComment() {
        Intent intent = new Intent(this, MineLogicalDetialActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    //查看门店详情
    private void getSmartStoreInfoData(final String shopId) {
        // Requests the store detail first and navigates only when the code is 200; any other code
        // shows the server message through ToastUtils.custom.
        HttpUtils.getSmartStoreDetail(shopId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 200) {
                    IntentUtils.IntentToSmartStoreDeatils(mContext, shopId);
                } else {
                    ToastUtils.custom(message, Math.round(mContext.getResources().getDimension(R.dimen.y300)));
                }
            }
        });
    }


    /**
     * Reuses the deleteDialog that cancelOrder also uses. The confirm listener is replaced on
     * every call, so whichever prompt opened last decides what confirming does.
     */
    private void showConfirmGetDialog() {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认收货吗?");
        deleteDialog.getTvContent().setText("请确保您已签收");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doConfirmGetGoods();
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Posts orderId and the current user id to updateOrder with the same encrypted form; this call
     * opens no progress dialog.
     */
    private void doConfirmGetGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", mUtils.getUid());

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/order/updateOrder").addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {


                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String res = response.body().string().trim();
                    LogUtils.i("json的值" + res);
                    Gson gson = new Gson();
                    return gson.fromJson(res, NormalEntity.class);

                }

                @Override
                public void onResponse(NormalEntity response) {
                    if (response != null && response.getCode().equals("200")) {

                        ToastUtils.showToast(MineOrderDetailActivity.this, "确认收货成功");


                        // On success, waits 400 ms, posts SwitchViewPageEvent(3) and closes this
                        // screen.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                EventBus.getDefault().post(new SwitchViewPageEvent(3));
                                finish();

                            }
                        }, 400);
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查院详情
    private void getHospInfoData(final String shopId) {
        // Same check-then-navigate flow as getSmartStoreInfoData, for a hospital id.
        HttpUtils.getHospDetail(shopId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 200) {
                    IntentUtils.IntentToHospDeatils(mContext, shopId);
                } else {
                    ToastUtils.custom(message, Math.round(mContext.getResources().getDimension(R.dimen.y300)));
                }
            }
        });

    }

    /**
     * Opens the review screen for the first goods item, passing its id and image. The type extra
     * is flag + 1, so the default flag 0 sends 1.
     */
    private void doJudge() {
        Intent intent = new Intent(this, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", data.getGoods().get(0).getGoods_id());
        intent.putExtra("goodImg", data.getGoods().get(0).getGoods_img());
        intent.putExtra("type", flag + 1);
        startActivity(intent);

    }


    /**
     * Refills and shows the reusable pay dialog, then rebinds its finish button so the handler
     * captures this call's orderId. Position 0 requests payment with orderPayType "0" and position
     * 1 with "1"; both call payWithAlipay, whose server reply selects the actual channel.
     */
    private void showPayDialog(final String orderId, String[] msg, Integer[] payImg, String orderPrice) {
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(this);
        }
        mineOrderPayDialog.setCustomDialog(msg, payImg, orderPrice);
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }

        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                switch (checkedPosition) {
                    case 0:
                        payWithAlipay(orderId, "0", btnFinish);
                        break;
                    case 1:
                        payWithAlipay(orderId, "1", btnFinish);
                        break;
                }
                Log.i(TAG, "showPayDialog ---- checkedPosition  " + checkedPosition);
                mineOrderPayDialog.dismiss();
            }
        });
        // Writes the last chosen position back after setCustomDialog, so a reopened dialog starts
        // on the previous choice.
        mineOrderPayDialog.setCheckPosition(checkedPosition);

    }


    /**
     * Message what value that marks Alipay SDK results sent from the worker thread in alipay to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    /**
     * Shows the shared confirm dialog with the given text. On confirm, the "退款" tag opens the
     * refund screen and any other tag passes type and tag to doDeleteOrder; every call site shown
     * passes type "0".
     */
    private void cancelOrder(String content, final String type, final String tag) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText(content);
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tag.equals("退款")) {
                    Intent intent = new Intent(MineOrderDetailActivity.this, MineRefundDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    doDeleteOrder(type, tag);

                }
                //关闭对话框
                deleteDialog.dismiss();
            }
        });
    }


    /**
     * The tag "取消" selects the cancelOrder endpoint and any other tag, here "删除", selects
     * delOrder. On code 200 it shows the server message, then after 400 ms posts
     * SwitchViewPageEvent(1) and finishes.
     */
    private void doDeleteOrder(String type, final String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);

        if (tag.equals("取消")) {
            url = "/app/order/cancelOrder";
        } else {
            url = "/app/user/delOrder";
        }

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example" + url).addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {


                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String res = response.body().string().trim();
                    LogUtils.i("json的值" + res);
                    Gson gson = new Gson();
                    return gson.fromJson(res, NormalEntity.class);

                }

                @Override
                public void onResponse(NormalEntity response) {
                    if (response != null && response.getCode().equals("200")) {
                        ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                EventBus.getDefault().post(new SwitchViewPageEvent(1));
                                finish();
                            }
                        }, 400);
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks againOrderPay for payment parameters for orderPayType "0" or "1". The pay button is
     * disabled first, and the reply and error handlers enable it again.
     */
    private void payWithAlipay(String orderId, final String orderPayType, final TextView tvPay) {
        tvPay.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderPayType", orderPayType);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/order/againOrderPay").addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this).build().execute(new Utils.MyResultCallback<PayInfoBean>() {
                // The progress dialog is opened from inProgress instead of onBefore, so it appears
                // only once the HTTP library reports transfer progress.
                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                        if (!MineOrderDetailActivity.this.isFinishing()) {
                            mDialog.show();
                        }
                    } else {
                        if (!MineOrderDetailActivity.this.isFinishing()) {
                            mDialog.show();
                        }
                    }
                }

                @Override
                public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                    String res = response.body().string().trim();
                    LogUtils.i("newCartsOrder json的值" + res);
                    Gson gson = new Gson();
                    return gson.fromJson(res, PayInfoBean.class);
                }

                @Override
                public void onResponse(PayInfoBean response) {
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            // payChannel 0 sends a non-null orderString to the Alipay SDK. Without
                            // one, a positive orderPaymentAll needs appPayJson to build a WeChat
                            // request, while a total of zero or less is treated as paid and opens
                            // PayResultActivity. payChannel 1 uses the UnifyPay plugin with
                            // payCode, WeChat or Alipay by the user's orderPayType. Other channels
                            // start no payment.
                            if (response.getPayChannel() == 0) {
                                if (response.getOrderString() != null) {
                                    alipay(response.getOrderString());
                                } else {
                                    try {
                                        if (response.getOrderPaymentAll() > 0) {
                                            if (ObjectUtils.isNotNullObject(response.getAppPayJson())) {
                                                payWithWechat(response);
                                            } else {
                                                ToastUtils.showToast(MineOrderDetailActivity.this, "缺少参数，支付失败");
                                                dismissDialog();
                                                return;
                                            }
                                        } else {
                                            Intent intent = new Intent(MineOrderDetailActivity.this, PayResultActivity.class);
                                            startActivity(intent);
                                            Toast.makeText(MineOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            } else if (response.getPayChannel() == 1) {
                                // Kept for doAsyncPayquery, which onResume runs after the UnifyPay
                                // Alipay branch sets isAliPay.
                                orderNum = response.getOrderNum();
                                if (orderPayType.equals("1")) {
                                    payWX(response.getPayCode());
                                } else if (orderPayType.equals("0")) {
                                    isAliPay = true;
                                    payAliPay(response.getPayCode());
                                }
                            }
                        } else {
                            ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
                    }
                    // Reached after every branch except the missing-parameter return, enabling the
                    // button and closing the dialog.
                    tvPay.setEnabled(true);
                    dismissDialog();
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    tvPay.setEnabled(true);
                    LogUtils.i("网络请求失败 获取轮播图错误" + e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试 ");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends payCode to the UnifyPay plugin with channel "01"; the outcome arrives through
     * onResult.
     */
    private void payWX(String payCode) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = payCode;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    /**
     * Checks for the Alipay app first; only when it is installed is payCode sent with channel
     * "02", otherwise a toast is shown and nothing is sent.
     */
    private void payAliPay(String payCode) {
        boolean isInstalled = InstallApp.isAliPayInstalled(getBaseContext());
        if (isInstalled) {
            UnifyPayRequest msg = new UnifyPayRequest();
            msg.payChannel = "02";
            msg.payData = payCode;
            UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
        } else {
            ToastUtils.showToast(MineOrderDetailActivity.this, "您还未安装支付宝哦~");
        }
    }


    /**
     * Created in a field initializer on the activity's thread, so results that alipay posts from
     * its worker thread are handled on the UI thread where views and toasts can be used.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i("我进入支付了==" + payResult.getResult());
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Turns flag into a tab index: 0 becomes 2, any other value
                                // becomes flag + 1, so flag 1 also posts SwitchViewPageEvent(2).
                                if (flag == 0) {
                                    flag = 2;
                                } else {
                                    flag = flag + 1;

                                }
                                EventBus.getDefault().post(new SwitchViewPageEvent(flag));
                                MineOrderDetailActivity.this.finish();

                            }
                        }, 400);


                        Toast.makeText(MineOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(MineOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * Runs PayTask.payV2 with the server's orderString on a new thread, with the payment loading
     * screen shown, then wraps the returned result map in an SDK_PAY_FLAG message for mHandler.
     */
    private void alipay(final String OrderString) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MineOrderDetailActivity.this);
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
     * Copies the appPayJson fields from the server into a PayReq, sets the fixed package value
     * "Sign=WXPay" and sends it through the api created in initView; this method does not handle
     * the outcome.
     */
    private void payWithWechat(PayInfoBean msg) {
        PayReq req = new PayReq();
        req.appId = msg.getAppPayJson().getAppid();
        req.partnerId = msg.getAppPayJson().getPartnerid();
        req.prepayId = msg.getAppPayJson().getPrepayid();
        req.nonceStr = msg.getAppPayJson().getNoncestr();
        req.timeStamp = msg.getAppPayJson().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = msg.getAppPayJson().getSign();
        req.extData = "app data"; // optional

        api.sendReq(req);

    }


    /**
     * UnifyPay callback for payWX and payAliPay. Result code "0000" opens PayResultActivity and
     * finishes this screen; any other code shows a failure toast.
     */
    @Override
    public void onResult(String s, String s1) {
        Log.d(TAG, "onResult resultCode=" + s + ", resultInfo=" + s1);
        if (s.equals("0000")) {
            Intent intent = new Intent(this, PayResultActivity.class);
            startActivity(intent);
            finish();
            Toast.makeText(MineOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MineOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Asks payQuery about orderNum with queryType "1". Status 0 opens PayResultActivity and
     * finishes; any other status shows a failure toast. It runs from onResume after a UnifyPay
     * Alipay attempt.
     */
    private void doAsyncPayquery() {
        final Map<String, String> params = new HashMap<>();
        params.put("originalMerOrderId", orderNum);
        params.put("queryType", "1");
        LogUtils.i("params的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/order/payQuery")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<payBean>() {
                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                        if (!MineOrderDetailActivity.this.isFinishing()) {
                            mDialog.show();
                        }
                    } else {
                        if (!MineOrderDetailActivity.this.isFinishing()) {
                            mDialog.show();
                        }
                    }
                }

                @Override
                public payBean parseNetworkResponse(Response response) throws Exception {
                    String res = response.body().string().trim();
                    LogUtils.i("doAsyncLogin --- json的值" + res);
                    Gson gson = new Gson();
                    // Uses Guava's TypeToken instead of Gson's; for the non-generic payBean both
                    // give the same Type.
                    return gson.fromJson(res, new com.google.common.reflect.TypeToken<payBean>() {
                    }.getType());
                }

                @Override
                public void onResponse(payBean response) {
                    LogUtils.i("我在response中" + response.toString());

                    if (MineOrderDetailActivity.this.isFinishing()) {

                        return;
                    } else {

                        if (response.getStatus() == 0) {
                            Intent intent = new Intent(MineOrderDetailActivity.this, PayResultActivity.class);
                            startActivity(intent);
                            finish();
                            ToastUtils.showToast(MineOrderDetailActivity.this, "支付成功");
                        } else {
                            ToastUtils.showToast(MineOrderDetailActivity.this, "支付失败");
                        }
                    }
                    dismissDialog();
                }

                @Override
                public void onError(Call call, Exception e) {
                    // A call cancelled through its tag shows no toast; every failure is logged and
                    // the dialog is dismissed before the base handler runs.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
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
