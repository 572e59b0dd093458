/*
 * Lists profit records as rows. Each row shows a fixed income label as its title, the record's
 * insert time, and its profit amount with a plus sign and a yuan suffix. Row clicks go through
 * each holder, which keeps the listener that was current when the holder was created. For that
 * reason setOnItemClickListener must be called before rows are created, or their clicks go
 * unreported.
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

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.SubListBean;

import java.util.List;

public class VipDialog2ListAdapter extends RecyclerView.Adapter<VipDialog2ListAdapter.ItemViewHolder> {

    private Context mContext;

    private List<SubListBean> mList = null;
    ProfitDetialClickListener mItemClickListener;

    /**
     * 点击事件
     **/
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 传入点击事件
     **/
    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.mItemClickListener = listener;
    }


    /**
     * Only the context and the list are kept; the page argument does not affect this adapter's
     * output.
     */
    public VipDialog2ListAdapter(Context context, List<SubListBean> member, int page) {
        this.mContext = context;
        mList = member;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_vip_list_item_2, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Row text is filled only when a list was supplied; otherwise the views keep their layout
        // defaults.
        if (mList != null) {
            holder.tvBillTitleName.setText("收益");
            holder.tvOrderNum.setText(mList.get(position).insertTime );
            // A profitMoney of 5 displays as "+5元".
            holder.tvBillePic.setText("+"+mList.get(position).profitMoney+"元");


        }
    }

    @Override
    public int getItemCount() {

        return mList.size();

    }


    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_bill_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;
        @BindView(R.id.iv_bill_icon_)
        ImageView ivBillIcon;
        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;

        private ProfitDetialClickListener mListener;


        public ItemViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            // The whole row view is the click target, not a single child view.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The listener receives the clicked row view and the holder's position at click
                // time, which can differ from the position it had when bound.
                mListener.onItemClick(v, getPosition());
            }
        }
    }


}
