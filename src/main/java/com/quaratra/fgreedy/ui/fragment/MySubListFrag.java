/*
 * Lists the user's subsidy records for the type given to instant, fetched page by page from the
 * SUBSIDY endpoint into a pull-to-refresh list. initView builds the adapter around mList with that
 * type. lazyLoad ties pull-to-refresh to page 1 and load-more to the next page, and both call
 * doAsyncGetList. Its callback replaces or adds rows, undoes a page step that brings no rows or
 * fails, and chooses between the content, empty and network-error views.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.SubListBean;
import com.quaratra.fgreedy.ui.adapter.MineSubListAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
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
 * 补贴列表 -- 0 现金, 1 现金券
 */
public class MySubListFrag extends LazyLoadFragment {
    protected final String TAG = "MySubListFrag";

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Subsidy rows shown by the adapter, updated in place: cleared for page 1 and added to for
     * later pages.
     */
    private List<SubListBean> mList = new ArrayList<>();
    private MineSubListAdapter mAdapter;
    private int type;
    /**
     * The page last requested, from 1; a load-more raises it and an empty or failed page lowers it
     * again.
     */
    private int pageNum = 1;

    /**
     * The type goes into the arguments, which initView reads, so the fragment needs them set
     * before its view is built.
     */
    public static Fragment instant(int type) {
        MySubListFrag fragment = new MySubListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void initView() {
        // A missing "type" key falls back to 0.
        type = getArguments().getInt("type", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // This adapter takes only the context, the list and the type.
        mAdapter = new MineSubListAdapter(getContext(), mList, type);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoad() {
        // The listener is set before refresh() below so that the first refresh loads page 1
        // through onRefresh.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                doAsyncGetList();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request and lowered again by the callback if the
                // request brings nothing.
                pageNum++;
                doAsyncGetList();
            }
        });
        mRecyclerView.refresh();
    }

    private void doAsyncGetList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        // The same type chooses the adapter mode and the list the server returns.
        map.put("type", String.valueOf(type));
        LogUtils.i("补贴列表 -- 0 现金, 1 现金券  传输的值" + URLBuilder.format(map));
        try {
            // A new request key for each call encrypts the map into "data", and the
            // public-key-encrypted key is sent as "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.SUBSIDY)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SubListBean>>() {
                        @Override
                        public BaseListEntity<SubListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetList -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<SubListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<SubListBean> response) {
                            // Both indicators are closed, because either a refresh or a load-more
                            // may have started this call.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            if (response != null && "200".equals(response.getCode())) {
                                // Page 1 replaces the rows; later pages add to them.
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
                                // With no rows the none view is shown, and a tap there refreshes.
                                if (mList.size() == 0) {
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mRecyclerView.refresh();
                                        }
                                    });
                                } else {
                                    mProgressLayout.showContent();
                                }
                            } else {
                                // A rejected load-more is rolled back so the same page is asked
                                // for next time; a null reply shows no toast.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                                if (response != null) {
                                    ToastUtils.showToast(getContext(), response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // On a network error the page step is undone and the network-error
                            // view offers a retry by refresh.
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
            // If the request cannot be built or encrypted, the exception is printed and nothing is
            // sent.
            e.printStackTrace();
        }
    }
}
