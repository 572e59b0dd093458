/*
 * Shows the user's saved collection as a two-column staggered grid with pull-to-refresh, paging,
 * type filter tabs and deletion. A pull or a refresh() call runs onRefresh, which resets pageNum
 * to 1 and, after 500 ms, calls doRefreshData to replace the contents of mListData. Scrolling to
 * the end runs onLoadMore, which raises pageNum and calls loadMoreData to append the next page.
 * The adapter holds mListData itself, so every list change is followed by an adapter notify. The
 * filter tabs and a successful delete response all reload through mRecyclerView.refresh(), so
 * toType and pageNum are read on every request.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.myHistoryEntity;
import com.quaratra.fgreedy.ui.adapter.MyBrowserListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.SpaceItemDecoration;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AppUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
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

/**
 * 我的收藏列表
 *
 */
public class MineBrowseActivity extends BaseAppCompatActivity {

    private static final String TAG = "MineBrowseActivity";
    @BindView(R.id.tv_collet_goods_num)
    TextView tvColletGoodsNum;
    @BindView(R.id.tv_collet_video_num)
    TextView tvColletVideoNum;
    @BindView(R.id.tv_all_clear)
    TextView tvAllClear;
    @BindView(R.id.tv_all_project)
    TextView tvAllProject;
    @BindView(R.id.tv_all_video)
    TextView tvAllVideo;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.title_tv_next)
    TextView tvNext;
    /**
     * Sent as collectionType with every list request and with clear-all. The tabs set it to "1"
     * (project), "0" (video) or "" (all), and it stays in effect for later paging.
     */
    private String toType = "";
    /**
     * Passed as the collectionId when the clear-all button is tapped, together with the current
     * toType.
     */
    private String browseRecordId = "";
    /**
     * One-based page number. It is reset to 1 on refresh and raised before a load-more request.
     * loadMoreData lowers it again when a page comes back empty or fails, so the same page is
     * asked for on the next attempt.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private MyBrowserListAdapter myBrowserListAdapter;
    /**
     * The adapter is given this same list instance. Refresh clears and refills it, load-more
     * appends to it, and the click listeners index into it.
     */
    List<myHistoryEntity.RecordsBean> mListData = new ArrayList<>();

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; requests are built and sent directly from this activity.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_browse;
    }

    @Override
    protected void initView() {
        setTitleText("收藏");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();

        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        // Two vertical spans. The decoration below is given the same span count of 2, so the gaps
        // line up with the columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        int gapWidth = 50;
        int spanCount = 2;
        // The fixed 50 goes through AppUtils.px2dip before it sizes the gaps in
        // SpaceItemDecoration.
        gapWidth = AppUtils.px2dip(this, gapWidth);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(gapWidth, spanCount));
        // GAP_HANDLING_NONE stops the staggered layout from moving items between spans to close
        // gaps, so items keep their positions while scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        myBrowserListAdapter = new MyBrowserListAdapter(this, mListData);
        mRecyclerView.setAdapter(myBrowserListAdapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The page is reset before the delayed fetch, so doRefreshData always asks for
                // page 1 when reached this way.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so loadMoreData sends the next page number; its
                // callbacks roll it back when nothing is added.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is turned off while a page is loading. loadMoreData
                        // turns it back on at the end of onResponse and in onError.
                        mRecyclerView.setPullRefreshEnabled(false);

                    }
                }, 500);

            }
        });
        // Starts the first load through the onRefresh path above, including its 500 ms delay.
        mRecyclerView.refresh();
        myBrowserListAdapter.setOnItemClickListener(new MyBrowserListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The click position is shifted down by one before indexing mListData, so position
                // 1 reads element 0. Type "4" only logs the video id. Type "1" and type "8" each
                // open their own detail screen, and any other type opens the generic one; all
                // three pass goodsId and goodsType.
                if (mListData.get(i - 1).collectionType.equals("4")) {
                    Log.i(TAG, "onItemClick: " + mListData.get(i - 1).getVideoId());
                } else {
                    if (mListData.get(i - 1).collectionType.equals("1")) {
                        IntentUtils.IntentToConvertGoodsDetial(MineBrowseActivity.this, mListData.get(i - 1).getGoodsId(), mListData.get(i - 1).goodsType);
                    } else if (mListData.get(i - 1).collectionType.equals("8")) {

                        IntentUtils.IntentToPeriGoodsDetail(MineBrowseActivity.this, mListData.get(i - 1).getGoodsId(), mListData.get(i - 1).goodsType, null, null);
                    } else {
                        IntentUtils.IntentToOtherGoodsDetial(MineBrowseActivity.this, mListData.get(i - 1).getGoodsId(), mListData.get(i - 1).goodsType, null, null);
                    }

                }

            }
        });

        myBrowserListAdapter.setOnDelItemClickListener(new MyBrowserListAdapter.DelItemClickListener() {
            @Override
            public void onItemClick(View view, int i, String id) {
                // Reads collectionId from mListData at index i and ignores the id argument. The
                // null type makes doAsyncDelBrowseRecord leave collectionType out of the request.
                doAsyncDelBrowseRecord(null, mListData.get(i).collectionId);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }



    /**
     * Handles the header buttons. Each filter tab sets toType, marks itself with the radius11
     * background and CE8_3C_3C text, and resets the other two tabs. It then calls refresh(), so
     * the list reloads from page 1 with the new filter.
     */
    @OnClick({R.id.tv_all_clear, R.id.tv_all_project, R.id.tv_all_video, R.id.tv_all, R.id.title_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_clear:
                // Sends the current filter as the type, so the delete request carries whichever
                // toType is selected, including "".
                doAsyncDelBrowseRecord(toType, browseRecordId);
                break;
            case R.id.tv_all_project:
                toType = "1";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllProject.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));
                mRecyclerView.refresh();
                break;
            case R.id.tv_all_video:
                toType = "0";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));
                mRecyclerView.refresh();

                break;

            case R.id.tv_all:
                toType = "";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                mRecyclerView.refresh();
                break;
            case R.id.title_tv_next:

                break;

        }
    }

    /**
     * 删除收藏记录
     *
     * @param type 删除的类型
     * @param id   要删除的collectionId
     */
    private void doAsyncDelBrowseRecord(String type, String id) {
        // The request carries userId, an optional collectionType and collectionId.
        // URLBuilder.format joins them into one string before encryption.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        // Only null leaves the key out; an empty toType from the "all" tab is still sent as an
        // empty collectionType.
        if (type != null) {
            params.put("collectionType", type);
        }
        params.put("collectionId", id);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            // A new request key is made for each call. It encrypts the formatted params into
            // "data", and the key itself travels RSA-encrypted as "key". Both list requests use
            // the same scheme.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.shop.example/app/user/delNewUsercollection")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            // The reply is parsed into NormalEntity; its fields are not checked
                            // before onResponse.
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            // Any parsed reply, whatever its code, reloads the list from page 1
                            // through onRefresh.
                            mRecyclerView.refresh();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求错误" + e);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the current toType and pageNum, which is 1 when reached through onRefresh.
     */
    private void doRefreshData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("collectionType", toType);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(params));

        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.shop.example/app/user/getNewUsercollections")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myHistoryEntity>>() {


                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // On failure the refresh spinner is stopped and the list is left
                            // unchanged.
                            mRecyclerView.refreshComplete();
                            if (call.isCanceled()) {
                                call.cancel();
                            }

                        }

                        @Override
                        public BaseEntity<myHistoryEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);

                            // The anonymous TypeToken subclass keeps the generic type
                            // BaseEntity<myHistoryEntity>, which Gson needs and a plain class
                            // literal would lose to erasure.
                            return (new Gson().fromJson(json, new TypeToken<BaseEntity<myHistoryEntity>>() {
                            }.getType()));
                        }

                        @Override
                        public void onResponse(BaseEntity<myHistoryEntity> entity) {
                            // Only code "200" counts as success. With records, mListData is
                            // replaced wholesale, content is shown and the counts are written.
                            // With an empty page, the counts are still written and the
                            // no-collection view appears; its button opens MainActivity with page
                            // "0".
                            if (entity != null && "200".equals(entity.getCode())) {
                                if (null != entity.getData()) {
                                    //判断如果集合==0的话，就没有收藏列表（显示没有收藏列表）
                                    if (entity.getData().getRecords().size() != 0) {
                                        mListData.clear();
                                        mListData.addAll(entity.getData().getRecords());
                                        myBrowserListAdapter.notifyDataSetChanged();
                                        mProgressLayout.showContent();
                                        showData(entity.getData());
                                    } else if (entity.getData().getRecords().size() == 0) {
                                        showData(entity.getData());
                                        mProgressLayout.showNoCollection(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(MineBrowseActivity.this, MainActivity.class);
                                                intent.putExtra("page", "0");
                                                startActivity(intent);
                                            }
                                        });

                                    }
                                    // refreshComplete is reached in every branch of onResponse, so
                                    // the pull indicator never stays spinning after a reply.
                                    mRecyclerView.refreshComplete();


                                } else  {
                                    // A success reply with no data shows the no-collection view,
                                    // whose click does nothing.
                                    mProgressLayout.showNoCollection(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                                    mRecyclerView.refreshComplete();
                                }

                            } else {
                                // A null entity or a non-200 code shows the network-error view;
                                // tapping it retries through refresh().
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.refreshComplete();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the goods and video counts from the same response into the two header labels. Both
     * list outcomes of doRefreshData call it so the header matches the current filter.
     */
    private void showData(myHistoryEntity entity) {
        tvColletGoodsNum.setText(entity.getGoodsCount());
        tvColletVideoNum.setText(entity.getVideoCount());
    }


    /**
     * 获取加载更多
     */
    private void loadMoreData() {
        // Same parameters as doRefreshData, but pageNum has already been raised by onLoadMore.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("collectionType", toType);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(params));



        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://api.shop.example/app/user/getNewUsercollections")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myHistoryEntity>>() {

                        @Override
                        public BaseEntity<myHistoryEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);

                            return (new Gson().fromJson(json, new TypeToken<BaseEntity<myHistoryEntity>>() {
                            }.getType()));
                        }

                        @Override
                        public void onResponse(BaseEntity<myHistoryEntity> entity) {
                            if (entity != null) {
                                // Records are only appended for code "200" with non-null data.
                                if (entity.getCode().equals("200") && entity.getData() != null) {
                                    if (entity.getData().getRecords().size() != 0) {
                                        //加载更多的话，这里要调用notifyRange 通知Data变化了的范围
                                        mListData.addAll(entity.getData().getRecords());
                                        // Notifies just the appended range. For example, with 10
                                        // items shown and 10 new records, the list grows to 20 and
                                        // the range starts at 20 - 10 = 10 with count 10.
                                        myBrowserListAdapter.notifyItemRangeInserted(mListData.size() - entity.getData().getRecords().size(), entity.getData().getRecords().size());

                                        mRecyclerView.loadMoreComplete();

                                    } else if (entity.getData().getRecords().size() == 0) {
                                        // An empty page marks the end of the list and lowers
                                        // pageNum. For example, if pages 1 to 3 are loaded and
                                        // page 4 is empty, pageNum goes back to 3.
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                    mProgressLayout.showContent();
                                } else {
                                    // A non-200 code or null data shows the server's message and
                                    // lowers pageNum so the same page is asked for next time.
                                    ToastUtils.showToast(MineBrowseActivity.this, entity.getMsg());
                                    pageNum--;
                                    mRecyclerView.loadMoreComplete();
                                }

                            } else {
                                // A null parse result shows a generic network toast and lowers
                                // pageNum.
                                ToastUtils.showToast(MineBrowseActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Turns pull-to-refresh back on after onLoadMore disabled it,
                            // whichever branch ran above.
                            mRecyclerView.setPullRefreshEnabled(true);

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Both indicators are stopped and pull-to-refresh is re-enabled,
                            // because a failure can end either kind of load.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // For a call that was not cancelled, the rollback and toast happen
                                // only when pageNum is not 1. For example, if page 2 fails,
                                // pageNum goes back to 1, while a failing page 1 stays at 1.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(MineBrowseActivity.this, "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }

                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 给全局刷新用的
     */
    public void doRefresh() {
        // The null check makes calls that arrive before the views are bound do nothing. Otherwise
        // it reloads page 1 through onRefresh with the current filter.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }


}
