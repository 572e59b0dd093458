/*
 * Shows the user's browse history ("足迹") in a two-column staggered grid, filtered by one of three
 * tabs, and lets the user delete single records or clear them. Every load starts from
 * XRecyclerView. A pull-refresh resets pageNum to 1 and calls doRefreshData after a 500 ms delay.
 * A load-more increments pageNum and calls loadMoreData. Each request encrypts its parameter map
 * with a fresh AES key, sends that key RSA-encrypted, and parses the JSON reply with Gson.
 * mListData is shared with the adapter, toType and pageNum are read by both loaders, and tab
 * changes and deletes reload through mRecyclerView.refresh().
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.myHistoryEntity;
import com.quaratra.fgreedy.ui.adapter.MyHistoryListAdapter;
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

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class MyHistoryListActivity extends BaseAppCompatActivity {
    /**
     * Shows the goods count; showData fills it from each successful refresh.
     */
    @BindView(R.id.tv_collet_good_num)
    TextView tvColletGoodsNum;
    /**
     * Shows the video count; showData fills it alongside the goods count.
     */
    @BindView(R.id.tv_collet_video_num)
    TextView tvColletVideoNum;
    /**
     * The three filter tabs are styled as a group: the selected one gets the radius11 background
     * and CE8_3C_3C text, the other two get radius9 and CFF333333.
     */
    @BindView(R.id.tv_all_project)
    TextView tvAllProject;
    @BindView(R.id.tv_all_video)
    TextView tvAllVideo;
    @BindView(R.id.tv_all)
    TextView tvAll;
    /**
     * Tapping this sends the clear request with the current toType and browseRecordId.
     */
    @BindView(R.id.tv_all_clear)
    TextView tvAllClear;
    /**
     * Switches the screen between content, empty and network-error views depending on each refresh
     * result.
     */
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * The click callback subtracts one from the position before indexing mListData, while the
     * delete callback indexes with delPosition as given.
     */
    @BindView(R.id.my_follow_recycle)
    XRecyclerView mRecyclerView;


    /**
     * Filter sent by both loaders and by the clear request: "1" after the tv_all_project tab, "0"
     * after the tv_all_video tab, "" after tv_all.
     */
    private String toType = "";
    /**
     * Starts as an empty string and is not reassigned in this class, so the clear request sends it
     * unchanged.
     */
    private String browseRecordId = "";
    private MyHistoryListAdapter myBrowserListAdapter;
    /**
     * Backing list handed to the adapter. A refresh with records replaces its contents, and
     * load-more appends to its end.
     */
    List<myHistoryEntity.RecordsBean> mListData = new ArrayList<>();
    /**
     * One-based page sent to the server. onLoadMore increments it before the request, and
     * loadMoreData decrements it again when that page fails or comes back empty, so the next
     * attempt asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    private boolean isItemDeleted = false;

    /**
     * No presenter; all network calls are made directly from this activity.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleText("足迹");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Two columns stacked vertically; the same column count is passed to the item decoration
        // below.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // The spacing comes from converting 50 with px2dip and is handed to SpaceItemDecoration
        // together with the column count of 2.
        int spaceSize = AppUtils.px2dip(this, 50);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceSize, 2));

        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//不显示间隙

        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        myBrowserListAdapter = new MyHistoryListAdapter(this, mListData);
        mRecyclerView.setAdapter(myBrowserListAdapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets paging so doRefreshData always asks for the first page, including after
                // earlier load-mores.
                pageNum = 1;
                // The request is posted 500 ms later on the Handler of the thread running this
                // listener, so the server call happens after the refresh header has started
                // animating.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // Incremented before the delayed call because loadMoreData reads pageNum when it
                // builds its request.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        loadMoreData();
                        // Pull-to-refresh stays off while a page is loading. loadMoreData turns it
                        // back on in both onResponse and onError.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // refresh() runs the listener's onRefresh, so this loads the first page as soon as the
        // activity is set up.
        mRecyclerView.refresh();

        // Items whose toType is "0" do nothing on click. Type "2" opens the conversion goods
        // detail and every other type opens the normal goods detail, both using the record's
        // goodsId and goodsType.
        myBrowserListAdapter.setOnItemClickListener(new MyHistoryListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳到商品或者换取
                if (!mListData.get(position - 1).getToType().equals("0")) {
                    if (mListData.get(position - 1).getToType().equals("2")) {
                        IntentUtils.IntentToConvertGoodsDetial(MyHistoryListActivity.this, mListData.get(position - 1).getGoodsId(), mListData.get(position - 1).goodsType);   //换取商品
                    } else {        //普通的商品详情
                        IntentUtils.IntentToOtherGoodsDetial(MyHistoryListActivity.this, mListData.get(position - 1).getGoodsId(), mListData.get(position - 1).goodsType, null, null);
                    }
                }
            }
        });


        myBrowserListAdapter.setOnDelItemClickListener(new MyHistoryListAdapter.DelItemClickListener() {
            @Override
            public void onItemClick(View view, int delPosition, String toType) {
                // Deletes one record by its own browseRecordId. The null toType keeps the toType
                // parameter out of the request. The list is reloaded after the server answers.
                doAsyncDelBrowseRecord(null, mListData.get(delPosition).getBrowseRecordId());
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_my_history_list;
    }

    @OnClick({R.id.rl_collet_good_num, R.id.rl_collet_video_num, R.id.tv_all_project, R.id.tv_all_video, R.id.tv_all, R.id.tv_all_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both counter rows open MineCollectionActivity; the "page" extra picks the tab, 0 for
            // goods and 1 for videos.
            case R.id.rl_collet_good_num:
                Intent intent = new Intent(this, MineCollectionActivity.class);
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            case R.id.rl_collet_video_num:
                intent = new Intent(this, MineCollectionActivity.class);
                intent.putExtra("page", 1);
                startActivity(intent);
                break;
            case R.id.tv_all_project:
                // The filter is set before refresh() so the onRefresh-triggered doRefreshData
                // sends the new value with pageNum reset to 1.
                toType = "1";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);


                tvAllProject.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));

                // Reloads from page one with the "1" filter; any loaded pages are replaced by the
                // refresh result.
                mRecyclerView.refresh();

                break;
            case R.id.tv_all_video:
                // Same sequence as the previous tab, with filter "0" and the video tab
                // highlighted.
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
                // An empty filter is still put in the request map by both loaders, unlike a null
                // one.
                toType = "";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);

                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                mRecyclerView.refresh();
                break;
            case R.id.tv_all_clear:
                // Passes the current filter, so the toType parameter is included here, unlike the
                // single-item delete.
                doAsyncDelBrowseRecord(toType, browseRecordId);
                break;
            default:
                break;
        }
    }

    /**
     * The reply's code is not inspected: any parsed response triggers a full refresh, and failures
     * are only logged, so the list is left as it was.
     */
    private void doAsyncDelBrowseRecord(String toType, String browseRecordId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        // A null toType leaves the key out of the map altogether; an empty string is sent as an
        // empty value.
        if (toType != null) {
            map.put("toType", toType);
        }
        map.put("browseRecordId", browseRecordId);

        LogUtils.i("传输的值" + URLBuilder.format(map));

        try {
            // A new AES key per request encrypts the formatted parameters, and the key itself is
            // sent RSA-encrypted in the "key" field.
            String requestKey = AESUtils.newRequestKey();
            // Tagging with the activity lets OkHttpUtils cancel this request by tag.
            OkHttpUtils.post().url("http://api.example/app/user/delBrowseRecord").tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    // The body can be read only once, so it is read into a string, trimmed,
                    // logged, and then parsed.
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    // Reloading from page one also brings back the updated counters through
                    // showData.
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
     * 下拉刷新
     */
    private void doRefreshData() {
        // Shows the content view before the request so an earlier empty or error view does not
        // stay up while loading.
        mProgressLayout.showContent();
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("toType", toType);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/user/getBrowseRecord").tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<myHistoryEntity>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // Stops the pull-refresh header so the list can be pulled again after a
                    // failure.
                    mRecyclerView.refreshComplete();
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<myHistoryEntity> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userCollection json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseEntity<myHistoryEntity>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<myHistoryEntity> response) {
                    // Only code "200" counts as success. Comparing from the literal also covers a
                    // null code.
                    if (response != null && "200".equals(response.getCode())) {
                        if (response.getData() != null) {
                            // A non-empty page replaces the list, e.g. 7 shown records and 10
                            // returned leave 10, so notifyDataSetChanged redraws everything.
                            if (response.getData().getRecords().size() != 0) {
                                mListData.clear();
                                mListData.addAll(response.getData().getRecords());
                                myBrowserListAdapter.notifyDataSetChanged();
                                mProgressLayout.showContent();
                                showData(response.getData());
                            } else if (response.getData().getRecords().size() == 0) {  //列表为空
                                showData(response.getData());
                                mProgressLayout.showNoCollection(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(MyHistoryListActivity.this, MainActivity.class);
                                        intent.putExtra("page", "0");
                                        startActivity(intent);

                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                        } else {    //response.getData()==null
                            // A success without data shows the empty view with a click that does
                            // nothing.
                            mProgressLayout.showNoCollection(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            mRecyclerView.refreshComplete();
                        }
                    } else {
                        // A null response or any other code shows the error view, whose click
                        // retries through refresh(), which resets pageNum again.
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
     * 显示数据
     */
    private void showData(myHistoryEntity response) {
        // Both counters come from the same response object that supplied the list.
        tvColletGoodsNum.setText(response.getGoodsCount());
        tvColletVideoNum.setText(response.getVideoCount());
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // Same parameters as doRefreshData, but pageNum has already been advanced by onLoadMore.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("toType", toType);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.example/app/user/getBrowseRecord")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myHistoryEntity>>() {
                        @Override
                        public BaseEntity<myHistoryEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<myHistoryEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myHistoryEntity> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData().getRecords().size() != 0) {
                                        // The start index is taken before appending. For example,
                                        // with 10 shown and 10 returned, items 10 to 19 are
                                        // announced, so only the new rows are bound.
                                        int insertStart = mListData.size();
                                        mListData.addAll(response.getData().getRecords());
                                        myBrowserListAdapter.notifyItemRangeInserted(insertStart, response.getData().getRecords().size());
                                        mRecyclerView.loadMoreComplete();
                                    } else if (response.getData().getRecords().size() == 0) {
                                        // An empty page ends paging and moves pageNum back to the
                                        // last page that had data, e.g. an empty page 3 leaves
                                        // pageNum at 2.
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                    mProgressLayout.showContent();
                                } else {
                                    // A non-200 code shows the server's message, and the page is
                                    // rolled back so the next load-more repeats it.
                                    ToastUtils.showToast(MyHistoryListActivity.this, response.getMsg());
                                    pageNum--;
                                    mRecyclerView.loadMoreComplete();
                                }

                            } else {
                                ToastUtils.showToast(MyHistoryListActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Runs for every parsed response and undoes the disable done in
                            // onLoadMore.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Completes both refresh and load-more because the same error path
                            // serves whichever indicator is showing.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            // A cancelled call is only logged; pageNum is left advanced.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // After onLoadMore, pageNum is normally at least 2, so this path
                                // shows the toast and rolls the page back by one.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(MyHistoryListActivity.this, "网络故障,请稍后再试");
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
     * Public entry for reloading from page one. The null check allows a call when mRecyclerView
     * has not been bound.
     */
    public void doRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }


}
