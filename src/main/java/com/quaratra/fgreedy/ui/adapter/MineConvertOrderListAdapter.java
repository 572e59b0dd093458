/*
 * Renders the user's exchange orders in a RecyclerView and runs each order's actions: cancel,
 * delete, pay, confirm receipt, review, logistics and cash-coupon exchange. With a non-empty list
 * every row is an order card; with an empty or null list it shows three rows instead: an
 * empty-state card, a recommendation header and a grid of recommended goods. Button clicks open a
 * confirmation or payment dialog, then post a request whose parameters are AES-encrypted under a
 * fresh key that is itself RSA-encrypted. Successful requests post a ConvertViewPageEvent so the
 * hosting screen reloads. The dialogs and the progress dialog mDialog are fields, so each one is
 * shared by every row.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.PayResult;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.MineOrderData;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.PayInfoBean;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.event.ConvertViewPageEvent;
import com.quaratra.fgreedy.ui.activity.MineLogicalDetialActivity;
import com.quaratra.fgreedy.ui.activity.PayResultActivity;
import com.quaratra.fgreedy.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.MineOrderPayDialog;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.listener.OnItemClick;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的兑换上部分晚點RecyclerView的adapter
 */
public class MineConvertOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UnifyPayListener, RecommendConvertListAdapter.ProductDetailClickListener {
    private String TAG = "MineOrderListAdapter";
    private BaseAppCompatActivity mContext;
    List<MineOrderData> mList;
    private String goodsType;
    /**
     * Holds the constructor argument plus one. It is the value posted in ConvertViewPageEvent
     * after payment, cancel and delete; for example, a constructor flag of 0 posts 1.
     */
    private final int flag;
    /**
     * Taken from the pay dialog on each showPayDialog call so payWithAlipay can disable it while
     * the request runs and enable it again when the request ends.
     */
    private TextView btnFinish;//支付弹框
    /**
     * Index of the pay option last picked in the pay dialog. It is restored into the dialog on the
     * next showPayDialog, and 0 or 1 becomes orderPayType "0" or "1".
     */
    private int checkedPosition;

