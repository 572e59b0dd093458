/*
 * Holds the home carousel: it binds a BGABanner, fills each page with a Fresco image from the
 * banner's banner_img URL and attaches a DashPointView indicator. When there is at least one
 * banner, a page-change listener blends the banner_background colours of the current and next
 * pages by the scroll offset. It paints the result onto the optional header image view, so the
 * header colour follows the swipe. On the first onPageSelected call, the header is set to the
 * first banner's colour after 200 ms. invalidate re-applies the current item.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CarouselViewHolder extends RecyclerView.ViewHolder {

    private final String TAG = "CarouselViewHolder";
    @BindView(R.id.home_carousel_viewpager2)
    BGABanner banner;

    /**
     * True until the first onPageSelected, so the first banner's colour is applied only once.
     */
    private boolean isInit = true;
    /**
     * Last position reported by onPageScrolled, used as the index of the starting colour.
     */
    private int itemposition;//当前复刻图位置
    /**
     * Number of banners, 0 for a null list; the modulo in onPageScrolled needs it non-zero, which
     * the size check guarantees before the listener is attached.
     */
    private int count;//总数


    public CarouselViewHolder(View itemView, Context context, List<HomeDataBean.BannerBean> bannerUrl, @Nullable ImageView ivBannerHeadBg) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // 设置点击
        banner.setDelegate(new BGABanner.Delegate<View, HomeDataBean.BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, HomeDataBean.BannerBean banner_url, int position) {
                // - todo 点击事件
                Log.e(TAG, "onBannerItemClick: " + banner_url);
            }
        });

        //--- 设置适配器
        banner.setAdapter(new BGABanner.Adapter<View, HomeDataBean.BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, HomeDataBean.BannerBean model, int position) {
                SimpleDraweeView sdv_product = itemView.findViewById(R.id.sdv_item_fresco_content);
                sdv_product.setImageURI(Uri.parse(model.banner_img));
            }
        });

        // 设置游标
        DashPointView dashPointView = new DashPointView(context);
        banner.setIndicator(dashPointView);

        //设置数据
        banner.setData(R.layout.homerecycle_top_banner_content, bannerUrl, null);
        count = bannerUrl == null ? 0 : bannerUrl.size();

        // The listener is attached only when there is at least one banner, because it indexes
        // bannerUrl and takes a remainder by count.
        if (bannerUrl != null && bannerUrl.size() > 0) {
            //: 设置监听
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    itemposition = position;
                    if (positionOffset > 1) return;
                    // Finds the banner after the current one, wrapping to the start. With count 3,
                    // position 0 becomes 3 and gives (3+1)%3 = 1, position 1 gives 2, and position
                    // 2 gives 0. A position above count is treated as 1.
                    if (position == 0) position = count;
                    int next_pos = ((position > count ? 1 : position) + 1) % count;
                    Log.i(TAG, "onPageScrolled: == position " + itemposition + " == pos ==  " + next_pos);
                    // Blends from the current colour at offset 0 to the next at offset 1; each
                    // banner_background must be a string Color.parseColor accepts, or it throws
                    // IllegalArgumentException.
                    int backgroundColor = ColorUtils.blendARGB(Color.parseColor(bannerUrl.get(itemposition).banner_background), Color.parseColor(bannerUrl.get(next_pos).banner_background), positionOffset);
                    if (ivBannerHeadBg != null) {
                        ivBannerHeadBg.setBackgroundColor(backgroundColor);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (isInit) {
                        isInit = false;
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int firstcolor = Color.parseColor(bannerUrl.get(0).banner_background);
                                if (ivBannerHeadBg != null) {
                                    ivBannerHeadBg.setBackgroundColor(firstcolor);
                                }
                            }
                        }, 200);

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    // 重新设置当前页以刷新轮播
    public void invalidate() {
        int currentItem = banner.getCurrentItem();
        banner.setCurrentItem(currentItem);
    }
}
