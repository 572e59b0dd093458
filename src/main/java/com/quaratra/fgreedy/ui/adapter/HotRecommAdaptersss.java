/*
 * Shows one home module's image list as rows of center-cropped images, one row per entry of its
 * imgs list; a null imgs list gives no rows. Rows are inflated with the fragment's context, and
 * Glide loads are tied to the fragment. The click listener is copied into each holder when that
 * holder is created, so setOnItemClickListener must be called before the RecyclerView creates
 * holders, or those holders keep the earlier listener.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.HomeGoodBean;

/* 首页精选 -- 一个模块(IndexListBean)的图片横向列表
 */
public class HotRecommAdaptersss extends RecyclerView.Adapter<HotRecommAdaptersss.HotRecommViewHolder> {

    private BaseFragment mContext;
    /**
     * Only its imgs list is read by this adapter.
     */
    private HomeGoodBean.IndexListBean data;

    ProfitDetialClickListener mItemClickListener;

    public HotRecommAdaptersss(BaseFragment context, HomeGoodBean.IndexListBean data) {
        this.mContext = context;
        this.data = data;
    }

    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The current listener is handed to the new holder; holders made before a later
        // setOnItemClickListener keep the old listener, which may be null.
        return new HotRecommViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_list_image_, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, int position) {
        // The URL comes from URLBuilder.getUrl, and default_goods is shown if loading fails.
        // Passing the fragment to Glide.with ties the request to that fragment's lifecycle.
        Glide.with(mContext).load(URLBuilder.getUrl(data.imgs.get(position))).asBitmap().centerCrop()
                .error(R.mipmap.default_goods).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return data.imgs == null ? 0 : data.imgs.size();
    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_img)
        ImageView iv;

        /**
         * Fixed for this holder's lifetime; if it is null, clicks do nothing.
         */
        private ProfitDetialClickListener mListener;

        public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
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

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }
}
