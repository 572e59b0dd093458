/*
 * Shows a two-column staggered grid of goods fetched page by page from one server endpoint, and
 * opens a detail screen when an item is tapped. Each request builds a parameter map, encrypts it
 * with a per-request AES key and sends that key RSA-encrypted beside it. doAsyncGetData loads page
 * 1 and replaces the list. A scroll listener advances pageNum and calls loadMoreData, which
 * appends. The datas list is shared with the adapter, and isLoadingMore is set before a load-more
 * request starts and cleared by any outcome of that request.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.entity.MineOrderData;
import com.quaratra.fgreedy.ui.adapter.ConverGoodListAdapter;
import com.quaratra.fgreedy.ui.adapter.ConverGoodListCategoryView;
import com.quaratra.fgreedy.ui.adapter.MineOrderListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.ConverChildRecyclerView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class MineOrderFragsss extends BaseFragment {
    private static final String TAG = "GoodListCategoryView";

    @BindView(R.id.xrecyclerView)
    ConverGoodListCategoryView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Sent as classifyParentid, and only when non-null, so a fragment made with null ids requests
     * goods without that filter.
     */
    private String classifyParentid;
    private String classify_id;

    List<MineOrderData> mList;
    MineOrderListAdapter mAdapter;
    private int pageNum = 1;
    private int pageSize = 10;
    private int flag;
    private boolean isLoadingMore = false;

    /**
     * Same list instance the adapter is built on, so changing it in place and calling
     * notifyDataSetChanged is how new pages reach the screen.
     */
    private List<HomeListBean> datas = new ArrayList<>();
    private ConverGoodListAdapter itemAdapter;
    /**
     * Sent as sortSalesVolume in every request and assigned nowhere in this class.
     */
    private String composite = "";
    /**
     * Sent as sortPrice and replaced by setparameter.
     */
    private String orderby = "";
    /**
     * Sent with startPrice as endPrice and startPrice; both start empty and are replaced together
     * by setPicParam.
     */
    private String endPrice = "";
    private String startPrice = "";


    /**
     * Factory used instead of a constructor argument; it stores the two classify ids straight into
     * fields that both request builders read.
     */
    public static MineOrderFragsss instant(String classifyParentid, String classify_id) {
        MineOrderFragsss f = new MineOrderFragsss();
        f.classifyParentid = classifyParentid;
        f.classify_id = classify_id;
        return f;
    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine_ordersssss;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initData() {
        // Order matters: the adapter must be attached before the first response calls
        // notifyDataSetChanged, and the scroll listener reads that adapter's item count.
        super.initData();
        initRecyclerView();
        initDatas();
        initLoadMore();
    }

    private final void initRecyclerView() {
        // The two spans set here are what getLastVisibleItem assumes when it sizes its positions
        // array to 2.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Spacing values are converted from dp to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10),
                AuthorUtils.dip2px(getContext(), 7), 0));
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        itemAdapter = new ConverGoodListAdapter(getContext(), datas);
        mRecyclerView.setAdapter(itemAdapter);
        // The clicked position indexes datas directly, which holds because the adapter renders
        // that same list.
        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentUtils.IntentToConvertGoodsDetial(getContext(), datas.get(position).getGoods_id(), datas.get(position).goodsType);
            }
        });
    }

    /**
     * Hands out the bound list view under its ConverChildRecyclerView type.
     */
    public ConverChildRecyclerView getCurrentChildRecyclerView() {
        return mRecyclerView;
    }

    private final void initLoadMore() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                              @Override
                                              public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                                                  super.onScrollStateChanged(recyclerView, newState);
                                                  // Triggers when the last visible position is within
                                                  // four of the end; with 20 items, a last visible
                                                  // position of 16 gives 16 >= 16 and starts a load.
                                                  boolean isBottom = getLastVisibleItem(mRecyclerView) >= getTotalItemCount(mRecyclerView) - 4;
                                                  if (isBottom && !isLoadingMore) {
                                                      // Set before the request so further scroll-state
                                                      // changes during the request cannot start a second
                                                      // load of the same page.
                                                      isLoadingMore = true;
                                                      // Incremented before the request; loadMoreData
                                                      // decrements it again on an empty page or an error
                                                      // so the same page is retried.
                                                      pageNum++;
                                                      onLoadMore();
                                                  }

                                              }
                                          }

        );
    }

    //得到最后一个显示的item位置
    public final int getLastVisibleItem(RecyclerView recyclerView) {
        // Stays -1 when the layout manager is missing or not a staggered grid.
        int lastVisibleItem = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || !(layoutManager instanceof StaggeredGridLayoutManager)) {
            return lastVisibleItem;
        }
        // Array length matches the two spans from initRecyclerView; StaggeredGridLayoutManager
        // requires at least one slot per span.
        int[] lastVisibleItems = new int[2];
        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisibleItems);
        // Each span reports its own last visible position, so the larger one is the furthest item
        // shown; for [15, 16] the result is 16.
        lastVisibleItem = lastVisibleItems[0] > lastVisibleItems[1] ? lastVisibleItems[0] : lastVisibleItems[1];
        return lastVisibleItem;
    }

    //得到最后Item的总数
    public final int getTotalItemCount(RecyclerView recyclerView) {
        // Returns -1 when no adapter is attached.
        int totalItemCount = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            totalItemCount = adapter.getItemCount();
        }
        return totalItemCount;
    }


    /**
     * Resets pageNum to 1 so that, after this reload, the next scroll to the bottom asks for page
     * 2.
     */
    public void setparameter(String orderby) {
        this.orderby = orderby;
        pageNum = 1;
        initDatas();
    }

    /**
     * Same reset as setparameter, for a price range instead of a sort order.
     */
    public void setPicParam(String startPrice, String endPrice) {
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        pageNum = 1;
        initDatas();
    }


    public void initDatas() {
        doAsyncGetData();
    }

    /**
     * Always requests page 1 and replaces the list.
     */
    private void doAsyncGetData() {
        Map<String, String> map = new HashMap<>();
        // The literal 1 is sent whatever pageNum holds; callers set pageNum to 1 themselves.
        map.put("pageNum", String.valueOf(1));
        map.put("pageSize", String.valueOf(pageSize));
        if (classify_id != null) {
            map.put("classifyId", classify_id);
        }
        if (classifyParentid != null) {
            map.put("classifyParentid", classifyParentid);
        }
        map.put("sortPrice", orderby);
        map.put("endPrice", endPrice);
        map.put("startPrice", startPrice);
        map.put("sortSalesVolume", composite);
        // Logs the formatted plain parameters before they are encrypted.
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(map));
        try {
            // A new request key is made for each call; the map is encrypted with it as data, and
            // the key itself is RSA-encrypted as key, so both values belong to the same request.
            // The tag lets OkHttpUtils cancel requests by this fragment.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getExGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            // Gson needs the TypeToken because the generic
                            // BaseListEntity<HomeListBean> type is erased at runtime.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<HomeListBean> modle = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return modle;
                        }

                        @Override
                        public void onResponse(final BaseListEntity<HomeListBean> response) {
                            // Only a "200" code with non-null data changes the list; any other
                            // code is only logged.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // Cleared and refilled in place, not reassigned, so the
                                    // adapter keeps pointing at the live list.
                                    datas.clear();
                                    datas.addAll(response.getData());
                                    Log.i(TAG, "+++++size+++: " + datas.size());
                                    if (datas != null && datas.size() != 0) {
                                        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the page held in pageNum, already advanced by the scroll listener.
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        // Unlike doAsyncGetData, this sends the current pageNum, e.g. 2 on the first scroll to the
        // bottom after a reset.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (classify_id != null) {
            map.put("classifyId", classify_id);
        }
        if (classifyParentid != null) {
            map.put("classifyParentid", classifyParentid);
        }
        map.put("sortPrice", orderby);
        map.put("endPrice", endPrice);
        map.put("startPrice", startPrice);
        map.put("sortSalesVolume", composite);
        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getExGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<HomeListBean> modle = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return modle;
                        }

                        @Override
                        public void onResponse(final BaseListEntity<HomeListBean> response) {
                            // Cleared first so that every response, including failure codes and
                            // empty pages, lets the next scroll trigger a load again.
                            isLoadingMore = false;
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // An empty page means the end has been reached; decrementing
                                    // pageNum makes the next scroll ask for the same page again
                                    // instead of skipping past it.
                                    if (response == null || response.getData().size() == 0) {
                                        pageNum--;
                                        return;
                                    }
                                    // Appended, not replaced, so earlier pages stay in the grid.
                                    datas.addAll(response.getData());
                                    if (datas != null && datas.size() != 0) {
                                        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            // Clears the guard and rolls pageNum back so a later scroll retries
                            // the failed page.
                            isLoadingMore = false;
                            pageNum--;
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            // Clears the guard when building or encrypting the request throws, since no callback
            // will run to clear it.
            isLoadingMore = false;
            e.printStackTrace();
        }
    }

    /**
     * Single entry point the scroll listener uses for paging.
     */
    private final void onLoadMore() {
        loadMoreData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
