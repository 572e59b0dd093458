/*
 * Shows the exchangeable goods of one category as a staggered grid, loading them from the server
 * ten at a time with encrypted request parameters. The String constructor stores the category ids,
 * sets up the adapter and the scroll listener, then asks for the first page. setparameter and
 * setPicParam change the sort or price filters and reload the first page. doAsyncGetData refills
 * the shared datas list, while loadMoreData, started by the scroll listener near the bottom,
 * appends the next page. pageNum and isLoadMore hold the paging state between those calls.
 */
package com.quaratra.fgreedy.ui.adapter;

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
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.ConverChildRecyclerView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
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
 * 兑换商品 列表RecyclerView  CategoryView
 *
 */
public final class ConverGoodListCategoryView extends ConverChildRecyclerView {
    /**
     * Used only as the tag for Log calls.
     */
    private final String TAG = "GoodListCategoryView";
    private Context context;
    private ConverGoodListAdapter itemAdapter;

    /**
     * The adapter holds this same list, so only clear, addAll and notify are used on it and it is
     * never replaced. The click handler also reads it by adapter position.
     */
    private List<HomeListBean> datas = new ArrayList<>();

    /**
     * Page last asked for by load-more. It is raised before the request and lowered again on an
     * empty page, a non-200 code or an error, so the next scroll asks for the same page.
     */
    int pageNum = 1;  //加载数据
    /**
     * Set to false while a load-more request is pending, so further scroll events start no second
     * one. Each response or error sets it back to true.
     */
    private boolean isLoadMore = true; //判断是否下拉加载
    private String classifyParentid; //父id
    private String classify_id;//子id
    /**
     * Sent as sortSalesVolume and sortPrice only when not null. The two price bounds are sent on
     * every request, even when empty.
     */
    private String composite = "1"; //综合销量
    private String orderby = ""; //价格排序
    private String endPrice = ""; //最高价
    private String startPrice = ""; //最低价


    /**
     * The XML-style constructors set no category and start no load; only the String constructor
     * does both.
     */
    public ConverGoodListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConverGoodListCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    /**
     * Item count before an append; it is the start position passed to notifyItemRangeInserted.
     */
    int oldContentSize;

    //初始化
    public ConverGoodListCategoryView(Context context, String classifyParentid, String classify_id) {
        this(context, null, 0);
        this.classifyParentid = classifyParentid;
        this.classify_id =classify_id;
        // The adapter must exist before doAsyncGetData, because its callback calls
        // itemAdapter.setData.
        initRecyclerView();
        initLoadMore();
        doAsyncGetData();
    }

