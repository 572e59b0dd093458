/*
 * Shows the detail screen for one exchange goods item, identified by the "goodsId" and "goodsType"
 * intent extras. Each onResume reloads the detail with a POST whose form is encrypted by AESUtils
 * under a fresh request key, with that key passed through RSAUtils. On success the bean is stored
 * in the data field, handed to the adapter and given its countdown fields; then paging is
 * installed and the first page of recommended goods is loaded into RecomData for the two-column
 * list. Scrolling fades the header in as dy accumulates in tempY against mHeight. The convert
 * button checks login and the bean's prohibit flag, and may show a prompt whose OK runs a
 * preparation request before the order screen opens.
 */
package com.quaratra.fgreedy.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodDetailBean;
import com.quaratra.fgreedy.entity.GoodsCommentData;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.entity.SettlementConvertGoodsBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.ConvertGoodsDetailAdapter;
import com.quaratra.fgreedy.utils.ActivityUtil;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;
import com.quaratra.fgreedy.widget.controller.dialog.PlimitPromptDialog;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The ScrollChangeListener page callbacks at the end of the class are implemented with empty
 * bodies.
 */
public class ConvertsGoodsDetailActivity extends BaseAppCompatActivity implements CustomRollPagerView.ScrollChangeListener {

    @BindView(R.id.im_return)
    ImageView imReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.rl_good_top_tablayout)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.rv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.rl_no_detail)
    RelativeLayout rlNoDetail;
    @BindView(R.id.btn_go_end)
    FrameLayout btnGoEnd;
    @BindView(R.id.btn_go_convert)
    TextView btnGoConvert;
    // 商品详情
    private GoodDetailBean data;

    /**
     * Running sum of every vertical scroll delta, used as the list's offset from the top; nothing
     * in this class resets it.
     */
    private int tempY;
    /**
     * Scroll distance over which the header fades in, set after the first layout pass; while it is
     * still 0, any positive tempY falls straight into the fully opaque branch of the scroll
     * listener.
     */
    private int mHeight;
    private ConvertGoodsDetailAdapter mGoodsDetailAdapter;

    private CustomProgressDialog loadingDialog;
    private String TAG = "ConvertsGoodsDetailActivity";
    private String goodsType;
    /**
     * Both extras may be null; doAsyncGetDetial then omits goodsId from its form.
     */
    private String goodsIds;
    /**
     * 推荐商品
     */
    List<RecomGoodBean> RecomData = new ArrayList<RecomGoodBean>();
    /**
     * Page of recommendations to request next; reset to 1 after each successful detail load and
     * raised by one on each load-more.
     */
    private int pageNum = 1;

    /**
     * Receives the what=1 message that MyThread posts once per tick; the override only delegates
     * to the base Handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
        }
    };
    /**
     * Created lazily by showDialog and nulled after either button is pressed, so the next
     * showDialog builds a fresh dialog.
     */
    PlimitPromptDialog withdrawDocDialog;


    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound; this activity makes its own network calls.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_convert_goods_detail;
    }

    @Override
    protected void initView() {
        // Registers in ActivityUtil's list; onDestroy removes it again.
        ActivityUtil.addActivity(this);

        goodsIds = getIntent().getStringExtra("goodsId");
        goodsType = getIntent().getStringExtra("goodsType");
        hideTitle();
        transTitle(vHead);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        // data is still null here; the adapter gets the bean later through setData in the detail
        // response.
        mGoodsDetailAdapter = new ConvertGoodsDetailAdapter(this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        mGoodsDetailAdapter.setOnItemClickListener(new ConvertGoodsDetailAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions are 5 ahead of RecomData indexes, so position 5 opens
                // RecomData[0] and position 7 opens RecomData[2]; after opening another detail,
                // ActivityUtil is asked to drop an older activity whenever its list holds more
                // than one.
                IntentUtils.IntentToOtherConvertGoodsDetial(ConvertsGoodsDetailActivity.this, RecomData.get(position - 5).getGoods_id(), RecomData.get(position - 5).goodsType);
                if (ActivityUtil.activityList.size() > 1) {
                    ActivityUtil.removeOldActivity();
                }
            }
        });
        mGoodsDetailAdapter.setOnDismissListener(new ConvertGoodsDetailAdapter.setDismissListener() {
            @Override
            public void onItemClicks() {
                // When the adapter fires its dismiss callback, the convert button is hidden and
                // the end view is shown in its place.
                btnGoConvert.setVisibility(View.GONE);
                btnGoEnd.setVisibility(View.VISIBLE);
            }
        });
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 4);
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(4);
        //获取xh 初次坐标位置
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so mHeight is measured only once; for example,
                // a dis150 of 450 px and a 75 px head give mHeight 375.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY += dy;
                // At or above the top, title, head and tab bar are fully transparent and the
                // return icon's background is fully opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb((int) 0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    // Partial fade: with mHeight 375 and tempY 150, scale is 0.4 and alpha 102, so
                    // head and tab bar use (250,89,126) at alpha 102, the title is white at 102
                    // and the return icon background falls to 153.
                    float scale = (float) tempY / mHeight;
                    float alpha = (255 * scale);
                    vHead.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    imReturn.getBackground().setAlpha(255 - (int) alpha);

                } else {
                    // At or beyond mHeight the header uses fixed resource colors and the return
                    // icon background is hidden.
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                }
            }
        });
    }

    @OnClick({R.id.btn_go_convert,R.id.goods_detial_rl_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_convert:
                // Not logged in opens login; logged in with is_prohibit "1" shows the prompt; any
                // other case, including a detail that has not loaded yet, goes straight to the
                // order screen.
                if (mUtils.isLogin()) {
                    if (data != null && data.is_prohibit != null && data.is_prohibit.equals("1")) {
                        showDialog();
                    } else {
                        IntentUtils.IntentToConvertGoodsOrder(this, goodsIds, null,"1",goodsType,null,null);
                    }

                } else {
                    IntentUtils.IntentToLogin(this);
                }

                break;

            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;

        }

    }
    /**
     * Reuses or creates the prompt and shows it only if hidden; its text is replaced only when
     * prohibit_str is non-empty, and both button listeners are re-attached on every call.
     */
    private void showDialog() {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new PlimitPromptDialog(mContext);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        if (data.prohibit_str != null && !data.prohibit_str.equals("")) {
            withdrawDocDialog.getContent().setText(data.prohibit_str);
        }

        withdrawDocDialog.getTvOK().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK starts the preparation request before dismissing, so the order screen opens
                // from that request's callback rather than from here.
                getAsyncData();
                withdrawDocDialog.dismiss();
                withdrawDocDialog = null;
            }
        });
        withdrawDocDialog.GetTvConcel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
                withdrawDocDialog = null;
            }
        });

    }

    /**
     * Sends the goods id, type and "1" to the preparation endpoint; only code 200 decides whether
     * the order screen opens, otherwise the server message is shown through
     * MyApplication.instant.custom with the y300 dimension rounded to pixels.
     */
    public void getAsyncData() {
        HttpUtils.getPrepConvertOrderView(goodsIds, goodsType, "1", "", "", new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseEntity<SettlementConvertGoodsBean>>() {
                }.getType();
                BaseEntity<SettlementConvertGoodsBean> baseGoodsList = gson.fromJson(data, type);
                if (code == 200) {
                    IntentUtils.IntentToConvertGoodsOrder(ConvertsGoodsDetailActivity.this, goodsIds, null,"1",goodsType,null,null);
                } else {
                    MyApplication.instant.custom(message, Math.round(getResources().getDimension(R.dimen.y300)));
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Every request in this class is tagged with this activity, so cancelTag stops any still
        // in flight; their onError handlers then see a cancelled call and skip the failure toast.
        super.onDestroy();
        if(withdrawDocDialog !=null){
            withdrawDocDialog.dismiss();
            withdrawDocDialog =null;
        }
        OkHttpUtils.getInstance().cancelTag(this);
        ActivityUtil.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes stock, the prohibit flag and the timer after
        // returning from login or the order screen.
        doAsyncGetDetial();
    }

    @Override
    protected void initData() {
        // The browse record is only sent for a logged-in user, since its form carries the uid.
        if (mUtils.isLogin()) {
            doAsyncBrowseRecord();
        }
    }

    /**
     * 浏览记录
     */
    private void doAsyncBrowseRecord() {
        Map<String, String> stringStringMap = new HashMap<String, String>();
        stringStringMap.put("userId", mUtils.getUid());
        stringStringMap.put("toType", "2");
        stringStringMap.put("toId", goodsIds);
        LogUtils.i("传输的值" + URLBuilder.format(stringStringMap));
        try {
            // A new request key is made per request; if any encryption step throws, the catch
            // below prints it and no request is sent.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/addBrowseRecord")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(stringStringMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("json的值" + string);
                            NormalEntity message = new Gson().fromJson(string, NormalEntity.class);
                            return message;
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求错误" + e);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called after every successful detail load, so each call replaces the previous loading
     * listener on the list.
     */
    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the 500 ms delay; pull refresh is disabled
                // while that page loads and re-enabled in the list response.
                pageNum++;
                android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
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
     * The pageNum parameter shadows the field, so the callback tests the page actually requested;
     * page size is fixed at 10.
     */
    private void doAsyncGetList(final int pageNum) {
        Map<String, String> stringStringMap = new HashMap<String, String>();
        stringStringMap.put("pageNum", String.valueOf(pageNum));
        stringStringMap.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(stringStringMap));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getRecommendExGoods")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(stringStringMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("json的值" + string);
                            BaseListEntity<RecomGoodBean> baseGoodsList = new Gson().fromJson(string, new com.google.gson.reflect.TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                            return baseGoodsList;

                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> baseOrderList) {
                            // The code is compared as the string "200"; a null entity or any other
                            // code is only logged.
                            if (baseOrderList != null && baseOrderList.getCode().equals("200")) {
                                if (baseOrderList.getData() != null) {
                                    // Page 1 replaces the list and ends the refresh; a later page
                                    // appends and ends load-more when non-empty, or marks the list
                                    // as having no more when empty.
                                    if (pageNum == 1) {
                                        RecomData.clear();
                                        RecomData.addAll(baseOrderList.getData());
                                        mGoodsDetailAdapter.setRecomData(RecomData);
                                        mRecyclerView.setPullRefreshEnabled(true);
                                        mRecyclerView.refreshComplete();
                                    } else {
                                        if (baseOrderList.getData().size() != 0) {
                                            RecomData.addAll(baseOrderList.getData());
                                            mGoodsDetailAdapter.setRecomData(RecomData);
                                            mRecyclerView.loadMoreComplete();
                                        } else if (baseOrderList.getData().size() == 0) {
                                            mRecyclerView.setNoMore(true);
                                        }
                                        mRecyclerView.setPullRefreshEnabled(true);
                                    }
                                } else {
                                    LogUtils.i("返回错误了" + baseOrderList.getMsg() + baseOrderList.getCode());
                                }
                            } else {
                                LogUtils.i("我挂了" + (baseOrderList != null ? baseOrderList.getMsg() : null));
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            // Cancelled calls, such as those stopped in onDestroy, are only logged
                            // here.
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doAsyncGetDetial() {
        Map<String, String> stringStringMap = new HashMap<String, String>();
        // userId is added only when logged in with a non-empty uid, so guests request the detail
        // with goodsId alone.
        if (mUtils.isLogin() && !TextUtils.isEmpty(mUtils.getUid())) {
            stringStringMap.put("userId", mUtils.getUid());
        }

        if (goodsIds != null) {
            stringStringMap.put("goodsId", goodsIds);
        }
        LogUtils.i("商品详情传的值" + URLBuilder.format(stringStringMap));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getExGoodsDetail")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(stringStringMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<GoodDetailBean>>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The loading dialog is reused if present and shown only while the
                            // activity is not finishing.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(ConvertsGoodsDetailActivity.this);
                                if (!ConvertsGoodsDetailActivity.this.isFinishing()) {//未手动结束该页
                                    loadingDialog.show();
                                }
                            } else {
                                if (!ConvertsGoodsDetailActivity.this.isFinishing()) {//未手动结束该页
                                    loadingDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<GoodDetailBean> parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("productDetails - json的值" + string);
                            BaseEntity<GoodDetailBean> goodsDetaildata = new Gson().fromJson(string, new com.google.gson.reflect.TypeToken<BaseEntity<GoodDetailBean>>() {
                            }.getType());
                            return goodsDetaildata;
                        }

                        @Override
                        public void onResponse(BaseEntity<GoodDetailBean> data) {
                            if (data != null && data.getCode().equals("200")) {
                                // The field must be set before dealWithTimer, which reads
                                // this.data; after that the dialog closes, paging is installed and
                                // page 1 of recommendations is requested.
                                ConvertsGoodsDetailActivity.this.data = null;
                                ConvertsGoodsDetailActivity.this.data = data.getData();
                                setData(data.getData());
                                mGoodsDetailAdapter.setData(data.getData());
                                dealWithTimer();
                                dismissDialog3();
                                setRefresh();
                                pageNum = 1;
                                doAsyncGetList(pageNum);
                            } else {
                                // On a null entity or non-200 code the loading dialog closes, the
                                // no-detail view replaces the content, the server message is
                                // toasted when present, and the activity finishes after one
                                // second.
                                dismissDialog3();
                               new  Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },1000);
                                if (data != null) {
                                    ToastUtils.showToast(ConvertsGoodsDetailActivity.this, data.getMsg());
                                }
                                rlNoDetail.setVisibility(View.VISIBLE);
                                llGoodDetail.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog3();
                            LogUtils.i("网络请求失败" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(ConvertsGoodsDetailActivity.this, "网络故障,无法获取商品详情信息 ");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setData(GoodDetailBean data) {

        // The convert button is enabled only for a stock above zero; zero or negative stock
        // disables it.
        if (data.getGoods_stock() > 0) {
            btnGoConvert.setEnabled(true);
        } else {
            btnGoConvert.setEnabled(false);
        }

    }


    /**
     * Posts an empty form without encryption; only a non-200 reply is toasted, and the loading
     * dialog is dismissed on both success and failure.
     */
    private void doAsyncGetJudge() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        OkHttpUtils
                .post()
                .url("http://api.shop.example/icon_phone_s/homePage/commentTwo")
                .addParams("data", URLBuilder.format(hashMap))
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<GoodsCommentData>>() {


                    @Override
                    public BaseEntity<GoodsCommentData> parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string().trim();
                        LogUtils.i(" commentTwo - json的值" + string);
                        BaseEntity<GoodsCommentData> basedata = new Gson().fromJson(string, new com.google.gson.reflect.TypeToken<BaseEntity<GoodsCommentData>>() {
                        }.getType());
                        return basedata;
                    }

                    @Override
                    public void onResponse(BaseEntity<GoodsCommentData> data) {
                        if (data != null && !data.getCode().equals("200")) {
                            ToastUtils.showToast(ConvertsGoodsDetailActivity.this, data.getMsg());
                        }
                        dismissDialog3();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtils.i("网络故障" + e);
                        dismissDialog3();
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            ToastUtils.showToast(ConvertsGoodsDetailActivity.this, "网络故障,无法获取评论信息 ");
                        }
                    }
                });

    }

    /**
     * Nulling after dismiss makes a repeat call a no-op and lets onBefore build a new dialog for
     * the next request.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    //拿到时间，进行倒计时
    class MyThread extends Thread {
        boolean endThread;
        GoodDetailBean mRecommendActivitiesList;

        public MyThread(GoodDetailBean recommendActivitiesList) {
            mRecommendActivitiesList = recommendActivitiesList;
        }

        @Override
        public void run() {
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    long times = mRecommendActivitiesList.getSelfTime();
                    Log.i(TAG, "run: " + times);
                    long day = times / 86400;
                    long hour = times % 86400 / 3600;
                    long min = times % 3600 / 60;
                    long second = times % 60;
                    String finaltime = day + "天" + hour + "时" + min + "分" + second + "秒";
                    Log.i(TAG, "finaltime：  " + finaltime);
                    mRecommendActivitiesList.setFinalTime(finaltime);
                    mRecommendActivitiesList.setDay((int) day);
                    // Hours include whole days, so 1 day and 2 hours give 26.
                    mRecommendActivitiesList.setHours((int) (24 * day + hour));
                    mRecommendActivitiesList.setMin((int) min);
                    mRecommendActivitiesList.setSec((int) second);
                    // The countdown stops at 0 and never goes negative; the display fields keep
                    // being rewritten each tick.
                    if (times > 0) {
                        mRecommendActivitiesList.setSelfTime(times - 1);
                    }
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception ex) {

                }
            }
        }

    }


    /*
    处理剩余的时间
     */
    public void dealWithTimer() {
        // With zero seconds the bean's countdown fields are left as they were.
        if(data.seconds == 0){
            return;
        }

        long times = data.seconds;
        Log.i(TAG, "dealWithTimer: "+times);
        // For 90061 seconds: day 1, hour 3661/3600 = 1, min 61/60 = 1, second 1, giving "1天1时1分1秒"
        // and 25 total hours.
        long day = times / 86400;
        long hour = times % 86400 / 3600;
        long min = times % 3600 / 60;
        long second = times % 60;

        String finaltime = day + "天" + hour + "时" + min + "分" + second + "秒";
        Log.i(TAG, "dealWithTimer: " + finaltime);
        data.setDay((int) day);
        data.setHours((int) (day * 24 + hour));
        data.setMin((int) min);
        data.setSec((int) second);
        data.setFinalTime(finaltime);
        // selfTime seeds the value that MyThread counts down from.
        data.setSelfTime(times);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }



    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
