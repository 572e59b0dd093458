/*
 * Shows the user's video items as rows whose image is set to a fixed height and filled with the
 * item's goods image through Glide. setData replaces the list and refreshes every row, and
 * onBindViewHolder reads the item at the bound position. A tap on a row goes through its holder to
 * the listener that was set when the holder was created, with the row position. When the data is
 * null, five rows are still reported, but binding skips them, so they show the layout as inflated.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

/**
 * 描述：
 * 我的--视频
 */


public class MyInfoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext = null;
    private List<HomeListBean> data;
    onItemClickListener mItemClickListener;
    int width;
    int height;
    int videoHeight;
    private static final String TAG = "MyInfoItemAdapter";

    public MyInfoItemAdapter(Context context, List<HomeListBean> data) {
        this.data = data;
        mContext = context;
    }

    public void setData(List<HomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The current listener is captured here, so holders built before setOnItemClickListener
        // keep a null listener and ignore taps.
        return new GiftListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_info_item, parent, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GiftListViewHolder) {
            if (data != null) {
                Log.i(TAG, "onBindViewHolder:++++ " + data.size());
                // LayoutParams.height is in pixels, so every image is 200 pixels tall whatever the
                // screen density.
                videoHeight = 200;
                GiftListViewHolder itemHolder = (GiftListViewHolder) holder;
                // The edited params are set back on the view so it lays out again with the new
                // height.
                ViewGroup.LayoutParams params1 = itemHolder.ivFollowImg.getLayoutParams();
                params1.height = videoHeight;
                itemHolder.ivFollowImg.setLayoutParams(params1);
                // centerCrop scales the bitmap to cover the 200 pixel tall view and crops whatever
                // overflows.
                Glide.with(mContext).load(data.get(position).getGoods_img()).asBitmap().centerCrop().into(itemHolder.ivFollowImg);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Null data yields five placeholder rows; binding leaves them untouched because of the
        // null check above.
        return data == null ? 5 : data.size();
    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position means recycled holders are only reused at their own position.
        return position;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_partake_shop_img)
        RoundedImageView ivStore;   //店铺图片
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvFollowNum;   //浏览量
        @BindView(R.id.tv_comment_content)
        TextView tvFollowContent;   //内容
        @BindView(R.id.mine_item_img)
        ImageView ivFollowImg;

        private onItemClickListener mListener;

        public GiftListViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            // The whole row is the click target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when no listener was present at creation.
            if (mListener != null) {
                // The position is read when the tap happens, not when the row was bound.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

}
