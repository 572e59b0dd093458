/*
 * Fills doctor rows from a list of HomeListBean. onCreateViewHolder inflates one row layout and
 * wraps it in a GiftListViewHolder that keeps the click listener. onBindViewHolder fills that
 * row's image, texts, star rating and two nested label lists from the item at the given position.
 * setData swaps the backing list and redraws every row. The itemsFactory and adapter fields are
 * shared by all rows and are rewritten on every bind that has classification labels.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.fgreedy.ui.adapter.labelAdapter.ShortChipsFactory;
import com.quaratra.praise.view.StarBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeDoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext = null;
    private List<HomeListBean> data;
    /**
     * Read only in onCreateViewHolder, so holders that already exist keep the listener they were
     * given.
     */
    onItemClickListener mItemClickListener;

    /**
     * Set again by each bind that has classification labels; createAdapter reads it, so it must be
     * assigned before that call.
     */
    private IItemsFactory itemsFactory;
    private RecyclerView.Adapter adapter;

    public HomeDoctorListAdapter(Context mContext, List<HomeListBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    public void setData(List<HomeListBean> data) {
        // The list is held by reference, so later changes made by the caller appear at the next
        // bind, but they need their own notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_doctor_list_item, parent, false);
        // viewType is ignored, so every row gets the same layout and holder class, even though
        // getItemViewType returns a different value for each position.
        return new GiftListViewHolder(itemView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftListViewHolder) {
            // With a null list nothing is bound, so the placeholder rows counted by getItemCount
            // keep the layout's default content.
            if (data != null) {
                BitmapRequestBuilder<String, Bitmap> bitmapRequestBuilder = Glide
                        .with(mContext)
                        .load(data.get(position).getDoctor_headimg())
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.default_goods);
                // Glide loads the head image URL as a bitmap cropped to fill the view and shows
                // default_goods if the load fails.
                bitmapRequestBuilder.into(((GiftListViewHolder) holder).itemDoctorImg);
                ((GiftListViewHolder) holder).tvDoctorName.setText(data.get(position).getDoctor_name() );
                ((GiftListViewHolder) holder).tvDoctorRank.setText(data.get(position).getDoctor_post());
                ((GiftListViewHolder) holder).tvDoctorHosp.setText(data.get(position).getHospital_name());
                ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).getJuli());
                ((GiftListViewHolder) holder).tvBespoke.setText(data.get(position).getOrderNumber()+"人预约");
                ((GiftListViewHolder) holder).mStar.setStartTouchable(false);
                ((GiftListViewHolder) holder).mStar.setStarCount(5);
                // The score string is parsed, halved to fit five stars, then rounded: "7" gives
                // 3.5 and a mark of 4, and "9" gives 4.5 and a mark of 5. A non-numeric score
                // throws NumberFormatException, and a null score leaves the bar unchanged.
                if (data.get(position).getScore() != null){

                    Log.i("TAG ==== ", "onBindViewHolder: "+Float.parseFloat(data.get(position).getScore()) / 2);
                    ((GiftListViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                    ((GiftListViewHolder) holder).mStar.setIntegerMark(true);
                }
                // Each bind builds a new chip layout manager and a new chip adapter from this
                // row's classification list. A null or empty list clears the adapter, so chips
                // from an earlier bind of this holder do not remain.
                if (data.get(position).getGoodsclassify()!= null && data.get(position).getGoodsclassify().size()>0){
                    ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                            .setOrientation(ChipsLayoutManager.HORIZONTAL)
                            .build();
                    ((GiftListViewHolder) holder).labelRecyclerView.setLayoutManager(chipsLayoutManager);

                    itemsFactory = new ShortChipsFactory(data.get(position).getGoodsclassify());
                    adapter = createAdapter(null);
                    // The spacing decoration is added only when none exists, so rebinding the same
                    // holder does not stack extra spacing between chips.
                    if (((GiftListViewHolder) holder).labelRecyclerView.getItemDecorationCount() == 0) {

                        ((GiftListViewHolder) holder).labelRecyclerView.addItemDecoration(
                                new SpacingItemDecoration(
                                        mContext.getResources().getDimensionPixelOffset(R.dimen.dis8),
                                        mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));
                    }
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(adapter);

                } else {
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(null);
                }

                // The goods list uses the same guard, but its layout manager and spacing are set
                // only on the holder's first bind, while a new DoctorLabel2Adapter is made every
                // time.
                if (data.get(position).getGoods()!= null && data.get(position).getGoods().size()>0){

                    if (((GiftListViewHolder) holder).labelTwoRecyclerView.getItemDecorationCount() == 0){
                        ((GiftListViewHolder) holder).labelTwoRecyclerView.setLayoutManager(
                                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        ((GiftListViewHolder) holder).labelTwoRecyclerView.addItemDecoration(new SpacingItemDecoration(
                                mContext.getResources().getDimensionPixelOffset(R.dimen.dis5),
                                mContext.getResources().getDimensionPixelOffset(R.dimen.dis5)));
                    }
                    DoctorLabel2Adapter label2Adapter  = new DoctorLabel2Adapter(mContext,data.get(position).getGoods());
                    ((GiftListViewHolder) holder).labelTwoRecyclerView.setAdapter(label2Adapter);
                } else {
                    ((GiftListViewHolder) holder).labelTwoRecyclerView.setAdapter(null);
                }
            }
        }
    }

    /**
     * 初始化adapter
     *
     * @param savedInstanceState 存储的对象
     * @return Adapter
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        List<String> items = null;
        // A non-null bundle would pass null items to the factory; onBindViewHolder always passes
        // null, so the items come from the current row's factory.
        if (savedInstanceState == null) {
            items = itemsFactory.getItems();
        }
        adapter = itemsFactory.createAdapter(items);
        return adapter;
    }

    @Override
    public int getItemCount() {
        // A null list reports five rows instead of zero, which gives placeholder rows until
        // setData supplies real data.
        return data == null ? 5 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position it was first bound to.
        return position;
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_doctor_img)
        RoundedImageView itemDoctorImg;

        @BindView(R.id.tv_doctor_prove)
        TextView tvDoctorProve;

        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;

        @BindView(R.id.tv_doctor_rank)
        TextView tvDoctorRank;

        @BindView(R.id.tv_doctor_hosp)
        TextView tvDoctorHosp;

        @BindView(R.id.tv_juli)
        TextView tvJuli;

        @BindView(R.id.tv_bespoke)
        TextView tvBespoke;

        @BindView(R.id.labelRecyclerView)
        RecyclerView labelRecyclerView;


        @BindView(R.id.labelRecyclerView2)
        RecyclerView labelTwoRecyclerView;

        @BindView(R.id.judge_show_rating)
        StarBar mStar;

        private onItemClickListener mListener;

        public GiftListViewHolder(View view, onItemClickListener linsenter) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = linsenter;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the clicked row view and the holder's position; nothing happens when no
                // listener was set before the holder was built.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Holds two TextViews for one goods entry; bindItem puts ¥ before goods_price in the first and
     * shows goods_name unchanged in the second.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_doctor_good_pic1)
        TextView tvDoctorGoodPic1;

        @BindView(R.id.tv_doctor_good_content2)
        TextView tvDoctorGoodContent2;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void bindItem(GoodsBean goodsBean) {
            tvDoctorGoodPic1.setText("¥"+goodsBean.goods_price);
            tvDoctorGoodContent2.setText(goodsBean.goods_name);

        }
    }
}
