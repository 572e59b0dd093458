/*
 * Shows a flash-sale list in a RecyclerView. Position 0 is a banner row, and every later position
 * is one HomeListBean row, so goods rows read `data` at position - 1. The banner image comes from
 * the first SystemConfigBean given to setTopImg, which rebinds every row. Each goods row shows
 * name, hospital, buyer count, prices and remaining stock. It also fills two progress views with a
 * sold percentage computed from stock and sales, and its go button opens goods detail through
 * IntentUtils. The row-click listener is handed to each goods holder when the holder is created.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.entity.SystemConfigBean;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.TransformationUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.widget.circleProgressView.HorizontalProgressView;

import java.util.List;

public class SeckillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = SeckillListAdapter.class.getSimpleName();

    private Context mContext;
    private List<HomeListBean> data;
    /**
     * Null until setTopImg is called, and only element 0 is used. While it is null or empty, the
     * banner row is bound without loading an image.
     */
    private List<SystemConfigBean> datas = null;
    // 已抢购百分比，跨绑定保留
    double precent;

    /**
     * The listener is copied into each ViewHolder in onCreateViewHolder, so holders created before
     * this call keep whatever listener they were built with.
     */
    public void setOnItemClickListener(SeckillListAdapter.setItemClicksListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    setItemClicksListener mItemClickListener;

    /**
     * The position passed back is the adapter position, which counts the banner row, so the goods
     * index is position - 1.
     */
    public interface setItemClicksListener {
        void onItemClicks(View v, int position);
    }


    public SeckillListAdapter(Context mContext, List<HomeListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 only for position 0, so exactly one banner holder is ever
        // requested.
        if (viewType == 0) {
            return new SeckillViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_top_item, parent, false));
        }
        else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_list_item, parent, false), mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SeckillViewHolder) {
            // Glide falls back to bg_seckill when the configured image fails to load.
            // TransformationUtils wraps the banner ImageView as the bitmap target.
            if (datas != null && datas.size() > 0) {
                Glide.with(mContext)
                        .load(datas.get(0).systemValue)
                        .asBitmap()
                        .error(R.mipmap.bg_seckill)
                        .into(new TransformationUtils(((SeckillViewHolder) holder).ivTop));
            }
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvItemInfoTitle.setText(data.get(position - 1).getGoods_name());
            ((ViewHolder) holder).tvItemInfoHeading.setText(data.get(position - 1).getHospital_name());
            ((ViewHolder) holder).tvNum.setText(data.get(position - 1).getOrderNumber() + "人购买");
            ((ViewHolder) holder).tvItemRecommendPic.setText(data.get(position - 1).getGoods_price());
            ((ViewHolder) holder).tvOriginalPic.setText("¥" + data.get(position - 1).goods_original_price);
            ((ViewHolder) holder).tvOriginalPic.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            ((ViewHolder) holder).tvPrecent.setText("还剩" + data.get(position - 1).getGoods_stock() + "件");
            ((ViewHolder) holder).tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click opens detail for the goods at the position captured when this row
                    // was bound.
                    IntentUtils.IntentToGoodsDetial(mContext, data.get(position - 1).getGoods_id(), data.get(position - 1).goodsType, null, null, v);
                }
            });

            Glide.with(mContext)
                    .load(URLBuilder.getUrl(data.get(position - 1).getGoods_img()))
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(((ViewHolder) holder).itemPartakeShopImg);
            //得到已抢购百分比
            double goods_stock = Double.parseDouble(data.get(position - 1).getGoods_stock());
            // Both stock and sales arrive as strings and are parsed here, so a non-numeric value
            // throws NumberFormatException during binding.
            double goods_sales = Double.parseDouble(data.get(position - 1).getGoods_sales());
            double total = goods_stock + goods_sales;
            if (goods_sales > 0) {
                // For example, stock 30 and sales 10 give total 40, so 10 / 40 * 100 = 25. The
                // secondary progress is then set to round(25.0) = 25, and the animated bar ends at
                // 25.
                precent = goods_sales / total * 100;
            } else if (goods_sales == 0) {
                precent = 0;
            }
            ((ViewHolder) holder).pb.setSecondaryProgress(Math.round(Float.parseFloat(String.valueOf(precent))));
            ((ViewHolder) holder).hpv_history.setEndProgress(Float.parseFloat(String.valueOf(precent)));
            ((ViewHolder) holder).hpv_history.startProgressAnimation();

        }
    }


    @Override
    public int getItemCount() {
        // The extra item is the banner row, so an empty goods list still shows the banner.
        return data.size() + 1;
    }

    /**
     * Holder for the banner row. Its ImageView is bound by ButterKnife from the
     * layout_seckill_top_item layout.
     */
    public class SeckillViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_list_top)
        ImageView ivTop;

        public SeckillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }


    /**
     * Holder for one goods row. Clicks on the whole item go to the listener given at construction,
     * while the go button gets its own listener on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_item_info_title)
        TextView tvItemInfoTitle;//标题
        @BindView(R.id.tv_item_info_heading)
        TextView tvItemInfoHeading;//副标题
        @BindView(R.id.tv_item_recommend_num)
        TextView tvNum;//购买人数
        @BindView(R.id.goods_detial_banner_tv_precent)
        TextView tvPrecent;//剩余件数
        @BindView(R.id.pay_bottom_go)
        TextView tvGo;//立即抢购
        @BindView(R.id.tv_item_original_pic)
        TextView tvOriginalPic;//原价
        @BindView(R.id.hpv_history)
        HorizontalProgressView hpv_history;//已抢购百分比
        @BindView(R.id.goods_detial_banner_pb)
        ProgressBar pb;

        @BindView(R.id.tv_item_recommend_pic)
        TextView tvItemRecommendPic;//现价
        @BindView(R.id.tv_item_recommend_outmoded_pic)
        TextView tvItemRecommendOutmodedPic;

        double holderPercent = 0;
        private SeckillListAdapter.setItemClicksListener mListener;

        public ViewHolder(View view, SeckillListAdapter.setItemClicksListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition includes the banner row, matching the position - 1 indexing used in
                // binding.
                mListener.onItemClicks(v, getPosition());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * 设置顶部图片
     *
     * @param datas
     */
    public void setTopImg(List<SystemConfigBean> datas) {
        // The list is kept by reference, and notifyDataSetChanged rebinds goods rows as well as
        // the banner.
        this.datas = datas;
        notifyDataSetChanged();
    }
}
