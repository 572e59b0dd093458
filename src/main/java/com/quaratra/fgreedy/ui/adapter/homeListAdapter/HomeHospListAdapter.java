/*
 * Shows a RecyclerView list of hospital entries, each with an image, name, address, the getJuli
 * value, order and project counts, a read-only star rating and a row of label chips.
 * onCreateViewHolder inflates one item layout and gives it the current click listener;
 * onBindViewHolder then copies the HomeListBean at that position into the holder's views. For the
 * chips it builds a nested adapter through a ShortChipsFactory, keeping the latest factory and
 * adapter in shared fields that each bind overwrites. setData replaces the list and redraws every
 * row.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.quaratra.praise.view.StarBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeHospListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<HomeListBean> data;
    private Context mContext;
    private RecyclerView.Adapter adapter;
    private IItemsFactory itemsFactory;

    public HomeHospListAdapter(Context context, List<HomeListBean> data) {
        this.data = data;
        this.mContext = context;
    }

    /**
     * Stores the list reference as given and redraws all rows; a null list makes getItemCount
     * report five rows that onBindViewHolder leaves unfilled.
     */
    public void setData(List<HomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Read only when a holder is created, so holders made before setOnItemClickListener keep the
     * earlier listener, possibly null.
     */
    onItemClickListener mItemClickListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_hosp_list_item, parent, false);
        return new GiftListViewHolder(view, mItemClickListener);

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GiftListViewHolder && data != null) {
            Glide.with(mContext).load(data.get(position).getDoorway()).asBitmap().centerCrop()
                    .error(R.mipmap.default_goods).into(((GiftListViewHolder)holder).itemHospImg);
            ((GiftListViewHolder) holder).tvHospName.setText(data.get(position).getHospital_name());

            ((GiftListViewHolder) holder).tvHospAdd.setText(data.get(position).getAddress_detail());

            ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).getJuli());
            ((GiftListViewHolder) holder).tvBespoke.setText(data.get(position).getOrderNumber()+"消费 | "+data.get(position).getProjuctNumber()+"项目");
            ((GiftListViewHolder) holder).mStar.setStartTouchable(false);
            ((GiftListViewHolder) holder).mStar.setStarCount(5);
            // The score is parsed as a float and halved before rounding, e.g. "7.6" gives 3.8 and
            // 4 stars, and "9" gives 4.5 and 5; a non-numeric score makes parseFloat throw.
            if (data.get(position).getScore() != null) {
                ((GiftListViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).getScore())/2));//传递进来的数据是几就显示几颗心
                ((GiftListViewHolder) holder).mStar.setIntegerMark(true);//设置为true，则能点中几颗就显示几颗，false则显示传递进来的数据
            }
            // A null or empty label list clears the nested adapter in the else branch, so a
            // recycled holder does not keep chips from an earlier entry.
            if (data.get(position).getGoodsclassify()!=null&&data.get(position).getGoodsclassify().size()>0){
                // Setup chips
                ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .build();

                ((GiftListViewHolder) holder).labelRecyclerView.setLayoutManager(chipsLayoutManager);

                // Must be set before createAdapter, which reads it.
                itemsFactory = new ShortChipsFactory(data.get(position).getGoodsclassify());
                adapter = createAdapter(null);
                // Adding spacing only when none exists keeps a reused holder from stacking extra
                // gaps between chips on each rebind.
                if (((GiftListViewHolder) holder).labelRecyclerView.getItemDecorationCount() == 0) {
                    ((GiftListViewHolder) holder).labelRecyclerView.addItemDecoration(new SpacingItemDecoration(
                            mContext.getResources().getDimensionPixelOffset(R.dimen.dis8),
                            mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));
                }
                ((GiftListViewHolder)holder).labelRecyclerView.setAdapter(adapter);

            } else {
                ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(null);
            }
        }
    }

    /**
     * With no saved state it takes the factory's items and lets the factory build the chip
     * adapter; the result is also stored in the adapter field. A non-null bundle passes null items
     * to the factory.
     */
    private RecyclerView.Adapter createAdapter(final Bundle savedInstanceState) {
        List data = null;
        if (savedInstanceState == null) {
            data = itemsFactory.getItems();
        }
        return adapter = itemsFactory.createAdapter(data);
    }

    @Override
    public int getItemCount() {
        // With no list yet, five rows are counted; binding skips them, so they show the inflated
        // layout unchanged.
        return data == null ? 5 : data.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for a row at
        // the same position.
        return position;
    }


    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_hosp_img)
        RoundedImageView itemHospImg;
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
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Passes the holder's current position, not a data item, to the listener.
                mListener.onItemClick(view, getPosition());
            }

        }
    }

}
