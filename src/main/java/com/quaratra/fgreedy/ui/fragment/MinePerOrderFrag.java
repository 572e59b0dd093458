/*
 * Lists the user's orders and a recommended goods list in one XRecyclerView with pull-to-refresh
 * and load-more. Orders are paged through HttpUtils.getPreOrderList by pageNum and the state flag
 * from the fragment arguments, and recommendations come from
 * HttpUtils.getPeripheryProjectRecommedList. lazyLoad registers the loading listener and then
 * triggers a refresh, which after a 500 ms delay reloads page 1 of both orders and
 * recommendations. Load-more advances pageNum, turns pull-to-refresh off while the page is pending
 * and appends to mList; the load-more callbacks turn pull-to-refresh back on. mList and RecomData
 * are passed to the adapter and changed in place by the callbacks.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.MineOrderData;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.MineConvertOrderListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.listener.OnItemClick;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

//周边项目订单fragment
public class MinePerOrderFrag extends LazyLoadFragment {

    /**
     * Orders shown by the adapter. The list is created in initView before the adapter so the
     * adapter receives it, then cleared or extended by the order callbacks.
     */
    List<MineOrderData> mList;
    /**
     * Recommended goods; click positions from the recommendation listener index into this list.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();
    MineConvertOrderListAdapter mAdapter;
    /**
     * Order state read from the "state" argument: -2 when the key is missing, 0 when there are no
     * arguments. It is sent with every order request and passed to the adapter.
     */
    private int flag;
    private static MinePerOrderFrag instance;
    String goodsType;
    /**
     * Current order page, 1-based. onRefresh resets it, onLoadMore advances it, and it is stepped
     * back when a page comes back empty or fails.
     */
    private int pageNum = 1;


    /**
     * Each call builds a new fragment and overwrites the static field, so it never hands back an
     * earlier one. Any "state" or "goodsType" arguments set on the result are read later in
     * initView.
     */
    public static synchronized MinePerOrderFrag getInstance() {
        instance = new MinePerOrderFrag();
        return instance;
    }


    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    protected final String TAG = "MineConvertOrderFrag";


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        if (getArguments() != null) {
            flag = getArguments().getInt("state", -2);


            // goodsType stays null when no arguments were given and is passed as-is to the
            // adapter.
            goodsType = getArguments().getString("goodsType");
        }
        Log.i(TAG, "initView: " + flag);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter gets the same mList instance that the callbacks fill, along with flag and
        // goodsType.
        mAdapter = new MineConvertOrderListAdapter((BaseAppCompatActivity) getActivity(), mList, mUtils, flag,
                goodsType);
        mRecyclerView.setAdapter(mAdapter);
        // Only vertical spacing is added, 5 dp converted to pixels.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0,
                AuthorUtils.dip2px(getContext(), 5), 0));

        mAdapter.setRecommendItemsClickListener(new MineConvertOrderListAdapter.recommendItemClickListener() {


            @Override
            public void onItemClick(View view, int position) {
                // Opens the goods detail for the clicked recommendation; the two trailing
                // arguments are passed as null.
                IntentUtils.IntentToPeriGoodsDetail(getContext(), RecomData.get(position).getGoods_id(),
                        RecomData.get(position).goodsType, null, null);

            }
        });


        mAdapter.setToOrderDetailListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, final int position) {
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void lazyLoad() {

        // The listener is set before refresh() below, so that call goes through onRefresh and the
        // first load takes the same path as a pull.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delay so doRefreshData asks for page 1.
                pageNum = 1;
                // Both requests start 500 ms later through a Handler on this thread. doRefreshData
                // ends the refresh animation whether it succeeds or fails.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        doRefreshData();
                        doAsyncGetList(1);

                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the delayed request; loadMoreData's callbacks undo it when the
                // page is empty or the call fails.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is turned off while the page request is out, so a
                        // refresh cannot reset mList and pageNum under it. Every loadMoreData
                        // callback path turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);

                    }
                }, 500);
            }
        });

        mRecyclerView.refresh();
    }

    /**
     * 刷新数据
     */
    private void doRefreshData() {
        HttpUtils.getPreOrderList(pageNum, flag, new HttpListBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String result) {
                BaseListEntity<MineOrderData> mDatas = new Gson().fromJson(result,
                        new TypeToken<BaseListEntity<MineOrderData>>() {
                        }.getType());
                // On 200 the list is cleared first, so a refresh replaces all pages loaded so far.
                // An empty page still switches the progress layout to content.
                if (code == 200) {
                    mList.clear();
                    if (mDatas.getData() != null) {
                        if (mDatas.getData().size() != 0) {
                            mList.addAll(mDatas.getData());
                            mAdapter.setData(mList);
                            mProgressLayout.showContent();
                        } else if (mDatas.getData().size() == 0) {
                            mProgressLayout.showContent();
                        }
                    }
                } else {
                    // Any other code shows the message and an error view. Its retry clears the
                    // shown orders and runs the full refresh again.
                    ToastUtils.showToast(getActivity(), msg);
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }

                // Ends the pull animation for both the success and the error-code paths.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError() {
                super.onError();
                // A network failure shows the same retry view as an error code.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mList != null && !mList.isEmpty()) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        mRecyclerView.refresh();
                    }
                });

                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * 加载更多数据
     */

    private void loadMoreData() {

        HttpUtils.getPreOrderList(pageNum, flag, new HttpListBeanCallback() {


            @Override
            public void onSuccess(int code, String msg, String result) {
                BaseListEntity<MineOrderData> mDatas = new Gson().fromJson(result,
                        new TypeToken<BaseListEntity<MineOrderData>>() {
                        }.getType());
                if (code == 200) {
                    if (mDatas.getData() != null) {
                        // A non-empty page is appended and ends the load-more animation.
                        if (mDatas.getData().size() != 0) {
                            mList.addAll(mDatas.getData());
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (mDatas.getData().size() == 0) {
                            // An empty page marks the list as complete and steps pageNum back to
                            // the last page that had data; an empty page 4 leaves pageNum at 3.
                            mRecyclerView.setNoMore(true);
                            pageNum--;
                        }
                    }
                    mProgressLayout.showContent();
                } else {
                    ToastUtils.showToast(getActivity(), msg);
                    // An error code also undoes the page advance, so the next load-more asks for
                    // the same page.
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                // A cancelled call only logs and keeps the page advance. Otherwise the advance is
                // undone and a toast shown, unless pageNum is 1.
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }

    /**
     * Public trigger for a reload. mRecyclerView is null until the view is bound, so calls before
     * that do nothing.
     */
    public void doRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    /**
     * 从网络获取数据
     */
    private void doAsyncGetList(final int pageNum) {
        // The pageNum parameter shadows the field, so recommendation paging is separate from order
        // paging; onRefresh passes 1.
        HttpUtils.getPeripheryProjectRecommedList(pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                BaseListEntity<RecomGoodBean> mDatas = new Gson().fromJson(result,
                        new TypeToken<BaseListEntity<RecomGoodBean>>() {
                        }.getType());
                if (code == 200) {
                    // Page 1 replaces the recommendations and ends the refresh; a null data field
                    // leaves the list empty.
                    if (pageNum == 1) {
                        RecomData.clear();
                        if (mDatas.getData() != null) {
                            RecomData.addAll(mDatas.getData());
                        }
                        mAdapter.setRecomData(RecomData);
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    } else {
                        // Later pages append to the list, or mark it as complete when the page is
                        // empty.
                        if (mDatas.getData().size() != 0) {
                            RecomData.addAll(mDatas.getData());
                            mAdapter.setRecomData(RecomData);
                            mRecyclerView.loadMoreComplete();
                        } else if (mDatas.getData().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }

                        mRecyclerView.setPullRefreshEnabled(true);
                    }
                } else {
                    // Error codes only show the message; the refresh animation is ended by
                    // doRefreshData.
                    ToastUtils.showToast(getContext(), msg);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
