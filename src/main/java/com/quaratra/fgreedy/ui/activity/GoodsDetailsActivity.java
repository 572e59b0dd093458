/*
 * Shows one goods item's detail page. initView reads the goods id, type, hospital id and shop id
 * from the launching Intent and attaches GoodsDetailContentAdapter to a two-column XRecyclerView;
 * initData picks which bottom buttons and share entry appear for the goods type; every onResume
 * refetches the detail. A successful detail fetch hands the GoodDetailBean to the adapter,
 * installs the load-more listener, loads the first page of recommended goods once, and splits the
 * bean's remaining seconds into day, hour, minute and second fields. Scrolling fades the header
 * from transparent to a solid colour over mHeight pixels. The click handler routes buy, exchange,
 * order, cart, share and call actions, sending logged-out users to login first; share outcomes
 * come back as messages to mHandler.
 */
package com.quaratra.fgreedy.ui.activity;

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
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodDetailBean;
import com.quaratra.fgreedy.entity.ProjectShareBean;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.GoodsDetailContentAdapter;
import com.quaratra.fgreedy.utils.ActivityUtil;
import com.quaratra.fgreedy.utils.DonwloadSaveImg;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.utils.WordUtil;
import com.quaratra.fgreedy.view.DialogUtil;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.ProjectShareDialog;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import onekeyshare.OnekeyShare;

/**
 * mUtils, which supplies login state and location, is inherited from BaseAppCompatActivity along
 * with the hooks that call getContentView, initView and initData.
 */
