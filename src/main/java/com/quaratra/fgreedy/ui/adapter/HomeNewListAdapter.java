/*
 * Shows news items as rows of image, title, brief introduction and reading count; setData swaps
 * the list and redraws every row. A click is reported by the row's holder, which passes its
 * current position to the listener registered with setOnItemClickListener. A null list shows no
 * rows.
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

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.NewItemBean;

import java.util.List;

/**
 * 资讯列表
 */
public class HomeNewListAdapter extends RecyclerView.Adapter<HomeNewListAdapter.NewViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so changes made to it elsewhere appear only after setData or another
     * notify call.
     */
    private List<NewItemBean> data;
    /**
     * Read at click time, so setting it after rows are created still takes effect.
     */
    onItemClickListener mItemClickListener;

    public HomeNewListAdapter(Context mContext, List<NewItemBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setData(List<NewItemBean> data) {
        this.data = data;
        // All rows are redrawn because no item-level change is tracked.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public NewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_new_list, parent, false));
    }

    @Override
    public void onBindViewHolder(NewViewHolder holder, int position) {
        NewItemBean bean = data.get(position);
        holder.tvTitle.setText(bean.newTitle);
        holder.tvIntro.setText(bean.newBriefIntroduction);
        holder.tvReading.setText(bean.readingVolume);
        // The URL comes from URLBuilder.getUrl with the item's image path; the image is
        // center-cropped and replaced by default_goods if loading fails.
        Glide.with(mContext).load(URLBuilder.getUrl(bean.newImg)).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.ivImg);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class NewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_home_new_img)
        ImageView ivImg;
        @BindView(R.id.tv_home_new_title)
        TextView tvTitle;
        @BindView(R.id.tv_home_new_intro)
        TextView tvIntro;
        @BindView(R.id.tv_home_new_reading)
        TextView tvReading;

        public NewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // The position is read from the holder when the click happens, so a reused holder
                // reports the row it shows now.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
