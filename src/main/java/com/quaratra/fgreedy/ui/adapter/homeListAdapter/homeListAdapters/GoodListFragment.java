/*
 * Shows goods in a two-column staggered grid, loaded once from a paged endpoint when the fragment
 * is both built and visible. onCreateView and setUserVisibleHint each call setParam, which starts
 * the request only when isInit and isVisible are true and isLoadOver is false. The request
 * parameters are AES-encrypted under a fresh key, and that key is RSA-encrypted and sent with
 * them. The Gson-parsed reply refills the list shared with the adapter, and only a request error
 * clears isLoadOver so a later call can retry.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter.homeListAdapters;

import android.os.Bundle;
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
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.GridItemDecoration;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.adapter.FeedsListAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ChildRecyclerViews;
import com.quaratra.praise.common_util.LogUtils;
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

public class GoodListFragment extends Fragment {

    /**
     * Cached root view: when the fragment's view is recreated, the inflated view is returned again
     * and setup and setParam are skipped.
     */
    private View view;
    private ChildRecyclerViews childRecyclerView;
    private FeedsListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so responses must refill it in place rather
     * than replace it.
     */
    private List<HomeListBean> datas = new ArrayList<HomeListBean>();
    private static final String TAG = "GoodListFragment";
    public boolean isVisible = false;  //当前Fragment是否可见
    public boolean isInit = false;   // 是否与View建立起映射关系
    public boolean isLoadOver = false;  // 是否已加载完成


    /**
     * Both values are sent as strings, e.g. pageNum 1 and pageSize 30 ask for the first 30 items.
     */
    int pageNum = 1; //page的页
    int pageSize = 30;// 显示多少条


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_feeds_list, null); //填充当前布局
            PersistentStaggeredGridLayoutManager mLayoutManager = new PersistentStaggeredGridLayoutManager(2);
            // The layout's root must be a ChildRecyclerViews, or this cast throws
            // ClassCastException.
            childRecyclerView = (ChildRecyclerViews) view;
            childRecyclerView.setLayoutManager(mLayoutManager);
            childRecyclerView.addItemDecoration(new GridItemDecoration(ContextExtensions.dp2px(getActivity(), 8.0F)));
            adapter = new FeedsListAdapter(getActivity(), datas);
            childRecyclerView.setAdapter(adapter);
            Log.i(TAG, "onCreateView: ");
            // Set before setParam so a visibility hint that arrived before the view existed still
            // triggers the load here.
            isInit = true;
            setParam();
        }
        return view;
    }

    /****
     *    如果是与ViewPager一起使用，调用的是setUserVisibleHint
     ****/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before onCreateView; then setParam returns because isInit is still false,
        // and onCreateView starts the load later.
        isVisible = isVisibleToUser;
        setParam();

    }

    /****
     *    总的数据加载函数
     ****/
    private void setParam() {
        // E.g. isInit true, isVisible true and isLoadOver false is the only combination that
        // passes; after one pass, isLoadOver true blocks every further call.
        if (!isInit || isLoadOver || !isVisible) {
            return;
        }
        // Setting it before the asynchronous request makes any setParam call during the request
        // return early, so no duplicate request is sent.
        isLoadOver = true;  // 此行代码向前不可后移
        setDates(); //加载数据

    }

    /****
     *    数据加载
     ****/
    private void setDates() {

        Log.e("=====", "加载数据");
        doAsyncGetData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 请求网络获取到数据
     */
    private void doAsyncGetData() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("pageNum", String.valueOf(pageNum));
        mParams.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(mParams));

        try {
            // A new key per request encrypts the formatted params, and the RSA-encrypted copy lets
            // the server recover it.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.shop.example/app/goods/getGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(mParams)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            // The body can be read only once, so it is trimmed and kept in json
                            // before parsing.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Only a non-null reply whose code equals "200" updates the list.
                            if ((response != null) && (response.getCode().equals("200"))) {
                                if (response.getData() != null) {
                                    // Clearing then adding replaces the list contents; with an
                                    // empty data list, notifyDataSetChanged is skipped.
                                    datas.clear();
                                    datas.addAll(response.getData());

                                    if (datas != null && datas.size() != 0 && adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }

                                }


                            } else {
                                // Other replies are only logged; isLoadOver stays true, so no
                                // retry happens.
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            // Clearing the flag lets the next setParam call, e.g. from a
                            // visibility change, send the request again.
                            isLoadOver = false;

                        }
                    });

        } catch (Exception e) {
            // Exceptions from encryption or request building are only printed, and isLoadOver
            // stays true.
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }
}
