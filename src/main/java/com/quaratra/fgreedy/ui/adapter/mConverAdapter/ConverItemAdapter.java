/*
 * Lists goods horizontally on the exchange home page. Each row shows a GoodsBeanEntity's name,
 * price and image, and a tap on the row is passed to ProfitDetialClickListener with the holder's
 * position. The holder is an inner class, so it reads the adapter's current listener at click
 * time, and setOnItemClickListener can be called at any point.
 */
package com.quaratra.fgreedy.ui.adapter.mConverAdapter;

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
import com.quaratra.fgreedy.entity.GoodsBeanEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 兑换首页 -- 种草好物横向商品列表
 */
public class ConverItemAdapter extends RecyclerView.Adapter<ConverItemAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsBeanEntity> mListData;
    ProfitDetialClickListener mListener;

    public ConverItemAdapter(Context context, List<GoodsBeanEntity> data) {
        this.mContext = context;
        this.mListData = data;
    }

    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext rather than the parent's context.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_goods_detail_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position is assumed to be within mListData; getItemCount is zero for a null list, so no
        // bind happens then.
        GoodsBeanEntity bean = mListData.get(position);
        holder.tvTitle.setText(bean.goods_name);
        holder.tvPic.setText(bean.goods_price);
        // The goods default image replaces any failed load.
        Glide.with(mContext).load(URLBuilder.getUrl(bean.goods_img)).error(R.mipmap.default_goods).centerCrop().into(holder.ItemImg);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.mine_item_imgs)
        RoundedImageView ItemImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills the three annotated fields from the row before the click listener is
            // attached.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps do nothing until a listener is set.
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }
}
