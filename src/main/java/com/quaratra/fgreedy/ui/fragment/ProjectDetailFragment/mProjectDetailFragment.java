/*
 * Shows a goods or project detail screen. It reads the ids from the fragment arguments, fetches
 * the detail through HttpUtils and hands it to GoodsDetailContentAdapter in a two-column
 * XRecyclerView. After the first successful detail response, pages of recommended items are
 * appended below the detail. Scrolling fades a header bar in, and goodsType decides which bottom
 * buttons and share entry are visible. Clicks lead to login, cart, order, dial or share flows. The
 * share flow fetches share info, opens ProjectShareDialog and passes the choice to OnekeyShare,
 * which reports results to mHandler. Dialog fields are set to null when dismissed so the next use
 * builds a new dialog.
 */
package com.quaratra.fgreedy.ui.fragment.ProjectDetailFragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodDetailBean;
import com.quaratra.fgreedy.entity.ProjectShareBean;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.GoodsDetailContentAdapter;
import com.quaratra.fgreedy.utils.DonwloadSaveImg;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.WordUtil;
import com.quaratra.fgreedy.view.DialogUtil;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.ProjectShareDialog;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import onekeyshare.OnekeyShare;

public class mProjectDetailFragment extends BaseFragment {

    @BindView(R.id.goods_detial_rv)
    XRecyclerView mRecyclerView;
    /**
     * Built in init while data is still null; the detail arrives later through setData.
     */
    private GoodsDetailContentAdapter mGoodsDetailAdapter;
    private String goodsIds,shopId;
    private String goodsType,hospitalId;
    /**
     * Holds the detail from the last 200 response. It is null until then, and doAddCart, the phone
     * click and dealWithTimer all read it.
     */
    private GoodDetailBean data;
    @BindView(R.id.goods_detial_view_layer)
    View viewlayer;
    @BindView(R.id.goods_detial_ll_all_buttom)
    LinearLayout llAllButtom;
    @BindView(R.id.goods_detial_ll_go_convert)
    LinearLayout llGoCart;
    @BindView(R.id.btn_go_convert)
    TextView btnGoBuy;

    @BindView(R.id.goods_detial_buy)
    TextView btnBuy;

    @BindView(R.id.goods_detial_rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.goods_detial_rl_share)
    RelativeLayout rlShare;

    @BindView(R.id.goods_detial_rl_head)
    View vHead;
    @BindView(R.id.goods_detial_tv_title)
    TextView tvTitle;
    @BindView(R.id.goods_detial_add)
    TextView btnGoEnd;

