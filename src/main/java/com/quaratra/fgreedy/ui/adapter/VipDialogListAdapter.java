/*
 * Lists order records as rows showing "订单:" plus the order number, the insert time, and a profit
 * figure. That figure's icon and suffix depend on the page value given to the constructor. A page
 * of 0 shows the equity icon and a bare amount, and a positive page shows the dividend icon and a
 * "股" suffix. A negative page sets neither the icon nor the amount, so those views keep their
 * layout or recycled content. Clicks reach the listener that was set before each holder was
 * created.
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

public class VipDialogListAdapter extends RecyclerView.Adapter<VipDialogListAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * The default of -1 only matters before the constructor runs, because the constructor always
     * overwrites it.
     */
    private int page = -1;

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


    public VipDialogListAdapter(Context context, List<SubListBean> member, int page) {
        this.mContext = context;
        mList = member;
        this.page = page;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_vip_list_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (mList != null) {
            holder.tvBillTitleName.setText("订单:" + mList.get(position).orderNum);
            holder.tvOrderNum.setText(mList.get(position).insertTime );

            // A negative page skips both the icon and the amount text.
            if (page > -1) {
                if (page == 0) {
                    holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_equity_);
                    // With page 0, a profitMoney of 12 displays as "+12".
                    holder.tvBillePic.setText("+" + mList.get(position).profitMoney);
                } else {
                    holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_dividend_img);
                    // Any page above 0 lands here; a profitMoney of 12 displays as "+12股".
                    holder.tvBillePic.setText("+" + mList.get(position).profitMoney + "股");
                }
            }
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
            // The holder registers itself as the click handler for the entire row.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read when the click happens, so it reflects the row's current
                // place in the list.
                mListener.onItemClick(v, getPosition());
            }
        }
    }


}
