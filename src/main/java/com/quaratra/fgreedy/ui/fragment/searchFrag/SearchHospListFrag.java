/*
 * Loads hospital search results page by page into a pull-to-refresh list and opens a hospital's
 * details when a row is tapped. initData reads the search name from the arguments, wires the
 * adapter and the refresh and load-more listeners, then calls refresh, which starts the first
 * request. Both listeners set pageNum and call doAsyncGetData, and its one callback serves both
 * gestures: it stops both indicators, then either replaces datas (page 1) or appends to it.
 * pageNum is the shared state, moved forward before a load-more and stepped back when that page
 * fails or comes back empty.
 */
package com.quaratra.fgreedy.ui.fragment.searchFrag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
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
 * 搜索 -- 医院
 */
public class SearchHospListFrag extends BaseFragment {
    private static final String TAG = "SearchHospListFrag";

    @BindView(R.id.goodSearchRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    private HomeHospListAdapter itemAdapter;
    /**
     * Backs the adapter and is changed in place; each change is followed by notifyDataSetChanged.
     */
    private List<HomeListBean> datas = new ArrayList<>();
    /**
     * Page the next request asks for; starts at 1 and is reset to 1 on every refresh.
     */
    private int pageNum = 1;
    private String hospitalName;

    /**
     * Stores the search text in the arguments bundle under hospitalName, where initData reads it
     * back.
     */
    public static Fragment newInstance(String hospitalName) {
        SearchHospListFrag fragment = new SearchHospListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("hospitalName", hospitalName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void initData() {
        super.initData();
        // Requires the fragment to be created through newInstance; without arguments
        // getArguments() returns null.
        hospitalName = getArguments().getString("hospitalName");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new HomeHospListAdapter(getContext(), datas);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracts one from the clicked position before indexing datas, so position 1
                // opens the first loaded hospital.
                IntentUtils.IntentToHospDeatils(getContext(), datas.get(position - 1).getHospital_id());
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                doAsyncGetData();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                doAsyncGetData();
            }
        });
        // Starts the first load through the refresh listener, which resets pageNum to 1.
        mRecyclerView.refresh();
    }

    /**
     * Sends pageNum, a page size of 10, the name if set and the location if both coordinates are
     * known. The parameter string is AES-encrypted with a fresh key for each request, and that key
     * goes RSA-encrypted in the key parameter.
     */
    private void doAsyncGetData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        if (hospitalName != null) {
            map.put("hospitalName", hospitalName);
        }
        // Coordinates are sent only as a pair; if either is null, neither goes out.
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            map.put("hospitalLongitude", mUtils.getLongitude());
            map.put("hospitalLatitude", mUtils.getLatitude());
        }
        LogUtils.i("搜索医院 ======  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            // Tagging the call with this fragment lets OkHttpUtils find or cancel it by tag.
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> entity) {
                            // Both indicators are stopped because this callback answers refresh
                            // and load-more alike.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            if (entity != null && "200".equals(entity.getCode())) {
                                // Old rows are cleared only after a successful first page, so a
                                // failed refresh keeps the previous list.
                                if (pageNum == 1) {
                                    datas.clear();
                                }
                                // An empty later page undoes the increment and ends load-more. For
                                // example, asking for page 3 and getting nothing sets pageNum back
                                // to 2 and calls setNoMore(true). An empty first page only leaves
                                // datas empty.
                                if (entity.getData() != null && entity.getData().size() > 0) {
                                    datas.addAll(entity.getData());
                                } else if (pageNum > 1) {
                                    pageNum--;
                                    mRecyclerView.setNoMore(true);
                                }
                                itemAdapter.notifyDataSetChanged();
                                // An empty list shows the empty view; its click calls refresh,
                                // which starts again from page 1.
                                if (datas.size() == 0) {
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mRecyclerView.refresh();
                                        }
                                    });
                                } else {
                                    mProgressLayout.showContent();
                                }
                            } else if (pageNum > 1) {
                                // A non-200 answer on a later page steps pageNum back so the next
                                // load-more asks for the same page again.
                                pageNum--;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // Same rollback on a network error; the error view's click reloads
                            // from page 1 through refresh.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mRecyclerView.refresh();
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // An exception while encrypting or building the request lands here and is printed;
            // none of the callbacks above run for it.
            e.printStackTrace();
        }
    }
}
