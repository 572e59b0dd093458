/*
 * Shows a hospital's goods as a two-column, paged grid with a row of single-select category tags
 * above it. Every refresh first posts a hospital-detail request and turns its goodsclassify list
 * into tag names. It then rebuilds the tag row, and only after that requests page pageNum of goods
 * for the current classifyId, replacing mList. Load-more asks for the next page and appends it to
 * mList. Each request formats its parameter map, AES-encrypts it under a fresh request key and
 * posts it as "data", with that key RSA-encrypted as "key"; every call is tagged with the fragment
 * so onDestroy can cancel it.
 */
package com.quaratra.fgreedy.ui.fragment.hospFrag;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HospMainEntity;
import com.quaratra.fgreedy.entity.HospSearchListBean;
import com.quaratra.fgreedy.ui.activity.GoodsDetailActivity;
import com.quaratra.fgreedy.ui.adapter.StringTagAdapter;
import com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter.CommendListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import tordalin.flexbox.interfaces.OnFlexboxSubscribeListener;
import tordalin.flexbox.widget.TagFlowLayout;

public class HospProjectFrag extends LazyLoadFragment{

    @BindView(R.id.flow)
    TagFlowLayout                                               mFlow;
    @BindView(R.id.xProjectRecyclerView)
    XRecyclerView                                               mProjectRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout                                              mProgressLayout;
    /**
     * Category sent with each goods request; it keeps its initial value until a tag is chosen
     * whose name matches an entry in data's goodsclassify list.
     */
    String                                                      classifyId = "";
    /**
     * Name of the selected tag; setLabelList passes it to singleSelectMode, so the selection
     * survives the tag row being rebuilt on each refresh.
     */
    String                                                      label = "全部";
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore increments it before the request,
     * and loadMoreData decrements it again when the page is empty or the request fails, so a later
     * load-more retries the same page.
     */
    private int                                                 pageNum = 1;
    private int                                                 pageSize = 10;
    private int                                                 flag = 0;
    /**
     * Tag names built from the hospital-detail response, in server order; cleared and refilled on
     * each successful detail response.
     */
    private List<String>                                        goodsclassifys = new ArrayList<String>();
    /**
     * Last successful hospital-detail payload; onSubscribe reads its goodsclassify list to map a
     * tag name back to an id.
     */
    private HospMainEntity                                      data;
    /**
     * Backing list shared with mAdapter: doRefreshData replaces its contents, loadMoreData appends
     * to it, and item clicks index into it.
     */
    List<HospSearchListBean>                                    mList = new ArrayList<>();
    private List<String>                                        datas = new ArrayList<>();
    private CommendListAdapter                                  mAdapter;
    String hospitalId;
    /**
     * Main-thread handler for the 500 ms delayed fetches; onDestroy clears it so a pending fetch
     * does not run after destruction.
     */
    private Handler                                             mHandler = new Handler();

    /**
     * Cached fragment returned by getInstance; cleared in onDestroy.
     */
    private static HospProjectFrag  instance;

    // 单例模式
    public static synchronized HospProjectFrag getInstance(String hospitalId) {
        // A new fragment is created when none is cached or the cached one is already added;
        // otherwise the cached, unattached one is reused and its arguments are replaced with the
        // new hospitalId.
        if (instance == null || instance.isAdded()) {
            instance = new HospProjectFrag();
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("hospitalId", hospitalId);
        instance.setArguments(mBundle);
        return instance;
    }

    @Override
    protected void initData() {

    }

    /**
     * Wires the pull-to-refresh and load-more callbacks, then calls refresh() so the first load
     * goes through the same onRefresh path as a user pull.
     */
    @Override
    protected void lazyLoad() {
        mProjectRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the chained doRefreshData fetch the first page, which
                // replaces the list rather than appending to it.
                pageNum = 1;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHospInfoData();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                pageNum++;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is disabled while a page is being appended, so a refresh
                        // cannot reset pageNum and replace mList mid-append; both loadMoreData
                        // callbacks re-enable it.
                        mProjectRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });

