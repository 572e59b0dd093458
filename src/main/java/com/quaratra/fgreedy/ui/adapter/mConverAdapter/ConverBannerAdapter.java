/*
 * Feeds the looping banner on the exchange home page. The rollviewpager LoopPagerAdapter takes the
 * real page count from getRealCount and asks getView for each page. getView loads that
 * BannerBean's banner_img through URLBuilder.getUrl into a full-size, center-cropped ImageView.
 */
package com.quaratra.fgreedy.ui.adapter.mConverAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.mConvertListEntity;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

/**
 * 兑换首页轮播图
 */
public class ConverBannerAdapter extends LoopPagerAdapter {

    private final List<mConvertListEntity.BannerBean> itemContentList;
    private Context context;

    public ConverBannerAdapter(RollPagerView viewPager, Context context, List<mConvertListEntity.BannerBean> itemContentList) {
        super(viewPager);
        this.itemContentList = itemContentList;
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // When a load fails, the empty-banner placeholder is shown rather than the goods default.
        Glide.with(context)
                .load(URLBuilder.getUrl(itemContentList.get(position).getBanner_img()))
                .centerCrop()
                .error(R.mipmap.default_banner_empty)
                .into(view);
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list means no pages, so the loop has nothing to cycle.
        return itemContentList == null ? 0 : itemContentList.size();
    }
}
