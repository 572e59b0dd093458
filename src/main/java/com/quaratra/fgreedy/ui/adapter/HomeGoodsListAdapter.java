/*
 * Feeds a list of GoodsListEntity items into a RecyclerView with one row per entry, showing each
 * item's name, price, optional hospital name and image. Every row uses view type 0 and a
 * CollectionViewHolder built from item_home_goods_list. Each holder keeps the click listener set
 * when it was created, and a click reports the view and the holder's position through it.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.GoodsListEntity;
import com.quaratra.fgreedy.view.MaterialRippleView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    List<GoodsListEntity> mList;
    SpendDetialClickListener mItemClickListener;


    public  HomeGoodsListAdapter(Context context, List<GoodsListEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Holders copy the listener when they are created, so a listener set after rows exist reaches
     * only holders created afterwards.
     */
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches rows
        // itself. The view returned by MaterialRippleView.create becomes the holder's item view.
        return new CollectionViewHolder(MaterialRippleView.create(LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_list, parent, false)), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CollectionViewHolder) {
            CollectionViewHolder collectionHolder = (CollectionViewHolder) holder;
            // Each text prefers the getter and falls back to the entity's plain field when the
            // getter returns null. For example, getGoods_name() null with goodsName "Cream" shows
            // "Cream".
            collectionHolder.tvGoodTitle.setText((mList.get(position).getGoods_name()!=null)?mList.get(position).getGoods_name():mList.get(position).goodsName);
            collectionHolder.tvGoodPic.setText((mList.get(position).getGoods_price()!=null)?mList.get(position).getGoods_price():mList.get(position).goodsPrice);
            // Both branches set visibility because a recycled holder may still show the previous
            // row's hospital name.
            if(mList.get(position).getHospital_name()!=null){
                collectionHolder.tvHospName.setVisibility(View.VISIBLE);
                collectionHolder.tvHospName.setText(mList.get(position).getHospital_name());
            }else{
                collectionHolder.tvHospName.setVisibility(View.GONE);
            }
            // Glide loads the image as a bitmap, crops it to fill the view, and shows
            // default_goods if loading fails.
            Glide.with(mContext)
                    .load((mList.get(position).getGoods_img()!=null)?mList.get(position).getGoods_img():mList.get(position).goodsImg)
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(collectionHolder.ivFollowImg);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView tvGoodTitle;
        TextView tvGoodDetail;
        TextView tvGoodPic;
        TextView tvHospName;
        RoundedImageView ivFollowImg;


        private SpendDetialClickListener mListener;

        public CollectionViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }


}
