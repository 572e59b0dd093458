/*
 * Shows the current user's dividend records as a paged, pull-to-refresh list in an XRecyclerView.
 * After initView wires the adapter to mList, lazyLoad installs the loading listener and starts a
 * refresh. Each refresh or load-more waits 500 ms, then posts an encrypted page request. A refresh
 * resets pageNum to 1 and replaces the list, while a load-more increments pageNum and appends.
 * Both paths share mList with the adapter and share pageNum, which the load-more callbacks step
 * back when a page yields nothing.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.LazyLoadFragment;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.SubListBean;
import com.quaratra.fgreedy.ui.adapter.VipDialog2ListAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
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

public class VipDialogListFrag2 extends LazyLoadFragment {

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_order_content)
    TextView tvNoInfo;

    VipDialog2ListAdapter mAdapter;     //加载数据的一个Adapter
    /**
     * Set only by instant and passed to setTextViewInfo when a refresh returns an empty page.
     */
    private int flag;
    /**
     * The same instance is handed to the adapter in initView, so the callbacks' clear and addAll
     * calls change what the adapter shows; notifyDataSetChanged must follow each change.
     */
    List<SubListBean> mList = new ArrayList<>();
    private int pageNum = 1;//默认是一页
    private int pageSize = 10;//每页数量

    /**
     * Factory that stores flag straight on the new fragment rather than through constructor
     * arguments.
     */
    public static VipDialogListFrag2 instant(int flag) {
        VipDialogListFrag2 vipDialogListFrag = new VipDialogListFrag2();
        vipDialogListFrag.flag = flag;
        return vipDialogListFrag;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_vip;
    }

    @Override
    protected void initView() {
        // Recreated before the adapter is built so the adapter and the network callbacks hold the
        // same list object.
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new VipDialog2ListAdapter(getContext(), mList, 0);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {

    }

    /**
     * Registers the listener before calling refresh(), so the first load runs through the same
     * onRefresh path as a user pull.
     */
    @Override
    protected void lazyLoad() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 here means a refresh after several load-mores asks for the first
                // page again; doRefreshData then clears the list.
                pageNum = 1;
                // Each pull posts a new Handler runnable that sends the request after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so loadMoreData asks for the next page; the
                // load-more callbacks decrement it again when nothing usable comes back.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a page is being appended, so a refresh
                        // cannot reset pageNum mid-request; both load-more callbacks turn it back
                        // on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });
        mRecyclerView.refresh();

    }

    /**
     * Requests page pageNum for the current user and, on success, replaces the whole list with the
     * result.
     */
    private void doRefreshData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // A fresh request key per call encrypts the formatted parameter map into "data", and
            // the key itself is sent encrypted as "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("https://api.service.example/app/user/getUserDividendList")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SubListBean>>() {
                        @Override
                        public BaseListEntity<SubListBean> parseNetworkResponse(Response response) throws Exception {
                            // Runs before onResponse; the trimmed body is logged and parsed by
                            // Gson into the generic list entity through a TypeToken.
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<SubListBean> baseListEntity = gson.fromJson(json, new TypeToken<BaseListEntity<SubListBean>>() {
                            }.getType());
                            return baseListEntity;
                        }


                        @Override
                        public void onResponse(BaseListEntity<SubListBean> baseUserEntity) {
                            if (baseUserEntity != null) {
                                // The service status is compared as the string "200", not as the
                                // HTTP status code.
                                if (baseUserEntity.getCode().equals("200")) {
                                    // The list is cleared before the data is checked, so a
                                    // successful reply with null data leaves the list empty
                                    // without changing rlNoInfo.
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    if (baseUserEntity.getData() != null) {
                                        if (baseUserEntity.getData().size() != 0) {
                                            mList.addAll(baseUserEntity.getData());
                                            mAdapter.notifyDataSetChanged();
                                            rlNoInfo.setVisibility(View.GONE);
                                        } else {
                                            if (baseUserEntity.getData().size() == 0) {
                                                // An empty first page shows the placeholder panel
                                                // with the text from setTextViewInfo.
                                                rlNoInfo.setVisibility(View.VISIBLE);//无有订单的
                                                setTextViewInfo(flag);
                                            }
                                        }
                                    }
                                } else {
                                    // A non-200 reply shows the service message and the
                                    // placeholder panel, but leaves any rows already loaded in
                                    // place.
                                    ToastUtils.showToast(getActivity(), baseUserEntity.getMsg());
                                    rlNoInfo.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rlNoInfo.setVisibility(View.VISIBLE);
                            }
                            // Called in every onResponse branch so the pull-down header is always
                            // dismissed.
                            mRecyclerView.refreshComplete();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A canceled call only ends the refresh indicator; the placeholder is
                            // shown just for real failures.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                rlNoInfo.setVisibility(View.VISIBLE);
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the fixed empty-state message into tvNoInfo; the page argument does not change the
     * text.
     */
    public void setTextViewInfo(int page) {
        tvNoInfo.setText("暂无股息收益记录");
    }

    /**
     * Sends the same request as doRefreshData for the already-incremented pageNum, but appends the
     * results instead of replacing them.
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("https://api.service.example/app/user/getUserDividendList")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SubListBean>>() {
                        @Override
                        public BaseListEntity<SubListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<SubListBean> baseListEntity = gson.fromJson(json, new TypeToken<BaseListEntity<SubListBean>>() {
                            }.getType());
                            return baseListEntity;
                        }


                        @Override
                        public void onResponse(BaseListEntity<SubListBean> baseUserEntity) {
                            if (baseUserEntity != null) {
                                // Example: with pageNum at 3, a load-more asks for page 4. Ten
                                // rows are appended, while an empty page calls setNoMore and
                                // returns pageNum to 3.
                                if (baseUserEntity.getCode().equals("200")) {
                                    if (baseUserEntity.getData() != null) {
                                        if (baseUserEntity.getData().size() != 0) {
                                            mList.addAll(baseUserEntity.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mRecyclerView.loadMoreComplete();
                                        } else {
                                            if (baseUserEntity.getData().size() == 0) {
                                                mRecyclerView.setNoMore(true);
                                                // Undoes the increment from onLoadMore so the count
                                                // reflects the last page that actually held data.
                                                pageNum = --pageNum;
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showToast(getActivity(), baseUserEntity.getMsg());
                                    // A rejected page also gives back its page number, so the next
                                    // pull-up asks for it again.
                                    pageNum = --pageNum;
                                    mRecyclerView.loadMoreComplete();
                                }
                            } else {
                                pageNum = --pageNum;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Runs after every response branch, undoing the disable set in
                            // onLoadMore.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // The load-more footer is reset and pull-to-refresh re-enabled before
                            // the cancel or failure branch is chosen.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // After onLoadMore pageNum is at least 2, so a network failure
                                // here shows a toast and steps the page number back to retry it
                                // next time.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                                    pageNum = --pageNum;

                                }
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
