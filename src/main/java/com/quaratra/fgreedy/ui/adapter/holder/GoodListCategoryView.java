/*
 * Shows goods from a paged server endpoint in a two-column staggered grid and fetches more as the
 * user scrolls. Only the latitude/longitude constructor sets up the adapter, the scroll listener
 * and the first request. The first page replaces the shared `datas` list, and each later page is
 * appended to it. `pageNum` is advanced before a load-more request and stepped back when that page
 * is empty or fails. `isLoadMore` is false while a load-more request is in flight, so at most one
 * runs at a time.
 */
package com.quaratra.fgreedy.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.extensions.ContextExtensions;
import com.quaratra.fgreedy.ui.adapter.homeListAdapter.HomeGoodListAdapter;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.HomeGoodsGridItemDecoration;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.ChildRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public final class GoodListCategoryView extends ChildRecyclerView {
    private static final String TAG = "GoodListCategoryView";
    private HomeGoodListAdapter itemAdapter;
    /**
     * Index where the latest appended page starts, used as the start of the inserted item range.
     */
    int oldContentSize;
    private double latitude;
    private double longitude;
    private Context context = null;
    /**
     * The same list instance is handed to the adapter and read by the click handler, so it must
     * change only together with a matching adapter notification.
     */
    private List<HomeListBean> datas = new ArrayList<>();
    /**
     * One-based page number sent as pageNum; the scroll listener raises it before loadMoreData
     * reads it.
     */
    int pageNum = 1;
    int pageSize = 30;
    /**
     * True when no load-more request is pending; the scroll listener clears it and both load-more
     * callbacks set it back.
     */
    private boolean isLoadMore = true;

    /**
     * Only stores the context; grid setup and loading happen only in the latitude/longitude
     * constructor.
     */
    public GoodListCategoryView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        this.context = context;
    }

    private final void initRecyclerView() {
        setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));
        // Two spans; getLastVisibleItem relies on exactly this count.
        setLayoutManager(new PersistentStaggeredGridLayoutManager(2));
        addItemDecoration(new HomeGoodsGridItemDecoration(ContextExtensions.dp2px(getContext(), 8.0F)));
        setHasFixedSize(true);
        itemAdapter = new HomeGoodListAdapter(context, datas);
        setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes `datas` directly, which holds only while the
                // adapter is backed by this list.
                HomeListBean bean = datas.get(position);
                IntentUtils.IntentToGoodsDetial(getContext(), bean.getGoods_id(), bean.goodsType, null, null, view);
            }
        });
    }

    private final void initLoadMore() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on scroll-state changes, not on every scrolled pixel. For example, with 30
                // items and a last visible position of 28, the check 28 >= 28 passes and page 2 is
                // requested.
                int lastVisibleItem = getLastVisibleItem(GoodListCategoryView.this);
                // load the next page once the list is scrolled close to its end
                if (lastVisibleItem >= getTotalItemCount(GoodListCategoryView.this) - 2 && isLoadMore) {
                    // Cleared before the request starts so that further state changes cannot start
                    // a second load for the same page.
                    isLoadMore = false;
                    pageNum++;
                    onLoadMore();
                }
            }
        });
    }

    public final int getLastVisibleItem(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisibleItem;
        // Any other layout manager, or none, yields -1.
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            // Holds one last-visible position per span, so its length matches the two spans set in
            // initRecyclerView.
            int[] positions = new int[2];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(positions);
            // Takes the larger per-span position. For example, spans ending at 27 and 28 give 28.
            lastVisibleItem = positions[0] > positions[1] ? positions[0] : positions[1];
        } else {
            lastVisibleItem = -1;
        }
        return lastVisibleItem;
    }

    public final int getTotalItemCount(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Returns -1 when no adapter is set.
        return adapter != null ? adapter.getItemCount() : -1;
    }

    private final void initData() {
        doAsyncGetData();
    }

    /**
     * Loads the current page and replaces the whole list with it; it is used for the first load.
     */
    private void doAsyncGetData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // Coordinates are sent from the fields set by the latitude/longitude constructor, so they
        // must be assigned before this runs.
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("doAsyncGetData ======  \u4f20\u8f93\u7684\u503c" + URLBuilder.format(map));
        try {
            // the parameters are AES-encrypted; the AES key is sent RSA-encrypted
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                @Override
                public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    Log.i(TAG, "doAsyncGetData -- json\u7684\u503c" + json);
                    // The TypeToken keeps the generic type, so Gson builds the list elements as
                    // HomeListBean rather than generic maps.
                    return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {}.getType());
                }

                @Override
                public void onResponse(BaseListEntity<HomeListBean> entity) {
                    // Only the string code "200" counts as success; any other code, or a null
                    // entity, falls through to the log of its message.
                    if (entity != null && entity.getCode().equals("200")) {
                        if (entity.getData() != null) {
                            datas.clear();
                            datas.addAll(entity.getData());
                            if (datas.size() != 0 && itemAdapter != null) {
                                // A full refresh is needed because the whole list was replaced
                                // rather than extended.
                                itemAdapter.notifyDataSetChanged();
                            }
                        }
                        return;
                    }
                    Log.i(TAG, "\u6211\u6302\u4e86" + (entity != null ? entity.getMsg() : null));
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    Log.i(TAG, "doAsyncGetData ----\u6211\u6545\u969c\u4e86--" + e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same parameters as the first load, but with pageNum already advanced by the scroll
     * listener, and appends the result instead of replacing it.
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("loadMoreData ==== \u4f20\u8f93\u7684\u503c" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                @Override
                public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    Log.i(TAG, "doAsyncGetData -- json\u7684\u503c" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {}.getType());
                }

                @Override
                public void onResponse(BaseListEntity<HomeListBean> entity) {
                    // Re-enabled first so that every outcome of this response lets the next scroll
                    // trigger another load.
                    isLoadMore = true;
                    if (entity != null && entity.getCode().equals("200")) {
                        if (entity.getData() != null) {
                            if (entity.getData().size() != 0) {
                                // For example, 30 existing items plus a 30-item page give
                                // oldContentSize 30 and an inserted range of 30 items starting at
                                // position 30.
                                oldContentSize = datas.size();
                                datas.addAll(entity.getData());
                                if (itemAdapter != null) {
                                    itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                }
                                return;
                            }
                            // empty page: stay on the previous page number
                            pageNum--;
                        }
                        return;
                    }
                    // Rolled back on a non-"200" code so the next load requests the same page
                    // again.
                    pageNum--;
                    Log.i(TAG, "\u6211\u6302\u4e86" + (entity != null ? entity.getMsg() : null));
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A failed request releases the gate and rolls back the page, so scrolling
                    // retries the same page.
                    isLoadMore = true;
                    pageNum--;
                    Log.i(TAG, "doAsyncGetData ----\u6211\u6545\u969c\u4e86--" + e);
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
     * Called from the scroll listener after pageNum has been advanced and isLoadMore cleared.
     */
    private final void onLoadMore() {
        loadMoreData();
    }

    /**
     * The flags argument is ignored.
     */
    public GoodListCategoryView(Context context, AttributeSet attr, int defStyleAttr, int flags) {
        this(context, attr, defStyleAttr);
    }

    /**
     * A view built through this constructor, as layout inflation does, gets no adapter, scroll
     * listener or data.
     */
    public GoodListCategoryView(Context context, AttributeSet attr) {
        this(context, attr, 0, 4);
    }

    public GoodListCategoryView(Context context, double latitude, double longitude) {
        this(context, null, 0, 6);
        // Assigned before initData because the request reads these fields.
        this.latitude = latitude;
        this.longitude = longitude;
        // The adapter is created before the first request so the response can notify it.
        initRecyclerView();
        initLoadMore();
        initData();
    }
}
