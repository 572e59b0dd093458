/*
 * Shows one goods item's detail screen, with a grid of recommended goods below it and a bottom bar
 * of actions. Each onResume reloads the detail through doAsyncGetDetial and hands it to
 * PeriheryGoodsDetailContentAdapter. The first reply also loads page 1 of recommendations, and
 * later pages come from the load-more listener that setRefresh installs. Bottom-bar clicks lead to
 * ordering, a conversion check, sharing, a hotline dialog or the main screen; sharing first
 * fetches share data, then a dialog whose grid items start an OnekeyShare flow or save an image.
 * Scrolling fades in the title bar over mHeight pixels, measured once after the first layout. The
 * ids read from the intent in initView feed every request, and pageNum, RecomData and several
 * lazily created dialogs (reset to null when dismissed) are shared across callbacks.
 */
package com.quaratra.fgreedy.ui.goodsDetailActivity;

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
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodDetailBean;
import com.quaratra.fgreedy.entity.ProjectShareBean;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.entity.SettlementConvertGoodsBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.PeriheryGoodsDetailContentAdapter;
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
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import onekeyshare.OnekeyShare;

/**
 * 商品详情页
 */
public class PeriheryGoodsDetailActivity extends BaseAppCompatActivity {


    private static final String TAG = "GoodsDetailsActivity";


    /**
     * Back button; the scroll listener fades its background out as the title bar fades in.
     */
    @BindView(R.id.goods_detial_rl_return)
    ImageView imReturn;


    @BindView(R.id.goods_detial_buy)
    TextView btnBuy;
    @BindView(R.id.goods_detial_add)
    TextView btnToOrder;
    @BindView(R.id.btn_go_buy)
    TextView btnGoBuy;

    /**
     * Hidden at first; the adapter's dismiss listener shows it and hides the whole bottom bar.
     */
    @BindView(R.id.btn_go_convert)
    TextView btnGoEnd;


    @BindView(R.id.goods_detial_rlcart)
    LinearLayout llGoCart;




