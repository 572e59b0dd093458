/*
 * Shows a list of goods in a RecyclerView. Each row gets a title, intro, hospital name, price, an
 * optional struck-through original price and an image, all taken from a list of HomeListBean
 * entries. The list comes in through the constructor or later through setData, which redraws every
 * row. onCreateViewHolder inflates the same row layout for each row and hands the current click
 * listener to a GiftListViewHolder, which reports taps back with the row position. When the list
 * is null the adapter still reports five rows but binds nothing into them.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.quaratra.fgreedy.entity.HomeListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyInfoItemAdapter";
    private Context mContext;
    private List<HomeListBean> data;
    /**
     * Read only when a holder is created, so it must be set before rows are first laid out;
     * holders made earlier keep the listener they captured.
     */
    onItemClickListener mItemClickListener;

    public HomeGoodListAdapter(Context mContext, List<HomeListBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    public void setData(List<HomeListBean> data) {
        // Replaces the list reference rather than copying items, and notifyDataSetChanged rebinds
        // every visible row because no finer change is reported.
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
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_good_list_item, parent, false);
        return new GiftListViewHolder(itemView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftListViewHolder) {
            if (data != null) {
                Log.i(TAG, "onBindViewHolder:++++ " + data.size());
                ((GiftListViewHolder) holder).tvGoodTitle.setText(data.get(position).getGoods_name());

                // The intro view is hidden only when the intro is non-null and empty; a null intro
                // takes the else branch and stays visible.
                if (data.get(position).getGoods_intro() != null
                        && data.get(position).getGoods_intro().equals("")) {
                    ((GiftListViewHolder) holder).tvGoodDetail.setVisibility(View.GONE);
                } else {
                    ((GiftListViewHolder) holder).tvGoodDetail.setVisibility(View.VISIBLE);
                    ((GiftListViewHolder) holder).tvGoodDetail.setText(data.get(position).getGoods_intro());
                }

                // The hospital name shows only when it is non-null and non-empty, so an empty
                // string hides the view.
                if (data.get(position).getHospital_name()!= null
                        && !data.get(position).hospital_name.equals("")){
                    ((GiftListViewHolder) holder).tvHospName.setText(data.get(position).getHospital_name() );
                    ((GiftListViewHolder) holder).tvHospName.setVisibility(View.VISIBLE);
                }else {
                    ((GiftListViewHolder) holder).tvHospName.setVisibility(View.GONE);
                }
                ((GiftListViewHolder) holder).tvGoodPic.setText(data.get(position).getGoods_price());

                // The original price appears only when is_push is exactly "1". It gets a "¥"
                // prefix, and setFlags replaces the paint flags with strike-through plus
                // anti-aliasing so it renders crossed out.
                if (data.get(position).is_push != null && data.get(position).is_push.equals("1")){
                    ((GiftListViewHolder) holder).tvOriginalPic.setVisibility(View.VISIBLE);
                    ((GiftListViewHolder) holder).tvOriginalPic.setText("¥"+data.get(position).goods_original_price);
                    ((GiftListViewHolder) holder).tvOriginalPic.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }else {
                    ((GiftListViewHolder) holder).tvOriginalPic.setVisibility(View.GONE);
                }
                // Glide decodes the image as a bitmap, scales it with fitCenter and loads it into
                // the rounded image view.
                Glide.with(mContext)
                        .load(data.get(position).getGoods_img())
                        .asBitmap()
                        .fitCenter()
                        .into(((GiftListViewHolder) holder).ivFollowImg);
            }
        }
    }


    @Override
    public int getItemCount() {
        // With a null list five rows are reported, and onBindViewHolder leaves them with the
        // layout's defaults because it binds only when the list is non-null.
        return data == null ? 5 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder is reused
        // only for the same position.
        return position;
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;

        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;

        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;

        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvHospName;

        @BindView(R.id.tv_goods_original_price)
        TextView tvOriginalPic;


        @BindView(R.id.mine_item_img)
        RoundedImageView ivFollowImg;

        private onItemClickListener mListener;

        public GiftListViewHolder(View view, onItemClickListener linsenter) {
            super(view);
            // Fills the @BindView fields from the inflated row; they stay null until this call.
            ButterKnife.bind(this, view);
            this.mListener = linsenter;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was set at creation time.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
