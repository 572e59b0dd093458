/*
 * Lists saved items in a RecyclerView, and the flag given at construction picks one of two layouts
 * inside the same row. With flag 0 each GoodsBean shows as a goods card with name, hospital,
 * price, booking count and image. Otherwise it shows as a video card with a title and a cover
 * scaled to the screen width. Row taps travel through the holder to SpendDetialClickListener, and
 * delete taps go to ItemDelClickListener. Both receive the row position and the flag, so one
 * handler can tell which kind of list sent the event. The item listener should be set before rows
 * are created, because each holder receives it when it is built.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class MineCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SpendDetialClickListener mItemClickListener;
    ItemDelClickListener mItemDelClickListener;

    UserUtils mUtils;
    List<GoodsBean> mList;
    /**
     * 0 selects goods cards and any other value selects video cards; it is also passed back with
     * every click and delete.
     */
    private int flag = 0;
    private String TAG = "MineCollectionAdapter";

    public MineCollectionAdapter(Context context, List<GoodsBean> mList, UserUtils mUtils, int flag) {
        this.mContext = context;
        this.mList = mList;
        this.mUtils = mUtils;
        this.flag = flag;
    }

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemDelClickListener(ItemDelClickListener listener) {
        this.mItemDelClickListener = listener;
    }


    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item listener is captured when the holder is created, so setting it later does not
        // reach holders that already exist.
        return new CollectionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_collection, parent,
                false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectionViewHolder) {
            // Both layouts live in one inflated row, and the visibility of rlAll and rlVideoItem
            // decides which one the user sees.
            if (flag == 0) {
                ((CollectionViewHolder) holder).rlAll.setVisibility(View.VISIBLE);
                ((CollectionViewHolder) holder).rlVideoItem.setVisibility(View.GONE);
                ((CollectionViewHolder) holder).tvTitle.setText(mList.get(position).goods_name);
                ((CollectionViewHolder) holder).tvHospTitle.setText(mList.get(position).hospital_name);
                ((CollectionViewHolder) holder).tvPrice.setText(mList.get(position).goods_price);

                ((CollectionViewHolder) holder).tvBespeak.setText(mList.get(position).order_number + "人预约");

                // Image paths go through URLBuilder.getUrl before loading; centerCrop fills the
                // view, and a failed load falls back to default_goods.
                Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).goods_img)).asBitmap().centerCrop().error(R.mipmap.default_goods).into(((CollectionViewHolder) holder).iv);

                ((CollectionViewHolder) holder).tvStoreDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemDelClickListener != null) {
                            // Reports the position captured at this bind, not one looked up again
                            // when the tap happens.
                            mItemDelClickListener.onItemDelClick(position, flag);
                        }
                    }
                });
            } else {
                ((CollectionViewHolder) holder).rlAll.setVisibility(View.GONE);
                ((CollectionViewHolder) holder).rlVideoItem.setVisibility(View.VISIBLE);
                ((CollectionViewHolder) holder).tvVideoTitle.setText(mList.get(position).video_name);

                ViewGroup.LayoutParams params = ((CollectionViewHolder) holder).videoItem.getLayoutParams();
                int width = ScreenUtil.getScreenWidth(mContext);

                // Cover height follows screen width at a 1.8 ratio; a 1080-pixel-wide screen gives
                // 1080 / 1.8 = 600, truncated to an int.
                params.height = (int) (width / 1.8);
                ((CollectionViewHolder) holder).videoItem.setLayoutParams(params);

                // Unlike goods images, no error placeholder is set, so a failed load leaves the
                // view as it was.
                Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).video_img)).asBitmap().centerCrop().into(((CollectionViewHolder) holder).videoItem);
            }

            ((CollectionViewHolder) holder).tvVideoDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemDelClickListener != null) {
                        // This call sits outside the flag branch, so the video delete view gets
                        // the listener in both modes, carrying the same bind-time position and
                        // flag.
                        mItemDelClickListener.onItemDelClick(position, flag);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for the position they
        // were first bound to.
        return position;
    }

    // Views are bound by MineCollectionAdapter$CollectionViewHolder_ViewBinding
    class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MineCollectionAdapter.SpendDetialClickListener mListener;
        TextView tvOp;
        RelativeLayout rlAll;
        ImageView iv;

        TextView tvTitle;
        TextView tvHospTitle;
        TextView tvStoreDel;
        TextView tvPrice;

        TextView tvBespeak;

        RelativeLayout rlVideoItem;

        RoundedImageView videoItem;

        RoundedImageView ivHospHead;

        TextView tvVideoTitle;

        TextView tvVideoHosp;

        TextView tvVideoDel;

        public CollectionViewHolder(View itemView, MineCollectionAdapter.SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.mListener = listener;
            // The whole row is the tap target, and onClick below forwards the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (null != mListener) {
                // The position is read when the tap happens; flag comes from the enclosing
                // adapter, which this non-static inner class can reach.
                mListener.onItemClick(view, getPosition(), flag);
            }
        }
    }


    public interface SpendDetialClickListener {
        void onItemClick(View v, int position, int flag);
    }


    public interface ItemDelClickListener {
        /**
         * The flag lets one handler tell goods deletions from video deletions.
         */
        void onItemDelClick(int position, int flag);
    }
}
