/*
 * Shows one shop's goods in a two-column pull-to-refresh grid, with a row of category tags above
 * it. lazyLoad installs the loading listener and calls refresh(). Each refresh resets pageNum to 1
 * and, after a 500 ms delay, fetches the shop detail. A successful detail response rebuilds the
 * tag names, installs a new tag adapter and requests page 1 of goods for the current classifyId.
 * Picking a tag stores its name and id and refreshes again, while load-more asks for the next page
 * and appends it. mList is shared with the grid adapter, and onDestroy nulls mAdapter so that late
 * successful responses are ignored.
 */
package com.quaratra.fgreedy.ui.fragment.smartstoreFrag;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodsListEntity;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.GoodsDetailActivity;
import com.quaratra.fgreedy.ui.adapter.CommendListAdapters;
import com.quaratra.fgreedy.ui.adapter.StringTagAdapter;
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

import okhttp3.Call;

import tordalin.flexbox.interfaces.OnFlexboxSubscribeListener;
import tordalin.flexbox.widget.TagFlowLayout;

public class SmartStoreProjectFrag extends LazyLoadFragment {

    private static final String TAG = "HospProjectFrag";
    TagFlowLayout mFlow;
    XRecyclerView mProjectRecyclerView;
    ProgressLayout mProgressLayout;
    String classifyId = "";
    /**
     * Tag name that singleSelectMode preselects each time the tags are rebuilt, so the chosen
     * category stays selected across refreshes.
     */
    String label = "全部";
    /**
     * One-based page index sent with every goods request: refresh resets it to 1, load-more raises
     * it before the request, and the load-more callbacks roll it back when a page is not added.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int flag = 0;
    /**
     * Category names from the latest shop detail; they back the tag adapter and are cleared before
     * each refill so names are not duplicated.
     */
    private List<String> goodsclassifys = new ArrayList<>();
    /**
     * Same list instance the grid adapter renders: a refresh replaces its contents and load-more
     * appends to it.
     */
    List<GoodsListEntity> mList = new ArrayList<>();
    private CommendListAdapters mAdapter;
    private List<String> datas = new ArrayList<>();
    String shopId;//医院ID
    /**
     * Latest parsed shop detail, kept so the tag listener can map a selected category name to its
     * classify_id.
     */
    private HospMainBean data; //医院项目

    private static SmartStoreProjectFrag instance;

    /**
     * A cached fragment is reused only while it is not added; otherwise a new one is created, e.g.
     * a second call while the first is attached returns a fresh fragment. Arguments are replaced
     * on every call.
     */
    public static synchronized SmartStoreProjectFrag getInstance(String shopId) {
        if (instance == null || instance.isAdded()) {
            instance = new SmartStoreProjectFrag();
        }
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_hosp_project;
    }


