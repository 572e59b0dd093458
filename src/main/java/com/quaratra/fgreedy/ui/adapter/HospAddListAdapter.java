/*
 * Lists cities as single text rows that show each item's address names; setData replaces the list
 * and redraws, and a null list shows nothing. A tap on a row goes from its holder to the listener
 * set with setOnItemClickListener, through onItemClicks with the row's position.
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
import com.quaratra.fgreedy.entity.HospAddListBean;

import java.util.List;

/**
 * 地址(城市)列表
 */
public class HospAddListAdapter extends RecyclerView.Adapter<HospAddListAdapter.ItemViewHolder> {

    private Context mContext;
    private List<HospAddListBean> mList;
    /**
     * Checked at click time; without a listener, taps are ignored.
     */
    setItemClicksListener mItemClickListener;

    public HospAddListAdapter(Context context, List<HospAddListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<HospAddListBean> list) {
        this.mList = list;
        // Every row is redrawn, so a new list of a different length is handled too.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.textView.setText(mList.get(position).getAddress_names());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.textView)
        TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // The position is fetched when the tap happens, so a reused holder reports the row
                // it currently shows.
                mItemClickListener.onItemClicks(v, getPosition());
            }
        }
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }
}
