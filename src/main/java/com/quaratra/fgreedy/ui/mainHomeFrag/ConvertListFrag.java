/*
 * Shows a vertically scrolling list of pages fetched from a server, ten items per request.
 * initView sets up the recycler view and adapter, then refresh registers the loading listener and
 * starts a refresh. Each refresh resets pageNum to 1 and calls refreshData 500 ms later.
 * refreshData encrypts the paging parameters and posts them, parses the JSON reply with Gson and
 * hands it to the adapter. Success, error or an exception while building the request all end in
 * setRefreshComplete, which shows the content and re-enables pull-to-refresh.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.ConverListBean;
import com.quaratra.fgreedy.ui.adapter.mConverAdapter.ConvertListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 转化界面的界面
 */
public class ConvertListFrag extends BaseFragment {

    private static final String TAG = "ConvertListFrag";
    LinearLayout llConvert;
    LinearLayout llHomeTopTablayout;
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    /**
     * Handed to the adapter when it is built; replies go to adapter.setData and are not stored
     * here.
     */
    BaseEntity<ConverListBean> data;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts at 0, but onRefresh sets it to 1 before any request, so the first request sends "1".
     */
    private int pageNum = 0;
    private ConvertListAdapter adapter;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        //初始化LinearLayoutManager
        linearLayoutManager = new LinearLayoutManager(getContext());
        //设置Layout布局的方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //绑定Layout管理器
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置刷新的岸标样式
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);

        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallClipRotate);
        // With load-more off, only pull-to-refresh fetches data.
        mRecyclerView.setLoadingMoreEnabled(false);

        // Built before any reply arrives, so the adapter starts with data still unset.
        adapter = new ConvertListAdapter(getContext(), data);
        mRecyclerView.setAdapter(adapter);


        refresh();
    }

    private void refresh() {
        // The listener is set first so the refresh call at the end of this method reaches
        // onRefresh and loads the first page.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Every pull restarts from the first page.
                pageNum = 1;
                // Posts refreshData to run 500 ms later on this thread's looper, after the refresh
                // spinner appears.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Pull-to-refresh stays off while loading more until setRefreshComplete
                        // turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();

                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    private void refreshData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        // With page size 10, page n covers items 10(n-1)+1 to 10n; page 1 is items 1 to 10.
        params.put("pageSize", String.valueOf(10));
        try {
            // A new AES key per request encrypts the parameters, and the key itself is
            // RSA-encrypted. Both are sent as the form fields "data" and "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/home/getExHomeData")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ConverListBean>>() {
                        @Override
                        public BaseEntity<ConverListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic ConverListBean type, so Gson builds
                            // that class for the data field rather than a map.
                            BaseEntity<ConverListBean> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<ConverListBean>>() {
                            }.getType());
                            return baseEntity;
                        }

                        @Override
                        public void onResponse(BaseEntity<ConverListBean> entity) {
                            // A null entity or null data leaves the adapter's list as it was, but
                            // the refresh still ends.
                            if (entity != null && entity.getData() != null) {
                                adapter.setData(entity);
                            }
                            setRefreshComplete();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: "+e);
                            // Ends the spinner after a network or parse failure, so the list can
                            // be pulled again.
                            setRefreshComplete();
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Covers failures in encryption or in building the request, which happen before any
            // callback can run.
            setRefreshComplete();
        }
    }

    private void loadMoreData() {

    }


    /* 停止刷新 */
    public void setRefreshComplete() {
        // Only the recycler view is checked; mProgressLayout is used without a null check.
        if (mRecyclerView != null) {
            mProgressLayout.showContent();
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.refreshComplete();
        }
    }

    public void onViewClicked() {
        // Opens the search screen with the argument "2".
        IntentUtils.IntentToSearch(getContext(), "2");
    }
}
