/*
 * Shows a two-column grid of redeemable goods that match the search filters passed in the
 * launching Intent, fetched from the server one page at a time. initView reads the filters, and
 * initData builds the grid and calls setRefresh, which installs the pull-to-refresh and load-more
 * listeners and starts the first refresh. A refresh resets pageNum to 1 and replaces homeListData
 * through doRefreshData. Load-more increments pageNum and appends through loadMoreData, rolling
 * the counter back on server errors, uncancelled network errors or an empty page. Both requests
 * send the same filter map, AES-encrypted with a fresh per-request key that is itself
 * RSA-encrypted, and homeListData is the one list shared by the adapter, the callbacks and the
 * click handler.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.entity.LocitionBean;
import com.quaratra.fgreedy.ui.adapter.ConverGoodListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//搜索之后的兑换商品列表
public class ConverSearchListActivity extends BaseAppCompatActivity {
    ProgressLayout mProgressLayout;
    XRecyclerView mRecyclerView;
    View vLine;

    /**
     * Filter values taken from the Intent; getStringExtra returns null for any extra the caller
     * did not put. Null filters are left out of requests, price and category filters are also left
     * out when empty, but an empty searchTag or discountId is still sent.
     */
    private String searchTag;
    private String discountId;
    private String startPrice;
    private String endPrice;
    private String classifyId;

    private ConverGoodListAdapter itemAdapter;
    /**
     * Backing list shared with the adapter: a refresh clears and refills it, load-more appends to
     * it, and item clicks index into it.
     */
    List<HomeListBean> homeListData = new ArrayList<>();
    /**
     * One-based page index sent as pageNum; it is changed only by the loading listener and rolled
     * back by loadMoreData's callbacks when a page is not appended.
     */
    private int pageNum = 1;

    private double latitude;
    private double longitude;

    @Override
    protected int getContentView() {
        return R.layout.activity_conver_search_good_list;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleText("搜索列表");

        // These keys must match the extras that the launching screen puts into the Intent.
        searchTag = getIntent().getStringExtra("searchTag");
        discountId = getIntent().getStringExtra("discountId");
        startPrice = getIntent().getStringExtra("startPrice");
        endPrice = getIntent().getStringExtra("endPrice");
        classifyId = getIntent().getStringExtra("classifyId");

        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        // XRecyclerView puts its refresh header at adapter position 0, ahead of the goods cards,
        // so the click handler below subtracts one.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new ConverGoodListAdapter(ConverSearchListActivity.this, homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10),
                AuthorUtils.dip2px(this, 7), 0);
        decoration.setCurrentChildPosition(0);
        mRecyclerView.addItemDecoration(decoration);

        // setRefresh must run after the adapter is set, because it calls refresh() at once and the
        // response callbacks use itemAdapter.
        setRefresh();
        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 列表带有刷新头，位置需减一
                IntentUtils.IntentToConvertGoodsDetial(ConverSearchListActivity.this,
                        homeListData.get(position - 1).getGoods_id(), homeListData.get(position - 1).goodsType);
            }
        });
    }

    //刷新
    private void setRefresh() {
        // Installs the listener and then triggers a refresh; calling this again replaces the
        // listener and starts another first-page load.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delayed request so that doRefreshData asks for the first page.
                pageNum = 1;
                // The Handler is bound to the calling thread's looper, which is the UI thread
                // here, so the request starts 500 ms later on that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; loadMoreData's callbacks decrement it when
                // nothing is appended, so the next attempt asks for the same page. Example: after
                // pages 1 and 2 have loaded, pageNum becomes 3, and an empty response sets it back
                // to 2.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is turned off while a page is loading, so a refresh
                        // cannot reset pageNum and clear the list in the middle of an append; the
                        // loadMoreData response callbacks turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    //定位
    private void location() {
        if (mUtils.getLatitude() != null&&mUtils.getLongitude()!=null) {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            setRefresh();
        }
    }

    //获取当前经纬度
    private void doAsyncGetLoc() {
        OkHttpUtils
                .post()
                .url("http://api.mall.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Type type = new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType();
                        return new Gson().fromJson(json, type);
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        if (response != null && response.getCode().equals("200") && response.getData() != null) {
                            longitude = response.getData().getLongitude();
                            latitude = response.getData().getLatitude();
                            setRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });
    }


    //刷新数据
    private void doRefreshData() {
        // Builds the query for the first page; the category id goes under the key
        // classifyParentid.
        Map<String, String> mapParams = new HashMap<>();
        if (searchTag != null) {
            mapParams.put("goodsName", searchTag);
        }
        if (discountId != null) {
            mapParams.put("discountId", discountId);
        }
        if (endPrice != null && !endPrice.equals("")) {
            mapParams.put("endPrice", endPrice);
        }
        if (startPrice != null && !startPrice.equals("")) {
            mapParams.put("startPrice", startPrice);
        }
        if (classifyId != null && !classifyId.equals("")) {
            mapParams.put("classifyParentid", classifyId);
        }

        mapParams.put("pageNum", String.valueOf(pageNum));
        // Each page holds at most 10 items.
        mapParams.put("pageSize", String.valueOf(10));

        LogUtils.i("传输的值" + URLBuilder.format(mapParams));

        try {
            // A new symmetric key for each request: the formatted parameters are AES-encrypted
            // with it, and the key itself is sent RSA-encrypted with the public key, so only the
            // holder of the private key can read the parameters.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.mall.example/app/goods/getExGoods")
                    //key一定要是16位的字符串
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(mapParams)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            // The okhttputils library calls parseNetworkResponse on its worker
                            // thread and delivers the result to onResponse on the main thread; the
                            // body can be read only once.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            Type type = new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType();
                            return new Gson().fromJson(json, type);
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // A null response or any code other than the string "200" counts as a
                            // server error.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null && response.getData().size() != 0) {
                                    // A refresh replaces the list: it is cleared and then filled
                                    // with the first page.
                                    homeListData.clear();
                                    homeListData.addAll(response.getData());
                                    itemAdapter.setData(homeListData);
                                    mProgressLayout.showContent();
                                    mRecyclerView.refreshComplete();
                                } else {
                                    // An empty result shows the empty-state view, whose click
                                    // listener does nothing.
                                    itemAdapter.notifyDataSetChanged();
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    mRecyclerView.refreshComplete();
                                }
                            } else {
                                // Shows the server's message, or an empty toast when the response
                                // itself is null.
                                ToastUtils.showToast(ConverSearchListActivity.this, response != null ? response.getMsg() : "");
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry empties the list and calls refresh(), which fires
                                        // onRefresh again and reloads page 1.
                                        if (homeListData != null && !homeListData.isEmpty()) {
                                            homeListData.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                LogUtils.i("我挂了" + (response != null ? response.getMsg() : null));
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call, such as one cancelled through this activity's tag,
                            // shows no error view; any other failure offers the same retry as a
                            // server error. refreshComplete runs in both cases to stop the header
                            // spinner.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (homeListData != null && !homeListData.isEmpty()) {
                                            homeListData.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });
        } catch (Exception e) {
            // Errors thrown while building or encrypting the request end up here, before any
            // callback, so the header is not told that the refresh is complete.
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }

    //加载更多
    private void loadMoreData() {
        // Same filters as doRefreshData, with pageNum already advanced by onLoadMore.
        Map<String, String> mapParams = new HashMap<>();

        if (searchTag != null) {
            mapParams.put("goodsName", searchTag);
        }
        if (discountId != null) {
            mapParams.put("discountId", discountId);
        }
        if (endPrice != null && !endPrice.equals("")) {
            mapParams.put("endPrice", endPrice);
        }
        if (startPrice != null && !startPrice.equals("")) {
            mapParams.put("startPrice", startPrice);
        }
        if (classifyId != null && !classifyId.equals("")) {
            mapParams.put("classifyParentid", classifyId);
        }

        mapParams.put("pageNum", String.valueOf(pageNum));
        mapParams.put("pageSize", String.valueOf(10));

        LogUtils.i("传输的值" + URLBuilder.format(mapParams));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.mall.example/app/goods/getExGoods")
                    //key一定要是16位的字符串
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(mapParams)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            Type type = new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType();
                            return new Gson().fromJson(json, type);
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null && response.getData().size() != 0) {
                                    // The new page goes after the items already shown.
                                    homeListData.addAll(response.getData());
                                    itemAdapter.setData(homeListData);
                                    mRecyclerView.loadMoreComplete();
                                    mRecyclerView.setPullRefreshEnabled(true);
                                } else {
                                    // An empty page marks the end of results with setNoMore(true)
                                    // and undoes the increment, so pageNum again names the last
                                    // page that had data.
                                    if (response.getData() == null || response.getData().size() == 0) {
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                    mRecyclerView.setPullRefreshEnabled(true);
                                }
                            } else {
                                LogUtils.i("我挂了" + (response != null ? response.getMsg() : null));
                                // Server error: undo the increment so the same page is asked for
                                // on the next load-more.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                                mRecyclerView.setPullRefreshEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Spinner and pull-to-refresh are restored before the cancel check, so
                            // both branches leave the list usable.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // Cancelled calls keep pageNum as it is; other failures show a
                                // toast and undo the increment, and the check stops it from going
                                // below the first page.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(ConverSearchListActivity.this, "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }


}