    /**
     * defStyleRes is not used.
     */
    public ConverGoodListCategoryView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        this(context, attrs, defStyle);
    }
    private void initRecyclerView() {
        setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));
        // The adapter gets the datas reference, so later appends followed by a notify call reach
        // it.
        itemAdapter = new ConverGoodListAdapter(context, this.datas);
        setAdapter(itemAdapter);
        // Opens the detail page with the goods id and goodsType of the item at the clicked
        // position.
        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                //跳转详情页
                IntentUtils.IntentToConvertGoodsDetial(getContext(),
                        datas.get(pos).getGoods_id(), datas.get(pos).goodsType);
            }
        });
    }

    private void initLoadMore() {
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when the last visible position is within four items of the end. For
                // example, with 20 items, last position 16 gives 16 >= 16 and starts loading.
                boolean isBottom = getLastVisibleItem(ConverGoodListCategoryView.this) >= getTotalItemCount(ConverGoodListCategoryView.this) - 4;
                if (isBottom && isLoadMore) {
                    // The flag is cleared before the request so repeated scroll-state changes do
                    // not queue duplicates.
                    isLoadMore = false;
                    ++pageNum;
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Returns -1 unless a StaggeredGridLayoutManager is set. The array has room for the two
     * columns used when results exist, and the larger of the two positions is taken.
     */
    public final int getLastVisibleItem(RecyclerView recyclerView) {
        int position = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = new int[2];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
            position = lastPositions[0] > lastPositions[1] ? lastPositions[0] : lastPositions[1];
        }
        return position;
    }

    /**
     * Returns -1 when no adapter is set.
     */
    public final int getTotalItemCount(RecyclerView recyclerView) {
        int count = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            count = adapter.getItemCount();
        }
        return count;
    }

    /**
     * Resets pageNum to 1 and reloads, so load-more starts again from page 2.
     */
    public void setparameter(String composite, String orderby) {
        this.composite = composite;
        this.orderby = orderby;
        pageNum = 1;
        doAsyncGetData();
    }

    /**
     * Same reset and reload as setparameter, for the price range.
     */
    public void setPicParam(String minPrices, String maxPrices) {
        startPrice = minPrices;
        endPrice = maxPrices;
        pageNum = 1;
        doAsyncGetData();
    }

    /**
     *  商品列表 获取数据
     */

    private void doAsyncGetData() {
        Map map = new HashMap();
        // The first-page request always sends page "1", whatever pageNum holds; the page size is
        // fixed at 10.
        map.put("pageNum", "1");
        map.put("pageSize", String.valueOf(10));
        if (null != classify_id) {
            map.put("classifyId", classify_id);
        }
        if (null != classifyParentid) {
            map.put("classifyParentid", classifyParentid);
        }

        if (null != orderby) {
            map.put("sortPrice", orderby);
        }
        map.put("endPrice", endPrice);
        map.put("startPrice", startPrice);
        if (null != composite) {
            map.put("sortSalesVolume", composite);
        }
        LogUtils.i("doAsyncGetData ======" + "  " + "传输的值" + URLBuilder.format(map));
        try {
            // A new AES key is made for each request. The form-encoded parameters are
            // AES-encrypted with it, and the key itself is RSA-encrypted and sent as "key".
            // tag(this) lets OkHttpUtils cancel requests by this view's tag.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://shop.example/app/goods/getExGoods").addParams("data",
                    AESUtils.encryptData(requestKey, URLBuilder.format(map))).addParams("key",
                    RSAUtils.encryptByPublicKey(requestKey)).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                @Override
                public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                    // The body is read once as a string and parsed by Gson; the TypeToken keeps
                    // the generic HomeListBean element type.
                    String json = response.body().string().trim();
                    Log.i(TAG, "doAsyncGetData -- json的值" + json);
                    Gson gson = new Gson();
                    BaseListEntity<HomeListBean> bean = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                    }.getType());
                    return bean;
                }

                @Override
                public void onResponse(BaseListEntity<HomeListBean> response) {
                    // Only code "200" counts as success; any other code falls through to the log
                    // line below.
                    if (response != null && response.getCode().equals("200")) {
                        if (response.getData() != null) {
                            // Clearing and refilling keeps the list instance the adapter and click
                            // handler share.
                            datas.clear();
                            datas.addAll(response.getData());
                            itemAdapter.setData(datas);
                            // Two columns when there are results, one column when the list is
                            // empty. The decoration is added only if none exists yet, because this
                            // block runs on every reload.
                            if (datas.size() > 0){
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                if (getItemDecorationCount() == 0) {
                                ConverGoodListCategoryView.this.addItemDecoration(new SpacesItemDecoration(
                                        AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
                                }
                                setLayoutManager(layoutManager);
                            }else{
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                if (getItemDecorationCount() == 0) {
                                    ConverGoodListCategoryView.this.addItemDecoration(new SpacesItemDecoration(
                                            AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
                                }
                                setLayoutManager(layoutManager);
                            }
                        }

                        // Returning here skips the failure log.
                        return;
                    }

                    Log.i(TAG, "我挂了" + (response == null ? null : response.getMsg()));
                }

                @Override
                public void onError(Call call, Exception e) {
                    // Only logs the error; pageNum is left alone because this request does not use
                    // it.
                    super.onError(call, e);
                    Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //加载更多数据
    private void loadMoreData() {
        Map map = new HashMap();
        // pageNum was already raised by the scroll listener before this call.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        if (null != classify_id) {
            map.put("classifyId", classify_id);
        }
        if (null != classifyParentid) {
            map.put("classifyParentid", classifyParentid);
        }

        if (null != orderby) {
            map.put("sortPrice", orderby);
        }
        map.put("endPrice", endPrice);
        map.put("startPrice", startPrice);
        if (null != composite) {
            map.put("sortSalesVolume", composite);
        }
        LogUtils.i("loadMoreData ====" + " " + "传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://shop.example/app/goods/getExGoods").addParams("data",
                    AESUtils.encryptData(requestKey, URLBuilder.format(map))).addParams("key",
                    RSAUtils.encryptByPublicKey(requestKey)).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                @Override
                public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    Log.i(TAG, "doAsyncGetData -- json的值" + json);
                    Gson gson = new Gson();
                    BaseListEntity<HomeListBean> bean = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                    }.getType());
                    return bean;
                }

                @Override
                public void onResponse(BaseListEntity<HomeListBean> response) {
                    // The flag is set back to true first, so the next scroll can load again
                    // whatever the outcome.
                    isLoadMore = true;
                    if (response != null && response.getCode().equals("200")) {
                        if (response.getData() != null) {

                            // An empty page means no more data. pageNum is rolled back so a later
                            // scroll asks for the same page again.
                            if (response == null || response.getData().size() == 0) {
                                pageNum--;
                                return;
                            } else {
                                // For example, 10 items held and 10 new ones give
                                // notifyItemRangeInserted(10, 10).
                                oldContentSize = datas.size();
                                datas.addAll(response.getData());
                                if (datas == null || datas.size() == 0) {
                                    return;
                                } else {
                                    itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                }
                            }
                        }

                    } else {
                        // A non-200 code rolls back pageNum in the same way as an empty page.
                        pageNum--;
                        Log.i(TAG, "我挂了" + (response == null ? null : response.getMsg()));
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // On an error the flag is set back to true and pageNum is rolled back, so the
                    // next scroll asks for the same page again.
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

}
