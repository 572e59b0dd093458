/*
 * Lists the user's orders for one status tab, page by page, and shows recommended goods when the
 * tab has no orders. getInstance stores the tab index and a flag, and doAsyncGetOrders turns the
 * index into the orderState sent to the server. lazyLoad ties pull-to-refresh to a reset of
 * pageNum to 1 and load-more to a step forward, and both end in doAsyncGetOrders. Its callback
 * replaces or extends mList and moves pageNum back when a page is empty or fails. Whenever a reply
 * leaves mList empty, doAsyncGetRecommend fills RecomData and hands it to the adapter.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.MineOrderData;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.MineOrderDetailActivity;
import com.quaratra.fgreedy.ui.adapter.MineOrderListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的订单 -- 按状态分页的订单列表 (0 全部, 1 待付款, 2 待发货, 3 待收货, 4 待评价/已完成, 5 退款)
 */
public class MineOrderFrag extends LazyLoadFragment {
    protected final String TAG = "MineOrderFrag";

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Order rows shown by the adapter: cleared on page 1 and added to on later pages, always in
     * place.
     */
    List<MineOrderData> mList = new ArrayList<>();
    /**
     * Recommended goods for the no-orders case; doAsyncGetRecommend refills it and the
     * recommendation click handler reads from it.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();
    MineOrderListAdapter mAdapter;
    private int state;
    /**
     * The page most recently requested, starting at 1. onLoadMore raises it before the request,
     * and an empty or failed page lowers it again.
     */
    private int pageNum = 1;

    /**
     * @param state tab 下标
     * @param flag  MineOrderActivity 的 tag (1 = 最后一页为"已完成")
     */
    public static MineOrderFrag getInstance(int state, int flag) {
        // Both values go into the arguments; initView and doAsyncGetOrders read them back through
        // getArguments.
        MineOrderFrag fragment = new MineOrderFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void initView() {
        state = getArguments().getInt("state", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The host activity must be a BaseAppCompatActivity, or this cast throws.
        mAdapter = new MineOrderListAdapter((BaseAppCompatActivity) getActivity(), mList, mUtils, state);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, AuthorUtils.dip2px(getContext(), 5), 0));
        mAdapter.setOnItemClickListener(new MineOrderListAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored while there are no orders, for example when only
                // recommendations are listed.
                if (mList.size() > 0) {
                    Intent intent = new Intent(getContext(), MineOrderDetailActivity.class);
                    // Tap positions are read as one-based: position 1 opens mList index 0.
                    intent.putExtra("orderId", mList.get(position - 1).getOrder_id());
                    // The detail screen receives the tab index plus one, so tab 0 passes 1 and tab
                    // 5 passes 6.
                    intent.putExtra("flag", state + 1);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setRecommendItemsClickListener(new MineOrderListAdapter.recommendItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Recommendation positions index RecomData directly, with no offset.
                IntentUtils.IntentToGoodsDetial(getContext(), RecomData.get(position).getGoods_id(),
                        RecomData.get(position).goodsType, null, null, view);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts at page 1, and that makes the callback clear
                // mList.
                pageNum = 1;
                doAsyncGetOrders();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request. If that page comes back empty or fails,
                // the callback lowers it again, so the next load-more asks for the same page.
                pageNum++;
                doAsyncGetOrders();
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * Lets the host reload this tab; the null check skips calls made before the view fields are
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
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        // Pages are fixed at 10 rows.
        map.put("pageSize", "10");
        // Tab 0 sends no orderState, so it asks for orders in every state.
        if (state > 0) {
            // 退款页 (5) 与 tag 1 时的 "已完成" 页 (4) 按页号本身的状态查, 其余页为页号 - 1
            map.put("orderState", String.valueOf(state == 5 || (state == 4 && getArguments().getInt("flag", 0) == 1) ? state : state - 1));
        }
        LogUtils.i("获取我的订单  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.GETMYORDERLIST)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<MineOrderData>>() {
                        @Override
                        public BaseListEntity<MineOrderData> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetOrders -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<MineOrderData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<MineOrderData> response) {
                            // Both header and footer are closed, since this request may have come
                            // from either a refresh or a load-more.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            if (response != null && "200".equals(response.getCode())) {
                                // Page 1 replaces the list; later pages add to it.
                                if (pageNum == 1) {
                                    mList.clear();
                                }
                                if (response.getData() != null && response.getData().size() > 0) {
                                    mList.addAll(response.getData());
                                } else if (pageNum > 1) {
                                    pageNum--;
                                    mRecyclerView.setNoMore(true);
                                }
                                mAdapter.notifyDataSetChanged();
                                // The content view is shown even when there are no orders; the
                                // empty case asks for recommendations just below.
                                mProgressLayout.showContent();
                                if (mList.size() == 0) {
                                    // Every 200 reply that leaves mList empty requests the
                                    // recommendations again.
                                    doAsyncGetRecommend();
                                }
                            } else {
                                // A failed load-more is rolled back so it can be retried, while
                                // page 1 stays at 1.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                                // When the reply is null, a fixed network-failure message is shown
                                // in place of the server's message.
                                ToastUtils.showToast(getActivity(), response != null ? response.getMsg() : "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Any network error, including one from a load-more, switches the
                            // whole view to the network-error layout, and a tap there refreshes
                            // from page 1.
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mRecyclerView.refresh();
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有订单时显示推荐项目
     */
    private void doAsyncGetRecommend() {
        HttpUtils.getProjectRecommedList(1, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                // Only code 200 parses the result. Other codes toast the message and leave
                // RecomData unchanged.
                if (code == 200) {
                    BaseListEntity<RecomGoodBean> mDatas = new Gson().fromJson(result,
                            new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                    // The list is replaced rather than extended, so repeated empty refreshes do
                    // not stack duplicate recommendations.
                    RecomData.clear();
                    if (mDatas.getData() != null) {
                        RecomData.addAll(mDatas.getData());
                    }
                    // Passes the list through the adapter's own setter, kept apart from the order
                    // rows.
                    mAdapter.setAdapter(RecomData);
                } else {
                    ToastUtils.showToast(getContext(), msg);
                }
            }
        });
    }
}
