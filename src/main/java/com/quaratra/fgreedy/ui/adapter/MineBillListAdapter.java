/*
 * Lists bill entries in a RecyclerView, one row per coupon item bean, and hands taps to an
 * optional listener along with the row position. onBindViewHolder copies the name, date, money and
 * order number into the row's text views. The holder registers itself as the row's click handler,
 * so taps reach whatever listener is set when the tap happens.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.myBillListBean;

import java.util.List;

/**
 * 账单列表
 */
public class MineBillListAdapter extends RecyclerView.Adapter<MineBillListAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; a null list is allowed and simply shows no rows.
     */
    private List<myBillListBean.CashCouponsBean.NewCashCouponItemBean> mList;
    OnItemsClickListener mItemClickListener;

    public MineBillListAdapter(Context context, List<myBillListBean.CashCouponsBean.NewCashCouponItemBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemsClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_sub_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        myBillListBean.CashCouponsBean.NewCashCouponItemBean bean = mList.get(position);
        holder.tvBillTitleName.setText(bean.getCash_coupon_name());
        holder.tvBillTime.setText(bean.getDate());
        holder.tvBillePic.setText(bean.getCash_coupon_money());
        // The order number gets the label prefix, so an order number of 1024 shows as 订单:1024.
        holder.tvOrderNum.setText("订单:" + bean.getOrder_num());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;//标题
        @BindView(R.id.tv_bill_time)
        TextView tvBillTime;//时间
        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;//金额
        @BindView(R.id.tv_bill_order_num)
        TextView tvOrderNum;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getPosition gives the holder's position at the moment of the tap. Nothing is
                // called while no listener is set.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface OnItemsClickListener {
        void onItemClick(View view, int position);
    }
}
