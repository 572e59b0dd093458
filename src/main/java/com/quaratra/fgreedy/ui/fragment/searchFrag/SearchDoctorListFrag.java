/*
 * Shows a paged list of search results for the name passed in the fragment's arguments, with pull
 * to refresh and scroll to load more. initData reads the name, then location() either uses stored
 * coordinates or asks the server for them. Only once coordinates are set does setRefresh install
 * the loading listener and start the first refresh. A refresh resets pageNum to 1 and replaces
 * datas, while load-more raises pageNum and appends. The adapter and both click listeners share
 * that same datas list.
 */
package com.quaratra.fgreedy.ui.fragment.searchFrag;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HospSearchListBean;
import com.quaratra.fgreedy.entity.LocitionBean;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.HospToHospListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchDoctorListFrag extends BaseFragment {
    @BindView(R.id.goodSearchRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    private HospToHospListAdapter itemAdapter;
    private static final String TAG = "HospListCategoryView";
    /**
     * Page to request next: reset to 1 on refresh, raised before each load-more, and lowered again
     * when that page fails or comes back empty, so the next load asks for the same page again.
     */
    private int pageNum = 1; //设定加载的数据的页数
    /**
     * Passed to itemAdapter by reference; the click listeners index into this list, so it must
     * match what the adapter shows.
     */
    private List<HospSearchListBean> datas = new ArrayList<>();//itemAdapter的数据
    /**
     * Set from stored values in location() or from the server reply in doAsyncGetLoc(), before
     * setRefresh runs.
     */
    private double longitude;//经度
    private double latitude;//纬度
    String goodsName;//物品名称

    /**
     * Passes the search name in the arguments Bundle, which Android keeps when it recreates the
     * fragment; initData reads it back under the same "goodsName" key.
     */
    public static SearchDoctorListFrag newInstance(String goodsName) {
        SearchDoctorListFrag fragment = new SearchDoctorListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("goodsName", goodsName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, as when the fragment is built without newInstance, goodsName stays
        // null.
        if (getArguments() != null) {
            goodsName = getArguments().getString("goodsName");
        }
        // When stored coordinates exist, setRefresh and its refresh() run here, before the adapter
        // below is attached; otherwise the list waits for the asynchronous location reply.
        location();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new HospToHospListAdapter(this, datas);
        SpacesItemDecoration intemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0);
        intemDecoration.setCurrentChildPosition(2);
        mRecyclerView.addItemDecoration(intemDecoration);
        intemDecoration.setCurrentChildPosition(0);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HospToHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracts one from the reported position before indexing datas to find the shop
                // to open.
                IntentUtils.IntentToSmartStoreDeatils(getContext(), datas.get(position - 1).shopId);
            }
        });
        itemAdapter.setOnItemToClickListener(new HospToHospListAdapter.onItemtoItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int childPosition) {
                // position picks the shop in datas and childPosition picks one of its shopGoods
                // entries; that entry's goodsId, goodsType and shopId open the goods detail.
                IntentUtils.IntentToOtherGoodsDetial(getContext(), datas.get(position).shopGoods.get(childPosition).goodsId, datas.get(position).shopGoods.get(childPosition).goodsType, null, datas.get(position).shopGoods.get(childPosition).shopId);
            }
        });
    }

    //刷新数据
    private void setRefresh() {
        // Each trigger changes pageNum at once, then waits 500 ms through a Handler on the calling
        // thread before sending the request, so the delayed request uses the new page number.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
                pageNum += 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a page loads, so a refresh cannot reset
                        // pageNum and clear datas mid-load; every outcome in loadMoreData's
                        // callbacks turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts the first load through onRefresh, so page 1 is fetched after the same 500 ms
        // delay.
        mRecyclerView.refresh();
    }


    //获取定位的方法
    private void location() {
        //手动定位
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            // Double.parseDouble throws NumberFormatException if a stored value is not a number,
            // and this method does not catch it.
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            setRefresh();
        }
        //自动定位
        else {
            doAsyncGetLoc();
        }
    }


    /**
     * Asks the server for coordinates; the request is tagged with this fragment, so OkHttpUtils
     * can cancel it by that tag.
     */
    private void doAsyncGetLoc() {
        OkHttpUtils
                .post()
                .url("http://app-host.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {

                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        // The anonymous TypeToken subclass keeps the generic type
                        // BaseEntity<LocitionBean> so Gson can fill the nested data object.
                        BaseEntity<LocitionBean> locationBean = new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                        return locationBean;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> entity) {
                        // Only a reply with code string "200" and data sets the coordinates and
                        // starts the list; any other reply leaves the page unchanged and shows no
                        // error.
                        if (entity != null && entity.getCode().equals("200") && entity.getData() != null) {
                            longitude = entity.getData().getLongitude();
                            latitude = entity.getData().getLatitude();
                            setRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        //显示网络错误缺省页
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doAsyncGetLoc();
                            }
                        });
                    }
                });
    }


    //刷新数据
    private void doRefreshData() {
        HttpUtils.getHospToHospList(null, goodsName, pageNum, new HttpListBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String body) {
                Log.i(TAG, "onSuccess: " + body);
                BaseListEntity<HospSearchListBean> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                }.getType());
                // datas is cleared before the code is checked, so any reply that is not 200, or
                // has no items, leaves the list empty.
                datas.clear();
                if (code == 200) {
                    if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                        datas.addAll(entity.getData());
                        itemAdapter.setData(datas);
                        mProgressLayout.showContent();
                    } else {
                        itemAdapter.notifyDataSetChanged();
                        // The empty view gets a click listener that does nothing.
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    }
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The retry empties datas and tells the adapter, then refresh() goes
                            // back through onRefresh with pageNum reset to 1.
                            if (datas != null && !datas.isEmpty()) {
                                datas.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                // Reached on every success path to stop the pull-refresh indicator.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A canceled call gets no error page; only the refresh indicator is stopped below.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (datas != null && !datas.isEmpty()) {
                                datas.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                mRecyclerView.refreshComplete();
            }
        });
    }


    //加载更多
    private void loadMoreData() {
        HttpUtils.getHospToHospList(null, goodsName, pageNum, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                BaseListEntity<HospSearchListBean> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                }.getType());
                // Two codes must both be 200 before data is appended: the callback's int code and
                // the code string inside the parsed body.
                if (code == 200) {
                    if (entity == null || !entity.getCode().equals("200")) {//返回数据有问题
                        ToastUtils.showToast(getContext(), msg);
                        //恢复不加载
                        --pageNum;
                        mRecyclerView.loadMoreComplete();
                    } else {
                        // Example: with pageNum raised to 3 and an empty page returned, the list
                        // is marked as having no more and pageNum drops back to 2.
                        if ((entity.getData() == null) || (entity.getData().size() == 0)) {
                            mRecyclerView.setNoMore(true);
                            //恢复不加载
                            --pageNum;
                        } else {
                            datas.addAll(entity.getData());
                            itemAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        }
                    }
                } else {
                    ToastUtils.showToast(getContext(), msg);
                    --pageNum;
                    mRecyclerView.loadMoreComplete();
                }
                // Turns pull-to-refresh back on after every success outcome, undoing the disable
                // in onLoadMore.
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                //加载结束
                mRecyclerView.loadMoreComplete();
                //设置可以刷新
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // Example: a failed request for page 2 sets pageNum back to 1, so the next
                    // scroll asks for page 2 again.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                        --pageNum;
                    }
                }
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }
}
