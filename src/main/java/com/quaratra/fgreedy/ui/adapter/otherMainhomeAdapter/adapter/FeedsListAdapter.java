/*
 * Shows HomeListBean goods in a RecyclerView list. The adapter inflates item_feeds_product rows,
 * and each GoodsViewHolder fills in the title, price, hospital name and a Glide-loaded image from
 * the adapter's list. Row clicks go to an optional listener along with the clicked view and its
 * position. Each holder takes the listener when it is created, so only holders created after
 * setOnItemClickListener receive it.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @Desc 瀑布流适配器
 */
public class FeedsListAdapter extends RecyclerView.Adapter<FeedsListAdapter.GoodsViewHolder> {
    /**
     * Copied into each holder when it is constructed, so replacing it later does not reach holders
     * already built.
     */
    onItemClickListener mItemClickListener;
    /**
     * Holds the caller's list by reference, so the count and the bound rows follow that list's
     * later contents.
     */
    private List<HomeListBean> dataList;
    private Context context;


    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feeds_product, viewGroup, false);
        return new GoodsViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        holder.bindPosition(position);
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return dataList.size();
    }

    public FeedsListAdapter(FragmentActivity context, List<HomeListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public final class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.goods_title_tv)
        TextView textView;
        @BindView(R.id.goods_price_tv)
        TextView textViewPic;
        @BindView(R.id.goods_similar_btn)
        TextView tvGoodHosp;
        @BindView(R.id.goods_imageview)
        RoundedImageView roundedImageView;

        private onItemClickListener mListener;

        public void bindPosition(int position) {

            // Reads the enclosing adapter's list, so the position must be below that list's
            // current size.
            HomeListBean homeListBean = dataList.get(position);

            textView.setText(homeListBean.goods_name);
            textViewPic.setText(homeListBean.goods_price);
            tvGoodHosp.setText(homeListBean.hospital_name);

            // Loads through the adapter's activity context and decodes the image as a bitmap for
            // the rounded view.
            Glide.with((Context) context).load(homeListBean.goods_img).asBitmap().into(roundedImageView);
        }

        public GoodsViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set at creation, the click is ignored.
            if (mListener != null) {
                // The position is read when the click happens rather than stored during binding.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
