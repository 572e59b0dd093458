/*
 * Shows a list of image path strings in a RecyclerView, one cell per string, and reports taps
 * together with the fixed type number given at construction. Each string is turned into a full
 * address through URLBuilder.getUrl and then loaded by Glide. The holder passes clicks to whatever
 * listener is set when the tap happens, so the listener can be attached before or after the list
 * is shown.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;

import java.util.List;

/**
 * 图片列表 (医院资质 type 1 / 环境 type 2), 点击回调带上 type
 */
public class ImageViewListAdapter extends RecyclerView.Adapter<ImageViewListAdapter.ImagerViewHolder> {

    private Context mContext = null;

    /**
     * Kept by reference and must not be null, because getItemCount calls size on it directly;
     * changes show only after the caller notifies the adapter.
     */
    private final List<String> mListData;
    private final int type;

    public ImageViewListAdapter(Context context, List<String> list, int type) {
        this.mContext = context;
        this.mListData = list;
        this.type = type;
    }

    @Override
    public ImagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_image_, parent, false));
    }

    @Override
    public void onBindViewHolder(ImagerViewHolder holder, final int position) {
        // Glide decodes the image as a bitmap and crops it to fill the cell. It falls back to the
        // default goods picture when the load fails.
        Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position))).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public class ImagerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_img)
        ImageView ivImage;

        public ImagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // Passes the holder's position plus the adapter-wide type, so one listener can
                // tell which of two lists was tapped.
                mItemClickListener.onItemClicks(view, getPosition(), type);
            }
        }
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int position, int type);
    }

    setItemClicksListener mItemClickListener;

    public void setOnItemClickListener(setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }
}
