/*
 * Shows hot-selling goods in a RecyclerView, one card per GoodsBean, using the host fragment for
 * inflation, screen metrics and image loading. Each bind sizes the card to 35% of the screen width
 * with a square image, then fills in name, stock, price and picture. When the list is empty, the
 * adapter still reports five rows, which are sized but get no data. Row taps go to an optional
 * listener with the row position.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/* 热销项目适配器
       */
      public class HotRecommAdapters extends RecyclerView.Adapter<HotRecommAdapters.HotRecommViewHolder> {

          /**
           * The fragment serves as the inflation context, the source of the window's display
           * metrics and the Glide lifecycle owner, so binding needs it attached to an activity.
           */
          private BaseFragment mContext;
          /**
           * Kept by reference, not copied: later changes by the caller show up after the adapter
           * is notified.
           */
          List<GoodsBean> mList;

          ProfitDetialClickListener mItemClickListener;

          public HotRecommAdapters(BaseFragment context , List<GoodsBean> dataList) {
              this.mContext = context;
              this.mList=dataList;
      }

          public void setOnItemClickListener(ProfitDetialClickListener listener) {
              this.mItemClickListener = listener;
          }


          @Override
          public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
              // Passes the listener current at creation time. Setting a new listener later does
              // not reach holders that already exist.
              return new HotRecommViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_seckill_item, parent, false), mItemClickListener);
          }



          @Override
          public void onBindViewHolder(HotRecommViewHolder holder, int position) {
              if (holder instanceof HotRecommViewHolder){

                  // 先获得要占屏幕的比例多少
                  ViewGroup.LayoutParams kparams = holder.hotlll.getLayoutParams();

                  ViewGroup.LayoutParams indexFourKingKongLayoutParams = holder.iv.getLayoutParams();

                  //创建一个DisplayMetrics对象
                  DisplayMetrics dm=new  DisplayMetrics();
                  //再获取屏幕的参数
                  mContext.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

                  // Example: on a 1080 px wide screen, 1080 × 0.35 = 378.0, so the card is 378 px
                  // wide and the image is 378 px tall.
                  int widthPx1 = dm.widthPixels;
                  double d = widthPx1 * 0.35;
                  kparams.width=(int)d;

                  indexFourKingKongLayoutParams.height=kparams.width;

                  holder.hotlll.setLayoutParams(kparams);
                  holder.iv.setLayoutParams(indexFourKingKongLayoutParams);

              }else {
                  return;
              }

              // On an empty list, getItemCount still reports 5. This check skips data access for
              // those rows, so they keep only the size set above.
              if (mList.size()!=0){
                  holder.tvTitle.setText(mList.get(position).goods_name);
                  holder.tvStock.setText("余"+mList.get(position).goods_stock+"件");
                  holder.tvPrice.setText(mList.get(position).goods_price);
                  Glide.with(mContext).load(mList.get(position).goods_img).asBitmap().centerCrop()
                          .error(R.mipmap.default_goods).into(holder.iv);
              }

          }

          class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
              TextView tvTitle;
              TextView tvContent;
              RoundedImageView iv;
              TextView tvPrice;
              TextView tvStock;
              ConstraintLayout hotlll;


              private ProfitDetialClickListener mListener;

              public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
                  super(itemView);
                  ButterKnife.bind(this, itemView);
                  this.mListener = listener;
                  itemView.setOnClickListener(this);
              }

              @Override
              public void onClick(View v) {
                  if (mListener != null) {
                      // The position is read at click time, so it reflects the holder's current
                      // row.
                      mListener.onItemClick(v, getPosition());
                  }
              }
          }


          @Override
          public int getItemViewType(int position) {

              return 0;
          }


          @Override
          public int getItemCount() {
              if (mList.size()!=0){

                  return mList.size();
              }
              // Five rows appear as placeholders when there are no goods.
              return 5;
          }



          public interface ProfitDetialClickListener {
              void onItemClick(View view, int position);
          }


      }
