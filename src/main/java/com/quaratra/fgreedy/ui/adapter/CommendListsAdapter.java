/*
 * Shows a list of GoodsBean entries as recommendation rows, each with a name, a price and a
 * Glide-loaded image, and forwards row taps to a caller-supplied ProductDetailClickListener. The
 * caller builds the adapter with a list and may later swap it through setData. The listener must
 * be registered before rows are created, because each ViewHolder copies it once in its
 * constructor.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.GoodsBean;

import java.util.List;

public class CommendListsAdapter extends RecyclerView.Adapter<CommendListsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Backing list whose size is the row count, so it must be non-null whenever the RecyclerView
     * asks for items.
     */
    private List<GoodsBean> mListData;

    ProductDetailClickListener mListener;

    public CommendListsAdapter(Context mContext, List<GoodsBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    /**
     * Stores the passed list reference and redraws every row from it.
     */
    public void setData(List<GoodsBean> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call get the listener, because onCreateViewHolder hands the
     * current value to each new holder.
     */
    public void setOnItemClickListener(ProductDetailClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false),mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // On an empty list nothing is written, and the row keeps its inflated defaults.
        if (mListData != null && mListData.size() > 0) {
            holder.tvGoodContent.setText(mListData.get(position).goods_name);
            holder.tvGoodPic.setText(mListData.get(position).goods_price);
            // The image is loaded as a center-cropped bitmap, and default_goods is shown if
            // loading fails.
            Glide.with(mContext).load(mListData.get(position).goods_img).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvGoodListHospName;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvMyInfoFollowNum;
        private final ProductDetailClickListener mListener;

        public ViewHolder(View view,ProductDetailClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            // The whole row view is the click target, and its clicks go to onClick below.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the holder's position at click time, so the caller can index its own
                // list.
                mListener.onItemClicks(view, getPosition());
            }
        }
    }

    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }
}
