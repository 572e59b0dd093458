/*
 * Shows a list of recommended goods in a RecyclerView. Each row inflates one item layout and has
 * its views bound by ButterKnife in the holder. It is then filled from the RecomGoodBean at its
 * position with the formatted price, the name and a Glide-loaded picture. Taps on a row go through
 * the holder to the ProductDetailClickListener given via setOnItemClickListener. That listener is
 * handed to each holder when the holder is created, so it has to be set before rows are first
 * built.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.util.List;

class RecommendPeriListAdapter extends RecyclerView.Adapter<RecommendPeriListAdapter.ViewHolder> {

    private Context mContext;
    private List<RecomGoodBean> mListData;
    /**
     * Read only in onCreateViewHolder; holders that already exist keep the listener they were
     * built with, so replacing it later affects only new holders.
     */
    ProductDetailClickListener mListener;


    public RecommendPeriListAdapter(Context context, List<RecomGoodBean> data){
        this.mContext = context;
        this.mListData = data;

    }

    public void setOnItemClickListener(ProductDetailClickListener listener){
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.
                from(mContext).inflate(R.layout.item_conver_goods_detail_recommend_item, parent, false),mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips filling when the list is null or empty; otherwise position is used directly as an
        // index into the list.
        if (mListData != null && mListData.size()>0) {
            // The price text is built by PicSeparaUtils from a BigDecimal of the goods price.
            holder.tvPic.setText(PicSeparaUtils.formatToSeparas(new BigDecimal(mListData.get(position).getGoods_price())));
            holder.tvMarketPic.setText(PicSeparaUtils.formatToSeparas(new BigDecimal(mListData.get(position).getGoods_price())));
            holder.tvTitle.setText(mListData.get(position).getGoods_name());
            // The image URL is resolved through URLBuilder; a failed load shows default_goods, and
            // centerCrop fills the rounded image view.
            Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).getGoods_img())).error(R.mipmap.default_goods).centerCrop().into(holder.ItemImg);

        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.mine_item_imgs)
        RoundedImageView ItemImg;
        @BindView(R.id.home_hot_tv_market_pic)
        TextView tvMarketPic;
        private final ProductDetailClickListener mListener;

        public ViewHolder(View itemView, ProductDetailClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener=listener;
            // The whole row is the click target, so a tap anywhere on the item reaches onClick.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // With no listener given at creation, taps on this row are ignored.
            if (mListener != null) {
                // 在回调方法onItemClicks(view,position)中将事件和触发该事件的itemView 及位置回调给调用者
                mListener.onItemClicks(view, getPosition());

            }
        }
    }


    /**
     * Receives the tapped row view and its position in the list.
     */
    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }





}