    @Override
    protected void lazyLoad() {
        mProjectRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {


            @Override
            public void onRefresh() {
                // Reset before the delayed fetch so the first-page request that follows a
                // successful detail response asks for page 1.
                pageNum = 1;
                // The Handler is bound to the calling thread's looper, so the fetch is posted back
                // to the UI thread half a second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHospInfoData();
                    }
                }, 500);
            }


            @Override
            public void onLoadMore() {
                // Incremented before the request so loadMoreData asks for the following page; a
                // failed or empty result decrements it again.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is disabled once load-more starts, and every load-more
                        // callback re-enables it.
                        mProjectRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });

        // Starts the first load through the same onRefresh path that a user pull uses.
        mProjectRecyclerView.refresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
        }
        // Pushes the tag row down by the y360 dimension as a top margin.
        int height = getResources().getDimensionPixelOffset(R.dimen.y360);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, height, 0, 0);
        mFlow.setLayoutParams(layoutParams);
        mProjectRecyclerView.setRefreshProgressStyle(22);
        mProjectRecyclerView.setLoadingMoreProgressStyle(2);
        mProjectRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Item spacing is given in dp and converted to pixels for the current screen.
        SpacesItemDecorations itemDecoration = new SpacesItemDecorations(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0);
        mProjectRecyclerView.addItemDecoration(itemDecoration);
        itemDecoration.setCurrentChildPosition(0);
        mAdapter = new CommendListAdapters(getContext(), mList);
        mProjectRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommendListAdapters.ProductDetailClickListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Finishes an open goods detail screen before launching the new one.
                finishAty();
                /**
                 * 跳转到商品详情页
                 */
                IntentUtils.IntentToOtherGoodsDetial(getContext(), mList.get(position - 1).getGoods_id(), mList.get(position - 1).goodsType, null, shopId);
            }
        });
    }

    /**
     * 跳转页面的时候处理掉详情页面
     */
    private void finishAty() {
        // Only the first GoodsDetailActivity found in the application stack is finished, and then
        // the loop stops.
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof GoodsDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    /**
     * 获取数据
     */
    private void getHospInfoData() {


        // Switches any error or empty view back to content before the request is sent.
        mProgressLayout.showContent();
        HttpUtils.getSmartStoreDetail(shopId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // mAdapter is null after onDestroy, so a response that arrives after that is
                // dropped.
                if (mAdapter == null) {
                    return;
                }
                if (code == 200) {

                    // The entity is parsed without a type argument, so its data is cast to
                    // HospMainBean where it is used.
                    BaseEntity baseEntity = new Gson().fromJson(data, new TypeToken<BaseEntity<HospMainBean>>() {
                    }.getType());
                    SmartStoreProjectFrag.this.data = (HospMainBean) baseEntity.getData();
                    goodsclassifys.clear();
                    // The tags are rebuilt and the goods request is issued only when the detail
                    // carries data.
                    if (baseEntity.getData() != null) {
                        for (int i = 0; i < ((HospMainBean) baseEntity.getData()).goodsclassify.size(); i++) {
                            goodsclassifys.add(((HospMainBean) baseEntity.getData()).goodsclassify.get(i).classify_name);
                        }
                        setLabelList();
                    }
                } else {
                    // On a non-200 code the server message is shown and the goods list is not
                    // requested.
                    ToastUtils.showToast(getContext(), msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no error view; only the refresh header is stopped below.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Retry clears the old tag names, then refreshes to fetch the detail
                            // again.
                            if (goodsclassifys != null && !goodsclassifys.isEmpty()) {
                                goodsclassifys.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mProjectRecyclerView.refresh();
                        }
                    });
                }

                // Stops the refresh header whether or not the call was cancelled.
                mProjectRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });
    }


    /**
     * 设置标签
     */
    public void setLabelList() {
        // A new tag adapter is built on every rebuild from the current category names.
        StringTagAdapter tagAdapter = new StringTagAdapter(getContext(), goodsclassifys, datas);
        tagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> mSubscribes) {
                // Only the first selected tag is used. Its name is matched against the stored
                // categories, and if nothing matches, classifyId keeps its previous value.
                label = mSubscribes.get(0);
                for (HospMainBean.GoodsclassifyBean temp : data.goodsclassify) {
                    if (temp.classify_name.equals(mSubscribes.get(0))) {
                        classifyId = temp.classify_id;
                        break;
                    }
                }
                // The refresh re-fetches the detail, which rebuilds the tags and requests page 1
                // with the new classifyId.
                doRefresh();
            }
        });
        mFlow.setAdapter(tagAdapter);
        tagAdapter.singleSelectMode(label);
        // The first goods page is requested only after the tags and classifyId are in place.
        doRefreshData();
    }


    /**
     * 刷新项目
     */
    private void doRefreshData() {
        HttpUtils.getHospToHospGoodList(shopId, classifyId, pageNum, pageSize, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (mAdapter == null) {
                    return;
                }
                BaseListEntity<GoodsListEntity> baseListEntity = new Gson().fromJson(data, new TypeToken<BaseListEntity<GoodsListEntity>>() {
                }.getType());
                if (code == 200) {
                    // A successful first page replaces the list instead of appending to it.
                    mList.clear();
                    if (baseListEntity.getData().size() != 0) {
                        mList.addAll(baseListEntity.getData());
                        mAdapter.notifyDataSetChanged();
                        mProgressLayout.showContent();
                    } else {
                        // An empty first page shows the empty view, whose click does nothing.
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }

                } else {
                    // Retry after a non-200 code empties the grid and triggers a full refresh.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mProjectRecyclerView.refresh();
                        }
                    });
                }

                // Pull-to-refresh is re-enabled and the header stopped for both success and error
                // codes.
                mProjectRecyclerView.setPullRefreshEnabled(true);
                mProjectRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("网络故障了" + e);
                mProjectRecyclerView.refreshComplete();
                mProjectRecyclerView.setPullRefreshEnabled(true);
                // Cancellation ends silently; any other failure offers a retry that clears the
                // grid and refreshes.
                if (call.isCanceled()) {

                    call.cancel();
                } else {
                    //网络错误
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mProjectRecyclerView.refresh();
                        }
                    });
                }
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        HttpUtils.getHospToHospGoodList(shopId, classifyId, pageNum, pageSize, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (mAdapter == null) {
                    return;
                }

                BaseListEntity<GoodsListEntity> baseListEntity = new Gson().fromJson(data, new TypeToken<BaseListEntity<GoodsListEntity>>() {
                }.getType());
                if (code == 200) {
                    // A non-empty page is appended. An empty page marks the end of the list and
                    // rolls the page back, e.g. an empty page 3 leaves pageNum at 2.
                    if (baseListEntity.getData().size() != 0) {
                        mList.addAll(baseListEntity.getData());
                        mAdapter.notifyDataSetChanged();
                        mProjectRecyclerView.loadMoreComplete();
                    } else if (baseListEntity.getData().size() == 0) {
                        mProjectRecyclerView.setNoMore(true);
                        pageNum--;
                    }
                } else {
                    // A non-200 code undoes the increment so the same page is requested on the
                    // next load-more.
                    pageNum--;
                    mProjectRecyclerView.loadMoreComplete();
                }
                mProjectRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mProjectRecyclerView.loadMoreComplete();
                mProjectRecyclerView.setPullRefreshEnabled(true);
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
    }

    //供外部调用的刷新方法
    public void doRefresh() {
        // Ignored until the recycler view has been bound, for example when a tag is selected early
        // or the method is called from outside.
        if (mProjectRecyclerView != null) {
            mProjectRecyclerView.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the adapter makes pending successful callbacks return early, and clearing
        // instance makes the next getInstance create a new fragment.
        mAdapter = null;
        datas = null;
        mList = null;
        instance = null;
    }

}
