/*
 * Supplies the pages of a looping banner pager. Each page is a new full-size ImageView that shows
 * either a bundled placeholder image or a banner image that Glide loads from the given list. With
 * a null list the adapter shows three placeholder pages. Otherwise it shows one page per list
 * entry, and getRealCount reports that same count, which keeps the positions given to getView
 * inside whichever source is in use. A failed load falls back to the same placeholder.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.fgreedy.utils.CornerTransform;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

/**
 * 一般背景的Adapter（默认）
 */
public class NormalBannerAdapter extends LoopPagerAdapter {
    private final String TAG = "NormalBannerAdapter";

    /**
     * Three copies of one placeholder, used only when no banner list was given; the array length
     * sets the page count in that case.
     */
    private int[] imgs = {
            R.mipmap.default_banner_empty,
            R.mipmap.default_banner_empty,
            R.mipmap.default_banner_empty
    };

    /**
     * Fixed at construction from the array length, so it is 3.
     */
    private int count = imgs.length;
/**
 * May be null, and a null list switches both getView and getRealCount to placeholder mode.
 */
private final List<HomeDataBean.BannerBean> itemContentList;
private Context context;
    public NormalBannerAdapter(RollPagerView viewPager, Context context, List<HomeDataBean.BannerBean> itemContentList) {
        super(viewPager);
        this.itemContentList = itemContentList;
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container, final int position) {

        // A new ImageView is built on every call, so no page view is reused here.
        final ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Padding is in raw pixels: 40 on the left and right, 30 on the top and bottom.
        view.setPadding(40,30,40,30);
// 圆角尺寸
        float roundingRadius = DensityUtil.dip2px(context, 10);
// 实例化圆角处理类
        CornerTransform cornerTransform = new CornerTransform(context, roundingRadius);
// 设置圆角哪边不需要
        cornerTransform.setExceptCorner(false, false, false, false);

        // In placeholder mode, position indexes imgs; getRealCount returns 3 here, so positions 0
        // to 2 stay in range.
        if (itemContentList == null) {
            view.setImageResource(imgs[position]);
            return view;
        }
        Log.i(TAG, "getView: "+itemContentList.get(position).getBanner_img());
        // The load is asynchronous, so the view is returned at once and filled later by the target
        // below.
        Glide.with(context)
                .load(itemContentList.get(position).getBanner_img())
                .centerCrop()
                .error(R.mipmap.default_banner_empty)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The final view is captured so that this callback can set the image after
                        // getView has returned.
                        view.setImageDrawable(resource);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        LogUtils.i("我loadFailed了"+e);
                        // The target sets the placeholder itself on failure, so a broken or
                        // missing URL still shows an image.
                        view.setImageResource(R.mipmap.default_banner_empty);
                    }

                });
        // Runs as soon as the request is issued, before the image has arrived.
        LogUtils.i("我加载完banner了"+position);
return view;
    }

    @Override
    public int getRealCount() {
        // A null list gives 3 pages, a list of 5 banners gives 5, and an empty list gives 0.
        return itemContentList==null?count:itemContentList.size();
    }

}
