/*
 * Shows a list of hospitals, one row per HomeListBean, with a doorway image, name, address,
 * distance, an order and project count line, a five-star score and a nested chip list from
 * getGoodsclassify. Every row is built from one layout and filled in onBindViewHolder, which
 * rebuilds the chip adapter on each bind through the shared itemsFactory and adapter fields, so
 * createAdapter must run after itemsFactory is assigned. setData replaces the list and redraws
 * every row. A click on a row goes to the listener its holder captured when it was made.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.fgreedy.ui.adapter.labelAdapter.ShortChipsFactory;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.List;

/**
 * @Desc 医院列表
 */

public class HomeHospListAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";

    /**
     * Handed to each holder when the holder is created, so setOnItemClickListener affects only
     * holders created after the call.
     */
    onItemClickListener mItemClickListener;

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);


    }

    /**
     * Holds the views of one hospital row, which ButterKnife.bind fills, and forwards a click on
     * the row with the holder position when a listener was given.
     */
    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_hosp_img)
        RoundedImageView itemHospImg;
        @BindView(R.id.tv_hosp_prove)
        TextView tvHospProve;
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
        @BindView(R.id.tv_hosp_add)
        TextView tvHospAdd;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.tv_bespoke)
        TextView tvBespoke;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.labelRecyclerView)
        RecyclerView labelRecyclerView;

        private onItemClickListener mListener;

        public GiftListViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * Stored as passed, without a copy; only setData triggers a redraw after it changes.
     */
    private List<HomeListBean> data;
    /**
     * Scratch fields shared by all binds; each bind that has labels overwrites both of them.
     */
    private RecyclerView.Adapter adapter;
    private IItemsFactory itemsFactory;
    private Context mContext;

    public HomeHospListAdapters(Context mContext, List<HomeListBean> login_data) {
        this.data = login_data;
        this.mContext = mContext;
    }

    public void setData(List<HomeListBean> login_data) {
        this.data = login_data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is unused, so every row inflates layout_home_hosp_list_items.
        return new GiftListViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_home_hosp_list_items, viewGroup, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GiftListViewHolder) {
            // With data null every bound row stays as inflated.
            if (data != null) {
                // Loads getDoorway into the image with a center crop. The count line below joins
                // getOrderNumber and getProjuctNumber, so 12 and 3 give "12消费 | 3项目".
                Glide.with(mContext)
                        .load(data.get(position).getDoorway())
                        .asBitmap().centerCrop()
                        .into(((GiftListViewHolder) holder).itemHospImg);
                ((GiftListViewHolder) holder).tvHospName.setText(data.get(position).getHospital_name());
                ((GiftListViewHolder) holder).tvHospAdd.setText(data.get(position).getAddress_detail());
                ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).getJuli());
                ((GiftListViewHolder) holder).tvBespoke.
                        setText(data.get(position).getOrderNumber()
                                + "消费" +
                                " | " + data.get(position).getProjuctNumber() + "项目");

                ((GiftListViewHolder) holder).mStar.setStartTouchable(false);
                //设置星星总个数
                ((GiftListViewHolder) holder).mStar.setStarCount(5);

                // The score string is halved and rounded to whole stars: "8" gives 4, and "5"
                // gives 2.5, which rounds up to 3. A null score lights no stars, and a score that
                // is not a number makes Float.parseFloat throw NumberFormatException.
                if (data.get(position).getScore() != null) {
                    // The logged value is the same rounded mark that setStarMark receives just
                    // below.
                    Log.i("TAG ==== ", "onBindViewHolder: "
                            + Math.round(Float.parseFloat(data.get(position).getScore()) / 2));

                    ((GiftListViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                    //设置星星只能整个点亮
                    ((GiftListViewHolder) holder).mStar.setIntegerMark(true);
                } else {
                    ((GiftListViewHolder) holder).mStar.setStarMark(0);
                }


                // A new ChipsLayoutManager and chip adapter are built on every bind. A null or
                // empty label list clears the adapter, so a rebound holder keeps no chips from an
                // earlier bind.
                if (data.get(position).getGoodsclassify() != null &&
                        data.get(position).getGoodsclassify().size() > 0) {
                    ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this.mContext)
                            .setOrientation(1)
                            .build();
                    ((GiftListViewHolder) holder).labelRecyclerView.setLayoutManager(chipsLayoutManager);

                    itemsFactory =
                            new ShortChipsFactory(data.get(position).getGoodsclassify());
                    // Must come after the itemsFactory assignment, because createAdapter reads it;
                    // the bundle is always null here, so the labels come from getItems.
                    adapter = createAdapter((Bundle) null);

                    // The count guard stops a rebound holder from gaining a second spacing
                    // decoration on every bind.
                    if (((GiftListViewHolder) holder).labelRecyclerView.getItemDecorationCount() == 0) {
                        ((GiftListViewHolder) holder).labelRecyclerView.addItemDecoration
                                (new SpacingItemDecoration
                                        (this.mContext.getResources()
                                                .getDimensionPixelOffset(R.dimen.dis8),
                                                this.mContext.getResources()
                                                        .getDimensionPixelOffset(R.dimen.dis8)));
                    }
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(adapter);
                } else {
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(null);
                }
            }
        }
    }

    /**
     * Given a null bundle, it takes the labels from itemsFactory.getItems(); otherwise it passes
     * null to the factory. It stores the new adapter in the shared field as well as returning it.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        List<String> list = savedInstanceState == null ? itemsFactory.getItems() : null;
        adapter = itemsFactory.createAdapter(list);
        return adapter;
    }


    @Override
    public int getItemCount() {
        // Reports five placeholder rows while data is null, which onBindViewHolder leaves
        // unfilled.
        return data == null ? 5 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder only returns to the row it was
        // first created for.
        return position;
    }


}
