/*
 * Shows up to three remote images in a home-screen row, one per rounded image view. After
 * ButterKnife fills the view fields, the constructor lists them in a fixed order, and Glide loads
 * each item's nice_img into the view at the same index, with rounded corners and a fallback image
 * on error.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.fgreedy.utils.CornerTransform;
import com.quaratra.praise.common_util.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled in the order ivSeckill, ivSignIn, ivNeckTicket, so items.get(0) lands in ivSeckill.
     */
    List<RoundedImageView> imageViewList = new ArrayList<>();

    RoundedImageView ivNeckTicket;

    RoundedImageView ivSignIn;

    RoundedImageView ivSeckill;


    TextView tvChange;


    public ImageViewHolder(View itemView, BaseFragment mContext, List<HomeDataBean.NiceclassifyBean> items) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Must come after ButterKnife.bind, because before it these fields are still null and the
        // list would hold nulls.
        imageViewList.add(ivSeckill);
        imageViewList.add(ivSignIn);
        imageViewList.add(ivNeckTicket);

        if (items == null || items.size() == 0) {
            return;
        }

        // only as many images as there are image views
        for (int i=0;i<items.size() && i<imageViewList.size();i++){
            Glide.with(mContext)
                    .load(items.get(i).nice_img)
                    .asBitmap()
                    .error(R.mipmap.seat_img)
                    .transform(new CornerTransform(mContext.getContext(), DensityUtil.dip2px(mContext.getContext(), 10.0F)))
                    .into(imageViewList.get(i));

        }

    }
}
