/*
 * Binds the home page's top carousel: each banner entry's image is loaded into its page, a tap
 * opens a screen chosen by the entry's target type, and scrolling fades a separate background
 * ImageView between the colors of the current and next entries. The constructor does all the
 * wiring once, in this order: bind the view, set the click delegate and the item adapter, attach
 * the indicator and supply the data. It then paints the first entry's color and registers the
 * scroll listener, which reads count and writes itemposition and pos.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.viewHolder;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.fgreedy.ui.activity.HomeGoodListActivity;
import com.quaratra.fgreedy.ui.activity.MineConverGoodListActivity;
import com.quaratra.fgreedy.ui.activity.NormalWebViewActivity;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    BGABanner banner;
    private static final String TAG = "MainHomeAdapter";
    /**
     * Shared by several branches of the click handler; the type 5 branch declares its own local
     * instead.
     */
    Intent intent;
    /**
     * Index of the page the background fades toward, derived in onPageScrolled by wrapping past
     * the last entry back to 0.
     */
    private int pos;//索引
    /**
     * Page index last reported by onPageScrolled; its color is where the fade starts.
     */
    private int itemposition;
    /**
     * Number of banner entries, set once from the data; the wrap arithmetic in onPageScrolled
     * takes a remainder by it.
     */
    private int count;

    public BannerViewHolder(View viewBanner, BaseFragment mContext, BaseEntity<HomeDataBean> data, ImageView ivHomeBackground) {
        super(viewBanner);
        // Fills banner from the view. It must run before banner is configured below, or banner is
        // still null.
        ButterKnife.bind(this, viewBanner);
        banner.setDelegate(new BGABanner.Delegate<View, HomeDataBean.BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, HomeDataBean.BannerBean model, int position) {
                Log.e(TAG, "onBannerItemClick: " + model.getTo_type());
                // Types are compared as strings, so a type with no branch here, such as "7", makes
                // the tap do nothing.
                if (model.getTo_type().equals("0")) {//跳转H5页面
                    intent = new Intent(mContext.getContext(), NormalWebViewActivity.class);
                    intent.putExtra("url", model.getBanner_url());
                    intent.putExtra("title", "no");
                    mContext.startActivity(intent);
                } else if (model.getTo_type().equals("1")) {//跳转商品详情
                    IntentUtils.IntentToGoodsDetial(mContext.getContext(), model.getTo_id(), "0", null, null, itemView);
                } else if (model.getTo_type().equals("2")) {//跳转医院详情
                    IntentUtils.IntentToHospDeatils(mContext.getContext(), model.getTo_id());
                } else if (model.getTo_type().equals("3")) {//跳转商品列表
                    intent = new Intent(mContext.getContext(), HomeGoodListActivity.class);
                    intent.putExtra("classifyId", model.getTo_id());
                    intent.putExtra("titlColor", "yes");
                    mContext.startActivity(intent);
                } else if (model.getTo_type().equals("4")) {//跳转兑换商品详情
                    IntentUtils.IntentToConvertGoodsDetial(mContext.getContext(), model.getTo_id(), "1");
                } else if (model.getTo_type().equals("5")) {//跳转兑换商品列表
                    Intent intent = new Intent(mContext.getContext(), MineConverGoodListActivity.class);
                    intent.putExtra("classifyId", model.getTo_id());
                    intent.putExtra("titlColor", "yes");
                    mContext.startActivity(intent);
                } else if (model.getTo_type().equals("6")) {//跳转裂变中心
                    // Only a logged-in user gets the share page, built with their uid; anyone else
                    // is sent to login.
                    if (UserUtils.getInstance().isLogin()) {
                        IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false, 3, true, "/app/user/getMyShare?userId=" + UserUtils.getInstance().getUid());
                    } else {
                        IntentUtils.IntentToLogin(mContext.getContext());
                    }
                } else if (model.getTo_type().equals("8")) {//跳转兑换商品列表
                    IntentUtils.IntentToConverList(mContext.getContext());
                } else if (model.getTo_type().equals("9")) {//跳转商品详情
                    IntentUtils.IntentToGoodsDetial(mContext.getContext(), model.getTo_id(), "3", null, null, itemView);
                }
            }
        });
        banner.setAdapter(new BGABanner.Adapter<View, HomeDataBean.BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, HomeDataBean.BannerBean model, int position) {
                // Each page is inflated from the layout passed to setData, so this id must exist
                // in that layout.
                SimpleDraweeView sdv_item_fresco_content = itemView.findViewById(R.id.sdv_item_fresco_content);
                sdv_item_fresco_content.setImageURI(Uri.parse(model.getBanner_img()));
            }
        });
        DashPointView dashPointView = new DashPointView(mContext.getContext());
        banner.setIndicator(dashPointView);
        banner.setData(R.layout.homerecycle_top_banner_content, data.getData().getBanner(), null);
        count = data.getData().getBanner().size();
        // Expects at least one entry and a color string that Color.parseColor accepts; otherwise
        // this line throws.
        ivHomeBackground.setBackgroundColor(Color.parseColor(data.getData().getBanner().get(0).banner_background));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
//                positionOffset:当前页面偏移的百分比
//                positionOffsetPixels:当前页面偏移的像素位置
                itemposition = position;
                if (positionOffset > 1) {
                    return;
                }
                // Example with count 3: position 0 gives nextposition 3 and pos (3+1)%3 = 1, and
                // position 2 gives pos (2+1)%3 = 0, so the last page fades toward the first.
                int nextposition = position == 0 ? count : position > count ? 1 : position;
                pos = (nextposition + 1) % count;
                // An offset of 0 yields the current page's color, and values near 1 approach the
                // next page's color.
                int evaluate = ColorUtils.blendARGB(Color.parseColor(data.getData().getBanner().get(itemposition).banner_background),
                        Color.parseColor(data.getData().getBanner().get(pos).banner_background),
                        positionOffset);
                ivHomeBackground.setBackgroundColor(evaluate);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
