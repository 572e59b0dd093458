/*
 * Shows the goods that match a search name as a two-column list that reloads on pull and grows
 * page by page, with coordinates sent along with every query. initData reads the name from the
 * arguments, sets up the list and adapter, then calls location(), which takes stored coordinates
 * or fetches them from the server. Once coordinates are known, setRefresh installs the pull and
 * load-more listener and starts the first refresh. A refresh requests page 1 through doRefreshData
 * and replaces homeListData, while load-more advances pageNum and appends through loadMoreData.
 * Both requests encrypt their parameters with a fresh random AES key that is itself sent
 * RSA-encrypted.
 */
package com.quaratra.fgreedy.ui.fragment.searchFrag;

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

public class SearchPeriGoodListFrag extends BaseFragment {

    /**
     * Both view fields are filled by SearchPeriGoodListFrag_ViewBinding from the inflated layout,
     * so they are null until binding has run.
     */
    @BindView(R.id.goodSearchRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    private SpacesItemDecoration decor;
    private HomeGoodListAdapter itemAdapter;
    /**
     * One-based page index. onRefresh resets it to 1, and onLoadMore increments it before the
     * request. loadMoreData decrements it again on an empty page or a failure, so the next
     * load-more asks for the same page.
     */
    private int pageNum = 1;
    /**
     * The same list instance is handed to the adapter. A refresh clears and refills it, load-more
     * appends to it, and the click handler indexes into it with position - 1.
     */
    List<HomeListBean> homeListData = new ArrayList<>();
    String goodsName;

    /**
     * Both coordinates come either from the stored strings or from the location response, and are
     * read only after one of those paths has called setRefresh.
     */
    private double latitude;     //纬度
    private double longitude;   //经度

    /**
     * Alphabet of 62 letters and digits that request keys are drawn from.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom KEY_RANDOM = new SecureRandom();

    /**
     * Builds a 16-character key from 16 independent SecureRandom picks out of KEY_CHARS. Every
     * request calls it once, uses the key to AES-encrypt the "data" parameter and sends the key
     * RSA-encrypted as the "key" parameter.
     */
    private static String newRequestKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Stores the search text under "goodsName", the same key initData reads back from
     * getArguments().
     */
    public static SearchPeriGoodListFrag newInstance(String searchKey) {
        SearchPeriGoodListFrag fragment = new SearchPeriGoodListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("goodsName", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, which is why the
     * search text travels in the arguments Bundle rather than a constructor parameter.
     */
    public SearchPeriGoodListFrag() {
    }

    /**
     * Runs the location lookup, which may start loading right away, then configures the layout,
     * spacing and adapter on the bound views.
     */
    @Override
    public void initData() {
        super.initData();
        // Without arguments goodsName stays null, and that null is put into the request map as is.
        if (getArguments() != null) {
            goodsName = getArguments().getString("goodsName");
        }
        location();
        //设置RecyclerView的布局管理器样式
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Item spacing of 10dp and 7dp, converted to pixels for the current screen density.
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10.0F), AuthorUtils.dip2px(getContext(), 7.0F), 0);
        decoration.setCurrentChildPosition(2);
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(0);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);

        //item并设置适配器
        itemAdapter = new HomeGoodListAdapter(getContext(), homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        // Opens the detail screen with the tapped item's goods id and goodsType, passing null for
        // the last two arguments.
        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 列表带有刷新头，位置需减一
                IntentUtils.IntentToPeriGoodsDetail(getContext(), homeListData.get(position - 1).getGoods_id(), homeListData.get(position - 1).goodsType, null, null);
            }
        });
    }

    /**
     * Called only after both coordinates are set, either from location() or from a successful
     * location response. refresh() at the end triggers onRefresh, which loads the first page.
     */
    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from page 1, and doRefreshData then replaces the whole
                // list.
                pageNum = 1;
                // The Handler posts to the thread it was created on, so each request starts 500 ms
                // after the gesture.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; for example, after the first page it becomes 2,
                // and loadMoreData rolls it back to 1 if page 2 fails.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a page is loading; every loadMoreData
                        // outcome except a cancelled call… turns it back on, and the
                        // cancelled-call branch in onError does so as well.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * 获取位置信息
     */
    private void location() {
        // Takes stored coordinates only when both are present. Double.parseDouble throws
        // NumberFormatException if either string is not numeric.
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            setRefresh();
        } else {
            // With no stored coordinates, asks the server for a location, and the list loads only
            // once that succeeds.
            doAsyncGetLoc();
        }
    }

    /**
     * 获取位置信息
     */
    private void doAsyncGetLoc() {
        OkHttpUtils
                .post()
                .url("http://api.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        return new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> locitionBeanBaseEntity) {
                        // Proceeds only when the code is "200" and data is present. Any other
                        // reply leaves the list unloaded and shows no error view.
                        if (locitionBeanBaseEntity != null && locitionBeanBaseEntity.getCode().equals("200") && locitionBeanBaseEntity.getData() != null) {
                            longitude = locitionBeanBaseEntity.getData().getLongitude();
                            latitude = locitionBeanBaseEntity.getData().getLatitude();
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

    /**
     * 刷新初始化数据
     */
    private void doRefreshData() {
        // The same parameters as loadMoreData, with a fixed page size of 10. URLBuilder.format
        // turns the map into the string that gets encrypted.
        Map<String, String> map = new HashMap<>();
        map.put("goodsName", goodsName);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));
        String jsonData = URLBuilder.format(map);
        LogUtils.i("传输的值" + jsonData);
        String aesKey = newRequestKey();
        // An exception from either encryption call lands in the catch below, so no request is sent
        // and the refresh indicator is not completed.
        try {
            OkHttpUtils
                    .post()
                    .url("http://api.example/app/goods/getAsGoods")
                    .addParams("data", AESUtils.encryptData(aesKey, jsonData))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> baseEntity) {
                            if (baseEntity != null && baseEntity.getCode().equals("200")) {
                                // A non-empty page replaces the list, since a refresh always asks
                                // for page 1.
                                if (baseEntity.getData() != null && baseEntity.getData().size() != 0) {
                                    // 将本地集合数据清空
                                    homeListData.clear();
                                    // 并将从服务器传回的数据放进去
                                    homeListData.addAll(baseEntity.getData());
                                    // 刷新适配器
                                    itemAdapter.setData(homeListData);
                                    mProgressLayout.showContent();
                                    // 刷新
                                    mRecyclerView.refreshComplete();
                                } else {
                                    // An empty page leaves the current list untouched and shows
                                    // the "none" view, whose click does nothing.
                                    itemAdapter.notifyDataSetChanged();
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    mRecyclerView.refreshComplete();
                                }
                            } else {
                                // A non-"200" code shows the server message. The retry clears any
                                // shown items and calls refresh(), which goes back through
                                // onRefresh.
                                if (baseEntity != null) { ToastUtils.showToast(getContext(), baseEntity.getMsg()); }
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
                                LogUtils.i("我挂了"+(baseEntity != null ? baseEntity.getMsg() : null));
                                // 不刷新页面
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call shows no error view; only the refresh indicator is
                            // closed below.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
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
                            // 不刷新页面
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障"+e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }

    /**
     * 刷新加载更多数据
     */
    private void loadMoreData() {
        // Sends the already incremented pageNum; for example, the second load-more after a refresh
        // requests page 3.
        Map<String, String> map = new HashMap<>();
        map.put("goodsName", goodsName);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));
        String jsonData = URLBuilder.format(map);
        LogUtils.i("传输的值" + jsonData);
        String aesKey = newRequestKey();
        try {
            OkHttpUtils
                    .post()
                    .url("http://api.example/app/goods/getAsGoods")
                    .addParams("data", AESUtils.encryptData(aesKey, jsonData))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> baseEntity) {
                            if (baseEntity != null && baseEntity.getCode().equals("200")) {
                                // A non-empty page is appended after the existing items instead of
                                // replacing them.
                                if (baseEntity.getData() != null && baseEntity.getData().size() != 0) {
                                    // 相对于其他页面这里需要注意，直接将加载到的数据放进去即可
                                    // 并将从服务器传回的数据放进去
                                    homeListData.addAll(baseEntity.getData());
                                    // 刷新适配器
                                    itemAdapter.setData(homeListData);
                                    // 正常加载完毕
                                    mRecyclerView.loadMoreComplete();
                                    mRecyclerView.setPullRefreshEnabled(true);
                                } else {
                                    //如果没有更多数据了则不操作 执行数据判断
                                    if (baseEntity.getData() == null || baseEntity.getData().size() == 0) {
                                        // 将没有更多数据设置为true
                                        mRecyclerView.setNoMore(true);
                                        // An empty page marks the list as having no more data and
                                        // rolls pageNum back, for example from 4 to 3. The next
                                        // load-more then asks for page 4 again.
                                        pageNum--;
                                    }
                                    mRecyclerView.setPullRefreshEnabled(true);
                                }

                            } else {
                                LogUtils.i("我挂了"+(baseEntity != null ? baseEntity.getMsg() : null));
                                // A non-"200" reply rolls back the page and ends the loading state
                                // without telling the user.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                                mRecyclerView.setPullRefreshEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Loading state and pull-to-refresh are restored before the failure is
                            // classified, so both happen for cancelled and real failures alike.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);

                            if (call.isCanceled()){
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            }else {
                                // onLoadMore has already raised pageNum to at least 2, so this
                                // normally shows the toast and steps back one page, for example
                                // from 2 to 1.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                                    pageNum--;
                            }
                            }


                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecyclerView.removeItemDecoration(decor);
    }

}
