/*
 * Feeds a RecyclerView goods-detail screen from one GoodDetailBean and an optional list of
 * recommended goods. Position 0 is a header with an image banner, title, prices and an embedded
 * WebView showing the goods page, position 1 is a recommendation title row, and positions from 2
 * on each show one recommended item. setData and setRecomData swap the sources and force a full
 * rebind, which also rebuilds the header. On a grid layout the first three positions get a span of
 * 2 and later ones take their span from the XRecyclerView.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.GoodDetailBean;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;
import com.quaratra.fgreedy.view.CustomCountDownTimerViewWhite;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品详情界面适配器
 */

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private GoodDetailBean data;
    private UserUtils uid;
    /**
     * Stays true until the first header bind that loads a URL, so later rebinds keep the loaded
     * page, even when setData brings a different url.
     */
    boolean isLoadUrl = true;
    setDismissListener mDialogDismissListener;
    /**
     * Replaced on every header bind; the banner holder's page listener reads it to map looped page
     * positions to image indices, so it must be set before a page is selected.
     */
    public GoodsBannerAdapter mBannerAdapter;
    /**
     * Kept across binds, so when goodsOriginalPrice is null the struck-through price shows the
     * previous value, or null on the first bind.
     */
    private String projectPics;
    private List<RecomGoodBean> recomData;
    /**
     * Written only when the WebView finishes a page; it records the view height at that moment.
     */
    private int height;
    /**
     * Passed to each recommended-item holder at creation, so holders built before
     * setOnItemClickListener keep whatever value was set then.
     */
    SpendDetialClickListener mItemClickListener;
    float v;

    public interface setDismissListener {
        void onItemClicks();
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    public GoodsDetailAdapter(Context mContext, GoodDetailBean data, UserUtils uid) {
        this.mContext = mContext;
        this.data = data;
        this.uid = uid;
    }

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0 to 2 always get a span of 2; later positions ask the
                    // XRecyclerView, so the attached view must be one, or the cast throws.
                    return (position > 2) ? ((XRecyclerView) recyclerView).getSpanSize(position, gridManager) : 2;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Without recommendations the count is 1 with detail data and 0 without, so no title row
        // appears; with 5 recommendations it is 5 + 2 = 7 (header, title, five items).
        return (recomData == null || recomData.size() <= 0) ? (data == null ? 0 : 1) : recomData.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, matching the layout of getItemCount and the position
        // - 2 index used for items.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_banner_content, parent, false));
        } else if (viewType == 1) {
            return new GoodRecommendTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_title, parent, false));
        } else {
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_item, parent, false), mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannerViewHolder) {
            if (data != null) {
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                ViewGroup.LayoutParams lp = bannerViewHolder.mBanner.getLayoutParams();
                // Setting the height to the screen width makes the banner square.
                lp.height = ScreenUtil.getScreenWidth(mContext);
                bannerViewHolder.mBanner.setLayoutParams(lp);
                bannerViewHolder.mBanner.stopNestedScroll();
                bannerViewHolder.mBanner.setHintView(null);
                // A new banner adapter is built on every header bind, which also refreshes the
                // field the page listener reads.
                mBannerAdapter = new GoodsBannerAdapter(bannerViewHolder.mBanner, data.goodsListimg, mContext, "1");
                bannerViewHolder.mBanner.setAdapter(mBannerAdapter);
                // The page counter appears only with more than one image: with 4 images tvAll
                // reads "/4", and tvNow is filled by the holder's page listener.
                if (data.goodsListimg != null && data.goodsListimg.size() > 1) {
                    bannerViewHolder.tvAll.setText("/" + data.goodsListimg.size());
                    bannerViewHolder.llTag.setVisibility(View.VISIBLE);
                } else {
                    bannerViewHolder.llTag.setVisibility(View.GONE);
                }
                // Several images auto-play with a 3000 ms animation and a 5000 ms delay, while a
                // single image or a null list pauses the banner.
                if (data.goodsListimg != null && data.goodsListimg.size() > 1) {
                    bannerViewHolder.mBanner.setAnimationDurtion(3000);
                    bannerViewHolder.mBanner.setPlayDelay(5000);
                } else {
                    bannerViewHolder.mBanner.pause();
                }
                bannerViewHolder.tvTitle.setText(data.goodsName);
                String pic = PicSeparaUtils.formatToSeparas(new BigDecimal(data.goodsPrice));
                SpannableStringBuilder builder = new SpannableStringBuilder(pic);
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(10, true);
                // The last two characters of the formatted price are drawn at 10dp (the true flag
                // means dip units), while the rest keeps the view's size; the formatted string
                // must be at least two characters long, or the span start goes negative.
                builder.setSpan(span, pic.length() - 2, pic.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                bannerViewHolder.tvPrice1.setText(builder);
                if (data.goodsOriginalPrice != null) {
                    projectPics = PicSeparaUtils.formatSeparas(new BigDecimal(data.goodsOriginalPrice));
                }
                bannerViewHolder.tvDisPics.setText("原价");
                bannerViewHolder.tvDisPic2.setText("¥" + projectPics);
                // setFlags replaces all paint flags with strike-through plus anti-aliasing.
                bannerViewHolder.tvDisPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The WebView is reconfigured and its cache cleared on every header bind, even
                // though the URL itself loads at most once.
                webViewInit(bannerViewHolder.mWebView);
                if (data != null) {
                    // A load happens only when data.url is non-empty and isLoadUrl is still true.
                    if (!TextUtils.isEmpty(data.url)) {
                        if (isLoadUrl) {
                            bannerViewHolder.mWebView.loadUrl(URLBuilder.getUrl(data.url));
                            isLoadUrl = false;
                        }
                    }
                }
            }
        } else if (holder instanceof GoodRecommendTitleViewHolder) {

        } else if (holder instanceof GoodRecommendItemViewHolder) {
            if (recomData != null) {
                GoodRecommendItemViewHolder itemViewHolder = (GoodRecommendItemViewHolder) holder;
                // The offset of 2 skips the header and title rows, so position 2 shows recomData
                // index 0 and position 6 shows index 4.
                itemViewHolder.tvPic.setText(recomData.get(position - 2).getGoods_price());
                itemViewHolder.tvTitle.setText(recomData.get(position - 2).getGoods_name());
                itemViewHolder.tvHospitalName.setText(recomData.get(position - 2).getHospital_name());
                // Glide center-crops the image and shows default_goods if the load fails.
                Glide.with(mContext).load(URLBuilder.getUrl(recomData.get(position - 2).getGoods_img())).error(R.mipmap.default_goods).centerCrop().into(itemViewHolder.ItemImg);
            }
        }
    }

    private void webViewInit(View view) {
        //init Web View
        final WebView webView = (WebView) view;
        // LOAD_NO_CACHE together with clearCache(true) makes each init drop cached content, wide
        // viewport with overview mode fits the page to the view width, and JavaScript is enabled.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // With focus turned off, the embedded page cannot take focus from the list.
        webView.setFocusable(false);

    }

    /**
     * Keeps navigation inside the embedded WebView and logs page events.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String s) {
            LogUtils.i("overrideUrl " + s);
            // Reloading the URL in the same view and returning true means each link the page
            // follows opens here, not in another app.
            view.loadUrl(s);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap favicon) {
            super.onPageStarted(webView, s, favicon);
            LogUtils.i("pageStarted " + s);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The height is read when loading ends, and getView-based layout may still change it
            // afterwards.
            height = view.getHeight();
            LogUtils.i("我加载结束了========" + url + "==========view的高度" + height);
            LogUtils.i("height的值====" + height);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failUrl) {
            super.onReceivedError(view, errorCode, description, failUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * Passes title and progress events straight to the default behaviour.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String s) {
            super.onReceivedTitle(view, s);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * One recommended good: image, name, price and hospital name, with a click reported through
     * the listener it was built with.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        RoundedImageView ItemImg;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName;
        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The reported position counts the header and title rows, so the first
                // recommendation is reported as 2.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Bound to the static title layout; onBindViewHolder puts no data into it.
     */
    class GoodRecommendTitleViewHolder extends RecyclerView.ViewHolder {
        public GoodRecommendTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 商品详情界面
     */
    class BannerViewHolder extends RecyclerView.ViewHolder implements CustomCountDownTimerViewWhite.CountTimeInterface {
        @BindView(R.id.goods_detial_banner)
        CustomRollPagerView mBanner;
        @BindView(R.id.goods_detial_banner_tvnow)
        TextView tvNow;
        @BindView(R.id.goods_detial_banner_tvall)
        TextView tvAll;
        @BindView(R.id.goods_detial_banner_ll)
        LinearLayout llTag;
        @BindView(R.id.goods_detial_web)
        WebView mWebView;
        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvDisPic2;
        @BindView(R.id.goods_detial_banner_original_prices)
        TextView tvDisPics;
        @BindView(R.id.goods_banner_tvTitle)
        TextView tvTitle;
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvPrice1;
        @BindView(R.id.goods_detial_banner_fee)
        TextView tvFee;
        @BindView(R.id.goods_detial_banner_sold_moon)
        TextView tvSoldMoon;
        @BindView(R.id.goods_detial_banner_return)
        TextView tvReturn;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mBanner.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The pager counts positions past the image count when looping, so the modulo
                    // folds them back: with 3 images position 7 gives 1, shown as "2".
                    int realPosition = position % mBannerAdapter.getRealCount();
                    tvNow.setText("" + (realPosition + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        @Override
        public void countTimeDown() {
            LogUtils.i("我进入countTimeDown了");
        }
    }

    /**
     * Replacing the list rebinds every row, including the header, which rebuilds the banner
     * adapter; null or empty shows only the header.
     */
    public void setRecomData(List<RecomGoodBean> recomData) {
        this.recomData = recomData;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row; if a URL was already loaded, the WebView keeps it because isLoadUrl stays
     * false.
     */
    public void setData(GoodDetailBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Stores the listener in mDialogDismissListener; the shown code never calls it.
     */
    public void setOnDismissListener(setDismissListener listener) {
        mDialogDismissListener = listener;
    }
}
