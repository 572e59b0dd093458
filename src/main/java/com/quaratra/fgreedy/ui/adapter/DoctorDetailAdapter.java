/*
 * Feeds a RecyclerView with one doctor's profile: a header row with the doctor's details, rating
 * and hospital or shop card, then one row per goods item and a trailing "more" row, or a single
 * empty-state row when there are no goods. getItemCount and getItemViewType share one position
 * scheme, which onCreateViewHolder maps to holder classes and onBindViewHolder fills from the
 * entity and goods list passed to setData. Under a GridLayoutManager, a span lookup fixes some
 * rows at span 2 and lets XRecyclerView size the rest. Clicks either go out through two listener
 * interfaces or start hospital, store or doctor detail screens directly.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.DoctorDetailEntity;
import com.quaratra.fgreedy.ui.activity.DoctorPresentActivity;
import com.quaratra.fgreedy.ui.activity.SmartStoreDetailsActivity;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.StarBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DoctorDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null: getItemCount, getItemViewType and the span lookup all call size() on it.
     */
    private List<DoctorDetailEntity.GoodsBean> goodsList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Stays null until setData is called; the header binding and the header's click handlers do
     * nothing while it is null.
     */
    private DoctorDetailEntity data;
    /* "0" 时跳转医院详情，否则跳转门店详情 */
    private String doctorType;
    /**
     * The inflater is built once from the given context and reused for every row type.
     */
    public DoctorDetailAdapter(Context mContext, List<DoctorDetailEntity.GoodsBean> goodsList,String doctorType) {
        this.mContext = mContext;
        this.goodsList = goodsList;
        this.doctorType=doctorType;
        inflater = LayoutInflater.from(mContext);
    }

    // 网格布局时设置每项所占列数
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With goods, positions 2 through size+1 take their span from XRecyclerView
                    // and the rest take 2; for example, with 3 goods, positions 2, 3 and 4 are
                    // delegated and 0 and 1 get 2. The cast means the RecyclerView passed in has
                    // to be an XRecyclerView. With no goods, every position gets 2.
                    if (goodsList.size() > 0) {
                        return (position > 1 && position < goodsList.size() + 2) ? ((XRecyclerView) recyclerView).getSpanSize(position, gridManager) : 2;
                    } else {
                        return 2;
                    }
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header, 1 a goods row, 3 the "more" row and 2 the empty-state row; for
        // example, with 3 goods, positions 1 to 3 are type 1 and position 4 is type 3.
        if (goodsList.size() > 0) {
            if (position == 0) return 0;
            else if (position < goodsList.size() + 1) return 1;
            else return 3;
        } else {
            if (position == 0) return 0;
            else return 2;
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header plus either the "more" row or, with no goods, the
        // empty-state row.
        if (goodsList.size() > 0) return 2 + goodsList.size();
        else return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listeners are handed over when a holder is created, so holders made before
        // setOnItemClickListener or setOnItemLastMoreClickListener is called keep the earlier
        // value.
        if (viewType == 0) return new DoctorContentViewHolder(inflater.inflate(R.layout.item_doctor_detail_top_content, parent, false));
        else if (viewType == 1) {
            return new DoctorItemViewHolder(inflater.inflate(R.layout.layout_doctor_good_list_item, parent, false), mItemClickListener);
        } else if (viewType == 2) return new NoDataViewHolder(inflater.inflate(R.layout.layout_hosp_to_hosp_list_no_items, parent, false));
        else return new LastMoreViewHolder(inflater.inflate(R.layout.layout_hosp_to_hosp_list_more_items, parent, false), mLastMoreClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DoctorContentViewHolder) {
            if (data != null) {
                // If the avatar fails to load, the default avatar image is shown instead.
                DrawableRequestBuilder<String> thumbnailRequest = Glide.with(mContext).load(URLBuilder.getUrl(data.getDoctor_headimg())).error(R.mipmap.default_avatar).centerCrop();
                thumbnailRequest.into(((DoctorContentViewHolder) holder).ivDoctorHead);
                ((DoctorContentViewHolder) holder).tvDoctorName.setText(data.getDoctor_name());
                ((DoctorContentViewHolder) holder).tvDoctorRank.setText(data.getDoctor_post());
                ((DoctorContentViewHolder) holder).tvDoctorJudge.setText(data.getScore() + "分");
                ((DoctorContentViewHolder) holder).tvDoctorNum.setText("资质编号：" + data.getDoctor_num());
                ((DoctorContentViewHolder) holder).tvGoodAt.setText("擅长：" + data.getDoctor_describe());
                // An empty order count is shown as "0" rather than as blank text.
                if (!data.getOrdertNumber().equals("")) {
                    ((DoctorContentViewHolder) holder).tvConsumeNum.setText(data.getOrdertNumber());
                } else {
                    ((DoctorContentViewHolder) holder).tvConsumeNum.setText("0");
                }
                ((DoctorContentViewHolder) holder).tvPhysicianNum.setText(data.getCommentNumber());
                ((DoctorContentViewHolder) holder).tvProjectNum.setText(data.getGoodstNumber());
                /* 星级评价 */
                ((DoctorContentViewHolder) holder).mStar.setStartTouchable(false);
                ((DoctorContentViewHolder) holder).mStar.setStarCount(5);
                // The star bar is set to half the score, rounded to a whole star; for example, "9"
                // gives 4.5, which rounds to 5, and "7" gives 3.5, which rounds to 4. The score
                // text must parse as a float.
                if (data.getScore() != null) {
                    Log.i("TAG ==== ", "onBindViewHolder:11 " + Math.round(Float.parseFloat(data.getScore()) / 2));
                    ((DoctorContentViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.getScore()) / 2));
                    ((DoctorContentViewHolder) holder).mStar.setIntegerMark(true);
                }
                // When hospital_name is null, the card falls back to the shop name, so one card
                // serves both hospital and shop doctors.
                Glide.with(mContext).load(URLBuilder.getUrl(data.doorway)).error(R.mipmap.default_avatar).centerCrop().into(((DoctorContentViewHolder) holder).ivHospHead);
                ((DoctorContentViewHolder) holder).tvHospName.setText(data.hospital_name != null ? data.hospital_name : data.shop_name);
                /*所属医院*/
                /* 星级评价 */
                ((DoctorContentViewHolder) holder).mHospStar.setStartTouchable(false);
                ((DoctorContentViewHolder) holder).mHospStar.setStarCount(5);
                // The hospital score takes precedence over the shop score, and both the stars and
                // the label show the halved, rounded value. If both are null, the star mark and
                // the label are left unset.
                if (data.hospital_score != null || data.shop_score != null) {
                    if (data.hospital_score != null) {
                        ((DoctorContentViewHolder) holder).mHospStar.setStarMark(Math.round(Float.parseFloat(data.hospital_score) / 2));
                        ((DoctorContentViewHolder) holder).tvHospJudgeNum.setText(Math.round(Float.parseFloat(data.hospital_score) / 2) + "分");
                    } else {
                        ((DoctorContentViewHolder) holder).mHospStar.setStarMark(Math.round(Float.parseFloat(data.shop_score) / 2));
                        ((DoctorContentViewHolder) holder).tvHospJudgeNum.setText(Math.round(Float.parseFloat(data.shop_score) / 2) + "分");
                    }
                    ((DoctorContentViewHolder) holder).mHospStar.setIntegerMark(true);
                }
                ((DoctorContentViewHolder) holder).tvHospAdd.setText(data.address_detail);

            }
        } else if (holder instanceof DoctorItemViewHolder) {
            ((DoctorItemViewHolder) holder).tvGoodTitle.setText(goodsList.get(position - 1).goods_name);
            ((DoctorItemViewHolder) holder).tvGoodPic.setText(goodsList.get(position - 1).goods_price);
            // Goods rows start at position 1 because the header holds position 0, so position - 1
            // is the index into goodsList.
            Glide.with(mContext).load(URLBuilder.getUrl(goodsList.get(position - 1).getGoods_img())).centerCrop().into(((DoctorItemViewHolder) holder).ivFollowImg);
        }
    }


    /**
     * Replaces the entity and the goods list together and redraws every row, since a change in
     * goods count changes every position after the header.
     */
    public void setData(DoctorDetailEntity data, List<DoctorDetailEntity.GoodsBean> goodsList) {
        this.data = data;
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }


    public class DoctorContentViewHolder extends RecyclerView.ViewHolder  {
        com.quaratra.praise.RoundedImageView.RoundedImageView ivDoctorHead;
        TextView tvDoctorName;
        TextView tvDoctorRank;
        StarBar mStar;
        TextView tvDoctorJudge;
        TextView tvDoctorNum;
        TextView tvGoodAt;
        TextView tvConsumeNum;
        TextView tvProjectNum;
        TextView tvPhysicianNum;
        TextView tvHospPractice;
        TextView tvHospInfo;
        TextView tvHospAlbum;
        RelativeLayout rlToHosp;
        com.quaratra.praise.RoundedImageView.RoundedImageView ivHospHead;
        TextView tvHospName;
        StarBar mHospStar;
        TextView tvHospJudgeNum;
        TextView tvHospAdd;

        public DoctorContentViewHolder(View itemView) {
            super(itemView);
            // bind runs before rlToHosp is used, because the listener below is attached to
            // whatever bind has put into that field.
            ButterKnife.bind(this, itemView);
            rlToHosp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null) {
                        // For any doctorType other than "0", the first open store-details screen
                        // is closed before a new one is opened for shop_id.
                        if (doctorType.equals("0")) {
                            IntentUtils.IntentToHospDeatils(mContext, data.hospital_id);
                        } else {
                            finishAty();
                            IntentUtils.IntentToSmartStoreDeatils(mContext, data.shop_id);
                        }
                    }
                }
            });
        }

        /**
         * Maps the three hospital tabs to page numbers: info is 0, practice is 1 and album is 2.
         */
        public void onViewClicked(View view) {
            if (data == null) return;
            switch (view.getId()) {
                case R.id.tv_hosp_practice:
                    toDetailView(1);
                    break;
                case R.id.tv_hosp_info:
                    toDetailView(0);
                    break;
                case R.id.tv_hosp_photo_album:
                    toDetailView(2);
                    break;
            }
        }


    }


    /**
     * Finishes only the first SmartStoreDetailsActivity found in MyApplication.atyStack, then
     * stops searching.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof SmartStoreDetailsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    /**
     * Reads data directly, so callers must first check that data is non-null, as onViewClicked
     * does. The page number picks which tab DoctorPresentActivity opens on.
     */
    private void toDetailView(int page) {
        Intent mIntent = new Intent(mContext, DoctorPresentActivity.class);
        mIntent.putExtra("doctorId", data.getDoctor_id());
        mIntent.putExtra("type", "0");
        mIntent.putExtra("page", page);
        mIntent.putExtra("doctorType", doctorType);
        mContext.startActivity(mIntent);
    }


        /*商品视图*/

    class DoctorItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvGoodTitle;
        TextView tvGoodPic;
        RoundedImageView ivFollowImg;

        private setItemClicksListener listeners;

        public DoctorItemViewHolder(View itemView, setItemClicksListener listeners) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listeners = listeners;
            itemView.setOnClickListener(this);

        }

        /**
         * Passes along the holder's position as RecyclerView reports it. That position counts the
         * header row, so it is not a direct index into goodsList.
         */
        @Override
        public void onClick(View v) {
            if (listeners != null) listeners.onItemClicks(v, getPosition());
        }
    }

    class NoDataViewHolder extends RecyclerView.ViewHolder {
        public NoDataViewHolder(View itemView) {
            super(itemView);
        }
    }

    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private onLastMoreClickListener mListener;

        public LastMoreViewHolder(View itemView, onLastMoreClickListener mListener) {
            super(itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The "more" row reports only the clicked view, with no position.
            if (mListener != null) mListener.onItemClick(v);
        }
    }

    /*商品监听*/
    setItemClicksListener mItemClickListener;

    public interface setItemClicksListener {
        void onItemClicks(View view, int postion);
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setOnItemClickListener(setItemClicksListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /*点击底部加载更多*/
    onLastMoreClickListener mLastMoreClickListener;

    public interface onLastMoreClickListener {
        void onItemClick(View view);
    }

    /**
     * Like setOnItemClickListener, this affects only "more" rows created after the call.
     */
    public void setOnItemLastMoreClickListener(onLastMoreClickListener mLastMoreClickListener) {
        this.mLastMoreClickListener = mLastMoreClickListener;
    }
}
