/*
 * Renders a goods detail page as a RecyclerView with four fixed rows (a banner and price header,
 * an explanation block, a comments and web content block, and a recommendation title), followed by
 * one row per recommended good. getItemCount and getItemViewType map positions to these row types.
 * onBindViewHolder fills each row from the shared GoodDetailBean, and recommendation rows read
 * recomData at index position minus 4. The banner holder wires a countdown timer, a page counter
 * and the collect buttons, which call doAsyncCollect or doAsyncDelCollect to post encrypted
 * requests and, on success, flip the bean's collection flag and both label sets. Tapping the
 * explanation row fetches system text and shows it in a reusable dialog, while setData and
 * setRecomData replace the data and rebind every row.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodDetailBean;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.entity.SystemConfigBean;
import com.quaratra.fgreedy.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;
import com.quaratra.fgreedy.view.CustomCountDownTimerViewWhite;
import com.quaratra.fgreedy.view.RoundBackgroundColorSpan;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomRefundDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ConvertGoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Limits the comments row's WebView to one page request, made on the first bind that has a
     * non-empty URL. It is never set back to true, so later binds, including those after setData,
     * keep the page already loaded.
     */
    private boolean isLoadUrl = true;
    private Context mContext;
    private GoodDetailBean data;
    private List<RecomGoodBean> recomData;
    SpendDetialClickListener mItemClickListener;
    setDismissListener mDialogDismissListener;
    /**
     * Supplies the user id for request bodies and the login state checked before collecting.
     */
    private UserUtils uid;
    /**
     * Price text for the sale price (sps) and the coupon price (discuntSps). Each is built only
     * while null, so the first banner bind fixes them and later binds or setData calls reuse the
     * same text.
     */
    private SpannableStringBuilder sps;
    private SpannableStringBuilder discuntSps;
    /**
     * refundDialog is created lazily by showDialogs and reused. loadingDialog is shared by both
     * collect requests and nulled by dismissDialog3.
     */
    CustomRefundDialog refundDialog;
    private CustomProgressDialog loadingDialog;
    /**
     * Share of units sold, as a percentage, computed during the banner bind when is_push is "1"
     * and used for the label and the progress bar.
     */
    float rushPercent;
    /**
     * Recreated on every banner bind. The page listener in BannerViewHolder reads its real count
     * to turn a looping page position into an image index.
     */
    public GoodsBannerAdapter mBannerAdapter;


    /**
     * Only stores references. recomData starts null, so until setRecomData is called the list
     * shows the three fixed rows when data is non-null and nothing otherwise.
     */
    public ConvertGoodsDetailAdapter(Context mContext, GoodDetailBean data, UserUtils uid) {
        this.mContext = mContext;
        this.data = data;
        this.uid = uid;

    }

    public void setOnItemClickListener(SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * With a GridLayoutManager, positions 0 through 4 span 2 columns and later positions take
     * their span from the XRecyclerView. The RecyclerView passed here must therefore be an
     * XRecyclerView whenever its layout manager is a grid.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position > 4) {
                        return ((XRecyclerView) recyclerView).getSpanSize(
                                position,
                                gridManager
                        );
                    } else {
                        return 2;
                    }
                }
            });
        }
    }

    /**
     * viewType comes from getItemViewType: 0 is the banner, 1 the explanation, 2 the comments, 3
     * the recommendation title, and any other value a recommendation item. Item holders receive
     * the click listener at creation, so setOnItemClickListener must be called before they are
     * created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_convert_banner, parent, false));
        } else if (viewType == 1) {
            return new ExplanInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_convert_add_, parent, false));

        } else if (viewType == 2) {
            return new JudgeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_convert_goods_detial_judge, parent, false));
        } else if (viewType == 3) {
            return new GoodRecommendTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_title, parent, false));
        } else {
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.
                    item_conver_goods_detail_recommend_item, parent, false), mItemClickListener);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Banner, explanation and comment content are filled only when data is non-null, and
        // recommendation rows only when recomData is non-null; otherwise the inflated defaults
        // stay.
        if (holder instanceof BannerViewHolder) {
            if (data != null) {
                ViewGroup.LayoutParams layoutParams = ((BannerViewHolder) holder).mBanner.getLayoutParams();
                // Setting the height to the screen width makes the banner square.
                layoutParams.height = ScreenUtil.getScreenWidth(mContext);
                ((BannerViewHolder) holder).mBanner.setLayoutParams(layoutParams);
                ((BannerViewHolder) holder).mBanner.setHintView(null);
                // A fresh GoodsBannerAdapter is built on every bind. The "/N" total shows only
                // with more than one image, and the current page number comes from the page
                // listener set in the holder.
                mBannerAdapter = new GoodsBannerAdapter(((BannerViewHolder) holder).mBanner, data.getGoods_listimg(), mContext, "1");
                ((BannerViewHolder) holder).mBanner.setAdapter(mBannerAdapter);
                if (data.getGoods_listimg() != null && data.getGoods_listimg().size() > 1) {
                    ((BannerViewHolder) holder).tvAll.setText("/" + data.getGoods_listimg().size());
                    ((BannerViewHolder) holder).llTag.setVisibility(View.VISIBLE);
                } else {
                    ((BannerViewHolder) holder).llTag.setVisibility(View.GONE);
                }
                ((BannerViewHolder) holder).tvTitle.setText(data.getGoods_name());
                if (sps == null) {
                    // The last three characters of the formatted price get a 10dp size. For a
                    // formatted string 8 characters long, the span covers indexes 5 to 7 and the
                    // leading part keeps the view's text size.
                    sps = new SpannableStringBuilder(PicSeparaUtils.formatToSeparas(new BigDecimal(data.goods_price_temp)));
                    sps.setSpan(new AbsoluteSizeSpan(10, true), PicSeparaUtils.formatToSeparas(new BigDecimal(data.goods_price_temp)).length() - 3, PicSeparaUtils.formatToSeparas(new BigDecimal(data.goods_price_temp)).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (discuntSps == null) {
                    discuntSps = new SpannableStringBuilder(PicSeparaUtils.formatToSeparas(new BigDecimal(data.cashCouponMoney)));
                    discuntSps.setSpan(new AbsoluteSizeSpan(10, true), PicSeparaUtils.formatToSeparas(new BigDecimal(data.cashCouponMoney)).length() - 3, PicSeparaUtils.formatToSeparas(new BigDecimal(data.cashCouponMoney)).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                ((BannerViewHolder) holder).tvPrice1.setText(discuntSps);
                ((BannerViewHolder) holder).tvMarketPic.setText(sps);
                // The tip row shows only for a non-empty discountMsg; null or empty hides it.
                if (data.discountMsg != null && !data.discountMsg.equals("")) {
                    ((BannerViewHolder) holder).tvCouponTip.setVisibility(View.VISIBLE);
                    ((BannerViewHolder) holder).tvCouponTip.setText(data.discountMsg);
                } else {
                    ((BannerViewHolder) holder).tvCouponTip.setVisibility(View.GONE);
                }
                // A flag of 0 means not collected; any other value shows the collected text, icon
                // and red colour. Both label and icon pairs are set together, the same way the
                // collect requests update them.
                if (data.getIsCollection() == 0) {
                    ((BannerViewHolder) holder).tvIntegral.setText("收藏");
                    ((BannerViewHolder) holder).ivCollect.setImageResource(R.mipmap.icon_good_collect_);
                    ((BannerViewHolder) holder).tvIntegral.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));

                    ((BannerViewHolder) holder).tvIntegrals.setText("收藏");
                    ((BannerViewHolder) holder).ivCollects.setImageResource(R.mipmap.icon_good_collect_);
                    ((BannerViewHolder) holder).tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));


                } else {
                    ((BannerViewHolder) holder).tvIntegral.setText("已收藏");
                    ((BannerViewHolder) holder).ivCollect.setImageResource(R.mipmap.icon_good_collect);
                    ((BannerViewHolder) holder).tvIntegral.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));

                    ((BannerViewHolder) holder).tvIntegrals.setText("已收藏");
                    ((BannerViewHolder) holder).ivCollects.setImageResource(R.mipmap.icon_good_collect);
                    ((BannerViewHolder) holder).tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));

                }
                // With more than one image the roll animates every 3000 ms; otherwise it is
                // paused.
                if (data.getGoods_listimg().size() > 1) {
                    ((BannerViewHolder) holder).mBanner.setAnimationDurtion(3000);
                } else {
                    ((BannerViewHolder) holder).mBanner.pause();
                }
                // When is_seckill is "1", both original prices are shown struck through. setFlags
                // replaces all paint flags with just these two.
                if (data.is_seckill != null && data.is_seckill.equals("1")) {
                    ((BannerViewHolder) holder).tvGoodOriginPic1.setText(data.cashCouponOriginalMoney);
                    ((BannerViewHolder) holder).tvGoodOriginPic1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线并加清晰
                    ((BannerViewHolder) holder).tvGoodOriginPic2.setText("¥" + data.goods_original_price);
                    ((BannerViewHolder) holder).tvGoodOriginPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线并加清晰
                    ((BannerViewHolder) holder).tvGoodOriginPic1.setVisibility(View.VISIBLE);
                    ((BannerViewHolder) holder).tvGoodOriginPic2.setVisibility(View.VISIBLE);
                } else {
                    ((BannerViewHolder) holder).tvGoodOriginPic1.setVisibility(View.GONE);
                    ((BannerViewHolder) holder).tvGoodOriginPic2.setVisibility(View.GONE);
                }
                ((BannerViewHolder) holder).tvFee.setText("销量：" + data.getGoods_sales());
                ((BannerViewHolder) holder).tvReturn.setText("库存：" + data.getGoods_stock());
                // is_push decides which price block is visible. Any value other than "1",
                // including null, shows rlPic alone. "1" shows rlShow, the collect row and the
                // percentage bar instead.
                if (data.is_push == null || !data.is_push.equals("1")) {
                    ((BannerViewHolder) holder).rlPic.setVisibility(View.VISIBLE);
                    ((BannerViewHolder) holder).rlShow.setVisibility(View.GONE);
                    ((BannerViewHolder) holder).llCollect.setVisibility(View.GONE);
                } else {
                    ((BannerViewHolder) holder).rlShow.setVisibility(View.VISIBLE);
                    ((BannerViewHolder) holder).llCollect.setVisibility(View.VISIBLE);
                    ((BannerViewHolder) holder).rlPic.setVisibility(View.GONE);
                    int totalNum = data.getGoods_stock();
                    int sold_number = data.getGoods_sales();
                    // Percentage sold out of stock plus sales: stock 30 and sales 70 give 70 * 100
                    // / 100 = 70. With zero sales the value is 0 and the division is skipped. The
                    // label and progress bar use the rounded value, so 66.7 shows as 67.
                    if (sold_number > 0) {
                        rushPercent = sold_number * 100f / (totalNum + sold_number);
                    } else {
                        rushPercent = sold_number;
                    }
                    ((BannerViewHolder) holder).tvOriginPrice.setText(data.cashCouponOriginalMoney);
                    ((BannerViewHolder) holder).tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线并加清晰
                    ((BannerViewHolder) holder).tvMarkOriginPrice1.setText("¥" + data.goods_original_price);
                    ((BannerViewHolder) holder).tvMarkOriginPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线并加清晰
                    ((BannerViewHolder) holder).tvCurrentPrice1.setText(discuntSps);
                    ((BannerViewHolder) holder).tvMarkPrice1.setText(sps);
                    ((BannerViewHolder) holder).tvrecent.setText("抢购" + Math.round(Float.parseFloat(String.valueOf(rushPercent))) + "%");
                    ((BannerViewHolder) holder).pb.setSecondaryProgress(Math.round(Float.parseFloat(String.valueOf(rushPercent))));
                }
            }
        } else if (holder instanceof JudgeViewHolder) {
            if (data != null) {
                // Only the first comment is previewed. With no comments, both the preview and the
                // empty placeholder are hidden, leaving only the title and its count.
                if (data.getComments().size() != 0) {
                    Glide.with(mContext).load(data.getComments().get(0).getUser_headimg()).error(R.mipmap.default_goods).into(((JudgeViewHolder) holder).ivHead);
                    ((JudgeViewHolder) holder).tvName.setText(data.getComments().get(0).getUser_nickname());
                    ((JudgeViewHolder) holder).tvContent.setText(data.getComments().get(0).getComment_content());
                    ((JudgeViewHolder) holder).rlJudge.setVisibility(View.VISIBLE);
                    ((JudgeViewHolder) holder).rlNullJudge.setVisibility(View.GONE);
                } else {
                    ((JudgeViewHolder) holder).rlJudge.setVisibility(View.GONE);
                    ((JudgeViewHolder) holder).rlNullJudge.setVisibility(View.GONE);
                }
                ((JudgeViewHolder) holder).tvTitle.setText("相关评价(" + data.getCommentNumber() + ")");
                ((JudgeViewHolder) holder).tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full comment list using this good's id and goods type.
                        IntentUtils.IntentToJudgeList(mContext, data.getGoods_id(), data.goodsType);
                    }
                });
            }
            WebView mWebView = ((JudgeViewHolder) holder).mWebView;
            // Settings are reapplied and the cache cleared on every bind, but the URL is loaded at
            // most once per adapter because of isLoadUrl.
            webViewInit(mWebView);
            if (data != null && !TextUtils.isEmpty(data.getUrl()) && isLoadUrl) {
                // The stored URL goes through URLBuilder.getUrl before loading.
                mWebView.loadUrl(URLBuilder.getUrl(data.getUrl()));
                isLoadUrl = false;
            }
        } else if (holder instanceof ExplanInfoViewHolder) {
            if (data != null) {
                ((ExplanInfoViewHolder) holder).tvTaxes.setText(data.getEXPENSESDESC());
                ((ExplanInfoViewHolder) holder).tvDesc.setText(data.getEXGOODES_EXPLANIN());
                // The freight row is hidden when subsidy_postage is null or empty.
                if (data.subsidy_postage == null || data.subsidy_postage.equals("")) {
                    ((ExplanInfoViewHolder) holder).rlFreight.setVisibility(View.GONE);
                } else {
                    ((ExplanInfoViewHolder) holder).rlFreight.setVisibility(View.VISIBLE);
                    ((ExplanInfoViewHolder) holder).tvFreight.setText(data.subsidy_postage);
                }
                // With is_prohibit "1", the prompt row shows prohibit_str after a run of leading
                // spaces in tvPrompt.
                if (data.is_prohibit != null && data.is_prohibit.equals("1")) {
                    ((ExplanInfoViewHolder) holder).llPrompt.setVisibility(View.VISIBLE);
                    SpannableString styledText = new SpannableString(" " + "温馨提示 " + data.prohibit_str);
                    styledText.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FFCED9"), Color.parseColor("#F43140")), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((ExplanInfoViewHolder) holder).tvPrompt.setText("                       " + data.prohibit_str);
                } else {
                    ((ExplanInfoViewHolder) holder).llPrompt.setVisibility(View.GONE);
                }
                // Only null hides the delivery row; an empty delivery_cycle still shows the row
                // with blank text.
                if (data.delivery_cycle != null) {
                    ((ExplanInfoViewHolder) holder).rlDelivery.setVisibility(View.VISIBLE);
                    ((ExplanInfoViewHolder) holder).tvDelivery.setText(data.delivery_cycle);
                } else {
                    ((ExplanInfoViewHolder) holder).rlDelivery.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof GoodRecommendItemViewHolder) {
            // Positions 4 and up read recomData at index position minus 4, matching the four fixed
            // rows counted in getItemCount, so position 6 shows the third recommended good.
            if (recomData != null) {
                ((GoodRecommendItemViewHolder) holder).tvPic.setText(PicSeparaUtils.formatToSeparas(new BigDecimal(recomData.get(position - 4).cashCouponMoney)));
                ((GoodRecommendItemViewHolder) holder).tvMarketPic.setText(PicSeparaUtils.formatToSeparas(new BigDecimal(recomData.get(position - 4).getGoods_price())));
                ((GoodRecommendItemViewHolder) holder).tvTitle.setText(recomData.get(position - 4).getGoods_name());
                Glide.with(mContext).load(URLBuilder.getUrl(recomData.get(position - 4).getGoods_img())).error(R.mipmap.default_goods).centerCrop().into(((GoodRecommendItemViewHolder) holder).ItemImg);
            }
        }

    }

    /**
     * Prepares the comments WebView on each bind. It sets a wide viewport, allows zoom without
     * on-screen controls, skips the HTTP cache and turns on JavaScript. It also installs the local
     * clients, which keep link navigation inside this view.
     */
    private void webViewInit(View view) {
        WebView mWebView = (WebView) view;
        android.webkit.WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(false);
        //设置缓存模式
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        // Passing true also removes the cached files on disk, not only those in memory.
        mWebView.clearCache(true);

        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // Not focusable, so the WebView does not take focus from the surrounding list.
        mWebView.setFocusable(false);
    }


    /**
     * Replaces the list reference and rebinds every row. A null or empty list drops the count back
     * to the three fixed rows.
     */
    public void setRecomData(List<RecomGoodBean> data) {
        recomData = data;
        notifyDataSetChanged();
    }

    //网络请求  收藏
    public void doAsyncCollect(final String collectionNum, final TextView tvIntegral, final ImageView ivCollect, final TextView tvIntegrals, final ImageView ivCollects) {
        // The body holds collection type "1", the current user id and the good id passed in as
        // collectionNum.
        Map<String, Object> map = new HashMap<>();
        map.put("collectionType", "1");
        map.put("userId", uid.getUid());
        map.put("collectionNum", collectionNum);
        LogUtils.i("传输的网络数据" + URLBuilder.format(map));
        try {
            // Each request gets a new AES key that encrypts the formatted map, sent as "data". The
            // key itself travels RSA-encrypted as "key". An exception while encrypting lands in
            // the catch below, before any request is sent or dialog shown.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/saveUsercollection")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Reuses an existing progress dialog. dismissDialog3 nulls it
                            // afterwards, so a later request builds a new one.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext);
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body is read as text, logged, and parsed by Gson into
                            // NormalEntity.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null) {
                                // Success needs code "200" and non-null data. The bean flag then
                                // becomes 1, so the next tap in isCollect chooses removal, and
                                // both label and icon pairs switch to the collected look.
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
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
                                    // Any other code shows the server message and leaves the flag
                                    // unchanged.
                                    ToastUtils.showToast(mContext, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(mContext, response.getMsg());
                            }
                            // Reached on every response branch: the passed icon becomes clickable
                            // again and the progress dialog closes.
                            ivCollect.setClickable(true);
                            dismissDialog3();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // A cancelled call shows no toast; other failures show the network
                            // error message. In both cases the icon becomes clickable and the
                            // dialog closes.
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


    /*
    * 删除商品收藏
    * */
    public void doAsyncDelCollect(final String collectionNum, final TextView tvIntegral1, final ImageView celect, final TextView tvIntegrals, final ImageView ivCollect1) {
        // Same request shape and encryption as doAsyncCollect, but it removes the collection. On
        // success the flag returns to 0 and both pairs go back to the grey uncollected look.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid.getUid());
        map.put("collectionNum", collectionNum);
        map.put("collectionType", "1");
        LogUtils.i("传输的网络数据" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/delUsercollection")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            // Shares loadingDialog with doAsyncCollect, so only one progress
                            // dialog object exists at a time.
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
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        ToastUtils.showToast(mContext, "取消收藏成功");
                                        // Setting the flag to 0 makes the next isCollect call
                                        // request collection again.
                                        data.setIsCollection(0);
                                        tvIntegral1.setText("收藏");
                                        celect.setImageResource(R.mipmap.icon_good_collect_);
                                        tvIntegral1.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));

                                        tvIntegrals.setText("收藏");
                                        ivCollect1.setImageResource(R.mipmap.icon_good_collect_);
                                        tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));

                                    }
                                } else {
                                    ToastUtils.showToast(mContext, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(mContext, response.getMsg());
                            }
                            // Re-enabled whatever the outcome, as in doAsyncCollect.
                            celect.setClickable(true);
                            dismissDialog3();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // Cancelled calls are silent; other failures show a toast before the
                            // icon and dialog are reset.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            celect.setClickable(true);
                            dismissDialog3();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the bean and rebinds. The cached price text and the one-time WebView load keep
     * their earlier state.
     */
    public void setData(GoodDetailBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Called for recommendation item taps. The position is the holder's list position, which
     * includes the four fixed rows, so subtract 4 to index recomData.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Must be set before the banner holder is created to receive the notice its constructor gives
     * for an ended push item.
     */
    public void setOnDismissListener(setDismissListener listener) {
        this.mDialogDismissListener = listener;
    }

    /**
     * Called when the countdown has ended for an item whose is_push is "1", either at holder
     * creation or when the timer finishes.
     */
    public interface setDismissListener {
        void onItemClicks();
    }

    /**
     * Banner row holder. Besides binding views, it receives countTimeDown from the timer it owns.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder implements CustomCountDownTimerViewWhite.CountTimeInterface {
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_integrals)
        TextView tvIntegrals;
        @BindView(R.id.banner)
        CustomRollPagerView mBanner;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_market_pic)
        TextView tvMarketPic;
        @BindView(R.id.tv_good_origin_pic1)
        TextView tvGoodOriginPic1;
        @BindView(R.id.tv_good_origin_pic2)
        TextView tvGoodOriginPic2;
        @BindView(R.id.tv_fee)
        TextView tvFee;
        @BindView(R.id.tv_return)
        TextView tvReturn;
        @BindView(R.id.tv_now)
        TextView tvNow;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;
        @BindView(R.id.tv_coupon_tip)
        TextView tvCouponTip;
        @BindView(R.id.tv_soldMoon)
        TextView tvSoldMoon;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.iv_collects)
        ImageView ivCollects;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.ll_collects)
        LinearLayout llCollects;
        @BindView(R.id.rl_pic)
        RelativeLayout rlPic;
        @BindView(R.id.rl_show)
        RelativeLayout rlShow;
        @BindView(R.id.tv_originPrice)
        TextView tvOriginPrice;
        @BindView(R.id.tv__markOriginPrice1)
        TextView tvMarkOriginPrice1;
        @BindView(R.id.tv_currentPrice1)
        TextView tvCurrentPrice1;
        @BindView(R.id.tv_markPrice1)
        TextView tvMarkPrice1;
        @BindView(R.id.pb)
        ProgressBar pb;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tv_recent)
        TextView tvrecent;
        @BindView(R.id.timer)
        CustomCountDownTimerViewWhite timer;


        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            timer.setCountTimeInterface(this);
            // Reads data directly, so the adapter's bean must be set before this holder is
            // inflated. A positive seconds value shows the timer, which starts only if hours,
            // minutes or seconds is positive. Otherwise the ended text shows and push items notify
            // the dismiss listener.
            if (data.seconds > 0) {
                timer.setVisibility(View.VISIBLE);
                if (data.hours > 0 || data.min > 0 || data.sec > 0) {
                    timer.setTime(data.hours, data.min, data.sec);
                    timer.start();
                }
            } else {
                timer.setVisibility(View.GONE);
                tvEnd.setText("已结束");
                if ("1".equals(data.is_push)) {
                    if (mDialogDismissListener != null) {
                        mDialogDismissListener.onItemClicks();
                    }

                }
            }
            // Selected positions can exceed the image count, and taking the remainder against the
            // real count maps them back: with 3 images, position 7 gives 7 % 3 = 1, shown as "2".
            mBanner.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    int num = position % mBannerAdapter.getRealCount();
                    tvNow.setText("" + (num + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Both collect rows run the same toggle.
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
        }

        /**
         * Logged-out users are sent to login. Otherwise the current flag picks adding (0) or
         * removing (any other value), and both label and icon pairs are passed so either request
         * can update them.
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
         * When the timer finishes, it is hidden and the ended text shows. Push items notify the
         * dismiss listener, as in the constructor's ended branch.
         */
        @Override
        public void countTimeDown() {
            LogUtils.i("我进入countTimeDown了");
            timer.setVisibility(View.GONE);
            tvEnd.setText("已结束");
            if (data.is_push.equals("1")) {
                if (mDialogDismissListener != null) {
                    mDialogDismissListener.onItemClicks();
                }
            }
        }
    }

    /**
     * Holder for the static recommendation title row; nothing is bound per position.
     */
    class GoodRecommendTitleViewHolder extends RecyclerView.ViewHolder {
        public GoodRecommendTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Recommendation item holder that forwards taps on the whole item view to the listener given
     * at creation.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundedImageView ItemImg;
        TextView tvPic;
        TextView tvMarketPic;
        TextView tvTitle;
        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null listener means taps are ignored.
            if (mListener != null) mListener.onItemClick(v, getPosition());
        }
    }

    /**
     * 评论
     */
    class JudgeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Configured by webViewInit and loaded by onBindViewHolder on each bind of this row.
         */
        @BindView(R.id.wb)
        WebView mWebView;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.rl_nullJudge)
        RelativeLayout rlNullJudge;
        @BindView(R.id.rl_judge)
        RelativeLayout rlJudge;
        @BindView(R.id.iv_head)
        com.quaratra.praise.RoundedImageView.RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;


        public JudgeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * 产品说明
     */
    class ExplanInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.rl_desc)
        RelativeLayout rlDesc;
        @BindView(R.id.tv_delivery)
        TextView tvDelivery;
        @BindView(R.id.rl_delivery)
        RelativeLayout rlDelivery;
        @BindView(R.id.tv_taxes)
        TextView tvTaxes;
        @BindView(R.id.rl_taxes)
        RelativeLayout rlTaxes;
        @BindView(R.id.tv_prompt)
        TextView tvPrompt;
        @BindView(R.id.ll_prompt)
        RelativeLayout llPrompt;
        @BindView(R.id.tv_freight)
        TextView tvFreight;
        @BindView(R.id.rl_freight)
        RelativeLayout rlFreight;
        @BindView(R.id.view_prompt)
        View viewPrompt;


        public ExplanInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tapping the description row fetches the explanation text from the server and opens
            // it in the dialog.
            rlDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doAsyncSystemInfo();
                }
            });
        }
    }

    /**
     * Keeps navigation inside the embedded view: each requested link is loaded into the same
     * WebView, and returning true stops the system from handling it. The remaining overrides only
     * log or defer to the base class.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("overrideUrl " + url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.i("pageStarted " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    /**
     * Passes title and progress events straight to the base class.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 商品说明
     * 网络请求
     */
    private void doAsyncSystemInfo() {
        // Requests the system entry keyed "EXGOODES_TEXT", using the same AES and RSA envelope as
        // the collect requests, without a progress dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("systemKey", "EXGOODES_TEXT");

        LogUtils.i("邀请规则 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/genericClass/getSustemInfo")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {
                        // Failures are silent here: no toast and no dialog, only a cancel call on
                        // already cancelled requests.
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            // The TypeToken keeps the generic element type, so Gson builds
                            // SystemConfigBean items in the list.
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<SystemConfigBean> response) {
                            if (response != null) {
                                // Code "200" shows the returned list in the dialog; other codes
                                // show the server message.
                                if ("200".equals(response.getCode())) {
                                    showDialogs(response.getData());
                                } else {
                                    ToastUtils.showToast(mContext, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(mContext, response.getMsg());
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the dialog once and reuses it. Each call sets a new ExplanDialogAdapter for the given
     * list and sets the title, then shows the dialog only if it is hidden, so repeated taps
     * refresh the content without stacking dialogs.
     */
    public void showDialogs(List<SystemConfigBean> data) {

        if (null == refundDialog) {
            refundDialog = new CustomRefundDialog(mContext);
            refundDialog.setCustomDialog();
        }
        refundDialog.getDialogRy().setAdapter(new ExplanDialogAdapter(mContext, data));
        refundDialog.getTitle().setText("商品说明");
        if (!refundDialog.isShowing()) {
            refundDialog.show();
        }

        // The listener is reassigned on each call. Finishing only dismisses, so the same dialog is
        // reused next time.
        refundDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });
    }

    /**
     * Nulling after dismissing makes the next request's onBefore create a new dialog; nothing
     * happens when no dialog exists.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Four fixed rows plus one per recommended good when that list is non-empty, so 5 goods give 9
     * rows. Otherwise there are three rows, with no title, if data is set, and zero if not.
     */
    @Override
    public int getItemCount() {
        if (recomData != null && recomData.size() > 0) {
            return recomData.size() + 4;
        } else {
            return data == null ? 0 : 3;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0 to 3 each have their own type and every later position is type 4, matching
        // the branches in onCreateViewHolder.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else return 4;
    }
}
