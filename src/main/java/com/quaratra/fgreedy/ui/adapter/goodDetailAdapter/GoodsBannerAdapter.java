/*
 * Supplies the looping banner on the goods detail screen. CustomLoopPagerAdapter asks getRealCount
 * for the number of real pages, and it asks getView for each page. getView turns the string at
 * that index into a full-size, center-cropped image loaded through URLBuilder.getUrl.
 */
package com.quaratra.fgreedy.ui.adapter.goodDetailAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.view.CustomBanner.CustomLoopPagerAdapter;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;

import java.util.List;

/**
 * 商品详情顶部轮播图
 */
public class GoodsBannerAdapter extends CustomLoopPagerAdapter {

    /**
     * Glide loads with this context, which comes from the caller rather than from the container.
     */
    private Context context;
    private List<String> stringList;

    /**
     * @param type 调用方传入的类型("1"), 轮播本身不使用
     */
    public GoodsBannerAdapter(CustomRollPagerView viewPager, List<String> list, Context context, String type) {
        super(viewPager);
        stringList = list;
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each call builds a fresh ImageView, and a failed load shows the default goods image.
        Glide.with(context).load(URLBuilder.getUrl(stringList.get(position))).centerCrop().error(R.mipmap.default_goods).into(view);
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list yields zero pages instead of throwing.
        return stringList != null ? stringList.size() : 0;
    }
}
