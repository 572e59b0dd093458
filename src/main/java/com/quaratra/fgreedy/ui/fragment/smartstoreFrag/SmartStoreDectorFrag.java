/*
 * Shows a paged list of the doctors of one shop in a pull-to-refresh XRecyclerView, fetching each
 * page from a remote endpoint with encrypted parameters. The shop id travels in the fragment
 * arguments set by getInstance, is read in initView and is sent by both request methods. lazyLoad
 * wires the refresh and load-more gestures to doRefreshData and loadMoreData, each run after a 500
 * ms delay, then starts the first refresh. Both requests share pageNum, pageSize and mList, and
 * the adapter shows mList. Refresh replaces the list and switches the progress layout between
 * content, empty and error views; load-more appends and steps pageNum back when a page fails or
 * comes back empty.
 */
package com.quaratra.fgreedy.ui.fragment.smartstoreFrag;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.ui.activity.DoctorDetailsActivity;
import com.quaratra.fgreedy.ui.adapter.homeListAdapter.HomeDoctorListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class SmartStoreDectorFrag extends LazyLoadFragment {
    @BindView(R.id.hospdocrecyclerview)
    XRecyclerView mHospdocRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    private HomeDoctorListAdapter mAdapter;
    private static SmartStoreDectorFrag instance;

    /**
     * Starts at 1 and is reset to 1 by refresh; load-more raises it before sending and lowers it
     * again on failure, so a failed request for page 3 leaves it at 2 and the next load-more asks
     * for page 3 again.
     */
    private int pageNum = 1;//当前页面
    private int pageSize = 10;//当前页面显示的条数
    /**
     * The same list object is handed to the adapter, so the load-more path can append to it and
     * then call notifyDataSetChanged.
     */
    List<HomeListBean> mList = new ArrayList<>();
    String shopId;

    /**
     * Each call builds a new fragment; the shop id is stored under the key "shopId", which
     * initView reads back.
     */
    public static synchronized SmartStoreDectorFrag getInstance(String shopId) {
        SmartStoreDectorFrag fragment = new SmartStoreDectorFrag();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Listeners are set here rather than in initView, so no request is made until the lazy
        // load fires.
        mHospdocRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // The Handler is created on the thread delivering the gesture, and the request
                // starts 500 ms later on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is turned off while a page is loading, so a refresh
                        // cannot reset pageNum or clear mList mid-request; both load-more
                        // callbacks turn it back on.
                        mHospdocRecyclerView.setPullRefreshEnabled(false);//禁止下拉刷新
                    }
                }, 500);
            }
        });
        // Triggers the listener's onRefresh, so the first page is loaded through the same path as
        // a manual pull.
        mHospdocRecyclerView.refresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // 设置下拉刷新和加载更多带颜色加载提示等
        int margin = getResources().getDimensionPixelOffset(R.dimen.y360);//设置在RelativeLayout中的margin–topMargin
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, margin, 0, 0);
        mProgressLayout.setLayoutParams(layoutParams);
        mHospdocRecyclerView.setRefreshProgressStyle(22);
        mHospdocRecyclerView.setLoadingMoreProgressStyle(2);
        // A grid with a span count of 1 lays the items out as a single column.
        mHospdocRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));//设置显示类型
        mAdapter = new HomeDoctorListAdapter(getContext(), mList);
        mHospdocRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HomeDoctorListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter position is shifted down by one before indexing mList, so position 1
                // opens the doctor in mList entry 0.
                IntentUtils.IntentToDoctorDetial(getContext(), mList.get(position - 1).getDoctor_id(), "1");
                finishAty();
            }
        });
    }

    /**
     * Finishes only the first DoctorDetailsActivity found in the shared activity stack, then
     * stops; if none is found, nothing happens.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof DoctorDetailsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_doctor_list;
    }

    private void doRefreshData() {
        Map<String, String> params = new HashMap<>();
        // The shop id is null if the fragment was created without arguments, because initView only
        // reads it when arguments exist.
        params.put("shopId", shopId);
        // 传入Key值
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // The current coordinates from the shared mUtils helper are sent so the server can use the
        // user's location.
        params.put("hospitalLongitude", mUtils.getLongitude());
        params.put("hospitalLatitude", mUtils.getLatitude());
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            // A new AES key is made for each request and encrypts the formatted parameters as
            // "data"; that key is then RSA-encrypted with the public key and sent as "key", so
            // only a holder of the private key can read the data.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://store-api.example/app/goods/getShopDoctors")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            // A TypeToken is needed because the generic type
                            // BaseListEntity<HomeListBean> cannot be passed as a plain class to
                            // Gson.
                            BaseListEntity<HomeListBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Success is the string code "200"; any other code, or no parsed body,
                            // takes the error branch.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // The old rows are dropped only when the server sent a data
                                    // list; if data is null, the list and progress view are left
                                    // as they were.
                                    mList.clear();
                                    if (response.getData().size() != 0) {
                                        mList.addAll(response.getData());
                                        mAdapter.setData(mList);
                                        mProgressLayout.showContent();
                                    } else {
                                        // An empty first page shows the empty view, whose click
                                        // does nothing.
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                                    }
                                }
                                mHospdocRecyclerView.refreshComplete();
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(getActivity(), response.getMsg());
                                }
                                // The retry click clears any rows still shown and calls refresh(),
                                // which goes back through onRefresh and reloads page 1.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mHospdocRecyclerView.refresh();
                                    }
                                });
                                mHospdocRecyclerView.refreshComplete();
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call shows no error view, but the refresh spinner is
                            // still stopped below in both cases.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mHospdocRecyclerView.refresh();
                                    }
                                });
                            }
                            mHospdocRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadMoreData() {
        Map<String, String> params = new HashMap<>();
        // 传入Key值
        params.put("shopId", shopId);
        // pageNum was already raised by onLoadMore, so this asks for the next page.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("hospitalLongitude", mUtils.getLongitude());
        params.put("hospitalLatitude", mUtils.getLatitude());
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://store-api.example/app/goods/getShopDoctors")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            BaseListEntity<HomeListBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // A non-empty page is appended after the rows already loaded,
                                    // keeping earlier pages in place.
                                    if (response.getData().size() != 0) {
                                        mList.addAll(response.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mHospdocRecyclerView.loadMoreComplete();
                                    } else {
                                        if (response.getData().size() == 0) {
                                            // An empty page marks the end of the list and lowers
                                            // pageNum, so after pages 1 to 3 an empty page 4
                                            // leaves pageNum at 3 and the next load asks for page
                                            // 4 again.
                                            mHospdocRecyclerView.setNoMore(true);
                                            //出现没有更多后出现点击刷新才会去加载跟多-1
                                            pageNum--;
                                        }
                                    }
                                }
                                // The content view is shown for any "200" response, even an empty
                                // or null data list.
                                mProgressLayout.showContent();
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(getActivity(), response.getMsg());
                                }
                                // A rejected page is rolled back so the same page number is
                                // requested next time.
                                pageNum--;
                                mHospdocRecyclerView.loadMoreComplete();
                            }
                            // Runs on every parsed response, good or bad, undoing the disable done
                            // in onLoadMore.
                            mHospdocRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // The spinner is stopped and pull-to-refresh re-enabled before the
                            // cancel check, so both happen whether or not the call was cancelled.
                            mHospdocRecyclerView.loadMoreComplete();
                            mHospdocRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // The toast and rollback are skipped when pageNum is 1, so this
                                // path never lowers it below 1.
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
}
