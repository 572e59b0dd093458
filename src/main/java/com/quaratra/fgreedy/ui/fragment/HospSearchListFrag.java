/*
 * Shows a paged, searchable list of either goods or doctors for one hospital or one shop, loading
 * each page from the server through an encrypted POST. Arguments from instant() fix the mode,
 * initView() wires the RecyclerView and click routing, and lazyLoad() installs the pull-to-refresh
 * and load-more handlers and starts the first refresh. Both request paths share pageNum, mList and
 * the adapter: refresh resets to page 1 and replaces the list, while load-more advances the page
 * first and rolls it back when nothing new arrives. A broadcast registered in initData() carries
 * search text from the host activity and triggers a fresh first-page load with that text as a name
 * filter.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HospSearchListBean;
import com.quaratra.fgreedy.ui.activity.DoctorDetailsActivity;
import com.quaratra.fgreedy.ui.activity.HospSearchListActivity;
import com.quaratra.fgreedy.ui.adapter.HospSearchListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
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

public class HospSearchListFrag extends LazyLoadFragment {
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    HospSearchListAdapter mAdapter;
    List<HospSearchListBean> mList;

    /**
     * One-based page index sent as pageNum; reset to 1 on refresh and advanced before each
     * load-more request, so it names the page last asked for.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int flag;				//0是商品  1是医生
    /**
     * Non-null selects the hospital endpoints and null the shop endpoints; it also decides which
     * value is passed to the doctor detail screen on click.
     */
    private String hospitalId;
    private String shopId;
    /**
     * Endpoint path chosen by whichever request was built last, appended to the server base
     * address.
     */
    private String url;
    private String state;
    private DynamicReceiver dynamicReceiver;			//动态接收器
    private String searchContent;			//接收Activity的输入框的数据

    /**
     * Packs the mode and ids into the fragment arguments so they survive fragment recreation;
     * either id may be null, and a null hospitalId switches every request to the shop endpoints.
     */
    public static HospSearchListFrag instant(int flag,String hospitalId,String shopId) {
        HospSearchListFrag hospSearchListFrag = new HospSearchListFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("hospitalId", hospitalId);
        bundle.putString("shopId", shopId);
        hospSearchListFrag.setArguments(bundle);
        return hospSearchListFrag;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        if(getArguments() != null) {
            // A missing flag reads as -1, which every later check handles like a doctor list
            // because they only test flag == 0.
            flag = getArguments().getInt("flag", -1);
            hospitalId = getArguments().getString("hospitalId");
            shopId = getArguments().getString("shopId");
        }
        state = getActivity().getIntent().getStringExtra("state");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 2), AuthorUtils.dip2px(getContext(), 2),0);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);

        // The adapter holds the same mList instance, so the request callbacks change mList in
        // place and then notify it. The cast requires the host activity to be
        // HospSearchListActivity.
        mAdapter = new HospSearchListAdapter((HospSearchListActivity)getActivity(), mList, mUtils,flag);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HospSearchListAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is one above the mList index, so position 1 opens the first
                // entry; flag 0 opens goods detail with this hospitalId, and any other flag opens
                // doctor detail.
                if(flag == 0) {
                    IntentUtils.IntentToOtherGoodsDetial(getContext(),mList.get(position-1).getGoods_id(),mList.get(position-1).goodsType,hospitalId,null);
                } else {
                    //是医生进入详情
                    if(HospSearchListFrag.this.hospitalId != null){
                        // An already open doctor detail screen is finished before the new one
                        // starts; the last argument is "0" when a hospitalId is set and "1"
                        // otherwise.
                        finishAty();
                        IntentUtils.IntentToDoctorDetial(getContext(),mList.get(position-1).getDoctor_id(),"0");
                    } else {
                        finishAty();
                        IntentUtils.IntentToDoctorDetial(getContext(),mList.get(position-1).getDoctor_id(),"1");

                    }
                }
            }
        });
    }

    /**
     * Walks the shared activity stack from the start and finishes only the first
     * DoctorDetailsActivity found, leaving any later ones open.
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
    protected void initData() {
        // The receiver is registered on the host activity rather than the fragment, so
        // onDestroyView must unregister this same instance; the two calls have to stay paired or
        // the activity keeps delivering to a fragment whose views are gone.
        dynamicReceiver = new DynamicReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CN.YJ.ROBUST.REFRESHDATA");
        getActivity().registerReceiver(dynamicReceiver,intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(dynamicReceiver);
    }

    @Override
    protected void lazyLoad() {
        // Both handlers wait 500 ms on the main thread before sending the request. The refresh()
        // call at the end then starts the first load through onRefresh.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset first so a refresh after several load-more pages starts again at page 1.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so the callbacks must decrement it when the page
                // brings nothing; for example pageNum 2 becomes 3, and an empty page 3 returns it
                // to 2.
                pageNum += 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a page is appended, so a refresh cannot
                        // clear mList mid-append; both load-more callbacks turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * Builds the query for page pageNum and replaces the contents of mList with the result.
     */
    private void doRefreshData() {
        mProgressLayout.showContent();
        Map<String, String> params = new HashMap<>();
        if(hospitalId != null) {
            params.put("hospitalId", hospitalId);
        }
        // shopId is sent whenever it is set, independent of which endpoint is chosen below.
        if(shopId != null) {
            params.put("shopId", shopId);
        }
        params.put("pageNum",String.valueOf(pageNum));
        params.put("pageSize",String.valueOf(pageSize));
        // Coordinates are read from mUtils each time a request is built, not cached in this
        // fragment.
        params.put("hospitalLongitude", mUtils.getLongitude());
        params.put("hospitalLatitude", mUtils.getLatitude());
        // The endpoint is chosen from two tests: whether hospitalId is present and whether flag is
        // 0. For example, hospitalId set with flag 1 posts to getHospitalDoctors and sends the
        // search text as doctorName, while no hospitalId with flag 0 posts to getShopGoods with
        // goodsName.
        if(hospitalId != null) {
            if(flag == 0) {
                url = "/app/goods/getHospitalGoods";
                if(searchContent != null) {
                    params.put("goodsName",searchContent);
                }
            } else {
                url = "/app/goods/getHospitalDoctors";
                if(searchContent != null) {
                    params.put("doctorName",searchContent);
                }
            }
        } else {
            if(flag == 0) {
                url = "/app/goods/getShopGoods";
                if(searchContent != null) {
                    params.put("goodsName",searchContent);
                }
            } else {
                url = "/app/goods/getShopDoctors";
                if(searchContent != null) {
                    params.put("doctorName",searchContent);
                }
            }
        }
        LogUtils.i("传输的值" + URLBuilder.format(params) + "   url: " + url);
        try {
            // A fresh AES key per request encrypts the formatted parameters into data, and the
            // same key, RSA-encrypted, goes out as key so the receiver can decrypt data. tag(this)
            // groups the call under this fragment for cancellation by tag.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://server.example" + url)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HospSearchListBean>>() {
                        @Override
                        public BaseListEntity<HospSearchListBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as text, trimmed, and parsed by Gson; the
                            // anonymous TypeToken keeps the HospSearchListBean element type that
                            // plain generics would lose.
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json,
                                    new TypeToken<BaseListEntity<HospSearchListBean>>(){}.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HospSearchListBean> response) {
                            // Only code "200" counts as success; the list is cleared before
                            // filling so a refresh never keeps entries from earlier pages or
                            // earlier searches.
                            if (response != null && response.getCode().equals("200")) {
                                mList.clear();
                                // A null data field leaves mList empty and falls through to
                                // refreshComplete().
                                if(response.getData() != null) {
                                    if (response.getData().size() != 0) {
                                        mList.addAll(response.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mProgressLayout.showContent();
                                    } else if (response.getData().size() == 0) {
                                        mAdapter.notifyDataSetChanged();
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                    }
                                }
                                mRecyclerView.refreshComplete();
                            } else {
                                // A null response skips the toast but still shows the error state
                                // with a retry handler.
                                if (response != null) {
                                    ToastUtils.showToast(getActivity(), response.getMsg());
                                }
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry clears any stale rows first, then refresh()
                                        // repeats the request from page 1.
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call shows no error view; refreshComplete() still runs
                            // below in both branches so the header stops its refreshing state.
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
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障"+e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same parameter and endpoint rules as doRefreshData, but for the already advanced
     * pageNum, and results are appended to mList instead of replacing it.
     */
    private void loadMoreData() {
        Map<String, String> params = new HashMap<>();
        if(hospitalId != null) {
            params.put("hospitalId", hospitalId);
        }
        if(shopId != null) {
            params.put("shopId", shopId);
        }
        params.put("pageNum",String.valueOf(pageNum));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("hospitalLongitude", mUtils.getLongitude());
        params.put("hospitalLatitude", mUtils.getLatitude());
        if(hospitalId != null) {
            if(flag == 0) {
                url = "/app/goods/getHospitalGoods";
                if(searchContent != null) {
                    params.put("goodsName",searchContent);
                }
            } else {
                url = "/app/goods/getHospitalDoctors";
                if(searchContent != null) {
                    params.put("doctorName",searchContent);
                }
            }
        } else {
            if(flag == 0) {
                url = "/app/goods/getShopGoods";
                if(searchContent != null) {
                    params.put("goodsName",searchContent);
                }
            } else {
                url = "/app/goods/getShopDoctors";
                if(searchContent != null) {
                    params.put("doctorName",searchContent);
                }
            }
        }
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://server.example" + url)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HospSearchListBean>>() {
                        @Override
                        public BaseListEntity<HospSearchListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json,
                                    new TypeToken<BaseListEntity<HospSearchListBean>>(){}.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HospSearchListBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        if (response.getData().size() != 0) {
                                            mList.addAll(response.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mRecyclerView.loadMoreComplete();
                                        } else if (response.getData().size() == 0) {
                                            // With no new rows the page number falls back, so a
                                            // later load-more asks for the same page again.
                                            mRecyclerView.setNoMore(true); //数据全部加载完毕
                                            pageNum--;
                                        }
                                    }
                                    // The content view is shown after any "200" response,
                                    // including the final empty page.
                                    mProgressLayout.showContent();
                                } else {
                                    ToastUtils.showToast(getActivity(), response.getMsg());
                                    // A non-success code also undoes the increment made in
                                    // onLoadMore.
                                    pageNum--;
                                    mRecyclerView.loadMoreComplete();
                                }
                            } else {
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Re-enabled on every response path, undoing the disable done in
                            // onLoadMore.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            // A cancelled call keeps pageNum unchanged; other errors roll it back
                            // unless it is already 1, so it never drops below the first page.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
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
     * Public trigger for a new first-page load; the null check covers calls made while
     * mRecyclerView is unset.
     */
    public void doRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_cashcoupon;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the broadcast's searchContent extra, which is null when absent and then drops the
     * name filter, and restarts from page 1 through refresh().
     */
    class DynamicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            searchContent = intent.getStringExtra("searchContent");
            mRecyclerView.refresh();
        }
    }
}
