/*
 * Shows the goods matching a search name, passed in the fragment arguments, as a two-column list
 * with pull-to-refresh and paged load-more. initData reads the name and calls location(), which
 * takes cached coordinates or fetches them from the server, then setRefresh installs the loading
 * listener and triggers the first refresh. Each page request packs the name, page, size and
 * coordinates into a map, encrypts it with a fresh AES key and sends that key RSA-encrypted
 * alongside. A refresh replaces homeListData while load-more appends to it, and pageNum is the
 * shared page counter that failed or empty loads roll back.
 */
package com.quaratra.fgreedy.ui.fragment.searchFrag;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.entity.LocitionBean;
import com.quaratra.fgreedy.ui.adapter.homeListAdapter.HomeGoodListAdapter;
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

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索商品显示搜索商品的列表
 */

public class SearchGoodListFrag extends BaseFragment {
    /**
     * Filled from the "goodsName" argument in initData; stays null when the fragment has no
     * arguments and is then put into every request map as null.
     */
    String goodsName;

    /**
     * One-based page index shared by both loaders: onRefresh resets it to 1, onLoadMore increments
     * it before the request, and loadMoreData's callbacks decrement it again when a page comes
     * back empty, non-200 or failed.
     */
    private int pageNum = 1;

    @BindView(R.id.goodSearchRecyclerView)
    XRecyclerView mRecyclerView;

    /**
     * Backing list handed to the adapter; doRefreshData clears and refills it, loadMoreData
     * appends to it, and the click listener indexes it with position-1.
     */
    List<HomeListBean> homeListData = new ArrayList<>();

    private HomeGoodListAdapter itemAdapter;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 纬度
     */
    private double latitude;

    private SpacesItemDecoration decor;

    /**
     * The 62 characters a request key may contain: uppercase, lowercase and digits.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * One generator shared by all instances and used only for request keys.
     */
    private static final SecureRandom KEY_RANDOM = new SecureRandom();

