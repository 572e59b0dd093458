/*
 * Shows a list of image paths as pictures. Each path is turned into a URL by URLBuilder.getUrl,
 * and Glide loads it as a center-cropped bitmap into the row's single ImageView, falling back to a
 * default image on error. Row clicks pass the view and the row position to a listener that each
 * holder captures when it is created.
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

public class EnvirmentImageViewListAdapter extends RecyclerView.Adapter<EnvirmentImageViewListAdapter.ImagerViewHolder> {


    private Context mContext = null;

    /**
     * The list is stored as passed, not copied. The row count and binding read it directly, so
     * later changes appear only after the adapter is notified.
     */
    private final List<String> mListData;

    public EnvirmentImageViewListAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mListData = list;
    }

    @Override
    public ImagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_image_, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ImagerViewHolder holder, final int position) {

        // The row position indexes mListData directly; this list has no header offset.
        Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position))).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public class ImagerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_img)
        ImageView ivImage;
        private setItemClicksListener mListener;

        public ImagerViewHolder(View itemView, setItemClicksListener mItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is captured once, so setOnItemClickListener affects only rows created
            // after it is called; a null listener makes clicks do nothing.
            this.mListener = mItemClickListener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            if (mListener != null) {
                // With no header row, the reported position matches the image's index in
                // mListData.
                mListener.onItemClicks(view, getPosition());
            }

        }
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }

    setItemClicksListener mItemClickListener;

    public void setOnItemClickListener(setItemClicksListener listener) {

        this.mItemClickListener = listener;
    }

}
