/*
 * Shows the goods of one order detail as RecyclerView rows with name, price, quantity and a
 * picture, and passes row taps to an optional listener. onBindViewHolder fills each row from the
 * GoodsBean at that position. The picture address goes through URLBuilder.getUrl before Glide
 * loads it. Each holder registers itself as the click handler, so a listener set at any point is
 * used for later taps.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.OrderDetailEntity;

import java.util.List;

/**
 * 订单详情里的商品列表
 */
public class MineOrderListGoodsDetailAdapter extends RecyclerView.Adapter<MineOrderListGoodsDetailAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * Held by reference; null is allowed and counts as no rows.
     */
    private List<OrderDetailEntity.GoodsBean> mList;
    MineOrderAllInnerClickListener mItemClickListener;

    /**
     * @param orderId 调用方传入的订单号, 列表本身不使用
     */
    public MineOrderListGoodsDetailAdapter(Context context, List<OrderDetailEntity.GoodsBean> list, String orderId) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(MineOrderAllInnerClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_convert_order_list_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        OrderDetailEntity.GoodsBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getGoods_name());
        // The price comes straight from the public goods_price field rather than from a getter.
        holder.tvPrice.setText(bean.goods_price);
        // A quantity of 3 shows as X3.
        holder.tvNum.setText("X" + bean.getGoods_num());
        // Glide shows the default goods picture when loading fails, and crops the image to fill
        // the view.
        Glide.with(mContext).load(URLBuilder.getUrl(bean.getGoods_img())).error(R.mipmap.default_goods).centerCrop().into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_settle_title)
        TextView tvTitle;
        @BindView(R.id.item_settle_price)
        TextView tvPrice;
        @BindView(R.id.item_settle_num)
        TextView tvNum;
        @BindView(R.id.item_settle_iv1)
        ImageView iv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // Reports the holder's position when tapped; nothing happens while no listener is
                // set.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface MineOrderAllInnerClickListener {
        void onItemClick(View view, int position);
    }
}
