/*
 * Shows a paged list of income entries for one period, chosen by the launching intent. initView
 * reads the "type" extra into a period index and a displayed total, sets the labels, and binds the
 * adapter to the shared mList. initData attaches the pull-refresh and load-more listener, then
 * starts the first refresh. doRefresh and doAsyncLoadMore build the same parameter map from the
 * shared page counter, encrypt it with a fresh random key that is itself sent RSA-encrypted, and
 * post it. A refresh replaces mList, a load-more appends to it, and requests are tagged with the
 * activity so onDestroy can cancel pending ones.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.myIncomeListBean;
import com.quaratra.fgreedy.ui.adapter.MyIncomeListAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyIncomeListActivity extends BaseAppCompatActivity {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    /**
     * One-based page number shared by both request paths: onRefresh resets it to 1, onLoadMore
     * increments it before requesting, and the load-more callbacks decrement it again when no rows
     * were added.
     */
    private int page = 1;
    private int pageSize = 10;
    private MyIncomeListAdapter mAdapter;
    /**
     * The adapter is built over this same list object, so refresh clears and refills it, load-more
     * appends to it, and each change is followed by notifyDataSetChanged.
     */
    List<myIncomeListBean.ListBean> mList = new ArrayList<myIncomeListBean.ListBean>();
    TextView tvIncomeTitle;
    TextView tvIncomePic;
    /**
     * Raw intent extra, expected as "N,amount"; for "1,12.50" type becomes 0 and the header shows
     * "¥12.50".
     */
    private String param;
    /**
     * Zero-based period index derived from the first field of param; it labels the screen and is
     * sent as the "type" request parameter.
     */
    private int type;
    /**
     * A single shared generator supplies every per-request key.
     */
    private static final SecureRandom KEY_RANDOM = new SecureRandom();
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Builds a 16-character key, each character drawn with nextInt(62) from KEY_CHARS; each
     * request gets its own key, used for AES on the payload and sent RSA-encrypted alongside it.
     */
    private static String newRequestKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; all network work is done directly in this activity.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_income_list;
    }

    @Override
    protected void initView() {
        setTitleText("收益");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));


         // Neither the extra nor its split is checked, so the extra must exist, its first field
         // must parse as an int, and it must contain a comma for ss[1].
         param = getIntent().getStringExtra("type");
        String[] ss = param.split(",");

         type = Integer.parseInt(ss[0])-1;

        // Indexes 0 to 3 select today, last seven days, this month and last month; any other value
        // keeps the generic title set above and leaves the header label as it is.
        if(type==0){
            tvIncomeTitle.setText("今日收益(元)");
            setTitleText("今日收益") ;
        }
         else if(type==1){
            tvIncomeTitle.setText("近7天收益(元)");
            setTitleText("本周收益") ;
        }
        else if(type==2){
            tvIncomeTitle.setText("本月收益(元)");
            setTitleText("本月收益") ;
        }
        else if(type==3){
            tvIncomeTitle.setText("上月收益(元)");
            setTitleText("上月收益") ;
        }

        tvIncomePic.setText("¥"+ss[1]);


        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Progress styles are passed as raw XRecyclerView style constants.
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new MyIncomeListAdapter(MyIncomeListActivity.this, mList);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {

                // XRecyclerView calls onRefresh for pull-down and for refresh(), and onLoadMore
                // when the end is reached.
                mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page is reset before the delayed request so doRefresh always asks for the first
                // page.
                page = 1;
                // The request starts after a 500 ms delay on a Handler bound to the current
                // thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so the map carries the next page; after page 1 is
                // shown, pageNum becomes 2.
                page++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //触发了加载更多之后会先触发setLoadingListener,然后访问网络获取结果最后才会调用
                        //loadMoreComplete()或者setNoMore()后才会再次激活下拉刷新 所以setLoadingListener执行方法时
                        //应该把下拉刷新禁用，当结束LoadMore时再启用
                        mRecyclerView.setPullRefreshEnabled(false);
                        doAsyncLoadMore();
                    }
                }, 500);
            }

        });
        // Starts the refresh indicator and fires onRefresh, which performs the initial load.
        mRecyclerView.refresh();
    }

    private void doRefresh() {

        // Same four parameters as load-more; only the page value differs because onRefresh forced
        // it to 1.
        final Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("type", String.valueOf(type));
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

            LogUtils.i("传输的值"+ URLBuilder.format(map));

        // An exception from key encryption or request building is only printed, and no callback
        // runs for that attempt.
        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.example/app/user/incomeItem")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myIncomeListBean>>() {
                        @Override
                        public BaseEntity<myIncomeListBean> parseNetworkResponse(Response response) throws Exception {
                            // The body can be read only once, so it is trimmed and kept for both
                            // logging and parsing; the TypeToken keeps the generic BaseEntity type
                            // for Gson.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<myIncomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myIncomeListBean> response) {
                            // A null response or a code other than "200" shows the server message
                            // if there is one, plus an error view whose retry empties the list and
                            // refreshes again.
                            if (response == null || !response.getCode().equals("200")) {
                                            if (response != null) {
                                                ToastUtils.showToast(MyIncomeListActivity.this, response.getMsg());
                                            }
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            } else if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0 &&response.getData()!= null) {
                                            mList.clear();
                                            mList.addAll(response.getData().getList());
                                            mAdapter.setData(response);
                                            mAdapter.notifyDataSetChanged();
                                mProgressLayout.showContent();
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            } else if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() == 0 ) {
                                mProgressLayout.showNoIncomeInfo(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            }else {
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();

                            }
                            }

                        @Override
                        public void onError(Call call, Exception e) {
                            // The base callback runs first, then the refresh indicator stops and
                            // pull-refresh is enabled again.
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                                    // A cancelled call, such as one cancelled by tag in onDestroy,
                                    // skips the error view, but the toast below is shown in both
                                    // branches.
                                    if (call.isCanceled()) {
                                        call.cancel();
                                    } else {
                                        mProgressLayout.showNetError(new View.OnClickListener() {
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
                            ToastUtils.showToast(MyIncomeListActivity.this, "网络故障,请稍后再试");
                                }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the page already advanced by onLoadMore and appends its rows instead of replacing
     * the list.
     */
    private void doAsyncLoadMore() {
        final Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("type", String.valueOf(type));
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("传输的值"+ URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.example/app/user/incomeItem")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<com.quaratra.fgreedy.entity.myIncomeListBean>>() {
                        @Override
                        public BaseEntity<com.quaratra.fgreedy.entity.myIncomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<com.quaratra.fgreedy.entity.myIncomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<com.quaratra.fgreedy.entity.myIncomeListBean> response) {
                            if (response == null || !response.getCode().equals("200")) {
                                if (response != null) {
                                    ToastUtils.showToast(MyIncomeListActivity.this, response.getMsg());
                                }
                                // Rolls the page back so the next load-more asks for the same page
                                // again.
                                page--;
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.loadMoreComplete();
                            } else if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() != 0) {
                                // New rows go after the existing ones, so earlier pages stay
                                // visible.
                                mList.addAll(response.getData().getList());
                                mAdapter.notifyDataSetChanged();
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.loadMoreComplete();
                                mProgressLayout.showContent();

                            } else if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() == 0) {
                                // An empty page marks the end of the list so no further load-more
                                // fires, and the page is rolled back to the last page that had
                                // rows.
                                mRecyclerView.setNoMore(true);
                                mRecyclerView.setPullRefreshEnabled(true);
                                page--;
                                mProgressLayout.showContent();
                            } else {
                                // Reached when data or its list is null; treated like a failure
                                // and rolled back.
                                page--;
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.loadMoreComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Load-more state and pull-refresh are restored before branching, so
                            // the list is never left locked.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else if (page != 1) {
                                LogUtils.i("加载更多的Log");
                                ToastUtils.showToast(MyIncomeListActivity.this, "网络故障,请稍后再试");
                                page--;

                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity before the base teardown, so their
        // callbacks take the cancelled branch instead of updating views.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
