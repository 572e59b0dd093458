/*
 * Lists other hospitals as rows that show the hospital name. Each row's click is handled by its
 * view holder, which reports the row position to the listener set with setOnItemClickListener. The
 * list is kept as given, and a null list shows no rows.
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
import com.quaratra.fgreedy.entity.GoodDetailBean;

import java.util.List;

/**
 * 商品详情 -- 其他医院的同款商品
 */
public class GoodListToAdapter extends RecyclerView.Adapter<GoodListToAdapter.ItemViewHolder> {

    private Context mContext;
    private List<GoodDetailBean.HospitalsBean> mList;
    /**
     * Checked at click time, so it may be set or replaced after rows exist; with none set, clicks
     * do nothing.
     */
    onItemClickListener mItemClickListener;

    public GoodListToAdapter(Context context, List<GoodDetailBean.HospitalsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_list_to, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.tvHospName.setText(mList.get(position).hospital_name);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_good_list_to_hosp_name)
        TextView tvHospName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // The position is taken when the click happens rather than stored at bind time, so
                // a reused holder reports the row it currently shows.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
