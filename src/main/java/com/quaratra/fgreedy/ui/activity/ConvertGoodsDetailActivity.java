/*
 * Shows the detail page of a redeemable goods item and drives its purchase step. initView reads
 * goodsId and goodsType from the intent, builds a two-column XRecyclerView whose adapter shows the
 * detail rows followed by a recommendation grid, and ties the header colours to how far the list
 * has scrolled. Each onResume posts the encrypted detail request. Its success stores the bean in
 * data, updates the buy button and countdown fields, installs the load-more listener and, while
 * isComment is still true, fetches the first recommendation page. The buy button checks login and
 * the is_prohibit flag, then either runs a server pre-check or opens the order screen, and
 * onDestroy cancels the OkHttpUtils requests tagged with this activity.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ConvertGoodsDetailActivity extends BaseAppCompatActivity implements CustomRollPagerView.ScrollChangeListener {
    private String TAG = "ConvertGoodsDetailActivity";

    @BindView(R.id.goods_convert_detial_recy)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.goods_detial_rl_return)
    ImageView imReturn;
    @BindView(R.id.detial_title)
    TextView tvTitle;
    @BindView(R.id.btn_go_convert)
    TextView btnGoConvert;
    @BindView(R.id.btn_go_end)
    FrameLayout btnGoEnd;
    @BindView(R.id.goods_convert_detial_head_view)
    View vHead;
    @BindView(R.id.rl_good_top_tablayout)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.rl_no_detail)
    RelativeLayout rlNoDetail;

    private ConvertGoodsDetailAdapter mGoodsDetailAdapter;
    private CustomProgressDialog loadingDialog;
    /**
     * Latest detail bean from doAsyncGetDetial, null until the first successful load; the buy
     * button, showDialog and dealWithTimer all read it.
     */
    private GoodDetailBean data;
    /**
     * Recommendations gathered across pages: page 1 replaces the contents, later pages append, and
     * item clicks index into it after the header offset.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();

    /**
     * Running sum of every dy from onScrolled; it is never reset, so it equals the real offset
     * only when the list starts at the top.
     */
    private int tempY;//滚动的高度
    /**
     * Next recommendation page to request; it starts at 1, only onLoadMore increases it, and
     * detail reloads never reset it.
     */
    private int pageNum = 1;
    /**
     * Scroll distance over which the header fades from transparent to solid; it stays 0 until the
     * header has been laid out.
     */
    private int mHeight;
    private String goodsIds;
    private String goodsType;
    /**
     * Allows the first recommendation fetch after a detail load; any handled doAsyncGetList
     * response clears it, so a later resume does not refetch the list, while onError leaves it
     * true and the next detail load tries again.
     */
    boolean isComment = true;
    /**
     * Built lazily by showDialog and set to null by either dialog button, so the next showDialog
     * call creates a new dialog.
     */
    PlimitPromptDialog withdrawDocDialog;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_convert_goods_detail;
    }

    @Override
    protected void initView() {

        // Either extra may be missing; a null goodsIds makes the detail request go out without a
        // goodsId parameter.
        goodsIds = getIntent().getStringExtra("goodsId");
        goodsType = getIntent().getStringExtra("goodsType");

        hideTitle();
        transTitle(vHead);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        // data is still null at this point; the adapter gets the detail later through setData once
        // doAsyncGetDetial succeeds.
        mGoodsDetailAdapter = new ConvertGoodsDetailAdapter(this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        mGoodsDetailAdapter.setOnItemClickListener(new ConvertGoodsDetailAdapter.
                SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // the first five items are the detail header rows
                int realPosition = position - 5;
                IntentUtils.IntentToOtherConvertGoodsDetial(ConvertGoodsDetailActivity.this,
                        RecomData.get(realPosition).goods_id,
                        RecomData.get(realPosition).goodsType);
            }
        });

        // The adapter can end the purchase option on this screen by hiding btnGoConvert and
        // showing btnGoEnd in its place.
        mGoodsDetailAdapter.setOnDismissListener(new ConvertGoodsDetailAdapter.setDismissListener() {
            @Override
            public void onItemClicks() {
                btnGoConvert.setVisibility(View.GONE);
                btnGoEnd.setVisibility(View.VISIBLE);
            }
        });

        // Both spacings are given in dp and converted to pixels for the device density.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(
                AuthorUtils.dip2px(this, 10),
                AuthorUtils.dip2px(this, 7), 4);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        spacesItemDecoration.setCurrentChildPosition(4);
        // The header height is known only after layout, so mHeight is set in a global layout
        // listener that removes itself on its first call.
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, if dis150 resolves to 450 px and the header is 150 px tall, mHeight
                // is 300, so the fade finishes after 300 px of scrolling.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY += dy;
                LogUtils.i("tempY的值" + tempY);
                // At or above the top, the title, header and tab bar are fully transparent and the
                // return icon's background is fully opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    // Alpha grows linearly with the offset: with mHeight 300 and tempY 150, f is
                    // 127.5, so the header and title get alpha 127 and the return background gets
                    // 128.
                    float f = (float) tempY / mHeight * 255;
                    vHead.setBackgroundColor(Color.argb((int) f, 250, 89, 126));
                    tvTitle.setTextColor(Color.argb((int) f, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) f, 250, 89, 126));
                    imReturn.getBackground().setAlpha(255 - (int) f);

                } else {
                    // Past mHeight the header and tab bar take the solid colour resource and the
                    // return icon's background goes fully transparent.
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources()
                            .getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                }
            }
        });

    }

    /**
     * Banner paging callbacks required by CustomRollPagerView.ScrollChangeListener; this screen
     * acts on none of them.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.goods_detial_rl_return, R.id.btn_go_convert})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case R.id.btn_go_convert:
                // A logged-out user is sent to login. A logged-in user whose loaded detail has
                // is_prohibit "1" must first pass the server check in getAsyncData. Otherwise,
                // including when no detail has loaded yet, the order screen opens directly.
                if (mUtils.isLogin()) {
                    if (data != null
                            && data.is_prohibit != null
                            && data.is_prohibit.equals("1")) {
                        getAsyncData();
                    } else {
                        IntentUtils.IntentToConvertGoodsOrder(ConvertGoodsDetailActivity.this,
                                goodsIds, null, "1", goodsType, null, null);
                    }
                } else {
                    IntentUtils.IntentToLogin(ConvertGoodsDetailActivity.this);
                }
                break;

        }
    }

    /**
     * Shows the prompt and attaches new button listeners on each call. OK reruns getAsyncData, and
     * both buttons dismiss the dialog and drop the reference.
     */
    private void showDialog() {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new PlimitPromptDialog(mContext);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        // data must already be loaded here; when prohibit_str is null or empty, the dialog keeps
        // its default text.
        if (data.prohibit_str != null && !data.prohibit_str.equals("")) {

            withdrawDocDialog.getContent().setText(data.prohibit_str);
        }
        withdrawDocDialog.getTvOK().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    //我自身要做的判断
    public void getAsyncData() {
        // Asks the server to prepare the order for this goods item. Code 200 opens the order
        // screen with the same arguments as the unrestricted branch in onClick. Any other code
        // shows the server message through MyApplication.custom, positioned by the y300 dimension.
        HttpUtils.getPrepConvertOrderView(goodsIds, goodsType, "1", "",
                "", new HttpBeanCallback() {


                    @Override
                    public void onSuccess(int code, String msg, String body) {

                        BaseEntity<SettlementConvertGoodsBean> baseEntity = new
                                Gson().fromJson(body, new TypeToken<BaseEntity<SettlementConvertGoodsBean>>() {
                        }.getType());
                        if (code == 200) {
                            IntentUtils.IntentToConvertGoodsOrder(ConvertGoodsDetailActivity.this,
                                    goodsIds, null, "1", goodsType, null, null);
                        } else {
                            //自定义高度适配
                            MyApplication.instant.custom(msg,
                                    Math.round(getResources().getDimension(R.dimen.y300)));

                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail each time the activity returns to the foreground, so stock, countdown
        // and the loading dialog update on every resume.
        doAsyncGetDetial();
    }

    @Override
    protected void initData() {
        // A browse record is sent only for logged-in users, because the request carries the user
        // id.
        if (mUtils.isLogin()) {
            doAsyncBrowseRecord();
        }

    }

    //浏览记录
    private void doAsyncBrowseRecord() {
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("userId", mUtils.getUid());
        hashmap.put("toType", "2");
        hashmap.put("toId", goodsIds);
        LogUtils.i("传输的值" + URLBuilder.format(hashmap));
        try {
            // Each request in this class uses a fresh AES request key: the form-encoded parameters
            // are AES-encrypted with it as "data", and the key itself is RSA-encrypted as "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/user/addBrowseRecord")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey,
                            URLBuilder.format(hashmap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();

                    LogUtils.i("json的值" + json);
                    NormalEntity someEntity = new Gson().fromJson(json, NormalEntity.class);


                    return someEntity;
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("网络请求错误" + e);

                }

                // The response body is parsed but not used; the call only records the visit.
                @Override
                public void onResponse(NormalEntity response) {


                }
            });

        } catch (Exception e) {
            // If key generation, encryption or the request setup throws, the browse record is
            // skipped with only a stack trace printed.
            e.printStackTrace();
        }
    }

    private void setRefresh() {
        // Pull-to-refresh does nothing here. Load more advances pageNum and, after a 500 ms delay,
        // turns pull refresh off and fetches that page.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The field is increased here and then passed by value, so doAsyncGetList sees the
                // new page number through its shadowing parameter.
                pageNum++;

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Pull refresh stays off until a successful page response with non-null
                        // data turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        doAsyncGetList(pageNum);
                    }
                }, 500);


            }

        });

    }

    /**
     * Fetches one page of 10 recommendations with the same encrypted data/key pair as the other
     * requests.
     */
    private void doAsyncGetList(final int pageNum) {
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("pageNum", String.valueOf(pageNum));
        hashmap.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(hashmap));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getRecommendExGoods") //........商城推荐列表
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey,
                            URLBuilder.format(hashmap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build().execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                @Override
                public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response)
                        throws Exception {
                    String json = response.body().string().trim();

                    LogUtils.i("json的值" + json);
                    BaseListEntity<RecomGoodBean> someEntity = new Gson().fromJson(json,
                            new com.google.gson.reflect.TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                    return someEntity;
                }

                @Override
                public void onResponse(BaseListEntity<RecomGoodBean> response) {
                    // A non-200 code or a null data list leaves RecomData unchanged, but every
                    // response that reaches this method clears isComment.
                    if (response != null && response.getCode().equals("200")) {//判断自己是否请求成功
                        if (response.getData() == null) {
                            LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                            isComment = false;
                            return;
                        } else {
                            // Page 1 replaces the list and ends the refresh animation. A later
                            // page appends and ends load-more, and an empty later page marks the
                            // list as having no more items.
                            if (pageNum == 1) {
                                RecomData.clear();
                                RecomData.addAll(response.getData());

                                mGoodsDetailAdapter.setRecomData(RecomData);
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                                isComment = false;

                            } else {
                                if (response.getData().size() != 0) {
                                    RecomData.addAll(response.getData());
                                    mGoodsDetailAdapter.setRecomData(RecomData);
                                    mRecyclerView.loadMoreComplete();
                                } else if (response.getData().size() == 0) {
                                    mRecyclerView.setNoMore(true);
                                }
                                mRecyclerView.setPullRefreshEnabled(true);
                                isComment = false;

                            }
                        }
                    } else {
                        LogUtils.i("我挂了" + response.getMsg());
                        isComment = false;
                    }


                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("我故障了" + e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取商品详情
    private void doAsyncGetDetial() {
        // userId is sent only when the user is logged in and the uid is non-empty; goodsId is sent
        // only when the intent supplied one.
        Map<String, String> hashmap = new HashMap<>();
        if (mUtils.isLogin()) {
            if (!TextUtils.isEmpty(mUtils.getUid())) {
                hashmap.put("userId", mUtils.getUid());//用户ID
            }

        }

        if (goodsIds != null) {
            hashmap.put("goodsId", goodsIds);//商品id
        }
        LogUtils.i("商品详情传的值" + URLBuilder.format(hashmap));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getExGoodsDetail")
                    .addParams("data", AESUtils.encryptData(requestKey,
                            URLBuilder.format(hashmap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build().execute(new Utils.MyResultCallback<BaseEntity<GoodDetailBean>>() {
                // Reuses the dialog if one exists or creates it, and shows it only while the
                // activity is not finishing.
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    if (loadingDialog == null) {
                        loadingDialog = new CustomProgressDialog(ConvertGoodsDetailActivity.this);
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
                public BaseEntity<GoodDetailBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();

                    LogUtils.i("productDetails - json的值" + json);
                    BaseEntity<GoodDetailBean> someEntity = new Gson().fromJson(json,
                            new com.google.gson.reflect.TypeToken<BaseEntity<GoodDetailBean>>() {
                            }.getType());

                    return someEntity;
                }

                @Override
                public void onResponse(BaseEntity<GoodDetailBean> response) {

                    if (response != null && response.getCode().equals("200")) {//判断自己是否请求成功

                        // The bean is stored in the field first, because dealWithTimer reads the
                        // field, not the response, and the buy button reads it later.
                        data = null;
                        data = response.getData();
                        setData(response.getData());
                        mGoodsDetailAdapter.setData(response.getData());
                        dealWithTimer();
                        dismissDialog3();
                        setRefresh();

                        // The recommendation list is fetched only once per activity here; load
                        // more handles pages after that.
                        if (isComment) {
                            doAsyncGetList(pageNum);
                        }


                    } else {
                        // On failure the server message is shown, the layout switches to the
                        // no-detail view, and the screen closes after one second.
                        dismissDialog3();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 1000);
                        ToastUtils.showToast(ConvertGoodsDetailActivity.this, response.getMsg());
                        rlNoDetail.setVisibility(View.VISIBLE);
                        llGoodDetail.setVisibility(View.GONE);

                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog3();
                    LogUtils.i("网络请求失败" + e);

                    // Cancelled calls, such as those cancelled by onDestroy's cancelTag, end
                    // without a toast.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(ConvertGoodsDetailActivity.this, "网络故障,无法获取商品详情信息 ");
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Purchase is enabled only when stock is above zero; zero or negative stock disables the
     * button and shows the sold-out label.
     */
    private void setData(GoodDetailBean data) {
        if (data.getGoods_stock() > 0) {
            btnGoConvert.setEnabled(true);
            btnGoConvert.setText("去购买");
        } else {
            btnGoConvert.setEnabled(false);
            btnGoConvert.setText("已售罄");
        }
    }

    /**
     * Unlike the other requests, this one posts an empty parameter map without a key field. A 200
     * response is parsed but not used, a non-200 response shows its message, and every response or
     * error dismisses the loading dialog.
     */
    private void doAsyncGetJudge() {

        Map<String, String> hashmap = new HashMap<>();
        OkHttpUtils.post().url("http://api.shop.example/icon_phone_s/homePage/commentTwo") //........商品评论
                .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_HERE",
                        URLBuilder.format(hashmap)))
                .tag(this)
                .build().execute(new Utils.MyResultCallback<BaseEntity<GoodsCommentData>>() {

            @Override
            public BaseEntity<GoodsCommentData> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i(" commentTwo - json的值" + json);
                BaseEntity<GoodsCommentData> someEntity = new Gson().fromJson(json,
                        new com.google.gson.reflect.TypeToken<BaseEntity<GoodsCommentData>>() {
                        }.getType());
                return someEntity;
            }

            @Override
            public void onResponse(BaseEntity<GoodsCommentData> response) {
                if (response != null && response.getCode().equals("200")) {//判断自己是否请求成功

                } else {
                    ToastUtils.showToast(ConvertGoodsDetailActivity.this, response.getMsg());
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
                    ToastUtils.showToast(ConvertGoodsDetailActivity.this, "网络故障,无法获取评论信息 ");
                }

            }
        });
    }

    /**
     * Setting the field to null after dismissing means onBefore creates a fresh dialog next time,
     * and a second call does nothing.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Splits data.seconds into days, hours, minutes and seconds and stores them on the same bean
     * the adapter was given. For example, 90061 s gives day 1, hour 1, min 1, sec 1, hours stored
     * as 25, and the text 1天1时1分1秒.
     */
    public void dealWithTimer() {
        // Zero seconds means there is no countdown, so the bean's time fields keep their parsed
        // values.
        if (data.seconds == 0) {
            return;
        } else {
            long selfTime = data.seconds;
            Log.i(TAG, "dealWithTimer: " + selfTime);
            long day = selfTime / 3600 / 24;
            long hour = selfTime / 3600 % 24;
            long min = (selfTime % 3600) / 60;
            long sec = (selfTime % 3600) % 60;
            final String finaltime = day + "天" + hour + "时" + min + "分" + sec + "秒";
            Log.i(TAG, "dealWithTimer: " + finaltime);
            data.setDay((int) day);
            // Stores total hours with the days included, unlike the hour of day used in the text.
            data.setHours((int) (day * 24 + hour));
            data.setMin((int) min);
            data.setSec((int) sec);
            data.setFinalTime(finaltime);
            data.setSelfTime(selfTime);
        }
    }

    /**
     * Receives MyThread's tick messages on the thread that created it; handleMessage adds nothing
     * beyond the default.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Ticks once a second until endThread is set. Each tick recomputes the countdown fields from
     * selfTime with the same split as dealWithTimer, lowers selfTime by one and posts a message
     * with what 1. An exception in a tick is swallowed and the loop goes on.
     */
    class MyThread extends Thread {
        boolean endThread;
        GoodDetailBean mRecommendActivitiesList;

        public MyThread(GoodDetailBean mRecommendActivitiesList) {
            this.mRecommendActivitiesList = mRecommendActivitiesList;
        }

        @Override
        public void run() {
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    //计算剩余时间
                    long selfTime = mRecommendActivitiesList.getSelfTime();

                    Log.i(TAG, "run: " + selfTime);
                    long day = selfTime / 3600 / 24;
                    long hour = selfTime / 3600 % 24;
                    long min = (selfTime % 3600) / 60;
                    long sec = (selfTime % 3600) % 60;
                    final String finaltime = day + "天" + hour + "时" + min + "分" + sec + "秒";
                    Log.i(TAG, "finaltime：  " + finaltime);
                    mRecommendActivitiesList.setFinalTime(finaltime);
                    mRecommendActivitiesList.setDay((int) day);
                    mRecommendActivitiesList.setHours((int) (day * 24 + hour));
                    mRecommendActivitiesList.setMin((int) min);
                    mRecommendActivitiesList.setSec((int) sec);
                    // selfTime stops at 0, so once time runs out each tick keeps writing zero
                    // values.
                    if (selfTime > 0) {
                        mRecommendActivitiesList.setSelfTime(selfTime - 1);
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels every OkHttpUtils request tagged with this activity, so their callbacks are not
        // delivered after the activity is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
