/*
 * Drives a RecyclerView for a goods detail page. The list has a fixed header of four rows: the
 * image banner with prices, timer and collect buttons; the first review; the hospital or shop
 * block with an embedded web page; and a recommendation title. After that comes one row for each
 * recommended goods entry. The goods bean arrives through the constructor or setData, and
 * recommendations through setRecomData; each setter refreshes the whole list. Holders send their
 * clicks back to adapter methods that post collect or uncollect requests, fetch subsidy text for a
 * dialog, open a call dialog or navigate away. The holders also write to shared adapter state: the
 * bean's collection flag, the loading and call dialogs, and the one-shot web-load flag.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.bumptech.glide.DrawableRequestBuilder;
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
import com.quaratra.praise.view.StarBar;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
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

//商品详情，医院信息，推荐商品
public class GoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating layouts, Glide loads, resources, toasts, dialogs and starting activities,
     * so it must be able to start activities, for example for the dial intent.
     */
    private Context mContext;
    /**
     * Goods bean read by every header holder and by the request callbacks; the collect callbacks
     * change its collection flag in place, so later binds show the new state.
     */
    private GoodDetailBean data;
    /**
     * Written only on the flash-sale branch of the banner bind and not read by any shown code.
     */
    float salesRatio;
    private String projectPics;
    /**
     * Shared by the collect and uncollect requests: it is created on first use, reused while it
     * exists, and set back to null by dismissDialog3 after each response or error.
     */
    private CustomProgressDialog loadingDialog;
    private UserUtils uid;
    /**
     * Called when a flash-sale item is found to be over, either at holder creation or when the
     * countdown reaches zero; it may be null, and each call site checks for that.
     */
    setDismissListener mDialogDismissListener;
    private String goodsType;
    private List<RecomGoodBean> recomData;
    /**
     * Lets the hospital web page load only once for this adapter instance; it is cleared after the
     * first loadUrl, so rebinds or recycled holders keep whatever the WebView already holds.
     */
    boolean isLoadUrl = true;
    /**
     * Set by MyWebViewClient.onPageFinished to the WebView's height when a page ends loading.
     */
    private int height;
    /**
     * Reused call dialog; dismissDialog sets it to null, so the next showCallDialog builds a fresh
     * one.
     */
    CustomNormalContentDialog mDialog;
    /**
     * goodsType picks the behaviour in several places: "3" hides the guarantee strip and the
     * consult row, "2" sends the consult click to the smart-store page, and "0", "2" and "3" map
     * to collection types in the collect requests.
     */
    public GoodsDetailContentAdapter(Context context, GoodDetailBean data, UserUtils uid, String goodsType) {
        mContext = context;
        this.data = data;
        this.uid = uid;
        this.goodsType = goodsType;

    }

    /**
     * Set this before recommendation rows are created, because each GoodRecommendItemViewHolder
     * copies the listener in its constructor; holders built earlier keep the listener they got
     * then, even if it was null.
     */
    public void setOnItemClickListener(GoodsDetailContentAdapter.SpendDetialClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    SpendDetialClickListener mItemClickListener;

    /**
     * Receives the clicked row view and its adapter position, which counts the four header rows.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span sizes are adjusted only under a GridLayoutManager; linear or staggered managers are
        // left as they are.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0 to 4 take 2 spans, which is full width on a two-column grid.
                    // Later positions ask XRecyclerView for their span, so past position 4 the
                    // list must really be an XRecyclerView or the cast throws. With a two-column
                    // grid, position 4 is therefore full width and positions 5 and later get
                    // whatever XRecyclerView returns.
                    return (position > 4)
                            ?
                            ((XRecyclerView) recyclerView).getSpanSize(position, gridManager)
                            :
                            2;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type matches getItemViewType: 0 banner, 1 review, 2 hospital, 3 recommendation
        // title, and anything else a recommendation row, which also gets the current item click
        // listener.
        if (viewType == 0) {
            return new GoodsDetailContentAdapter.BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_banner, parent, false));
        } else if (viewType == 1) {
            return new GoodsDetailContentAdapter.JudgeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_judge, parent, false));
        } else if (viewType == 2) {
            return new GoodsDetailContentAdapter.HospitalInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_hospital, parent, false));
        } else if (viewType == 3) {
            return new GoodsDetailContentAdapter.GoodRecommendTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_title, parent, false));
        } else {
            return new GoodsDetailContentAdapter.GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_item, parent, false), mItemClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header types are fixed by position, so positions 0 to 3 are always banner, review,
        // hospital and title, and every position from 4 on is a recommendation row.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else {
            return 4;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch binds only when the holder's type matches; the title holder has nothing to
        // bind.
        if (holder instanceof GoodsDetailContentAdapter.BannerViewHolder) {
            GoodsDetailContentAdapter.BannerViewHolder holder1 = (GoodsDetailContentAdapter.BannerViewHolder) holder;
            if (data != null) {
                ViewGroup.LayoutParams linearParams = holder1.mBanner.getLayoutParams(); //取轮播图当前的布局参数
                // Setting the height to the screen width makes the banner area square.
                linearParams.height = ScreenUtil.getScreenWidth(mContext);// 高度设成屏幕宽度
                holder1.mBanner.setLayoutParams(linearParams); //使设置好的布局参数应用到轮播图
                // goodsType must not be null here, since equals is called on it; "3" hides the
                // guarantee strip and its divider.
                if (!this.goodsType.equals("3")) {
                    holder1.llGoodGuarantee.setVisibility(View.VISIBLE);
                    holder1.viewLine3.setVisibility(View.VISIBLE);
                } else {
                    holder1.llGoodGuarantee.setVisibility(View.GONE);
                    holder1.viewLine3.setVisibility(View.GONE);
                }
                holder1.mBanner.stopNestedScroll();
                holder1.mBanner.setHintView(null);
                // A new banner adapter is built on every bind; the page listener set in the holder
                // constructor reads the mBannerAdapter field, so it always uses the latest one.
                mBannerAdapter = new GoodsBannerAdapter(holder1.mBanner, data.getGoods_listimg(), mContext, "1");
                holder1.mBanner.setAdapter(mBannerAdapter);
                // The "n/total" tag is shown only when there is more than one image; with 5
                // images, tvAll reads "/5" and the page listener fills in the current index.
                if (data.getGoods_listimg() != null && data.getGoods_listimg().size() > 1) {
                    holder1.tvAll.setText("/" + data.getGoods_listimg().size());
                    holder1.llTag.setVisibility(View.VISIBLE);
                } else {
                    holder1.llTag.setVisibility(View.GONE);
                }
                // Several images get the 3000 animation duration and keep rolling, while a single
                // image or a null list pauses the banner.
                if (data.getGoods_listimg() != null && data.getGoods_listimg().size()>1){
                    holder1.mBanner.setAnimationDurtion(3000);
                }else {
                    holder1.mBanner.pause();
                }
                // Goods_price must be a numeric string, or the BigDecimal constructor throws
                // NumberFormatException.
                BigDecimal prices = new BigDecimal(data.getGoods_price());
                String s1 = PicSeparaUtils.formatToSeparas(prices);
                SpannableStringBuilder spannableString3 = new SpannableStringBuilder(s1);
                // The last two characters of the formatted price are drawn at 10dp (the true flag
                // means dip units), and the rest keeps the view's own size; the formatted string
                // must be at least two characters long, or setSpan throws.
                AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(10, true);
                spannableString3.setSpan(absoluteSizeSpan2, s1.length() - 2, s1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                holder1.tvTitle.setText(data.getGoods_name());
                holder1.tvPrice1.setText(spannableString3);


                // A collection flag of 0 means not collected, and any other value is shown as
                // collected; both the tvIntegral/ivCollect pair and the tvIntegrals/ivCollects
                // pair are kept in the same state.
                if (data.getIsCollection() == 0) {
                    holder1.tvIntegral.setText("收藏");
                    holder1.tvIntegral.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                    holder1.ivCollect.setImageResource(R.mipmap.icon_good_collect_);
                    holder1.tvIntegrals.setText("收藏");
                    holder1.ivCollects.setImageResource(R.mipmap.icon_good_collect_);
                    holder1.tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                } else {
                    holder1.tvIntegral.setText("已收藏");
                    holder1.ivCollect.setImageResource(R.mipmap.icon_good_collect);
                    holder1.tvIntegral.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                    holder1.tvIntegrals.setText("已收藏");
                    holder1.ivCollects.setImageResource(R.mipmap.icon_good_collect);
                    holder1.tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                }
                holder1.tvFee.setText("资质证明");
                holder1.tvSoldMoon.setText("术前术后指导");
                holder1.tvReturn.setText("一对一服务");

                // projectPics is a field, so when the original price is null it keeps the value
                // from an earlier bind, which is null before any.
                if (data.goods_original_price != null) {
                    BigDecimal bigDecimal = new BigDecimal(data.goods_original_price);
                    projectPics = PicSeparaUtils.formatSeparas(bigDecimal);
                }


                // is_push "1" switches to the flash-sale layout: rlShow and llCollect are shown,
                // rlPic is hidden, and the same price spannable goes into tvsecPrice.
                if (data.is_push != null && data.is_push.equals("1")) {
                    holder1.rlShow.setVisibility(View.VISIBLE);
                    holder1.rlPic.setVisibility(View.GONE);
                    holder1.llCollect.setVisibility(View.VISIBLE);
                    holder1.tvsecPrice.setText(spannableString3);

                    int stock = data.getGoods_stock();
                    int sales = data.getGoods_sales();
                    int totalStock = stock + sales;
                    if (sales > 0) {
                        salesRatio = sales / totalStock;
                    } else if (sales==0){
                        salesRatio=0;
                    }
                } else {
                    holder1.rlPic.setVisibility(View.VISIBLE);
                    holder1.rlShow.setVisibility(View.GONE);
                    holder1.llCollect.setVisibility(View.GONE);
                }
                // The struck-through original price is set on every bind, whichever layout is
                // visible.
                holder1.tvDisPicName.setText("原价");
                holder1.tvDisPic.setText("¥" + projectPics);
                holder1.tvDisPic.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 加中间的横线

                // The second struck-through original price is shown only when is_seckill is "1".
                if (data.getIs_seckill() != null && data.getIs_seckill().equals("1")) {
                    holder1.tvDisPic2.setText("¥" + projectPics);
                    holder1.tvDisPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 加中间的横线
                    holder1.tvDisPic2.setVisibility(View.VISIBLE);
                } else {
                    holder1.tvDisPic2.setVisibility(View.GONE);
                }
                // Loads the subsidy image only when a URL is present; tapping it fetches the
                // subsidy text through doAsyncSystemInfo.
                if (data.goodes_text_img != null) {
                    Glide.with(mContext).load(data.goodes_text_img).into(holder1.ivSuperSubsidy);
                }

            }
        } else if (holder instanceof GoodsDetailContentAdapter.JudgeViewHolder) {
            if (data != null) {
                // getComments must not be null. Only the first review is shown, and an empty list
                // hides the review block and its divider.
                if (data.getComments().size() != 0) {
                    DrawableRequestBuilder<String> build = Glide.with(mContext)
                            .load(data.getComments().get(0).getUser_headimg())
                            .error(R.mipmap.default_goods);
                    GoodsDetailContentAdapter.JudgeViewHolder holder1 = (GoodsDetailContentAdapter.JudgeViewHolder) holder;
                    build.into(holder1.ivHead);
                    holder1.tvName.setText(data.getComments().get(0).getUser_nickname());
                    holder1.tvContent.setText(data.getComments().get(0).getComment_content());
                    holder1.rlJudge.setVisibility(View.VISIBLE);
                    holder1.ViewLine.setVisibility(View.VISIBLE);
                } else {
                    GoodsDetailContentAdapter.JudgeViewHolder holder1 = (GoodsDetailContentAdapter.JudgeViewHolder) holder;
                    holder1.rlJudge.setVisibility(View.GONE);
                    holder1.ViewLine.setVisibility(View.GONE);
                }
                // The title and "all reviews" link are set whether or not there are reviews; the
                // title shows the server's comment count, not the size of the list.
                GoodsDetailContentAdapter.JudgeViewHolder holder1 = (GoodsDetailContentAdapter.JudgeViewHolder) holder;
                holder1.tvTitle.setText("相关评价" + "(" + data.getCommentNumber() + ")");
                // Opens the full review list for this goods id, passing the same goodsType.
                holder1.tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //全部评价
                        IntentUtils.IntentToJudgeList(mContext, data.getGoods_id(), goodsType);
                    }
                });
            }
        } else if (holder instanceof GoodsDetailContentAdapter.HospitalInfoViewHolder) {
            if (data != null) {
                // The doorway image and the hospital image each fall back to their own error
                // drawable when loading fails.
                DrawableRequestBuilder<String> build = Glide.with(mContext)
                        .load(data.getDoorway())
                        .error(R.mipmap.default_goods);
                GoodsDetailContentAdapter.HospitalInfoViewHolder holder1 = (GoodsDetailContentAdapter.HospitalInfoViewHolder) holder;
                build.into(holder1.itemPartakeShopImg);
                Glide.with(mContext).load(data.hospitalsImg).error(R.mipmap.img_good_hosp_bg).into(holder1.ivHospImg);
                holder1.tvHospitalTitle.setText(data.getHospital_name());
                if (data.lily_hospital_type_name != null) {
                    holder1.tvHospitalAptitude.setText("资质：" + data.getLily_hospital_type_name());
                    holder1.tvHospitalAptitude.setVisibility(View.VISIBLE);
                } else {
                    holder1.tvHospitalAptitude.setVisibility(View.GONE);
                }
                holder1.tvHospitalLoc.setText("地址:" + data.getAddress_detail());
                // The star bar is for display only; touch input is turned off.
                holder1.mStar.setStartTouchable(false);
                holder1.ivPhone.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           // The phone field goes to showCallDialog, which
                                                           // shows a toast instead of the dialog when the phone
                                                           // is empty.
                                                           showCallDialog(data.phone);
                                                       }
                                                   }
                );
                holder1.mStar.setStarCount(5);
                if (data.getScore() != null) {
                    // The score string is treated as a 0 to 10 value and halved onto five stars,
                    // then rounded for both the stars and the text: "9" gives 4.5, which rounds to
                    // 5; "7" gives 3.5, which rounds to 4. A non-numeric score makes parseFloat
                    // throw.
                    float score = Float.parseFloat(data.getScore()) / 2;
                    Log.i("TAG ==== ", "onBindViewHolder: " + score);
                    holder1.mStar.setStarMark(Math.round(score));
                    holder1.mStar.setIntegerMark(true);
                    holder1.tvHospitalGrade.setText(Math.round(score) + "分");
                }

                // The WebView settings and clients are applied on every bind, even when the page
                // itself is not reloaded.
                webViewInit(holder1.mWebView);

                // The relative URL goes through URLBuilder.getUrl and is loaded only on the first
                // bind that finds a non-empty URL while isLoadUrl is still true.
                if (data != null && !TextUtils.isEmpty(data.getUrl()) && isLoadUrl) {
                    holder1.mWebView.loadUrl(URLBuilder.getUrl(data.getUrl()));
                    isLoadUrl = false;
                }

                holder1.rlHospitalConsult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any HospDetailsActivity already on the app stack is finished before the
                        // new details screen opens.
                        finishAty();
                        if (goodsType.equals("2")) {
                            IntentUtils.IntentToSmartStoreDeatils(mContext, data.shop_id);
                        } else {
                            IntentUtils.IntentToHospDeatils(mContext, data.getHospital_id());
                        }

                    }
                });

                // Hiding the consult row for goodsType "3" is skipped when goodsType is null, so
                // the row keeps its layout visibility in that case.
                if (goodsType != null) {
                    if (goodsType.equals("3")) {
                        holder1.rlHospitalConsult.setVisibility(View.GONE);
                    } else {
                        holder1.rlHospitalConsult.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (holder instanceof GoodsDetailContentAdapter.GoodRecommendTitleViewHolder) {

        } else if (holder instanceof GoodsDetailContentAdapter.GoodRecommendItemViewHolder) {
            // Recommendation rows start at position 4, so position p shows recomData entry p - 4;
            // with 6 entries, positions 4 to 9 show entries 0 to 5.
            if (recomData != null) {
                GoodsDetailContentAdapter.GoodRecommendItemViewHolder holder1 = (GoodsDetailContentAdapter.GoodRecommendItemViewHolder) holder;
                holder1.tvPic.setText(recomData.get(position - 4).getGoods_price());
                holder1.tvTitle.setText(recomData.get(position - 4).getGoods_name());
                holder1.tvHospitalName.setText(recomData.get(position - 4).getHospital_name());
                // Goods_img is made absolute by URLBuilder.getUrl, like the web page URL, and
                // cropped to fill the rounded image.
                Glide.with(mContext).load(URLBuilder.getUrl(recomData.get(position - 4).getGoods_img())).error(R.mipmap.default_goods).centerCrop().into(holder1.ItemImg);
            }
        }
    }


    /**
     * 关闭相对应的Activity
     */
    private void finishAty() {
        // Only the first matching activity found on MyApplication.atyStack is finished, because
        // the loop breaks after it.
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof HospDetailsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // With recommendations present, the count is the four header rows plus the entries, for
        // example 6 entries give 10 rows.
        if (recomData != null && recomData.size() > 0) {
            return recomData.size()+4;
        }
        // Without recommendations there are only banner, review and hospital rows, so the title
        // row is not shown; there are none at all until data is set.
        return data == null ? 0 : 3;
    }

    /**
     * Binds the banner header and registers itself as the countdown callback; its constructor
     * reads data, so data must be non-null when this holder is created.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder implements CustomCountDownTimerViewWhite.CountTimeInterface {
        @BindView(R.id.banner)
        CustomRollPagerView mBanner;
        @BindView(R.id.tv_title_goods_detail)
        TextView tvTitle;
        @BindView(R.id.tv_stock_good)
        TextView tvStock;
        @BindView(R.id.tv_return_good)
        TextView tvReturn;
        @BindView(R.id.tv_fee_good)
        TextView tvFee;
        @BindView(R.id.tv_sold_moon_good)
        TextView tvSoldMoon;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.ll_stock_scale)
        LinearLayout llStockScale;
        @BindView(R.id.tv_sales)
        TextView tvSales;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.timer)
        CustomCountDownTimerViewWhite timer;
        @BindView(R.id.tv_now)
        TextView tvNow;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.iv_collects)
        ImageView ivCollects;
        @BindView(R.id.tv_integrals)
        TextView tvIntegrals;
        @BindView(R.id.ll_collects)
        LinearLayout llCollects;
        @BindView(R.id.tv_dis_pic_name)
        TextView tvDisPicName;
        @BindView(R.id.tv_dis_pic)
        TextView tvDisPic;
        @BindView(R.id.rl_show)
        RelativeLayout rlShow;
        @BindView(R.id.tv_secprice)
        TextView tvsecPrice;
        @BindView(R.id.tv_dis_pic2)
        TextView tvDisPic2;
        @BindView(R.id.rl_pic)
        RelativeLayout rlPic;
        @BindView(R.id.tv_price_good_1)
        TextView tvPrice1;
        @BindView(R.id.ll_good_guarantee)
        LinearLayout llGoodGuarantee;
        @BindView(R.id.view_line3)
        View viewLine3;
        @BindView(R.id.iv_super_subsidy)
        ImageView ivSuperSubsidy;


        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The timer is configured here once per holder, not in onBindViewHolder, so a later
            // setData does not restart it unless a new holder is created.
            timer.setCountTimeInterface(this);
            // A positive seconds value shows the timer, but it is started only when at least one
            // of hours, min and sec is positive; otherwise it stays visible without running.
            if (data.seconds > 0) {
                timer.setVisibility(View.VISIBLE);
                if (data.hours > 0 || data.min > 0 || data.sec > 0) {
                    timer.setTime(data.hours, data.min, data.sec);
                    timer.start();
                }
            } else {
                // A sale that is already over at creation time gets the same handling as
                // countTimeDown: the timer is hidden, "已结束" is shown, and the flash-sale listener
                // is notified.
                timer.setVisibility(View.GONE);
                tvEnd.setText("已结束");
                if (data.is_push != null && data.is_push.equals("1")) {
                    if (mDialogDismissListener != null) {
                        mDialogDismissListener.onItemClicks();
                    }
                }
            }

            // Both collect buttons call isCollect, so either one adds or removes the collection
            // depending on the current flag.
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
                public void onPageSelected(int position) {
                    // The banner pager can report positions beyond the image count, so the
                    // position is reduced modulo the real count and shown 1-based: with 3 images,
                    // position 7 gives index 1 and the text "2".
                    int positions = position % mBannerAdapter.getRealCount();
                    tvNow.setText("" + (positions + 1));
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Tapping the subsidy image fetches the "GOODES_TEXT" config list and shows it in the
            // refund-style dialog.
            ivSuperSubsidy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  doAsyncSystemInfo();
                }
            });

        }

        /**
         * Users who are not logged in are sent to the login screen; for logged-in users the
         * current collection flag on data picks between the save and delete requests.
         */
        private void isCollect() {
            if (uid.isLogin()) {
                if (data.getIsCollection() == 0) {
                    doAsyncCollect(data.getGoods_id(), tvIntegral, ivCollect, tvIntegrals, ivCollects);
                } else {
                    doAsyncDelCollect(data.getGoods_id(), tvIntegral, ivCollect, tvIntegrals, ivCollects);
                }
            } else {
                //未登录
                IntentUtils.IntentToLogin(mContext);
            }
        }

        @Override
        public void countTimeDown() {
            LogUtils.i("我进入countTimeDown了");
            timer.setVisibility(View.GONE);
            tvEnd.setText("已结束");
            if (data.is_push != null && data.is_push.equals("1")) {
                if (mDialogDismissListener != null) {
                    mDialogDismissListener.onItemClicks();
                }
            }
        }
    }
    /**
     * Holds one recommendation row and forwards clicks of the whole row to the listener given at
     * construction.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_good_img)
        RoundedImageView ItemImg;
        @BindView(R.id.tv_pic)
        TextView tvPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;
        private GoodsDetailContentAdapter.SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position passed includes the four header rows, so the receiver must subtract
                // 4 to index the recommendation list.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
    /**
     * Static title row; it only inflates its layout and binds nothing per position.
     */
    class GoodRecommendTitleViewHolder extends RecyclerView.ViewHolder {
        public GoodRecommendTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 医院信息
     */
    class HospitalInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_partake_shopImg)
        com.quaratra.praise.RoundedImageView.RoundedImageView itemPartakeShopImg;
        @BindView(R.id.iv_hosp_img)
        ImageView ivHospImg;
        @BindView(R.id.tv_hospital_title)
        TextView tvHospitalTitle;
        @BindView(R.id.tv_hospital_aptitude)
        TextView tvHospitalAptitude;
        @BindView(R.id.tv_hospital_label)
        TextView tvHospitalLabel;
        @BindView(R.id.tv_hospital_loc)
        TextView tvHospitalLoc;
        @BindView(R.id.mStar)
        StarBar mStar;
        @BindView(R.id.tv_hospital_grade)
        TextView tvHospitalGrade;
        @BindView(R.id.tv_hospital_consult)
        TextView tvHospitalConsult;
        @BindView(R.id.tv_hospital_telephone)
        TextView tvHospitalTelephone;
        @BindView(R.id.rl_hospital_consult)
        RelativeLayout rlHospitalConsult;
        @BindView(R.id.weiView)
        WebView mWebView;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.goodList_recyclerView)
        RecyclerView goodListRecyclerView;
        @BindView(R.id.webs)
        LinearLayout rlGoodDetailList;

        /**
         * The nested goods list is built once, here, from data.hospitals; a later setData does not
         * rebuild it for an existing holder.
         */
        public HospitalInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (data != null && data.hospitals != null && data.hospitals.size() > 0) {
                // A one-column vertical staggered grid lists the nested goods one under another.
                StaggeredGridLayoutManager quickLayout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                goodListRecyclerView.setLayoutManager(quickLayout);
                GoodListToAdapter adapter = new GoodListToAdapter(mContext, data.hospitals);
                goodListRecyclerView.setAdapter(adapter);
                rlGoodDetailList.setVisibility(View.VISIBLE);
                // A nested row click opens that entry's goods detail using its own goods id,
                // goodsType and hospital id.
                adapter.setOnItemClickListener(new GoodListToAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentUtils.IntentToOtherGoodsDetial(mContext, data.hospitals.get(position).goods_id,
                                data.hospitals.get(position).goodsType, data.hospitals.get(position).hospital_id, null);
                    }
                });
            } else {
                rlGoodDetailList.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 评价
     */
    class JudgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        com.quaratra.praise.RoundedImageView.RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_judge)
        RelativeLayout rlJudge;
        @BindView(R.id.rl_null_judge)
        RelativeLayout rlNullJudge;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.View_line)
        View ViewLine;

        public JudgeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Collects the goods for the current user. The collectionType comes from goodsType ("0" gives
     * "0", "2" gives "6", "3" gives "7"); for any other goodsType the key is left out.
     */
    public void doAsyncCollect(String goodId, TextView collect, ImageView ivCollect, TextView tvIntegrals, ImageView ivCollects) {
        Map<String, String> map = new HashMap<>();
        if (goodsType.equals("0")) {
            map.put("collectionType", "0");
        } else if (goodsType.equals("2")) {
            map.put("collectionType", "6");
        } else if (goodsType.equals("3")) {
            map.put("collectionType", "7");
        }

        map.put("userId", uid.getUid());
        map.put("collectionNum", goodId);

        // The plain form map is logged before encryption.
        LogUtils.i("传输的网络数据" + URLBuilder.format(map));
        try {
            // Gets a fresh request key from AESUtils for each call; the form goes through
            // AESUtils.encryptData with that key, and the key itself through
            // RSAUtils.encryptByPublicKey, and both are sent as the data and key parameters.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://mall.example/app/user/saveUsercollection")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The loading dialog is created when missing and shown before the
                            // request is sent; dismissDialog3 closes it and sets it to null at the
                            // end.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext);
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The raw body is trimmed and parsed with Gson into NormalEntity on
                            // OkHttp's worker side; onResponse then receives the parsed entity.
                            String bodyStr = response.body().string().trim();
                            LogUtils.i("json的值" + bodyStr);
                            NormalEntity resultEntity = new Gson().fromJson(bodyStr, NormalEntity.class);
                            return resultEntity;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {

                            if (response != null) {
                                // The UI and the flag on data change only when the code is "200"
                                // and data is non-null; a non-200 code shows the server message,
                                // and a null entity shows a network-error toast.
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        ToastUtils.showToast(mContext, "收藏成功");
                                        // Setting the flag to 1 makes the next isCollect call send
                                        // a delete request, and the next banner bind show the
                                        // collected state.
                                        data.setIsCollection(1);
                                        collect.setText("已收藏");
                                        ivCollect.setImageResource(R.mipmap.icon_good_collect);
                                        collect.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));

                                        tvIntegrals.setText("已收藏");
                                        ivCollects.setImageResource(R.mipmap.icon_good_collect);
                                        tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));

                                    }
                                } else {
                                    ToastUtils.showToast(mContext, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            // Whatever the outcome, ivCollect is made clickable again and the
                            // loading dialog is closed.
                            ivCollect.setClickable(true);
                            dismissDialog3();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // A cancelled call gets no toast; any other failure shows a
                            // network-error toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ivCollect.setClickable(true);
                            dismissDialog3();
                        }
                    });

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    /**
     * 删除收藏
     *
     * @param goodId
     */
    public void doAsyncDelCollect(String goodId, TextView collect, ImageView ivCollect, TextView tvIntegrals, ImageView ivCollects) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid.getUid());
        map.put("collectionNum", goodId);
        if (goodsType.equals("0")) {
            map.put("collectionType", "0");
        } else if (goodsType.equals("2")) {
            map.put("collectionType", "6");
        } else if (goodsType.equals("3")) {
            map.put("collectionType", "7");
        }
        LogUtils.i("传输的网络数据" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://mall.example/app/user/delUsercollection")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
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
                            String bodyStr = response.body().string().trim();
                            LogUtils.i("json的值" + bodyStr);
                            NormalEntity resultEntity = new Gson().fromJson(bodyStr, NormalEntity.class);
                            return resultEntity;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {

                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        ToastUtils.showToast(mContext, "取消收藏成功");
                                        data.setIsCollection(0);
                                        collect.setText("收藏");
                                        ivCollect.setImageResource(R.mipmap.icon_good_collect_);
                                        collect.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));

                                        tvIntegrals.setText("收藏");
                                        ivCollects.setImageResource(R.mipmap.icon_good_collect_);
                                        tvIntegrals.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));

                                    }
                                } else {
                                    ToastUtils.showToast(mContext, response.getMsg());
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
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ivCollect.setClickable(true);
                            dismissDialog3();
                        }
                    });

        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
    /**
     * Replaced on every banner bind; the page listener in BannerViewHolder reads it to get the
     * real image count.
     */
    public GoodsBannerAdapter mBannerAdapter;

    /**
     * Replaces the bean and refreshes every row; holders that already exist keep the timer and
     * nested list they built from the old bean in their constructors.
     */
    public void setData(GoodDetailBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Created on first use by showDialogs and then reused for later calls; it is never set back to
     * null.
     */
    CustomRefundDialog refundDialog;

    private void doAsyncSystemInfo() {
        // Requests the config list for the "GOODES_TEXT" key; only code 200 is parsed and shown,
        // other codes show the returned message, and errors are only logged.
        HttpUtils.getSystemInfo("GOODES_TEXT", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {
                    // The TypeToken keeps the generic type so Gson can build
                    // BaseListEntity<SystemConfigBean> instead of raw maps.
                    BaseListEntity<SystemConfigBean> baseEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                    }.getType());

                    showDialogs(baseEntity.getData());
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

    /**
     * Each call puts a fresh ExplanDialogAdapter on the dialog's list, so the latest config
     * entries are shown. The dialog is shown only if it is not already showing, and then the title
     * and close action are set.
     */
    public void showDialogs(List<SystemConfigBean> object) {
        if (refundDialog == null) {
            refundDialog = new CustomRefundDialog(mContext);
            refundDialog.setCustomDialog();
        }

        refundDialog.getDialogRy().setAdapter(new ExplanDialogAdapter(mContext, object));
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
     * Keeps link navigation inside the embedded WebView and records the view height when a page
     * finishes loading.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("overrideUrl " + url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.i("pageStarted " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Stores the WebView's current height in the adapter field when the page finishes.
            height = view.getHeight();
            LogUtils.i("我加载结束了" + "========" + url + "==========view的高度" + height);
            LogUtils.i("height的值" + "====" + height);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Only calls the base implementations; it is installed so the WebView has a chrome client.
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
     * Sets up the hospital WebView: wide viewport with overview mode, zoom allowed but without
     * on-screen controls, no caching with the cache cleared on each call, JavaScript enabled, and
     * this file's client classes installed.
     */
    private void webViewInit(View view) {
        WebView wv = (WebView) view;
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(false);
        // With LOAD_NO_CACHE and clearCache(true), every load of the page goes to the network.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.clearCache(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.setWebViewClient(new MyWebViewClient());
        wv.setWebChromeClient(new MyWebChromeClient());
        wv.setFocusable(false);  //不抢占焦点
    }
    /**
     * Registers the callback used when a flash-sale item ends; a BannerViewHolder created before
     * this call sees a null listener at creation and only reaches the listener later, through
     * countTimeDown.
     */
    public void setOnDismissListener(setDismissListener listener) {
        mDialogDismissListener = listener;
    }
    /**
     * The single callback, onItemClicks, carries no arguments; it is only a signal that the sale
     * has ended.
     */
    public interface setDismissListener {
        void onItemClicks();
    }
    /**
     * Setting the field to null after dismissing makes the next request's onBefore build a new
     * loading dialog.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Setting a non-empty list adds the title row and the recommendation rows on refresh; null or
     * empty returns the count to three header rows.
     */
    public void setRecomData(List<RecomGoodBean> recomData) {
        this.recomData = recomData;
        notifyDataSetChanged();
    }

    /**
     * An empty or null number stops here with a toast, so the dial intent is never built without a
     * number.
     */
    private void showCallDialog(final String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext, "无法获取联系电话，请检查网络稍后再试");
            return;
        }

        // The dialog is reused while it exists, and its texts and listeners are reset on every
        // call.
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
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, leaving
                // the user to place the call; the dialog is then dismissed.
                intent.setAction(Intent.ACTION_DIAL);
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

    /***
     * dismiss dialog
     */
    private void dismissDialog() {
        // Setting the field to null means the next showCallDialog creates a new dialog instead of
        // reusing the dismissed one.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
