/*
 * Lists the user's free-goods orders with pull-to-refresh and paged load-more, and falls back to
 * recommended goods when there are no orders. initData shows a loading dialog, wires the listener
 * and calls refresh(). doRefreshData replaces mList with page 1, and an empty page makes
 * doAsyncGetList(1) load recommendations into data and hand them to the adapter via setAdapter.
 * loadMoreData appends later pages to mList, with pageNum reset on refresh, advanced before
 * load-more and stepped back on empty or failed pages.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.MineOrderData;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.FreeOrderListAdapter;
import com.quaratra.fgreedy.utils.WordUtil;
import com.quaratra.fgreedy.view.DialogUtil;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 领取免费物品的订单
 */

public class FreeGoodOrderFrag extends BaseFragment {
    private FreeOrderListAdapter mAdapter;
    @BindView(R.id.hospMainXRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * Next page to request: reset to 1 on refresh, raised on pull-up, lowered again when that page
     * is empty or fails, e.g. 3 → 2.
     */
    private int pageNum = 1;
    private Dialog mLoading;
    /**
     * Created in initData before the adapter, so it stays null until then. It is mutated in place
     * and followed by notifyDataSetChanged.
     */
    List<MineOrderData> mList;
    /**
     * Recommended goods shown when the first order page is empty.
     */
    List<RecomGoodBean> data = new ArrayList<>();
    /**
     * Attaches an empty argument Bundle. The shown code reads no arguments.
     */
    public static Fragment newInstance() {
        Fragment fragment = new FreeGoodOrderFrag();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        super.initData();
        mList = new ArrayList<>();
        // Shown before the first load. Every doRefreshData callback dismisses it, and onDestroy
        // does too.
        mLoading = DialogUtil.loadingDialog(getContext(), WordUtil.getString(R.string.video_pub_ing));
        mLoading.show();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // Items are separated by 3 dp converted to pixels.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0,AuthorUtils.dip2px(getContext(),3),0));
        mAdapter = new FreeOrderListAdapter(getContext(),mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            /**
             * 刷新操作
             */
            @Override
            public void onRefresh() {
                pageNum = 1;
                //延迟显示刷新效果
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms after the pull, with pageNum already reset to 1.
                        doRefreshData();
                    }
                }, 500);//延迟的时间
            }

            /**
             * 加载更多
             */
            @Override
            public void onLoadMore() {
                pageNum++;
                //延迟显示刷新效果
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is off while a page loads. Both loadMoreData callbacks
                        // turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);//延迟的时间
            }

        });
        mRecyclerView.refresh();//自动刷新
    }

    private void loadMoreData() {
        HttpUtils.doFreeOrderListData(String.valueOf(pageNum),new HttpListBeanCallback() {
            @Override
            public void onSuccess(int status, String msg, String body) {
                // The body is parsed before the status check.
                BaseListEntity<MineOrderData> freeOrderList = new Gson().fromJson(body, new TypeToken<BaseListEntity<MineOrderData>>() {}.getType());
                if(status == 200){
                    if(freeOrderList.getData() != null){
                        if(freeOrderList.getData().size() != 0){
                            mList.addAll(freeOrderList.getData());
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (freeOrderList.getData().size() == 0) {
                            mRecyclerView.setNoMore(true);//如果全部加载完会展现footer没有更多,不需要上拉加载
                            // An empty page moves pageNum back to the last page that had orders,
                            // e.g. 4 → 3.
                            pageNum--;
                        }
                    }
                    // Any 200 response shows the content view, including an empty page.
                    mProgressLayout.showContent();
                }else{
                    ToastUtils.showToast(getContext(),msg);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if(call.isCanceled()){
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                }else {
                    // pageNum is lowered only above page 1, so a failed page 2 retries as 2 and
                    // page 1 never becomes 0.
                    if(pageNum!=1){
                        ToastUtils.showToast(getContext(),"网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }

    private void doRefreshData() {
        HttpUtils.doFreeOrderListData(String.valueOf(pageNum),new HttpListBeanCallback() {
            @Override
            public void onSuccess(int status, String msg, String body) {
                BaseListEntity<MineOrderData> freeOrderList = new Gson().fromJson(body, new TypeToken<BaseListEntity<MineOrderData>>() {}.getType());
                // A non-200 status, an unparsed body or null data ends the refresh early: toast,
                // stop the header, dismiss the dialog. mList keeps its previous rows.
                if(status != 200 || freeOrderList == null || freeOrderList.getData() == null){
                    ToastUtils.showToast(getContext(),msg);
                    mRecyclerView.refreshComplete();
                    mLoading.dismiss();
                    return;
                }
                // The list is cleared only after the checks pass, so a failed refresh leaves the
                // old orders in place.
                mList.clear();
                if(freeOrderList.getData().size() != 0){
                    mList.addAll(freeOrderList.getData());
                    mAdapter.notifyDataSetChanged();
                    mProgressLayout.showContent();
                }else if(freeOrderList.getData().size() == 0){
                    mProgressLayout.showContent();
                    // With no orders, the recommendation list is fetched from its first page
                    // instead.
                    doAsyncGetList(1);
                }
                mRecyclerView.refreshComplete();
                mLoading.dismiss();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Cancelled calls skip the error view, but the indicator and dialog are still
                // cleared below.
                if(call.isCanceled()){
                    call.cancel();
                }else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
                mRecyclerView.refreshComplete();
                mLoading.dismiss();
            }
        });
    }
    private void doAsyncGetList(int pageStart) {
        HttpUtils.getProjectRecommedList(pageStart, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int status, String msg, String body) {
                BaseListEntity<RecomGoodBean>listEntity;
                listEntity = new Gson().fromJson(body, new TypeToken<BaseListEntity<RecomGoodBean>>() {}.getType());
                if (status == 200){
                    if (listEntity.getData()!= null){
                            // Page 1 replaces data and ends the refresh, even when the list is
                            // empty. Later pages append, or mark no more when empty.
                            if (pageStart == 1){
                                data.clear();
                                data.addAll(listEntity.getData());
                                mAdapter.setAdapter(data);
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            }else if(listEntity.getData().size() != 0){
                                data.addAll(listEntity.getData());
                                mAdapter.setAdapter(data);
                                mRecyclerView.loadMoreComplete();
                            }else if(listEntity.getData().size() == 0){
                                mRecyclerView.setNoMore(true);//如果全部加载完会展现footer没有更多,不需要上拉加载
                            }
                        mRecyclerView.setPullRefreshEnabled(true);

                    }else{
                        LogUtils.i("返回错误了"+listEntity.getMsg()+listEntity.getCode());
                    }
                }else {
                    ToastUtils.showToast(getContext(),msg);
                }
            }
        });
    }

/**
 * Dismisses the loading dialog if it is still showing when the fragment is destroyed.
 */
@Override
public void onDestroy() {
        super.onDestroy();
        if (mLoading!=null){
        mLoading.dismiss();
        }
        }
}
