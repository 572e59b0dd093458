/*
 * Renders a goods detail page as a RecyclerView with four row kinds: a header with an image
 * banner, prices, stock, sales, a countdown and favourite buttons; a review row that also hosts a
 * WebView for the detail page; a title row for recommendations; and one row per recommended goods
 * item. Positions 0 to 2 are the fixed rows, and every later position maps to recomData at index
 * position - 3. getItemCount stays zero until setRecomData supplies a non-empty list, so no row
 * shows before then. The favourite buttons call doAsyncCollect or doAsyncDelCollect depending on
 * data's isCollection flag. Both send an encrypted POST, share one progress dialog and, on
 * success, flip the flag and both label/icon pairs so the next tap sends the opposite request.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodDetailBean;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.entity.SystemConfigBean;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.HospDetailsActivity;
import com.quaratra.fgreedy.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;
import com.quaratra.fgreedy.view.CustomCountDownTimerViewWhite;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.praise.widget.dialog.CustomRefundDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：周边商品内容陈列列表适配器
 */
public class PeriheryGoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Gates the WebView load so the detail URL is loaded only on the first bind of the review row.
     * Later rebinds, such as those caused by notifyDataSetChanged in setRecomData or setData, skip
     * loadUrl and keep the page already shown.
     */
    boolean isLoadUrl = true;
    private Context mContext;
    private GoodDetailBean data;
    private List<RecomGoodBean> recomData;
    /**
     * Handed to each recommended item holder when onCreateViewHolder builds it, so a listener set
     * after holders exist does not reach those holders.
     */
    SpendDetialClickListener mItemClickListener;
    private UserUtils uid;
    /**
     * Rebuilt on every header bind. The banner's page listener reads its real count to wrap
     * looping page indexes.
     */
    public GoodsBannerAdapter mBannerAdapter;
    /**
     * Shared by both favourite requests. onBefore creates it lazily, and dismissDialog3 dismisses
     * and nulls it, so each request after a finished one gets a fresh dialog.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Formatted original price shown struck through in the header. It is reassigned only when
     * goods_original_price is non-null; otherwise it keeps whatever value it held before.
     */
    private String projectPics;
    /**
     * Code that picks the collectionType sent with favourite requests, hides viewLine3 when it is
     * "3", and is forwarded to the review list screen. It must be non-null because equals is
     * called on it directly.
     */
    private String goodsType;
    /**
     * Written by onPageFinished with the WebView's current height; in this adapter it is only
     * logged.
     */
    private int height;
    /**
     * Notified when a goods item with is_push "1" has no time left, either at header creation or
     * when the countdown ends.
     */
    setDismissListener mDialogDismissListener;
    /**
     * Share of sold units among stock plus sales, computed during the header bind; for example, 30
     * sold and 70 in stock gives 30 / 100 = 0.3.
     */
    float salesRatio;
    /**
     * Hotline dialog, created lazily by showCallDialog and nulled by dismissDialog so the next
     * call builds a new one.
     */
    CustomNormalContentDialog mDialog;
    /**
     * Explanation dialog for the subsidy image, created once and reused on every later showDialogs
     * call.
     */
    CustomRefundDialog refundDialog;

    /**
     * recomData starts null, so the list shows nothing until setRecomData is called. The UserUtils
     * argument supplies both the login check and the user id used in favourite requests.
     */
    public PeriheryGoodsDetailContentAdapter(Context context, GoodDetailBean goodDetailBean, UserUtils isLogin, String goodsType) {
        this.mContext = context;
        this.data = goodDetailBean;
        this.uid = isLogin;
        this.goodsType = goodsType;
    }


    /**
     * Must be set before recommended rows are created, since each holder copies the listener in
     * its constructor.
     */
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Only a GridLayoutManager gets a custom span lookup; other managers keep their defaults.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // For a grid, positions 0 through 3 always take a span size of 2. Later positions defer to
        // XRecyclerView.getSpanSize, which casts the attached view, so this path needs the
        // RecyclerView to be an XRecyclerView.
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager xmanager = (GridLayoutManager) manager;
            xmanager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position > 3) {
                        return ((XRecyclerView) recyclerView).getSpanSize(position, xmanager);
                    }
                    return 2;
                }
            });
        }
    }


    /**
     * viewType comes from getItemViewType: 0 is the header, 1 the review row and 2 the
     * recommendation title. Any other value builds a recommended item holder, which receives the
     * current mItemClickListener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_perihery_goods_detial_banner, parent, false));
        } else if (viewType == 1) {
            return new JudgeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_judge, parent, false));

        } else if (viewType == 2) {
            return new GoodRecommendTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_title, parent, false));

        } else {
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_item, parent, false), mItemClickListener);
        }
    }

    /**
     * Dispatches on the holder's class rather than on position. The header and review rows bind
     * nothing while data is null, and recommended rows bind nothing while recomData is null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //头部视图
        if (holder instanceof BannerViewHolder) {
            if (data != null) {
                BannerViewHolder timeViewHolder = (BannerViewHolder) holder;
                ViewGroup.LayoutParams bparams = timeViewHolder.mBanner.getLayoutParams();
                // Makes the banner square by setting its height to the screen width.
                bparams.height = ScreenUtil.getScreenWidth(mContext);
                timeViewHolder.mBanner.setLayoutParams(bparams);
                if (!goodsType.equals("3")){
                    timeViewHolder.viewLine3.setVisibility(View.VISIBLE);
                }else {
                    timeViewHolder.viewLine3.setVisibility(View.GONE);
                }
                timeViewHolder.mBanner.stopNestedScroll();
                timeViewHolder.mBanner.setHintView(null);
                // A new GoodsBannerAdapter is created on each bind from the goods image list, and
                // it replaces mBannerAdapter for the page listener.
                mBannerAdapter = new GoodsBannerAdapter(timeViewHolder.mBanner, data.getGoods_listimg(), mContext, "1");
                timeViewHolder.mBanner.setAdapter(mBannerAdapter);
                // The "/N" total and its tag show only when there are at least two images; with 4
                // images tvAll reads "/4" and tvNow is filled by the page listener.
                if (data.getGoods_listimg() != null && data.getGoods_listimg().size() > 1) {
                    timeViewHolder.tvAll.setText("/" + data.getGoods_listimg().size());
                    timeViewHolder.llTag.setVisibility(View.VISIBLE);
                } else {
                    timeViewHolder.llTag.setVisibility(View.GONE);
                }

                // Auto-scroll timing is set only for several images; a single image or a null list
                // pauses the banner.
                if (data.getGoods_listimg() != null && data.getGoods_listimg().size() > 1) {
                    timeViewHolder.mBanner.setAnimationDurtion(3000);
                } else {
                    timeViewHolder.mBanner.pause();
                }
                // The price string is built from a BigDecimal, so a null or non-numeric goods
                // price throws here. The last two characters get a 10 dp size, which needs the
                // formatted string to be at least two characters long.
                String priceStr = PicSeparaUtils.formatToSeparas(new BigDecimal(data.getGoods_price()));

                SpannableStringBuilder stylePrice = new SpannableStringBuilder(priceStr);
                AbsoluteSizeSpan xsizeSpan = new AbsoluteSizeSpan(10, true);
                stylePrice.setSpan(xsizeSpan, priceStr.length() - 2, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                timeViewHolder.tvTitle.setText(data.getGoods_name());
                timeViewHolder.tvPrice1.setText(stylePrice);
                // An isCollection of 0 means not favourited, and any other value is treated as
                // favourited. Both label/icon pairs are updated so the two favourite areas stay in
                // step.
                if (data.getIsCollection() == 0) {//未收藏
                    timeViewHolder.tvIntegral.setText("收藏");
                    timeViewHolder.tvIntegral.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                    timeViewHolder.ivCollect.setImageResource(R.mipmap.icon_good_collect_);
                    timeViewHolder.tvIntegrals.setText("收藏");
                    timeViewHolder.ivCollects.setImageResource(R.mipmap.icon_good_collect_);
                    timeViewHolder.tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                } else {//已收藏
                    timeViewHolder.tvIntegral.setText("已收藏");
                    timeViewHolder.ivCollect.setImageResource(R.mipmap.icon_good_collect);
                    timeViewHolder.tvIntegral.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                    timeViewHolder.tvIntegrals.setText("已收藏");
                    timeViewHolder.ivCollects.setImageResource(R.mipmap.icon_good_collect);
                    timeViewHolder.tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                }

                // Stock and sales are concatenated directly, so their raw numbers appear after the
                // labels.
                timeViewHolder.tvFreight.setText(data.ASGOODES_EXPLANIN);
                timeViewHolder.tvStock.setText("库存 " + data.goods_stock);
                timeViewHolder.tvSales.setText("销量 " + data.goods_sales);
                if (data.goods_original_price != null) {
                    projectPics = PicSeparaUtils.formatSeparas(new BigDecimal(data.goods_original_price));
                }
                // is_push "1" switches to the flash-sale layout: it shows rlShow and llCollect and
                // hides rlPic. Any other value, including null, shows rlPic and hides the other
                // two.
                if (data.is_push != null && data.is_push.equals("1")) {//如果是1走新的样式
                    timeViewHolder.rlShow.setVisibility(View.VISIBLE);
                    timeViewHolder.rlPic.setVisibility(View.GONE);
                    timeViewHolder.llCollect.setVisibility(View.VISIBLE);//出现收藏

                    // The flash-sale price reuses the same span-styled string as the main price.
                    timeViewHolder.tvsecPrice.setText(stylePrice);//当前秒杀价格
                    // salesRatio is set only when sales is zero or positive; a negative sales
                    // count leaves the previous value. With sales above zero the sum is at least
                    // sales, so the division has a non-zero divisor unless stock is negative.
                    int stock = data.getGoods_stock();
                    int sales = data.getGoods_sales();
                    int sum = stock + sales;
                    if (sales > 0) {
                        salesRatio = (float) sales / sum;
                    } else if (sales == 0) {
                        salesRatio = 0;
                    }
                } else {
                    timeViewHolder.rlPic.setVisibility(View.VISIBLE);
                    timeViewHolder.rlShow.setVisibility(View.GONE);
                    timeViewHolder.llCollect.setVisibility(View.GONE);

                }
                // setFlags replaces every paint flag with strike-through plus anti-alias, rather
                // than adding to the existing flags.
                timeViewHolder.tvDisPicName.setText("原价");
                timeViewHolder.tvDisPic.setText("¥" + projectPics);
                timeViewHolder.tvDisPic.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                // is_seckill "1" shows a second struck-through original price; null or any other
                // value hides it.
                if (data.getIs_seckill() != null && data.getIs_seckill().equals("1")) {//0 不是,1 是
                    timeViewHolder.tvDisPic2.setText("¥" + projectPics);
                    timeViewHolder.tvDisPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    timeViewHolder.tvDisPic2.setVisibility(View.VISIBLE);
                } else {
                    //秒杀的隐藏
                    timeViewHolder.tvDisPic2.setVisibility(View.GONE);

                }
                // The subsidy image is loaded only when its URL is present. Tapping it triggers
                // doAsyncSystemInfo through the listener set in the header holder's constructor.
                if (data.goodes_text_img != null) {
                    Glide.with(mContext).load(data.goodes_text_img).into(timeViewHolder.ivSuperSubsidy);
                }
            }

        }
        //评价
        else if (holder instanceof JudgeViewHolder) {
            // The review row expects getComments to be non-null; only the first comment is shown,
            // and an empty list hides the review block and its divider.
            if (data != null) {
                if (data.getComments().size() != 0) {
                    Glide.with(mContext).load(data.getComments().get(0).getUser_headimg()).error(R.mipmap.default_goods).into(((JudgeViewHolder) holder).ivHead);
                    ((JudgeViewHolder) holder).tvName.setText(data.getComments().get(0).getUser_nickname());
                    ((JudgeViewHolder) holder).tvContent.setText(data.getComments().get(0).getComment_content());
                    ((JudgeViewHolder) holder).rlJudge.setVisibility(View.VISIBLE);
                    ((JudgeViewHolder) holder).ViewLine.setVisibility(View.VISIBLE);
                } else {
                    ((JudgeViewHolder) holder).rlJudge.setVisibility(View.GONE);
                    ((JudgeViewHolder) holder).ViewLine.setVisibility(View.GONE);
                }
                ((JudgeViewHolder) holder).tvTitle.setText("相关评价(" + data.getCommentNumber() + ")");
                ((JudgeViewHolder) holder).tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击跳转评价列表
                        IntentUtils.IntentToJudgeList(mContext, data.getGoods_id(), goodsType);

                    }
                });
                // WebView settings and clients are reapplied on every bind, while the URL load
                // itself happens once because isLoadUrl is cleared after the first load.
                webViewInit(((JudgeViewHolder) holder).mWebView);
                // The goods URL is passed through URLBuilder.getUrl before loading. An empty URL
                // leaves isLoadUrl true, so a later bind with a URL can still load it.
                if (data != null && !TextUtils.isEmpty(data.getUrl()) && isLoadUrl){
                    ((JudgeViewHolder) holder).mWebView.loadUrl(URLBuilder.getUrl(data.getUrl()));
                    isLoadUrl = false;
                }
            }
        }
        //推荐View标题
        else if (holder instanceof GoodRecommendTitleViewHolder) {

        }
        //热门推荐
        else if (holder instanceof GoodRecommendItemViewHolder) {
            // Recommended rows start at adapter position 3; for example, position 5 reads
            // recomData index 2.
            if (recomData != null) {
                GoodRecommendItemViewHolder viewHolder = (GoodRecommendItemViewHolder) holder;
                viewHolder.tvPic.setText(recomData.get(position - 3).getGoods_price());
                viewHolder.tvTitle.setText(recomData.get(position - 3).getGoods_name());
                // The hospital name row is hidden when the name is null or an empty string.
                if (recomData.get(position - 3).getHospital_name() != null && !recomData.get(position - 3).hospital_name.equals("")) {
                    viewHolder.tvHospitalName.setText(recomData.get(position - 3).getHospital_name());
                    viewHolder.tvHospitalName.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvHospitalName.setVisibility(View.GONE);
                }
                // The image URL goes through URLBuilder.getUrl, is center-cropped, and falls back
                // to the default goods image on error.
                Glide.with(mContext).load(URLBuilder.getUrl(recomData.get(position - 3).getGoods_img())).error(R.mipmap.default_goods).centerCrop().into(viewHolder.ItemImg);

            }

        }
    }

    /**
     * Walks MyApplication.atyStack from the start and finishes only the first HospDetailsActivity
     * it finds.
     */
    private void finishAty(){
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof HospDetailsActivity)
            {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }
    /**
     * Caching is turned off and the cache is cleared on each call, so every load fetches fresh
     * content. JavaScript is enabled, and the view is made non-focusable so it does not take focus
     * inside the list.
     */
    private void webViewInit(View mWebView) {
        WebView mWebViewSecond = (WebView) mWebView;
        mWebViewSecond.getSettings().setUseWideViewPort(true);
        mWebViewSecond.getSettings().setSupportZoom(true);
        mWebViewSecond.getSettings().setBuiltInZoomControls(false);
        mWebViewSecond.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebViewSecond.clearCache(true);
        mWebViewSecond.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //让webview支持js交互
        mWebViewSecond.getSettings().setJavaScriptEnabled(true);
        mWebViewSecond.getSettings().setUseWideViewPort(true);
        mWebViewSecond.getSettings().setLoadWithOverviewMode(true);
        // 设置setWebViewClient对象
        mWebViewSecond.setWebViewClient(new MyWebViewClient());
        mWebViewSecond.setWebChromeClient(new MyWebChromeClient());
        mWebViewSecond.setFocusable(false);


    }

    /**
     * Links tapped in the page load inside the same WebView: the client loads the URL itself and
     * returns true to stop other handling.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 设置点击网页里面的链接还是在当前的webView里跳转
            LogUtils.i("overrideUrl "+url);
            view.loadUrl(url);
            return true;
        }

        /**
         * Newer error callback; it only defers to the default behaviour.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 设置加载前的函数
            super.onPageStarted(view, url, favicon);
            LogUtils.i("pageStarted "+url);
        }

        /**
         * Older error callback used on earlier API levels; it also only defers to the default
         * behaviour.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Stores the WebView's height when a page finishes so it is available through the height
         * field.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // 设置结束加载函数
            height = view.getHeight();
            LogUtils.i("我加载结束了========" + url + "==========view的高度" + height);
            LogUtils.i("height的值====" + height);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Both callbacks defer to the default WebChromeClient; setting it lets the WebView report
     * titles and progress.
     */
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * 获得网页的标题
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        /**
         * 获得网页的加载进度
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }


    }
    /**
     * Replaces the recommendation list and rebinds every row. A null or empty list drops the item
     * count to zero, which hides the header and review rows too.
     */
    public void setRecomData(List<RecomGoodBean> recomData) {
        this.recomData = recomData;
        notifyDataSetChanged();
    }
    /**
     * 收藏
     */
    public void doAsyncCollect(final String goodId, final TextView tvIntegral, final ImageView ivCollect, final TextView tvIntegrals, final ImageView ivCollects) {
        // Maps goodsType to collectionType: "0" to "0", "2" to "6", "3" to "7" and "5" to "8". Any
        // other type sends no collectionType. The goods id goes out as collectionNum.
        final Map params = new HashMap();
        if (goodsType.equals("0")) {
            params.put("collectionType", "0");
        } else if (goodsType.equals("2")) {
            params.put("collectionType", "6");
        } else if (goodsType.equals("3")) {
            params.put("collectionType", "7");
        } else if (goodsType.equals("5")) {
            params.put("collectionType", "8");
        }
        params.put("userId", uid.getUid());
        params.put("collectionNum", goodId);
        LogUtils.i("传输的网络数据" + URLBuilder.format(params));
        try {
            // A fresh request key is made per call. The form params are encrypted with it as
            // "data", and the key is sent as "key" after RSAUtils.encryptByPublicKey. tag(this)
            // groups the call under this adapter for OkHttpUtils.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.example/app/user/saveUsercollection")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        // Shows the shared progress dialog before the request goes out, creating
                        // it first if the last request already nulled it.
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext);
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }


                        // Reads the whole body as a trimmed string and parses it with Gson into a
                        // NormalEntity.
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {

                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            NormalEntity showJson = new Gson().fromJson(json, NormalEntity.class);
                            return showJson;
                        }

                        // A favourite counts as set only when the code is "200" and data is
                        // non-null. Then isCollection becomes 1, so the next tap sends the delete
                        // request. Any other code toasts the server's message, and getCode must be
                        // non-null.
                        @Override
                        public void onResponse(NormalEntity object) {
                            if (object != null) {
                                if (object.getCode().equals("200")) {
                                    if (object.getData() != null) {
                                        ToastUtils.showToast(mContext, "收藏成功");
                                        data.setIsCollection(1);
                                        tvIntegral.setText("已收藏");
                                        ivCollect.setImageResource(R.mipmap.icon_good_collect);
                                        tvIntegral.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                                        tvIntegrals.setText("已收藏");
                                        ivCollects.setImageResource(R.mipmap.icon_good_collect);
                                        tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                                    }
                                } else {
                                    ToastUtils.showToast(mContext, object.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            // Runs on every response outcome: the collect icon is made clickable
                            // again and the progress dialog is closed.
                            ivCollect.setClickable(true);
                            dismissDialog3();
                        }

                        // Failed calls that were cancelled show no toast. The icon and dialog are
                        // reset on both the cancelled and the failed paths.
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // 取消掉的call 不弹出
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ivCollect.setClickable(true);
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            // Key creation, encryption or request-building failures are only printed; the request
            // is never sent, so onBefore never shows the dialog.
            e.printStackTrace();
        }

    }

    /**
     * 取消收藏
     */
    public void doAsyncDelCollect(final String goodId, final TextView tvIntegral, final ImageView ivCollect, final TextView tvIntegrals, final ImageView ivCollects) {

        // Mirrors doAsyncCollect against the delete endpoint with the same goodsType to
        // collectionType mapping. Its success path sets isCollection to 0 and restores the
        // unfavourited labels and icons.
        final Map params = new HashMap();
        params.put("userId", uid.getUid());
        params.put("collectionNum", goodId);
        if (goodsType.equals("0")) {
            params.put("collectionType", "0");
        } else if (goodsType.equals("2")) {
            params.put("collectionType", "6");
        } else if (goodsType.equals("3")) {
            params.put("collectionType", "7");
        } else if (goodsType.equals("5")) {
            params.put("collectionType", "8");
        }
        LogUtils.i("传输的网络数据" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.example/app/user/delUsercollection")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext);
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            NormalEntity showJson = new Gson().fromJson(json, NormalEntity.class);
                            return showJson;
                        }

                        @Override
                        public void onResponse(NormalEntity object) {
                            if (object != null) {
                                if (object.getCode().equals("200")) {
                                    if (object.getData() != null) {
                                        ToastUtils.showToast(mContext, "取消收藏成功");
                                        // Resetting the flag makes the next tap on either
                                        // favourite area send a collect request again.
                                        data.setIsCollection(0);
                                        tvIntegral.setText("收藏");
                                        ivCollect.setImageResource(R.mipmap.icon_good_collect_);
                                        tvIntegral.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                                        tvIntegrals.setText("收藏");
                                        ivCollects.setImageResource(R.mipmap.icon_good_collect_);
                                        tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                                    }
                                } else {
                                    ToastUtils.showToast(mContext, object.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ivCollect.setClickable(true);
                            dismissDialog3();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // 取消掉的call 不弹出
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ivCollect.setClickable(true);
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Replaces the goods bean and rebinds all rows. isLoadUrl stays false, so the WebView keeps
     * the page it already loaded.
     */
    public void setData(GoodDetailBean goodDetailBean) {
        data = goodDetailBean;
        notifyDataSetChanged();
    }

    /**
     * The position passed is the adapter position, which includes the three fixed rows, so the
     * matching recomData index is position - 3.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * 获取系统信息数据
     */
    private void doAsyncSystemInfo() {
        // Fetches the "GOODES_TEXT" config list and shows it in the explanation dialog. A non-200
        // code toasts the message, and request errors are only logged.
        HttpUtils.getSystemInfo("GOODES_TEXT", new HttpListBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {
                    // The anonymous TypeToken subclass keeps the generic type, so Gson can build
                    // BaseListEntity<SystemConfigBean> instead of raw maps.
                    Type jsonType = new TypeToken<BaseListEntity<SystemConfigBean>>() {
                    }.getType();
                    BaseListEntity<SystemConfigBean> baseVo = new Gson().fromJson(json, jsonType);
                    showDialogs(baseVo.getData());
                } else {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Log.i("onError: ", "onError: " + e.toString());

            }
        });
    }
    //显示说明
    public void showDialogs(List<SystemConfigBean> explanData) {
        // The dialog is built once and reused. Each call installs a fresh list adapter and shows
        // the dialog only if it is not already visible. The title and close listener are set again
        // every time.
        if (refundDialog == null) {
            refundDialog = new CustomRefundDialog(mContext);
            refundDialog.setCustomDialog();
        }

        refundDialog.getDialogRy().setAdapter(new ExplanDialogAdapter(mContext, explanData));
        if (!refundDialog.isShowing()) {
            refundDialog.show();
        }
        refundDialog.getTitle().setText("平台超级补贴");
        refundDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });

    }

    /**
     * Set this before the header row is created: the header holder's constructor may call it right
     * away when the sale has already ended.
     */
    public void setOnDismissListener(setDismissListener mListener) {
        mDialogDismissListener = mListener;
    }

    /**
     * Nulls the reference after dismissing, so the next request's onBefore creates a new progress
     * dialog.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    /**
     * Three fixed rows plus one per recommendation; for example, 5 recommendations give 8 rows,
     * and none gives 0 rows in total.
     */
    @Override
    public int getItemCount() {
        if (recomData == null || recomData.size() <= 0) {
            return 0;
        } else {
            return recomData.size() + 3;
        }
    }

    /**
     * 显示拨打电话dialog
     *
     * @param contactTel 电话号码
     */
    private void showCallDialog(final String contactTel) {
        // An empty or null number only shows a toast, and no dialog is opened.
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        // Reuses the dialog while it exists; dismissDialog nulls it, so a later call builds a new
        // one.
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(mContext);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }
        // Confirm opens the dialer prefilled with a tel: URI via ACTION_DIAL, then closes the
        // dialog; the user still places the call.
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + contactTel));
                mContext.startActivity(intent);
                dismissDialog();
            }
        });

        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }
    /**
     * Nulling the reference makes showCallDialog recreate the dialog on its next use.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Positions 0, 1 and 2 get types 0, 1 and 2, and every later position gets type 3, matching
     * the branches in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Also implements the countdown callback, so the timer reports its end back to this holder.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder implements CustomCountDownTimerViewWhite.CountTimeInterface {
        @BindView(R.id.m_banner)
        CustomRollPagerView mBanner;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_sales)
        TextView tvSales;
        @BindView(R.id.tv_freight)
        TextView tvFreight;
        @BindView(R.id.tv_dis_pic)
        TextView tvDisPic;
        @BindView(R.id.tv_dis_pic2)
        TextView tvDisPic2;
        @BindView(R.id.tv_dis_pic_name)
        TextView tvDisPicName;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;
        @BindView(R.id.tv_now)
        TextView tvNow;
        @BindView(R.id.view_line3)
        View viewLine3;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.timer)
        CustomCountDownTimerViewWhite timer;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.ll_stock_scale)
        LinearLayout llStockScale;
        @BindView(R.id.tv_integrals)
        TextView tvIntegrals;
        @BindView(R.id.iv_collects)
        ImageView ivCollects;
        @BindView(R.id.ll_collects)
        LinearLayout llCollects;
        @BindView(R.id.rl_pic)
        RelativeLayout rlPic;
        @BindView(R.id.tvsec_price)
        TextView tvsecPrice;
        @BindView(R.id.rl_show)
        RelativeLayout rlShow;
        @BindView(R.id.iv_super_subsidy)
        ImageView ivSuperSubsidy;

        /**
         * Binds views, then sets up the countdown from data. This dereferences data, so data must
         * be non-null when the header row is created. The setup runs once per holder creation, not
         * on each bind.
         */
        public BannerViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            timer.setCountTimeInterface(this);
            //设置时间
            if (data.seconds > 0) {
                timer.setVisibility(View.VISIBLE);
                if (data.hours > 0 || data.min > 0 || data.sec > 0) {
                    timer.setTime(data.hours, data.min, data.sec);
                    timer.start();
                }
            } else {
                timer.setVisibility(View.GONE);
                tvEnd.setText("已结束");
                if (data.is_push != null) {
                    if (data.is_push.equals("1") && mDialogDismissListener != null) {
                        mDialogDismissListener.onItemClicks();
                    }
                }

            }

            // Both favourite areas route to isCollect, so both layouts share one toggle path.
            llCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCollect();
                }
            });
            llCollects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCollect();
                }
            });
            mBanner.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The banner pages loop, so the raw page index is wrapped by the real image
                    // count; with 3 images, page 7 gives 7 % 3 = 1 and shows "2".
                    int realPosition = position % mBannerAdapter.getRealCount();

                    tvNow.setText((realPosition + 1) + "");


                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Tapping the subsidy image fetches the explanation config and shows it in the dialog.
            ivSuperSubsidy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doAsyncSystemInfo();
                }
            });
        }

        /**
         * A logged-out user is sent to the login screen. Otherwise the current isCollection flag
         * picks between the collect and delete requests, and both requests update this holder's
         * labels and icons.
         */
        private void isCollect() {
            if (uid.isLogin()) {
                if (data.getIsCollection() == 0) {
                    doAsyncCollect(data.getGoods_id(), tvIntegral, ivCollect, tvIntegrals, ivCollects);
                } else {
                    doAsyncDelCollect(data.getGoods_id(), tvIntegral, ivCollect, tvIntegrals, ivCollects);
                }
            } else {
                IntentUtils.IntentToLogin(mContext);

            }

        }

        /**
         * Called when the timer reaches zero. It repeats the ended-state handling from the
         * constructor: hide the timer, show the ended text and notify the listener for is_push "1"
         * goods.
         */
        @Override
        public void countTimeDown() {
            LogUtils.i("我进入countTimeDown了");
            timer.setVisibility(View.GONE);
            tvEnd.setText("已结束");
            if ("1".equals(data.is_push) && mDialogDismissListener != null) {
                mDialogDismissListener.onItemClicks();
            }
        }
    }

    /**
     * Holds the first review's views, the "view all" link and the WebView that shows the goods
     * detail page.
     */
    class JudgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.iv_head)
        com.quaratra.praise.RoundedImageView.RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_judge)
        RelativeLayout rlJudge;
        @BindView(R.id.view_line)
        View ViewLine;
        @BindView(R.id.rl_null_judge)
        RelativeLayout rlNullJudge;
        @BindView(R.id.m_webView)
        WebView mWebView;

        public JudgeViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Holds only the static recommendation title layout; no data is bound to it.
     */
    class GoodRecommendTitleViewHolder extends RecyclerView.ViewHolder {

        public GoodRecommendTitleViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }

    /**
     * The whole item view is clickable and reports clicks through the listener it was created
     * with.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.Item_img)
        RoundedImageView ItemImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_pic)
        TextView tvPic;
        private SpendDetialClickListener mListener;
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;

        public GoodRecommendItemViewHolder(View inflate, SpendDetialClickListener listener) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            mListener = listener;
            inflate.setOnClickListener(this);

        }

        /**
         * Nothing happens when no listener was set before the holder was created.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * onItemClicks signals that a flash-sale item (is_push "1") has no remaining time.
     */
    public interface setDismissListener {
        void onItemClicks();
    }
}