    @BindView(R.id.goods_detial_im_return)
    ImageView imReturn;
    @BindView(R.id.goods_detial_rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.goods_detial_rl_bar)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.goods_detial_im_share)
    ImageView imgShare;

    @BindView(R.id.goods_detial_rl_nodetial)
    RelativeLayout rlNoDetail;
    @BindView(R.id.goods_detial_ll_goods_detail)
    LinearLayout llGoodDetail;

    /**
     * Scroll distance over which the header fades in, in pixels. It is set once, after the first
     * layout of vHead.
     */
    private int mHeight;
    /**
     * Running vertical scroll offset, built by summing each dy the scroll listener receives.
     */
    private int tempY;
    /**
     * Page of recommended items last requested. Load-more raises it and a failed page above 1
     * lowers it back.
     */
    private int pageNum = 1;
    private ProjectShareBean shareBeanData;
    ProjectShareDialog shareDialog;
    /**
     * All recommended items loaded so far, across pages; the adapter is given this same list after
     * each page.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();
    /**
     * Set to false after the first detail response of any code. The first recommend page is
     * therefore requested at most once, and only if that first response is a 200.
     */
    boolean isComment = true;
    private final String TAG = "mProjectDetailFragment";
    /**
     * Browse-record type derived from goodsType in doAsyncBrowseRecord.
     */
    String type;

    /**
     * The four values are stored under the keys init reads back: goodsId, goodsType, hospitalId
     * and shopId.
     */
    public static mProjectDetailFragment newInstance(String param1, String param2, String param3, String shopId) {
        mProjectDetailFragment fragment = new mProjectDetailFragment();
        Bundle args = new Bundle();
        args.putString("goodsId", param1);
        args.putString("goodsType", param2);
        args.putString("hospitalId", param3);
        args.putString("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragmet_project_detail;
    }

    @Override
    public void init() {
        super.init();
        // Loading dialog shown while share info is fetched and dismissed in the getShareInfo
        // callbacks.
        mLoading = DialogUtil.loadingDialog(getContext(), WordUtil.getString(R.string.video_pub_ing));
        if (getArguments() != null) {
            goodsIds = getArguments().getString("goodsId");
            goodsType = getArguments().getString("goodsType");
            hospitalId = getArguments().getString("hospitalId");
            shopId = getArguments().getString("shopId");
        }
        Log.i(TAG, "init: goodsType : " + goodsType + "  hospitalId： " + hospitalId + " shopId: " + shopId);
        // Two columns per row; the item decoration below sets the spacing.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        mGoodsDetailAdapter = new GoodsDetailContentAdapter(getContext(), data, mUtils, goodsType);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        SpacesItemDecoration itemdecoration = new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 4);
        mRecyclerView.addItemDecoration(itemdecoration);
        itemdecoration.setCurrentChildPosition(4);
        // vHead has no height before layout, so the fade distance is computed in the first global
        // layout pass. The listener then removes itself, so this runs only once.
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, if dis150 resolves to 450 px and vHead is 150 px tall, mHeight is
                // 300. If the header is at least as tall as dis150, mHeight is 0 or less, and any
                // downward scroll falls straight into the fully opaque branch.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });
        mGoodsDetailAdapter.setOnItemClickListener(new GoodsDetailContentAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // the recommended items start after the first five adapter rows
                IntentUtils.IntentToOtherGoodsDetial(getContext(), RecomData.get(position-5).getGoods_id(), RecomData.get(position-5).goodsType, null, null);
            }
        });
        // The adapter calls this to hide the bottom bar and show btnGoEnd together with the
        // dimming layer.
        mGoodsDetailAdapter.setOnDismissListener(new GoodsDetailContentAdapter.setDismissListener() {
            @Override
            public void onItemClicks() {
                llAllButtom.setVisibility(View.GONE);
                btnGoEnd.setVisibility(View.VISIBLE);
                viewlayer.setVisibility(View.VISIBLE);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY += dy;
                // At or above the top: header and title are fully transparent and the return and
                // share icon backgrounds are fully opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb((int) 0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                    imgShare.getBackground().setAlpha(255);

                } else if ((tempY > 0) && (tempY < mHeight)) {
                    // Alpha grows linearly with scroll. With mHeight 300 and tempY 150, percent is
                    // 127.5, so the header alpha is 127 and the icon backgrounds get 255 - 127 =
                    // 128.
                    float percent = (float) tempY / mHeight * 255;
                    vHead.setBackgroundColor(Color.argb((int) percent, 250, 89,126));
                    tvTitle.setTextColor(Color.argb((int) percent, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) percent, 250, 89,126));
                    imReturn.getBackground().setAlpha(255-(int)percent);
                    imgShare.getBackground().setAlpha(255-(int)percent);
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                    imgShare.getBackground().setAlpha(0);
                }
            }
        });

    }


    @Override
    public void initData() {
        super.initData();
        // goodsType must be set by the arguments, because calling equals on a null value throws.
        // Types 2 and 3 show only the convert button; every other type shows the cart row and the
        // bottom bar.
        if (!goodsType.equals("2") && !goodsType.equals("3")) {
            btnGoBuy.setVisibility(View.GONE);
            llGoCart.setVisibility(View.VISIBLE);
            llAllButtom.setVisibility(View.VISIBLE);
        } else {
            llGoCart.setVisibility(View.GONE);
            llAllButtom.setVisibility(View.GONE);
            btnGoBuy.setVisibility(View.VISIBLE);
        }
        // The share entry is visible only for goodsType 0 and 2.
        if (goodsType.equals("0")) {
            rlShare.setVisibility(View.VISIBLE);
        } else if (goodsType.equals("2")) {
            rlShare.setVisibility(View.VISIBLE);
        } else {
            rlShare.setVisibility(View.GONE);
        }

        doAsyncGetDetial();
        // A browse record is written only for a logged-in user.
        if (mUtils.isLogin()) {
            doAsyncBrowseRecord();
        }

    }


    //获取活动详情的数据
    private void doAsyncGetDetial() {
        // Sends the user's stored latitude and longitude along with the ids.
        HttpUtils.getProjectDetail(goodsIds, goodsType, hospitalId,  mUtils.getLatitude(), mUtils.getLongitude(),new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The progress dialog is created on demand because dismissDialog3 sets the field
                // to null after each request. It is not shown if the host activity is already
                // finishing.
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(getContext());
                    if (!getActivity().isFinishing()) {
                        loadingDialog.show();
                    }
                } else if (!getActivity().isFinishing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(int code, String msg, String response) {
                BaseEntity<GoodDetailBean> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<GoodDetailBean>>() {
                }.getType());
                // On 200: store the detail, push it to the adapter, install the load-more
                // listener, fetch the first recommend page once, then derive the countdown fields.
                if (code == 200) {
                    data = null;
                    data = entity.getData();
                    mGoodsDetailAdapter.setData(entity.getData());
                    setRefresh();
                    if (isComment) {
                        doAsyncGetList(pageNum);
                    }
                    dealWithTimer();
                } else {
                    ToastUtils.showToast(getContext(), msg);
                    dismissDialog3();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }, 1000);
                    rlNoDetail.setVisibility(View.VISIBLE);
                    llGoodDetail.setVisibility(View.GONE);
                }
                // Runs on both branches; on the failure branch the earlier call already set the
                // dialog to null, so this call does nothing there.
                dismissDialog3();
                isComment = false;
            }


            @Override
            public void onError() {
                super.onError();
                dismissDialog3();
            }
        });
    }

    /**
     * Pull-to-refresh does nothing. Load-more raises pageNum, then after 500 ms turns pull-refresh
     * off and requests that page; the list callback turns it back on.
     */
    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);
                        doAsyncGetList(pageNum);
                    }
                }, 500);
            }
        });
    }

    //获取推荐项目列表
    private void doAsyncGetList(final int pageNum) {
        HttpUtils.getProjectRecommedList(pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                BaseListEntity<RecomGoodBean> entity = new Gson().fromJson(response, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                if (code == 200) {
                    // Page 1 replaces the list. Later pages append, and an empty later page marks
                    // the list as having no more items instead of completing the load.
                    if (pageNum == 1) {
                        RecomData.clear();
                        RecomData.addAll(entity.getData());
                        mGoodsDetailAdapter.setRecomData(RecomData);
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    } else {
                        if (entity.getData().size() != 0) {
                            RecomData.addAll(entity.getData());
                            mGoodsDetailAdapter.setRecomData(RecomData);
                            mRecyclerView.loadMoreComplete();
                        } else if (entity.getData().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }
                        mRecyclerView.setPullRefreshEnabled(true);
                    }
                } else {
                    ToastUtils.showToast(getContext(), msg);
                    // A non-200 code goes through onError so a failed load-more page is rolled
                    // back.
                    onError();
                }
            }

            @Override
            public void onError() {
                super.onError();
                // Only pages above 1 roll back. For example, if loading page 3 fails, the field
                // returns to 2, and the next load-more requests page 3 again.
                if (pageNum > 1) {
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    mProjectDetailFragment.this.pageNum--;
                }
            }
        });
    }

    //添加浏览记录
    private void doAsyncBrowseRecord() {
        // Maps goodsType 0 to 1, 2 to 3 and 3 to 4. Any other goodsType leaves type unchanged,
        // which is null on first use.
        if (goodsType.equals("0") ) {
            type = "1";
        } else if (goodsType.equals("2")) {
            type = "3";
        } else if (goodsType.equals("3"))  {
            type = "4";
        }
        Log.i(TAG, "doAsyncBrowseRecord: "+goodsType+ "===================" + type);

        HttpUtils.putBrowseRecord(type, goodsIds, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "onSuccess:  code: " + code + " === msg : === " + msg + " === response: == " + response);
            }
        });
    }


    private void doAddCart() {
        // Needs data to be loaded, since the goods id comes from the detail rather than from
        // goodsIds.
        HttpUtils.putShopCart(data.getGoods_id(), new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(getContext());
                    if (!getActivity().isFinishing()) {
                        loadingDialog.show();
                    }
                } else if (!getActivity().isFinishing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(int code, String msg, String response) {
                // Both outcomes show the server message; only the dialog handling follows.
                if (code == 200) {
                    ToastUtils.showToast(getContext(), msg);
                } else {
                    ToastUtils.showToast(getContext(), msg);
                }
                dismissDialog3();
            }

            @Override
            public void onError() {
                super.onError();
                dismissDialog3();
            }
        });
    }


    /**
     * Ordering, cart and share actions require login; without it each of them opens the login
     * screen instead.
     */
    @OnClick({R.id.goods_detial_add, R.id.btn_go_convert, R.id.goods_detial_rlcart, R.id.goods_detial_rl_return,R.id.goods_detial_rl_like,R.id.goods_detial_rl_share,R.id.goods_detial_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detial_add:
                if (mUtils.isLogin()) {
                    // 添加到购物车
                    doAddCart();
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
                break;
            case R.id.btn_go_convert:
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToConvertGoodsOrder(getContext(),goodsIds,null,"1",goodsType,hospitalId,shopId);
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
                break;
            // Opens MainActivity with the page extra "3", then backs out of this screen.
            case R.id.goods_detial_rlcart:
                Intent mIntent = new Intent(getContext(), MainActivity.class);
                mIntent.putExtra("page", "3");
                startActivity(mIntent);
                getActivity().onBackPressed();
                break;
            case R.id.goods_detial_rl_return:
                getActivity().onBackPressed();
                break;
            case R.id.goods_detial_rl_share:
                // mLoading stays visible until the share-info request answers.
                if (mUtils.isLogin()) {
                    //分享
                    getShareInfo(goodsIds, goodsType);
                    mLoading.show();
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
                break;
            case R.id.goods_detial_rl_like:
                // The call dialog opens only once the detail is loaded and it carries a non-empty
                // hospital phone.
                if (null != data){
                    if (null != data.getHospital_phone() && !data.getHospital_phone().equals("")) {
                        String contactTel = data.getHospital_phone();
                        showCallDialog(contactTel);
                    }
                }
                break;
            case R.id.goods_detial_buy:
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToGoodsOrder(getContext(), goodsIds, null, "1", goodsType, hospitalId,shopId);
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
                break;
        }
    }

    /**
     * Created in init; set to null in onDestroyView.
     */
    private Dialog mLoading;

    //分享信息获取
    public void getShareInfo(String FREND_ID, String type) {
        HttpUtils.getProjectShare(FREND_ID, type, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                BaseEntity<ProjectShareBean> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<ProjectShareBean>>() {
                }.getType());
                if (code == 200) {
                    shareBeanData = entity.getData();
                    shareImgUrl = shareBeanData.goodsQrCode;
                    if (shareDialog == null) {
                        shareDialog = new ProjectShareDialog(getContext());
                    }
                    if (!shareDialog.isShowing()) {
                        shareDialog.show();
                        setItemClickListener();
                    }
                        // Converts the dp sizes to pixels using the current display density.
                        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getContext().getResources().getDisplayMetrics());
                        int heights = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getContext().getResources().getDisplayMetrics());

                        Glide.with(getContext())
                                .load(shareBeanData.goodsQrCodeTemp)
                                .error(R.mipmap.default_goods)
                                .override(width,heights)
                                .into(shareDialog.getSharePictorial());

                    mLoading.dismiss();
                } else {
                    ToastUtils.showToast(getContext(), msg);
                    mLoading.dismiss();
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    /**
     * URL that grid position 0 downloads and saves, taken from the last share-info response.
     */
    private String shareImgUrl;

    /**
     * Position 0 saves the QR image, 1 shares to Wechat and 2 to WechatMoments; other positions do
     * nothing. Each handled position dismisses the dialog and sets it to null, so the next share
     * builds a new one.
     */
    private void setItemClickListener() {
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            DonwloadSaveImg.donwloadImg(getContext(), shareImgUrl, goodsIds);
                            dismissDialog2();
                            break;
                        case 1://微信
                            showShare(Wechat.NAME);
                            dismissDialog2();
                            break;

                        case 2://微友圈
                            showShare(WechatMoments.NAME);
                            dismissDialog2();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Reads shareBeanData, so getShareInfo must have succeeded first. SinaWeibo gets only an
     * image. WechatMoments uses the friend share text as both title and text. Every other platform
     * uses the normal share text, the goods name as title, the link and the image.
     */
    private void showShare(String platformName) {
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        LogUtils.i("我在data部位空里" + platformName);
        if (platformName.equals(SinaWeibo.NAME)) {
            oks.setImageUrl(shareBeanData.goodsImg);

        } else if (platformName.equals(WechatMoments.NAME)) {
            oks.setTitle(shareBeanData.goodsShareStrFriend);
            oks.setText(shareBeanData.goodsShareStrFriend);
            oks.setUrl(shareBeanData.url);
            oks.setImageUrl(shareBeanData.goodsImg);
        } else {
            oks.setText(shareBeanData.goodsShareStr);
            oks.setUrl(shareBeanData.url);
            //设置标题
            oks.setTitle(shareBeanData.goodsName);
            oks.setImageUrl(shareBeanData.goodsImg);
        }

        oks.setComment("请输入您的评论");
        oks.setSite(getContext().getString(R.string.app_name));
        oks.setSiteUrl("http://www.share-site.example");
        LogUtils.i("分享信息设置结束了");

        if (platformName != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platformName);
        }

        // Each result is forwarded to mHandler as a message code; on error, the exception text
        // goes into the bundle under the key "error".
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // 失败的回调，arg:平台对象，arg1:表示当前的动作，arg2:异常信息
                Bundle bundle = new Bundle();
                bundle.putString("error",arg2+"");
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了" + arg2);
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                // 分享成功的回调
                Message msg = mHandler.obtainMessage();
                msg.what = Finish;
                mHandler.sendMessage(msg);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                // 取消的回调
                Message msg = mHandler.obtainMessage();
                msg.what = Cancel;
                mHandler.sendMessage(msg);
                LogUtils.i("我分享退出了");
            }

        });

        LogUtils.i("我要启动分享的UI了");
        oks.show(getContext());
    }

    /**
     * Message codes read by mHandler; only their distinctness matters.
     */
    final int Finish = 0X11;
    final int Cancel = 0X88;
    final int Failed = 0X99;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case Finish:
                    LogUtils.i("我在handler这");
                    break;

                case Cancel:
                    break;
                case Failed:
                    if (!msg.getData().isEmpty()) {
                        LogUtils.i("error"+msg.getData().getString("error"));

                    }
                    break;

            }
        }
    };

    /**
     * Sets the field to null after dismissing, so showCallDialog builds a new dialog next time.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    private void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    CustomNormalContentDialog mDialog;

    /**
     * An empty number shows a toast and stops. Otherwise the dialog shows the hotline text, and
     * confirm opens the dialer prefilled with the number without placing the call.
     */
    private void showCallDialog(final String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(getContext(), "无法获取联系电话，请检查网络稍后再试");
            return;
        }

        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(getContext());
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
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                startActivity(intent);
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
     * Drops the share loading dialog and cancels any OkHttp requests tagged with this fragment
     * object.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoading = null;
        OkHttpUtils.getInstance().cancelTag(this);

    }

    /**
     * Progress dialog for the detail and add-to-cart requests; dismissDialog3 sets it to null.
     */
    private CustomProgressDialog loadingDialog;

    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The condition reduces to seconds greater than 0. For example, 90061 seconds gives 1 day, 1
     * hour, 1 minute and 1 second, stored hours 25 (total hours including days), the text
     * 1天1时1分1秒, and selfTime 90061.
     */
    public void dealWithTimer() {
        if (data.seconds != 0 && data.seconds >= 0) {
            long sp = data.seconds;
            Log.i(TAG, "dealWithTimer: " + sp);
            long day = sp / (24 * 60 * 60);
            long hour = ((sp % (24 * 60 * 60)) / (60 * 60));
            long min = ((sp % (60 * 60)) / (60));
            long s = sp % 60;
            String times = day + "天" + hour + "时" + min + "分" + s + "秒";
            Log.i(TAG, "dealWithTimer: " + times);
            data.setDay((int) day);
            data.setHours((int) (day * 24 + hour));
            data.setMin((int) min);
            data.setSec((int) s);
            data.setFinalTime(times);
            data.setSelfTime(sp);
        }
    }

    /**
     * Receives message 1 from MyThread and takes no action for it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Each second it rebuilds the day, hour, minute, second and text fields of the bean from
     * selfTime and posts message 1. It lowers selfTime by 1000 only while selfTime is above 1000,
     * so the value stops falling at or below 1000. The loop runs until endThread is set, and every
     * exception, including interruption, is swallowed.
     */
    class MyThread extends Thread {
        public MyThread(GoodDetailBean mRecommendActivitiesList) {
            mBean = mRecommendActivitiesList;
        }

        GoodDetailBean mBean;
        boolean endThread;

        @Override
        public void run() {
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    long seconds = mBean.getSelfTime();
                    Log.i(TAG, "run: " + seconds);
                    long day = seconds / (24 * 60 * 60);
                    long hour = ((seconds % (24 * 60 * 60)) / (60 * 60));
                    long min = ((seconds % (60 * 60)) / (60));
                    long s = seconds % 60;
                    String times = day + "天" + hour + "时" + min + "分" + s + "秒";
                    Log.i(TAG, "finaltime：  " + times);
                    mBean.setFinalTime(times);
                    mBean.setDay((int) day);
                    mBean.setHours((int) (day * 24 + hour));
                    mBean.setMin((int) min);
                    mBean.setSec((int) s);

                    if (seconds > 1000) {
                        mBean.setSelfTime(seconds - 1000);
                    }

                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception p) {

                }
            }

        }
    }

    /**
     * 计算两个时间之间相差的毫秒数
     *
     * @param sTime 较早的时间
     * @param eTime 较晚的时间
     * @return 相差毫秒数，解析失败时为0
     */
    public long getTime(String sTime, String eTime) {
        // Both strings must match yyyy-MM-dd HH:mm:ss. For example, two times 90 seconds apart
        // give 90000, and a start later than the end gives a negative result.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff;
        Date sDate;
        try {
            sDate = sdf.parse(sTime);
            Date bDate = sdf.parse(eTime);
            diff = bDate.getTime() - sDate.getTime();
        } catch (Exception p) {
            return 0;
        }
        return diff;
    }

}
