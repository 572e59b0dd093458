/*
 * Shows the signed-in user's orders as a RecyclerView list in which each row renders one order's
 * goods grid, total, number and a state-dependent pair of action buttons; with no orders it shows
 * three rows instead: an empty placeholder, a recommendation header and a grid of recommended
 * goods. Button clicks open confirmation dialogs or a payment-mode dialog, which then post
 * AES-encrypted form requests whose random key is itself RSA-encrypted. Payment results arrive
 * through the Alipay PayTask thread and mHandler, through the UnifyPay onResult callback, or
 * through the WeChat SDK. Each successful action posts a SwitchViewPageEvent whose number is
 * derived from the shared flag field.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.PayResult;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.MineOrderData;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.PayInfoBean;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.event.SwitchViewPageEvent;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.MineOrderDetailActivity;
import com.quaratra.fgreedy.ui.activity.PayResultActivity;
import com.quaratra.fgreedy.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.MineOrderPayDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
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
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MineOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UnifyPayListener, CommendListAdapter.ProductDetailClickListener {
private String TAG="MineOrderListAdapter";
    /**
     * Page index this list was built for; detail screens receive flag + 1 and events post flag + 1
     * or flag + 2, and a successful PayTask result rewrites it to 2 when it was 0 or 1, so later
     * events use the new value.
     */
    private int flag;
    UserUtils mUtils;
    private IWXAPI api;
    /**
     * Parallel to payIcon: the dialog's checked index 0 or 1 picks both the label and icon here
     * and, in showPayDialog, the orderPayType string "0" or "1" sent to the server.
     */
    private String[] payMode = new String[]{"支付宝支付", "微信支付"};
    private Integer[] payIcon = new Integer[]{R.mipmap.zhifubaozhifu,R.mipmap.weixinzhifu};
    List<MineOrderData> mList;
    private BaseAppCompatActivity mContext;
    private TextView btnFinish;
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * Message.what used to tag the Alipay PayTask result map when it is handed from the pay thread
     * to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Last payment row chosen in the pay dialog; it survives between dialogs, so the next
     * showPayDialog preselects the same mode (for example 1 after a WeChat payment).
     */
    private int checkedPosition;
    MineOrderAllClickListener mItemClickListener;
    SpendDetialClickListener mItemClickListeners;
    recommendItemClickListener recommendItemClickListener;
    /**
     * One dialog shared by confirm-receipt and cancel/delete; each show call overwrites its title,
     * content and confirm listener, so only the most recently shown action runs on confirm.
     */
    CustomNormalContentDialog deleteDialog;
    /**
     * Progress dialog for the receipt and payment requests; dismissDialog sets it back to null, so
     * the next inProgress builds a fresh one.
     */
    CustomProgressDialog mDialog;
    String URL;
    /**
     * Endpoint path chosen by doDeleteOrder just before each request; it is kept as a field, so a
     * later call replaces it.
     */
    String url = null;
    /**
     * Coupon-exchange confirmation dialog; dismissDialogs nulls it, so showCallDialog creates a
     * new one every time after a dismissal.
     */
    CustomNormalContentDialog mDialogs;

    /**
     * Receives the Alipay PayTask result that alipay() posts from its worker thread, so the toasts
     * and EventBus post below run on the thread that created this Handler.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i("我进入支付了=="+payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // After 400 ms the flag is mapped to 2 when it was 0 or 1 (any other value
                        // is kept) and that page number is posted, while the success toast shows
                        // at once.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (flag == 0) {
                                    flag = 2;
                                } else if (flag == 1) {
                                    flag = 2;
                                }
                                EventBus.getDefault().post(new SwitchViewPageEvent(flag));
                            }
                        }, 400);
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

            }
        }
    };

    /**
     * Stores the activity, the order list (held by reference, not copied), the user helper and the
     * page flag, creates the WeChat API handle used by payWithWechat, and registers this adapter
     * as the UnifyPay listener so onResult receives those results.
     */
    public MineOrderListAdapter(BaseAppCompatActivity context, List<MineOrderData> list, UserUtils userUtils, int flags) {
        mContext = context;
        mList = list;
        flag = flags;
        mUtils = userUtils;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // UnifyPayPlugin.getInstance returns one shared plugin, so constructing another adapter
        // replaces this one as the listener.
        UnifyPayPlugin.getInstance(context).setListener(this);
        Log.i(TAG, "MineOrderListAdapter: "+flags);
    }

    /**
     * The listener is handed to each ItemViewHolder when it is created, so it must be set before
     * the list first lays out its rows to reach them.
     */
    public void setOnItemClickListener(MineOrderAllClickListener listener) {
        this.mItemClickListener = listener;

    }
    private List<RecomGoodBean> recommendData = new ArrayList<>();
    /**
     * Replaces the recommendation list used only by the grid row (view type 2) and rebinds every
     * row, since that grid's inner adapter is rebuilt on each bind.
     */
    public void setAdapter(List<RecomGoodBean> newData) {
        recommendData = newData;
        notifyDataSetChanged();
    }
    @Override
    public void onItemClicks(View view, int integer) {
        recommendItemClickListener.onItemClick(view, integer);
    }
    /**
     * Same timing rule as the order-row overload: the listener is captured when the recommendation
     * grid holder is created.
     */
    public void setOnItemClickListener(SpendDetialClickListener mItemClickListener) {
        this.mItemClickListeners = mItemClickListener;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new MineOrderListAdapter.ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_order_frag, parent, false), mItemClickListener);
        } else if (viewType == 1) {
            return new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_head, parent, false));
        } else {
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_ry, parent, false), mItemClickListeners);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MineOrderListAdapter.ItemViewHolder) {
            // With no orders, position 0 still uses ItemViewHolder; it shows the no-order layout
            // and hides the order block, so nothing below reads from the list.
            if(mList.size()==0){
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.GONE);
            }else{
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.GONE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.VISIBLE);
            // The goods of this order plus its goods_tariff feed an inner grid adapter that is
            // rebuilt on every bind; any tap on a goods cell opens the order's detail screen.
            MineConvertOrderListGoodsAdapter adapter = new MineConvertOrderListGoodsAdapter(mContext, mList.get(position).getGoods(),mList.get(position).goods_tariff);
            ((ItemViewHolder) holder).gridView.setAdapter(adapter);
                ((ItemViewHolder) holder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                        Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                        if (mList.size() > 0) {
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            intent.putExtra("flag", flag + 1);
                        }
                        mContext.startActivity(intent);
                    }
                });
            ((ItemViewHolder) holder).tvNum.setText("共" + mList.get(position).getGoodsSize() + "件商品");
            // The payment string is parsed as a BigDecimal, so it must be numeric, and
            // PicSeparaUtils turns it into the displayed text.
            String seperaPrice = PicSeparaUtils.formatSeparas(new BigDecimal(mList.get(position).getOrder_payment()));
            SpannableStringBuilder span = new SpannableStringBuilder(seperaPrice);
            // Only the final three characters are drawn at 10dp: for an 8-character text the span
            // covers indices 5 to 8. The text must be at least three characters long, or setSpan
            // is given a negative start.
            span.setSpan(new AbsoluteSizeSpan(10, true), seperaPrice.length() - 3, seperaPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((ItemViewHolder) holder).tvTotal.setText(span);
            ((ItemViewHolder) holder).shopName.setText("订单号 : " + mList.get(position).order_num);
            //            0 待支付
//            1 待发货
//            2 待收货
//            3 待评价
//            4 已完成
//            5 退款中
//            6 退款成功
//            7 已取消
            switch (mList.get(position).getOrder_state()){
                // Pending payment: both bottom buttons show, the left one cancels through
                // showDeleteDialog with the label 取消 and the right one opens the payment-mode
                // dialog.
                case"0":
                    ((ItemViewHolder) holder).tvState.setText("待付款");
                    ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomLeft.setText("取消订单");
                    ((ItemViewHolder) holder).tvBottomRight.setText("立即支付");
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {//取消订单
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(mList.get(position).getOrder_id(), "0",position,"取消");

                        }
                    });
                    ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {//立即支付
                        @Override
                        public void onClick(View v) {
                            showPayDialog(mList,position,payMode,payIcon);
                        }
                    });
                    break;
                // Awaiting shipment: only the right reminder button shows and it just raises a
                // toast; tvConvert gets a label and listener but stays hidden.
                case"1":
                    ((ItemViewHolder) holder).tvState.setText("待发货");
                    ((ItemViewHolder) holder).tvBottomRight.setText("提醒发货");
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                    JudgeVipType((ItemViewHolder) holder, position);
                    ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doConverAcy(mList.get(position).order_id,mList.get(position).is_stock_right,mList.get(position).order_arelt);
                        }
                    });
                    ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showToast(mContext,"提醒发货");
                        }
                    });
                    break;
                // Awaiting receipt: the right button confirms receipt through
                // showConfirmGetDialog, which posts flag + 2 on success.
                case"2":
                    ((ItemViewHolder) holder).tvState.setText("待收货");
                    ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomRight.setText("确认收货");
                    ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                    JudgeVipType((ItemViewHolder) holder, position);
                    ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {//确认收货
                        @Override
                        public void onClick(View v) {
                            showConfirmGetDialog(mList.get(position).getOrder_id(), position);
                        }
                    });
                    break;
                // Awaiting review: the right button opens the review screen, and tvConvert is
                // wired but hidden, as in state 1.
                case"3":
                    ((ItemViewHolder) holder).tvState.setText("待评价");
                    ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                    JudgeVipType((ItemViewHolder) holder, position);
                    ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doConverAcy(mList.get(position).order_id,mList.get(position).is_stock_right,mList.get(position).order_arelt);
                        }
                    });
                    ((ItemViewHolder) holder).tvBottomRight.setText("立即评价");
                    ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {//立即评论
                        @Override
                        public void onClick(View v) {
                            // Only the first goods entry's id and image go to the review screen,
                            // so an order with an empty goods list cannot be reviewed from here.
                            doJudgeGoods(mList.get(position).getOrder_id(),mList.get(position).getGoods().get(0).getGoods_id(),mList.get(position).getGoods().get(0).getGoods_img());
                        }
                    });
                    break;
                // Completed: this is the only state that shows tvConvert, whose click goes through
                // doConverAcy, and the right button deletes the order.
                case"4":
                    ((ItemViewHolder) holder).tvState.setText("已完成");
                    ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvConvert.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomRight.setText("删除订单");
                    ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                    JudgeVipType((ItemViewHolder) holder, position);
                    ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doConverAcy(mList.get(position).order_id,mList.get(position).is_stock_right,mList.get(position).order_arelt);
                        }
                    });
                    ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {//删除订单
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(mList.get(position).getOrder_id(), "0",position,"删除");
                        }
                    });
                    break;
                // Refunding: the left button deletes the order; the right detail button is wired
                // but set to GONE.
                case"5":
                    ((ItemViewHolder) holder).tvState.setText("退款中");
                    ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                    ((ItemViewHolder) holder).tvBottomRight.setText("查看详情");
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {//删除订单
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(mList.get(position).getOrder_id(), "0",position,"删除");
                        }
                    });
                    ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {//查看详情
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                            if (mList.size() > 0) {
                                intent.putExtra("orderId", mList.get(position).getOrder_id());
                                intent.putExtra("flag", flag + 1);
                            }
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                // Refunded: same layout as state 5, with only the delete button visible.
                case"6":
                    ((ItemViewHolder) holder).tvState.setText("退款成功");
                    ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                    ((ItemViewHolder) holder).tvBottomRight.setText("查看详情");
                    ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {//删除订单
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(mList.get(position).getOrder_id(), "0",position,"删除");
                        }
                    });
                    ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {//查看详情
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                            if (mList.size() > 0) {
                                intent.putExtra("orderId", mList.get(position).getOrder_id());
                                intent.putExtra("flag", flag + 1);
                            }
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                // Cancelled: only the right button shows, and it deletes the order; state strings
                // other than 0 to 7 leave the row's previous texts and listeners in place because
                // nothing is reset before the switch.
                case"7":
                    ((ItemViewHolder) holder).tvState.setText("已取消");
                    ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvBottomRight.setText("删除订单");
                    ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {//删除订单
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(mList.get(position).getOrder_id(), "0",position,"删除");
                        }
                    });
                    break;
            }
        }
        } else if (holder instanceof GoodRecommendItemViewHolder) {
            // The nested grid uses two columns and has scrolling turned off so the outer
            // RecyclerView does all the scrolling.
            CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(mContext, 2);
            mLayoutManager.setScrollEnabled(false);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setLayoutManager(mLayoutManager);
            // Holders are reused, so the spacing decoration is added only the first time; without
            // this check, three binds of the same holder would stack three decorations and triple
            // the gaps.
            if (((GoodRecommendItemViewHolder) holder).rmRecyclerView.getItemDecorationCount() == 0) {
                SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10), AuthorUtils.dip2px(mContext, 7), 0);
                decoration.setCurrentChildPosition(0);
                ((GoodRecommendItemViewHolder) holder).rmRecyclerView.addItemDecoration(decoration);
            }
            // A new inner adapter is built on each bind and its clicks come back to onItemClicks
            // on this adapter.
            CommendListAdapter adapter = new CommendListAdapter(mContext, recommendData);
            adapter.setOnItemClickListener(MineOrderListAdapter.this);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setAdapter(adapter);
        }
    }
    /**
     * is_stock_right equal to "1" labels tvConvert as a cash-coupon exchange, any other value as
     * an immediate subsidy; the field must not be null because equals is called on it.
     */
    private void JudgeVipType(ItemViewHolder holder,int position) {
        if(mList.get(position).is_stock_right.equals("1")){
            holder.tvConvert.setText("兑换现金券");
}else{
            holder.tvConvert.setText("立即补贴");
        }
    }

    /**
     * Shows the shared dialog before setting its texts, then replaces its confirm listener so
     * confirming runs doConfirmGetGoods for this order and then closes the dialog.
     */
    private void showConfirmGetDialog(String oid,int position){
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认收货吗?");
        deleteDialog.getTvContent().setText("请确保您已签收");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doConfirmGetGoods(oid,position);
                deleteDialog.dismiss();
            }
        });
    }
    /**
     * Posts the order id with the current user id to the order-update endpoint; on code 200 it
     * toasts and posts flag + 2, otherwise it shows the server message, and the progress dialog is
     * closed in both paths.
     */
    private void doConfirmGetGoods(String orderId,int position) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId",mUtils.getUid());
        LogUtils.i("传输的值" + URLBuilder.format(map) + " =================== " + URL);
        try {
            // A new AES key is made for each request: the formatted map is encrypted with it as
            // "data", and the key itself is RSA-encrypted as "key", so both params are needed to
            // read the body. Any exception from encryption or building lands in the outer catch
            // and no request is sent.
            String requestKey = AESUtils.newRequestKey();
            com.zhy.http.okhttp.OkHttpUtils
                    .post()
                    .url("http://mall.example/app/order/updateOrder")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body is trimmed before Gson parses it into NormalEntity, whose
                            // code and msg drive onResponse.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            NormalEntity user = gson.fromJson(json, NormalEntity.class);
                            return user;
                        }

                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            // Shows the progress dialog on each progress callback, creating it on
                            // first use, and skips showing while the activity is finishing.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mContext);
                                if (!mContext.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!mContext.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity normalEntity) {
                            // Code is compared as the string "200"; any other code shows the
                            // server message instead of posting a page event.
                            if (normalEntity != null && normalEntity.getCode().equals("200")) {
                                ToastUtils.showToast(mContext, "确认收货成功");
                                EventBus.getDefault().post(new SwitchViewPageEvent(flag + 2));
                            } else {
                                ToastUtils.showToast(mContext, normalEntity.getMsg());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call is cancelled again and raises no toast; any other
                            // failure shows a network-error toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shared by cancel and delete: the delete label (取消 or 删除) is built into the title and content
     * and also chosen as the endpoint inside doDeleteOrder.
     */
    private void showDeleteDialog(String oid,String type,int postion,String delete){
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        // For the label 取消 the title reads as a cancel question; for 删除 the same template reads as
        // a delete question.
        deleteDialog.getTvTitle().setText("确认"+delete+"该订单吗?");
        deleteDialog.getTvContent().setText("确定"+delete+"订单，"+delete+"后可重新下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDeleteOrder(oid,type,postion,delete);
                deleteDialog.dismiss();
            }
        });
    }
    /**
     * Needed before any recommendation click, since onItemClicks calls this listener without
     * checking for null.
     */
    public void setRecommendItemsClickListener(recommendItemClickListener mItemClickListener) {
        this.recommendItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty order list still reports three rows (placeholder, header, recommendation
        // grid); otherwise it reports one row per order, for example five orders give five rows.
        return mList == null || mList.size() <= 0 ? 3 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mList != null && mList.size() > 0) {
            return 0;
        }
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;
    }

    /**
     * Holds one order row's views and also the empty-order placeholder; its whole-row click
     * reports getPosition() to the MineOrderAllClickListener given at creation.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundedImageView shopIv;
        WrapContentGridView gridView;
        RelativeLayout shopDetail;
        TextView tvState;
        TextView shopName;
        TextView tvNum;
        TextView tvTotal;
        TextView tvBottomLeft;
        TextView tvBottomRight;
        RelativeLayout rlNoOrder;
        LinearLayout llOrderItem;
        RelativeLayout llBottom;
        TextView tvConvert;
        private MineOrderAllClickListener mListener;
        ImageView ivMore;
        TextView tvButtom;
        TextView tvOrder;

        public ItemViewHolder(View itemView, MineOrderAllClickListener listener) {
            super(itemView);
            // ButterKnife fills the view fields here, so the listener setup below needs the
            // binding to have run first.
            ButterKnife.bind(this, itemView);

            this.mListener = listener;
            itemView.setOnClickListener(this);
            // The goods grid is made non-focusable so it does not take focus from the enclosing
            // row.
            gridView.setFocusable(false);
            shopDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mList != null && mList.size() > 0) {
                        // Orders of type "2" look up a smart store by shop_id, all others look up
                        // a hospital by hospital_id; navigation happens only if that lookup
                        // returns 200.
                        if (mList.get(getAdapterPosition()-1).order_type.equals("2")){
                            getSmartStoreInfoData(mList.get(getPosition()-1).shop_id);
                        }else {
                            getHospInfoData(mList.get(getPosition()-1).hospital_id);
                        }
                    }
                }
            });
            // The empty-placeholder shop button opens MainActivity with page "0".
            tvButtom.setOnClickListener(new View.OnClickListener() {//立即购物
                @Override
                public void onClick(View v) {
                    Intent intent2 = new Intent(mContext, MainActivity.class);
                    intent2.putExtra("page", "0");
                    mContext.startActivity(intent2);
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
    /**
     * Wraps the nested recommendation RecyclerView; whole-row clicks go to the
     * SpendDetialClickListener given at creation.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RecyclerView rmRecyclerView;
        private MineOrderListAdapter.SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, MineOrderListAdapter.SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
    /**
     * Static header row; it has no views to bind.
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {

        public RecommendHeadViewHolder(View view) {
            super(view);
        }
    }
    /**
     * Posts the order id and type to the cancel or delete endpoint; each caller in this adapter
     * passes type "0". On code 200 it toasts the matching message and posts flag + 1.
     */
    private void doDeleteOrder(String orderId,String type,int position,String delete) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
        // The label passed down from showDeleteDialog picks the endpoint: 取消 goes to the cancel
        // path, any other label to the delete path.
        if(delete.equals("取消")){
        url="/app/order/cancelOrder";
        }else{
        url="/app/user/delOrder";
        }

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            com.zhy.http.okhttp.OkHttpUtils
                    .post()
                    .url("http://mall.example" +url)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            NormalEntity user = gson.fromJson(json, NormalEntity.class);
                            return user;
                        }
                        @Override
                        public void onResponse(NormalEntity recommendBean) {
                            if (recommendBean != null && recommendBean.getCode().equals("200")) {
                                if(delete.equals("取消")){
                                    ToastUtils.showToast(mContext, "订单取消成功");
                                }else{
                                    ToastUtils.showToast(mContext, "订单删除成功");
                                }
                                Log.i(TAG, "onResponse: "+flag);
                                // The page event number is the current flag plus one, read at
                                // response time, so a flag already rewritten by a PayTask success
                                // is used here.
                                EventBus.getDefault().post(new SwitchViewPageEvent(flag + 1));
                            } else {
                                ToastUtils.showToast(mContext, recommendBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the coupon-exchange confirmation; the content is replaced only when non-empty, so a
     * reused dialog would otherwise keep older text, and confirm runs doExchangeCoupon without
     * closing the dialog first.
     */
    private void showCallDialog(String order_id,String content) {
        if (mDialogs == null) {
            mDialogs = new CustomNormalContentDialog(mContext);
        }
        if (!mDialogs.isShowing()) {
            mDialogs.show();
        }
        mDialogs.getTvTitle().setText("温馨提示");
        // order_arelt from the order arrives here as the dialog content.
        if (!TextUtils.isEmpty(content)){
            mDialogs.getTvContent().setText(content);
        }
        mDialogs.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open until the exchange response or error calls dismissDialogs.
                doExchangeCoupon(order_id);
            }
        });
        mDialogs.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialogs();
            }
        });
    }
    /**
     * Posts the order id to the coupon-exchange endpoint; codes 200 and 201 both open the
     * conversion list, but only 200 shows the server message, and every other code just shows the
     * message.
     */
    private void doExchangeCoupon(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            com.zhy.http.okhttp.OkHttpUtils
                    .post()
                    .url("http://mall.example/app/order/equityExchangeCoupon")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            NormalEntity user = gson.fromJson(json, NormalEntity.class);
                            return user;
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            // Each branch dismisses the confirmation dialog, which also nulls it
                            // for the next showCallDialog.
                            if (entity != null && entity.getCode().equals("200")) {
                                IntentUtils.IntentToConverList(mContext);
                                dismissDialogs();
                                ToastUtils.showToast(mContext, entity.getMsg());
                            }else if(entity != null && entity.getCode().equals("201")){
                                IntentUtils.IntentToConverList(mContext);
                                dismissDialogs();
                            } else {
                                ToastUtils.showToast(mContext, entity.getMsg());
                                dismissDialogs();
                            }
                        }
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialogs();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only is_stock_right "1" asks for confirmation before exchanging; any other value goes
     * straight to the conversion list without a request.
     */
    private void doConverAcy(String orderId,String isStockRight,String content) {
        if (isStockRight.equals("1")){
            showCallDialog(orderId,content);
        }else {
            IntentUtils.IntentToConverList(mContext);
        }
    }
    /**
     * Fills the shared pay dialog with the modes, icons and this order's payment amount, then
     * wires its finish button to start payment for the order at the captured position.
     */
    private void showPayDialog(List<MineOrderData> mList, int position, String[] payMode, Integer[] payIcon) {
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(mContext);
        }
        // The content is set before show, so a dialog that is already showing is refreshed in
        // place with the new order's amount.
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, mList.get(position).getOrder_payment());
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        // The finish button is kept in a field and passed to payWithAlipay, which disables it
        // until the request ends.
        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                // The pay type is saved as "general" before either payment request starts.
                mUtils.savePayType("general");
                // Checked index 0 sends orderPayType "0" and index 1 sends "1"; any other index
                // starts nothing, but the dialog still closes.
                switch (checkedPosition) {
                    case 0:
                        payWithAlipay(mList.get(position).getOrder_id(), "0", btnFinish);
                        break;
                    case 1:
                        payWithAlipay(mList.get(position).getOrder_id(), "1", btnFinish);
                        break;
                    default:
                        break;
                }
                mineOrderPayDialog.dismiss();
            }
        });
        // Restores the previously chosen mode after the click handler is set up, so the dialog
        // reopens on the user's last choice.
        mineOrderPayDialog.setCheckPosition(checkedPosition);
    }

    /**
     * 立即评论
     */
    private void doJudgeGoods(String orderId,String goodsId,String goodImg) {
        // Opens the review screen with the order, the goods id and image, and flag + 1 as its
        // type.
        Intent intent = new Intent(mContext, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodImg", goodImg);
        intent.putExtra("type", flag + 1);
        // Started for a result on the activity, so the activity's onActivityResult receives it,
        // not this adapter.
        mContext.startActivityForResult(intent, 10376);
    }
    /**
     * Asks the server for payment data for an existing order; the response's pay channel decides
     * whether to call PayTask, the WeChat SDK, UnifyPay or to finish straight away when nothing is
     * owed.
     */
    private void payWithAlipay(String orderId, String orderPayType, TextView tvPay) {
        // Disabling the button blocks double submission; both onResponse and onError enable it
        // again.
        tvPay.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderPayType", orderPayType);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            com.zhy.http.okhttp.OkHttpUtils
                    .post()
                    .url("http://mall.example/app/order/againOrderPay")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mContext);
                                if (!mContext.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!mContext.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json的值" + json);
                            Gson gson = new Gson();
                            PayInfoBean user = gson.fromJson(json, PayInfoBean.class);
                            return user;
                        }

                        @Override
                        public void onResponse(PayInfoBean payInfoBean) {
                            if (payInfoBean != null && payInfoBean.getCode().equals("200")) {
                                // Channel 0 with an orderString goes to PayTask; without one, the
                                // WeChat data or a zero amount decides the next step.
                                if (payInfoBean.getPayChannel() == 0) {
                                    if (payInfoBean.getOrderString() != null) {
                                        alipay(payInfoBean.getOrderString());
                                    } else {
                                        try {
                                            // A positive total needs appPayJson for the WeChat
                                            // request; a total of zero or less skips payment and
                                            // opens the result screen as if paid.
                                            if (payInfoBean.getOrderPaymentAll() > 0) {
                                                if (!ObjectUtils.isNotNullObject(payInfoBean.getAppPayJson())) {
                                                    ToastUtils.showToast(mContext, payInfoBean.getMsg());
                                                    dismissDialog();
                                                    return;
                                                }
                                                payWithWechat(payInfoBean);
                                            } else {
                                                // For a zero amount, success is shown and flag + 1
                                                // is posted without any SDK call.
                                                Intent intent = new Intent(mContext, PayResultActivity.class);
                                                mContext.startActivity(intent);
                                                EventBus.getDefault().post(new SwitchViewPageEvent(flag + 1));
                                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (payInfoBean.getPayChannel() == 1) {
                                    //银联支付
                                    if (orderPayType.equals("1")) {//微信支付
                                        // Channel 1 routes through UnifyPay, where the mode chosen
                                        // in the dialog picks the sub-call.
                                        payWX(payInfoBean.getPayCode());
                                    } else if (orderPayType.equals("0")) {//支付宝支付
                                        // For the Alipay sub-call the page event is posted before
                                        // the payment request is sent, not after its result.
                                        EventBus.getDefault().post(new SwitchViewPageEvent(flag + 1));
                                        payAliPay(payInfoBean.getPayCode());
                                    }
                                }
                            } else {
                                ToastUtils.showToast(mContext, payInfoBean.getMsg());
                            }
                            // Runs for every response that gets this far, so both the button and
                            // the progress dialog are reset after success and failure alike.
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
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * @param resultCode 状态码
     * @param resultInfo 状态结果说明
     */
    @Override
    public void onResult(String resultCode, String resultInfo) {
        // Called by UnifyPayPlugin for payments sent by payWX and payAliPay; both branches post
        // flag + 1, so the list switches pages whatever the outcome and only the toast differs.
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        // 0000 表示支付成功
        if (resultCode.equals("0000")) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SwitchViewPageEvent(flag+1));
        } else {
            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SwitchViewPageEvent(flag+1));
        }
    }
    /**
     * 微信支付
     */
    private void payWX(String payData) {
        // Sends the server-issued payCode to UnifyPay with channel "01"; the result comes back in
        // onResult.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = payData;
        UnifyPayPlugin.getInstance(mContext).sendPayRequest(payRequest);
    }
    /**
     * 支付宝支付
     */
    private void payAliPay(String payData) {
        // Checks that the Alipay app is installed first; if not, it only shows a toast and no
        // request reaches onResult.
        if (InstallApp.isAliPayInstalled(mContext)) {
            UnifyPayRequest payRequest = new UnifyPayRequest();
            payRequest.payChannel = "02";
            payRequest.payData = payData;
            UnifyPayPlugin.getInstance(mContext).sendPayRequest(payRequest);
        } else {
            ToastUtils.showToast(mContext, "您还未安装支付宝哦~");
        }
    }
    /**
     * //支付宝支付
     *
     * @param OrderString 订单信息
     */
    private void alipay(String OrderString) {
        // payV2 blocks until the user finishes or leaves the Alipay flow, so it runs on a new
        // thread, and its result map is handed to mHandler under SDK_PAY_FLAG.
        final String orderInfo = OrderString;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask receives the activity, which the Alipay SDK uses to open its payment UI.
                PayTask alipay = new PayTask(mContext);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private void payWithWechat(PayInfoBean payInfoBean) {
        // Copies the server's appPayJson fields into a WeChat PayReq and sends it through the api
        // built in the constructor.
        PayReq req = new PayReq();
        req.appId = payInfoBean.getAppPayJson().getAppid();
        req.partnerId = payInfoBean.getAppPayJson().getPartnerid();
        req.prepayId = payInfoBean.getAppPayJson().getPrepayid();
        req.nonceStr = payInfoBean.getAppPayJson().getNoncestr();
        req.timeStamp = payInfoBean.getAppPayJson().getTimestamp();
        // The fixed package value "Sign=WXPay" is the value the WeChat app-pay request expects for
        // this field.
        req.packageValue = "Sign=WXPay";
        req.sign = payInfoBean.getAppPayJson().getSign();
        req.extData = "app data";
        api.sendReq(req);
    }

    /**
     * Click callback for the recommendation grid row; the position is the holder's getPosition().
     */
    public interface SpendDetialClickListener {
        public void onItemClick(View view, int Position);
    }

    /**
     * Receives clicks on individual recommended goods forwarded through onItemClicks.
     */
    public interface recommendItemClickListener {
        public void onItemClick(View view, int Position);
    }

    /**
     * Click callback for a whole order row, passed to each ItemViewHolder when it is created.
     */
    public interface MineOrderAllClickListener {
        public void onItemClick(View view, int Position);
    }
    private void getSmartStoreInfoData(String shopId) {
        // Fetches the smart-store detail only to check that it exists: code 200 opens the store
        // screen, otherwise the server message goes to MyApplication's custom() with the y300
        // dimension rounded to pixels.
        HttpUtils.getSmartStoreDetail(shopId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code == 200) {
                    IntentUtils.IntentToSmartStoreDeatils(mContext, shopId);
                } else {
                    MyApplication.instant.custom(msg, Math.round(mContext.getResources().getDimension(R.dimen.y300)));

                }
            }
        });
    }
    private void getHospInfoData(String hospitalId) {
        // Same check-then-open flow as the store lookup, for a hospital id.
        HttpUtils.getHospDetail(hospitalId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code == 200) {
                    IntentUtils.IntentToHospDeatils(mContext, hospitalId);
                } else {
                    MyApplication.instant.custom(msg, Math.round(mContext.getResources().getDimension(R.dimen.y300)));
                }
            }
        });
    }
    /**
     * Nulling the field after dismissal makes the next progress callback create a new dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
    /**
     * Nulling mDialogs means each later coupon confirmation builds a new dialog and sets its
     * listeners again.
     */
    private void dismissDialogs() {
        if (mDialogs != null) {
            mDialogs.dismiss();
            mDialogs = null;
        }
    }
}
