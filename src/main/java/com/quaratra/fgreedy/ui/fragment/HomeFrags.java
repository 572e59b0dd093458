/*
 * Fragment that fills a pull-to-refresh XRecyclerView with one home-data response plus a paged
 * list of goods, doctors or hospitals, chosen by the type field. A refresh waits 500 ms and then
 * posts the home-data request. Its result goes to HomeFragAdapter, and then a location step picks
 * coordinates from three sources in fallback order: a place chosen in AddListActivity, a
 * GmapLocation fix, or a server location endpoint. Most of these paths end in doAsyncGetData,
 * which sends page 1 with the coordinates and ends the refresh indicator. Load-more pages through
 * loadMoreData using the shared pageNum and datas fields, and both list requests send their
 * parameters encrypted under a fresh request key.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.entity.LocitionBean;
import com.quaratra.fgreedy.locationInfo.GmapLocation;
import com.quaratra.fgreedy.ui.activity.AddListActivity;
import com.quaratra.fgreedy.ui.adapter.HomeFragAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.pinnedheader.PinnedHeaderItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFrags extends BaseFragment {
    private static final String TAG = "HomeFrags";
    LinearLayout tabLayout;
    ImageView ivBg;
    XRecyclerView mHeadRecyclerView;
    /**
     * Status bar height in pixels, read in initData; stays 0 when the platform resource lookup
     * finds nothing.
     */
    private int statusBarHeight = 0;
    /**
     * Height of ivBg, captured once after its first layout and used only in scroll logging.
     */
    private int mHeight;
    /**
     * Selects both the list endpoint path and the adapter setter: 0 goods, 1 doctors, 2 hospitals;
     * changed by setCurrentViewPagePosition.
     */
    private int type=0;

    BaseEntity<HomeDataBean> data;
    private DisplayMetrics dm;

    private HomeFragAdapter itemAdapter;
    private LinearLayoutManager linearLayoutManager;
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Load-more page index: onRefresh and setCurrentViewPagePosition set it to 1, onLoadMore
     * increments it before the request, and empty or failed loads step it back.
     */
    private int pageNum;
    /**
     * Accumulated list rows; a first-page load replaces its contents, each non-empty load-more
     * appends, and the same list object is passed to the adapter every time.
     */
    private List<HomeListBean> datas;
    /**
     * 54 dp converted to pixels in initData and subtracted from the screen height handed to the
     * adapter.
     */
    private int offsetHeight;//偏移
    LinearLayout viewPageLayout;
    /**
     * Becomes true once a city comes back from AddListActivity; from then on location() uses the
     * picked coordinates instead of asking for a device fix.
     */
    private boolean result = false;
    /**
     * Coordinates sent with every list request; they are 0.0 until a picked place, a device fix or
     * the location endpoint fills them.
     */
    private double latitude;
    private double longitude;
    TextView tvLocation;
    private String city;
    /**
     * 相机权限
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * 权限申请是否全部通过，通过后才执行扫码
     */
    private boolean isNeedCheck = true;
    /**
     * Checked together in startQrCode; all three must already be granted for doQRCode to run.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        super.init();

    }

    /**
     * Click handler for three header controls; the address list is started with request code
     * 0x4000 so onActivityResult can recognise its answer.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_search://搜索
                IntentUtils.IntentToSearch(getContext(), "1");
                break;
            case R.id.advisory_layout://扫描
                startQrCode();
                break;
            case R.id.scanning_layout://地址列表
                startActivityForResult(new Intent(getContext(), AddListActivity.class),0x4000 );
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: "+hidden);
        // Only the switch to visible updates the toolbar, so the second argument passed here is
        // always true.
        if (!hidden){
            setToolBarColor(getActivity(), !hidden);
        }
    }

    private void startQrCode() {
        // An AuthorUtils instance is built with the context before the static check is called; the
        // object itself is not kept.
        new AuthorUtils(getContext());
        // When any permission is missing only a toast appears; no permission request is issued
        // from here.
        if (AuthorUtils.checkPermissions(needPermissions)) {
            doQRCode();
        } else {
            ToastUtils.showToast(getContext(), "请开启您的权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored; isNeedCheck mirrors whether
        // verifyPermissions accepted the grants, and scanning starts only when it did.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!AuthorUtils.verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) {
                doQRCode();
            }
        }
    }

    private void doQRCode() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted when the request code matches the address-list launch or the result code is
        // 0x5000, and the intent must also carry a non-empty city. Missing coordinate extras
        // default to 0. Example: a result with a city sets result to true, stores and saves both
        // coordinates through mUtils, then calls refresh so home data and the list reload around
        // the picked place.
        if (requestCode==0x4000||resultCode==0x5000) {
            if (data != null && data.getStringExtra("city")!=null && !data.getStringExtra("city").equals("")) {
                result = true;
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                city = data.getStringExtra("city");
                mUtils.saveLatitude(String.valueOf(latitude));
                mUtils.saveLongitude(String.valueOf(longitude));
                refresh();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Looks up the platform status_bar_height dimension by name; a non-positive id means no
        // such resource, leaving statusBarHeight at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // 获取分辨率
        dm = getContext().getApplicationContext().getResources().getDisplayMetrics();
        // Converts 54 dp to pixels, rounding half up: at density 3.0, 54 × 3 + 0.5 = 162.5, cast
        // to 162.
        offsetHeight = (int) (54 * dm.density + 0.5f);
        // initAdapter must come after statusBarHeight, dm and offsetHeight are set, because it
        // computes the adapter's height from them.
        initAdapter();
    }


    private void initAdapter() {
        datas = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置布局管理器
        mHeadRecyclerView.setLayoutManager(linearLayoutManager);
        mHeadRecyclerView.setRefreshProgressStyle(22);//设置刷新的样式
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);//设置加载更多的样式

        mHeadRecyclerView.setLoadingMoreEnabled(true);

        // The adapter receives the screen height minus status bar and offset: for 1920 px, a 72 px
        // status bar and a 162 px offset that is 1686 px.
        itemAdapter = new HomeFragAdapter(this, dm.heightPixels - statusBarHeight - offsetHeight, data, ivBg);
        mHeadRecyclerView.setAdapter(itemAdapter);
        // Installs the loading listener and starts the first refresh at once, so the initial load
        // takes the same delayed path as a user pull.
        refresh();
        // RecyclerView 自身尺寸不随内容变化
        mHeadRecyclerView.setHasFixedSize(true);
        mHeadRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
        ivBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取完毕就应该移除这个监听器，否则会一直进行回调
                ivBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Read inside the layout callback because the view has a real height only after
                // layout.
                mHeight = ivBg.getHeight();
            }
        });
        mHeadRecyclerView.setOnScrollChangeListener(new XRecyclerView.addOnScrollChangeListener() {
            @Override
            public void onScrolledChange(double y) {
                // Only logs the scroll amount against mHeight; nothing on screen reacts to it.
                Log.i(TAG, "onScrolledChange: "+y+"====mHeight===="+mHeight);

            }
        });

        mHeadRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i(TAG, "onScrolled: "+dy);

            }
        });
    }

    /**
     * Brings the item at position into view by comparing it with the first and last visible layout
     * positions and choosing one of three scroll strategies.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Past the last visible item, a framework scroll starts and the target plus the
            // mShouldScroll flag are stored.
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    /**
     * Replaces the loading listener on each call and then triggers a refresh, so both code-driven
     * and pulled refreshes reset pageNum to 1 and go through refreshData.
     */
    private void refresh() {
        mHeadRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // The Handler binds to the calling thread's looper; the request runs 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the delay, so loadMoreData reads the new value: after a
                // refresh the first load-more asks for page 2.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh is disabled while a page loads; every outcome in
                        // loadMoreData turns it back on.
                        mHeadRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 500);
            }
        });
        mHeadRecyclerView.refresh();
    }

    private void refreshData() {
        // Fetches the home data, tagged with the host activity; the list request follows from its
        // callbacks.
        OkHttpUtils.post()
                .url("http://app-server.example/app/home/getHomeData")
                .tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<HomeDataBean>>() {
                    @Override
                    public BaseEntity<HomeDataBean> parseNetworkResponse(Response response) throws Exception {
                        String s = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + s + "");
                        // The TypeToken keeps the HomeDataBean type argument for Gson, which a
                        // plain class literal would lose.
                        BaseEntity responseBean = new Gson().fromJson(s, new TypeToken<BaseEntity<HomeDataBean>>() {
                        }.getType());
                        return responseBean;
                    }

                    @Override
                    public void onResponse(BaseEntity<HomeDataBean> response) {
                        // Only a response with data reaches the location step; otherwise the list
                        // loads with whatever coordinates are already held.
                        if (response != null && response.getData()!=null) {
                            itemAdapter.setData(response);
                            location();
                        }else {
                            doAsyncGetData();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: "+e);
                        // A failed home request still loads the list, so doAsyncGetData's
                        // callbacks end the refresh indicator.
                        doAsyncGetData();
                    }
                });

    }

    /**
     * Chooses coordinates in this order: a place picked in AddListActivity, then a single
     * GmapLocation fix, then the server location endpoint.
     */
    private void location() {
        if (result){
            tvLocation.setText(city);
            doAsyncGetData();
            this.itemAdapter.setLoc(longitude, latitude);
        }else {
            GmapLocation.getInstance().startSingleLocation(getContext()).setOnItemClickListener(new GmapLocation.onAMapLocationListener() {
                @Override
                public void getAMapLocation(AMapLocation aMapLocation) {
                    Log.i(TAG, "getAMapLocation: "+aMapLocation.getErrorCode());
                    // Error code 0 is a successful fix. Its coordinates are saved through mUtils
                    // just like a picked place's, while any other code falls back to
                    // doAsyncGetLoc.
                    if (aMapLocation.getErrorCode()==0) {
                        longitude = aMapLocation.getLongitude();
                        latitude = aMapLocation.getLatitude();
                        tvLocation.setText(aMapLocation.getCity());
                        mUtils.saveLatitude(String.valueOf(latitude));
                        mUtils.saveLongitude(String.valueOf(longitude));
                        doAsyncGetData();
                        HomeFrags.this.itemAdapter.setLoc(longitude, latitude);
                    }else {
                        doAsyncGetLoc();
                    }

                }
            });
        }
    }

    /**
     * Asks the server for coordinates and a city name after the device fix has failed.
     */
    private void doAsyncGetLoc() {
        OkHttpUtils.post()
                .url("http://app-server.example/app/genericClass/location")
                .tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String s = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + s + "");
                        BaseEntity<LocitionBean> responseBean = new Gson().fromJson(s, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                        return responseBean;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        // Code 200 with data supplies new coordinates before the list loads; code
                        // 200 without data loads the list with the current ones. Any other code
                        // ends the refresh without loading the list, and a transport error still
                        // loads it.
                        if (response != null && response.getCode().equals("200")) {
                            if(response.getData()!=null){
                                longitude = response.getData().getLongitude();
                                latitude = response.getData().getLatitude();
                                tvLocation.setText(response.getData().getCity());
                                HomeFrags.this.itemAdapter.setLoc(longitude, latitude);
                                doAsyncGetData();
                            } else{
                                doAsyncGetData();
                            }

                        } else {
                            setRefreshComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: "+e);
                        doAsyncGetData();
                    }
                });
    }

    /**
     * Loads the first page of the current type's list; whether the server answers 200, another
     * code or a transport error, the refresh indicator is ended.
     */
    private void doAsyncGetData() {
        Map<String, String> pamasMap = new HashMap<>();
        // Always asks for page 1 with ten rows; pageNum is read only by loadMoreData.
        pamasMap.put("pageNum", "1");
        pamasMap.put("pageSize", String.valueOf(10));
        pamasMap.put("hospitalLongitude", String.valueOf(longitude));
        pamasMap.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(pamasMap));
        String path = null;
        // type picks the path appended to the server address; the same mapping is repeated in
        // loadMoreData and in both response handlers.
        switch (type){
            case 0:
                path  = "/app/goods/getGoods";
                break;
            case 1:
                path =  "/app/goods/getDoctors";
                break;
            case 2:
                path = "/app/goods/getHospital";
                break;
        }
        Log.i(TAG, "doAsyncGetData: "+path);
        try {

            // Each call makes a new request key: AESUtils encrypts the formatted parameters with
            // it, and RSAUtils encrypts the key itself for the key parameter. Exceptions from
            // either are caught and printed below.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://app-server.example"+path)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(pamasMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String s = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + s + "");
                            BaseListEntity responseBean = new Gson().fromJson(s, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return responseBean;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // Clears before adding, so a refresh replaces rows gathered by
                                    // earlier load-more pages instead of appending to them.
                                    datas.clear();
                                    datas.addAll(response.getData());
                                    Log.i(TAG, "+++++size+++: " + datas.size());
                                    // An empty first page calls no setter, so the adapter keeps
                                    // whatever it last received.
                                    if (datas != null && datas.size() != 0) {
                                        switch (type){
                                            case 0:
                                                itemAdapter.setOneDatas(datas);
                                                break;
                                            case 1:
                                                itemAdapter.setTwoDatas(datas);
                                                break;
                                            case 2:
                                                itemAdapter.setThreeDatas(datas);
                                                break;
                                        }
                                    }
                                }
                                setRefreshComplete();
                            } else {
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                                setRefreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            setRefreshComplete();
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads page pageNum with the same parameters, encryption and endpoint choice as
     * doAsyncGetData, but appends the results to datas instead of replacing them.
     */
    private void loadMoreData() {
        Map<String, String> pamasMap = new HashMap<>();
        pamasMap.put("pageNum", String.valueOf(pageNum));
        pamasMap.put("pageSize", String.valueOf(10));
        pamasMap.put("hospitalLongitude", String.valueOf(longitude));
        pamasMap.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(pamasMap));

        String path = null;
        switch (type){
            case 0:
                path  = "/app/goods/getGoods";
                break;
            case 1:
                path =  "/app/goods/getDoctors";
                break;
            case 2:
                path = "/app/goods/getHospital";
                break;
        }
        Log.i(TAG, "doAsyncGetData: "+path);

        try {

            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://app-server.example"+path)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(pamasMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String s = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + s + "");
                            BaseListEntity responseBean = new Gson().fromJson(s, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return responseBean;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // A non-empty page is appended and the whole accumulated list
                                    // goes to the adapter. An empty page marks the end with
                                    // setNoMore and steps pageNum back, so an empty page 3 returns
                                    // it to 2.
                                    if (response != null && response.getData().size() != 0) {
                                        datas.addAll(response.getData());
                                        switch (type){
                                            case 0:
                                                itemAdapter.setOneDatas(datas);
                                                break;
                                            case 1:
                                                itemAdapter.setTwoDatas(datas);
                                                break;
                                            case 2:
                                                itemAdapter.setThreeDatas(datas);
                                                break;
                                        }
                                        mHeadRecyclerView.loadMoreComplete();
                                        mHeadRecyclerView.setPullRefreshEnabled(true);
                                    } else {
                                        mHeadRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                }
                                mHeadRecyclerView.setPullRefreshEnabled(true);

                            } else {
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                                // A non-200 answer also steps pageNum back, so the next load-more
                                // retries the same page.
                                pageNum--;
                                mHeadRecyclerView.loadMoreComplete();
                                mHeadRecyclerView.setPullRefreshEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Transport errors end both indicators, undo the page increment and
                            // re-enable pull-to-refresh.
                            mHeadRecyclerView.refreshComplete();
                            pageNum--;
                            mHeadRecyclerView.loadMoreComplete();
                            mHeadRecyclerView.setPullRefreshEnabled(true);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends a pull refresh and re-enables pulling; the null check makes it do nothing when
     * mHeadRecyclerView is not set.
     */
    public void setRefreshComplete() {
        if (mHeadRecyclerView != null) {
            mHeadRecyclerView.setPullRefreshEnabled(true);
            mHeadRecyclerView.refreshComplete();
        }
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Switches the list type and resets paging so the next load-more asks for page 2, then reloads
     * page 1 with the current coordinates without refetching home data or location.
     */
    public void setCurrentViewPagePosition(int i) {
        type = i;
        pageNum = 1;
        doAsyncGetData();
    }
}
