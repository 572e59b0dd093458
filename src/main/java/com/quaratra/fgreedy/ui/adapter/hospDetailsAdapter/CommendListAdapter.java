/*
 * Shows hospital item rows in a RecyclerView. Each row inflates the recommend-item layout and
 * binds name, price, an optional hospital name and a cropped image from a HospSearchListBean. Taps
 * are reported through ProductDetailClickListener. setData swaps the whole list and redraws every
 * row. The listener is handed to each ViewHolder when it is created, so it must be set before rows
 * are created to reach them.
 */
package com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter;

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
import com.quaratra.fgreedy.entity.HospSearchListBean;

import java.util.List;

/**
 * 医院项目 (HospSearchListBean)
 */
public class CommendListAdapter extends RecyclerView.Adapter<CommendListAdapter.ViewHolder> {

    private Context mContext;
    private List<HospSearchListBean> mListData;

    /**
     * Copied into each ViewHolder in onCreateViewHolder, so changing it later does not update
     * holders that already exist.
     */
    ProductDetailClickListener mListener;

    public CommendListAdapter(Context mContext, List<HospSearchListBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    public void setData(List<HospSearchListBean> mListData) {
        // Stores the caller's list reference as is, so later edits to that list show up on the
        // next bind.
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ProductDetailClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mListData != null && mListData.size() > 0) {
            HospSearchListBean bean = mListData.get(position);
            holder.tvGoodContent.setText(bean.goods_name);
            holder.tvGoodPic.setText(bean.goods_price);
            // The hospital name row is hidden when the name is absent and made visible again
            // otherwise, so a recycled row never keeps another item's visibility.
            if (bean.hospital_name != null) {
                holder.tvGoodListHospName.setVisibility(View.VISIBLE);
                holder.tvGoodListHospName.setText(bean.hospital_name);
            } else {
                holder.tvGoodListHospName.setVisibility(View.GONE);
            }
            // asBitmap loads a still image, so an animated source shows a single frame.
            Glide.with(mContext).load(URLBuilder.getUrl(bean.goods_img)).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);
        }
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvGoodListHospName;
        /**
         * Per-holder copy of the listener, fixed when the holder is created.
         */
        private final ProductDetailClickListener mListener;

        public ViewHolder(View view, ProductDetailClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored when no listener was set at the time the holder was created.
            if (mListener != null) {
                mListener.onItemClicks(view, getPosition());
            }
        }
    }

    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }
}
