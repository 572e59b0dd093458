/*
 * Home screen fragment that shows the current city and a list of home data. It builds the list
 * from a server response, and falls back to the cached copy of the last response when the request
 * fails. The city comes from a one-shot device location, from a server lookup when that fails, or
 * from a place chosen in AddListActivity. Each chosen or located point is saved through mUtils.
 * Pull-to-refresh reloads the data, and a main-thread Handler finishes the spinner and signals tab
 * loading after fixed delays.
 */
package com.quaratra.fgreedy.others;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.quaratra.fgreedy.ui.activity.AddListActivity;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.helper.SyncScrollHelper;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.MainListAdapter;
import com.quaratra.fgreedy.utils.FileUtils;
import com.quaratra.fgreedy.utils.IntentUtils;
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

public class HomeFragment extends BaseFragment {
    ImageView ivBannerHeadBg;
    TextView tvLocation;
    ConstraintLayout mainToolbar;
    ParentRecyclerView mainRecyclerView;
    SmartRefreshLayout refreshLayout;
    private static final String TAG = "MainHomeFrag";
    /**
     * Message codes for uiHandler. REFRESH_FINISHED is posted 500 ms after a pull, and TABS_LOADED
     * is posted 800 ms after the adapter asks for tabs.
     */
    private static final int MSG_TYPE_REFRESH_FINISHED = 0;
    private static final int MSG_TYPE_TABS_LOADED = 1;
    private Handler uiHandler;
    /**
     * Becomes true once AddListActivity returns a city. After that, location() shows the stored
     * city instead of locating the device.
     */
    private boolean result = false;

    private MainListAdapter listAdapter;
    private String city;
    /**
     * Snapshot of the cached home JSON, taken before each request so that onError can rebuild the
     * list from it.
     */
    private String homejson1;

    private double latitude;//纬度
    private double longitude;//经度

    @Override
    public void initData() {
        initView();
        // The handler must exist before the refresh listener and the adapter's tab listener post
        // messages to it.
        initHandler();
        initAdapter();
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SyncScrollHelper scrollHelper = new SyncScrollHelper(this, getmView());
        scrollHelper.initLayout();
        scrollHelper.syncRecyclerViewScroll(mainRecyclerView);
        scrollHelper.syncRefreshPullDown(refreshLayout);
        // The spinner is stopped by a timer rather than by the request, so it closes after 500 ms
        // whether or not the data has arrived.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                MyApplication.getContext().isRefesh = true;
                uiHandler.sendEmptyMessageDelayed(MSG_TYPE_REFRESH_FINISHED, 500);
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_home_;
    }

    @Override
    public void initView() {
        location();
        refreshData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_search:
                IntentUtils.IntentToSearch(getContext(), "1");
                break;
            case R.id.scanning_layout:
                // The request code 0x4000 is matched again in onActivityResult.
                startActivityForResult(new Intent(getContext(), AddListActivity.class), 0x4000);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The conditions are joined with ||, so result code 0x5000 is accepted from any request,
        // and request 0x4000 is accepted with any result code.
        if (requestCode == 0x4000 || resultCode == 0x5000) {
            // Only a non-null, non-empty city counts. Missing coordinate extras fall back to 0, so
            // the saved point would be 0,0.
            if (data != null && data.getStringExtra("city") != null && !data.getStringExtra("city").equals("")) {
                result = true;
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                city = data.getStringExtra("city");
                // Coordinates are saved as text built by concatenation. For example, 30.25 is
                // saved as "30.25".
                mUtils.saveLatitude(latitude + "");
                mUtils.saveLongitude(longitude + "");
                // With result now true, location() only displays the chosen city, and
                // refreshData() reloads the list.
                location();
                refreshData();
            }
        }


    }

