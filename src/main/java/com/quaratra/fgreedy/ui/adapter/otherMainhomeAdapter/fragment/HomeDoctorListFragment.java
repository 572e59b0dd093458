/*
 * Shows a one-column list of doctors fetched page by page from the server, using the user's stored
 * longitude and latitude. onCreateView builds the list once and sets isInit, setUserVisibleHint
 * records visibility, and setParam starts the first load only when both are true and no load has
 * started yet. setDates requests page 1 and installs a load-more listener that fetches later
 * pages. Both request paths encrypt the parameters with a fresh AES key, send that key
 * RSA-encrypted, and parse the JSON reply with Gson. They share the datas list with the adapter
 * and roll pageNum back when a later page brings nothing.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.extensions.ContextExtensions;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.GridItemDecorations;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.adapter.HomeDoctorListAdapters;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ChildRecyclerViews;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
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

public class HomeDoctorListFragment extends Fragment implements HomeDoctorListAdapters.onItemClickListener {
    private final String TAG = "FeedsFragments";
    private ChildRecyclerViews childRecyclerView;
    private HomeDoctorListAdapters adapter;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place
     * (clear/addAll) and then the adapter is notified; reassigning it would detach it from the
     * adapter.
     */
    private List<HomeListBean> datas = new ArrayList<>();
    private View view;
    public boolean isVisible = false;
    /**
     * isInit is set once the view exists; isLoadOver is set as soon as the first load starts, not
     * when it succeeds.
     */
    public boolean isInit = false;
    public boolean isLoadOver = false;
    /**
     * One-based page index. It is raised before each load-more request and lowered again when that
     * page yields no rows or fails.
     */
    int pageNum = 1;
    int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a second onCreateView call returns the same view without
        // rebuilding the list or restarting the first load.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_feeds_list, null);
            // This cast assumes the root of fragment_feeds_list is a ChildRecyclerViews; any other
            // root type throws ClassCastException here.
            childRecyclerView = (ChildRecyclerViews) view;
            /* 设置RecyclerView布局管理器为1列垂直排列. */
            childRecyclerView.setLayoutManager(new PersistentStaggeredGridLayoutManager(1));
            /* 设置Item间距 */
            childRecyclerView.addItemDecoration(new GridItemDecorations(0, 0, 0, ContextExtensions.dp2px(getActivity(), 8f)));
            childRecyclerView.setHeaderShow(false);
            childRecyclerView.setRefreshProgressStyle(22);
            childRecyclerView.setLoadingMoreProgressStyle(2);
            // The adapter is built over the still-empty datas list; rows appear only after a
            // response fills it and notifyDataSetChanged runs.
            adapter = new HomeDoctorListAdapters(getActivity(), datas);
            /* 设置adapter. */
            childRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            Log.i(TAG, "onCreateView: ");
            // isInit must be set before setParam runs, so that a visibility hint that arrived
            // before the view existed still triggers the first load here.
            isInit = true;
            setParam();
        }
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisible) {
        // This can be called before onCreateView; then isInit is false, setParam does nothing, and
        // the load waits for onCreateView's own setParam call.
        this.isVisible = isVisible;
        setParam();
    }

    private void setParam() {
        Log.i(TAG, "setParam: " + "isInit == " + isInit + "  !isLoadOver : " + !isLoadOver + " -- isVisible :" + isVisible);
        // All three conditions must hold. Setting isLoadOver first means the first load runs at
        // most once per fragment instance, even if that request later fails.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            setDates();
        }
    }

    private void setDates() {
        // Resets paging so the first request always asks for page 1.
        pageNum = 1;
        doAsyncGetData();
        // The load-more listener is only installed once the first load has started, so paging
        // cannot begin before it.
        childRecyclerView.setLoadingListener(new ChildRecyclerViews.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Example: after the first page pageNum is 1, so the first load-more requests page
                // 2.
                pageNum++;
                // new Handler() binds to the looper of the thread that calls onLoadMore, and the
                // request is posted 200 ms later on that thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh stays off while a page is loading. It is switched back
                        // on in onResponse, and in onError.
                        childRecyclerView.setPullRefreshEnabled(false);
                        doRequestData();
                    }
                }, 200);
            }
        });
    }

    /**
     * 监听首次数据异步请求
     */
    private void doAsyncGetData() {
        // The same four parameters are sent on every request; only pageNum changes between calls.
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("pageNum", String.valueOf(pageNum));
        paraMap.put("pageSize", String.valueOf(pageSize));
        paraMap.put("hospitalLongitude", String.valueOf(UserUtils.getInstance().getLongitude()));
        paraMap.put("hospitalLatitude", String.valueOf(UserUtils.getInstance().getLatitude()));
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(paraMap));

        try {
            // A new symmetric key is made per request. The data parameter is encrypted with it,
            // and the key parameter carries it encrypted with the RSA public key.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://server.example/app/goods/getDoctors")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(paraMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            // 解析json
                            BaseListEntity<HomeListBean> baseEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return baseEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null) {
                                // Only the string code "200" counts as success; any other code is
                                // just logged.
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        // Replaces the contents in place rather than the list
                                        // itself, keeping the adapter's reference valid.
                                        datas.clear();
                                        datas.addAll(response.getData());
                                        // An empty first page returns without notifying the
                                        // adapter, so the list stays as it was after clear.
                                        if (datas == null || datas.size() == 0 || adapter == null) {
                                            return;
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                   Log.i(TAG, "我挂了" + response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Errors on the first load are only logged. Because isLoadOver is
                            // already true, setParam will not retry it.
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听加载更多
     */
    private void doRequestData() {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("pageNum", String.valueOf(pageNum));
        paraMap.put("pageSize", String.valueOf(pageSize));
        paraMap.put("hospitalLongitude", String.valueOf(UserUtils.getInstance().getLongitude()));
        paraMap.put("hospitalLatitude", String.valueOf(UserUtils.getInstance().getLatitude()));
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(paraMap));

        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://server.example/app/goods/getDoctors")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(paraMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            // 解析json
                            BaseListEntity<HomeListBean> baseEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return baseEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // When the data field is null, none of these branches run and
                                    // only pull-to-refresh is switched back on below.
                                    if (response.getData() != null) {
                                        // Example: if pageNum is 3 and the reply is empty, the
                                        // footer shows no more data and pageNum falls back to 2,
                                        // so a later load-more asks for page 3 again.
                                        if (response.getData().size() != 0) { // 加载更多成功
                                            // Appends rather than replaces, so earlier pages stay
                                            // in the list.
                                            datas.addAll(response.getData());
                                            adapter.notifyDataSetChanged();
                                            childRecyclerView.loadMoreComplete();
                                        } else if (response.getData().size() == 0) { // 加载更多没有数据
                                            childRecyclerView.setNoMore(true);
                                            pageNum--;
                                        }
                                    }

                                } else {
                                    // A non-200 reply shows the server's message, undoes the page
                                    // increment, and ends the loading footer.
                                    ToastUtils.showToast(getActivity(), response.getMsg());
                                    pageNum--;
                                    childRecyclerView.loadMoreComplete();
                                }
                            } else { // 失败
                                // A null parsed response is handled like a failure: toast, page
                                // rollback, and the loading footer ends.
                                ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                                pageNum--;
                                childRecyclerView.loadMoreComplete();
                            }
                            // Runs after every parsed response, undoing the
                            // setPullRefreshEnabled(false) made in onLoadMore.
                            childRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // The footer and pull-to-refresh are restored first, whether or not
                            // the call was cancelled.
                            childRecyclerView.loadMoreComplete();
                            childRecyclerView.setPullRefreshEnabled(true); // 是否允许刷新
                            // A cancelled call shows no toast and keeps pageNum as it is.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // Since onLoadMore raises pageNum before each request, it is
                                // normally at least 2 here; this check keeps the rollback from
                                // going below page 1.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the fragment is first created.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to  Activity.onResume of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Each resume scrolls back to the first row.
        childRecyclerView.scrollToPosition(0);
    }

    /**
     * Called when the Fragment is no longer resumed.  This is generally
     * tied to Activity.onPause of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to Activity.onStart of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
    }

    /**
     * recyclerview item点击监听
     */
    @Override
    public void onItemClick(View view, int position) {
        // position minus one maps the clicked adapter position to an index in datas, so position 1
        // opens datas.get(0).
        IntentUtils.IntentToDoctorDetial(getContext(), datas.get(position - 1).getDoctor_id(), "0");
    }
}
