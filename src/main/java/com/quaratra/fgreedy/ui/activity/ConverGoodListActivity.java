/*
 * Shows a goods classification screen with a top row of classify names and a set of sub-classify
 * labels for the chosen classify. initView reads the "titlColor" and "classifyId" intent extras.
 * initData then wires the recycler view, adapter and listeners, and starts two requests. One is
 * the sub-classify request for the initial classifyId. The other is a refresh, which reloads the
 * top list through refreshData. Item clicks index into mGoodsclassifyData, so they depend on
 * refreshData having stored a list first.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodsclassifyBean;
import com.quaratra.fgreedy.ui.adapter.ConverGoodsListAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.ConverXRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ConverGoodListActivity extends BaseAppCompatActivity {


    private static final String TAG = "ConverGoodListActivity";
    /**
     * Drives pull-to-refresh; its refresh() call at the end of initData reaches refreshData
     * through the loading listener.
     */
    ConverXRecyclerView mHeadRecyclerView;
    /**
     * Top-level classify list from the last "200" refresh response; adapter click positions are
     * used as indexes into it, so its order must match the names in data.
     */
    private List<GoodsclassifyBean> mGoodsclassifyData;
    private ConverGoodsListAdapter converGoodsListAdapter;
    /**
     * Top-level classify names in response order, cleared and refilled on each successful refresh
     * before being passed to the adapter.
     */
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Sub-classify names for the last requested classify; its first entry is handed to the adapter
     * as the initial label.
     */
    private List<String>datas = new ArrayList<>();
    private String titlColor,classifyId;
    /**
     * Index of the top classify whose id equals classifyId; it starts at 0 and keeps its old value
     * when no id matches. For example, ids "3","7","9" with classifyId "7" give 1.
     */
    private int position;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }



    @Override
    protected int getContentView() {
        return R.layout.activity_conver_goods_list;
    }

    @Override
    protected void  initView() {
        setTitleText("补贴商品列表");

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Only the exact value "yes" switches to a black title with a white tab layout; an absent
        // or different value keeps the default styling.
        titlColor = getIntent().getStringExtra("titlColor");
        classifyId = getIntent().getStringExtra("classifyId");
        if(!TextUtils.isEmpty(titlColor)){
            if (titlColor.equals("yes")){
                setTitleColor(getResources().getColor(R.color.black));
                setBlackVisibility();
                setTablayoutColor(getResources().getColor(R.color.white));
            }
        }
    }
    @Override
    protected void initData() {

        //刷新的样式
        mHeadRecyclerView.initLayoutManager();
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        // Loading more is disabled, which is why onLoadMore below has no body.
        mHeadRecyclerView.setLoadingMoreEnabled(false);
        converGoodsListAdapter = new ConverGoodsListAdapter(this);
        mHeadRecyclerView.setAdapter(converGoodsListAdapter);
        // Sends the sub-classify request for the intent's classifyId at once, independently of the
        // refresh started below, so the two responses may arrive in either order.
        doAsyncGetContent(classifyId);
        converGoodsListAdapter.setOnItemClickListener(new ConverGoodsListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(int position) {
                // This position parameter is the clicked adapter index and hides the field of the
                // same name.
                GoodsclassifyBean goodsclassifyBean = mGoodsclassifyData.get(position);
                doAsyncGetContent(goodsclassifyBean.getClassify_id());
            }
        });

        mHeadRecyclerView.setLoadingListener(new ConverXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A Handler created here posts to the looper of the calling thread, so refreshData
                // starts 500 ms after the refresh gesture.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshData();
                    }
                }, 500);            }

            @Override
            public void onLoadMore() {

            }
        });
        // Starts the first load; this goes through onRefresh, so the top list arrives only after
        // the 500 ms delay.
        mHeadRecyclerView.refresh();

    }


    /**
     * 分类列表请求数据
     * 刷新请求数据
     */
    private void refreshData() {
        OkHttpUtils
                .post()
                .url("http://api.example/app/goodsClassify/getExGoodsClassify")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseListEntity<GoodsclassifyBean>>() {
                    @Override
                    public BaseListEntity<GoodsclassifyBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
                        BaseListEntity<GoodsclassifyBean> hairsalonEntity = gson.fromJson(json, new TypeToken<BaseListEntity<GoodsclassifyBean>>() {
                        }.getType());
                        return hairsalonEntity;
                    }

                    @Override
                    public void onResponse(BaseListEntity<GoodsclassifyBean> response) {
                        // Updates happen only when the code string equals "200".
                        if(response != null && response.getCode().equals("200")){
                            mGoodsclassifyData = response.getData();
                            if(response.getData() != null) {
                                data.clear();
                                for(int i = 0 ; i < response.getData().size() ; i ++){
                                    data.add(response.getData().get(i).getClassify_name());
                                    // Compares each id with the field classifyId from the intent,
                                    // not with later clicked ids, so the highlighted index follows
                                    // the original selection.
                                    if (response.getData().get(i).getClassify_id().equals(classifyId)){
                                        position = i;
                                    }
                                }
                                // Passes the names together with the selected index so the adapter
                                // can mark the matching classify.
                                converGoodsListAdapter.setData(data,position);
                                mHeadRecyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: "+e);
                        // Ends the refresh indicator on failure so the list does not keep showing
                        // progress.
                        mHeadRecyclerView.refreshComplete();
                    }
                });
    }

    /**
     *  请求子分类的数据
     */
    private void  doAsyncGetContent(String classifyId) {
        //传输的值
        Map map = new HashMap<>();
        // Sends the method parameter classifyId; it may differ from the field when called from an
        // item click.
        map.put("classifyId", classifyId);
        LogUtils.i("传输的值hi++="+URLBuilder.format(map));
        try {
            // Each call makes a new AES key. The form data is encrypted with that key, and the key
            // itself is encrypted with the RSA public key, so the server receives both "data" and
            // "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.example/app/goodsClassify/getExSubordinateGoodsClassify")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsclassifyBean>>() {
                        @Override
                        public BaseListEntity<GoodsclassifyBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetContent json的值"+json);
                            Gson gson = new Gson();
                            BaseListEntity<GoodsclassifyBean> hairsalonEntity = gson.fromJson(json, new TypeToken<BaseListEntity<GoodsclassifyBean>>() {
                            }.getType());
                            return hairsalonEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<GoodsclassifyBean> response) {
                            if(response != null && response.getCode().equals("200")){
                                datas.clear();
                                // An empty or null list leaves datas cleared but does not call the
                                // adapter, so the labels already shown stay visible.
                                if(response.getData() != null && response.getData().size() > 0) {
                                    for(int i = 0 ; i < response.getData().size() ; i ++){
                                        datas.add(response.getData().get(i).getClassify_name());
                                    }
                                    // The size check above guarantees that datas.get(0) exists;
                                    // the first sub-classify name becomes the initial label.
                                    converGoodsListAdapter.setLabelData(classifyId,response.getData(), datas,datas.get(0));
                                }
                            }else {
                                LogUtils.i("我挂了"+(response != null ? response.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了"+e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions from key generation or encryption end up here and are only logged, so no
            // request is sent in that case.
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: "+e);
        }
    }
}
