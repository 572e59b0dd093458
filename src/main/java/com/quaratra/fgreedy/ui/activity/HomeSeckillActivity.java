/*
 * Shows a paged vertical list of flash-sale goods, with a header image taken from a system
 * setting. initView builds the adapter over the shared `data` list and requests the header image.
 * initData installs the pull-to-refresh and load-more listeners and starts the first refresh.
 * Every request builds a parameter map, AES-encrypts it with a fresh request key, RSA-encrypts
 * that key, and parses the JSON reply with Gson. `pageNum` is shared between the listeners and the
 * callbacks: it is reset on refresh, advanced on load-more, and rolled back when a page brings
 * nothing.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.entity.LocitionBean;
import com.quaratra.fgreedy.entity.SystemConfigBean;
import com.quaratra.fgreedy.ui.adapter.SeckillListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动专区
 *
 */
public class HomeSeckillActivity extends BaseAppCompatActivity {
    private static final String TAG = "HomeSeckillActivity";
    @BindView(R.id.recyclerView_content)
    XRecyclerView mRecyclerView;
    private SeckillListAdapter mAdapter;
    /**
     * This same list instance is handed to SeckillListAdapter and is read by the click handler.
     * Refresh replaces its contents in place and load-more appends to it, each followed by
     * notifyDataSetChanged.
     */
    private List<HomeListBean> data;
    /**
     * Page number of the last page requested. It starts at 1, is set back to 1 by onRefresh, and
     * is moved forward before each load-more request.
     */
    private int pageNum = 1;//页数
    private int pageSize = 10;//每页数据的个数

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_seckill_list;
    }

    @Override
    protected void initView() {
        setTitleText("活动专区");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter is built over the still-empty `data` list, so later in-place changes to that
        // list are what fill the screen.
        mAdapter = new SeckillListAdapter(this, data);

        mRecyclerView.setAdapter(mAdapter);

        // The header-image request runs on its own, beside the list loading that initData starts.
        // Its result reaches the adapter through setTopImg.
        doAsyncSystemInfo();

        new SpacesItemDecoration(AuthorUtils.dip2px(this,10),AuthorUtils.dip2px(this,7), 4);
        mAdapter.setOnItemClickListener(new SeckillListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View item, int position) {
                // The click position is shifted by 2 before indexing `data`, so position 2 opens
                // data[0] and position 5 opens data[3].
                IntentUtils.IntentToGoodsDetial(mContext,data.get(position-2).getGoods_id(),data.get(position-2).goodsType,null,null,item);
            }
        });

    }

    @Override
    protected void initData() {
        /**
         * 下拉刷新和上拉加载
         */
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always goes back to the first page, so a later load-more continues from
                // page 2.
                pageNum = 1;
                // The request is posted 500 ms later on this thread's looper instead of being sent
                // straight from the listener.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent, and loadMoreData's callback
                // moves it back if the page is empty or fails. For example, pageNum 3 becomes 4,
                // and an empty reply returns it to 3.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is switched off while a load-more is in flight, and the
                        // load-more callbacks switch it back on. This keeps a refresh from
                        // resetting pageNum and the list under an unfinished page load.
                        mRecyclerView.setPullRefreshEnabled(false);

                    }
                }, 500);

            }
        });
        // Starts the first load through the same onRefresh listener, so the opening page goes
        // through the 500 ms delay and doRefreshData like a manual pull.
        mRecyclerView.refresh();
    }

    /**
     * 获取定位
     */
    private void location() {
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            doRefreshData();
        } else {
            doAsyncGetLoc();
        }
    }

    /**
     * 获取用户的定位信息
     */
    private void doAsyncGetLoc(){
        OkHttpUtils
                .post()
                .url("http://api.shop.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {

                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
                        BaseEntity<LocitionBean> mJson = gson.fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                        return mJson;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> mJson) {
                        if (mJson.getData() != null) {
                            doRefreshData();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: " + e);
                    }
                });

    }

    /**
     * Asks the server for the setting whose systemKey is "activityZoneImg", using the same
     * encryption as the list requests: `data` carries the AES-encrypted query string, and `key`
     * carries the AES key encrypted with RSA.
     */
    private void doAsyncSystemInfo(){
        Map<String, String> sustemInfoMap = new HashMap<>();
        sustemInfoMap.put("systemKey", "activityZoneImg");
        LogUtils.i("邀请规则 传输的值" + URLBuilder.format(sustemInfoMap));
        try {
            // A new AES key is made for each request. If making the key or encrypting throws, the
            // catch below only prints the trace and no request is sent.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/genericClass/getSustemInfo")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(sustemInfoMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {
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
                            Gson gson = new Gson();

                            BaseListEntity<SystemConfigBean> mJson = gson.fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                            }.getType());
                            return mJson;
                        }

                        @Override
                        public void onResponse(BaseListEntity<SystemConfigBean> mJson) {
                            // The constant is compared against the reply code, so a null code
                            // falls through to the toast branch instead of throwing.
                            if (mJson != null && mJson.SUCCESS.equals(mJson.getCode())) {
                                // A successful reply's config list is handed to the adapter as the
                                // top image.
                                mAdapter.setTopImg(mJson.getData());//获取顶部图片信息
                            }else if (mJson != null) {
                                // On any other reply the server's message is shown as a toast. A
                                // null reply does nothing.
                                ToastUtils.showToast(HomeSeckillActivity.this,mJson.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取接口数据
     */
    private void doRefreshData() {
        // Requests one page of flash-sale goods (isSeckill=1) near the coordinates held by mUtils.
        // Called from onRefresh, pageNum is 1 here.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("isSeckill", "1");
        map.put("hospitalLongitude", mUtils.getLongitude());
        map.put("hospitalLatitude", mUtils.getLatitude());
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // Key and encryption errors land in the catch below. In that case refreshComplete is
            // never called for this refresh.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.shop.example/app/goods/getGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds HomeListBean items instead of plain maps.
                            BaseListEntity<HomeListBean> mJson = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return mJson;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> mJson) {
                            if (mJson != null) {
                                if (mJson.getCode().equals(mJson.SUCCESS)) {
                                    // The list is replaced only when the page has items. An empty
                                    // or missing page leaves the rows already shown on screen.
                                    if (mJson.getData() != null && mJson.getData().size() != 0) {
                                        Log.i(TAG, "onResponse: "+mJson.getData().toString());
                                        data.clear();
                                        data.addAll(mJson.getData());
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    // Each reply branch calls refreshComplete, and so does
                                    // onError, so the pull-down header always finishes.
                                    mRecyclerView.refreshComplete();
                                }else {
                                    LogUtils.i("我挂了"+mJson.getMsg());
                                    mRecyclerView.refreshComplete();

                                }
                            } else {
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A transport or parse failure still ends the refresh spinner and
                            // keeps the current list.
                            mRecyclerView.refreshComplete();
                            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }

    }

    /**
     * 获取接口数据
     */
    private void loadMoreData() {
        // Sends the same request as doRefreshData, using the pageNum that onLoadMore already
        // advanced. It differs only in the reply handling, which appends rows and undoes the
        // advance on failure.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("isSeckill", "1");
        map.put("hospitalLongitude", mUtils.getLongitude());
        map.put("hospitalLatitude", mUtils.getLatitude());
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.shop.example/app/goods/getGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<HomeListBean> mJson = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return mJson;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> mJson) {
                            if (mJson != null) {
                                if (mJson.getCode().equals(mJson.SUCCESS)) {
                                    if (mJson.getData() != null && mJson.getData().size() != 0 ) {
                                        // New rows are appended after the pages already loaded,
                                        // then the footer's loading state is closed.
                                        data.addAll(mJson.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mRecyclerView.loadMoreComplete();
                                    } else if( mJson.getData() == null || mJson.getData().size() == 0){
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                } else {
                                    // A non-success code shows the server message, undoes the page
                                    // advance and closes the footer, so the same page is asked for
                                    // again on the next pull-up.
                                    ToastUtils.showToast(HomeSeckillActivity.this,mJson.getMsg());
                                    pageNum--;
                                    mRecyclerView.loadMoreComplete();
                                }
                            } else {
                                // A null parsed reply is handled like a failure: the page number
                                // steps back and the footer closes.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Turns pull-to-refresh back on after every reply, which undoes the
                            // switch-off done in onLoadMore.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // On a network or parse error the footer is closed and refresh is
                            // turned back on. Unlike the reply branches, pageNum is not stepped
                            // back here.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            // Key and encryption errors are only logged here. The footer and the pull-refresh
            // switch are left as onLoadMore set them.
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }

}
