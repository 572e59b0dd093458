/*
 * Shows cash coupon records in a RecyclerView, one row per myCashCouponBean. The flag given at
 * construction picks one of two row styles. Each row shows its order number, goods name and insert
 * time as text. The amount gets a plus or minus sign based on the flag and the record's cash
 * coupon state. The list passed in is held by reference, so later changes the activity makes to it
 * appear once the adapter is notified.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.myCashCouponBean;
import com.quaratra.fgreedy.ui.activity.MineCashVoucherListActivity;
import com.quaratra.fgreedy.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCashCouponAdapter extends RecyclerView.Adapter<MineCashCouponAdapter.MyViewHolder> {

    private String TAG = "MineOrderListAdapter";
    MineOrderAllClickListener mItemClickListener;
    UseItemClickListener mUserItemClickListener;
    private MineCashVoucherListActivity mContext;
    List<myCashCouponBean> mList = new ArrayList<>();
    UserUtils mUtils;
    /**
     * Fixed at construction: 0 draws rows in the state-dependent style, and any other value draws
     * every row as a grey debit whatever its state.
     */
    private final int flag;

    public MineCashCouponAdapter(MineCashVoucherListActivity context, List<myCashCouponBean> list, UserUtils utils, int flags) {
        this.mContext = context;
        // The caller's list is kept by reference, not copied, so getItemCount and binding always
        // read its current contents.
        this.mList = list;
        this.flag = flags;
        this.mUtils = utils;
    }

    public void setOnItemClickListener(MineOrderAllClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnUserItemClickListener(UseItemClickListener listener) {
        this.mUserItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_cash_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvCouponPic.setText("订单: " + mList.get(position).order_num);
        holder.tvSign.setText(mList.get(position).goods_name);
        holder.payBottomUse.setText(mList.get(position).insert_time);

        Log.i(TAG, "onBindViewHolder: " + flag + " ================== " + mList.get(position).getCash_coupon_state());

        // Both branches set ivIcon's background, so the icon always reflects the flag and never
        // the coupon state.
        if (flag == 0) {
            holder.ivIcon.setBackgroundResource(R.mipmap.icon_choose_coupon);
            // State "0" is the only case that recolors the amount and shows ivDongjie; money "10"
            // renders as "+10" in the FFF56B5A color. States "1" and "2" keep the layout's text
            // color, and any other state leaves the amount text and ivDongjie as the layout set
            // them.
            if (mList.get(position).getCash_coupon_state().equals("0")) {
                holder.tvCouponTitle2.setTextColor(mContext.getResources().getColor(R.color.FFF56B5A));

                holder.ivDongjie.setVisibility(View.VISIBLE);
                holder.tvCouponTitle2.setText("+" + mList.get(position).cash_coupon_money);
            } else if (mList.get(position).getCash_coupon_state().equals("1")) {
                holder.tvCouponTitle2.setText("+" + mList.get(position).cash_coupon_money);
                holder.ivDongjie.setVisibility(View.INVISIBLE);
            } else if (mList.get(position).getCash_coupon_state().equals("2")) {
                // State "2" is the only negative case in this mode; money "5" renders as "-5".
                holder.tvCouponTitle2.setText("-" + mList.get(position).cash_coupon_money);
                holder.ivDongjie.setVisibility(View.INVISIBLE);
            }
        } else {
            // With a non-zero flag the state is ignored and every amount shows as a debit, so "5"
            // becomes "-5", greyed with C7F_7F_7F and paired with the nochoose icon.
            holder.tvCouponTitle2.setText("-" + mList.get(position).cash_coupon_money);
            holder.ivDongjie.setVisibility(View.INVISIBLE);
            holder.ivIcon.setBackgroundResource(R.mipmap.icon_nochoose_coupon);
            holder.tvCouponTitle2.setTextColor(mContext.getResources().getColor(R.color.C7F_7F_7F));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position, and onCreateViewHolder runs for each position not
        // seen before.
        return position;
    }

    // Views are bound by MineCashCouponAdapter$MyViewHolder_ViewBinding
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvCouponPic;
        TextView tvSign;
        TextView tvCouponTitle2;
        TextView payBottomUse;
        ImageView ivDongjie;
        ImageView ivIcon;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife fills the view fields from the generated binding; they stay null until
            // this call.
            ButterKnife.bind(this, view);
        }
    }


    public interface MineOrderAllClickListener {
        void onItemClick(View v, int position);

    }


    public interface UseItemClickListener {
        void onItemClick(View v, int position);
    }

}
