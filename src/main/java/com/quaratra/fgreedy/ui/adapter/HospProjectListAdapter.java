/*
 * Fills a RecyclerView with product rows from a list of HospSearchListBean, or with one
 * placeholder row when the list is empty. getItemCount, getItemViewType and onCreateViewHolder all
 * switch on the list size: items give type 0 and a GoodsViewHolder, an empty list gives type 1 and
 * a LastMoreViewHolder. Click listeners are read from the adapter's fields when each holder is
 * created, so they should be set before the list is shown. On a grid, the span size comes from
 * ChildRecyclerViews for items and is 2 for the placeholder.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.HospSearchListBean;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ChildRecyclerViews;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HospProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<HospSearchListBean> dataList;
    onItemClickListener mItemClickListener;
    onLastMoreClickListener mLastMoreClickListener;

    /**
     * Only the list reference is stored, so later changes to that list show up here. A null list
     * fails at the first size() call.
     */
    public HospProjectListAdapter(FragmentActivity context, List<HospSearchListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 occurs only when the list has items, as decided in getItemViewType.
        if (viewType == 0) {
            return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feeds_product, parent, false), mItemClickListener);
        } else {
            return new LastMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_hosp_to_hosp_list_no_items, parent, false), mLastMoreClickListener);
        }

    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once, at attach time, so it must be set on the RecyclerView
        // before this adapter is attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (dataList.size() > 0) {
                        // When items exist, the RecyclerView must be a ChildRecyclerViews, because
                        // this cast runs on every span query.
                        return ((ChildRecyclerViews) recyclerView).getSpanSize(position, gridManager);
                    }
                    // the empty-list placeholder takes two spans
                    return 2;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has nothing to bind.
        if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).bindPosition(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.size() > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, the placeholder at position 0. Three items report
        // three rows, all of type 0.
        if (dataList.size() == 0) {
            return 1;
        } else {
            return dataList.size();
        }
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


        public void bindPosition(int position) {
            // This guard is kept although, with an empty list, only the placeholder is ever bound.
            if (dataList.size() > 0) {
                HospSearchListBean result = dataList.get(position);
                textView.setText(result.goods_name);
                textViewPic.setText(result.goods_price);
                // Visibility is set in both branches because holders are recycled. Without the
                // GONE branch, a row with no hospital would keep a label left over from an earlier
                // row.
                if (result.hospital_name != null) {
                    tvGoodHosp.setVisibility(View.VISIBLE);
                    tvGoodHosp.setText(result.hospital_name);
                } else {
                    tvGoodHosp.setVisibility(View.GONE);
                }

                // The image is loaded as a bitmap into the rounded view, and the load is tied to
                // the adapter's context.
                Glide.with(context)
                        .load(result.goods_img)
                        .asBitmap()
                        .into(roundedImageView);
            }
        }
        private onItemClickListener mListener;

        public GoodsViewHolder(View itemView,onItemClickListener listener) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the generated _ViewBinding class, so
            // it must run before bindPosition uses them.
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is null when none was set before this holder was created. getPosition
            // gives the row's adapter position.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * The whole list is redrawn, since the row count may switch between the single placeholder and
     * the items.
     */
    public void setData(List<HospSearchListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onLastMoreClickListener mListener;

        public LastMoreViewHolder(View itemView,onLastMoreClickListener listener) {
            super(itemView);
            this.mListener = listener;
        }

        @Override
        public void onClick(View v) {

        }

    }
    public interface onLastMoreClickListener {
        void onItemClick(View view);
    }

    /**
     * Only holders created after this call receive the listener, because each holder keeps the
     * value it got at creation.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    public void setOnItemLastMoreClickListener(onLastMoreClickListener listener) {
        this.mLastMoreClickListener = listener;
    }
}
