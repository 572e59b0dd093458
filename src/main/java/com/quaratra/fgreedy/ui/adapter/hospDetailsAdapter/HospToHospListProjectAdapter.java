/*
 * Shows shop goods as cards inside a fragment. Each bind reads the screen width from the
 * activity's display and sets both the card width and the image height to 28% of it. Title, price
 * and image then come from the ShopGoodsBean at that position, with the image loaded by Glide
 * against the fragment. An empty list still reports five sized rows with no content. Taps reach
 * ProfitDetialClickListener through the holder, which gets the listener set when it was created.
 */
package com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.ShopGoodsBean;

import java.util.List;

public class HospToHospListProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the fragment rather than a Context: inflation uses getContext(), sizing uses
     * getActivity() and Glide uses the fragment itself, so the fragment must be attached while
     * rows are created and bound.
     */
    private BaseFragment mContext;
    List<ShopGoodsBean> mList;
    ProfitDetialClickListener mItemClickListener;//接口


    public HospToHospListProjectAdapter(BaseFragment mContext, List<ShopGoodsBean> mList) {
        this.mContext = mContext;
        this.mList=mList;
    }
    /**
     * Must be set before rows are created, since each holder keeps the listener it was built with.
     */
    public void setOnItemClickListener(ProfitDetialClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotRecommViewHolder (LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_hosp_to_hosp_project_list_item, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotRecommViewHolder) {
            HotRecommViewHolder hotRecommViewHolder = (HotRecommViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = hotRecommViewHolder.hotlll.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = hotRecommViewHolder.iv.getLayoutParams();
            DisplayMetrics metric = new DisplayMetrics();
            // The display metrics are re-read on every bind; example: 720 px width gives 720*0.28
            // = 201.6, truncated to 201 px for both values.
            mContext.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
            int width = metric.widthPixels; // 屏幕宽度（像素）
            layoutParams.width=(int) (width*0.28);
            // Setting the image height to the card width keeps the image block square whenever the
            // image spans the card's width.
            layoutParams1.height=(int) (width*0.28);
            hotRecommViewHolder.hotlll.setLayoutParams(layoutParams);
            hotRecommViewHolder.iv.setLayoutParams(layoutParams1);
            // Placeholder rows from an empty list stay blank, so get(position) is not called.
            if (mList.size() != 0) {
                hotRecommViewHolder.tvTitle.setText(mList.get(position).goodsName);
                hotRecommViewHolder.tvPrice.setText(mList.get(position).goodsPrice);
                // Glide.with(fragment) ties the load to the fragment's lifecycle; a failed load
                // shows default_goods.
                Glide.with(mContext).load(mList.get(position).goodsImg).asBitmap().centerCrop().error(R.mipmap.default_goods).into(hotRecommViewHolder.iv);
            }

        }
    }


    @Override
    public int getItemCount() {
        // An empty list still yields five rows, all bound without content.
        if(mList.size()!=0){
            return mList.size();
        }else{
            return 5;
        }
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }



    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_good_title)
        TextView tvTitle;
        @BindView(R.id.home_hot_iv1)
        ImageView iv;
        @BindView(R.id.tv_good_pic)
        TextView tvPrice;
        @BindView(R.id.home_hot_ll1)
        RelativeLayout hotlll;

        private ProfitDetialClickListener mListener;
        public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener=listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until a listener is set before the holder is created.
            if (mListener!=null){
                mListener.onItemClick(v,getPosition());
            }
        }

    }

    public interface ProfitDetialClickListener{
        void onItemClick(View view, int position);
    }

}
