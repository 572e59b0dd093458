package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.RefundReasonEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundReasonAdaptet extends RecyclerView.Adapter<RefundReasonAdaptet.ItemViewHolder> {

    private static final String TAG = "SizeDialogAdapter";
    private Context mContext;
    private final List<RefundReasonEntity.RefundReasonBean> refund_dialog_desc;
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    private int checkedPosition = -1;
    private boolean onBind;



    public RefundReasonAdaptet(Context mContext,List<RefundReasonEntity.RefundReasonBean> refund_dialog_desc) {
        this.mContext = mContext;
        this.refund_dialog_desc = refund_dialog_desc;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_refund, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            holder.tvDesc.setText(refund_dialog_desc.get(position).getReason());
            if (checkedPosition == position) {
                map.put(position, true);
            }
            holder.refundRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isChecked = holder.refundCb.isChecked();
                    if (checkedPosition != position) {
                        if (!isChecked) {
                            map.clear();
                            map.put(position, true);
                            checkedPosition = position;
                        } else {
                            map.remove(position);
                            if (map.size() == 0) {
                                checkedPosition = -1;
                            }
                        }
                    }

                    if (!onBind)
                        notifyDataSetChanged();
                }
            });
            onBind = true;
            if (null != map && map.containsKey(position)) {
                holder.refundCb.setChecked(true);
            } else {
                holder.refundCb.setChecked(false);
            }
            onBind = false;
        }
    }

    @Override
    public int getItemCount() {
        return refund_dialog_desc.size();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.refund_dialog_rl_)
        RelativeLayout refundRl;

        @BindView(R.id.dialog_refund_tv_desc)
        TextView tvDesc;

        @BindView(R.id.dialog_refund_cb_)
        CheckBox refundCb;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
