/*
 * Shows the entries of a ListBean list in a RecyclerView, each with an image, a name and a
 * selection mark. getItemViewType picks the row type, and onCreateViewHolder inflates the matching
 * layout and hands it the current click listener. onBindViewHolder then fills second-type rows
 * from the entry at that position. Row taps reach the ItemClickListener with both the adapter's
 * stored position and the tapped row's position.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.FaceFeaturesBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class mFFItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ItemClickListener mItemClickListener;
    /**
     * Given by the caller and passed unchanged as the first argument of every onItemClick; it is
     * not a row index.
     */
    private int position = 0;
    /**
     * The caller's list itself is kept, so entries the caller changes show up once the adapter is
     * notified.
     */
    private List<FaceFeaturesBean.DataListBean.ListBean> timeListData = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context mContext;

    public mFFItemListAdapter(Context context, List<FaceFeaturesBean.DataListBean.ListBean> timelist, int position) {
        this.position = position;
        this.mContext = context;
        this.timeListData = timelist;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the first layout and an ItemViewHolder; any other type gets the second
        // layout and an ItemView2Holder.
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.item_face_feature_item1, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view, mItemClickListener);
            return itemViewHolder;
        } else {
            View view = layoutInflater.inflate(R.layout.item_face_feature_item2, parent, false);
            ItemView2Holder itemViewHolder = new ItemView2Holder(view, mItemClickListener);
            return itemViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        if (holder instanceof ItemViewHolder) {

        } else if (holder instanceof ItemView2Holder) {
            // Both branches set the background, so a recycled holder drops a check mark left from
            // an earlier entry. Resource 0 removes the background.
            if (timeListData.get(position1).isSelected) {
                ((ItemView2Holder) holder).ivChoose.setBackgroundResource(R.mipmap.img_choose_big);
            } else {
                ((ItemView2Holder) holder).ivChoose.setBackgroundResource(0);
            }

            ItemView2Holder itemHolder = (ItemView2Holder) holder;

            itemHolder.tvAnaly.setText(timeListData.get(position1).name);
            // Glide loads img as a bitmap and crops it to fill the rounded view. The new request
            // replaces any earlier one on that view.
            Glide.with(mContext).load(timeListData.get(position1).img).asBitmap().centerCrop().into( itemHolder.ivFF);

        }
    }

    @Override
    public int getItemCount() {
        return timeListData.size();
    }

    /**
     * Each holder copies the listener when it is created, so a listener set after rows exist
     * reaches only rows created later.
     */
    public void setOnItemClickListener(ItemClickListener l) {
        mItemClickListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_facial_features_img)
        ImageView ivFF;
        @BindView(R.id.ll_view)
        RelativeLayout llView;
        private ItemClickListener mListener;


        public ItemViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // A tap is reported only when the entry is selected. getPosition() gives the row's
            // current position, which is used both to read the entry and as itemPosition.
            if (mListener != null&&timeListData.get(getPosition()).isSelected) {
                mListener.onItemClick(view, position, getPosition());
            }
        }
    }

    public class ItemView2Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_facial_features_img)
        RoundedImageView ivFF;
        @BindView(R.id.rl_iv_choose_1)
         ImageView ivChoose;
        @BindView(R.id.tv_analysis)
        TextView tvAnaly;

        @BindView(R.id.ll_view)
        RelativeLayout llView;
        private ItemClickListener mListener;


        public ItemView2Holder(View itemView, ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Unlike the first holder, this holder reports every tap, whatever the entry's
                // selection state.
                mListener.onItemClick(view, position, getPosition());
            }
        }
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position, int itemPosition);
    }

}
