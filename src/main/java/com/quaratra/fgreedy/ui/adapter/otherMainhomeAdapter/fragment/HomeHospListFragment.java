/*
 * Shows a paged, single-column list of hospitals and fetches the first page only once the fragment
 * has built its view and is visible to the user. onCreateView and setUserVisibleHint both call
 * setParam, whose three flags let setDates run at most once per instance; setDates requests page 1
 * and then installs the load-more listener. Each request sends the page number, page size and the
 * user's coordinates as AES-encrypted data, with the per-request AES key sent RSA-encrypted beside
 * it. Page 1 replaces datas, later pages append to it, and pageNum is shared by both request paths
 * and rolled back when a load-more fails or returns nothing. Tapping a row opens
 * HospDetailsActivity with that hospital's id.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.quaratra.fgreedy.ui.activity.HospDetailsActivity;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.GridItemDecorations;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.adapter.HomeHospListAdapters;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registers itself as the adapter's click listener, so row taps arrive in onItemClick below.
 */
public class HomeHospListFragment extends Fragment implements HomeHospListAdapters.onItemClickListener  {

    /**
     * Cached root view; because onCreateView checks it for null, inflation and list setup run only
     * on the first call, and later calls return the same view.
     */
    private View view;
    private HomeHospListAdapters adapter;
    /**
     * Same object as view, kept under its list type so the methods below can call its loading and
     * refresh controls.
     */
    private ChildRecyclerViews childRecyclerView;
    /**
     * Handed to the adapter by reference, so rows change on screen only after notifyDataSetChanged
     * is called.
     */
    List<HomeListBean> datas = new ArrayList<>();
    private static final String TAG = "FeedsFragments";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_feeds_list, null);
            // The root element of the inflated layout must be a ChildRecyclerViews, otherwise this
            // cast throws.
            childRecyclerView = (ChildRecyclerViews) view;
            // A span count of one makes the staggered grid lay items out as a single vertical
            // column.
            childRecyclerView.setLayoutManager(new PersistentStaggeredGridLayoutManager(1));
            // Only the last spacing argument is non-zero: 8dp converted to pixels for the current
            // screen density.
            childRecyclerView.addItemDecoration(new GridItemDecorations(0, 0, 0, ContextExtensions.dp2px(getActivity(), 8)));
            //-- 可以设置头部 ，及加载更多
            childRecyclerView.setHeaderShow(false);
            //: 设置样式
            childRecyclerView.setRefreshProgressStyle(22);
            childRecyclerView.setLoadingMoreProgressStyle(2);
            //: 绑定
            adapter = new HomeHospListAdapters(getActivity(), datas);
            childRecyclerView.setAdapter(adapter);
            //-- 设置点击事件
            adapter.setOnItemClickListener(this);

            Log.i(TAG, "onCreateView: ");

            // isInit is set before setParam so that, if the visible hint already arrived as true,
            // the first page loads right away.
            isInit = true;
            setParam
                    ();

        }
        return view;
    }
    public boolean isVisible = false;// 是否对用户可见
    public boolean isInit = false;
    /**
     * Once true, setParam never starts loading again for this fragment instance.
     */
    public boolean isLoadOver = false;

    /*setUserVisibleHint()在Fragment创建时会先被调用一次，传入isVisibleToUser = false
       如果当前Fragment可见，那么setUserVisibleHint()会被再次调用一次，传入isVisibleToUser = true
       如果Fragment从可见->不可见，那么setUserVisibleHint()也会被调用，传入isVisibleToUser = false*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before onCreateView; isInit is then still false, so setParam does nothing
        // and the load waits for onCreateView's own call.
        this.isVisible = isVisibleToUser;
        setParam();
    }
    private void setParam() {
        Log.i(TAG, "setParam: isInit == "+isInit+"  !isLoadOver : "+!isLoadOver+" -- isVisible :"+isVisible );
        // All three must hold; for example, a true visible hint before the view exists is skipped,
        // and onCreateView later finds isVisible true and loads.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            setDates();
        }
    }

    private void setDates() {
        // Starts paging from the first page before the initial request.
        pageNum = 1;
        doAsyncGetData();
        // The load-more listener is attached only after the first request has been sent, and only
        // once, because setDates runs once.
        childRecyclerView.setLoadingListener(new ChildRecyclerViews.LoadingListener() {

            //上拉加载更多
            @Override
            public void onLoadMore() {
                // The page number is raised before the request; the response handlers lower it
                // again when nothing new was added.
                pageNum++;
                // After a 200 ms delay pull-to-refresh is switched off for the duration of the
                // load; every response and error branch of doRequestData switches it back on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        childRecyclerView.setPullRefreshEnabled(false);
                        doRequestData();
                    }
                }, 200);
            }

            // Empty, so a pull-to-refresh gesture triggers no reload.
            @Override
            public void onRefresh() {

            }
        });
    }


    int pageNum = 1;
    /**
     * Fixed page size; page 3, for example, asks for rows 41 to 60 of the server's list.
     */
    int pageSize = 20;

    //获取首页数据
    private void doAsyncGetData() {

        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));//当前页数
        map.put("pageSize", String.valueOf(pageSize));//每页展示数据数量
        map.put("hospitalLongitude", String.valueOf(UserUtils.getInstance().getLongitude()));
        map.put("hospitalLatitude", String.valueOf(UserUtils.getInstance().getLatitude()));
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(map));
        try {
            // A new AES key is created for each request and sent RSA-encrypted as "key", next to
            // the AES-encrypted parameter string sent as "data".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            // The response body is read once here and trimmed before Gson parses
                            // it.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds HomeListBean items instead of generic maps.
                            Type type = new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType();
                            return gson.fromJson(json, type);
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Success is the code string "200"; any other code or a null response
                            // only logs the message.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // Clearing before addAll makes this a replace: a 20-row page 1
                                    // leaves exactly 20 rows.
                                    datas.clear();
                                    datas.addAll(response.getData());
                                    if (datas != null && datas.size() != 0) {
                                        if (adapter != null) {
                                            // The adapter is told to redraw only when the new list
                                            // has at least one row.
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A first-page network error is only logged; the list is left as it
                            // was.
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });
        } catch (Exception e) {
            // Failures while encrypting or building the request land here, and no request is sent.
            e.printStackTrace();
        }
    }

    //加载更多的接口
    private void doRequestData() {

        // Same parameters as the first-page request, but with the pageNum already raised by
        // onLoadMore.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));//当前页数
        map.put("pageSize", String.valueOf(pageSize));//每页展示数据数量
        map.put("hospitalLongitude", String.valueOf(UserUtils.getInstance().getLongitude()));
        map.put("hospitalLatitude", String.valueOf(UserUtils.getInstance().getLatitude()));
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType();
                            return gson.fromJson(json, type);
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // A non-empty page is appended: page 2 with 20 rows grows
                                    // datas from 20 to 40 and ends the loading indicator.
                                    if (response.getData().size() != 0) {
                                        datas.addAll(response.getData());
                                        adapter.notifyDataSetChanged();
                                        childRecyclerView.loadMoreComplete();
                                    } else if (response.getData().size() == 0) {
                                        // An empty page marks the list as finished and restores
                                        // pageNum, so it again points at the last page that had
                                        // data.
                                        childRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                }
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(getActivity(), response.getMsg());
                                }
                                // On a non-200 code the server message is shown if there is a
                                // response, then the page is rolled back and loading ends.
                                pageNum--;
                                childRecyclerView.loadMoreComplete();
                            }
                            // Re-enables pull-to-refresh on every response path, matching the
                            // disable in onLoadMore.
                            childRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // The loading indicator is stopped and pull-to-refresh restored before
                            // the error is classified.
                            childRecyclerView.loadMoreComplete();
                            childRecyclerView.setPullRefreshEnabled(true);
                            // A cancelled call keeps pageNum as it is and shows no message.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else if (pageNum != 1) {
                                LogUtils.i("加载更多的Log");
                                ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                                pageNum--;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Every resume jumps the list back to its first row.
        childRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");

    }

    public void onItemClick(View view, int position) {
        //: item 跳转事件
        Intent intent = new Intent(getContext(), HospDetailsActivity.class);
        // The click position is lowered by one before indexing datas, so position 1 opens the
        // first hospital in the list.
        intent.putExtra("hospitalId", datas.get(position-1).getHospital_id());
        getContext().startActivity(intent);

    }
}