    /**
     * payMode and payIcon are parallel arrays; index n of one goes with index n of the other in
     * the pay dialog.
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    /**
     * One progress dialog shared by every request that overrides inProgress. dismissDialog sets it
     * to null, so the next request builds a new one.
     */
    CustomProgressDialog mDialog;
    /**
     * Reused for cancel, delete and confirm-receipt prompts; each show call replaces its texts and
     * its confirm listener.
     */
    CustomNormalContentDialog deleteDialog;
    UserUtils mUtils;
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * The what-code that alipay() puts on the message carrying the payment SDK result, so
     * handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Created with no Looper argument, so it is bound to the thread that builds the adapter. The
     * worker thread in alipay() posts its result here, which lets the toasts and the EventBus post
     * run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                LogUtils.i("我进入支付了==" + payResult.getResult());
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success the refresh event is posted 400 ms later from a new Handler,
                    // while the toast shows at once. The failure branch posts no refresh event,
                    // unlike onResult.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                        }
                    }, 400);

                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    /**
     * Gets clicks on recommended products, forwarded through onItemClicks.
     */
    recommendItemClickListener recommendItemClickListener;//推荐商品点击事件
    /**
     * Gets taps on goods inside an order card's grid, with the order's bind-time position.
     */
    OnItemClick onItemClick;//跳转订单详情，只是以显示的商品为主的item点击事件
    /**
     * Captured by each ItemViewHolder when it is created, so it must be set before the list first
     * creates its rows.
     */
    MineOrderAllClickListener mItemClickListener;//全部list点击事件
    /**
     * Captured by GoodRecommendItemViewHolder when it is created, so set it before the
     * recommendation row is built.
     */
    SpendDetialClickListener mItemClickListeners;//推荐商品点击事件
    /**
     * Starts empty, so a recommendation row bound before setRecomData shows no products rather
     * than failing.
     */
    private List<RecomGoodBean> recommendData = new ArrayList<>();
    /**
     * Confirmation dialog for cash-coupon exchange. dismissDialogs sets it to null, so each
     * exchange prompt after a dismiss uses a new instance.
     */
    CustomNormalContentDialog mDialogs;//确认兑换

    private boolean isAliPay = false;//是否是阿里支付
    /**
     * WeChat API handle used only by payWithWechat to send a PayReq.
     */
    private IWXAPI api;

    /**
     * Creating the adapter also registers it as the UnifyPayPlugin listener, so results of payWX
     * and payAliPay come back to onResult.
     */
    public MineConvertOrderListAdapter(BaseAppCompatActivity context, List<MineOrderData> list,
                                       UserUtils userUtils, int flag, String goodsType) {
        this.mContext = context;
        this.mList = list;
        Log.i(TAG, "MineConvertOrderListAdapter: " + flag);
        this.flag = flag + 1;
        this.goodsType = goodsType;
        this.mUtils = userUtils;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        UnifyPayPlugin.getInstance(context).setListener(this);
    }

    /**
     * Two overloads share this name; the parameter type picks the target: this one handles order
     * cards, the SpendDetialClickListener one handles the recommendation grid row.
     */
    public void setOnItemClickListener(MineOrderAllClickListener mItemClickListener) {

        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Result callback from UnifyPayPlugin. Code "0000" shows a success toast and anything else a
     * failure toast; both branches post the refresh event, so the list reloads either way.
     */
    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        if (resultCode.equals("0000")) {

            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ConvertViewPageEvent(flag));
        } else {
            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ConvertViewPageEvent(flag));
        }
    }

    public void setToOrderDetailListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    public void setOnItemClickListener(SpendDetialClickListener mItemClickListeners) {
        this.mItemClickListeners = mItemClickListeners;
    }


    public void setRecommendItemsClickListener(recommendItemClickListener recommendItemClickListener) {
        this.recommendItemClickListener = recommendItemClickListener;
    }

    /**
     * Keeps the caller's list reference and redraws every row. The size log means result must not
     * be null.
     */
    public void setData(List<MineOrderData> result) {
        mList = result;
        Log.i(TAG, "setData: " + mList.size());
        notifyDataSetChanged();
    }

    /**
     * Called by RecommendConvertListAdapter, which has this adapter registered as its listener on
     * every bind. It forwards with no null check, so recommendItemClickListener must be set first.
     */
    @Override
    public void onItemClicks(View view, int position) {
        recommendItemClickListener.onItemClick(view, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 is an order card, 1 the recommendation header and any other value the
        // recommended-goods grid (see getItemViewType).
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            holder = new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_convert_order_frag, parent, false), mItemClickListener);
        } else if (viewType == 1) {
            holder = new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_head, parent, false));
        } else {
            holder = new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_ry, parent, false), mItemClickListeners);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Order cards and the empty-state card share this holder type; mList being empty decides
        // which part of the layout is visible.
        if (holder instanceof ItemViewHolder) {
            if (mList.size() == 0) {
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.GONE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.VISIBLE);
                // goodsType "1" shows tvFlag; in states 1 to 4 it also keeps the coupon/subsidy
                // button hidden.
                if (goodsType.equals("1")) {
                    ((ItemViewHolder) holder).tvFlag.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).tvFlag.setVisibility(View.GONE);
                }
                // A new nested adapter is built on each bind from this order's goods and its
                // payment amount.
                MineConvertOrderListGoodsAdapter mineConvertOrderListGoodsAdapter = new MineConvertOrderListGoodsAdapter(mContext, mList.get(position).getGoods(), mList.get(position).getOrder_payment());
                ((ItemViewHolder) holder).gridView.setAdapter(mineConvertOrderListGoodsAdapter);
                ((ItemViewHolder) holder).gridView.setFocusable(false);
                ((ItemViewHolder) holder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (MineConvertOrderListAdapter.this.onItemClick != null) {
                            // Uses the position captured when the row was bound, so the list must
                            // be rebound after it changes, as setData does.
                            MineConvertOrderListAdapter.this.onItemClick.onItemClick(view, position);
                        }
                    }
                });

                ((ItemViewHolder) holder).tvNum.setText("共" + mList.get(position).getGoodsSize() + "件商品");
                ((ItemViewHolder) holder).tvTotal.setText(mList.get(position).getOrder_payment());
                ((ItemViewHolder) holder).shopName.setText("订单编号:");
                ((ItemViewHolder) holder).tvOrderNum.setText(mList.get(position).getOrder_num());
                ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                // tvConvert is hidden just before this switch, and only states 1 to 4 can show it
                // again. A state with no case leaves the state text and bottom buttons as this
                // recycled holder last had them.
                switch (mList.get(position).getOrder_state()) {
                    // Unpaid order: left button cancels after confirmation, right button opens the
                    // payment dialog.
                    case "0":
                        ((ItemViewHolder) holder).tvState.setText("待付款");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setText("取消订单");
                        ((ItemViewHolder) holder).tvBottomRight.setText("立即支付");

                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The "取消" argument makes the shared confirm dialog call
                                // doCancelOrder; every order action here passes type "1".
                                showDeleteDialog(mList.get(position).getOrder_id(), "1", position, "取消");
                            }
                        });

                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The pay dialog reads the amount and order id from
                                // list.get(position), so the same list and position are passed on.
                                showPayDialog(mList, position, payMode, payIcon);
                            }
                        });

                        break;
                    // Awaiting shipment: the left cancel button is hidden even though its listener
                    // is set, and the right button only shows a toast.
                    case "1":
                        ((ItemViewHolder) holder).tvState.setText("待发货");
                        if (!goodsType.equals("1")) {
                            ((ItemViewHolder) holder).tvConvert.setVisibility(View.VISIBLE);
                            // Sets the tvConvert label from is_stock_right, the same field
                            // doConverAcy uses, so the label matches what a tap does.
                            JudgeVipType(((ItemViewHolder) holder), position);
                        } else {
                            ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        }
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setText("取消订单");
                        ((ItemViewHolder) holder).tvBottomRight.setText("提醒发货");
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
//                        显示兑换现金券按钮
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads order_id, is_stock_right and order_arelt as fields
                                // directly; the other handlers use getters.
                                doConverAcy(mList.get(position).order_id, mList.get(position).is_stock_right, mList.get(position).order_arelt);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDeleteDialog(mList.get(position).getOrder_id(), "1", position, "取消");
                            }
                        });

                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToastUtils.showToast(mContext, "提醒发货");
                            }
                        });


                        break;
                    // Awaiting receipt: the right button confirms receipt; the left button stays
                    // hidden but still has a logistics listener bound.
                    case "2":
                        ((ItemViewHolder) holder).tvState.setText("待收货");
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
//                        加入显示兑换现金劵按钮，处理不同类型的豆子

                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        if (!goodsType.equals("1")) {
                            ((ItemViewHolder) holder).tvConvert.setVisibility(View.VISIBLE);
                            JudgeVipType(((ItemViewHolder) holder), position);
                        } else {
                            ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        }
                        ((ItemViewHolder) holder).tvBottomRight.setText("确认收货");
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the receipt confirmation; the request itself starts only
                                // after the dialog's confirm button is tapped.
                                showConfirmGetDialog(mList.get(position).getOrder_id(), position);

                            }
                        });
