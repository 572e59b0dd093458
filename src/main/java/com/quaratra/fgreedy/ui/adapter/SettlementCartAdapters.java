/*
 * Lists the cart lines of a single settlement group. Each row shows the goods name, price,
 * quantity prefixed with "X" and an image resolved through URLBuilder. SettlementCartAdapter
 * creates one of these per outer row without setting a click listener, so in that use the holders
 * get a null listener and row clicks are ignored. A listener set here only reaches holders created
 * after it is set.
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
import com.quaratra.fgreedy.entity.SettlementGoodsBean;

import java.util.List;

/**
 * 结算
 */
public class SettlementCartAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When built by SettlementCartAdapter, this is the list returned by that group's getCarts().
     */
    List<SettlementGoodsBean.GoodsBean.CartsBean> mList;
    private Context mContext;
    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SettlementCartAdapters.SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public SettlementCartAdapters(Context mContext, List<SettlementGoodsBean.GoodsBean.CartsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public interface SpendDetialClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_settlement_goods layout, matching the constant view type below.
        return new SettlementCartAdapters.CostViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_settlement_goods, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SettlementCartAdapters.CostViewHolder) {
            ((CostViewHolder) holder).tvTitle.setText(mList.get(position).getGoods_name());
            ((CostViewHolder) holder).tvPrice.setText(mList.get(position).getGoods_price());
            ((CostViewHolder) holder).tvNum.setText("X" + mList.get(position).getGoods_num());
            // Images are decoded as bitmaps and center-cropped, and default_goods is shown when
            // loading fails.
            Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getGoods_img())).asBitmap().centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(((CostViewHolder) holder).iv);
        }
    }

    @Override
    public int getItemCount() {
        // One row per cart line, so an empty carts list renders no rows in the group.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class CostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_settle_iv1)
        ImageView iv;
        @BindView(R.id.item_settle_price)
        TextView tvPrice;
        @BindView(R.id.item_settle_title)
        TextView tvTitle;
        @BindView(R.id.item_settle_num)
        TextView tvNum;
        @BindView(R.id.item_settle_style)
        TextView tvStyle;
        private SpendDetialClickListener mListener;

        public CostViewHolder(View view, SpendDetialClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Delivers the row's adapter position only if a listener was supplied when the holder
            // was created.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
