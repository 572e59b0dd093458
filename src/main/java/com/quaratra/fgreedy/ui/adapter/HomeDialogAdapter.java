/*
 * Binds a list of goods entries into rows of a RecyclerView, each showing name, price, coupon
 * amount, stock, an optional struck-through original price, a product image and a countdown timer.
 * The adapter keeps the list, a button image URL shared by all rows and a type string checked
 * while binding. Each row's holder forwards row clicks to the adapter's click listener and, when
 * its timer finishes, swaps its end labels and calls the adapter's dismiss listener.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.HomeDialogDataBean;
import com.quaratra.fgreedy.view.CommonTextView;
import com.quaratra.fgreedy.view.CustomCountDownTimerViewColor;
import com.quaratra.praise.common_util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeDialogAdapter extends RecyclerView.Adapter<HomeDialogAdapter.ItemViewHolder> {


    /**
     * Image URL applied to every row's button; when null the button image is not loaded at all.
     */
    private String buttonImg;
    /**
     * Compared with "0" on every bind, so it must not be null.
     */
    private String type;
    private Context mContext;
    /**
     * Held by reference, so getItemCount follows the caller's list size.
     */
    private List<HomeDialogDataBean.ListBean> mListData;


    public HomeDialogAdapter(Context context, List<HomeDialogDataBean.ListBean> listData, String buttonImg
            , String type) {
        this.mContext = context;
        this.buttonImg = buttonImg;
        this.mListData = listData;
        this.type = type;

    }

    @Override
    public HomeDialogAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_push, parent, false);
        // The click listener is captured here, so it must be set before rows are created to reach
        // them.
        ItemViewHolder mholder = new ItemViewHolder(view, mItemClickListener);
        return mholder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        holder.tvGoodName.setText(mListData.get(position).goods_name);
        holder.tvGoodPic.setText(mListData.get(position).goods_price);
        holder.tvGoodPic2.setText(mListData.get(position).cashCouponMoney);
        holder.tvFollowNum.setText("库存:" + mListData.get(position).goods_stock);
        // Hiding the view when null keeps a reused row from showing the previous item's original
        // price.
        if (mListData.get(position).goods_original_price != null) {
            holder.tvGoodOriginPic.setText("¥" + mListData.get(position).goods_original_price);
            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
            holder.tvGoodOriginPic.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tvGoodOriginPic.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodOriginPic.setVisibility(View.GONE);
        }
        // Both branches hide the same four coupon views; only a type other than "0" also fills the
        // second original price with its strike-through.
        if(type.equals("0")){
            holder.tvCouponN.setVisibility(View.GONE);
            holder.tvGoodOriginPic2.setVisibility(View.GONE);
            holder.tvCouponSy.setVisibility(View.GONE);
            holder.tvGoodPic2.setVisibility(View.GONE);
        }else {
            holder.tvCouponN.setVisibility(View.GONE);
            holder.tvGoodOriginPic2.setVisibility(View.GONE);
            holder.tvCouponSy.setVisibility(View.GONE);
            holder.tvGoodPic2.setVisibility(View.GONE);
            holder.tvGoodOriginPic2.setText(mListData.get(position).cashCouponOriginalMoney);
            holder.tvGoodOriginPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // The timer starts if any unit is positive, e.g. 0 h, 5 min, 0 s starts a five-minute
        // countdown; otherwise it is set to zero and left unstarted.
        if (mListData.get(position).hours > 0|| mListData.get(position).min >0 || mListData.get(position).sec >0) {
            holder.timer.setTime(mListData.get(position).hours, mListData.get(position).min, mListData.get(position).sec);
            holder.timer.start();

        } else {
            holder.timer.setTime(0, 0, 0);
        }
        if(buttonImg!=null){
            Glide.with(mContext).load(buttonImg)
                    .fitCenter()
                    .into(holder.ivBtn);
        }
        // The stored image path is turned into a full URL by URLBuilder, and the default image is
        // shown if loading fails.
        Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).goods_img))
                .error(R.mipmap.default_avatar)
                .centerCrop()
                .into(holder.mineItemImg);

    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so a single view type is returned.
        return 0;
    }


    /**
     * Implementing the timer callback lets each row react to its own countdown ending.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements CustomCountDownTimerViewColor.CountTimeInterface {

        @BindView(R.id.mine_item_img)
        RoundedImageView mineItemImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodName;
        @BindView(R.id.tv_good_pic)
        CommonTextView tvGoodPic;
        @BindView(R.id.tv_good_origin_price)
        TextView tvGoodOriginPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvGoodListHospName;

        @BindView(R.id.tv_my_info_follow_num)
        TextView tvFollowNum;
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponN;
        @BindView(R.id.iv_btn)
        ImageView ivBtn;

        @BindView(R.id.tv_good_pic_coupon_symbol)
        TextView tvCouponSy;
        @BindView(R.id.tv_good_pic2)
        CommonTextView tvGoodPic2;
        @BindView(R.id.tv_good_origin_price2)
        TextView tvGoodOriginPic2;


        @BindView(R.id.item_goods_detial_tv_end)
        TextView tvEnd;
        @BindView(R.id.item_goods_detial_tv_ends)
        TextView tvEnds;

        @BindView(R.id.item_goods_detial_timer)
        CustomCountDownTimerViewColor timer;

        private setItemClicksListener mItemListener;


        public ItemViewHolder(View view, setItemClicksListener listener) {
            super(view);
            mItemListener = listener;
            // Binding must come before setCountTimeInterface, since the timer field is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, view);
            timer.setCountTimeInterface(this);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        // getAdapterPosition reads the position at click time rather than at bind
                        // time, so it stays correct after items move.
                        mItemListener.onItemClicks(v, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void countTimeDown() {
            LogUtils.i("我进入countTimeDown了");
            timer.setVisibility(View.GONE);
            tvEnd.setVisibility(View.GONE);
            tvEnds.setVisibility(View.VISIBLE);
            // The listener is read from the adapter at this moment, so it can be set at any time
            // before the countdown ends.
            if (mDialogDismissListener != null) {
                mDialogDismissListener.onItemClicks();
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    setItemClicksListener mItemClickListener;
    //定义接口
    public interface setItemClicksListener {
        void onItemClicks(View view, int posion);
    }

    public void setOnItemClickListener(setItemClicksListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    /**
     * Stays null until setOnDismissListener is called; a finished countdown then only updates the
     * row's views.
     */
    setDismissListener mDialogDismissListener;

    public interface setDismissListener {
        void onItemClicks();
    }

    public void setOnDismissListener(setDismissListener listener) {
        this.mDialogDismissListener = listener;
    }


}
