/*
 * Shows goods near a given latitude and longitude in a two-column staggered grid that loads more
 * pages as the user scrolls. The location constructor builds the grid and adapter, adds the scroll
 * listener, then requests page 1, which replaces the contents of datas; later pages are appended
 * to it. The scroll listener and onLoadMore share pageNum and isLoadMore: the flag holds back a
 * second request until the current one answers, and pageNum is stepped back when a load-more fails
 * or leaves the list empty.
 */
package com.quaratra.fgreedy.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.extensions.ContextExtensions;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.homeListAdapter.HomeGoodListAdapter;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.HomeGoodsGridItemDecoration;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.view.ChildRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 获取好物列表view
 *
 */
public final class PeripheryGoodListView extends ChildRecyclerView {


    private static final String TAG = "GoodListCategoryView";
    private HomeGoodListAdapter itemAdapter;
    /**
     * Never reassigned: the adapter is built from this list, and every response changes it in
     * place before the adapter is notified.
     */
    private List<HomeListBean> datas = new ArrayList<HomeListBean>();
    private Context context;
    private double longitude;
    private double latitude;
    /**
     * Size of datas just before a page is appended, used as the start of the inserted range.
     */
    int oldContentSize;
    /**
     * Page of the latest request; it starts at 1 and is raised before each load-more request.
     */
    int pageNum = 1;
    /**
     * True while no load-more request is pending.
     */
    private boolean isLoadMore = true;


    public PeripheryGoodListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public PeripheryGoodListView(Context context, AttributeSet attrs, int defStyleAttr, int currentPageFlag) {
        this(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Coordinates are stored before initData because the first request sends them; the other
     * constructors leave the view empty and without an adapter.
     */
    public PeripheryGoodListView(Context context, double latitude, double longitude) {
        this(context, null, 0, 6);
        this.latitude = latitude;
        this.longitude = longitude;
        initRecyclerView();
        initLoadMore();
        initData();
    }

    private final void initRecyclerView() {
        setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));
        final PersistentStaggeredGridLayoutManager layoutManager = new PersistentStaggeredGridLayoutManager(2);
        setLayoutManager(layoutManager);
        // The 8 dp gap between grid cells is converted to pixels for the item decoration.
        int spanDivide = (int) ContextExtensions.dp2px(getContext(), 8);
        addItemDecoration(new HomeGoodsGridItemDecoration(spanDivide));
        setHasFixedSize(true);
        itemAdapter = new HomeGoodListAdapter(context, datas);
        setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View mView, int position) {
                // The position indexes datas directly, so it relies on the adapter showing this
                // list in the same order.
                IntentUtils.IntentToPeripheryGoodsDetial(getContext(), datas.get(position).getGoods_id(), datas.get(position).goodsType,null,null,mView);
            }
        });
    }

    private final void initLoadMore() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads when the last visible item is within two of the end; with 20 items, a last
                // visible position of 18 gives 18 >= 18 and triggers. It is checked on every
                // scroll state change, including when scrolling stops.
                boolean isNeedLoadMore = getLastVisibleItem(PeripheryGoodListView.this) >= getTotalItemCount(PeripheryGoodListView.this) - 2;
                if (isNeedLoadMore && isLoadMore) {
                    // The flag is cleared before the request so further scroll events cannot ask
                    // for the same page again.
                    isLoadMore = false;
                    pageNum += 1;
                    onLoadMore();
                }
            }
        });
    }

    public final int getLastVisibleItem(RecyclerView recyclerView) {
        int pos = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            // Two slots because the layout manager has two spans; each slot receives the last
            // visible position in one span, and the larger one is kept.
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
        // -1 when there is no adapter, so the load-more check compares against -3.
        int totalItemCount = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            totalItemCount = adapter.getItemCount();
        }
        return totalItemCount;
    }

    private final void initData() {
        HttpUtils.getPeripheryGoodList(pageNum, String.valueOf(longitude), String.valueOf(latitude), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String json) {
                // A response with any other code leaves the list unchanged, and nothing retries
                // it.
                if (code == 200) {
                    Gson gson = new Gson();
                    BaseListEntity<HomeListBean> entity = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {}.getType());
                    // Page 1 replaces the list instead of appending to it.
                    datas.clear();
                    datas.addAll(entity.getData());
                    if (itemAdapter != null) {
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void onLoadMore() {

        HttpUtils.getPeripheryGoodList(pageNum, String.valueOf(longitude), String.valueOf(latitude),new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String json) {
                // The flag is restored before the code is checked, so the next scroll can try
                // again even after a failed response.
                isLoadMore = true;
                if (code == 200) {
                    Gson gson = new Gson();
                    BaseListEntity<HomeListBean> entity = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                    }.getType());
                    oldContentSize = datas.size();
                    datas.addAll(entity.getData());
                    // The page is kept only if the list holds items afterward. For example, 10 old
                    // items plus 10 new ones give notifyItemRangeInserted(10, 10), while an empty
                    // list steps pageNum back so the same page is asked for again.
                    if (datas != null && datas.size() != 0) {
                        if (itemAdapter != null) {
                            itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                        }
                    } else {
                        pageNum = pageNum - 1;
                    }

                }else {
                    pageNum = pageNum - 1;
                }
            }

            @Override
            public void onError() {
                super.onError();
                // A network error restores the flag and the previous page number, so the next
                // scroll repeats the same page.
                isLoadMore = true;
                pageNum = pageNum - 1;
            }
        });
    }
}
