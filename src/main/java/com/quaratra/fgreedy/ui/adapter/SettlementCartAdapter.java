/*
 * Shows a settlement order grouped by GoodsBean. Each outer row holds a nested vertical
 * RecyclerView whose SettlementCartAdapters lists that group's cart lines. A divider follows every
 * group except the last. Clicks on an outer row go to the listener that was set before the row's
 * holder was created. setData swaps in a new group list and redraws everything.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.SettlementGoodsBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class SettlementCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SettlementGoodsBean.GoodsBean> mList;
    private Context mContext;
    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SettlementCartAdapter.SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public SettlementCartAdapter(Context mContext, List<SettlementGoodsBean.GoodsBean> mList) {

        this.mContext = mContext;
        this.mList = mList;
    }

    public interface SpendDetialClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SettlementCartAdapter.CostViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_settlement_goods_, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SettlementCartAdapter.CostViewHolder) {
            // A fresh layout manager and inner adapter are built on every bind, because a recycled
            // holder may now show a different group's carts.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            ((CostViewHolder) holder).gridView.setLayoutManager(linearLayoutManager);
            SettlementCartAdapters mAdapter = new SettlementCartAdapters(mContext, mList.get(position).getCarts());
            ((CostViewHolder) holder).gridView.setAdapter(mAdapter);
            // With one group or none, this branch is skipped, so the divider keeps its
            // layout-defined visibility. For example, with 3 groups, positions 0 and 1 show the
            // line and position 2 hides it.
            if (mList != null && mList.size() > 1) {
                if (mList.size() - 1 > position) {//不是最后
                    ((CostViewHolder) holder).viewLine_.setVisibility(View.VISIBLE);
                } else {//最后一个
                    ((CostViewHolder) holder).viewLine_.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One outer row per group. mList must be non-null whenever the RecyclerView asks for a
        // count.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Holder for one group row. The nested RecyclerView is found by the gridView id, and the line_
     * view is the divider toggled in binding.
     */
    class CostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.refound_detial_tv_normal_states)
        TextView tvShopName;
        @BindView(R.id.frag_mine_login_iv)
        RoundedImageView ivShopIcon;
        @BindView(R.id.gridView)
        RecyclerView gridView;
        @BindView(R.id.line_)
        View viewLine_;
        private SpendDetialClickListener mListener;

        public CostViewHolder(View view, SpendDetialClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition is the group index, since this adapter has no header rows.
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * 设置数据
     */
    public void setData(List<SettlementGoodsBean.GoodsBean> list) {
        // The list is stored by reference rather than copied, so later edits by the caller show up
        // on the next rebind.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list instance held by the adapter, not a copy.
     */
    public List<SettlementGoodsBean.GoodsBean> getData() {
        return mList;
    }
}
