/*
 * Shows a list of GoodsBean items in a RecyclerView, one row per item, all inflated from the same
 * layout. Each row shows the name, intro, price and booking count, plus an image that Glide loads
 * from a URL built by URLBuilder. Clicks on a row go to a listener given through
 * setOnItemClickListener. Each holder copies that listener when it is created, so the listener
 * must be set before rows are created to reach them.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class DoctorGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private Context mContext = null;

    /**
     * Replaced by both the constructor and setData; getItemCount reads its size with no null
     * check.
     */
    private List<GoodsBean> mList = new ArrayList<>();

    public DoctorGoodListAdapter(Context context,List<GoodsBean> list) {
        this.mContext = context;
        this.mList=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder copies the current value of mItemClickListener here, so a listener set later
        // only reaches holders created after that call.
        return new MyInfoItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_item, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyInfoItemViewHolder) {
            MyInfoItemViewHolder myInfoItemViewHolder = (MyInfoItemViewHolder) holder;
           // setFlags replaces every existing paint flag, leaving only anti-aliasing and
           // strike-through on the old price.
           myInfoItemViewHolder.tvPic2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//中间线
          if (mList!=null){
              if (mList.size()>0){
                  myInfoItemViewHolder.tvTitle.setText(mList.get(position).goods_name);
                  myInfoItemViewHolder.tvHeading.setText(mList.get(position).goods_intro);
                  myInfoItemViewHolder.tvPic.setText(mList.get(position).goods_price);
                  // Appends a fixed suffix to the count, so an order_number of 12 is shown as
                  // "12人预约".
                  myInfoItemViewHolder.tvItemBuy.setText(mList.get(position).order_number+"人预约");
                  // Falls back to default_avatar when the load fails, and centerCrop fills the
                  // rounded image view.
                  Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).goods_img)).error(R.mipmap.default_avatar).centerCrop().into(myInfoItemViewHolder.itemPartakeShopImg);
              }
          }

        }

    }



    @Override
    public int getItemCount() {

        return mList.size();
    }

    class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_item_info_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_info_heading)
        TextView tvHeading;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_outmoded_pic)
        TextView tvPic2;
        @BindView(R.id.tv_item_buy)
        TextView tvItemBuy;


        /**
         * Holds the listener passed in at construction and is not updated afterwards.
         */
        private setItemClicksListener listeners;

        public MyInfoItemViewHolder(View itemView, setItemClicksListener mItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listeners = mItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (listeners != null) {
                // Passes both the clicked row view and its position, so the caller can look up the
                // item in its own list.
                listeners.onItemClicks(view, getPosition());
            }

        }
    }


    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }

    /**
     * Read only in onCreateViewHolder, where it is handed to each new holder.
     */
    setItemClicksListener mItemClickListener;

    public void setData(List<GoodsBean> list) {
        this.mList = list;
        // Rebinds every visible row from the new list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(setItemClicksListener listener) {

        this.mItemClickListener = listener;
    }


}
