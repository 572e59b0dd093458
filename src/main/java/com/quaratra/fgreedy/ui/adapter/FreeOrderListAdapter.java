/*
 * Feeds a RecyclerView that lists free orders, each with hospital name, first product, total and a
 * state-dependent pair of bottom buttons. When there are no orders it falls back to an empty-order
 * row followed by a recommended-goods block. getItemCount and getItemViewType decide the row kinds
 * from the order list alone, onCreateViewHolder inflates a layout per kind, and onBindViewHolder
 * fills order rows from mList or sets up a nested list of recommendations from recommendData.
 * Recommendations arrive later through setAdapter, which rebinds the whole list. Clicks inside the
 * nested list come back through onItemClicks and go out to the listener set with
 * setRecommendItemsClickListener, while order-row buttons start activities directly.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.MineOrderData;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.ui.activity.MineLogicalDetialActivity;
import com.quaratra.fgreedy.ui.activity.SaleOrderDetailActivity;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.PicSeparaUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FreeOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommendListAdapter.ProductDetailClickListener {
    MineOrderAllClickListener mItemClickListener;
    recommendItemClickListener recommendItemClickListener;
    SpendDetialClickListener mItemClickListeners;
    private Context mContext;
    /**
     * Starts empty rather than null, so the recommendation row can be bound before setAdapter
     * delivers data.
     */
    private List<RecomGoodBean> recommendData = new ArrayList<>();
    /**
     * The constructor stores the caller's list itself, so changes the caller makes appear here
     * after a notify call.
     */
    List<MineOrderData> mList;

    public FreeOrderListAdapter(Context context, List<MineOrderData> dataList) {
        this.mContext = context;
        this.mList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 is an order row (also used for the empty-order
        // placeholder), 1 the recommendation header, anything else the recommendation list row.
        if (viewType == 0) {
            return new mViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_free_order_frag, parent, false), mItemClickListener);
        } else if (viewType == 1) {
            //返回头部viewHolder
            return new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_head, parent, false));
        } else {
            //返回推荐商品viewHolder
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_ry, parent, false), mItemClickListeners);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof mViewHolder) {
            // An empty list still yields a type 0 row at position 0, which shows only the no-order
            // block.
            if (mList.size() == 0) {
                ((mViewHolder) holder).rlNoOrder.setVisibility(View.VISIBLE);
                ((mViewHolder) holder).llOrderItem.setVisibility(View.GONE);
            } else {
                ((mViewHolder) holder).rlNoOrder.setVisibility(View.GONE);
                ((mViewHolder) holder).llOrderItem.setVisibility(View.VISIBLE);
                ((mViewHolder) holder).tvNum.setText("共" + mList.get(position).getGoodsSize() + "件商品");//共多少件商品
                // The total is formatted, then its last three characters are drawn at 10dp; for a
                // formatted string of length 8 the span covers indices 5 to 7. getOrder_payment
                // must parse as a BigDecimal or this throws NumberFormatException.
                String price = PicSeparaUtils.formatSeparas(new BigDecimal(mList.get(position).getOrder_payment()));
                SpannableStringBuilder spanString = new SpannableStringBuilder(price);
                spanString.setSpan(new AbsoluteSizeSpan(10, true), price.length() - 3, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((mViewHolder) holder).tvTotal.setText(spanString);//合计
                ((mViewHolder) holder).shopName.setText(mList.get(position).getHospital_name());//产品所在医院

                ((mViewHolder) holder).tvTitle.setText(mList.get(position).getGoods().get(0).getGoods_name());//产品名称
                // Only the first entry of getGoods is shown, so every order needs at least one
                // goods item; the unit price is styled like the total but the small span covers
                // only the last two characters.
                String price1 = PicSeparaUtils.formatSeparas(new BigDecimal(mList.get(position).getGoods().get(0).getGoods_price()));
                SpannableStringBuilder spanString1 = new SpannableStringBuilder(price1);
                spanString1.setSpan(new AbsoluteSizeSpan(10, true), price1.length() - 2, price1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The postage line appears only when goods_tariff is non-null and non-empty;
                // otherwise it is hidden so a recycled row does not keep earlier postage.
                if (mList.get(position).goods_tariff != null && !mList.get(position).goods_tariff.equals("")) {
                    ((mViewHolder) holder).tvShipp.setText("邮费 : " + mList.get(position).goods_tariff);//邮费
                    ((mViewHolder) holder).tvShipp.setVisibility(View.VISIBLE);
                } else {
                    ((mViewHolder) holder).tvShipp.setVisibility(View.GONE);
                }
                ((mViewHolder) holder).tvStyle.setText(spanString1);//产品型号
                // URLBuilder turns the image path into the URL Glide loads, and default_goods
                // shows if loading fails.
                Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getGoods().get(0).getGoods_img()))
                        .error(R.mipmap.default_goods).centerCrop().into(((mViewHolder) holder).ivGoods);//产品图片
                // Order state "1" shows only the right-hand button, "4" shows both; any other
                // state leaves tvState and the buttons as a previous bind of this holder left
                // them.
                switch (mList.get(position).getOrder_state()) {
                    case "1":
                        ((mViewHolder) holder).tvState.setText("待发货");//订单状态
                        ((mViewHolder) holder).tvBottomRight.setText("再次领取");
                        ((mViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((mViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        break;
                    case "4":
                        ((mViewHolder) holder).tvState.setText("已领取");//订单状态
                        ((mViewHolder) holder).tvBottomRight.setText("查看物流");
                        ((mViewHolder) holder).tvBottomLeft.setText("再次领取");
                        ((mViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((mViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        } else if (holder instanceof GoodRecommendItemViewHolder) {
            // Every bind makes a new layout manager and a new CommendListAdapter from the current
            // recommendData, so a full rebind after setAdapter is what refreshes the nested list.
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext, 2);
            customLinearLayoutManager.setScrollEnabled(false);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setLayoutManager(customLinearLayoutManager);
            // The decoration is added only once per nested RecyclerView; without this check each
            // rebind of a recycled holder would stack another spacing decoration.
            if (((GoodRecommendItemViewHolder) holder).rmRecyclerView.getItemDecorationCount() == 0) {
                SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10), AuthorUtils.dip2px(mContext, 7), 0);
                decoration.setCurrentChildPosition(0);
                ((GoodRecommendItemViewHolder) holder).rmRecyclerView.addItemDecoration(decoration);
            }
            CommendListAdapter adapter = new CommendListAdapter(mContext, recommendData);
            // Nested item clicks call this adapter's onItemClicks.
            adapter.setOnItemClickListener(FreeOrderListAdapter.this);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Replaces the recommendation list reference and rebinds every row, including the order rows.
     */
    public void setAdapter(List<RecomGoodBean> list) {
        this.recommendData = list;
        FreeOrderListAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With orders, the count is the order count; with a null or empty list it is a fixed 3:
        // placeholder at 0, header at 1, recommendations at 2.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int res = 0;
        // When orders exist every row is type 0, so the header and recommendation rows never
        // appear next to orders. Example with no orders: positions 0, 1, 2 map to types 0, 1, 2.
        if (mList != null && mList.size() > 0) {
            res = 0;
        } else {
            if (position == 0) {
                res = 0;
            } else if (position == 1) {
                res = 1;
            } else {
                res = 2;
            }
        }
        return res;
    }

    /**
     * Relays a nested click with its position in the nested list; recommendItemClickListener has
     * to be set before any click arrives.
     */
    @Override
    public void onItemClicks(View view, int position) {
        recommendItemClickListener.onItemClick(view, position);
    }

    public void setRecommendItemsClickListener(recommendItemClickListener listener) {
        this.recommendItemClickListener = listener;
    }


    /**
     * Non-static inner class, so its click handlers read mContext and mList from the adapter at
     * click time, not at bind time.
     */
    public class mViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.frag_mine_shop_iv)
        RoundedImageView shopIv;
        @BindView(R.id.frag_mine_shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.frag_mine_shop_name)
        TextView shopName;
        @BindView(R.id.image_store_more)
        ImageView ivMore;
        @BindView(R.id.item_settle_title)
        TextView tvTitle;
        @BindView(R.id.item_settle_shipp)
        TextView tvShipp;
        @BindView(R.id.item_settle_price)
        TextView tvPrice;
        @BindView(R.id.item_settle_style)
        TextView tvStyle;
        @BindView(R.id.item_settle_iv1)
        ImageView ivGoods;

        @BindView(R.id.pay_header_state)
        TextView tvState;//状态
        @BindView(R.id.order_bottom_check)
        TextView tvOrder;//订单
        @BindView(R.id.order_bottom_convert)
        TextView tvConvert;//物流
        @BindView(R.id.pay_bottom_total)
        TextView tvTotal;//合计
        @BindView(R.id.pay_bottom_num)
        TextView tvNum;//商品数量

        @BindView(R.id.pay_bottom_pay)
        TextView tvBottomRight;
        @BindView(R.id.pay_bottom_check)
        TextView tvBottomLeft;

        @BindView(R.id.pay_bottom_ll)
        RelativeLayout llBottom;

        @BindView(R.id.tv_button)
        TextView tvButtom;

        @BindView(R.id.rl_no_order_)
        RelativeLayout rlNoOrder;//暂无交易记录
        @BindView(R.id.rl_order_item)
        RelativeLayout rlOrderItem;//外层布局点击跳转订单详情
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;//订单item

        private MineOrderAllClickListener mListener;

        /**
         * ButterKnife.bind fills the annotated fields before the listeners are attached, since
         * each setOnClickListener below uses those fields.
         */
        public mViewHolder(View view, MineOrderAllClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;

                // Opens the order detail; the order id extra is added only when mList holds
                // orders, and is taken from the entry one before the adapter position.
                rlOrderItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//跳转订单详情
                        Intent intent = new Intent(mContext, SaleOrderDetailActivity.class);
                        if (mList.size() > 0) {
                            intent.putExtra("orderId", mList.get(getAdapterPosition() - 1).getOrder_id());
                        }
                        mContext.startActivity(intent);
                    }
                });
                tvBottomRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target depends on the state of the order at adapter position minus
                        // one: "1" goes to MainActivity with page "0", "4" to
                        // MineLogicalDetialActivity with the order id, others do nothing.
                        switch (mList.get(getAdapterPosition() - 1).getOrder_state()) {
                            case "1":
                                Intent intent1 = new Intent(mContext, MainActivity.class);
                                intent1.putExtra("page", "0");
                                mContext.startActivity(intent1);
                                break;
                            case "4":
                                Intent intent = new Intent(mContext, MineLogicalDetialActivity.class);
                                intent.putExtra("orderId", mList.get(getAdapterPosition() - 1).order_id);
                                mContext.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });
                // The left button always goes to MainActivity with page "0", whatever the order
                // state.
                tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(mContext, MainActivity.class);
                        intent1.putExtra("page", "0");
                        mContext.startActivity(intent1);
                    }
                });

            // tvButtom opens the same MainActivity page as the left button.
            tvButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("page", "0");
                    mContext.startActivity(intent);

                }
            });

        }
    }

    /**
     * Header row with nothing to bind; onBindViewHolder skips it.
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {
        public RecommendHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row holding the nested recommendation RecyclerView; clicks on the row root go to the
     * SpendDetialClickListener given at creation, which onCreateViewHolder takes from
     * setOnItemClickListener.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.RecommendRecyclerview)
        RecyclerView rmRecyclerView;
        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The null check lets the row be created before any listener is set.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Must be set before the recommendation row is created; the holder copies the listener at
     * creation, so later changes do not reach existing rows.
     */
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListeners = listener;
    }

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
