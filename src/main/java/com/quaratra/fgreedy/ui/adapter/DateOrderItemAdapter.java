/*
 * Shows a list of DoctorDateBean prices as selectable chips in a RecyclerView. Each bean's chick
 * flag holds the selection, and binding turns that flag into colours. A tap on a price clears the
 * flag on every bean, sets it on the tapped one and redraws the list, so afterwards exactly one
 * chip is marked. A row click is also passed to an optional SpendDetialClickListener, which must
 * be set before holders are created because each holder keeps the listener it was given.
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
import com.quaratra.fgreedy.entity.DoctorDateBean;

import java.util.List;

public class DateOrderItemAdapter extends RecyclerView.Adapter<DateOrderItemAdapter.ViewHolder> {
    SpendDetialClickListener mItemClickListener;
    private Context mContext;
    private List<DoctorDateBean> clear;

    public DateOrderItemAdapter(Context mContext, List<DoctorDateBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    private List<DoctorDateBean> mList;

    public void setOnItemClickListener(SpendDetialClickListener spendClickListener) {

        mItemClickListener = spendClickListener;
    }

    @Override
    public DateOrderItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_order_good_tiem_item, parent, false);
        ViewHolder vh = new ViewHolder(v, mItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(final DateOrderItemAdapter.ViewHolder holder, final int position) {
        holder.tvPrice.setText(mList.get(position).getDoctor_free());
        if (mList.get(position).isChick()) {
            holder.tvPrice.setBackgroundResource(R.drawable.shape_corner_e8_radius3_0);
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // Resource 0 removes the background, so a chip that was selected before being rebound
            // does not keep the highlight.
            holder.tvPrice.setBackgroundResource(0);
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // Single choice: only the tapped item stays selected
        holder.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChick(false);
                }
                // Example: with three beans and the second one tapped, the flags become false,
                // true, false, and notifyDataSetChanged rebinds every row, so only index 1 is
                // drawn white on the rounded background.
                mList.get(position).setChick(true);
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private SpendDetialClickListener mListener;

        public ViewHolder(View v, SpendDetialClickListener listener) {
            super(v);
            ButterKnife.bind(this, v);
            // The listener is copied at creation, so a later setOnItemClickListener call does not
            // reach holders that already exist.
            mListener = listener;
            v.setOnClickListener(this);

        }

        @BindView(R.id.item_settle_price)
        TextView tvPrice;

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the position at click time, not the position captured when the row was
                // bound.
                mListener.onItemClick(view, getPosition());
            }

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<DoctorDateBean> list) {
        // Keeps the given list by reference without copying it, so later changes to that list show
        // after the next notify.
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    public void setClear() {
        if (mList.size() > 0) {
            // clear empties the list object itself, which is the caller's list from the
            // constructor or setData, not a copy.
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public interface SpendDetialClickListener {
        void onItemClick(View v, int position);
    }
}
