/*
 * Shows one goods item in detail. Each time the screen resumes it fetches the detail using the
 * goodsId, goodsType, hospitalId and shopId extras from the launching intent, then passes it to a
 * two-column adapter. After the first successful detail load it also fetches page one of a
 * recommended-goods list, which grows by paging as the user scrolls to the end. Scrolling fades
 * the header from transparent to a solid color over mHeight pixels, and mHeight is measured once
 * layout is done. Bottom-bar clicks check login before the order, convert and share flows. Sharing
 * fetches share info first, then opens a dialog whose grid items save a QR image or start
 * OnekeyShare. Share results reach mHandler as messages.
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

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.BuildConfig;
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

public class PeriheryGoodsToDetailActivity extends BaseAppCompatActivity {
    private static final String TAG = "GoodsDetailsActivity";
    @Bind(R.id.goods_detial_rl_return)
    ImageView imReturn;
    @Bind(R.id.tv_project_title)
    TextView tvTitle;
    @Bind(R.id.comment_recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.goods_detial_add)
    TextView btnBuy;
    @Bind(R.id.goods_detial_buy)
    TextView btnGoBuy;
    @Bind(R.id.rl_goodTop_tablayout)
    RelativeLayout rlGoodTopTablayout;
    @Bind(R.id.goods_detial_rl_like)
    RelativeLayout rlLike;
    @Bind(R.id.goods_detial_rlcart)
    RelativeLayout rlShare;
    @Bind(R.id.ll_all_buttom)
    LinearLayout llAllButtom;
    LinearLayout llGoCart;
    @Bind(R.id.btn_go_convert)
    TextView btnToOrder;
    @Bind(R.id.btn_go_end)
    TextView btnGoEnd;
    @Bind(R.id.openlayer)
    View viewlayer;
    @Bind(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @Bind(R.id.rl_no_detail)
    RelativeLayout rlNoDetail;
    @Bind(R.id.goods_detial_v_head)
    View vHead;
    @Bind(R.id.goods_detial_im_share)
    ImageView imgShare;
    /**
     * Phone dialog. showCallDialog creates it lazily and dismissDialog sets it back to null, so
     * the next call builds a new one.
     */
    CustomNormalContentDialog mDialog;
    /**
     * Progress dialog for the detail request. onBefore shows it, and dismissDialog3 dismisses it
     * and sets it to null.
     */
    private CustomProgressDialog loadingDialog;
    private PeriheryGoodsDetailContentAdapter mGoodsDetailAdapter;
    /**
     * Recommendation items shared with the adapter through setRecomData. Page 1 replaces the
     * contents and later pages append to them. Item clicks index into it with position - 4.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();
    /**
     * True until the first detail response has been handled. After that, later onResume reloads
     * fetch only the detail and leave the recommendation list alone.
     */
    boolean isComment = true;
    /**
     * Page number of the last requested recommendation page. onLoadMore increments it before the
     * request, and failure paths decrement it so the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Scroll distance in pixels over which the header fades in. It is dis150 minus the header
     * height and stays 0 until the layout listener runs.
     */
    private int mHeight;
    private String goodsIds;
    private GoodDetailBean data;
    private String goodsType;
    private String hospitalId;
    private String shopId;
    ProjectShareDialog shareDialog;
    private String shareImgUrl;
    private ProjectShareBean shareBeanData;
    private Dialog mLoading;
    private String type =null;
    /**
     * Running total of every vertical scroll delta, used as the list's scroll offset for the
     * header fade.
     */
    private int tempY;

    @Override
    protected int getContentView() {
        return R.layout.fragmet_perihery_project_detail;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        // Registers this screen in ActivityUtil.activityList. The item-click handler below reads
        // the size of that list.
        ActivityUtil.addActivity(this);
        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));
        goodsIds = getIntent().getStringExtra("goodsId");
        goodsType = getIntent().getStringExtra("goodsType");
        hospitalId = getIntent().getStringExtra("hospitalId");
        shopId = getIntent().getStringExtra("shopId");
        Log.i(TAG, "init: goodsType : " + goodsType+ "  hospitalId： "+hospitalId+" shopId: "+shopId+" goodsIds : "+goodsIds);
        hideTitle();
        transTitle(vHead);
        // Two columns per row. The adapter decides which rows span both columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        // data is still null here because the detail request runs from onResume, after initView.
        // The detail arrives later through setData.
        mGoodsDetailAdapter = new PeriheryGoodsDetailContentAdapter(this, data, mUtils,goodsType);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        // Spacing values are given in dp and converted to pixels for the current screen density.
        SpacesItemDecoration mSpacesItemDecoration = new SpacesItemDecoration(
                AuthorUtils.dip2px(PeriheryGoodsToDetailActivity.this, 10),
                AuthorUtils.dip2px(PeriheryGoodsToDetailActivity.this, 7),
                4);
        mRecyclerView.addItemDecoration(mSpacesItemDecoration);
        mSpacesItemDecoration.setCurrentChildPosition(4);
        // The header's height is only known after layout, so the listener removes itself on the
        // first pass and computes mHeight once. For example, if dis150 resolves to 450px and the
        // header is 150px tall, mHeight is 300.
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        // Opens a new instance of this screen for the tapped recommendation. Only goodsId and
        // goodsType are passed, so hospitalId and shopId are null in that instance.
        // ActivityUtil.removeOldActivity is called only when the list holds more than one entry.
        mGoodsDetailAdapter.setOnItemClickListener(new PeriheryGoodsDetailContentAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PeriheryGoodsToDetailActivity.this, PeriheryGoodsToDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The first four adapter positions are not recommendation rows, so position 4 maps
                // to RecomData index 0. A position below 4 would give a negative index and throw.
                intent.putExtra("goodsId", RecomData.get(position - 4).getGoods_id());
                intent.putExtra("goodsType", RecomData.get(position - 4).goodsType);
                startActivity(intent);
                Log.i(TAG, "onItemClick: " + ActivityUtil.activityList.size());
                if (ActivityUtil.activityList.size() > 1) {
                    ActivityUtil.removeOldActivity();
                }
            }
        });
        // When the adapter reports a dismiss, the normal bottom bar is replaced by the end button
        // and the overlay layer is shown.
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
                // dy is signed, so scrolling back up lowers the total. A value of 0 or less means
                // the list is at, or treated as at, the top.
                tempY += dy;
                LogUtils.i("tempY的值" + tempY);
                // At the top the title and header backgrounds are fully transparent, and the back
                // and share icons keep opaque backgrounds so they stay visible over the content.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb((int) 0, 255, 255,
                            255));
                    vHead.setBackgroundColor(Color.argb((int) 0, 255,
                            255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) 0, 255,
                            255, 255));
                    imReturn.getBackground().setAlpha(255);
                    imgShare.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    // The alpha rises linearly with the offset. With mHeight 300 and tempY 150,
                    // percent is 0.5 and alpha is 127 (the cast truncates 127.5), so the header is
                    // about half opaque and the icon backgrounds get 128. If mHeight is 0 or less,
                    // this branch never runs and any positive scroll goes straight to the solid
                    // state.
                    float percent = (float) tempY / mHeight;
                    int alpha = (int) (percent * 255);
                    vHead.setBackgroundColor(Color.argb((alpha), 250, 89,
                            126));
                    tvTitle.setTextColor(Color.argb((alpha), 255, 255,
                            255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((alpha), 250, 89,
                            126));
                    imReturn.getBackground().setAlpha(255 - alpha);
                    imgShare.getBackground().setAlpha(255 - alpha);
                } else {
                    // Past the fade distance the header uses the solid color resource, and the
                    // icon backgrounds become fully transparent.
                    tvTitle.setTextColor(getResources().getColor(
                            R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                    imgShare.getBackground().setAlpha(0);
                }
            }
        });

    }


    /**
     * Left empty: all loading is driven from onResume, so it also repeats when the user comes back
     * to this screen.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.goods_detial_rl_return, R.id.goods_detial_add, R.id.goods_detial_buy
            , R.id.goods_detial_rl_share, R.id.btn_go_convert, R.id.goods_detial_rlcart, R.id.goods_detial_rl_like})
    public void onClick(View view) {
        switch (view.getId()) {
            // Converting requires login. getAsyncData asks the server first and only then moves on
            // to the order screen.
            case R.id.btn_go_convert:
                if(mUtils.isLogin()) {
                    getAsyncData();
                }else {
                    IntentUtils.IntentToLogin(PeriheryGoodsToDetailActivity.this);
                }
                break;
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case R.id.goods_detial_buy:
                if (mUtils.isLogin()) {//登陆了
                    // Passes "1" as the quantity-like argument and null for the second one, along
                    // with the type, hospital and shop taken from the intent.
                    IntentUtils.IntentToGoodsOrder(PeriheryGoodsToDetailActivity.this, goodsIds,null,"1",goodsType,hospitalId,shopId);
                } else {
                    IntentUtils.IntentToLogin(PeriheryGoodsToDetailActivity.this);
                }
                break;
            // This button has no action here.
            case R.id.goods_detial_add:
                break;
            // The view bound as rlShare opens MainActivity with the page extra "3", then leaves
            // this screen through onBackPressed.
            case R.id.goods_detial_rlcart:
                Intent gotoMain = new Intent(PeriheryGoodsToDetailActivity.this, MainActivity.class);
                gotoMain.putExtra("page", "3");
                startActivity(gotoMain);
                onBackPressed();
                break;
            case R.id.goods_detial_rl_like:
                // The call dialog opens only when the detail has loaded with a non-empty phone
                // number. Otherwise the click does nothing.
                if (data != null && data.phone != null && !data.phone.equals("")) {
                    showCallDialog(data.phone);
                }
                break;
            case R.id.goods_detial_rl_share:
                if (mUtils.isLogin()) {
                    // The share request starts before the loading dialog is shown. Every response
                    // branch of getShareInfo dismisses mLoading.
                    getShareInfo(goodsIds, goodsType);
                    mLoading.show();
                } else {
                    IntentUtils.IntentToLogin(PeriheryGoodsToDetailActivity.this);
                }
                break;
            default:

                break;

        }
    }

    public void getAsyncData(){
        // Sends the goods id with the string "1" as the second argument. The response body is
        // parsed before the code is checked, so a body Gson cannot parse throws before either
        // branch runs.
        HttpUtils.getPerGoodOrder(goodsIds, String.valueOf(1), new HttpBeanCallback() {
            @Override
            public void onSuccess(int retCode, String msg, String response) {
                BaseEntity<SettlementConvertGoodsBean> baseEntity = new Gson().fromJson(response, new TypeToken<BaseEntity<SettlementConvertGoodsBean>>() {
                }.getType());
                if (retCode == 200) {
                    IntentUtils.IntentToPeriheryOrderGoods(PeriheryGoodsToDetailActivity.this,goodsIds,goodsType,null,hospitalId,shopId);
                }else {
                    // Shows the server message in a custom toast whose position comes from the
                    // y500 dimension.
                    ToastUtils.custom(msg, Math.round(getResources().getDimension(R.dimen.y500)));
                    LogUtils.i("我挂了"+msg);
                }
            }
        });
    }
    /**
     * 获取详情
     */
    private void doAsyncGetDetial() {
        // Sends the current latitude and longitude from mUtils along with the intent extras, so
        // the detail can depend on the user's position.
        HttpUtils.getProjectDetail(goodsIds, goodsType, hospitalId, mUtils.getLatitude(), mUtils.getLongitude(), new HttpBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String body) {
                BaseEntity<GoodDetailBean> bean = new Gson().fromJson(body, new com.google.gson.reflect.TypeToken<BaseEntity<GoodDetailBean>>() {
                }.getType());
                if (code == 200) {
                    // On success the field and the adapter both get the new detail. setRefresh
                    // then installs the load-more listener again, replacing the previous one on
                    // each resume.
                    data = null;
                    data = bean.getData();
                    mGoodsDetailAdapter.setData(bean.getData());
                    setRefresh();
                    // Only the first successful detail load starts the recommendation request,
                    // using the current pageNum, which is 1 at that point.
                    if (isComment) {
                        doAsyncGetList(pageNum);
                    }
                } else {
                    ToastUtils.showToast(PeriheryGoodsToDetailActivity.this, msg);
                    dismissDialog3();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                    rlNoDetail.setVisibility(View.VISIBLE);
                    llGoodDetail.setVisibility(View.GONE);
                }

                // Runs on both paths. In the failure path the earlier call has already set
                // loadingDialog to null, so this call does nothing.
                dismissDialog3();
                // Cleared even after a failed load, so later resumes never start the
                // recommendation request again.
                isComment = false;
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Reuses the existing progress dialog when there is one. show is skipped while the
                // activity is finishing, because showing a window for a closing activity fails.
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(PeriheryGoodsToDetailActivity.this);
                    if (!PeriheryGoodsToDetailActivity.this.isFinishing()) {
                        loadingDialog.show();
                    }
                } else {
                    if (!PeriheryGoodsToDetailActivity.this.isFinishing()) {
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

    public void getShareInfo(String goodsId, String goodsType) {
        HttpUtils.getProjectShare(goodsId, goodsType, new HttpBeanCallback() {
            @Override
            public void onSuccess(int retCode, String msg, String response) {
                BaseEntity<ProjectShareBean> baseEntity = new Gson().fromJson(response, new com.google.gson.reflect.TypeToken<BaseEntity<ProjectShareBean>>() {
                }.getType());
                if (retCode == 200) {
                    // shareImgUrl keeps goodsQrCode for the save-image item, while the dialog
                    // preview loads goodsQrCodeTemp.
                    shareBeanData = baseEntity.getData();
                    shareImgUrl = shareBeanData.goodsQrCode;
                    // dismissDialog2 sets shareDialog to null after every grid action, so a fresh
                    // dialog is normally built here and gets its listener again.
                    if (shareDialog == null) {
                        shareDialog = new ProjectShareDialog(PeriheryGoodsToDetailActivity.this);
                    }
                    if (!shareDialog.isShowing()) {
                        shareDialog.show();
                        setItemClickListener();
                    }
                    // The preview is decoded at a fixed 220x300 dp size. On a screen with density
                    // 3.0 that is 660x900 pixels.
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
                    Glide.with(PeriheryGoodsToDetailActivity.this).load(shareBeanData.goodsQrCodeTemp).error(R.mipmap.default_goods).override(width, height).into(shareDialog.getSharePictorial());
                    mLoading.dismiss();
                } else {
                    ToastUtils.showToast(PeriheryGoodsToDetailActivity.this, msg);
                    mLoading.dismiss();
                }
            }

            @Override
            public void onError() {
                super.onError();
                mLoading.dismiss();
            }
        });
    }

    /**
     * 分享的点击事件
     */
    private void setItemClickListener() {
        // Grid position 0 saves the QR image, then closes the dialog after a 500 ms delay.
        // Positions 1 and 2 start a share to Wechat.NAME and WechatMoments.NAME and close the
        // dialog at once. Any other position is ignored.
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
                    switch (postion) {
                        case 0:
                            DonwloadSaveImg.donwloadImg(PeriheryGoodsToDetailActivity.this, shareImgUrl, goodsIds);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog2();
                                }
                            }, 500);
                            break;
                        case 1:
                            showShare(Wechat.NAME);
                            dismissDialog2();
                            break;
                        case 2:
                            showShare(WechatMoments.NAME);
                            dismissDialog2();
                            break;
                    }
                }
            });
        }
    }

    /**
     * @param platform => QQ => QZone => Wechat => WechatMoments
     */
    private void showShare(String platform) {
        // Reads shareBeanData, which is set by getShareInfo before the dialog that calls this
        // method is shown.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        LogUtils.i("我在data部位空里" + platform);

        // SinaWeibo.NAME gets only an image. WechatMoments.NAME uses the friend string as both
        // title and text. Every other platform, Wechat.NAME included, gets the general share
        // string, the goods name as title, the link and the image.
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
        // Each outcome becomes a message for mHandler. On failure the throwable's text goes into
        // the bundle under "error".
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
                Bundle mBundle = new Bundle();
                mBundle.putString("error",throwable+"");
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(mBundle);
                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了"+throwable);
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
     * Message codes shared only by the share callbacks in showShare and the switch in mHandler.
     */
    final int Finish = 17;
    final int Cancel = 136;
    final int Failed = 153;

    /**
     * Created along with the activity on the main thread, so its messages are handled there. It
     * only logs. For Failed it prints the "error" string when the bundle is not empty.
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
                    if (!msg.getData().isEmpty()) {
                        LogUtils.i("error" + msg.getData().getString("error"));
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Setting shareDialog to null makes getShareInfo build a new dialog and attach its listener
     * the next time.
     */
    private void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * @param pageNum 请求的页码
     */
    private void doAsyncGetList(final int pageNum) {
        // The pageNum parameter shadows the field. The decrement in onError names the activity's
        // field explicitly.
        HttpUtils.getPeripheryProjectRecommedList(pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int retCode, String msg, String response) {
                BaseListEntity<RecomGoodBean> baseEntity = new Gson().fromJson(response, new com.google.gson.reflect.TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                if (retCode == 200) {
                    // Page 1 replaces the list and ends a pull-refresh. Later pages append to the
                    // list.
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
                    ToastUtils.showToast(PeriheryGoodsToDetailActivity.this, msg);
                    // A non-200 code shows a toast and then goes through the same rollback as a
                    // network error.
                    onError();
                }

            }

            @Override
            public void onError() {
                super.onError();
                // Only load-more pages are rolled back. For example, if page 3 fails, the field
                // goes back to 2, and the next onLoadMore raises it to 3 again.
                if (pageNum > 1) {
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    PeriheryGoodsToDetailActivity.this.pageNum--;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail every time the screen returns to the foreground, for example after
        // the login screen closes.
        doAsyncGetDetial();
    }

    /**
     * 上拉加载更多
     */
    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Increments the page first, then requests it after a 500 ms delay. Pull-refresh
                // is disabled while the request is pending, and the completion paths of
                // doAsyncGetList enable it again.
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
     * Builds pageNum with a fixed pageSize of 10 as a query string. It encrypts that string with a
     * new AES request key and sends it as "data", with the key itself RSA-encrypted as "key". The
     * request is tagged with this activity, so onDestroy cancels it.
     */
    private void doRefreshData() {
        //封装公共请求参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String API_URL = "http://api.example/app/goods/getRecommendGoods";

            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url(API_URL)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {

                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            // Parsing happens in parseNetworkResponse, so onResponse gets a typed
                            // BaseListEntity. Its code is compared as the string "200", unlike the
                            // integer codes from HttpUtils callbacks.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值。" + json);
                            BaseListEntity<RecomGoodBean> baseListEntity = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                            return baseListEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                // A successful refresh replaces the whole list, as page 1 does in
                                // doAsyncGetList.
                                RecomData.clear();
                                RecomData.addAll(response.getData());
                                mGoodsDetailAdapter.setRecomData(RecomData);
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            } else {
                                LogUtils.i("返回错误了"+response.getMsg()+response.getCode());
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
     * The append counterpart of doRefreshData. It uses the same encrypted parameters for the
     * current pageNum.
     */
    private void doRequestData() {
        //封装公共请求参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String API_URL = "http://api.example/app/goods/getRecommendGoods";
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url(API_URL)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {

                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            BaseListEntity<RecomGoodBean> baseListEntity = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                            return baseListEntity;

                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // A non-empty page is appended. An empty page sets no-more and
                                    // steps pageNum back, so the counter stays on the last page
                                    // that had data.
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
                                ToastUtils.showToast(PeriheryGoodsToDetailActivity.this, response.getMsg());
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
                                // On a network error, page 1 is left as is. Later pages show a
                                // toast and step pageNum back for a retry.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(PeriheryGoodsToDetailActivity.this, "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCallDialog(final String contactTel) {
        // An empty number shows a toast and never opens the dialog.
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(this, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        // The dialog object is reused while it exists. Its texts and button listeners are set
        // again on each call, so they always use the latest number.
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
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in. The call
                // itself is left to the user.
                intent.setAction("android.intent.action.DIAL");
                Uri data = Uri.parse("tel:" + contactTel);
                intent.setData(data);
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
     * Setting mDialog to null makes showCallDialog build a new dialog next time.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Setting loadingDialog to null makes the next onBefore create a new progress dialog.
     */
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
        // Cancels every OkHttpUtils request tagged with this activity, so its callbacks do not run
        // after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
