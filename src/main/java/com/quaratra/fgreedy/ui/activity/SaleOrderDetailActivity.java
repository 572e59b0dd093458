/*
 * Shows one sales order, identified by the "orderId" intent extra, with a list of recommended
 * goods below it. initView reads the id, and initData shows a loading dialog and requests the
 * order detail. A 200 response that carries goods stores the entity in data, fills mList, asks for
 * page 1 of recommendations and calls setData, which fills the views, closes the dialog and
 * attaches the goods adapter. The recommendation response fills datas and builds the second list
 * through setRecommedData, and a tap there reads the same datas list to open the goods detail. The
 * logistics row opens the logistics screen for the same order id, and the copy button puts the
 * shown order number on the clipboard.
 */
package com.quaratra.fgreedy.ui.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.OrderDetailEntity;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.CommendListAdapter;
import com.quaratra.fgreedy.ui.adapter.MineOrderListGoodsDetailAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.WordUtil;
import com.quaratra.fgreedy.view.DialogUtil;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/*
销售订单详情界面
 */
public class SaleOrderDetailActivity extends BaseAppCompatActivity implements CommendListAdapter.ProductDetailClickListener {
    private final static String TAG = "MineOrderDetailActivity";
    @BindView(R.id.order_detial_iv_state)
    ImageView orderDetialIvState;//当前状态
    @BindView(R.id.order_detial_tv_state)
    TextView orderDetialTvState;//当前状态
    @BindView(R.id.order_detial_tv_state_detial)
    TextView orderDetialTvStateDetial;//当前文字
    @BindView(R.id.order_detial_delete)
    TextView orderDetialDelete;//删除订单
    @BindView(R.id.order_detial_pay)
    TextView orderDetialPay;//其他按钮
    @BindView(R.id.order_detial_bottom)
    RelativeLayout orderDetialBottom;//底部按钮区域

    @BindView(R.id.order_detial_name)
    TextView orderDetialName;//收货人名字
    @BindView(R.id.order_detial_tel)
    TextView orderDetialTel;//收货人电话
    @BindView(R.id.order_detial_iv_2_receive)
    ImageView orderDetialIv2Receive;//物流信息图标
    @BindView(R.id.order_detial_tv_5)
    TextView orderDetialTv5;//物流信息内容

    @BindView(R.id.order_detial_tv_6)
    TextView orderDetialTv6;//寄语
    @BindView(R.id.order_detial_rl_rest)
    RelativeLayout orderDetialRlRest;//留言布局
    @BindView(R.id.order_detial_rl_logistic)
    RelativeLayout orderDetialRlLogistic;//物流信息布局

    @BindView(R.id.order_detial_goods_rl)//底部显示金额布局
            RelativeLayout orderDetialGoodsRl;//底部显示金额布局

    @BindView(R.id.order_detial_rl_normal)//普通订单表示
            RelativeLayout orderDetialRlNormal;//普通订单表示

    @BindView(R.id.order_detial_address)
    TextView orderDetialAddress;//地址
    @BindView(R.id.order_detial_num)
    TextView orderDetialNum;//编号
    @BindView(R.id.order_detial_create_time)
    TextView orderDetialCreateTime;//创建时间
    @BindView(R.id.order_detial_pay_time)
    TextView orderDetialPayTime;//支付时间
    @BindView(R.id.order_detial_deliver_goods_time)
    TextView orderDetialDeliverGoodsTime;//发货时间
    @BindView(R.id.mine_order_detial_tv_ftime)
    TextView mineOrderDetialTvFtime;//物流信息左下时间

    @BindView(R.id.order_detial_tv_2)
    TextView orderDetialTv2;//配送费用

    @BindView(R.id.order_detial_tv_4)
    TextView orderDetialTv4;//实付金额

    @BindView(R.id.order_detial_total)
    TextView orderDetialTotal;//全部金额

    @BindView(R.id.order_detial_payStyle)
    LinearLayout orderDetialPayStyle;//支付类型显示

    @BindView(R.id.order_detial_payStyle_)
    LinearLayout orderDetialPayStyle_;//未付款订单支付类型显示

    @BindView(R.id.order_detial_tv_state_single)
    TextView orderDetialTvNormalState;//普通状态更新

    @BindView(R.id.order_detial_pay_ll)
    RelativeLayout orderDetialPayll;//支付方式布局

