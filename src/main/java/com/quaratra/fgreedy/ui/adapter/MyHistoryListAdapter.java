/*
 * Shows browsing-history records in a RecyclerView, one row per record. Each row layout holds
 * three panels (video, coupon goods and plain goods), and only the panel matching the record's
 * toType is shown. The adapter keeps the caller's list reference and reports its size as the item
 * count. Row taps go to a listener captured by each holder at creation. Delete-icon taps go to a
 * second listener, read at click time, which also receives the record's toType.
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

public class MyHistoryListAdapter extends RecyclerView.Adapter<MyHistoryListAdapter.mBrowserItemViewHolder> {

    /**
     * These are compared against each record's getToType(): "0" selects the video panel, "2" the
     * coupon goods panel, and any other value, including "1", the plain goods panel.
     */
    private String VIDETYPE = "0";  //视频联播
    private String CONVERTYPE = "1";  //获得的优惠券
    private String GOODTYPE = "2";  //普通商品

    private Context mContext;
    /**
     * This row-tap listener is copied into each holder at creation, so it must be set before the
     * list creates its holders for them to report taps.
     */
    SpendDetialClickListener mItemClickListener;

    /**
     * This delete-icon listener is read when an icon is clicked, so it can be set or replaced at
     * any time; while it is null, delete taps are ignored.
     */
    DelItemClickListener mItemDelClickListener;

    private final List<myHistoryEntity.RecordsBean> mListData;


    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }



    public interface DelItemClickListener {
        /**
         * type is the toType string of the record at position, e.g. "0" for a video row.
         */
        void onItemClick(View view, int position,String type);
    }

    public MyHistoryListAdapter(Context context, List<myHistoryEntity.RecordsBean> mListData) {
        mContext = context;
        this.mListData=mListData;
    }

    @Override
    public mBrowserItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout holding all three panels; onBindViewHolder picks
        // which one to show.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_browser_item, null, false);
        return new mBrowserItemViewHolder(view, mItemClickListener);
    }


    @Override
    public void onBindViewHolder(mBrowserItemViewHolder holder, final int position) {
        // getToType() must not be null, since equals is called on it. Every branch sets the
        // visibility of all three panels because holders are reused: a row last bound as a video
        // would otherwise keep its video panel visible when rebound as goods.
        if (mListData.get(position).getToType().equals(VIDETYPE)) {   //视频联播
            /**视频封面**/
            Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).getVideoImg())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.mineVideoImg);
            holder.tvVideoTitle.setText(mListData.get(position).getVideoName());
            holder.rlVideoContent.setVisibility(View.VISIBLE);
            holder.rlConverContent.setVisibility(View.GONE);
            holder.rlGoodsContent.setVisibility(View.GONE);
            holder.mineItemImg.setVisibility(View.GONE);
            // The listener keeps the position from bind time and looks the record up again on
            // click, reporting that record's toType.
            holder.ivVideoDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemDelClickListener != null){
                        mItemDelClickListener.onItemClick( view, position,mListData.get(position).getToType());
                    }
                }
            });

        }else  if (mListData.get(position).getToType().equals(GOODTYPE)){ //商品

            // Coupon goods rows use the delete icon inside the coupon panel, not ivGoodDel.
            holder.ivConverDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemDelClickListener != null){
                        mItemDelClickListener.onItemClick( view, position,mListData.get(position).getToType());
                    }
                }
            });
            /**商品**/
            Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).getGoodsImg())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);

            // The hospital name is shown only when it is non-null and non-empty; otherwise the
            // view is set GONE so a name from a recycled row does not linger.
            if (mListData.get(position).getHospitalName()!=null&&!mListData.get(position).getHospitalName().equals("")) {
                holder.tvHospitalName.setText(mListData.get(position).getHospitalName());  //医院名字
                holder.tvHospitalName.setVisibility(View.VISIBLE);
            }else {
                holder.tvHospitalName.setVisibility(View.GONE);
            }
            holder.tvConverTitle.setText(mListData.get(position).getGoodsName());   //商品名字
            holder.tvItemConverPic.setText(mListData.get(position).cashCouponMoney);  //获得的优惠券

            // The market price is shown as-is, without the ¥ prefix that the plain goods branch
            // adds.
            holder.homeHotTvMarketPic.setText(mListData.get(position).getGoodsPrice());//市场价

            holder.rlConverContent.setVisibility(View.VISIBLE);
            holder.rlVideoContent.setVisibility(View.GONE);
            holder.rlGoodsContent.setVisibility(View.GONE);

            // Both goods panels share the item image, so it is made visible again after a video
            // row hid it.
            holder.mineItemImg.setVisibility(View.VISIBLE);

        }else {  //普通商品没有优惠券的商品或停止代言的

            // This branch is reached for toType "1" and any value other than "0" and "2". Here the
            // hospital name view is always made visible, even when the name is empty.
            Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).getGoodsImg())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);
            holder.tvTitle.setText(mListData.get(position).getGoodsName());   //商品名字
            holder.tvPic.setText("¥" + mListData.get(position).getGoodsPrice());//市场价
            holder.tvHospitalName.setText(mListData.get(position).getHospitalName());   //医院名字
            holder.tvHospitalName.setVisibility(View.VISIBLE);
            holder.ivGoodDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemDelClickListener != null){
                        mItemDelClickListener.onItemClick( view, position,mListData.get(position).getToType());
                    }
                }
            });
            holder.rlGoodsContent.setVisibility(View.VISIBLE);
            holder.rlConverContent.setVisibility(View.GONE);
            holder.rlVideoContent.setVisibility(View.GONE);

            holder.mineItemImg.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }


    public void setOnItemClickListener(SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnDelItemClickListener(DelItemClickListener mItemDelClickListener) {
        this.mItemDelClickListener = mItemDelClickListener;
    }

    /**
     * Holds one history row. Its views are bound by ButterKnife, and the whole row reports taps
     * with the holder's position at click time.
     */
    class mBrowserItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SpendDetialClickListener mListener;


        /**
         * 视频联播
         */
        @BindView(R.id.rl_video_content)
        ConstraintLayout rlVideoContent;  //视频联播界面
        @BindView(R.id.mine_video_img)
        RoundedImageView mineVideoImg;   //视频封面
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;      //视频名字
        @BindView(R.id.iv_video_del)
        ImageView ivVideoDel;

        /**
         * 优惠券
         */
        @BindView(R.id.iv_conver_good_del)
        ImageView ivConverDel;
        @BindView(R.id.mine_item_img)
        RoundedImageView mineItemImg;   //商品图片

        @BindView(R.id.rl_conver_content)
        RelativeLayout rlConverContent;  //获得优惠券赚钱界面
        @BindView(R.id.tv_conver_title)
        TextView tvConverTitle;      //商品名字
        @BindView(R.id.tv_item_conver_pic)
        TextView tvItemConverPic;    //你获得的优惠券

        @BindView(R.id.home_hot_tv_market_pic)
        TextView homeHotTvMarketPic;  //市场价

        /**
         * 普通商品
         */
        @BindView(R.id.iv_good_del)
        ImageView ivGoodDel;
        @BindView(R.id.rl_goods_content)
        ConstraintLayout rlGoodsContent;//商品界面

        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;    //市场价
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName;    //医院名字

        @BindView(R.id.tv_comment_title)
        TextView tvTitle;    //商品名字
        public mBrowserItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition() is read when the click happens, so the reported index is the row's
                // position then, not when it was bound.
                mListener.onItemClick(v, getPosition());
            }
        }

    }
}
