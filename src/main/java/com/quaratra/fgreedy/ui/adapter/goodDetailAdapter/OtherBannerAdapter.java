/*
 * Builds the pages of a looping banner carousel from a list of equity banner entries. Each page is
 * a new rounded, center-cropped image view that fills the pager, and Glide loads the entry's
 * banner_img address into it. A default banner image is shown while loading and again if loading
 * fails. getRealCount reports the entry count, and getView reads the entry at the position it is
 * given.
 */
package com.quaratra.fgreedy.ui.adapter.goodDetailAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.UserGradeBean;
import com.quaratra.fgreedy.view.CustomBanner.CustomLoopPagerAdapter;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;
import com.quaratra.praise.common_util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OtherBannerAdapter extends CustomLoopPagerAdapter {

    private Context context;
    private List<UserGradeBean.EquityBannerBean> stringList;


    public OtherBannerAdapter(CustomRollPagerView viewPager, List<UserGradeBean.EquityBannerBean> list, Context context) {
        super(viewPager);
        stringList = list;
        this.context = context;
    }


    @Override
    public View getView(ViewGroup container, final int position) {
        // Declared final so the anonymous Glide target below can set the image on this same view
        // once loading finishes.
        final RoundedImageView view = new RoundedImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setCornerRadius(20, 20, 20, 20);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With a null list the page is returned as an empty rounded view with no image request.
        if (stringList != null) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LogUtils.i("我在Stringlist != null中");
            // The position must lie within the list, because get throws IndexOutOfBoundsException
            // otherwise.
            LogUtils.i("stirngList的url" + stringList.get(position).banner_img);
            // Loading into a SimpleTarget rather than the view means the three callbacks below are
            // what put any image on screen.
            Glide.with(context).load(stringList.get(position).banner_img).centerCrop().placeholder(R.mipmap.img_banner_vip_nomal).error(R.mipmap.img_banner_vip_nomal).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    view.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // Shows the same default banner that placeholder and error name, so a failed
                    // URL still gives a filled page.
                    view.setImageResource(R.mipmap.img_banner_vip_nomal);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    view.setImageResource(R.mipmap.img_banner_vip_nomal);
                }
            });
        }


        return view;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero banners, matching getView, which skips loading in that case.
        return stringList != null ? stringList.size() : 0;
    }
}
