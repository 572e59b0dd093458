/*
 * Shows the goods for one label as a vertical staggered grid, loading them page by page from a
 * remote endpoint as the user scrolls. The label constructor stores the label, builds the adapter
 * and click handling, attaches the scroll listener and then requests the first page. Each request
 * encrypts its page parameters with a fresh AES key and sends that key RSA-encrypted next to them.
 * The first page replaces the list and picks the layout manager. Reaching the end of the list
 * advances pageNum and appends the next page, with isLoadMore letting only one such request run at
 * a time.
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
import com.quaratra.fgreedy.ui.adapter.ConverGoodListAdapter;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.HomeGoodsGridItemDecoration;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.ConvertListHomeChildRecyclerView;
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

/**
 * The list in datas is handed to the adapter at construction and again through setData; paging
 * appends to it and then tells the adapter which range was inserted.
 */
public final class ConvertHomeGoodListCategoryView extends ConvertListHomeChildRecyclerView {
    private static final String TAG = "GoodListCategoryView";
    private ConverGoodListAdapter itemAdapter;
    private Context context = null;
    private List<HomeListBean> datas = new ArrayList<>();
    /**
     * Starts at 1; bumped before each load-more request and stepped back when that page is empty
     * or fails, so a failed page is asked for again on the next scroll.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * True while no load-more request is pending; the scroll listener clears it before requesting
     * and both load-more callbacks set it back, so repeated scroll events don't send duplicate
     * requests.
     */
    private boolean isLoadMore = true;
    /**
     * Size of datas just before an append, used as the start of the inserted range.
     */
    int oldContentSize;
    private String labelId;


    public ConvertHomeGoodListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvertHomeGoodListCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ConvertHomeGoodListCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }


    /**
     * Order matters: labelId must be set before initData puts it into the request, and the adapter
     * must exist before the response callback calls into it.
     */
    public ConvertHomeGoodListCategoryView(Context context, String labelId) {
        this(context, null, 0, 6);
        this.labelId = labelId;
        initRecyclerView();
        initLoadMore();
        initData();
    }

    /**
     * 初始化适配器事件
     */
    private final void initRecyclerView() {
        // 背景颜色
        setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));
        setHasFixedSize(true);

        // 数据适配器
        itemAdapter = new ConverGoodListAdapter(context, datas);
        setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes datas directly, so the adapter's item order has to match
                // datas.
                IntentUtils.IntentToConvertGoodsDetial(getContext(), datas.get(position).getGoods_id(), datas.get(position).goodsType);
            }
        });
    }

    /**
     * 初始化加载更多事件
     */
    private final void initLoadMore() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on every scroll state change. With 10 items the last index is 9, and 9 >=
                // 10 - 1 triggers a load. An empty adapter gives -1 >= -1, which also counts as
                // reaching the end.
                boolean lastItem = getLastVisibleItem(recyclerView) >= getTotalItemCount(ConvertHomeGoodListCategoryView.this) - 1;
                if (lastItem && isLoadMore) {

                    // The flag is cleared and the page advanced before the request, so
                    // loadMoreData reads the new page number.
                    isLoadMore = false;
                    pageNum++;
                    onLoadMore();
                }
            }
        });
    }

    /*
     * 获取最后可见Item
     * return 最后可见Item的位置，无法获取时返回-1
     * */
    public final int getLastVisibleItem(RecyclerView recyclerView) {
        int mLastItem = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //网格布局
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            // Two slots match the two-span grid. With the one-span layout only the first slot is
            // filled and the second keeps 0.
            int[] lastPositions = new int[2];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
            // Takes the later of the two columns' last visible positions. For example, columns
            // ending at 8 and 9 give 9.
            mLastItem = lastPositions[0] > lastPositions[1] ? lastPositions[0] : lastPositions[1];
        }
        return mLastItem;
    }

    public final int getTotalItemCount(RecyclerView recyclerView) {
        // Stays -1 when no adapter is set.
        int mTotalItemCount = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            mTotalItemCount = adapter.getItemCount();
        }
        return mTotalItemCount;
    }

    /**
     * 初始化数据
     */
    private final void initData() {
        doAsyncGetData();
    }


    private void doAsyncGetData() {
        //1.初始化参数
        Map<String, String> params = new HashMap<>();
        // Values are sent as strings, and URLBuilder.format turns the map into the single string
        // that gets encrypted.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("labelId", labelId);
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(params));
        try {
            // A new key is made for every request. "data" carries the AES-encrypted parameters,
            // and "key" carries that AES key encrypted with the RSA public key.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/goods/getExGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as a string and trimmed. The TypeToken gives
                            // Gson the full generic type, since BaseListEntity<HomeListBean>.class
                            // cannot express it.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // The code is compared as the string "200". Any other code, or a null
                            // parsed result, is only logged and leaves the list as it was.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // The first page replaces whatever the list held instead of
                                    // appending to it.
                                    datas.clear();
                                    datas.addAll(response.getData());
                                    itemAdapter.setData(datas);
                                    // Two columns are used when there are items and one column
                                    // when the page is empty. Each pass adds another 8dp spacing
                                    // decoration.
                                    if (datas.size() > 0) {
                                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                        addItemDecoration(new HomeGoodsGridItemDecoration(ContextExtensions.dp2px(getContext(), 8)));
                                        setLayoutManager(layoutManager);
                                    } else {
                                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                        addItemDecoration(new HomeGoodsGridItemDecoration(ContextExtensions.dp2px(getContext(), 8)));
                                        setLayoutManager(layoutManager);
                                    }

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
            // Failures while making the key or encrypting land here, and in that case no request
            // is sent.
            e.printStackTrace();
        }
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {

        //1.初始化参数
        Map<String, String> params = new HashMap<>();
        // pageNum was already incremented by the scroll listener, so this asks for the next page.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("labelId", labelId);
        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/goods/getExGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Reopening load-more comes first, so every outcome of the response
                            // allows another scroll-triggered load.
                            isLoadMore = true;
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    if (response == null || response.getData().size() == 0) {
                                        // An empty page rolls the counter back. For example, if
                                        // page 3 returns nothing, pageNum goes back to 2 and the
                                        // next scroll asks for 3 again.
                                        pageNum--;
                                    } else {
                                        // Ten existing items plus ten new ones give oldContentSize
                                        // 10, so the adapter is told that 10 items were inserted
                                        // at position 10, without rebinding the rows already
                                        // shown.
                                        oldContentSize = datas.size();
                                        datas.addAll(response.getData());
                                        if (datas == null || datas.size() == 0 || itemAdapter == null) {

                                        } else {
                                            itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                        }
                                    }
                                }
                            } else {
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                                // A non-200 reply also rolls the page back, so that page is
                                // requested again.
                                pageNum--;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A network error restores both the flag and the page counter, so
                            // scrolling retries the same page.
                            isLoadMore = true;
                            pageNum--;
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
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
     * Called only from the scroll listener, after isLoadMore and pageNum have been updated.
     */
    private final void onLoadMore() {
        loadMoreData();
    }
}
