/*
 * Lists browsing-history records and picks one of three layouts per row from the record's
 * collectionType. "1" shows a coupon block, "4" shows a video block, and any other value shows a
 * goods block with price and an optional hospital name. All three blocks live in one inflated row,
 * so each bind turns the matching block visible and hides the others. This matters because
 * recycled rows keep the visibility left by their previous record. Row taps go to the
 * SpendDetialClickListener given when the holder is created. Delete-icon taps report position and
 * collectionType to the DelItemClickListener read at tap time.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.myHistoryEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyBrowserListAdapter extends RecyclerView.Adapter<MyBrowserListAdapter.mBrowserItemViewHolder> {
    /**
     * Read inside each delete-icon click, so a listener set after rows exist still receives delete
     * taps.
     */
    DelItemClickListener mItemDelClickListener;
    /**
     * Copied into each holder when it is created, so it must be set before rows are built to reach
     * them.
     */
    SpendDetialClickListener mItemClickListener;
    private Context mContext = null;
    /**
     * Must not be null: getItemCount calls size() on it with no guard.
     */
    private final List<myHistoryEntity.RecordsBean> mListData;

    public MyBrowserListAdapter(Context context, List<myHistoryEntity.RecordsBean> mBlendEntityList) {
        this.mContext = context;
        this.mListData = mBlendEntityList;
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(SpendDetialClickListener myclickListener) {
        this.mItemClickListener = myclickListener;
    }

    public interface DelItemClickListener {
        void onItemClick(View view, int position, String collectionType);
    }

    public void setOnDelItemClickListener(DelItemClickListener myclickListener) {
        this.mItemDelClickListener = myclickListener;
    }

    @Override
    public mBrowserItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(mContext).inflate(R.layout.item_my_browser_item, null, false);
        return new mBrowserItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(mBrowserItemViewHolder holder, final int position) {

        // collectionType must be non-null for every record, since equals is called on it directly.
        // The three branches are chosen by exact string match.
        if (mListData.get(position).collectionType.equals("1")) {
            // The click handler captures the position of this bind and reports that position
            // together with the record's type.
            holder.ivConverDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemDelClickListener != null) {
                        mItemDelClickListener.onItemClick(view, position, mListData.get(position).collectionType);
                    }
                }
            });
            // Builds the full image URL with URLBuilder.getUrl and loads it as a center-cropped
            // bitmap into the shared item image. default_goods is shown if the load fails.
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(mListData.get(position).getGoodsImg()))
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(holder.mineItemImg);
            holder.tvConverTitle.setText(mListData.get(position).getGoodsName());
            // The coupon amount is shown as stored, with no currency sign, unlike the goods price
            // in the last branch.
            holder.tvItemConverPic.setText(mListData.get(position).cashCouponMoney);
            holder.homeHotTvMarketPic.setText(mListData.get(position).getGoodsPrice());
            // Coupon layout: the coupon block, the shared container and the shared image are
            // shown, and the video and goods blocks are hidden.
            holder.rlConverContent.setVisibility(View.VISIBLE);
            holder.rlVideoContent.setVisibility(View.GONE);
            holder.rlGoodsContent.setVisibility(View.GONE);
            holder.constraintLayout.setVisibility(View.VISIBLE);
            holder.mineItemImg.setVisibility(View.VISIBLE);
        } else if (mListData.get(position).collectionType.equals("4")) {
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(mListData.get(position).getVideoImg()))
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(holder.mineVideoImg);

            holder.tvVideoTitle.setText(mListData.get(position).getVideoName());
            holder.rlVideoContent.setVisibility(View.VISIBLE);
            holder.rlConverContent.setVisibility(View.GONE);
            holder.rlGoodsContent.setVisibility(View.GONE);
            holder.mineItemImg.setVisibility(View.GONE);
            holder.constraintLayout.setVisibility(View.GONE);
            // Unlike the other branches, the delete handler here is attached after the visibility
            // changes; the order has no effect on the result.
            holder.ivVideoDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemDelClickListener != null) {
                        mItemDelClickListener.onItemClick(view, position, mListData.get(position).collectionType);
                    }
                }
            });
        } else {
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(mListData.get(position).getGoodsImg()))
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(holder.mineItemImg);
            holder.tvTitle.setText(mListData.get(position).getGoodsName());
            // The price gets a currency prefix; for example, a goods price of "99" shows as "¥99".
            holder.tvPic.setText("¥" + mListData.get(position).getGoodsPrice());
            // The hospital name is hidden when null, so a recycled row never keeps the name from
            // an earlier record.
            if (mListData.get(position).getHospitalName() != null) {
                holder.tvHospitalName.setText(mListData.get(position).getHospitalName());
                holder.tvHospitalName.setVisibility(View.VISIBLE);
            } else {
                holder.tvHospitalName.setVisibility(View.GONE);
            }
            // Goods layout: the shared container, image and goods block are shown, and the coupon
            // and video blocks are hidden.
            holder.constraintLayout.setVisibility(View.VISIBLE);
            holder.rlGoodsContent.setVisibility(View.VISIBLE);
            holder.rlConverContent.setVisibility(View.GONE);
            holder.rlVideoContent.setVisibility(View.GONE);
            holder.mineItemImg.setVisibility(View.VISIBLE);
            holder.ivGoodDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemDelClickListener != null) {
                        mItemDelClickListener.onItemClick(view, position, mListData.get(position).collectionType);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Unlike MineSubListAdapter, there is no null check, so the list passed to the constructor
        // must be non-null.
        return mListData.size();
    }

    /**
     * Holds every view of all three blocks at once; onBindViewHolder decides which block is
     * visible.
     */
    class mBrowserItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SpendDetialClickListener mListener;
        @BindView(R.id.rl_video_content)
        ConstraintLayout rlVideoContent;//视频内容
        @BindView(R.id.mine_video_img)
        RoundedImageView mineVideoImg;//视频
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;//视频标题
        @BindView(R.id.iv_video_del)
        ImageView ivVideoDel;//删除视频

        /**
         * The delete icon inside the coupon block; the video and goods blocks each have their own.
         */
        @BindView(R.id.iv_conver_good_del)
        ImageView ivConverDel;
        @BindView(R.id.iv_good_del)
        ImageView ivGoodDel;//删除商品
        @BindView(R.id.mine_item_img)
        RoundedImageView mineItemImg;//图片

        /**
         * Shown for coupon and goods rows and hidden for video rows, together with mineItemImg.
         */
        @BindView(R.id.cl_project_convert)
        ConstraintLayout constraintLayout;
        @BindView(R.id.rl_conver_content)
        RelativeLayout rlConverContent;
        @BindView(R.id.tv_conver_title)
        TextView tvConverTitle;
        @BindView(R.id.tv_item_conver_pic)
        TextView tvItemConverPic;
        @BindView(R.id.home_hot_tv_market_pic)
        TextView homeHotTvMarketPic;
        @BindView(R.id.rl_goods_content)
        ConstraintLayout rlGoodsContent;//商品内容
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;

        public mBrowserItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's position at tap time to the listener captured when the
                // holder was built.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
