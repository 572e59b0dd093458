/*
 * Shows a paged list of exchange or subsidy orders for one tab, and falls back to recommended
 * goods when the user has none. initView reads the tab index and goods type from the arguments and
 * wires the adapter's two click listeners. lazyLoad installs the pull-to-refresh and load-more
 * listener and triggers the first refresh. Both listener paths go through doAsyncGetOrders, which
 * shares pageNum with them: load-more raises it before the request, and the callbacks lower it
 * again when a later page fails or comes back empty. An empty result after a successful load leads
 * to doAsyncGetRecommend filling RecomData.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.MineOrderData;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.MineConvertOrderDetailActivity;
import com.quaratra.fgreedy.ui.adapter.MineConvertOrderListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.listener.OnItemClick;
import com.quaratra.praise.view.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 兑换/补贴订单列表 (页下标 state 与 goodsType 由 MineOrderTabAdapter 放入 arguments)
 */
public class MineConvertOrderFrag extends LazyLoadFragment {
    protected final String TAG = "MineConvertOrderFrag";

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * This is the same list instance handed to the adapter in initView, so it is cleared and
     * appended in place rather than replaced.
     */
    List<MineOrderData> mList = new ArrayList<>();
    /**
     * Filled only by doAsyncGetRecommend; recommendation clicks index into it directly with the
     * adapter's position.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();
    MineConvertOrderListAdapter mAdapter;
    /**
     * Tab index from the arguments; it stays 0 when no arguments are set, since getInstance sets
     * none.
     */
    private int state;
    private String goodsType;
    /**
     * One-based page to request next; it is rolled back after a failed or empty load-more, so the
     * same page is asked for again.
     */
    private int pageNum = 1;

    public static MineConvertOrderFrag getInstance() {
        return new MineConvertOrderFrag();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void initView() {
        // Without arguments, state keeps 0 and goodsType stays null, and both are passed on as
        // they are to the adapter and the requests.
        if (getArguments() != null) {
            state = getArguments().getInt("state", 0);
            goodsType = getArguments().getString("goodsType");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new MineConvertOrderListAdapter((BaseAppCompatActivity) getActivity(), mList, mUtils, state, goodsType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, AuthorUtils.dip2px(getContext(), 5), 0));
        mAdapter.setRecommendItemsClickListener(new MineConvertOrderListAdapter.recommendItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentUtils.IntentToConvertGoodsDetial(getContext(), RecomData.get(position).getGoods_id(),
                        RecomData.get(position).goodsType);
            }
        });
        mAdapter.setToOrderDetailListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), MineConvertOrderDetailActivity.class);
                intent.putExtra("orderId", mList.get(position).getOrder_id());
                intent.putExtra("goodsType", goodsType);
                // The detail screen gets the tab index plus one, e.g. tab 0 sends flag 1 and tab 2
                // sends flag 3.
                intent.putExtra("flag", state + 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The listener must be in place before refresh() below, so the first load runs through
        // onRefresh with page 1.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                doAsyncGetOrders();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                doAsyncGetOrders();
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * Public so a host can reload this tab; the null check covers a call made before the views are
     * bound.
     */
    public void doRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    /**
     * 获取订单列表
     */
    private void doAsyncGetOrders() {
        // The server gets the tab index minus one as the order state, so tab 0 sends -1 and tab 3
        // sends 2.
        HttpUtils.getConvertOrderList(pageNum, state - 1, goodsType, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                // Both completion calls are made because this callback serves either a refresh or
                // a load-more and does not know which one started it.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                if (code == 200) {
                    BaseListEntity<MineOrderData> mDatas = new Gson().fromJson(result,
                            new TypeToken<BaseListEntity<MineOrderData>>() {
                            }.getType());
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNum == 1) {
                        mList.clear();
                    }
                    if (mDatas.getData() != null && mDatas.getData().size() > 0) {
                        mList.addAll(mDatas.getData());
                    } else if (pageNum > 1) {
                        pageNum--;
                        mRecyclerView.setNoMore(true);
                    }
                    mAdapter.setData(mList);
                    mProgressLayout.showContent();
                    // Recommendations are requested only when no orders are held after a
                    // successful response.
                    if (mList.size() == 0) {
                        doAsyncGetRecommend();
                    }
                } else {
                    // A rejected response rolls back a load-more and only shows the server
                    // message; the progress layout is left as it was.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastUtils.showToast(getActivity(), msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                if (pageNum > 1) {
                    pageNum--;
                }
                // The retry button calls refresh(), which restarts from page 1.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRecyclerView.refresh();
                    }
                });
            }
        });
    }

    /**
     * 没有订单时显示推荐
     */
    private void doAsyncGetRecommend() {
        // Asks only for the first page of recommendations, and replaces whatever RecomData held
        // before.
        HttpUtils.getConvertRecommedList(1, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                if (code == 200) {
                    BaseListEntity<RecomGoodBean> mDatas = new Gson().fromJson(result,
                            new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                    RecomData.clear();
                    if (mDatas.getData() != null) {
                        RecomData.addAll(mDatas.getData());
                    }
                    mAdapter.setRecomData(RecomData);
                } else {
                    ToastUtils.showToast(getContext(), msg);
                }
            }
        });
    }
}