    /**
     * 生成每次请求使用的16位AES密钥
     */
    private static String newRequestKey() {
        // Builds the key from 16 independent draws, each an index in [0, 62), so every key is 16
        // characters long out of 62^16 possible keys.
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Stores the name under "goodsName", the same key initData reads, so it comes back when the
     * framework recreates the fragment from its arguments.
     */
    public static SearchGoodListFrag newInstance(String goodsName){
        SearchGoodListFrag frag = new SearchGoodListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("goodsName",goodsName);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments()!=null){
            goodsName = getArguments().getString("goodsName");
        }
        // With cached coordinates, location() reaches setRefresh synchronously before the adapter
        // is set below; the 500 ms postDelayed in onRefresh makes doRefreshData run only after
        // initData has returned on the main thread.
        location();
        //瀑布流式布局管理器
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                    //禁止自身的竖向滑动
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        // Two items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        //设置间距
        SpacesItemDecoration decoration = new SpacesItemDecoration(
                AuthorUtils.dip2px(getContext(), 10),
                AuthorUtils.dip2px(getContext(), 7), 0);
        decoration.setCurrentChildPosition(2); //针对GridView，标识第一行
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(0);//将恢复第一行的位置
        mRecyclerView.setRefreshProgressStyle(22);//设置刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(2);//设置加载更多的样式
        itemAdapter = new HomeGoodListAdapter(getContext(),homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No hospital id or service type is known in search results, so both go to the
                // detail screen as null.
                String hospitalId = null;
                String serviceType = null;
                // 跳转到商品详情，列表位置要减去头部
                IntentUtils.IntentToOtherGoodsDetial(getContext(),homeListData.get(position-1).getGoods_id(),homeListData.get(position-1).goodsType,hospitalId, serviceType);
            }
        });
    }


    /**
     * 刷新的逻辑
     */
    private void setRefresh() {
        //设置刷新的监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the refresh always fetches the first page, whose result
                // replaces the list.
                pageNum = 1;
                //向服务器发送请求，请求数据
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; if the page turns out empty or fails, the callbacks
                // lower it again so the same page is asked for next time.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // While a load-more is in flight, a pull cannot start a refresh that would
                        // reset pageNum and clear the list mid-append; every callback in
                        // loadMoreData turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts the first page load through the listener installed just above.
        mRecyclerView.refresh();
    }




    /**
     * 获取经纬度，没有缓存的经纬度时先向服务器请求
     */
    private void location() {
        // Both cached strings must be present, otherwise the coordinates are fetched; a cached
        // value that is not a number makes Double.parseDouble throw NumberFormatException.
        if(mUtils.getLatitude()== null||mUtils.getLongitude() == null){
            doAsyncGetLoc();
        }else{
            //有的话就发送请求
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            setRefresh();
        }

    }

    private void doAsyncGetLoc(){
        // Tagged with this fragment so the request can be cancelled by that tag.
        OkHttpUtils.post().url("http://api.shop.example/app/genericClass/location")
                .tag(this).build().execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
            @Override
            public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i("doAsyncGetData -- json的值"+json+"");
                Gson gson = new Gson();
                BaseEntity<LocitionBean> baseBean = gson.fromJson(json,new TypeToken<BaseEntity<LocitionBean>>(){}.getType());
                return baseBean;
            }

            @Override
            public void onResponse(BaseEntity<LocitionBean> response) {


                // Only code "200" with non-null data stores the coordinates and starts the list;
                // any other answer leaves the screen as it is, with no error page.
                if(response!= null&&response.getCode().equals("200")){
                    if (response.getData() != null){
                        longitude = response.getData().getLongitude();
                        latitude = response.getData().getLatitude();
                        setRefresh();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                //显示网络错误缺省页
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying repeats the location fetch, which again leads to setRefresh on
                        // success.
                        doAsyncGetLoc();
                    }
                });
            }
        });
    }

    /**
     * 刷新的逻辑
     */
    private void doRefreshData() {
        // Page size is fixed at 10; coordinates are sent as decimal strings from String.valueOf,
        // e.g. "0.0" if they were never set.
        Map<String,String> map = new HashMap<>();
        map.put("goodsName",goodsName);
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(10));
        map.put("hospitalLongitude",String.valueOf(longitude));
        map.put("hospitalLatitude",String.valueOf(latitude));
        LogUtils.i("传输的值"+ URLBuilder.format(map));
        try {
            // A new key for each request: the form map is AES-encrypted with it into "data", and
            // the key itself is RSA-encrypted with the public key into "key", so the server can
            // recover the key and then the data.
            String aesKey = newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getGoods")
                    .addParams("data", AESUtils.encryptData(aesKey,URLBuilder.format(map)))
                    .addParams("key",RSAUtils.encryptByPublicKey(aesKey))
                    .tag(getActivity()).build().execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                @Override
                public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetList -- json的值"+json+"");
                    Gson gson = new Gson();
                    BaseListEntity<HomeListBean> baseBean = gson.fromJson(json,new TypeToken<BaseListEntity<HomeListBean>>(){}.getType());
                    return baseBean;
                }

                @Override
                public void onResponse(BaseListEntity<HomeListBean> response) {
                    if (response != null&& response.getCode().equals("200")){
                        // An empty first page leaves homeListData untouched and only swaps the
                        // content for the empty page.
                        if(response.getData() == null ||response.getData().size() == 0){ //原始列表没有数据的时候(当前数据也为空的时候)
                            itemAdapter.notifyDataSetChanged();
                            //显示空缺省页
                            mProgressLayout.showNone(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            mRecyclerView.refreshComplete();
                        }else{
                            // Cleared before adding, because a refresh result is page 1 and
                            // replaces any earlier pages.
                            homeListData.clear();
                            homeListData.addAll(response.getData());
                            itemAdapter.setData(homeListData);
                            mProgressLayout.showContent();
                            mRecyclerView.refreshComplete();
                        }
                    }else{
                        // Shows the server's message for a non-200 reply, or the fixed
                        // network-failure text when no response object was parsed.
                        ToastUtils.showToast(getContext(),response != null ? response.getMsg() : "网络故障,请稍后再试");
                        //显示网络错误缺省页
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying drops the stale items first, then refresh() goes
                                // through onRefresh again, resetting pageNum to 1.
                                if (homeListData != null && !homeListData.isEmpty()) {
                                    homeListData.clear();
                                    itemAdapter.notifyDataSetChanged();
                                }
                                mRecyclerView.refresh();
                            }
                        });
                        LogUtils.i("我挂了"+(response != null ? response.getMsg() : null));
                        mRecyclerView.refreshComplete();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A cancelled call shows no error page; both branches still fall through to
                    // refreshComplete below.
                    if(call.isCanceled()){
                        //如果这个请求已经被取消了
                        call.cancel();
                    }else {
                        //显示网络错误缺省页
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (homeListData != null && !homeListData.isEmpty()) {
                                    homeListData.clear();
                                    itemAdapter.notifyDataSetChanged();
                                }
                                mRecyclerView.refresh();
                            }
                        });
                    }
                    // Stops the refresh header on every error path, cancelled or not.
                    mRecyclerView.refreshComplete();
                    LogUtils.i("故障"+e);
                }
            });
        } catch (Exception e) {
            // Exceptions here come from building or encrypting the request before it is sent; they
            // are only logged and no callback runs.
            LogUtils.i("doAsyncGetList ---- 我故障了--"+e);
            e.printStackTrace();
        }

    }

    /**
     * 上拉加载更多做的
     */
    private void loadMoreData(){
        Map<String,String> map = new HashMap<>();
        map.put("goodsName",goodsName);
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(10));
        map.put("hospitalLongitude",String.valueOf(longitude));
        map.put("hospitalLatitude",String.valueOf(latitude));
        LogUtils.i("传输的值"+ URLBuilder.format(map));
        try {
            String aesKey = newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getGoods")
                    .addParams("data", AESUtils.encryptData(aesKey,URLBuilder.format(map)))
                    .addParams("key",RSAUtils.encryptByPublicKey(aesKey))
                    .tag(getActivity()).build().execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                @Override
                public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetList -- json的值"+json+"");
                    Gson gson = new Gson();
                    BaseListEntity<HomeListBean> baseBean = gson.fromJson(json,new TypeToken<BaseListEntity<HomeListBean>>(){}.getType());
                    return baseBean;
                }

                @Override
                public void onResponse(BaseListEntity<HomeListBean> response) {
                    if (response != null && response.getCode().equals("200")) {
                        // Pages are appended, so with a page size of 10 the list holds at most 20
                        // items after page 2 and at most 30 after page 3.
                        if (response.getData() != null && response.getData().size() != 0) {
                            homeListData.addAll(response.getData());
                            itemAdapter.setData(homeListData);
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                        } else {
                            if (response.getData() == null || response.getData().size() == 0) { //如果返回数据时空的话就设置不能加loadMore了
                                // No further load-more is offered; pageNum drops back, e.g. an
                                // empty page 3 returns it to 2.
                                mRecyclerView.setNoMore(true);
                                pageNum--;
                            }
                            mRecyclerView.setPullRefreshEnabled(true);
                        }
                    } else {
                        LogUtils.i("我挂了" + (response != null ? response.getMsg() : null));
                        // A non-200 reply also rolls the page back so the next pull-up asks for
                        // the same page.
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setPullRefreshEnabled(true);
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // The footer is finished and refresh re-enabled before branching, so cancelled
                    // and failed calls both end the load.
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    // Cancelled calls keep pageNum advanced; other failures roll it back when it
                    // is above 1, e.g. a failed page 2 returns it to 1 so the next pull-up retries
                    // page 2.
                    if(call.isCanceled()){
                        //如果这个请求已经被取消了
                        LogUtils.i("我进入到加载更多cancel了");
                        call.cancel();
                    }else {
                        //显示网络错误
                        if(pageNum!=1){
                            LogUtils.i("加载更多的Log");
                            ToastUtils.showToast(getContext(),
                                    "网络故障,请稍后再试");
                            pageNum--;
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--"+e);
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecyclerView.removeItemDecoration(decor);
    }
}
