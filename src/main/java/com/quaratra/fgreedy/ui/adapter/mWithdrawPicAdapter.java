/*
 * Shows cash amounts as rows, each labelled with its amount and styled by its clicked flag.
 * setList swaps the data and redraws every row. Taps are reported to OnItemLeftClckListener with
 * the row position. The adapter itself never changes a clicked flag.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.withdrawEntity;

import java.util.List;

public class mWithdrawPicAdapter extends RecyclerView.Adapter<mWithdrawPicAdapter.MyViewHolder> {

    public interface OnItemLeftClckListener {
        void onItemLeftClck(int position);
    }

    private OnItemLeftClckListener onItemLeftClckListener;
    private List<withdrawEntity.CashAmountsBean> cashAmounts = null;
    private Context mContext = null;

    public mWithdrawPicAdapter(Context context, List<withdrawEntity.CashAmountsBean> cashAmounts) {
        this.mContext = context;
        this.cashAmounts = cashAmounts;

    }
    /**
     * The reference is replaced, not copied, and notifyDataSetChanged rebinds every row. A caller
     * that changed isClicked in place can pass the same list to refresh the styles.
     */
    public void setList(List<withdrawEntity.CashAmountsBean> cashAmounts){
        this.cashAmounts=cashAmounts;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_pic, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(mWithdrawPicAdapter.MyViewHolder holder, int i) {
        // The label is the amount followed by 元; for example, a value of 50 shows 50元.
        holder.leftName.setText(cashAmounts.get(i).getSystemValue()+"元");
        // Both branches set text color and background, so a recycled row never keeps the style of
        // an earlier amount.
        if(cashAmounts.get(i).isClicked()){
            holder.leftName.setTextColor(mContext.getResources().getColor(R.color.rgbFA597E));
            holder.rlItemLeft.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
        }else{
            holder.rlItemLeft.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
            holder.leftName.setTextColor(mContext.getResources().getColor(R.color.rgb343434));
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so no row is bound against a null list.
        if(cashAmounts==null||cashAmounts.size()==0){
            return 0;
        }
        return cashAmounts.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.left_name)
        TextView leftName;
        @BindView(R.id.rl_item_left)
        RelativeLayout rlItemLeft;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemLeftClckListener != null) {
                // The listener is read at tap time, so one set after the rows exist still works.
                // getPosition() gives the tapped row's current position.
                onItemLeftClckListener.onItemLeftClck(getPosition());
            }
        }
    }

    public void setOnItemLeftClckListener(OnItemLeftClckListener onItemLeftClckListener) {
        this.onItemLeftClckListener = onItemLeftClckListener;
    }

}
