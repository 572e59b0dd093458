/*
 * Shows a list of SubListBean entries as RecyclerView rows with title, time and order number text,
 * and reports row taps to an optional listener. onCreateViewHolder hands the listener current at
 * that moment to each new holder, which keeps its own copy. So setOnItemClickListener must be
 * called before rows are created, or rows already built never see the new listener. A null list
 * gives zero rows. The flag passed at construction is stored and switched on while binding.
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

public class MineSubListAdapter extends RecyclerView.Adapter<MineSubListAdapter.ItemViewHolder> {
    /**
     * Read only in onCreateViewHolder and copied into each holder, so replacing it later does not
     * reach existing rows.
     */
    ProfitDetialClickListener mItemClickListener;
    private int flag = -1;
    /**
     * The adapter holds the caller's list reference. Changing that list changes what later binds
     * show.
     */
    private List<SubListBean> mList = null;
    private Context mContext = null;

    public MineSubListAdapter(Context context, List<SubListBean> mList, int flag) {
        this.mContext = context;
        this.mList = mList;
        this.flag = flag;
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ProfitDetialClickListener myclickListener) {
        this.mItemClickListener = myclickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The parent is passed so the row's layout attributes resolve against it. attachToRoot is
        // false because RecyclerView attaches the row itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_my_sub_list_item, parent, false);
        return new ItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // getItemCount already reports 0 for a null list, so this guard only matters if binding is
        // requested regardless.
        if (mList != null) {
            holder.tvBillTitleName.setText(mList.get(position).getCash_coupon_name());
            holder.tvBillTime.setText(mList.get(position).getTime());
            // The order number gets a fixed label prefix; for example, order number 123 shows as
            // "订单:123".
            holder.tvOrderNum.setText("订单:" + mList.get(position).getOrder_num());
            switch (flag) {

                default:
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProfitDetialClickListener mListener;
        @BindView(R.id.iv_bill_icon_)
        ImageView ivBillIcon;
        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;//标题
        @BindView(R.id.tv_bill_time)
        TextView tvBillTime;//时间
        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;//价格
        @BindView(R.id.tv_bill_order_num)
        TextView tvOrderNum;

        public ItemViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            // Fills the @BindView fields below from itemView through the matching ViewBinding
            // class. This must run before any field is used in onBindViewHolder.
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read when the tap happens, not when the holder was built, so a
                // recycled holder reports the row it currently shows.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