        mProjectRecyclerView.refresh();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_hosp_project;
    }

    /**
     * Reads hospitalId from the arguments set by getInstance; every request sends it, starting
     * with lazyLoad's first refresh.
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            hospitalId = getArguments().getString("hospitalId");
        }
        // Pushes the tag row down by the y360 dimension, applied as a top margin.
        int height = getResources().getDimensionPixelOffset(R.dimen.y360);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, height, 0, 0);
        mFlow.setLayoutParams(layoutParams);
        mProjectRecyclerView.setRefreshProgressStyle(22);
        mProjectRecyclerView.setLoadingMoreProgressStyle(2);
        mProjectRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing of 10 dp and 7 dp, converted to pixels for the current screen density.
        SpacesItemDecorations spacesItemDecoration = new SpacesItemDecorations(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0);
        mProjectRecyclerView.addItemDecoration(spacesItemDecoration);
        spacesItemDecoration.setCurrentChildPosition(0);
        mAdapter = new CommendListAdapter(getContext(), mList);
        mProjectRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommendListAdapter.ProductDetailClickListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Finishes an existing goods-detail screen before opening the new one.
                finishAty();
                // The adapter's position is one past the mList index, so position 1 opens
                // mList.get(0).
                IntentUtils.IntentToGoodsDetial(getContext(), mList.get(position - 1).getGoods_id(), mList.get(position - 1).goodsType, hospitalId, null, view);
            }
        });
    }

    /**
     * Scans MyApplication.atyStack from index 0 and finishes only the first GoodsDetailActivity it
     * finds; if there is none, nothing happens.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof GoodsDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    /**
     * 获取医院详细信息数据
     */
    private void getHospInfoData() {
        // Switches the progress layout back to content so an earlier error or empty view does not
        // stay visible during the reload.
        mProgressLayout.showContent();
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getHospitalDetailApp").addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build().execute(new Utils.MyResultCallback<BaseEntity<HospMainEntity>>() {
                @Override
                public BaseEntity<HospMainEntity> parseNetworkResponse(Response response) throws Exception {
                    // The body is read once and trimmed, then parsed by Gson with a TypeToken so
                    // the generic BaseEntity<HospMainEntity> type is kept.
                    String netResult = response.body().string().trim();
                    LogUtils.i("userOrders --- json的值" + netResult);
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseEntity<HospMainEntity>>() {
                    }.getType();
                    BaseEntity resultBean = gson.fromJson(netResult, type);
                    return resultBean;
                }

                @Override
                public void onResponse(BaseEntity<HospMainEntity> HospMainEntityBaseEntity) {
                    // Only code "200" counts as success; a null result falls into the error branch
                    // without a toast.
                    if (HospMainEntityBaseEntity != null && HospMainEntityBaseEntity.getCode().equals("200")) {
                        data = HospMainEntityBaseEntity.getData();
                        goodsclassifys.clear();
                        // setLabelList is reached only when data is present, and it is what starts
                        // the goods request, so without data the goods list is not refreshed.
                        if (HospMainEntityBaseEntity.getData() != null) {
                            for (int i = 0; i < HospMainEntityBaseEntity.getData().getGoodsclassify().size(); i++) {
                                goodsclassifys.add(HospMainEntityBaseEntity.getData().getGoodsclassify().get(i).getClassify_name());
                            }
                            setLabelList();
                        }
                        // Ends the refresh spinner on success; the chained goods request calls
                        // refreshComplete again when it answers.
                        mProjectRecyclerView.refreshComplete();
                    } else {
                        if (HospMainEntityBaseEntity != null) {
                            ToastUtils.showToast(getActivity(), HospMainEntityBaseEntity.getMsg());
                        }
                        //网路出问题重置界面
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry clears the tag names and notifies the goods adapter, then
                                // refresh() runs the whole detail-then-goods sequence again.
                                if (goodsclassifys != null && !goodsclassifys.isEmpty()) {
                                    goodsclassifys.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mProjectRecyclerView.refresh();
                            }
                        });
                        mProjectRecyclerView.refreshComplete();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    //网络错误
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (goodsclassifys != null && !goodsclassifys.isEmpty()) {
                                    goodsclassifys.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mProjectRecyclerView.refresh();
                            }
                        });

                    }
                    mProjectRecyclerView.refreshComplete();
                    LogUtils.i("故障" + e);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置标签数据
     */
    public void setLabelList() {
        // Builds a fresh tag adapter from goodsclassifys each time, so the tags always match the
        // latest detail response.
        StringTagAdapter tagAdapter = new StringTagAdapter(getContext(), goodsclassifys, datas);
        tagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> list) {
                // Only the first selected tag is used, in line with single-select mode.
                label = list.get(0);
                for (HospMainEntity.GoodsclassifyBean bean : data.getGoodsclassify()) {
                    if (bean.getClassify_name().equals(list.get(0))) {
                        // Stops at the first classify with a matching name; if none matches,
                        // classifyId keeps its previous value.
                        classifyId = bean.getClassify_id();
                        break;
                    }
                }
                // Selecting a tag triggers a full refresh, which fetches the hospital detail again
                // before fetching the goods for the new classifyId.
                doRefresh();
            }
        });
        mFlow.setAdapter(tagAdapter);
        tagAdapter.singleSelectMode(label);
        // Requests the goods page only after the tags are set, so the request uses the classifyId
        // left by the last selection.
        doRefreshData();

    }


    /**
     * 获取医院项目列表数据
     */

    private void doRefreshData() {
        // pageNum is 1 here when reached through onRefresh, so the response replaces mList instead
        // of extending it.
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        map.put("classifyId", classifyId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getHospitalGoods").addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<HospSearchListBean>>() {
                @Override
                public BaseListEntity<HospSearchListBean> parseNetworkResponse(Response response) throws Exception {
                    String netResult = response.body().string().trim();
                    LogUtils.i("userOrders json的值" + netResult);
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseListEntity<HospSearchListBean>>() {
                    }.getType();
                    BaseListEntity resultBean = gson.fromJson(netResult, type);
                    return resultBean;
                }

                @Override
                public void onResponse(BaseListEntity<HospSearchListBean> hospSearchBeanBaseListEntity) {
                    if (hospSearchBeanBaseListEntity != null && hospSearchBeanBaseListEntity.getCode().equals("200")) {
                        if (hospSearchBeanBaseListEntity.getData() != null) {
                            // A non-empty page replaces mList and shows content, and an empty page
                            // shows the empty view; a null data field changes neither view and
                            // just ends the refresh.
                            if (hospSearchBeanBaseListEntity.getData().size() != 0) {
                                mList.clear();
                                mList.addAll(hospSearchBeanBaseListEntity.getData());
                                mAdapter.setData(mList);
                                //没有错误显示内容界面
                                mProgressLayout.showContent();
                            } else {
                                //搜索结果为空
                                mProgressLayout.showNone(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                            }
                        }
                        mProjectRecyclerView.refreshComplete();
                    } else {
                        if (hospSearchBeanBaseListEntity != null) {
                            ToastUtils.showToast(getActivity(), hospSearchBeanBaseListEntity.getMsg());
                        }
                        //网路出问题重置界面
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry drops the stale items before refresh() restarts from the
                                // hospital detail.
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mProjectRecyclerView.refresh();

                            }
                        });
                        mProjectRecyclerView.refreshComplete();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    //网络错误
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mProjectRecyclerView.refresh();
                            }
                        });

                    }
                    mProjectRecyclerView.refreshComplete();
                    LogUtils.i("故障" + e);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        // Same request as doRefreshData, but with pageNum already advanced by onLoadMore; for
        // example, after a first page of 10 items this asks for page 2.
        map.put("hospitalId", String.valueOf(hospitalId));
        map.put("classifyId", classifyId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getHospitalGoods").addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<HospSearchListBean>>() {
                @Override
                public BaseListEntity<HospSearchListBean> parseNetworkResponse(Response response) throws Exception {
                    String netResult = response.body().string().trim();
                    LogUtils.i("userOrders json的值" + netResult);
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseListEntity<HospSearchListBean>>() {
                    }.getType();
                    BaseListEntity resultBean = gson.fromJson(netResult, type);
                    return resultBean;
                }

                @Override
                public void onResponse(BaseListEntity<HospSearchListBean> hospSearchBeanBaseListEntity) {
                    if (hospSearchBeanBaseListEntity != null && hospSearchBeanBaseListEntity.getCode().equals("200")) {
                        if (hospSearchBeanBaseListEntity.getData() != null) {
                            // A non-empty page is appended after the existing items; an empty page
                            // marks the end with setNoMore and steps pageNum back, for example
                            // from 3 to 2.
                            if (hospSearchBeanBaseListEntity.getData().size() != 0) {
                                mList.addAll(hospSearchBeanBaseListEntity.getData());
                                mAdapter.notifyDataSetChanged();
                                mProjectRecyclerView.loadMoreComplete();
                            } else if (hospSearchBeanBaseListEntity.getData().size() == 0) {
                                mProjectRecyclerView.setNoMore(true);
                                pageNum--;
                            }
                        }
                        mProgressLayout.showContent();
                    } else {
                        if (hospSearchBeanBaseListEntity != null) {
                            ToastUtils.showToast(getActivity(), hospSearchBeanBaseListEntity.getMsg());
                        }
                        // A server error also steps pageNum back, so the next load-more asks for
                        // the same page again.
                        pageNum--;
                        mProjectRecyclerView.loadMoreComplete();
                    }
                    // Pull-to-refresh is re-enabled after any response, undoing the disable in
                    // onLoadMore.
                    mProjectRecyclerView.setPullRefreshEnabled(true);
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    mProjectRecyclerView.loadMoreComplete();
                    mProjectRecyclerView.setPullRefreshEnabled(true);
                    // Cancelled calls keep pageNum unchanged; other failures show a toast and roll
                    // pageNum back, except when pageNum is 1.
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

        } catch (
                Exception e
                )

        {
            e.printStackTrace();
        }

    }


    /**
     * 下拉刷新
     */

    public void doRefresh() {
        // The null check covers a call made while the recycler view is null; otherwise refresh()
        // goes through onRefresh, which resets pageNum to 1.
        if (mProjectRecyclerView != null) {
            mProjectRecyclerView.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed fetches and cancels all in-flight requests tagged with this
        // fragment, so no callback touches views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        OkHttpUtils.getInstance().cancelTag(this);
        this.mAdapter = null;
        this.datas = null;
        this.mList = null;
        // Clearing the static cache makes the next getInstance call create a new fragment.
        this.instance = null;
    }
}