    private void refreshData() {

        //判断是否有缓存文件来读取
        homejson1 = FileUtils.loadFromLocal(1);
        // The request body carries no location, so the list does not depend on the coordinates
        // saved above.
        OkHttpUtils.post()
                .url("http://api.example/app/home/getHomeData")
                .tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<HomeDataBean>>() {
                    @Override
                    public BaseEntity<HomeDataBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        BaseEntity<HomeDataBean> informationListBean = new Gson().fromJson(json, new TypeToken<BaseEntity<HomeDataBean>>() {
                        }.getType());
                        //保存json串到本地
                        FileUtils.save2Local(1, json);

                        return informationListBean;
                    }

                    @Override
                    public void onResponse(BaseEntity<HomeDataBean> informationListBean) {
                        // A response without data leaves the list as it was. Each successful
                        // response sets the adapter again.
                        if (informationListBean.getData() != null) {
                            listAdapter.setData(informationListBean);
                            mainRecyclerView.setAdapter(listAdapter);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {//此处完成处理缓存
                        super.onError(call, e);
                        // The fallback uses the snapshot read before this request. When there is
                        // no cache, the list stays empty.
                        if (homejson1 != null) {
                            BaseEntity informationListBean = new Gson().fromJson(homejson1, new TypeToken<BaseEntity<HomeDataBean>>() {
                            }.getType());
                            listAdapter.setData(informationListBean);
                            mainRecyclerView.setAdapter(listAdapter);
                        }
                    }
                });
    }

    private void location() {
        // Once a city was chosen by hand, device location is skipped for the rest of the
        // fragment's life.
        if (result) {
            tvLocation.setText(city);
        } else {
            GmapLocation.getInstance().startSingleLocation(MyApplication.getContext()).setOnItemClickListener(new GmapLocation.onAMapLocationListener() {
                @Override
                public void getAMapLocation(AMapLocation bean) {
                    Log.i(TAG, "getAMapLocation: " + bean.getErrorCode());
                    // An error code of 0 means the device fix succeeded. Any other code falls back
                    // to the server lookup in doAsyncGetLoc.
                    if (bean.getErrorCode() == 0) {
                        longitude = bean.getLongitude();
                        latitude = bean.getLatitude();
                        tvLocation.setText(bean.getCity());
                        mUtils.saveLatitude(latitude + "");
                        mUtils.saveLongitude(longitude + "");
                        // The logged values are read back from mUtils, which confirms what was
                        // just saved.
                        Log.i(TAG, "location: longitude =====  " + mUtils.getLongitude() + "  === latitude  ===" + mUtils.getLatitude() + "=== city =====" + bean.getCity());

                    } else {
                        doAsyncGetLoc();
                    }
                }
            });
        }


    }

    /**
     * Server-side location fallback. It updates the coordinates and the city label only when the
     * envelope code is "200" and the data is present.
     */
    private void doAsyncGetLoc() {

        OkHttpUtils.post()
                .url("http://api.example/app/genericClass/location")
                .tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        BaseEntity<LocitionBean> informationListBean = new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                        return informationListBean;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> informationListBean) {
                        // The code is compared as a string, so a value such as "200 " would not
                        // match.
                        if (informationListBean != null && informationListBean.getCode().equals("200")) {
                            if (informationListBean.getData() != null) {
                                longitude = informationListBean.getData().getLongitude();
                                latitude = informationListBean.getData().getLatitude();
                                tvLocation.setText(informationListBean.getData().getCity());
                                mUtils.saveLatitude(latitude + "");
                                mUtils.saveLongitude(longitude + "");
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // A failed lookup is only logged. The location label keeps its previous
                        // text.
                        Log.i(TAG, "onError: " + e);
                    }
                });
    }

    private void initHandler() {
        // Built without an explicit Looper, so messages run on the thread that called initData.
        // Returning false lets the Handler's own handleMessage run after this callback.
        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message msg) {
                if (msg.what == MSG_TYPE_REFRESH_FINISHED) {
                    // Closes the pull spinner and clears the adapter's tabs-loaded flag. It also
                    // sets the application-wide isRefesh flag again, as the refresh listener
                    // already did.
                    refreshLayout.finishRefresh();
                    listAdapter.setTabsLoaded(false);
                    MyApplication.getContext().isRefesh = true;
                } else if (msg.what == MSG_TYPE_TABS_LOADED) {
                    // Guards against a message that arrives before the adapter has been created.
                    if (null != listAdapter) {
                        listAdapter.onTabsLoaded();
                    }
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        // The adapter receives the banner background and the toolbar, presumably so it can adjust
        // them as the list scrolls.
        listAdapter = new MainListAdapter(this, ivBannerHeadBg, mainToolbar);
        listAdapter.setLoadingTabsListener(new MainListAdapter.LoadingTabsListener() {
            @Override
            public void invoke() {
                // A tab-load request from the adapter is answered 800 ms later through the handler
                // with onTabsLoaded().
                uiHandler.sendEmptyMessageDelayed(MSG_TYPE_TABS_LOADED, 800);
            }
        });
    }
}
