/*
 * Shows a paged news list in an XRecyclerView. Pull-to-refresh reloads page 1 and replaces the
 * list, while pulling up fetches the next page and appends it. pageNum is the shared cursor:
 * onRefresh resets it, onLoadMore advances it before the request, and empty or failed loads step
 * it back so the same page is asked for again. Both loads call HttpUtils.getNewList and parse the
 * body with Gson into homeListData, which feeds the adapter. ProgressLayout switches between
 * content, empty and network-error views, and tapping an item opens a web view.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.NewItemBean;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.HomeNewListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

public class ClassifyFrags extends BaseFragment {
    private static final String TAG ="ChooseTypeActivity";

    /**
     * Page to request next. It goes 1 on refresh, then 2, 3… on each pull-up, and drops back by
     * one when that page comes back empty or fails, e.g. 3 → 2.
     */
    private int pageNum = 1;
    private HomeNewListAdapter itemAdapter;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_ll_black_iv)
    ImageView ivCancel;
    @BindView(R.id.xrecyclerView)XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)ProgressLayout mProgressLayout;
    /**
     * Backing list for the adapter: refresh replaces its contents, load-more appends to it.
     */
    List<NewItemBean> homeListData = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_classifys;
    }
    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("资讯");
        ivCancel.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The toolbar colour is reapplied only when the fragment becomes visible again, so hidden
        // is always false at this call.
        if (!hidden) {
            setToolBarColor(getActivity(), hidden);
        }
    }
    @Override
    public void initData() {
        super.initData();
        // The request triggered here is posted with a 500 ms delay, so the adapter attached below
        // is in place before doRefreshData runs.
        setRefresh();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Spacing is given in dp and converted with dip2px, so gaps scale with screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(getContext(),10),AuthorUtils.dip2px(getContext(),7),0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter =new HomeNewListAdapter(getContext(),homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeNewListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list index is position - 1, so a click reported at position 1 opens
                // homeListData.get(0). userId is appended only for a logged-in user, and
                // webType=app is added in both cases.
                IntentUtils.IntentToCommonWebView(getContext(),true,false, R.color.CE8_3C_3C,true,false,"http://web.example"+homeListData.get(position -1).url+(mUtils.isLogin()?"&userId="+mUtils.getUid()+"&webType=app":"&webType=app"));
            }
        });
    }
    private void setRefresh(){
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            /**
             * 刷新操作
             */
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, whatever was loaded before.
                pageNum =1;
                //延迟显示刷新效果
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                },500);
            }
            /**
             * 加载更多
             */
            @Override
            public void onLoadMore() {
                // Incremented before the request so loadMoreData asks for the next page; its
                // callbacks undo this when nothing new arrives.
                pageNum++;
                //延迟显示刷新效果
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is off while a page loads, so a refresh cannot reset
                        // pageNum mid-load. Every loadMoreData callback path turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                },500);//延迟的时间
            }
        });
        // Starts the first load through onRefresh as soon as the list is set up.
        mRecyclerView.refresh();//自动刷新
    }
    private void doRefreshData() {
        HttpUtils.getNewList(String.valueOf(pageNum),new HttpListBeanCallback() {
            @Override
            public void onSuccess(int status, String msg, String body) {
                Log.i(TAG, "getNewList === onSuccess: "+body);
                if (status == 200){
                    BaseListEntity<NewItemBean>listEntity;
                    // The anonymous TypeToken subclass keeps the generic element type NewItemBean,
                    // which Gson needs to build the list items.
                    listEntity = new Gson().fromJson(body, new TypeToken<BaseListEntity<NewItemBean>>(){}.getType());
                    // A non-empty page replaces the whole list. A null or empty one shows the
                    // empty state instead.
                    if (listEntity.getData()!= null && listEntity.getData().size()!= 0){
                        homeListData.clear();
                        homeListData.addAll(listEntity.getData());
                        itemAdapter.setData(homeListData);
                        mProgressLayout.showContent();
                    }else{
                        mProgressLayout.showNone( new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {

                           }
                       });
                    }
                }else {
                    ToastUtils.showToast(getContext(),msg);
                    LogUtils.i("我挂了"+msg);
                    // The retry clears any stale rows first, then refresh() runs the whole
                    // onRefresh path again from page 1.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeListData!= null && !homeListData.isEmpty()){
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                // Runs after every status branch, so the refresh header always stops.
                mRecyclerView.refreshComplete();
            }
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call gets no error view. Only real failures show the retry screen.
                if(call.isCanceled()){
                    call.cancel();
                }else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeListData!= null && !homeListData.isEmpty()){
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障"+e);
            }
        });
    }
    private void loadMoreData(){
        HttpUtils.getNewList(String.valueOf(pageNum),new HttpListBeanCallback() {
            @Override
            public void onSuccess(int status, String msg, String body) {
                Log.i(TAG, "loadMoreData onSuccess: "+body);
                //Gson解析
                BaseListEntity<NewItemBean>listEntity;
                // Parsing happens before the status check.
                listEntity = new Gson().fromJson(body, new TypeToken<BaseListEntity<NewItemBean>>(){}.getType());
                if (status == 200){
                    // Besides HTTP 200, the body's own code must equal the string "200". Otherwise
                    // the page counts as failed and pageNum steps back.
                    if(listEntity!=null&& listEntity.getCode().equals("200") ){
                        if (listEntity.getData() != null){
                            if(listEntity.getData().size() != 0){
                                homeListData.addAll(listEntity.getData());
                                itemAdapter.setData(homeListData);
                                mRecyclerView.loadMoreComplete();
                            }else if(listEntity.getData().size() == 0){
                                mRecyclerView.setNoMore(true);//如果全部加载完会展现footer没有更多,不需要上拉加载
                                // Stepping back leaves pageNum on the last page that had data,
                                // e.g. an empty page 4 leaves it at 3.
                                pageNum--;
                            }
                        }
                    }else{
                        ToastUtils.showToast(getContext(),msg);
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                    }
                    mRecyclerView.setPullRefreshEnabled(true);
                }else {
                    ToastUtils.showToast(getContext(),msg);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Both indicators are stopped, because this callback can follow either kind of
                // load.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if(call.isCanceled()){
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                }else {
                    // pageNum is stepped back only above page 1. For example, a failure on page 3
                    // leaves it at 2, while page 1 is never lowered to 0.
                    if(pageNum!=1){
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getActivity(),"网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }
}
