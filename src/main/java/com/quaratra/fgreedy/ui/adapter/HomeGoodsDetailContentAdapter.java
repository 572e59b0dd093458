/*
 * Feeds a RecyclerView for a goods detail screen from one HomeGoodBean. Row 0 is a banner
 * carousel, row 1 is a titled horizontal recommendation list, and each later row shows one
 * indexList entry as either an image pager or a single image. The data field is read both when
 * holders are built and each time rows are bound, so setData replaces it and rebinds every row.
 * The banner's page listener blends the header background between neighbouring banner colours and
 * depends on count, which only the banner bind sets. The adapter also sends an encrypted request
 * to remove a collection, shows a dialog listing system config entries, and shows a hotline dialog
 * that opens the dialer, each dialog created lazily.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeGoodBean;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.SystemConfigBean;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.HospDetailsActivity;
import com.quaratra.fgreedy.ui.activity.NormalWebViewActivity;
import com.quaratra.fgreedy.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.StarBar;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.praise.widget.dialog.CustomRefundDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rows follow getItemCount and getItemViewType: row 0 is the banner, row 1 the recommendation list
 * for indexList entry 0, and row n (n ≥ 2) the image block for entry n − 1, so three entries give
 * four rows.
 */
public class HomeGoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    SpendDetialClickListener mItemClickListener;

    /**
     * The hosting fragment supplies the Context for inflation, toasts and dialogs and starts
     * activities; getContext() is called on every bind and callback, so it returns null once the
     * fragment is detached.
     */
    private BaseFragment mContext;
    private HomeGoodBean data;
    /**
     * Progress dialog for the delete-collection request; onBefore creates it when null and
     * dismissDialog3 sets it back to null, so a request after a dismissal gets a fresh one.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Supplies the user id sent by doAsyncDelCollect; the banner click path calls
     * UserUtils.getInstance() instead.
     */
    private UserUtils uid;
    setDismissListener mDialogDismissListener;


    public void setOnDismissListener(setDismissListener mDialogDismissListener) {
        this.mDialogDismissListener = mDialogDismissListener;
    }


    /**
     * data may be null; getItemCount then yields only the banner row, and that row's bind does
     * nothing while data or data.banner is null.
     */
    public HomeGoodsDetailContentAdapter(BaseFragment base, HomeGoodBean data, UserUtils uid) {
        this.mContext = base;
        this.data = data;
        this.uid = uid;
    }


    //自定义接口，用于回调条目点击事件
    public interface SpendDetialClickListener {
        public void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        // Only view types 0 and 1 get their own holders; getItemViewType also returns 2, 3 and 4,
        // and all of those fall to the last branch and use the image block layout.
        if (type == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.homerecycle_item_top_banner, viewGroup, false));
        } else if (type == 1) {
            View view = LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_good_detail_contents, viewGroup, false);
            return new KillViewHolder(view);
        } else {
            return new BannerImgViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_goods_detial_banner, viewGroup, false));
        }
    }

    private static String TAG = "HomeGoodsDetailContentAdapter";

    /**
     * Lets onPageSelected set the header colour from banner entry 0 only the first time it fires
     * for this adapter.
     */
    private boolean isInit = true;
    /**
     * Number of banner entries, set when the banner row binds; the page listener uses it as the
     * modulus for the next page, so the row must be bound before any scroll is reported.
     */
    private int count;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The holder's class picks the binding branch, which matches getItemViewType because
        // onCreateViewHolder maps each type to one class.
        if (holder instanceof BannerViewHolder) {
            if (data != null && data.banner != null) {

                final BannerViewHolder myHolder = (BannerViewHolder) holder;
                // Clicks are routed by to_type. "0" opens the plain web view on banner_url. "6"
                // opens the share page when the user is logged in, or the login screen otherwise.
                // "8" calls IntentToConverList. Any other value does nothing.
                myHolder.banner.setDelegate(new BGABanner.Delegate<View, HomeGoodBean.BannerBean >() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, HomeGoodBean.BannerBean model, int position) {
                        Log.e(TAG, "onBannerItemClick: " + model.to_type);
                        if (model.to_type.equals("0")) {

                            intent = new Intent(mContext.getContext(), NormalWebViewActivity.class);
                            intent.putExtra("url", model.banner_url);
                            intent.putExtra("title", "no");
                            mContext.startActivity(intent);

                        } else if (model.to_type.equals("6")) {
                            if (UserUtils.getInstance().isLogin())
                                IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false, 3, true, "/app/user/getMyShare?userId=" + UserUtils.getInstance().getUid());
                            else
                                IntentUtils.IntentToLogin(mContext.getContext());
                        } else if (model.to_type.equals("8")) {

                            IntentUtils.IntentToConverList(mContext.getContext());
                        }

                    }
                });

                // Each page is inflated from homerecycle_top_banner_content and loads banner_img
                // into Fresco's SimpleDraweeView; Uri.parse takes it as a full URI, whereas image
                // rows pass paths through URLBuilder.getUrl.
                myHolder.banner.setAdapter(new BGABanner.Adapter<View, HomeGoodBean.BannerBean >() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, HomeGoodBean.BannerBean model, int position) {
                        SimpleDraweeView contentImg = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                        contentImg.setImageURI(Uri.parse(model.banner_img));
                    }
                });

                // A new indicator view is created and set each time this row binds.
                DashPointView view = new DashPointView(mContext.getContext());
                myHolder.banner.setIndicator(view);

                myHolder.banner.setData(R.layout.homerecycle_top_banner_content, data.banner, null);

                // count has to match the list just handed to the banner, because the page listener
                // indexes data.banner with values reduced modulo count.
                count = data.banner.size();
            }
        } else if (holder instanceof KillViewHolder) {

            KillViewHolder killViewHolder = (KillViewHolder) holder;
            // Row 1 exists only when indexList is non-empty, because getItemCount returns 1
            // otherwise, so get(position − 1) here reads entry 0, the same entry the holder's
            // nested list was built from.
            killViewHolder.textView.setText(data.indexList.get(position - 1).homeTitle);

        } else if (holder instanceof BannerImgViewHolder) {
            if (data != null && data.indexList != null && data.indexList.size() > 0) {

                // Rows are shifted by one for the banner, so row 2 shows indexList entry 1.
                int position1 = position - 1;

                // div is the entry's height-to-width ratio, and the visible view's height becomes
                // screen width times div; for example, a div of 2 on a 1080-pixel-wide screen
                // gives 2160 pixels.
                double div = (double) (data.indexList.get(position1).homeHigh / data.indexList.get(position1).homeWidth);
                Log.i(TAG, "onBindViewHolder: " + data.indexList.get(position1).imgs.size());

                BannerImgViewHolder holder1 = (BannerImgViewHolder) holder;
                holder1.tvTitle.setText(data.indexList.get(position1).homeTitle);
                ViewGroup.LayoutParams layoutParams;

                // Entries with more than one image use the pager; zero or one image use the single
                // ImageView. Exactly one of the two views is left visible, so a recycled holder
                // never shows both.
                if (data.indexList.get(position1).imgs.size() > 1) {
                    layoutParams = holder1.mBanner.getLayoutParams();
                    layoutParams.height = (int) (ScreenUtil.getScreenWidth(mContext.getContext()) * div);
                    holder1.mBanner.setLayoutParams(layoutParams);
                    holder1.mBanner.stopNestedScroll();
                    holder1.mBanner.setHintView(null);
                    // A new GoodsBannerAdapter is built on every bind and stored in
                    // mBannerAdapter, which therefore refers to the most recently bound image row.
                    mBannerAdapter = new GoodsBannerAdapter(holder1.mBanner, data.indexList.get(position1).imgs, mContext.getContext(), "1");
                    holder1.mBanner.setAdapter(mBannerAdapter);
                    if (data.indexList.get(position1).imgs.size() > 1) {
                        holder1.mBanner.setAnimationDurtion(3000);
                    } else {
                        holder1.mBanner.pause();
                    }
                    holder1.mBanner.setVisibility(View.VISIBLE);
                    holder1.oneImg.setVisibility(View.GONE);
                } else {

                    layoutParams = holder1.oneImg.getLayoutParams();
                    layoutParams.height = (int) (ScreenUtil.getScreenWidth(mContext.getContext()) * div);
                    holder1.oneImg.setLayoutParams(layoutParams);

                    // Glide.with on the fragment ties the load to its lifecycle; an empty image
                    // list loads null, which Glide treats as a failed load and shows
                    // default_avatar, otherwise the first path is made a full URL by
                    // URLBuilder.getUrl.
                    Glide.with(mContext)
                            .load(data.indexList.get(position1).imgs.isEmpty() ? null : URLBuilder.getUrl(data.indexList.get(position1).imgs.get(0)))
                            .error(R.mipmap.default_avatar)
                            .centerCrop()
                            .into(holder1.oneImg);

                    holder1.mBanner.setVisibility(View.GONE);
                    holder1.oneImg.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public GoodsBannerAdapter mBannerAdapter;

    /**
     * Page index last passed to onPageScrolled, kept before the local position is remapped and
     * used as the colour source page.
     */
    private int itemposition;

    /**
     * Finishes the first HospDetailsActivity found in the application's activity stack and then
     * stops, so at most one instance is closed per call.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof HospDetailsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    /**
     * 异步删除收藏
     *
     * @param hospId
     */
    public void doAsyncDelCollect(final String hospId, final TextView textView, final ImageView imageView, final TextView textViews, final ImageView imageViews) {

        // Removes a collection for the current user, with collectionNum carrying hospId; on
        // success both label/icon pairs (textView/imageView and textViews/imageViews) are reset to
        // the same uncollected text, icon and colour.
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid.getUid());
        map.put("collectionNum", hospId);
        LogUtils.i("传输的网络数据" + URLBuilder.format(map));
        try {
            // A new AES key per request encrypts the formatted parameters into "data", and the key
            // itself travels RSA-encrypted in "key". If either encryption throws, the catch below
            // prints it, no request is sent, and onBefore never runs.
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
                            super.onBefore(request);
                            // Reuses a dialog still held from an earlier show, otherwise creates
                            // one; both completion callbacks clear it through dismissDialog3.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext.getContext());
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response arg1) throws Exception {
                            // The body is read once and trimmed before Gson maps it to
                            // NormalEntity; an empty body makes Gson return null, which leads to
                            // the network-failure toast in onResponse.
                            String results = arg1.body().string().trim();
                            LogUtils.i("json的值" + results);
                            Gson gson = new Gson();
                            Class<NormalEntity> weatherInfoClass = NormalEntity.class;
                            NormalEntity result = gson.fromJson(results, weatherInfoClass);
                            return result;
                        }

                        @Override
                        public void onResponse(NormalEntity arg0) {
                            if (arg0 != null) {
                                // Only code "200" with non-null data changes the views; "200" with
                                // null data shows nothing but still re-enables the icon and closes
                                // the dialog.
                                if (arg0.getCode().equals("200")) {
                                    if (arg0.getData() != null) {
                                        ToastUtils.showToast(mContext.getContext(), "取消收藏成功");
                                        textView.setText("收藏");
                                        imageView.setImageResource(R.mipmap.icon_good_collect_);
                                        textView.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                                        textViews.setText("收藏");
                                        imageViews.setImageResource(R.mipmap.icon_good_collect_);
                                        textViews.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                                    }
                                } else {
                                    ToastUtils.showToast(mContext.getContext(), arg0.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(mContext.getContext(), "网络故障,请稍后再试 ");

                            }
                            // The icon is made clickable again on every outcome here and in
                            // onError, so a caller that disables it during the request gets it
                            // back.
                            imageView.setClickable(true);
                            dismissDialog3();

                        }

                        @Override
                        public void onError(Call arg0, Exception e) {
                            super.onError(arg0, e);
                            LogUtils.i("网络请求失败 " + e);
                            // A cancelled call shows no toast; only other failures report the
                            // network error.
                            if (arg0.isCanceled()) {
                                arg0.cancel();
                            } else {
                                ToastUtils.showToast(mContext.getContext(), "网络故障,请稍后再试 ");
                            }
                            imageView.setClickable(true);
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // One banner row plus one row per indexList entry; a null data, null list or empty list
        // leaves only the banner row.
        return data != null && data.indexList != null && data.indexList.size() > 0 ? data.indexList.size() + 1 : 1;
    }

    /**
     * The horizontal list is built once in the constructor from the data present then; later
     * setData calls rebind the title through onBindViewHolder but keep this nested adapter.
     */
    public class KillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_good_rec_vis)
        TextView textView;
        @BindView(R.id.rv_good_rec_vis)
        RecyclerView recommRecyclerView;

        public KillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            recommRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));

            if (data != null && data.indexList != null) {
                HotRecommAdaptersss mHospitalDetialCountReAdapter = new HotRecommAdaptersss(mContext, data.indexList.get(0));

                recommRecyclerView.setAdapter(mHospitalDetialCountReAdapter);
                mHospitalDetialCountReAdapter.setOnItemClickListener(new HotRecommAdaptersss.ProfitDetialClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {

                    }
                });
                // Keeps the nested horizontal list from taking focus inside the outer list.
                recommRecyclerView.setFocusable(false);
            }
        }
    }

    /**
     * 轮播图
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ry_home_banner)
        BGABanner banner;
        @BindView(R.id.iv_good_detail_headBg)
        ImageView ivBannerHeadBg;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


            // The page listener is registered only if banner data exists when the holder is
            // created; it reads the data field at callback time, so later setData calls are seen,
            // but a holder created without banner data never gets the listener.
            if (data != null && data.banner != null) {
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        itemposition = position;
                        if (positionOffset > 1) {
                            return;
                        }
                        // Page 0 is mapped to count so the formula wraps like other pages: with
                        // count 3, page 0 gives (3 + 1) % 3 = 1, page 1 gives 2, and page 2 gives
                        // 0.
                        if (position == 0) {
                            position = count;
                        }
                        int pos = ((position > count ? 1 : position) + 1) % count;

                        Log.i(TAG, "onPageScrolled: == position " + itemposition + " == pos ==  " + pos + " ===== " + data.banner.get(itemposition).banner_background);

                        // The header colour moves from the current page's colour toward the next
                        // page's by positionOffset, so an offset of 0.25 gives 75 percent of the
                        // current colour and 25 percent of the next. banner_background must be a
                        // string Color.parseColor accepts, such as "#RRGGBB", or it throws.
                        int fromColor = Color.parseColor(data.banner.get(itemposition).banner_background);
                        int toColor = Color.parseColor(data.banner.get(pos).banner_background);
                        int tempColor =ColorUtils.blendARGB(fromColor, toColor, positionOffset);

                            if(ivBannerHeadBg!=null){
                                ivBannerHeadBg.setBackgroundColor(tempColor);
                            }

                    }

                    @Override
                    public void onPageSelected(int position) {

                        // isInit is an adapter field, so this delayed set of banner 0's colour
                        // happens once per adapter, not once per holder; the Runnable checks
                        // ivBannerHeadBg again when it runs 200 ms later.
                        if (isInit) {
                            isInit = false;
                            // new Handler() binds to the looper of the thread that calls
                            // onPageSelected.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    final int color = Color.parseColor(data.banner.get(0).banner_background);
                                    if(ivBannerHeadBg!=null)
                                        ivBannerHeadBg.setBackgroundColor(color);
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
    }

    /**
     * Holds a title plus two alternative image views; onBindViewHolder makes exactly one of
     * mBanner or oneImg visible per row.
     */
    class BannerImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_detail_recommend)
        TextView tvTitle;
        @BindView(R.id.cbv_item_goodDetail)
        CustomRollPagerView mBanner;
        @BindView(R.id.iv_one_img)
        ImageView oneImg;

        public BannerImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the views of a comment block: title, "all" label, head image, content, name, a divider
     * line and an empty-state layout.
     */
    class JudgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mine_order_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_mine_order_comment_all)
        TextView tvAll;
        @BindView(R.id.rl_good_detail_judge)
        RelativeLayout rlJudge;
        @BindView(R.id.riv_mine_order_comment_item)
        com.quaratra.praise.RoundedImageView.RoundedImageView ivHead;

        @BindView(R.id.tv_mine_order_comment_content)
        TextView tvContent;
        @BindView(R.id.tv_mine_order_comment_name)
        TextView tvName;
        @BindView(R.id.view_line_none_judges)
        View ViewLine;
        @BindView(R.id.rl_good_detail_null_judge)
        RelativeLayout rlNullJudge;

        public JudgeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 医院信息
     */
    class HospitalInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hospital_aptitude_detial)
        TextView tvHospitalAptitude;
        @BindView(R.id.star_hospital_grade_detial)
        StarBar mStar;
        @BindView(R.id.rl_goods_detail_comment)
        RecyclerView goodListRecyclerView;
        @BindView(R.id.wv_hospital_detial_intro)
        WebView mWebView;
        com.quaratra.praise.RoundedImageView.RoundedImageView itemPartakeShopImg;
        ImageView ivHospImg;
        ImageView ivPhone;
        LinearLayout rlGoodDetailList;
        RelativeLayout rlHospitalConsult;
        TextView tvHospitalConsult;
        TextView tvHospitalGrade;
        TextView tvHospitalLabel;
        TextView tvHospitalLoc;
        TextView tvHospitalTelephone;
        TextView tvHospitalTitle;


        public HospitalInfoViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * 关联商品标题
     */
    class GoodRecommendTitleViewHolder extends RecyclerView.ViewHolder {


        public GoodRecommendTitleViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * 关联商品条目
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_item_home_goods_nums)
        TextView tvTitle;
        @BindView(R.id.tv_item_home_goods_price)
        TextView tvPic;
        @BindView(R.id.riv_item_home_goods_img)
        RoundedImageView ItemImg;
        @BindView(R.id.tv_item_home_somehospital_name)
        TextView tvHospitalName;


        /**
         * Listener passed in through the constructor; onClick forwards nothing while it is null.
         */
        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.mListener = listener;
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition() gives the holder's position at click time, so the callback sees
                // the current row even after earlier rows changed.
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 return their own index and every later position returns 4. Rows 4
        // onward therefore share one recycling pool, while types 2 and 3 are separate pools of the
        // same holder class.
        if (position == 0) {      //轮播图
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

    private Intent intent;
    CustomNormalContentDialog mDialog;
    CustomRefundDialog refundDialog;

    /**
     * The data parameter shadows the adapter's model, so here it is the config list. The dialog is
     * built once and kept, and each call installs a new ExplanDialogAdapter over the given list.
     */
    public void showDialogs(List<SystemConfigBean> data) {

        if (refundDialog == null) {
            refundDialog = new CustomRefundDialog(mContext.getContext());
            refundDialog.setCustomDialog();
        }
        ExplanDialogAdapter mAdapter = new ExplanDialogAdapter(mContext.getContext(), data);
        refundDialog.getDialogRy().setAdapter(mAdapter);

        // Showing only when not already shown lets a repeat call refresh the list in an open
        // dialog.
        if (!refundDialog.isShowing()) {
            refundDialog.show();
        }

        refundDialog.getTitle().setText("平台超级补贴");

        // The finish button only dismisses: refundDialog stays non-null for reuse, unlike mDialog
        // and loadingDialog, which are cleared after dismissal.
        refundDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });

    }

    /**
     * Clearing the reference makes the next request's onBefore build a new progress dialog; it is
     * safe to call when no dialog exists.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * Swaps the whole model and rebinds every row; holders already built keep what their
     * constructors set up, such as KillViewHolder's nested adapter and BannerViewHolder's listener
     * registration.
     */
    public void setData(HomeGoodBean homeGoodBean) {
        data = homeGoodBean;
        notifyDataSetChanged();
    }

    /**
     * Fetches config under key "GOODES_TEXT". A what of 200 parses the info string as a list
     * envelope of SystemConfigBean and passes it to showDialogs; any other code toasts the result
     * message.
     */
    private void doAsyncSystemInfo() {
        HttpUtils.getSystemInfo("GOODES_TEXT", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int what, String result, String info) {
                //处理成功的结果

                if (what == 200) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass captures the full generic type, so Gson
                    // fills the list with SystemConfigBean objects rather than untyped maps.
                    BaseListEntity<SystemConfigBean> obj = gson.fromJson(info, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                    }.getType());
                    showDialogs(obj.getData());


                } else {
                    ToastUtils.showToast(mContext.getContext(), result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Failures are only logged; the user sees no toast.
                Log.i("onError: ", "onError: " + e.toString());
            }
        });
    }

    /**
     * A null or empty number toasts and returns before any dialog is built or shown.
     */
    private void showCallDialog(final String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext.getContext(), "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(mContext.getContext());
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }

        // Both listeners are set on every call, so they capture the current contactTel.
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, and the
        // dialog is then dismissed and discarded.
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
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

    /**
     * Clears mDialog after dismissing, so the next showCallDialog builds a new dialog instead of
     * reusing this one.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public interface setDismissListener {
        void onItemClicks();
    }
}
