/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. A
 * refresh sets pageNum to 1 and a load-more increments it; doAsyncGetData then sends an encrypted
 * request. Its callback replaces or appends to mList, rolls pageNum back on failure or an empty
 * page, and shows or hides tvEmpty. CashAdapter renders each record with its amount and a status
 * text from stateText.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.LaunchCashBean;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提现记录, extra "type"(可选, "1" 分红提现)
 */
public class LaunchCashListActivity extends BaseAppCompatActivity {

    XRecyclerView mRecyclerView;
    TextView tvEmpty;
    /**
     * Optional "type" extra; it is sent as given and left out of the request when null.
     */
    private String type;
    /**
     * 1-based page for the next request; 1 means the results replace mList rather than being
     * appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<LaunchCashBean> mList = new ArrayList<>();
    private CashAdapter mAdapter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_launch_cash_list;
    }

    @Override
    protected void initView() {
        setTitleText("提现记录");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        type = getIntent().getStringExtra("type");
        mRecyclerView = (XRecyclerView) findViewById(R.id.launch_cash_recycler);
        tvEmpty = (TextView) findViewById(R.id.launch_cash_tv_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CashAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                doAsyncGetData();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                doAsyncGetData();
            }
        });
    }

    @Override
    protected void initData() {
        // Triggers the list's refresh, so the first page loads through onRefresh with pageNum
        // reset to 1.
        mRecyclerView.refresh();
    }

    private void doAsyncGetData() {
        // Fixed when the request is sent, so the callbacks know whether to replace or append.
        final boolean isRefresh = pageNum == 1;
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (type != null) map.put("type", type);
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.GETUSERCASH)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<LaunchCashBean>>() {
                        @Override
                        public BaseListEntity<LaunchCashBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<LaunchCashBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            finishLoading(isRefresh);
                            // A failed load-more rolls pageNum back so the next scroll retries the
                            // same page. For example, if page 2 fails, pageNum returns to 1 and
                            // the next load-more asks for 2 again.
                            if (!isRefresh) pageNum--;
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(LaunchCashListActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(BaseListEntity<LaunchCashBean> response) {
                            if (isFinishing()) {
                                return;
                            }
                            finishLoading(isRefresh);
                            // A non-success code keeps the existing rows; a failed refresh shows
                            // only the toast.
                            if (!BaseListEntity.SUCCESS_CODE.equals(response.getCode())) {
                                if (!isRefresh) pageNum--;
                                ToastUtils.showToast(LaunchCashListActivity.this, response.getMsg());
                                return;
                            }
                            if (isRefresh) mList.clear();
                            // An empty load-more page rolls pageNum back and marks that there is
                            // no more data. On a refresh the list has already been cleared, so
                            // empty data makes tvEmpty visible.
                            if (response.getData() == null || response.getData().isEmpty()) {
                                if (!isRefresh) {
                                    pageNum--;
                                    mRecyclerView.setNoMore(true);
                                }
                            } else {
                                mList.addAll(response.getData());
                            }
                            mAdapter.notifyDataSetChanged();
                            tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends only the indicator that matches the request's mode. Pull-to-refresh stays enabled
     * during load-more on this screen.
     */
    private void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    //cash_state: 0 审核中, 1 已到账, 2 提现失败(cash_fallreason)
    private String stateText(LaunchCashBean bean) {
        // Any state value other than "1" or "2", including null, reads as under review. A failed
        // record whose reason is null or empty shows just "提现失败".
        if ("1".equals(bean.getCash_state())) {
            return "已到账";
        } else if ("2".equals(bean.getCash_state())) {
            return TextUtils.isEmpty(bean.getCash_fallreason()) ? "提现失败" : "提现失败: " + bean.getCash_fallreason();
        }
        return "审核中";
    }

    private class CashAdapter extends RecyclerView.Adapter<CashAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_mine_logical_detial, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            LaunchCashBean bean = mList.get(position);
            // For example, money "50" with state "1" renders as "提现 50 元  已到账".
            holder.tvTitle.setText("提现 " + bean.getCash_money() + " 元  " + stateText(bean));
            holder.tvTime.setText(bean.getInsert_time());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Reuses the item_mine_logical_detial row: its context view holds the amount and status,
         * and its time view holds insert_time.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvTime;

            Holder(View itemView) {
                super(itemView);
                tvTitle = (TextView) itemView.findViewById(R.id.item_logical_tv_context);
                tvTime = (TextView) itemView.findViewById(R.id.item_logical_tv_time);
            }
        }
    }
}