public class GoodsDetailsActivity extends BaseAppCompatActivity {
    private static final String TAG = "GoodsDetailsActivity";
    @BindView(R.id.rl_good_top_tablayout)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.im_return)
    ImageView imReturn;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.goods_detial_buy)
    TextView btnGoBuy;
    @BindView(R.id.btn_go_convert)
    TextView btnGoEnd;
    @BindView(R.id.btn_place_order)
    TextView btnToOrder;
    @BindView(R.id.ll_go_cart)
    LinearLayout llGoCart;
    @BindView(R.id.ll_all_buttom)
    LinearLayout llAllButtom;
    @BindView(R.id.viewlayer)
    View viewlayer;

    @BindView(R.id.rl_no_detail)
    RelativeLayout rlNoDetail;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.goods_detial_rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.goods_detial_rl_like)
    RelativeLayout rlLike;
    TextView btnBuy;
    /**
     * Assigned with findViewById in initView rather than bound; its text alpha follows the scroll
     * offset.
     */
    TextView tvTitle;
    /**
     * Page of recommended goods most recently requested, starting at 1; load-more raises it, and
     * failed later pages lower it again so the next load-more retries the same page.
     */
    private int pageNum = 1;
    /**
     * Scroll distance over which the header fades in, computed once after the first layout pass;
     * it stays 0 until then.
     */
    private int mHeight;
    private GoodsDetailContentAdapter mGoodsDetailAdapter;
    /**
     * These four come from Intent extras and may be null; goodsType must not be, since initData
     * and doAsyncBrowseRecord call equals on it.
     */
    private String goodsIds;
    private String goodsType;
    private String hospitalId;
    private String shopId;
    /**
     * Shown while share info loads; the share callbacks dismiss it and onDestroy drops the
     * reference.
     */
    private Dialog mLoading;

    /**
     * Latest detail bean, null until the first successful detail response; doAddCart and
     * dealWithTimer read it.
     */
    private GoodDetailBean data;
    /**
     * Running sum of vertical scroll deltas, used as the list's scroll offset for the header fade.
     */
    private int tempY;
    /**
     * Recommended goods shown under the detail; the same list object is passed to the adapter,
     * cleared and refilled for page 1 and appended to for later pages.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();

    /**
     * Browse-record type mapped from goodsType in doAsyncBrowseRecord; left unchanged for goods
     * types that mapping does not cover.
     */
    private String type = null;

    /**
     * Created lazily in the onBefore callbacks and dismissed and nulled by dismissDialog3, so each
     * request after a dismissal builds a fresh dialog.
     */
    private CustomProgressDialog loadingDialog;
    CustomNormalContentDialog mDialog;
    private ProjectShareBean shareBeanData;

    /**
     * True until the first detail response arrives; it gates the first-page recommended fetch so
     * later onResume refetches keep the list that is already loaded.
     */
    boolean isComment = true;
    ProjectShareDialog shareDialog;

    /**
     * Message codes that the share callback sends to mHandler; they only need to differ from each
     * other.
     */
    final int Finish = 17;
    final int Cancel = 136;
    final int Failed = 153;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragmet_project_detail;
    }

    @Override
    protected void initView() {
        // Loading dialog for the share request; it is shown in onClick and dismissed in
        // getShareInfo's callbacks.
        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));
        // Registers this screen in ActivityUtil.activityList, whose size the recommended-item
        // click checks.
        ActivityUtil.addActivity(this);

        Intent intent = getIntent();
        goodsIds = intent.getStringExtra("goodsId");
        goodsType = intent.getStringExtra("goodsType");
        hospitalId = intent.getStringExtra("hospitalId");
        shopId = intent.getStringExtra("shopId");
        Log.i(TAG, "init: goodsType : " + goodsType + "  hospitalId： " + hospitalId + " shopId: " + shopId + " goodsIds : " + goodsIds);

        hideTitle();
        transTitle(vHead);
        tvTitle = findViewById(R.id.tv_good_detail_title);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);

        // data is still null here; the adapter receives the real bean later through setData in
        // doAsyncGetDetial.
        mGoodsDetailAdapter = new GoodsDetailContentAdapter(this, data, mUtils, goodsType);

        mRecyclerView.setAdapter(mGoodsDetailAdapter);

        // dip2px converts the 10 dp and 7 dp spacings to pixels for the screen density.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 4);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        spacesItemDecoration.setCurrentChildPosition(4);


        // vHead has no height before layout, so mHeight is computed on the first global layout and
        // the listener removes itself to run once. For example, a dis150 dimension of 450 px and a
        // 75 px vHead give mHeight 375.
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        mGoodsDetailAdapter.setOnItemClickListener(new GoodsDetailContentAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View v, int positon) {
                // Subtracting 5 maps adapter positions to RecomData indexes, so position 5 opens
                // RecomData[0]; the recommended goods start after five leading rows.
                IntentUtils.IntentToOtherGoodsDetial(GoodsDetailsActivity.this, RecomData.get(positon - 5).getGoods_id(), RecomData.get(positon - 5).goodsType, null, null);
            // Trims the tracked activity stack through ActivityUtil whenever more than one entry
            // is tracked after opening another detail screen.
            if (ActivityUtil.activityList.size() > 1){
                ActivityUtil.removeOldActivity();
            }


            }
        });


        mGoodsDetailAdapter.setOnDismissListener(new GoodsDetailContentAdapter.setDismissListener() {
            @Override
            public void onItemClicks() {
                // Swaps the normal bottom bar for the exchange button and shows the overlay layer
                // when the adapter reports its dismiss event.
                llAllButtom.setVisibility(View.GONE);
                btnGoEnd.setVisibility(View.VISIBLE);
                viewlayer.setVisibility(View.VISIBLE);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the change since the previous callback, so the sum gives the current
                // offset from the top.
                tempY += dy;
                LogUtils.i("tempY的值" + tempY);
                // At or above the top, the title and header are fully transparent and the round
                // icon backgrounds are fully opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb((int) (0), 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb((int) (0), 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) (0), 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                    imgShare.getBackground().setAlpha(255);

                } else if (tempY > 0 && tempY < mHeight) {
                    float average = (float) tempY / mHeight;
                    float fa = average * 255;
                    vHead.setBackgroundColor(Color.argb((int) fa, 250, 89, 126));
                    tvTitle.setTextColor(Color.argb((int) fa, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) fa, 250, 89, 126));
                    imReturn.getBackground().setAlpha(255 - (int) fa);
                    imgShare.getBackground().setAlpha(255 - (int) fa);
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


    @OnClick({R.id.btn_go_convert, R.id.btn_place_order, R.id.goods_detial_add, R.id.goods_detial_buy, R.id.goods_detial_rlcart, R.id.goods_detial_rl_return, R.id.goods_detial_rl_share, R.id.goods_detial_rl_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detial_buy://立即购买
                // Buying needs a logged-in user; otherwise the login screen opens and nothing else
                // happens.
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToGoodsOrder(GoodsDetailsActivity.this, goodsIds, null, "1", goodsType, hospitalId, shopId);
                } else {
                    IntentUtils.IntentToLogin(GoodsDetailsActivity.this);
                }
                break;
            case R.id.goods_detial_rlcart://进入购物车
                // Opens the main screen with the page extra that selects it, then leaves this
                // screen through onBackPressed.
                Intent intent = new Intent(GoodsDetailsActivity.this, MainActivity.class);
                intent.putExtra("page", "3");
                startActivity(intent);
                onBackPressed();
                break;
            case R.id.goods_detial_add://加入购物车
                if (mUtils.isLogin()) {
                    doAddCart();
                } else {
                    IntentUtils.IntentToLogin(GoodsDetailsActivity.this);
                }

                break;
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case R.id.goods_detial_rl_share://分享
                if (mUtils.isLogin()) {
                    // The request runs asynchronously; the loading dialog shown next is dismissed
                    // by getShareInfo's success or error callback.
                    getShareInfo(goodsIds, goodsType);
                    mLoading.show();
                } else {
                    IntentUtils.IntentToLogin(GoodsDetailsActivity.this);
                }
                break;
            case R.id.goods_detial_rl_like://咨询
                // The call dialog is offered only when the loaded detail has a non-empty hospital
                // phone; before the detail loads, this click does nothing.
                if (data != null && data.getHospital_phone() != null && !data.getHospital_phone().equals("")) {
                    showCallDialog(data.getHospital_phone());
                }
                break;
            case R.id.btn_go_convert://立即兑换
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToConvertGoodsOrder(GoodsDetailsActivity.this, goodsIds, null, "1", goodsType, hospitalId, shopId);
                } else {
                    IntentUtils.IntentToLogin(GoodsDetailsActivity.this);
                }
                break;
            case R.id.btn_place_order://提交订单
                if (mUtils.isLogin()) {
                    // Unlike the buy button, placing an order passes a null hospital id.
                    IntentUtils.IntentToGoodsOrder(GoodsDetailsActivity.this, goodsIds, null, "1", goodsType, null, shopId);
                } else {
                    IntentUtils.IntentToLogin(GoodsDetailsActivity.this);
                }
                break;
        }
    }


    /**
     * Fetches the detail for the Intent's ids plus the user's location and drives the rest of the
     * page from the result; onResume calls it on every return to the screen.
     */
    private void doAsyncGetDetial() {
        HttpUtils.getProjectDetail(goodsIds, goodsType, hospitalId, mUtils.getLatitude(), mUtils.getLongitude(), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // The response is parsed before the code is checked; only a 200 code uses the
                // parsed data.
                BaseEntity<GoodDetailBean> baseEntity = new Gson().fromJson(response, new TypeToken<BaseEntity<GoodDetailBean>>() {
                }.getType());
                if (code == 200) {
                    data = null;
                    data = baseEntity.getData();
                    // The adapter gets the new bean before the timer fields are filled in by
                    // dealWithTimer below.
                    mGoodsDetailAdapter.setData(baseEntity.getData());
                    //设置刷新
                    setRefresh();
                    if (isComment) {
                        doAsyncGetList(pageNum);

                    }

                    dealWithTimer();


                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, msg);
                    dismissDialog3();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    rlNoDetail.setVisibility(View.VISIBLE);
                    llGoodDetail.setVisibility(View.GONE);
                }
                // dismissDialog3 checks for null, so calling it again after the failure branch
                // does no harm.
                dismissDialog3();

                // Cleared after any response, success or not, so the first-page recommended fetch
                // runs only on the first successful detail load.
                isComment = false;

            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(GoodsDetailsActivity.this);
                    if (!isFinishing()) {
                        loadingDialog.show();
                    }
                } else {
                    if (!isFinishing()) {
                        loadingDialog.show();
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                dismissDialog3();
            }
        });

    }


    /**
     * Fetches share data for a goods item, then shows the share dialog with the item's poster
     * image and keeps the QR code URL for the save action.
     */
    public void getShareInfo(String goodsId, String goodsType) {

        HttpUtils.getProjectShare(goodsId, goodsType, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // This local named data shadows the detail field; only shareBeanData and
                // shareImgUrl change here.
                BaseEntity<ProjectShareBean> data = new Gson().fromJson(response, new TypeToken<BaseEntity<ProjectShareBean>>() {
                }.getType());

                if (code == 200) {
                    shareBeanData = data.getData();


                    shareImgUrl = shareBeanData.goodsQrCode;

                    // Reuses an existing dialog; the grid listener is attached only when the
                    // dialog is newly shown.
                    if (shareDialog == null) {
                        shareDialog = new ProjectShareDialog(GoodsDetailsActivity.this);
                    }
                    if (!shareDialog.isShowing()) {
                        shareDialog.show();
                        setItemClickListener();
                    }
                    // Converts the 220 x 300 dp poster size to pixels, for example 440 x 600 px at
                    // density 2.
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());

                    // Glide loads the poster into the dialog's picture view at that size and shows
                    // default_goods if the load fails.
                    Glide.with(GoodsDetailsActivity.this).load(shareBeanData.goodsQrCodeTemp).error(R.mipmap.default_goods).override(width, height).into(shareDialog.getSharePictorial());
                    mLoading.dismiss();
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, msg);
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
     * QR code URL from the last share response, used by the save-picture grid item.
     */
    private String shareImgUrl;

    /**
     * Grid position 0 saves the QR image, 1 shares with the Wechat platform, and 2 shares to
     * WechatMoments; other positions are ignored.
     */
    private void setItemClickListener() {
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    switch (i) {
                        case 0://保存图片
                            DonwloadSaveImg.donwloadImg(GoodsDetailsActivity.this, shareImgUrl, goodsIds);
                            // The dialog closes half a second after the download starts instead of
                            // right away.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog2();
                                }
                            }, 500);

                            break;
                        case 1: //微信分享
                            showShare(Wechat.NAME);
                            dismissDialog2();
                            break;
                        case 2: //朋友圈分享
                            showShare(WechatMoments.NAME);
                            dismissDialog2();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Builds a one-click share for a platform name from shareBeanData, so getShareInfo must have
     * succeeded first.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        LogUtils.i("我在data部位空里" + platform);

        // SinaWeibo gets only the image; WechatMoments uses the friend text as both title and
        // text; any other platform gets the goods name as title and goodsShareStr as text.
        if (platform.equals(SinaWeibo.NAME)) {
            oks.setImageUrl(shareBeanData.goodsImg);
        } else if (platform.equals(WechatMoments.NAME)) {
            oks.setTitle(shareBeanData.goodsShareStrFriend);
            oks.setText(shareBeanData.goodsShareStrFriend);
            oks.setUrl(shareBeanData.url);
            oks.setImageUrl(shareBeanData.goodsImg);

        } else {
            oks.setText(shareBeanData.goodsShareStr);
            oks.setUrl(shareBeanData.url);
            oks.setTitle(shareBeanData.goodsName);
            oks.setImageUrl(shareBeanData.goodsImg);
        }

        oks.setComment("请输入您的评论");

        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.share-site.example");
        LogUtils.i("分享信息设置结束了");
        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platform);
        }
        // Each outcome is forwarded as a message with the Finish, Failed or Cancel code; a failure
        // carries the throwable's text under the key "error".
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = mHandler.obtainMessage();
                msg.what = Finish;
                mHandler.sendMessage(msg);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Bundle bundle = new Bundle();
                bundle.putString("error", throwable + "");
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = mHandler.obtainMessage();
                msg.what = Cancel;
                mHandler.sendMessage(msg);
                LogUtils.i("我分享退出了");
            }
        });
        LogUtils.i("我要启动分享的UI了");
        oks.show(this);
    }

    /**
     * Nulls the dialog after dismissing it, so the next share builds and wires a new one.
     */
    private void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }


    /**
     * Built during activity construction on the main thread, so share results are handled there;
     * each code is only logged or ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Cancel:
                    break;
                case Finish:
                    LogUtils.i("我在handler这");
                    break;
                case Failed:
                    if (!msg.getData().isEmpty()) {
                        LogUtils.i("error" + msg.getData().getString("error"));
                    }
                    break;
            }
        }
    };

    /**
     * Loads one page of recommended goods: page 1 replaces RecomData and ends a refresh, later
     * pages append and end load-more, and an empty later page marks the list as having no more.
     */
    private void doAsyncGetList(final int pageNum) {
        HttpUtils.getProjectRecommedList(pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                BaseListEntity<RecomGoodBean> baseEntity = new Gson().fromJson(response, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                if (code == 200) {
                    if (pageNum == 1) {
                        RecomData.clear();
                        RecomData.addAll(baseEntity.getData());
                        mGoodsDetailAdapter.setRecomData(RecomData);
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    } else {
                        if (baseEntity.getData().size() != 0) {
                            RecomData.addAll(baseEntity.getData());


                            mGoodsDetailAdapter.setRecomData(RecomData);

                            mRecyclerView.loadMoreComplete();

                        } else if (baseEntity.getData().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }

                        mRecyclerView.setPullRefreshEnabled(true);
                    }
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, msg);
                    // A non-200 code is handled like a network error so a failed later page rolls
                    // back pageNum.
                    onError();
                }
            }

            @Override
            public void onError() {
                super.onError();
                // Only pages after the first roll back: load-more raises pageNum from 2 to 3, a
                // failure returns it to 2, and the next load-more asks for 3 again.
                if (pageNum > 1) {
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    GoodsDetailsActivity.this.pageNum--;
                }
            }
        });


    }

    /**
     * Maps goodsType 0, 2 and 3 to record types 1, 3 and 4 and reports the view; the response is
     * only logged.
     */
    private void doAsyncBrowseRecord() {
        if (goodsType.equals("0")) {
            type = "1";
        } else if (goodsType.equals("2")) {
            type = "3";
        } else if (goodsType.equals("3")) {
            type = "4";
        }
        Log.i(TAG, "doAsyncBrowseRecord: " + goodsType + "===================" + type);
        HttpUtils.putBrowseRecord(type, goodsIds, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "onSuccess:  code: " + code + " === msg : === " + msg + " === response: == " + response);
            }
        });
    }

    private void doAddCart() {
        // Uses the goods id from the loaded detail bean, so this needs a completed detail fetch.
        HttpUtils.putShopCart(data.getGoods_id(), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // Both branches show the server's message, so the user sees either the success or
                // the failure text.
                if (code == 200) {
                    ToastUtils.showToast(GoodsDetailsActivity.this, msg);
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, msg);
                }
                dismissDialog3();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(GoodsDetailsActivity.this);
                    if (!isFinishing()) {
                        loadingDialog.show();
                    }
                } else {
                    if (!isFinishing()) {
                        loadingDialog.show();
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                dismissDialog3();
            }
        });
    }


    /**
     * Refetches on every resume so the detail stays current after returning from order or login
     * screens; isComment keeps the recommended list from reloading.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doAsyncGetDetial();
    }

    /**
     * goodsType 3 shows only the buy button, 2 shows only the place-order button, and any other
     * type shows the cart entry and full bottom bar; the share entry appears only for types 0 and
     * 2.
     */
    @Override
    protected void initData() {


        if (goodsType.equals("3")) {
            llGoCart.setVisibility(View.GONE);
            llAllButtom.setVisibility(View.GONE);
            btnGoBuy.setVisibility(View.VISIBLE);
        } else if (goodsType.equals("2")) {
            llGoCart.setVisibility(View.GONE);
            llAllButtom.setVisibility(View.GONE);
            btnToOrder.setVisibility(View.VISIBLE);
        } else {
            btnGoBuy.setVisibility(View.GONE);
            llGoCart.setVisibility(View.VISIBLE);
            llAllButtom.setVisibility(View.VISIBLE);
        }
        if (goodsType.equals("0")) {
            rlShare.setVisibility(View.VISIBLE);
        } else if (goodsType.equals("2")) {
            rlShare.setVisibility(View.VISIBLE);
        } else {
            rlShare.setVisibility(View.GONE);
        }


        // The browse record is sent only for logged-in users.
        if (mUtils.isLogin()) {
            doAsyncBrowseRecord();
        }

    }

    /**
     * Pull-to-refresh is a no-op; load-more raises pageNum at once, then after 500 ms turns off
     * pull-to-refresh and requests that page, and the page's callbacks turn it back on.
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

    /**
     * Reloads recommended page pageNum, 10 per page, replacing RecomData. A fresh AES request key
     * encrypts the formatted params into "data", and the key itself is RSA-encrypted into "key".
     */
    private void doRefreshData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            // Tagged with this activity so the cancelTag call in onDestroy can cancel it.
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getRecommendGoods").tag(this).addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params))).addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                @Override
                public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值。" + json);
                    Gson gson = new Gson();
                    BaseListEntity<RecomGoodBean> entity = gson.fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                    }.getType());
                    return entity;
                }

                @Override
                public void onResponse(BaseListEntity<RecomGoodBean> response) {
                    if (response != null) {
                        // This entity's code is a string, so it is compared with equals rather
                        // than as a number.
                        if (response.getCode().equals("200")) {
                            RecomData.clear();
                            RecomData.addAll(response.getData());
                            mGoodsDetailAdapter.setRecomData(RecomData);
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        } else {
                            LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        }
                    } else {
                        LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("网络故障了" + e);
                    mRecyclerView.refreshComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    // Every branch re-enables pull-to-refresh and ends the refresh so the list
                    // header does not stay stuck.
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends recommended page pageNum, 10 per page, with the same encrypted parameters; an empty
     * or failed page lowers pageNum so the next load-more asks for the same page.
     */
    private void doRequestData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getRecommendGoods").addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params))).addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                @Override
                public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userOrders json的值" + json);
                    Gson gson = new Gson();
                    BaseListEntity<RecomGoodBean> entity = gson.fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                    }.getType());
                    return entity;
                }

                @Override
                public void onResponse(BaseListEntity<RecomGoodBean> response) {
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            if (response.getData() != null) {
                                if (response.getData().size() != 0) {
                                    RecomData.addAll(response.getData());
                                    mGoodsDetailAdapter.setRecomData(RecomData);
                                    mRecyclerView.loadMoreComplete();
                                } else if (response.getData().size() == 0) {
                                    mRecyclerView.setNoMore(true);
                                    pageNum--;
                                }
                            }
                        } else {
                            ToastUtils.showToast(GoodsDetailsActivity.this, response.getMsg());
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                    } else {
                        ToastUtils.showToast(GoodsDetailsActivity.this, response.getMsg());
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                    }
                    mRecyclerView.setPullRefreshEnabled(true);
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    if (call.isCanceled()) {
                        LogUtils.i("我进入到加载更多cancel了");
                        call.cancel();
                    } else {
                        // A network failure on page 1 leaves pageNum at 1 so it cannot drop to 0.
                        if (pageNum != 1) {
                            LogUtils.i("加载更多的Log");
                            ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试");
                            pageNum--;
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the detail's remaining seconds into parts: 90061 seconds gives 1 day, 1 hour, 1
     * minute and 1 second, hours 25, and a finalTime of 1天1时1分1秒.
     */
    public void dealWithTimer() {

        // Zero means no countdown, and the bean's time fields keep whatever they already held.
        if (data.seconds == 0) {
            return;
        }

        long time = data.seconds;
        Log.i(TAG, "dealWithTimer: "+time);
        long day = time / (60 * 60 * 24);

        long hour = (time % (60 * 60 * 24)) / (60 * 60);

        long minute = (time % (60 * 60)) / 60;

        long second = time % 60;

        String finalTime = day + "天" + hour + "时" + minute + "分" + second + "秒";

        Log.i(TAG, "dealWithTimer: "+finalTime);
        data.setDay((int) day);
        // Hours include whole days, so the hour count shown can exceed 23.
        data.setHours((int) (day*24+hour));
        data.setMin((int) minute);
        data.setSec((int) second);

        data.setFinalTime(finalTime);

        // selfTime holds the starting value that the ticking thread counts down.
        data.setSelfTime(time);

    }

    /**
     * Once started, it recomputes the countdown fields from the bean's selfTime every second until
     * endThread is set, then posts a tick message to handler.
     */
    class MyThread extends Thread {//内部类
        GoodDetailBean mRecommendActivitiesList;
        boolean endThread;

        public MyThread(GoodDetailBean mRecommendActivitiesList) {

            this.mRecommendActivitiesList = mRecommendActivitiesList;
        }

        @Override
        public void run() {
            // Exceptions, including an interrupt during sleep, are swallowed and the loop goes on.
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    long time = mRecommendActivitiesList.getSelfTime();
                    long day = time / (60 * 60 * 24);

                    long hour = (time % (60 * 60 * 24)) / (60 * 60);

                    long minute = (time % (60 * 60)) / 60;

                    long second = time % 60;

                    String finalTime = day + "天" + hour + "时" + minute + "分" + second + "秒";
                    Log.i(TAG, "finaltime：  " + finalTime);
                    mRecommendActivitiesList.setFinalTime(finalTime);
                    mRecommendActivitiesList.setDay((int) day);
                    mRecommendActivitiesList.setHours((int) (day*24+hour));
                    mRecommendActivitiesList.setMin((int) minute);
                    mRecommendActivitiesList.setSec((int) second);
                    // Subtracts 1000 per tick only while selfTime exceeds 1000, so the value stops
                    // changing once it is 1000 or less.
                    if (time > 1000) {
                        mRecommendActivitiesList.setSelfTime(time - 1000);
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * Receives MyThread's tick messages on the main thread; code 1 takes no action of its own.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Returns end minus begin in milliseconds for two "yyyy-MM-dd HH:mm:ss" strings, for example
     * 3600000 for times one hour apart, or 0 if either fails to parse.
     */
    public long getTime(String beginTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        long diff = 0;
        try {
            d1 = format.parse(beginTime);
            Date d2 = format.parse(endTime);
            // 毫秒ms
            diff = d2.getTime() - d1.getTime();

        } catch (Exception e) {
        }
        return diff;
    }

    /**
     * Shows the hotline dialog, reusing it if it is still open, and rewires both buttons on every
     * call; confirm opens the dialer with the number filled in rather than placing the call.
     */
    private void showCallDialog(String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(GoodsDetailsActivity.this, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(this);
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
                intent.setAction("android.intent.action.DIAL");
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
     * Nulls the dialog after dismissing it, so the next call builds a new one.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Nulling lets the next request's onBefore create and show a new progress dialog.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Cancels OkHttpUtils requests tagged with this activity, such as those from doRefreshData and
     * doRequestData, so their callbacks do not touch destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoading = null;
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
