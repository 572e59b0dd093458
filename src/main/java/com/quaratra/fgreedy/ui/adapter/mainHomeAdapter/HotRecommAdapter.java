/*
 * Binds a list of goods to cards inflated from one item layout, sizing each card from the screen
 * width and filling in the title, stock, struck-through original price, price and an image loaded
 * by Glide. When the list is empty, the adapter still reports five items that get only the sizing,
 * so placeholder cards show. Taps go to the listener given to setOnItemClickListener, which each
 * holder captures when it is created.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.GoodsBean;

import java.util.List;

public class HotRecommAdapter extends RecyclerView.Adapter<HotRecommAdapter.HotRecommViewHolder> {
    private BaseFragment mContext;
    List<GoodsBean> mList;

    public HotRecommAdapter(BaseFragment context,List<GoodsBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    ProfitDetialClickListener mItemClickListener;
    /**
     * Holders take the listener in their constructor, so a listener set after holders exist does
     * not reach those holders.
     */
    public void setOnItemClickListener(ProfitDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotRecommViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_seckill_item,parent,false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final HotRecommViewHolder holder, final int position) {
        if (holder instanceof HotRecommViewHolder) {
            ViewGroup.LayoutParams layoutParams = holder.hotlll.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = holder.iv.getLayoutParams();
            DisplayMetrics dm = new DisplayMetrics();
            // This needs the fragment to be attached, because the metrics come from its activity
            // on every bind.
            mContext.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            // container width and image height follow 35% of the screen width
            layoutParams1.height = layoutParams.width = (int) (screenWidth * 0.35);
            holder.hotlll.setLayoutParams(layoutParams);
            holder.iv.setLayoutParams(layoutParams1);
        }

        // With an empty list, positions 0 to 4 keep whatever the inflated layout already shows.
        if(mList.size()!=0){
            holder.tvTitle.setText(mList.get(position).goods_name);
            holder.tvStock.setText("余"+mList.get(position).goods_stock+"件");
            holder.tvContent.setText("¥"+mList.get(position).goods_original_price);
            // setFlags replaces all the paint flags with strike-through plus anti-aliasing, and
            // this is applied again on every bind.
            holder.tvContent.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tvPrice.setText(mList.get(position).goods_price);
            // If the load fails, the default goods image is shown instead.
            Glide.with(mContext).load(mList.get(position).goods_img).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.iv);
        }
    }



    @Override
    public int getItemCount() {
        // An empty list yields five placeholder items; otherwise the count equals the list size.
        return (mList.size()!=0)?mList.size():5;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View v, int pos);
    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProfitDetialClickListener mListener;

        public HotRecommViewHolder(View itemView,ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }
        TextView tvTitle;
        TextView tvContent;
        ImageView iv;
        TextView tvPrice;
        TextView tvStock;
        RelativeLayout hotlll;


        @Override
        public void onClick(View v) {
            // Clicks are dropped when no listener was set; otherwise the holder's current position
            // is passed along with the clicked view.
            if (null != mListener) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
