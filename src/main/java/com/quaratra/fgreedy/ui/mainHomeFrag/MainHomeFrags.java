/*
 * Shows the home screen list: it wires a refresh layout and a synced-scroll helper around one
 * adapter, fetches home data over HTTP and falls back to the last cached response when the request
 * fails. A successful parse writes the raw JSON to local slot 1, which the next load or pull reads
 * back into homejson1 before requesting again. After home data arrives it asks the map SDK for a
 * single location fix and, on any error code, asks the server's location endpoint instead; either
 * result is stored through mUtils. A Handler turns delayed messages into the end of the refresh
 * animation and the adapter's tabs-loaded callback.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.fgreedy.entity.LocitionBean;
import com.quaratra.fgreedy.locationInfo.GmapLocation;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.MainListAdapter;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.helper.SyncScrollHelper;
import com.quaratra.fgreedy.utils.FileUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ParentRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：主页
 */
public class MainHomeFrags extends BaseFragment {

    /**
     * Message codes for uiHandler; both are sent with an 800 ms delay, one from the pull listener
     * and one from the adapter's tab-loading callback.
     */
    private static final int MSG_TYPE_REFRESH_FINISHED = 0;//刷新数据
    private static final int MSG_TYPE_TABS_LOADED = 1;//页卡加载完毕
    private static final String TAG = "MainHomeFrag";
    ImageView mainBackImg2;
    ImageView ivBannerHeadBg;
    ImageView mainTopLogo;
    TextView mainMessage;
    TextView mainScan;
    ConstraintLayout mainToolbar;
    ParentRecyclerView parentRecyclerView;
    SmartRefreshLayout smartRefreshLayout;
    ImageView homeFloatCloseBtn;
    FrameLayout homeFloatLayout;
    private double longitude;//经度
    private double latitude;
    /**
     * location() starts a fix only while this is false.
     */
    private boolean result = false;
    MainListAdapter listAdapter;
    private Handler uiHandler;
    /**
     * Raw JSON reread from local slot 1 before each request so onError can rebuild the list from
     * it; onError skips the fallback when it is null.
     */
    private String homejson1;//首页数据缓存

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_other_homes;
    }

    @Override
    public void init() {
        // Handler and adapter are created here because initView attaches listAdapter and the
        // listeners post to uiHandler, so initView depends on init having run first.
        super.init();
        initHandler();
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        parentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        parentRecyclerView.setAdapter(listAdapter);
        // One helper instance serves both the list and the refresh layout, and both are registered
        // only after initLayout has run.
        SyncScrollHelper syncScrollUtil = new SyncScrollHelper(getActivity(), getmView());
        syncScrollUtil.initLayout();//初始化布局
        syncScrollUtil.syncRecyclerViewScroll(parentRecyclerView);
        syncScrollUtil.syncRefreshPullDown(smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (uiHandler != null) {

                    // The finish message is queued before the request, so the refresh indicator
                    // closes 800 ms after the pull whether the request succeeds, fails or is still
                    // running.
                    uiHandler.sendEmptyMessageDelayed(MSG_TYPE_REFRESH_FINISHED, 800);

                    // The cache is reread on every pull, so the JSON saved by the previous
                    // successful request becomes this request's fallback.
                    homejson1 = FileUtils.loadFromLocal(1);
                    Log.i(TAG, "onRefresh: " + homejson1);
                    //数据刷新
                    refreshData();
                }

            }
        });
        // The first load reads the cache too, so a failed first request still shows the last saved
        // home data.
        homejson1 = FileUtils.loadFromLocal(1);
        //数据刷新
        refreshData();
    }


    //获取首页数据
    private void refreshData() {
        //获取首页列表数据
        OkHttpUtils.post()
                .url("http://shop.example/app/home/getHomeData")
                .tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<HomeDataBean>>() {
                    @Override
                    public BaseEntity<HomeDataBean> parseNetworkResponse(Response response) throws Exception {
                        // In OkHttpUtils this parse runs off the UI thread, and its return value
                        // is what onResponse receives.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        // The JSON is saved to slot 1 only after Gson parses it without throwing,
                        // so an unparseable body is never cached, while a body whose data field is
                        // null still is.
                        BaseEntity<HomeDataBean> baseEntity =
                                new Gson().fromJson(json, new TypeToken<BaseEntity<HomeDataBean>>() {
                                }.getType());
                        //缓存起来的数据
                        FileUtils.save2Local(1, json);
                        return baseEntity;
                    }

                    @Override
                    public void onResponse(BaseEntity<HomeDataBean> response) {
                        // A null data field leaves the current list untouched and skips the
                        // location request.
                        if (response.getData() != null) {
                            listAdapter.setData(response);//更新界面

                            // Location is requested only after a home response that carries data.
                            location();

                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // The fallback parses the cached text with the same type token; with no
                        // cached copy, a failed request leaves the list as it was.
                        if (homejson1 != null) {
                            BaseEntity<HomeDataBean> baseEntity =
                                    new Gson().fromJson(homejson1, new TypeToken<BaseEntity<HomeDataBean>>() {
                                    }.getType());
                            //更新界面
                            listAdapter.setData(baseEntity);


                        }
                    }
                });


    }


    //定位
    private void location() {

        if (!result) {
            GmapLocation.getInstance().startSingleLocation(MyApplication.getContext())
                    .setOnItemClickListener(new GmapLocation.onAMapLocationListener() {

                        @Override
                        public void getAMapLocation(AMapLocation AMapLocation) {
                            Log.i(TAG, "getAMapLocation: " + AMapLocation.getErrorCode());
                            // Only error code 0 takes the device fix; any other code triggers
                            // doAsyncGetLoc instead.
                            if (AMapLocation.getErrorCode() == 0) {

                                longitude = AMapLocation.getLongitude();
                                latitude = AMapLocation.getLatitude();

                                // Coordinates are persisted as decimal strings via String.valueOf,
                                // e.g. a latitude of 39.9 is saved as "39.9".
                                mUtils.saveLatitude(String.valueOf(latitude));
                                mUtils.saveLongitude(String.valueOf(longitude));

                                Log.i(TAG, "location: longitude =====  " + mUtils.getLongitude() +
                                        "  === latitude  ===" + mUtils.getLatitude());
                            } else {
                                //高德定位失败 则在请求一次自己的定位
                                doAsyncGetLoc();
                            }
                        }
                    });
        }
    }

    //定位
    private void doAsyncGetLoc() {
        // Server lookup used when the map SDK reports an error; unlike refreshData, its response
        // is not cached.
        OkHttpUtils.post()
                .url("http://shop.example/app/genericClass/location")
                .tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        BaseEntity<LocitionBean> baseEntity =
                                new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                                }.getType());
                        return baseEntity;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        if (response != null) {
                            // The code is compared as the string "200"; other codes or missing
                            // data leave the stored coordinates unchanged.
                            if (response.getCode().equals("200") && response.getData() != null) {
                                LocitionBean data = response.getData();
                                longitude = data.getLongitude();
                                latitude = data.getLatitude();

                                mUtils.saveLatitude(String.valueOf(latitude));
                                mUtils.saveLongitude(String.valueOf(longitude));
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // A failed server lookup is only logged, so mUtils keeps whatever
                        // coordinates it held before.
                        Log.i(TAG, "onError: " + e);
                    }
                });
    }

    private void initHandler() {
        // Created without a Looper argument, so it binds to the calling thread's Looper; init has
        // to run on the main thread because handleMessage touches views.
        uiHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_TYPE_REFRESH_FINISHED) {
                    smartRefreshLayout.finishRefresh();
                    // Finishing a refresh also clears the adapter's tabs-loaded flag and sets
                    // MyApplication.isRefesh to true.
                    listAdapter.setTabsLoaded(false);

                    MyApplication.getContext();
                    MyApplication.isRefesh = true;


                } else if (msg.what == MSG_TYPE_TABS_LOADED) {
                    if (listAdapter != null) {
                        listAdapter.onTabsLoaded();
                    }
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }

        });
    }

    private void initAdapter() {

        listAdapter = new MainListAdapter(this, ivBannerHeadBg);
        listAdapter.setLoadingTabsListener(new MainListAdapter.LoadingTabsListener() {

            @Override
            public void invoke() {
                if (uiHandler != null) {
                    // Tab loading is acknowledged 800 ms later through MSG_TYPE_TABS_LOADED, and
                    // only once uiHandler exists.
                    uiHandler.sendEmptyMessageDelayed(MSG_TYPE_TABS_LOADED, 800);
                }
            }

        });

    }


}