    @BindView(R.id.order_detial_rl_rest_)
    RelativeLayout orderDetialRlRest_;//未付款订单留言布局
    @BindView(R.id.order_detial_tv_rest_)//未付款订单留言内容
            TextView orderDetialRest_;

    @BindView(R.id.order_detial_iv_1)
    ImageView orderDetialIv1;//支付方式信息图标
    @BindView(R.id.order_detial_pay_state)
    TextView orderDetialPayState;//支付方式信息内容
    @BindView(R.id.order_detial_iv_2)
    ImageView orderDetialIv2;//支付方式前图标
    @BindView(R.id.order_detial_send_cost)
    TextView orderDetialSendcost;//商家配送费用
    @BindView(R.id.order_detial_rest)
    TextView orderDetialRest;//留言
    TextView orderDetialGoodsPrice;
    RelativeLayout orderDetialRlPrice;
    RelativeLayout orderDetialRlSendcost;
    LinearLayout orderDetialLlMore;
    LinearLayout orderDetialDeliverGoods;

    TextView tvOrderType;
    TextView tvOrderName;
    TextView tvOrderPhone;
    TextView tvGoodPic;
    TextView tvGoodShipp;
    TextView tvTotalPrice;
    TextView tvHospTitle;
    TextView tvHospYuyueStatus;
    TextView tvHospAddressTitle;
    TextView tvOrderTime;
    TextView tvOrderNum;
    LinearLayout llLogisticsInfo;
    LinearLayout llHospDetailIfo;
    LinearLayout llConvertGoodDetail;
    @BindView(R.id.rl_mine_shop_detail)
    RelativeLayout fragMineShopDetail;
    @BindView(R.id.frag_mine_shop_iv)
    RoundedImageView fragMineShopIv;
    @BindView(R.id.frag_mine_shop_name_)
    TextView fragMineShopName;
    @BindView(R.id.image_store_more)
    ImageView imageStoreMore;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.ll_orderInfo1)
    LinearLayout llOrderInfo1;
    @BindView(R.id.viewline)
    View viewLine;
    @BindView(R.id.ll_recommend_view)
    LinearLayout llRecommendView;
    @BindView(R.id.rm_recycler_view)
    RecyclerView rmRecyclerView;
    /**
     * Order detail from the last 200 response; setData reads every field from it, so it must be
     * assigned before setData runs.
     */
    private OrderDetailEntity data;
    /**
     * Goods of the current order; this same list instance is handed to the goods adapter in
     * setData and is cleared and refilled on each 200 response.
     */
    private List<OrderDetailEntity.GoodsBean> mList;
    /**
     * Set once in initView; sent with the detail request, passed to the goods adapter and
     * forwarded to the logistics screen under the same "orderId" key.
     */
    private String orderId;
    /**
     * Shown in initData; closed by setData on success, by the non-200 and error paths, and again
     * in onDestroy.
     */
    private Dialog mLoading;
    private MineOrderListGoodsDetailAdapter goodsAdapter;
    /**
     * Recommended goods backing the adapter built in setRecommedData; onItemClicks indexes it with
     * the adapter position, so both must use this one list.
     */
    List<RecomGoodBean> datas=new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_sale_order_details;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; requests go directly through HttpUtils.
        return null;
    }


    @Override
    protected void initView() {
        // Null when the starting intent carries no "orderId"; the value is then passed on
        // unchanged to the request and to the logistics screen.
        orderId = getIntent().getStringExtra("orderId");
        Log.i(TAG, "initView: " + orderId);

        setTitleText("订单详情");
        setTitleColor(getResources().getColor(R.color.white));
        setTablayoutColor(getResources().getColor(R.color.white));//设置标题栏颜色
    }


    @Override
    protected void initData() {
        mList = new ArrayList<>();
        // Created and shown before the request so it covers the whole load until setData or a
        // failure path closes it.
        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));//加载框
        // Turns off nested scrolling for the goods list, which is set up with a vertical layout
        // manager before the adapter is attached later in setData.
        recyclerViewGoods.setNestedScrollingEnabled(false);
        mLoading.show();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewGoods.setLayoutManager(linearLayoutManager);
        doAsyncGetData();
    }

    private void doAsyncGetData() {
        HttpUtils.doFreeOrderDetail(orderId, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // The body is parsed before the code is checked; the parsed entity is only read on
                // the 200 path.
                BaseEntity<OrderDetailEntity> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                }.getType());
                if (code == 200) {
                    data = entity.getData();
                    mList.clear();
                    // Only a 200 with non-null data and goods fills the list, requests
                    // recommendation page 1 and renders; on this path the dialog is closed inside
                    // setData.
                    if (entity.getData()!=null&&entity.getData().getGoods() != null) {
                        mList.addAll(entity.getData().getGoods());
                        doAsyncGetList(1);
                        setData();

                    }
                } else {
                    // For any other code the server message is shown and the dialog closed; data
                    // keeps whatever it held before.
                    ToastUtils.showToast(SaleOrderDetailActivity.this, msg);
                    if (mLoading != null) {
                        mLoading.dismiss();
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                // On failure the only handling here is closing the dialog, so the screen stays
                // unfilled.
                if (mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    @OnClick({ R.id.order_detial_rl_logistic, R.id.tv_copy_order_num})
    public void onClick(View view) {

        switch (view.getId()) {

            // setData disables this row when the order has no logistics, so this case is reached
            // only when logistics data exists.
            case R.id.order_detial_rl_logistic://物流信息布局（点击查看物流信息）
                toComment();
                break;
            case R.id.tv_copy_order_num:
                // Copies the trimmed order number text that setData wrote, e.g. " 1001 " becomes
                // "1001", then confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvOrderNum.getText().toString().trim());
                ToastUtils.show("已复制");
                break;
        }

    }

    //跳转到物流信息界面
    private void toComment() {
        // The logistics screen receives the same order id under the same "orderId" key.
        Intent intent = new Intent(this, MineLogicalDetialActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * Fills the shop name, receiver, state, payment type, logistics, address, prices, order number
     * and time from data, then closes the dialog and attaches the goods adapter over mList.
     */
    public void setData() {
        fragMineShopName.setText(data.getHospital_name());
        tvOrderName.setText(data.getReceiverName());
        tvOrderPhone.setText(data.getReceiverTel());
        // Only states "1" and "4" change the state texts; any other value leaves the layout
        // defaults. In both handled states the delete button and the whole bottom bar are hidden.
        switch (data.getOrder_state()) {
            case "1":
                orderDetialTvState.setText("待发货");
                orderDetialPay.setText("去预约");
                orderDetialTvStateDetial.setText("您的订单正在打包");
                orderDetialDelete.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                break;
            case "4":
                orderDetialTvState.setText("已发货");
                orderDetialTvStateDetial.setText("商家已发货");
                orderDetialDelete.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                break;
        }
        // "0" maps to Alipay and "1" to WeChat; any other value leaves tvOrderType unchanged.
        if (data.getOrder_pay_type().equals("0")) {
            tvOrderType.setText("支付宝");
        } else if (data.getOrder_pay_type().equals("1")) {
            tvOrderType.setText("微信");
        }
        // The checked IllegalAccessException caught below can only come from a call in this block;
        // catching it lets the rest of setData still run.
        try {
            if (ObjectUtils.isNotNullObject(data.getLogistics())) {
                orderDetialTv5.setText(data.getLogistics().getContext());
                mineOrderDetialTvFtime.setText(data.getLogistics().getFtime());
                // Enabling the row lets it receive the click that opens the logistics screen.
                orderDetialRlLogistic.setEnabled(true);
                orderDetialIv2Receive.setVisibility(View.VISIBLE);
            } else {
                orderDetialIv2Receive.setVisibility(View.INVISIBLE);
                orderDetialTv5.setText("您的订单正在打包，准备出库");
                mineOrderDetialTvFtime.setText(data.pay_time);
                // Disabled so a tap cannot open the logistics screen while there is nothing to
                // show; the pay time stands in as the row's time.
                orderDetialRlLogistic.setEnabled(false);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        //地址
        if (data.addressArea != null && data.addressDetail != null) {
            // Details longer than 14 characters go on a new line: a 20-character detail gives
            // area, line break, detail, while one of exactly 14 stays on one line after a space.
            // If either part is null the address text is left as is.
            orderDetialAddress.setText(data.addressArea + (data.addressDetail.length() > 14 ? "\n" : " ") + data.addressDetail);
        }
        //名字
        if (data.receiverName != null) {
            // Null or empty values leave the layout text unchanged; the same rule is applied to
            // phone, prices, order number and time below.
            if (!data.receiverName.equals("")) {
                orderDetialName.setText(data.receiverName);
            }
        }

        //电话
        if (data.receiverTel != null) {
            if (!data.receiverTel.equals("")) {
                orderDetialTel.setText(data.receiverTel);
            }
        }
        if (data.goods != null && !data.goods.equals("")) {

            // Only the first goods item's price is shown; an empty list leaves the view unchanged.
            if (data.goods.size() > 0) {
                if (data.goods.get(0).goods_price != null) {
                    if (!data.goods.get(0).goods_price.equals("")) {
                        tvGoodPic.setText(data.goods.get(0).goods_price);
                    }
                }
            }
        }

        //实际支付金额
        if (data.order_payment != null) {
            if (!data.order_payment.equals("")) {
                tvTotalPrice.setText(data.order_payment);
            }
        }
        if (data.goods_tariff != null) {
            if (!data.goods_tariff.equals("")) {
                tvGoodShipp.setText(data.goods_tariff);
            }
        }
        if (data.order_num != null) {
            if (!data.order_num.equals("")) {
                tvOrderNum.setText(data.order_num);
            }
        }
        if (data.insert_time != null) {
            if (!data.insert_time.equals("")) {
                tvOrderTime.setText(data.insert_time);
            }
        }
        // Closed only after every field is written, so the dialog covers the whole fill.
        if (mLoading != null) {
            mLoading.dismiss();
        }
        // The adapter shares mList and gets the order id; its item click listener has an empty
        // body, so taps on goods do nothing here.
        goodsAdapter = new MineOrderListGoodsDetailAdapter(this, mList, orderId);
        recyclerViewGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new MineOrderListGoodsDetailAdapter.MineOrderAllInnerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if the activity ends while a request is still pending, and drops the
        // reference.
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
    }


    /**
     * Requests one page of recommendations; only page 1 is acted on, replacing datas and
     * rebuilding the list.
     */
    private void doAsyncGetList(final int pageNum) {

        HttpUtils.getProjectRecommedList(pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseListEntity<RecomGoodBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                if (code == 200) {
                    // Page 1 replaces datas rather than appending, so a repeated page-1 load does
                    // not duplicate items.
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        llRecommendView.setVisibility(View.VISIBLE);
                        if (pageNum == 1) {
                            datas.clear();
                            datas.addAll(entity.getData());
                            setRecommedData();
                        } else {
                            // For pages other than 1 the received items are not added to datas.
                            if (entity.getData().size() == 0) {
                                int nidex = entity.getData().size();
                            }
                        }


                    } else {
                        // An empty or missing list still makes the section visible; only the
                        // entity's message and code are logged.
                        llRecommendView.setVisibility(View.VISIBLE);
                        LogUtils.i("返回错误了" + entity.getMsg() + entity.getCode());
                    }

                } else {
                    // A non-200 code shows the server message; the recommendation section keeps
                    // its previous state.
                    ToastUtils.showToast(SaleOrderDetailActivity.this, msg);
                }
            }
        });
    }


    public void setRecommedData() {
        CustomLinearLayoutManager c = new CustomLinearLayoutManager(mContext, 2);
        c.setScrollEnabled(false);
        rmRecyclerView.setLayoutManager(c);
        // Decoration is added only when none exists, since this method runs again on each page-1
        // response and would otherwise stack extra spacing.
        if (rmRecyclerView.getItemDecorationCount() == 0) {
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10f), AuthorUtils.dip2px(mContext, 7f), 0);
            spacesItemDecoration.setCurrentChildPosition(0);
            rmRecyclerView.addItemDecoration(spacesItemDecoration);
        }
        // A new adapter is built over datas on every call; this activity is its click listener,
        // which routes taps to onItemClicks.
        CommendListAdapter adapter = new CommendListAdapter(mContext, datas);
        adapter.setOnItemClickListener(this);
        rmRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClicks(View view, int position) {
        // The position comes from the adapter built over datas, so it indexes the same list; the
        // goods id, goods type and tapped view are passed, with null for the other two arguments.
        IntentUtils.IntentToGoodsDetial(SaleOrderDetailActivity.this, datas.get(position).goods_id,datas.get(position).goodsType,null,null ,view);
    }
}
