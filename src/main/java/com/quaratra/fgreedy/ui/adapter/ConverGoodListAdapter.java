/*
 * Shows HomeListBean goods as grid cards with two prices, a title and an image, and falls back to
 * one full-width "no items" row when the list is empty. getItemCount, getItemViewType and the span
 * lookup all test data.size(). An empty list therefore yields one item of type 1 spanning two
 * columns, while a list of n yields n items of type 0. Card taps go to onItemClickListener with a
 * position, and the empty row's tap goes to onLastMoreClickListener without one. Both listeners
 * must be set before holders are created, since each holder copies its listener in its
 * constructor.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.util.List;

public class ConverGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";
    private Context mContext = null;
    /**
     * Must be non-null: item count, view type and span size all call data.size().
     */
    private List<HomeListBean> data;

    /**
     * Handed to LastMoreViewHolder when the empty-list row is created.
     */
    onLastMoreClickListener mLastMoreClickListener;
    onItemClickListener mItemClickListener;

    public ConverGoodListAdapter(Context context, List<HomeListBean> datas) {
        this.data = datas;
        this.mContext = context;
    }

    /**
     * Changing between an empty and a non-empty list also changes the view types, and the full
     * redraw makes every position ask for its type again.
     */
    public void setData(List<HomeListBean> datas) {
        this.data = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 为GridLayoutManager设置每个条目占用的列数，无数据时条目占满两列
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span sizes are set only for a GridLayoutManager; other managers keep their own layout.
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With data, the span size comes from the attached view's getSpanSize, which
                    // relies on that view being an XRecyclerView.
                    if (data.size() > 0) {
                        return ((XRecyclerView)recyclerView).getSpanSize(position,gridManager);
                    } else {
                        // When data is empty, the only row is the placeholder, so it takes two
                        // spans.
                        return 2;//1是占用一个，2是占用两个
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a goods card wired to the item listener; any other type builds the
        // empty-list row wired to the last-more listener.
        if (viewType == 0) {
            RecyclerView.ViewHolder holder = new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_goods_list_item, parent, false), mItemClickListener);
            return holder;
        } else {
            RecyclerView.ViewHolder holder = new LastMoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_hosp_to_hosp_list_no_items, parent, false), mLastMoreClickListener);
            return holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list, not on the position. For example, 3 items give type
        // 0 at positions 0 to 2, and 0 items give type 1 at the single position 0.
        if (data.size() > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only goods cards are filled, because the empty-list row has nothing to bind.
        if (holder instanceof GoodRecommendItemViewHolder && data != null) {
            Log.i(TAG, "onBindViewHolder:++++ " + data.size());
            GoodRecommendItemViewHolder goodHolder = (GoodRecommendItemViewHolder) holder;
            // Both prices pass through BigDecimal and PicSeparaUtils.formatToSeparas. The goods
            // price goes into tvMarketPic and cashCouponMoney into tvPic.
            goodHolder.tvMarketPic.setText(PicSeparaUtils.formatToSeparas(new BigDecimal(data.get(position).getGoods_price())));
            goodHolder.tvPic.setText(PicSeparaUtils.formatToSeparas(new BigDecimal(data.get(position).cashCouponMoney)));
            goodHolder.tvTitle.setText(data.get(position).getGoods_name());

            //判断是否是特价商品，是则展示带删除线的原价
            if ((data.get(position).is_push != null) && (data.get(position).is_push.equals("1"))) {
                goodHolder.tvGoodOriginPic1.setText(data.get(position).cashCouponOriginalMoney);
                // setFlags replaces all of the paint's flags with strike-through plus
                // anti-aliasing.
                goodHolder.tvGoodOriginPic1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
                goodHolder.tvGoodOriginPic2.setText("¥" + data.get(position).goods_original_price);
                goodHolder.tvGoodOriginPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
                // Of the two crossed-out prices, only tvGoodOriginPic2 is left visible, showing
                // goods_original_price with a ¥ prefix.
                goodHolder.tvGoodOriginPic1.setVisibility(View.GONE);
                goodHolder.tvGoodOriginPic2.setVisibility(View.VISIBLE);
            } else {
                // Non-special items hide both views, which also resets holders reused from a
                // special item.
                goodHolder.tvGoodOriginPic1.setVisibility(View.GONE);
                goodHolder.tvGoodOriginPic2.setVisibility(View.GONE);
            }
            // The image path is resolved through URLBuilder.getUrl, and home_nomal_good_img is
            // shown if loading fails.
            Glide.with(mContext).load(URLBuilder.getUrl(data.get(position).getGoods_img()))
                    .error(R.mipmap.home_nomal_good_img)
                    .centerCrop()
                    .into(goodHolder.ItemImg);

        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row appears: 0 items give a
        // count of 1, and 4 items give 4.
        return data.size() == 0 ? 1 : data.size();
    }

    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.mine_item_imgs)
        RoundedImageView ItemImg;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.home_hot_tv_market_pic)
        TextView tvMarketPic;
        @BindView(R.id.tv_good_origin_price1)
        TextView tvGoodOriginPic1;
        @BindView(R.id.tv_good_origin_price2)
        TextView tvGoodOriginPic2;
        private onItemClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, onItemClickListener Listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = Listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the holder's position at click time to the listener.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onLastMoreClickListener mListener;

        public LastMoreViewHolder(View itemView, onLastMoreClickListener Listener) {
            super(itemView);
            // This row binds no child views, and the whole row acts as the click target.
            this.mListener = Listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // No position is passed, because this row stands for no list item.
                mListener.onItemClick(v);
            }
        }
    }

    /**
     * Reaches the empty-list row only if set before that row is created.
     */
    public void setOnItemLastMoreClickListener(onLastMoreClickListener mListener) {
        this.mLastMoreClickListener = mListener;
    }

    //条目点击监听器
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface onLastMoreClickListener {
        void onItemClick(View view);
    }
}
