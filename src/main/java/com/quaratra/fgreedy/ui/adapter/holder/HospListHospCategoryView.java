/*
 * A one-column list of hospital shops with their goods, paged from a server request. The
 * three-argument constructor fetches page one, then builds the adapter and click handlers, then
 * adds a scroll listener. When scrolling nears the end, that listener requests the next page and
 * appends it to the shared datas list. pageNum and isLoadMore together make sure only one page
 * request runs at a time, and the page number is stepped back whenever a page brings nothing.
 */
package com.quaratra.fgreedy.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HospSearchListBean;
import com.quaratra.fgreedy.extensions.ContextExtensions;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.HospToHospListAdapter;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.HomeGoodsGridItemDecoration;
import com.quaratra.fgreedy.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.view.ChildRecyclerView;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 获取医美列表view
 *
 */
public final class HospListHospCategoryView extends ChildRecyclerView
{


    private static final String TAG = "HospListCategoryView";
    private HospToHospListAdapter itemAdapter;
    /**
     * The same list is given to the adapter and is later refilled or appended to in place.
     */
    private List<HospSearchListBean> datas = new ArrayList<HospSearchListBean>();
    private BaseFragment context;
    private double longitude;
    private double latitude;
    /**
     * The page to request next; it is raised before a load-more request and lowered again when
     * that page adds no items.
     */
    int pageNum = 1;
    /**
     * True when no load-more request is pending; it is set false while one runs, so repeated
     * scroll events start only one request.
     */
    private boolean isLoadMore = true;


    public HospListHospCategoryView(MainHomeFrag context, AttributeSet attrs, int defStyleAttr) {
        super(context.getContext(), attrs, defStyleAttr);
        this.context = context;
    }


    private void initRecyclerView() {
        setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));
        // One span gives a plain vertical list, and getLastVisibleItem below expects this layout
        // manager type.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        int spanDivide = (int) ContextExtensions.dp2px(getContext(), 4);
        addItemDecoration(new HomeGoodsGridItemDecoration(spanDivide));
        setLayoutManager(layoutManager);
        itemAdapter = new HospToHospListAdapter(context, datas);
        setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HospToHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes datas, so the opened store is that row's shopId.
                IntentUtils.IntentToSmartStoreDeatils(context.getContext(), datas.get(position).shopId);
            }
        });
        itemAdapter.setOnItemToClickListener(new HospToHospListAdapter.onItemtoItemClickListener() {
            @Override
            public void onItemClick(View view, int position,int subPosition) {
                // subPosition picks one entry in that row's shopGoods, which supplies the goods
                // id, type and shop id.
                IntentUtils.IntentToOtherGoodsDetial(getContext(), datas.get(position).shopGoods.get(subPosition).goodsId,
                        datas.get(position).shopGoods.get(subPosition).goodsType, null, datas.get(position).shopGoods.get(subPosition).shopId);
            }
        });
    }

    private final void initLoadMore() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loading starts while up to four rows are left; with 20 items, a last visible
                // index of 16 or more meets 16 >= 20 - 4.
                boolean isNeedLoadMore = getLastVisibleItem(HospListHospCategoryView.this) >= getTotalItemCount
                        (HospListHospCategoryView.this) - 4;
                if (isNeedLoadMore && isLoadMore) {
                    isLoadMore = false;
                    pageNum += 1;
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Returns -1 unless the layout manager is a StaggeredGridLayoutManager, and otherwise the
     * larger of the two positions it writes.
     */
    public final int getLastVisibleItem(RecyclerView recyclerView) {
        int pos = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = new int[2];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
            if (lastPositions[0] > lastPositions[1]) {
                pos = lastPositions[0];
            }else {
                pos = lastPositions[1];
            }
        }
        return pos;
    }

    public final int getTotalItemCount(RecyclerView recyclerView) {
        // -1 stands for no adapter attached.
        int totalItemCount = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            totalItemCount = adapter.getItemCount();
        }
        return totalItemCount;
    }


    private void doAsyncGetData() {

        HttpUtils.getHospToHospList(null, null, pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String json) {
                Log.i(TAG, "onSuccess: " +  json);
                if (code== 200) {
                    Gson gson = new Gson();
                    BaseListEntity<HospSearchListBean> entity = gson.fromJson(json, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                    }.getType());
                    // The first page replaces whatever the list held, so a repeat call does not
                    // duplicate rows.
                    datas.clear();
                    datas.addAll(entity.getData());
                    itemAdapter.setData(datas);
                }else {
                    // On a non-200 code the adapter is handed the current, unchanged list.
                    itemAdapter.setData(datas);
                }
            }
        });
    }

    private void loadMoreData() {

        HttpUtils.getHospToHospList(null, null, pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String json) {
                Gson gson = new Gson();
                BaseListEntity<HospSearchListBean> entity = gson.fromJson(json, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                }.getType());
                if (code== 200) {
                    // The flag is cleared for any 200 reply, even one whose page is later
                    // rejected, so scrolling can try again.
                    isLoadMore = true;
                    if (entity != null) {
                        if (entity.getCode().equals("200")) {
                            if (entity.getData() != null) {
                                if (entity.getData().size() != 0) {
                                    datas.addAll(entity.getData());
                                    itemAdapter.notifyDataSetChanged();
                                }else if (entity.getData().size() == 0){
                                    // An empty page steps pageNum back, so the next scroll asks
                                    // for the same page again and does not skip past the end.
                                    pageNum -= 1;
                                }
                            }
                        }else {
                            // The server code inside the body differs from "200", so the message
                            // is shown and the page is retried later.
                            ToastUtils.showToast(getContext(), message);
                            pageNum -= 1;
                        }
                    }else {
                        ToastUtils.showToast(getContext(), message);
                        pageNum -= 1;
                    }
                }else {
                    pageNum -= 1;
                    isLoadMore = true;
                }
            }

            @Override
            public void onError() {
                super.onError();
                // A failed request undoes the increment from the scroll listener and allows
                // another attempt.
                pageNum -= 1;
                isLoadMore = true;
            }
        });
    }




    public HospListHospCategoryView(MainHomeFrag context, double latitude, double longitude) {
        // Delegates with no attributes and style 0, which also stores the fragment used for the
        // adapter and intents.
        this(context,null,0);
        this.latitude = latitude;
        this.longitude = longitude;
        // The request for page one is sent before the adapter exists; its success callback writes
        // to itemAdapter, which initRecyclerView creates.
        doAsyncGetData();
        initRecyclerView();
        initLoadMore();
    }
}
