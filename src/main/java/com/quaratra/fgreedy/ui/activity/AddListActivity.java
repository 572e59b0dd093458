/*
 * Shows hospital addresses fetched from the backend in a pull-to-refresh list, and when a row is
 * tapped it looks up that entry's coordinates and hands them back to the calling screen. initData
 * registers an empty result intent, wires the adapter and loading listener, then starts a refresh.
 * After a 500 ms delay the refresh calls doRefreshData, which replaces the contents of mList in
 * place and switches the progress layout between content, empty and error views. A row tap calls
 * doAsyncGetLoc, which sends the address name encrypted, writes latitude, longitude and city into
 * the shared intent, and finishes the activity.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.HospAddListBean;
import com.quaratra.fgreedy.entity.LocitionBean;
import com.quaratra.fgreedy.ui.adapter.HospAddListAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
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

/**
 * Description: // 地址列表
 */
public class AddListActivity extends BaseAppCompatActivity {

    private static final String TAG = "AddListActivity";
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    /**
     * The same list object is given to the adapter and refilled in place, and the click handler
     * reads rows from it by position.
     */
    List<HospAddListBean> mList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private HospAddListAdapter mAdapter;
    private Intent intent;
    private int pageNum=1;
    private int pageSize=10;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_home_address_list;
    }

    @Override
    protected void initView() {
        setTitleText("选择城市");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // The intent is registered as the result before any row is chosen, so result code 20480 is
        // returned even when the user backs out. In that case the intent carries no extras.
        // Because the same object is kept, the extras added in doAsyncGetLoc travel with it on
        // finish.
        intent=new Intent();
        setResult(20480,intent);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new HospAddListAdapter(this, mList);
        // Load-more is switched off, so the list only ever holds the single response of the latest
        // refresh.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HospAddListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View v, int position) {
                // The clicked position is shifted down by one before indexing, so position 1 maps
                // to mList index 0.
                doAsyncGetLoc(mList.get(position-1).getAddress_names());
            }
        });
        // Must run after the adapter is attached, because it starts the first load.
        setRefresh();
    }


    protected void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum=1;
                // The handler is created on the main thread, so doRefreshData starts there 500 ms
                // after the pull and its callbacks can touch the views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取刷新的网络数据
                        doRefreshData();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts a refresh through the listener set just above, which loads the list as soon as
        // the screen opens. The listener has to be registered before this call.
        mRecyclerView.refresh();
    }

    private void doAsyncGetLoc(String firstCity) {
        Map<String, String> map = new HashMap<>();
        map.put("firstCity",firstCity);

        try {
            // A new AES key is made for each lookup. The payload is encrypted with it, and the key
            // itself is sent RSA-encrypted in the "key" parameter.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://backend.example/app/genericClass/location")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                        @Override
                        public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            Type beanType = new TypeToken< BaseEntity<LocitionBean> >() {
                            }.getType();
                            // The generic TypeToken lets Gson fill the nested LocitionBean inside
                            // BaseEntity instead of leaving raw maps.
                            BaseEntity<LocitionBean> retultBean = new Gson().fromJson(json, beanType);
                            return retultBean;
                        }

                        @Override
                        public void onResponse(BaseEntity<LocitionBean> response) {
                            // The activity only closes when location data came back. A null body
                            // or missing data leaves the list open with no message.
                            if (response != null && response.getData() != null){

                                Double latitude  = response.getData().getLatitude();
                                Double longitude = response.getData().getLongitude();
                                Log.e(TAG, "onResponse: "+latitude +"----------"+longitude );
                                intent.putExtra("latitude",latitude);
                                intent.putExtra("longitude",longitude);
                                intent.putExtra("city",response.getData().getCity());
                                // Finishing returns the registered intent to the caller, now
                                // holding the "latitude", "longitude" and "city" extras.
                                finish();
                            }
                        }

                        // Failures are only logged, and the user stays on the list and can tap
                        // again.
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                           Log.i(TAG, "onError: "+e);

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRefreshData() {
        // Shows the content view up front, so an earlier error or empty view is cleared while the
        // request runs.
        mProgressLayout.showContent();
        //普通地址列表请求
        try {
            OkHttpUtils.post().url("http://backend.example/app/home/getHospitalAddress").
                    tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity< HospAddListBean>>() {
                @Override
                public BaseListEntity< HospAddListBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userOrders --- json的值" + json);
                    Type beanType = new TypeToken< BaseListEntity< HospAddListBean> >() {
                    }.getType();
                    BaseListEntity< HospAddListBean> resultBean = new Gson().fromJson(json, beanType);
                    return resultBean;
                }

                @Override
                public void onResponse(BaseListEntity< HospAddListBean> response) {

                    // Success is decided by the string code "200". A null response or any other
                    // code goes to the error branch.
                    if (response != null && response.getCode().equals("200")){
                        // Clearing on every success makes a refresh replace the rows rather than
                        // append to them.
                        mList.clear();
                        if(response.getData() != null){
                            if(response.getData().size() != 0){
                                mList.addAll(response.getData());
                                mAdapter.setData(mList);
                                mProgressLayout.showContent();
                            }else if(response.getData().size() == 0){
                                mAdapter.setData(mList);
                                // An empty data list shows the "none" state. Its click listener
                                // does nothing, so the user has to pull to retry.
                                mProgressLayout.showNone(new View.OnClickListener(){

                                    @Override
                                    public void onClick(View v) {

                                    }
                                });

                            }
                        }

                        // Ends the refresh header animation; each branch of the callbacks calls
                        // this.
                        mRecyclerView.refreshComplete();

                    } else {

                        if (response != null) {
                            // When the server answered with a non-200 code, its message is shown
                            // before the error view.
                            ToastUtils.showToast(AddListActivity.this, response.getMsg());
                        }
                        // Retrying empties the visible rows first and then calls refresh, which
                        // runs the whole onRefresh to doRefreshData cycle again.
                        mProgressLayout.showNetError(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mRecyclerView.refresh();
                            }
                        });
                        mRecyclerView.refreshComplete();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A cancelled call shows no error view, since the request was tagged with this
                    // activity and its cancellation is not a failure to report.
                    if (call.isCanceled()) {
                        call.cancel();
                    }else{
                        mProgressLayout.showNetError(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mRecyclerView.refresh();

                            }
                        });
                    }
             mRecyclerView.refreshComplete();
                    LogUtils.i("故障" + e);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or starting the request are only printed, and the
            // list keeps its current state.
            e.printStackTrace();
        }
    }

}