//                        显示兑换现金券按钮
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doConverAcy(mList.get(position).order_id, mList.get(position).is_stock_right, mList.get(position).order_arelt);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The "1" argument is not read by checkLogistic; only the order id
                                // reaches the logistics screen.
                                checkLogistic(mList.get(position).getOrder_id(), "1");
                            }
                        });
                        break;
                    // Awaiting review: only the right button is visible, and it opens the review
                    // screen.
                    case "3":
                        ((ItemViewHolder) holder).tvState.setText("待评价");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomRight.setText("立即评价");
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
//                        加入显示兑换现金劵按钮，处理不同类型的豆子
                        if (!goodsType.equals("1")) {
                            ((ItemViewHolder) holder).tvConvert.setVisibility(View.VISIBLE);
                            JudgeVipType(((ItemViewHolder) holder), position);
                        } else {
                            ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        }
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkLogistic(mList.get(position).getOrder_id(), "1");
                            }
                        });
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doConverAcy(mList.get(position).order_id, mList.get(position).is_stock_right, mList.get(position).order_arelt);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Uses the order's first goods entry, so this state needs a
                                // non-empty goods list or get(0) throws.
                                doJudgeGoods(mList.get(position).getOrder_id(), mList.get(position).getGoods().get(0).getGoods_id(),
                                        mList.get(position).getGoods().get(0).getGoods_img());

                            }
                        });

                        break;
                    // Completed: the left button becomes a delete action and the right button is
                    // hidden.
                    case "4":
                        ((ItemViewHolder) holder).tvState.setText("已完成");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        //加入显示兑换现金劵按钮，处理不同类型的豆子
                        if (!goodsType.equals("1")) {
                            ((ItemViewHolder) holder).tvConvert.setVisibility(View.VISIBLE);
                            JudgeVipType(((ItemViewHolder) holder), position);
                        } else {
                            ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        }
                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The "删除" argument makes the shared confirm dialog call
                                // doDeleteOrder.
                                showDeleteDialog(mList.get(position).getOrder_id(), "1", position, "删除");
                            }
                        });

                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doConverAcy(mList.get(position).order_id, mList.get(position).is_stock_right, mList.get(position).order_arelt);
                            }
                        });
                        break;

                    // Cancelled: delete is the only action; tvConvert stays hidden from before the
                    // switch.
                    case "7":
                        ((ItemViewHolder) holder).tvState.setText("已取消");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");

                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDeleteDialog(mList.get(position).getOrder_id(), "1", position, "删除");
                            }
                        });
                        break;

                }
            }

        } else if (holder instanceof GoodRecommendItemViewHolder) {
            // A new layout manager is set on every bind, with scrolling turned off so the nested
            // grid does not scroll by itself.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext, 2);
            linearLayoutManager.setScrollEnabled(false);//禁止滑动
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setLayoutManager(linearLayoutManager);
            // Adds the spacing decoration only once; without this check each rebind would stack
            // another decoration and widen the gaps.
            if (((GoodRecommendItemViewHolder) holder).rmRecyclerView.getItemDecorationCount() == 0) {
                // The 10 dp and 7 dp spacings are converted to pixels for the current screen
                // density.
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10), AuthorUtils.dip2px(mContext, 7), 0);
                spacesItemDecoration.setCurrentChildPosition(0);
                ((GoodRecommendItemViewHolder) holder).rmRecyclerView.addItemDecoration(spacesItemDecoration);
            }
            // Built from the current recommendData on each bind, so data passed to setRecomData
            // shows after notifyDataSetChanged.
            RecommendConvertListAdapter recommendConvertListAdapter = new RecommendConvertListAdapter(mContext, recommendData);
            recommendConvertListAdapter.setOnItemClickListener(this);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setAdapter(recommendConvertListAdapter);
        }
    }

    /**
     * is_stock_right "1" labels the button for coupon exchange; any other value labels it for
     * subsidy. A null is_stock_right would throw here.
     */
    private void JudgeVipType(ItemViewHolder holder, int position) {
        if (mList.get(position).is_stock_right.equals("1")) {
            holder.tvConvert.setText("兑换现金券");
        } else {
            holder.tvConvert.setText("立即补贴");
        }
    }

    /**
     * is_stock_right "1" asks for confirmation, with order_arelt as the message, before
     * exchanging; any other value opens the conversion list straight away.
     */
    private void doConverAcy(String order_id, String is_stock_right, String order_arelt) {
        if (is_stock_right.equals("1")) {
            showCallDialog(order_id, order_arelt);

        } else {
            IntentUtils.IntentToConverList(mContext);
        }
    }

    /**
     * Shows the dialog first and then fills it. An empty content leaves the dialog's existing
     * text. Because dismissDialogs clears mDialogs, each prompt after a dismiss starts from a new
     * dialog.
     */
    private void showCallDialog(String order_id, String content) {
        if (mDialogs == null) {
            mDialogs = new CustomNormalContentDialog(mContext);
        }
        if (!mDialogs.isShowing()) {
            mDialogs.show();
        }

        mDialogs.getTvTitle().setText("温馨提示");
        if (!TextUtils.isEmpty(content)) {
            mDialogs.getTvContent().setText(content);
        }

        // The listener is replaced on each call, so confirm always acts on the order id from the
        // latest call.
        mDialogs.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExchangeCoupon(order_id);
            }
        });
        mDialogs.getTvCancel().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissDialogs();
            }
        });
    }


    /**
     * Same request shape as the other actions: a new AES key per call encrypts the formatted
     * params into "data", and that key is RSA-encrypted into "key". tag(this) groups all of this
     * adapter's requests under one tag.
     */
    private void doExchangeCoupon(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/order/equityExchangeCoupon")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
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
                        public void onResponse(NormalEntity normalEntity) {
                            // Code "200" opens the conversion list, closes the dialog and shows
                            // the server message; "201" does the same without the message; any
                            // other code shows the message and only closes the dialog.
                            if (normalEntity != null && normalEntity.getCode().equals("200")) {
                                IntentUtils.IntentToConverList(mContext);
                                dismissDialogs();
                                ToastUtils.showToast(mContext, normalEntity.getMsg());

                            } else if (normalEntity != null && normalEntity.getCode().equals("201")) {
                                IntentUtils.IntentToConverList(mContext);
                                dismissDialogs();
                            } else {
                                ToastUtils.showToast(mContext, normalEntity.getMsg());

                                dismissDialogs();
                            }
                        }

                        // Closes the confirmation dialog first. A call that was cancelled ends
                        // quietly; any other failure shows a network toast.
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
     * Closes the coupon dialog mDialogs, not the progress dialog, which dismissDialog handles.
     */
    private void dismissDialogs() {
        if (mDialogs != null) {
            mDialogs.dismiss();
            mDialogs = null;
        }
    }


    /**
     * Replaces the recommendation list reference and redraws every row, which rebuilds the
     * recommendation grid's adapter.
     */
    public void setRecomData(List<RecomGoodBean> result) {
        recommendData = result;
        notifyDataSetChanged();

    }

    /**
     * Reuses deleteDialog with new texts. Confirm starts the request and then dismisses the dialog
     * at once, without waiting for the response.
     */
    private void showConfirmGetDialog(String oid, int position) {
        if (deleteDialog == null) deleteDialog = new CustomNormalContentDialog(mContext);
        if (!deleteDialog.isShowing()) deleteDialog.show();
        deleteDialog.getTvTitle().setText("确认收货吗?");
        deleteDialog.getTvContent().setText("请确保您已签收");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doConfirmGetGoods(oid, position);
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Holds the endpoint path chosen by the latest doConfirmGetGoods call.
     */
    String URL;

    private void doConfirmGetGoods(String orderId, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("userId", mUtils.getUid());
        // goodsType "1" uses the exOrderConfirm path and every other type uses updateOrder; both
        // calls send orderId and userId.
        if (!goodsType.equals("1")) {
            URL = "/app/order/updateOrder";
        } else {
            URL = "/app/user/exOrderConfirm";
        }
        LogUtils.i("传输的值" + URLBuilder.format(params) + " =================== " + URL);
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("https://api.shop.example" + URL)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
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

                        // May run more than once per request. It creates the progress dialog once
                        // and shows it only while the activity is not finishing, so no dialog is
                        // shown over a closing screen.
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
                        public void onResponse(NormalEntity normalEntity) {
                            // On success it posts a fixed 4 rather than flag. The progress dialog
                            // is closed on both success and failure.
                            if (normalEntity != null && normalEntity.getCode().equals("200")) {
                                ToastUtils.showToast(mContext, "确认收货成功");
                                EventBus.getDefault().post(new ConvertViewPageEvent(4));
                            } else {
                                ToastUtils.showToast(mContext, normalEntity.getMsg());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {

                            super.onError(call, e);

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
     * Reuses one pay dialog and refreshes its modes, icons and amount on each call. The finish
     * listener captures list and position, so it pays for the order that opened the dialog.
     */
    private void showPayDialog(List<MineOrderData> list, int position, String[] payMode, Integer[] payIcon) {

        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(mContext);
        }
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, list.get(position).getOrder_payment());
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the selection when the button is tapped and saves the pay type "convert"
                // before the request starts.
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                mUtils.savePayType("convert");

                // Index 0 sends orderPayType "0" and index 1 sends "1"; any other index starts no
                // request, but the dialog is still dismissed.
                switch (checkedPosition) {
                    case 0:
                        payWithAlipay(list.get(position).getOrder_id(), "0", btnFinish);
                        break;
                    case 1:
                        payWithAlipay(list.get(position).getOrder_id(), "1", btnFinish);
                        break;
                }
                // Dismissed right after the request starts; the response arrives later and
                // re-enables btnFinish on the now-hidden dialog.
                mineOrderPayDialog.dismiss();
            }
        });
        // Restores the previous selection after the dialog is shown, so it opens with the last pay
        // option picked.
        mineOrderPayDialog.setCheckPosition(checkedPosition);


    }

    /**
     * Opens the logistics detail screen with only the order id; the second parameter is not used.
     */
    private void checkLogistic(String orderId, String is) {
        Intent intent = new Intent(mContext, MineLogicalDetialActivity.class);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }

    /**
     * Despite their names, currentImg is sent as the "goodsId" extra and currentImg1 as "goodImg".
     * The screen starts for a result with type "2".
     */
    private void doJudgeGoods(String currentOId, String currentImg, String currentImg1) {
        Intent intentOne = new Intent(mContext, PostJudgeGoodsActivity.class);
        intentOne.putExtra("orderId", currentOId);
        intentOne.putExtra("goodsId", currentImg);
        intentOne.putExtra("goodImg", currentImg1);
        intentOne.putExtra("type", "2");
        mContext.startActivityForResult(intentOne, 10376);
    }

    /**
     * * 删除弹框
     *
     * @param oid
     */

    private void showDeleteDialog(String oid, String type, int position, String from) {
        // Shared by cancel and delete. from must be exactly "取消" or "删除" and is built into the
        // title and text; any other value makes confirm only close the dialog.
        if (deleteDialog == null) deleteDialog = new CustomNormalContentDialog(mContext);
        if (!deleteDialog.isShowing()) deleteDialog.show();
        deleteDialog.getTvTitle().setText("确认" + from + "该订单吗?");
        deleteDialog.getTvContent().setText("确定" + from + "订单，" + from + "后可重新下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (from.equals("取消")) {
                    doCancelOrder(oid, type);
                } else if (from.equals("删除")) {
                    doDeleteOrder(oid, type);
                }
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Deletes the order on the server. On code "200" it posts the refresh event with flag; the
     * server message is shown either way and the progress dialog is closed.
     */
    private void doDeleteOrder(String orderId, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", type);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/user/delOrder")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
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
                        public void onResponse(NormalEntity normalEntity) {
                            if (normalEntity != null && normalEntity.getCode().equals("200")) {
                                ToastUtils.showToast(mContext, normalEntity.getMsg());
                                EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                            } else {
                                ToastUtils.showToast(mContext, normalEntity.getMsg());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {

                            super.onError(call, e);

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
     * Cancels the order on the server. Only code "200" posts the refresh event, but the server
     * message is shown for every response.
     */
    private void doCancelOrder(String orderId, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", type);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/order/cancelOrder")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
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
                        public void onResponse(NormalEntity normalEntity) {
                            if (normalEntity != null && normalEntity.getCode().equals("200")) {
                                //订单取消刷新界面
                                EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                            }
                            // Shows the message through the application-wide custom toast at a y
                            // offset taken from the y300 dimension, rounded to whole pixels.
                            MyApplication.instant.custom(normalEntity.getMsg(), Math.round(mContext.getResources().getDimension(R.dimen.y300)));
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {

                            super.onError(call, e);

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


    /*
     * 支付宝支付
     *
     * @param oid
     */
    private void payWithAlipay(String oid, String i, TextView btnFinish) {
        // Disables the pay button so repeat taps cannot send duplicate requests; onResponse and
        // onError enable it again. i is the chosen option ("0" or "1") and is sent as
        // orderPayType.
        btnFinish.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", oid);
        params.put("orderPayType", i);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/order/againOrderPay")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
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
                            return new Gson().fromJson(json, PayInfoBean.class);
                        }

                        @Override
                        public void onResponse(PayInfoBean payInfoBean) {
                            // payChannel 0: an orderString goes to the SDK in alipay(); without
                            // one, a positive orderPaymentAll needs appPayJson for WeChat, and a
                            // zero amount goes straight to the result screen. payChannel 1 goes
                            // through UnifyPay using i.
                            if (payInfoBean != null && payInfoBean.getCode().equals("200")) {
                                if (payInfoBean.getPayChannel() == 0) {

                                    if (payInfoBean.getOrderString() != null) {
                                        alipay(payInfoBean.getOrderString());
                                    } else {

                                        try {
                                            if (payInfoBean.getOrderPaymentAll() > 0) {
                                                if (ObjectUtils.isNotNullObject(payInfoBean.getAppPayJson())) {
                                                    payWithWechat(payInfoBean);
                                                } else {
                                                    ToastUtils.showToast(mContext, "缺少参数，支付失败");
                                                    // Returning here leaves btnFinish disabled and the
                                                    // progress dialog open, because the code after the
                                                    // branch does not run.
                                                    return;
                                                }
                                            } else {
                                                // With nothing to pay, no payment SDK is called; the
                                                // result screen opens and success is shown at once.
                                                Intent intent = new Intent(mContext, PayResultActivity.class);
                                                mContext.startActivity(intent);
                                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                } else if (payInfoBean.getPayChannel() == 1) {
                                    // Option "1" sends the pay code through payWX; option "0"
                                    // posts the refresh event first and then calls payAliPay.
                                    if (i.equals("1")) {
                                        payWX(payInfoBean.getPayCode());
                                    } else if (i.equals("0")) {
                                        EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                                        payAliPay(payInfoBean.getPayCode());
                                    }

                                }


                            } else {
                                // Any non-200 response shows the server message; the button is
                                // enabled again and the progress dialog closed below.
                                ToastUtils.showToast(mContext, payInfoBean.getMsg());
                            }
                            btnFinish.setEnabled(true);
                            dismissDialog();

                        }

                        // Closes the progress dialog and enables the button again. A call that was
                        // cancelled ends without a toast.
                        @Override
                        public void onError(Call call, Exception e) {

                            super.onError(call, e);
                            dismissDialog();
                            btnFinish.setEnabled(true);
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
     * Sends the server's pay code through UnifyPayPlugin with channel "01"; the result arrives in
     * onResult.
     */
    private void payWX(String payCode) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = payCode;
        UnifyPayPlugin.getInstance(mContext).sendPayRequest(msg);
    }

    private void payAliPay(String payCode) {
        // Sends channel "02" only when the Alipay app is installed; otherwise it shows a toast and
        // sends nothing.
        if (InstallApp.isAliPayInstalled(mContext)) {
            UnifyPayRequest msg = new UnifyPayRequest();
            msg.payChannel = "02";
            msg.payData = payCode;
            UnifyPayPlugin.getInstance(mContext).sendPayRequest(msg);
        } else
            ToastUtils.showToast(mContext, "您还未安装支付宝哦~");
    }

    /**
     * 支付宝支付业务
     *
     * @param OrderString
     */
    private void alipay(final String OrderString) {
        // PayTask.payV2 blocks until payment ends, so it runs on a new thread and hands its result
        // map to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                final Map<String, String> result = alipay.payV2(OrderString, true);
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
     * 微信支付
     *
     * @param payInfoBean
     */
    private void payWithWechat(PayInfoBean payInfoBean) {
        // Posts the refresh event before the request is sent, so the list reloads whatever the
        // payment outcome.
        EventBus.getDefault().post(new ConvertViewPageEvent(flag));
        PayReq request = new PayReq();
        request.appId = payInfoBean.getAppPayJson().getAppid();
        request.partnerId = payInfoBean.getAppPayJson().getPartnerid();
        request.prepayId = payInfoBean.getAppPayJson().getPrepayid();
        request.nonceStr = payInfoBean.getAppPayJson().getNoncestr();
        request.timeStamp = payInfoBean.getAppPayJson().getTimestamp();
        // Every field except packageValue and extData is copied from the server's appPayJson;
        // those two are fixed strings.
        request.packageValue = "Sign=WXPay";
        request.sign = payInfoBean.getAppPayJson().getSign();
        request.extData = "app data"; //could use something else
        api.sendReq(request);
    }

    /**
     * 关闭progressdialog
     */
    private void dismissDialog() {
        // Setting mDialog to null makes the next inProgress build a new progress dialog instead of
        // reusing this one.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public int getItemCount() {
        // A non-empty list gives one row per order. An empty or null list gives 3 rows: the
        // empty-state card, the recommendation header and the recommendation grid.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with an empty list, positions 0, 1 and 2 give types 0, 1 and 2, matching the
        // three rows counted by getItemCount.
        if (mList != null && mList.size() > 0) {
            return 0;
        } else {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * 我的兑换下的列表item
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_no_order)
        RelativeLayout rlNoOrder;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.btn_buttom)
        TextView tvButtom;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.gridView)
        WrapContentGridView gridView;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;
        @BindView(R.id.tv_bottom_left)
        TextView tvBottomLeft;
        @BindView(R.id.tv_bottom_right)
        TextView tvBottomRight;
        @BindView(R.id.ll_bottom)
        RelativeLayout llBottom;
        @BindView(R.id.tv_convert)
        TextView tvConvert;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        private MineOrderAllClickListener mListener;

        /**
         * Binds the views and sends whole-row taps to the listener with the holder's position.
         * tvButtom always opens the conversion list.
         */
        public ItemViewHolder(View view, MineOrderAllClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
            tvButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.IntentToConverList(mContext);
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
     * 推荐商品
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.recy_recommend)
        RecyclerView rmRecyclerView;
        private SpendDetialClickListener mListener;

        /**
         * Its only bound view is the nested recommendation list. Taps on the row itself go to
         * SpendDetialClickListener, separate from taps on individual products.
         */
        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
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
     * Header row with no bound views; onBindViewHolder does nothing for it.
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {
        public RecommendHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This interface and the next two have the same method; being separate types is what lets the
     * setOnItemClickListener overloads be told apart.
     */
    public interface MineOrderAllClickListener {
        void onItemClick(View view, int position);
    }


    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    public interface recommendItemClickListener {
        void onItemClick(View view, int position);
    }


}