    /**
     * Receives the detail bean through setData and the recommendation list through setRecomData;
     * the item-click listener maps adapter position p to RecomData index p - 4, so position 4 is
     * the first recommendation.
     */
    private PeriheryGoodsDetailContentAdapter mGoodsDetailAdapter;
    @BindView(R.id.goods_detial_rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.l_goods_recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Hotline dialog, created lazily in showCallDialog and set to null by dismissDialog, so a new
     * one is built after each dismissal.
     */
    CustomNormalContentDialog mDialog;

    @BindView(R.id.goods_detial_ll_all_buttom)
    LinearLayout llAllButtom;

    @BindView(R.id.goods_detial_ll_goods_detial)
    LinearLayout llGoodDetail;


    /**
     * Shown only when the detail request returns a non-200 code, just before the screen finishes
     * itself.
     */
    @BindView(R.id.goods_rl_no_detail)
    RelativeLayout rlNoDetail;
    /**
     * Built in initView, shown when share is tapped, and dismissed on every outcome of
     * getShareInfo; set to null in onDestroy.
     */
    private Dialog mLoading;
    /**
     * Filled only by a successful getShareInfo; showShare reads its fields, so the share grid
     * depends on that reply having arrived.
     */
    private ProjectShareBean shareBeanData;
    /**
     * QR-code image URL that grid item 0 hands to DonwloadSaveImg together with goodsIds.
     */
    private String shareImgUrl;

    /**
     * Taken from the "goodsId" intent extra and sent with the detail, share, order and conversion
     * requests.
     */
    private String goodsIds;
    private String goodsType;
    private String hospitalId;
    private String shopId;
    private String type = null;


    @OnClick({
            R.id.goods_detial_rl_like,
            R.id.goods_detial_buy, R.id.goods_detial_add, R.id.btn_go_convert,R.id.goods_detial_rlcart,
            R.id.goods_detial_rl_return,R.id.goods_detial_rl_share
    })
    public void onClick(View v) {
        // Every branch except like, add, cart and return checks mUtils.isLogin() first and sends
        // logged-out users to the login screen.
        switch (v.getId()) {




            case R.id.goods_detial_rl_like:
                // The hotline dialog opens only after the detail has loaded and carries a
                // non-empty phone; before that the tap does nothing.
                if (data != null && data.phone != null && !data.phone.equals("")) {
                    showCallDialog(data.phone);
                }
                break;
            // Bound to the click handler but does nothing.
            case R.id.goods_detial_add:
                break;
            case R.id.goods_detial_buy:


                if (mUtils.isLogin()) {

                    // Passes the ids read from the launching intent straight on to the order
                    // screen.
                    IntentUtils.IntentToGoodsOrder(PeriheryGoodsDetailActivity.this, goodsIds, null, "1", goodsType, hospitalId,shopId);
                } else {
                    IntentUtils.IntentToLogin(this);
                }


                break;
            case R.id.btn_go_convert:
                if (mUtils.isLogin()) {
                    // Conversion does not open the order screen directly; getAsyncData asks the
                    // server first and opens it only on code 200.
                    getAsyncData();
                } else {
                    IntentUtils.IntentToLogin(this);
                }

                break;

            case R.id.goods_detial_rlcart:
                // Opens MainActivity with the "page" extra set to "3", then leaves this screen
                // with onBackPressed.
                Intent intent = new Intent(PeriheryGoodsDetailActivity.this, MainActivity.class);
                intent.putExtra("page", "3");
                startActivity(intent);
                onBackPressed();
                break;
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case R.id.goods_detial_rl_share:
                if (mUtils.isLogin()) {
                    // The request is sent first and mLoading shown after; each getShareInfo
                    // callback path dismisses mLoading again.
                    getShareInfo(goodsIds,goodsType);
                    mLoading.show();
                } else {
                    IntentUtils.IntentToLogin(this);

                }
                break;


        }
    }


    /**
     * Checks with the server whether goodsIds can be ordered for conversion, passing "1" as the
     * second argument. Code 200 opens the periphery order screen with the same ids; any other code
     * shows the server message as a custom toast.
     */
    public void getAsyncData() {

        HttpUtils.getPerGoodOrder(goodsIds, String.valueOf(1), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEntity<SettlementConvertGoodsBean> mBaseEntity = new Gson().fromJson(data, new TypeToken<BaseEntity<SettlementConvertGoodsBean>>() {
                }.getType());

                if (code==200){

                    IntentUtils.IntentToPeriheryOrderGoods(PeriheryGoodsDetailActivity.this, goodsIds, goodsType, null,hospitalId,shopId);
                }else{
                    ToastUtils mToastUtils = MyApplication.instant;
                    // The dimension resource is a float in pixels; Math.round turns it into the
                    // int offset the custom toast takes.
                    mToastUtils.custom(msg, Math.round(getResources().getDimension(R.dimen.y500)));

                }




            }
        });
    }

    /**
     * Reloads the detail for the current goods, type, hospital and the user's coordinates.
     * onBefore creates or reuses loadingDialog, and every path ends in dismissDialog3. Because
     * onResume calls this, returning to the screen always refreshes the detail.
     */
    private void doAsyncGetDetial() {
        HttpUtils.getProjectDetail(goodsIds,goodsType,hospitalId,mUtils.getLatitude(), mUtils.getLongitude(), new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(PeriheryGoodsDetailActivity.this);
                    // isFinishing guards keep the progress dialog from attaching a window to an
                    // activity that is already closing.
                    if (!PeriheryGoodsDetailActivity.this.isFinishing()) {
                        loadingDialog.show();
                    }
                } else {
                    if (!PeriheryGoodsDetailActivity.this.isFinishing()) {
                        loadingDialog.show();
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                dismissDialog3();
            }

            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEntity<GoodDetailBean> mBaseEntity = new Gson().fromJson(data, new com.google.gson.reflect.TypeToken<BaseEntity<GoodDetailBean>>() {
                }.getType());
                if (code == 200) {
                    // The new bean replaces the old one so the like button reads the latest phone
                    // number.
                    PeriheryGoodsDetailActivity.this.data = null;
                    PeriheryGoodsDetailActivity.this.data = mBaseEntity.getData();
                    mGoodsDetailAdapter.setData(mBaseEntity.getData());
                    // Installs the load-more listener only once a detail has arrived; it is
                    // reinstalled on every later successful reload.
                    setRefresh();
                    // isComment starts true and is set to false after any onSuccess, so page
                    // pageNum (1 at first) of recommendations is fetched only after the first
                    // reply.
                    if (isComment) {
                        doAsyncGetList(pageNum);
                    }
                } else {
                    // A non-200 reply shows the message, swaps the detail layout for rlNoDetail
                    // and finishes the activity 2000 ms later.
                    ToastUtils.showToast(PeriheryGoodsDetailActivity.this, msg);
                    dismissDialog3();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PeriheryGoodsDetailActivity.this.finish();
                        }
                    }, 2000);
                    rlNoDetail.setVisibility(View.VISIBLE);
                    llGoodDetail.setVisibility(View.GONE);
                }
                // Calling dismissDialog3 twice on the failure path is harmless, since it checks
                // for null and resets the field.
                dismissDialog3();
                isComment = false;
            }
        });
    }

    /**
     * Null until the first successful detail reply; the adapter is constructed while it is still
     * null.
     */
    private GoodDetailBean data;

    /**
     * Fetches share data for the goods. On code 200 it stores the bean and QR URL, shows the share
     * dialog (reusing an undismissed one) and loads the goodsQrCodeTemp image into it. Every
     * outcome dismisses mLoading.
     */
    public void getShareInfo(String goodId,String goodsType) {
        HttpUtils.getProjectShare(goodId,goodsType, new HttpBeanCallback() {


            @Override
            public void onSuccess(int code, String msg, String data) {

                BaseEntity<ProjectShareBean> mBaseEntity = new Gson().fromJson(data, new com.google.gson.reflect.TypeToken<BaseEntity<ProjectShareBean>>() {
                }.getType());

                if (code == 200) {
                    shareBeanData = mBaseEntity.getData();
                    shareImgUrl=shareBeanData.goodsQrCode;
                    //展示dialog

                    if (shareDialog == null) {
                        shareDialog = new ProjectShareDialog(PeriheryGoodsDetailActivity.this);
                    }
                    // The grid listener is attached only when the dialog is newly shown; an
                    // already showing dialog keeps its earlier listener.
                    if (!shareDialog.isShowing()) {
                        shareDialog.show();
                        setItemClickListener();
                    }
                    // Converts the 220 x 300 dp preview to pixels for Glide's override; at a
                    // density of 2.0 this gives 440 x 600 px.
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220,
                            getResources().getDisplayMetrics());
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                            getResources().getDisplayMetrics());
                    Glide.with(PeriheryGoodsDetailActivity.this).load(shareBeanData.goodsQrCodeTemp)
                            .error(R.mipmap.default_goods).override(width,
                            height).into(shareDialog.getSharePictorial());
                    if (mLoading != null) {
                        mLoading.dismiss();
                    }
                } else {
                    ToastUtils.showToast(PeriheryGoodsDetailActivity.this, msg);
                    if (mLoading != null) {
                        mLoading.dismiss();
                    }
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
     * Set to null by dismissDialog2 after an item is chosen, so the next share builds a new
     * dialog.
     */
    ProjectShareDialog shareDialog;


    /**
     * Message codes posted to mHandler by the share callbacks; they only need to differ so
     * handleMessage can tell them apart.
     */
    final int Finish = 17;
    final int Cancel = 0x88;
    final int Failed = 0x99;

    /**
     * Grid position 0 saves the QR image, 1 shares to Wechat and 2 to Wechat Moments; other
     * positions do nothing. The save case closes the dialog 500 ms after starting the download
     * instead of at once.
     */
    private void setItemClickListener() {

        if (shareDialog != null) {

            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 2:
                            showShare(WechatMoments.NAME);
                            dismissDialog2();
                            break;
                        case 1:
                            showShare(Wechat.NAME);
                            dismissDialog2();
                            break;
                        case 0:
                            DonwloadSaveImg.donwloadImg(PeriheryGoodsDetailActivity.this, shareImgUrl,goodsIds);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog2();
                                }
                            }, 500);

                            break;
                    }
                }
            });

        }

    }


    /**
     * Fills an OnekeyShare from shareBeanData according to the platform. SinaWeibo gets only the
     * image; WechatMoments uses the friend text as both title and text; every other platform gets
     * goodsShareStr with goodsName as title. Finally it fixes the target platform and sets
     * callbacks that report back through mHandler.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        LogUtils.i("我在data部位空里" + platform);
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
        oks.setSiteUrl("http://www.shop-site.example");
        LogUtils.i("分享信息设置结束了");
        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            // Fixing the platform sends the share straight to that platform instead of offering a
            // chooser.
            oks.setPlatform(platform);
        }

        // 设置分享事件回调
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The throwable is stored as text because a Bundle here carries only a string for
                // handleMessage to log.
                Bundle data = new Bundle();
                data.putString("error", throwable + "");
                // Messages go through mHandler so their handling runs on the Looper it was created
                // on, the main thread where the activity builds its fields.
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(data);
                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了" + throwable);
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = mHandler.obtainMessage();
                msg.what = Finish;
                mHandler.sendMessage(msg);
                LogUtils.i("我完成分享了");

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
        // 启动分享GUI
        oks.show(this);

    }


    /**
     * Receives share results; success and failure are only logged, and a cancel is ignored.
     */
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Finish:
                    LogUtils.i("我在handler这");
                    break;
                case Cancel:
                    break;
                case Failed:
                    // Logs the error text only when the failure message carries a bundle.
                    if(!msg.getData().isEmpty())
                    {
                        LogUtils.i("error"+msg.getData().getString("error"));
                    }
                    break;
            }
        }

    };

    /**
     * Dismisses the share dialog and drops it, so getShareInfo creates a fresh one next time.
     */
    private void dismissDialog2() {
        if (shareDialog != null) {

            shareDialog.dismiss();
            shareDialog = null;
        }

    }


    /**
     * Loads one page of recommendations. Page 1 replaces RecomData and ends a pull refresh; later
     * pages append, or mark the list as having no more on an empty page. The parameter shadows the
     * field, so the rollback on failure writes the field through the outer instance.
     */
    private void doAsyncGetList(final int pageNum) {

        HttpUtils.getPeripheryProjectRecommedList(pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {

                BaseListEntity<RecomGoodBean> mBaseEntity = new Gson().fromJson(data, new com.google.gson.reflect.TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                if (code == 200) {
                    if (pageNum == 1) {
                        RecomData.clear();
                        RecomData.addAll(mBaseEntity.getData());
                        mGoodsDetailAdapter.setRecomData(RecomData);
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    } else {

                        // An empty later page keeps the field's incremented pageNum; only failures
                        // roll it back.
                        if (mBaseEntity.getData().size() != 0) {
                            RecomData.addAll(mBaseEntity.getData());
                            mGoodsDetailAdapter.setRecomData(RecomData);
                            mRecyclerView.loadMoreComplete();
                        } else if (mBaseEntity.getData().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }
                        // Re-enables the pull refresh that onLoadMore disabled before starting
                        // this load.
                        mRecyclerView.setPullRefreshEnabled(true);
                    }
                } else {
                    ToastUtils.showToast(PeriheryGoodsDetailActivity.this, msg);
                    // A non-200 reply is handled like a network error, so the page counter is
                    // restored the same way.
                    onError();
                }


            }

            @Override
            public void onError() {
                super.onError();
                // For page 3 failing, the field drops back to 2, and the next onLoadMore asks for
                // page 3 again; page 1 failures change nothing.
                if (pageNum > 1) {
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    PeriheryGoodsDetailActivity.this.pageNum--;
                }
            }
        });
    }

    //重新加载推荐数据
    private void doRefreshData() {
        // Builds the page query with a fixed pageSize of 10 and the current pageNum; the reply
        // replaces RecomData instead of appending to it.
        Map<String, String> values = new HashMap<>();
        values.put("pageNum", String.valueOf(pageNum));
        values.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(values));
        try {

            // Each request gets its own AES key: the query is encrypted with it, and the key
            // itself is sent RSA-encrypted under "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://mi.recommend-api.example/app/goods/getRecommendGoods")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(values)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            // Parsing happens in parseNetworkResponse, so onResponse receives an
                            // already decoded entity.
                            String data = response.body().string().trim();
                            LogUtils.i("json的值。" + data);
                            BaseListEntity<RecomGoodBean> mBaseEntity = new Gson().fromJson(data, new com.google.gson.reflect.TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                            return mBaseEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {

                            // This endpoint's code is compared as the string "200", unlike the int
                            // code of the HttpUtils callbacks.
                            if (response != null && response.getCode().equals("200")) {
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
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络故障了" + e);
                            mRecyclerView.refreshComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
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
     * Starts at 1; onLoadMore increments it before loading, and failed or empty pages in the load
     * paths roll it back.
     */
    private int pageNum = 1;

    /**
     * Load-more variant of doRefreshData with the same encrypted request. It appends a non-empty
     * page, while an empty page sets no-more and decrements pageNum. A non-200 reply decrements as
     * well, and a network error decrements only when not canceled and not on page 1.
     */
    private void doRequestData() {
        Map<String, String> values = new HashMap<>();
        values.put("pageNum", String.valueOf(pageNum));
        values.put("pageSize", String.valueOf(10));

        LogUtils.i("传输的值" + URLBuilder.format(values));
        try {

            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://mi.recommend-api.example/app/goods/getRecommendGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(values)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String data = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + data);
                            BaseListEntity<RecomGoodBean> mBaseEntity = new Gson().fromJson(data, new com.google.gson.reflect.TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                            return mBaseEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {


                            if (response != null && response.getCode().equals("200")) {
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
                                ToastUtils.showToast(PeriheryGoodsDetailActivity.this, response.getMsg());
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
                            } else if (pageNum != 1) {
                                LogUtils.i("加载更多的Log");
                                ToastUtils.showToast(PeriheryGoodsDetailActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //初始化recomData的集合,以及整合所有的数据

    List<RecomGoodBean> RecomData = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragmet_perihery_project_detail;
    }




    @BindView(R.id.goods_detial_toppble_tlayout_title)
    TextView tvTitle;

    /**
     * Scroll distance over which the title bar fades in; 0 until the first layout pass measures
     * it.
     */
    private int mHeight;

    @BindView(R.id.v_title)
    View vHead;

    @BindView(R.id.rl_goods_top_tablayout)
    RelativeLayout rlGoodTopTablayout;


    @BindView(R.id.goods_detial_rl_like)
    RelativeLayout rlLike;



    @BindView(R.id.goods_detial_view_layer)
    View viewlayer;

    /**
     * True until the first detail reply, which is the only one that triggers the first
     * recommendation page.
     */
    boolean isComment = true;

    /**
     * Reads the intent extras that all requests use, then sets up a two-column grid, the adapter
     * and its listeners, and the scroll-driven title fade.
     */
    @Override
    protected void initView() {

        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));

        goodsIds = getIntent().getStringExtra("goodsId");
        goodsType = getIntent().getStringExtra("goodsType");
        hospitalId = getIntent().getStringExtra("hospitalId");
        shopId = getIntent().getStringExtra("shopId");
        Log.i(TAG, "init: goodsType : " + goodsType + "  hospitalId： " + hospitalId + " shopId: " + shopId + " goodsIds : " + goodsIds);
        hideTitle();

        transTitle(vHead);




        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallClipRotate);
        mRecyclerView.setHeaderShow(false);

        // The detail is still null here; it reaches the adapter later through setData.
        mGoodsDetailAdapter = new PeriheryGoodsDetailContentAdapter(this, data, mUtils, goodsType);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        // Spacing of 10 dp and 7 dp is converted to pixels; the decoration uses 4, the same value
        // as the click listener's position offset.
        final SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10f), AuthorUtils.dip2px(this, 7), 4);
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(4);
        // The listener removes itself so mHeight is computed once; with dis150 at 450 px and vHead
        // 75 px tall, mHeight becomes 375.
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = (int) Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        mGoodsDetailAdapter.setOnItemClickListener(new PeriheryGoodsDetailContentAdapter.SpendDetialClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Opens a detail screen for the tapped recommendation, passing its own goods type
                // and no hospital or shop id.
                IntentUtils.IntentToPeriGoodsDetail(PeriheryGoodsDetailActivity.this, RecomData.get(position - 4).getGoods_id(),RecomData.get(position - 4).goodsType,null,null);
            }
        });

        // When the adapter signals, the bottom bar is hidden and btnGoEnd and the overlay view are
        // shown; nothing here restores them.
        mGoodsDetailAdapter.setOnDismissListener(new PeriheryGoodsDetailContentAdapter.setDismissListener() {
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

                // tempY is the running sum of dy, so it tracks the total scroll offset from the
                // top.
                tempY = tempY + dy;
                LogUtils.i("tempY的值" + tempY);
                // At or above the top, the bar is fully transparent and the icon backgrounds fully
                // opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb((int) 0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                    imgShare.getBackground().setAlpha(255);
                } else if ((tempY > 0) && (tempY < mHeight)) {
                    // Linear fade: with mHeight 375 and tempY 150, percent is 0.4, the bar alpha
                    // is 102 and the icon backgrounds get 153.
                    float percent = (float) tempY / mHeight;
                    int alph = (int) (percent * 255);
                    vHead.setBackgroundColor(Color.argb((int) alph, 250, 89, 126));
                    tvTitle.setTextColor(Color.argb((int) alph, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) alph, 250, 89, 126));
                    imReturn.getBackground().setAlpha(255 - alph);
                    imgShare.getBackground().setAlpha(255 - alph);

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

    /**
     * Accumulated scroll offset read by the title fade; detail reloads do not reset it.
     */
    private int tempY;


    /**
     * Progress dialog for the detail request only, separate from mLoading; dismissDialog3 sets it
     * to null.
     */
    private CustomProgressDialog loadingDialog;
    @BindView(R.id.ll_act_title_backimg)
    ImageView imgShare;

    /**
     * Pull-to-refresh does nothing here. Load-more increments pageNum at once, then after 500 ms
     * disables pull refresh and loads that page; the doAsyncGetList callbacks enable it again.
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


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView.
        doAsyncGetDetial();


    }


    /**
     * An empty number shows a toast and returns. Otherwise the dialog is reused if present, and
     * its title, text and button listeners are set again on each call. Confirm opens the dialer
     * with a tel: URI, which leaves the actual call to the user, then dismisses the dialog.
     */
    private void showCallDialog(final String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(this, "无法获取联系电话，请检查网络稍后再试");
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

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

    }

    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoading = null;
        // Cancels the OkHttpUtils requests tagged with this activity, such as the recommendation
        // posts, so their callbacks do not touch destroyed views.
        OkHttpUtils.getInstance().cancelTag(this);
        ActivityUtil.finishAll();

    }

}
