/*
 * Shows a list of doctors, one row per HomeListBean, each with a photo, name, post, hospital,
 * distance, booking count, a five-star score and two nested lists: chip labels from
 * getGoodsclassify and goods from getGoods. setData swaps the list and redraws every row;
 * onCreateViewHolder always inflates the same row layout, and onBindViewHolder fills it and
 * rebuilds the nested adapters on each bind. The itemsFactory and adapter fields are scratch state
 * shared by all binds: onBindViewHolder sets itemsFactory before it calls createAdapter, which
 * reads it. A click on a row reaches the listener its holder was given.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.ui.adapter.homeListAdapter.DoctorLabel2Adapter;
import com.quaratra.fgreedy.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.fgreedy.ui.adapter.labelAdapter.ShortChipsFactory;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.List;

/**
 * @Desc 医生列表
 */
public class HomeDoctorListAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed into each holder when the holder is created, so a listener set after rows exist does
     * not reach those holders.
     */
    onItemClickListener mItemClickListener;
    private Context mContext = null;
    private List<HomeListBean> data;
    /**
     * Overwritten by every bind that has labels, so it holds the last chip adapter built, not one
     * per row.
     */
    private RecyclerView.Adapter adapter;
    private IItemsFactory itemsFactory;

    /**
     * The list is stored as passed. Later changes to it appear only after setData or a notify
     * call.
     */
    public HomeDoctorListAdapters(Context mContext, List<HomeListBean> login_data) {
        this.data = login_data;
        this.mContext = mContext;
    }

    public void setData(List<HomeListBean> login_data) {
        this.data = login_data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * The view type i is ignored, so every row uses layout_home_doctor_list_items whatever
     * getItemViewType returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_home_doctor_list_items, viewGroup, false);
        return new GiftListViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GiftListViewHolder) {
            // With data null nothing is bound, so the rows counted by getItemCount stay as
            // inflated.
            if (data != null) {
                Glide.with(mContext)
                        .load(data.get(position).getDoctor_headimg())
                        .asBitmap().centerCrop()
                        .into(((GiftListViewHolder) holder).itemDoctorImg);
                ((GiftListViewHolder) holder).tvDoctorName.setText(data.get(position).getDoctor_name());
                ((GiftListViewHolder) holder).tvDoctorRank.setText(data.get(position).getDoctor_post());
                ((GiftListViewHolder) holder).tvDoctorHosp.setText(data.get(position).getHospital_name());
                ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).getJuli());
                ((GiftListViewHolder) holder).tvBespoke.setText(data.get(position).getOrderNumber() + "人预约");

                ((GiftListViewHolder) holder).mStar.setStartTouchable(false);
                //设置星星总个数
                ((GiftListViewHolder) holder).mStar.setStarCount(5);

                // The score string is halved and rounded to whole stars: "7" gives 3.5, which
                // Math.round turns into 4, and "9" gives 4.5, which becomes 5. A score that is not
                // a number makes Float.parseFloat throw NumberFormatException out of the bind.
                if (data.get(position).getScore() != null) {
                    Log.i("TAG ==== ", "onBindViewHolder: " + (Float.parseFloat(data.get(position).getScore()) / 2));

                    ((GiftListViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                    //设置星星只能整个点亮
                    ((GiftListViewHolder) holder).mStar.setIntegerMark(true);
                } else {
                    ((GiftListViewHolder) holder).mStar.setStarMark(0);
                }


                // A new ChipsLayoutManager and chip adapter are built on every bind. A null or
                // empty label list clears the adapter instead, so a rebound holder shows no chips
                // left from an earlier bind.
                if (data.get(position).getGoodsclassify() != null &&
                        data.get(position).getGoodsclassify().size() > 0) {
                    ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this.mContext)
                            .setOrientation(1)
                            .build();
                    ((GiftListViewHolder) holder).labelRecyclerView.setLayoutManager(chipsLayoutManager);

                    // itemsFactory must be set before createAdapter runs, because createAdapter
                    // reads it to get both the labels and the adapter.
                    itemsFactory =
                            new ShortChipsFactory(data.get(position).getGoodsclassify());
                    adapter = createAdapter((Bundle) null);

                    // Holders are rebound, and adding the spacing on each bind would stack the
                    // gaps; the count check adds it once per RecyclerView.
                    if (((GiftListViewHolder) holder).labelRecyclerView.getItemDecorationCount() == 0) {
                        ((GiftListViewHolder) holder).labelRecyclerView.addItemDecoration(new SpacingItemDecoration(this.mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)
                                , this.mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));
                    }
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(adapter);
                } else {
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(null);
                }

                if (data.get(position).getGoods() != null &&
                        data.get(position).getGoods().size() > 0) {

                    // The layout manager is set inside the same guard, so it is set once, on the
                    // first bind that has goods, and kept afterwards.
                    if (((GiftListViewHolder) holder).labelTwoRecyclerView.getItemDecorationCount() == 0) {
                        ((GiftListViewHolder) holder).labelTwoRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
                        ((GiftListViewHolder) holder).labelTwoRecyclerView.addItemDecoration(new SpacingItemDecoration(this.mContext.getResources().getDimensionPixelOffset(R.dimen.dis5)
                                , this.mContext.getResources().getDimensionPixelOffset(R.dimen.dis5)));
                    }
                    ((GiftListViewHolder) holder).labelTwoRecyclerView.setAdapter(new DoctorLabel2Adapter(this.mContext, data.get(position).getGoods()));
                } else {
                    ((GiftListViewHolder) holder).labelTwoRecyclerView.setAdapter(null);
                }
            }
        }
    }

    /**
     * With a null bundle, the only value passed here, the labels come from
     * itemsFactory.getItems(); a non-null bundle would hand null to the factory instead. The
     * result is also stored in the adapter field.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        List<String> list = savedInstanceState == null ? itemsFactory.getItems() : null;
        adapter = itemsFactory.createAdapter(list);
        return adapter;
    }


    /**
     * For a list of three beans this returns 3; while data is null it reports five placeholder
     * rows.
     */
    @Override
    public int getItemCount() {
        return data == null ? 5 : data.size();
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView reuses a holder only
     * for a row of the same type, so a holder is only ever rebound to the position it was created
     * for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds the views of one doctor row, which ButterKnife.bind fills in the constructor, and
     * forwards clicks on the row.
     */
    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_doctor_img)
        RoundedImageView itemDoctorImg;
        @BindView(R.id.tv_doctor_prove)
        TextView tvDoctorProve;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor_rank)
        TextView tvDoctorRank;
        @BindView(R.id.tv_doctor_hosp)
        TextView tvDoctorHosp;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.tv_bespoke)
        TextView tvBespoke;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.labelRecyclerView)
        RecyclerView labelRecyclerView;
        @BindView(R.id.labelRecyclerView2)
        RecyclerView labelTwoRecyclerView;

        private onItemClickListener mListener;

        public GiftListViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        /**
         * Passes the clicked view and the holder's position to the listener; without a listener a
         * click does nothing.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Holds one goods row made of a price view and a name view.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_doctor_good_pic1)
        TextView tvDoctorGoodPic1;
        @BindView(R.id.tv_doctor_good_content2)
        TextView tvDoctorGoodContent2;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Prefixes the price with "¥", so a goods_price of 99 shows "¥99".
         */
        void bindItem(GoodsBean itemBean) {
            tvDoctorGoodPic1.setText("¥"+itemBean.goods_price);
            tvDoctorGoodContent2.setText(itemBean.goods_name);
        }
    }

}
