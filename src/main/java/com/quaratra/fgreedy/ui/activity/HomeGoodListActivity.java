/*
 * Shows the goods of one category in a two-column paged grid, with sales or price sorting and a
 * price-range filter. Sort taps in onClick and the filter popup only change fields (composite,
 * orderby, startPrice, endPrice) and then call refresh on the list. The list's refresh listener
 * resets pageNum and calls doAsyncGetData; load-more increments pageNum instead. doAsyncGetData
 * reads all of these fields into one encrypted request. Its callback replaces or appends to mList,
 * rolls pageNum back on failure, and switches mProgressLayout between content, empty and error
 * views. finishLoading ends the matching indicator for each result and turns pull-to-refresh back
 * on.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodsListEntity;
import com.quaratra.fgreedy.ui.adapter.HomeGoodsListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.popwindow.PopWindow;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商城商品列表(按分类), 可按 综合/销量/价格 排序和价格筛选
 */
public class HomeGoodListActivity extends BaseAppCompatActivity {

    private static final String TAG = "HomeGoodListActivity";
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    TextView tvDefault, tvCount, tvPrice;
    ImageView ivCount, ivPrice;
    LinearLayout llFilter;

    /**
     * Each holds a sort button's current direction, "default", "high" or "low", and decides which
     * direction the next tap on that button picks.
     */
    private String countTag = "default", priceTag = "default";
    private String composite = null;             //销量排序参数
    private String orderby = null;               //价格排序 0升序 1降序
    private String endPrice = "";                //最高价格
    private String startPrice = "";              //最低价格
    /**
     * Category taken from the "classifyId" extra. It is sent only when non-empty, so without it
     * the request carries no category filter.
     */
    private String classifyId;
    /**
     * 1-based page for the next request; 1 means a refresh that replaces mList, while higher
     * values append to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<GoodsListEntity> mList = new ArrayList<>();
    private HomeGoodsListAdapter mAdapter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_home_goods_list;
    }

    @Override
    protected void initView() {
        setTitleText("商品列表");
        // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard opens,
        // for example while typing in the price filter fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        String titlColor = getIntent().getStringExtra("titlColor");
        // Only the exact extra "yes" switches the title bar to black text on a white background;
        // any other value keeps the base activity's styling.
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
            setTitleColor(getResources().getColor(R.color.black));
            setBlackVisibility();
            setTablayoutColor(getResources().getColor(R.color.white));
        }
        classifyId = getIntent().getStringExtra("classifyId");
        // "Default" sort starts selected, which matches composite and orderby both starting as
        // null.
        tvDefault.setSelected(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new HomeGoodsListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Puts 7dp of spacing between the grid cells.
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 7), AuthorUtils.dip2px(this, 7), 0);
        decoration.setCurrentChildPosition(0);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter.setOnItemClickListener(new HomeGoodsListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 列表带刷新头，位置需减一
                GoodsListEntity item = mList.get(position - 1);
                // An entry can carry its id in goods_id or in goodsId; goods_id is used whenever
                // it is non-null.
                IntentUtils.IntentToOtherGoodsDetial(HomeGoodListActivity.this,
                        item.getGoods_id() != null ? item.getGoods_id() : item.goodsId, item.goodsType, null, null);
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, and the callback then clears mList before adding
                // the new rows.
                pageNum = 1;
                doAsyncGetData();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                // Pull-to-refresh is switched off while a page loads, so a refresh cannot reset
                // pageNum in the middle of that load; finishLoading switches it back on.
                mRecyclerView.setPullRefreshEnabled(false);
                doAsyncGetData();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load triggers the list's refresh, which goes through onRefresh, so the header
        // animation and the page reset are the same as for a manual pull.
        mRecyclerView.refresh();
    }

    /**
     * Handles taps by view id. Choosing one sort resets the other to default, so at most one of
     * sortPrice and sortSalesVolume is sent.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_list_ll_default:
                composite = null;
                orderby = null;
                countTag = "default";
                priceTag = "default";
                tvCount.setSelected(false);
                tvPrice.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvDefault.setSelected(true);
                mRecyclerView.refresh();
                break;
            case R.id.goods_list_ll_count:
                priceTag = "default";
                orderby = null;
                tvDefault.setSelected(false);
                tvPrice.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvCount.setSelected(true);
                // Sales sort alternates. From "default" or "low", a tap gives "high" with
                // composite "1"; from "high", a tap gives "low" with "0". So default, then tap,
                // gives 1; another tap gives 0; a third gives 1 again.
                if (countTag.equals("high")) {
                    countTag = "low";
                    composite = "0";
                    ivCount.setImageResource(R.mipmap.low_to_high);
                } else {
                    countTag = "high";
                    composite = "1";
                    ivCount.setImageResource(R.mipmap.high_to_low);
                }
                mRecyclerView.refresh();
                break;
            case R.id.goods_list_ll_price:
                countTag = "default";
                composite = null;
                tvDefault.setSelected(false);
                tvCount.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                tvPrice.setSelected(true);
                // Price sort alternates in the same way: from default, the first tap sets orderby
                // "1" (descending, per its field comment) and the next tap sets "0".
                if (priceTag.equals("high")) {
                    priceTag = "low";
                    orderby = "0";
                    ivPrice.setImageResource(R.mipmap.low_to_high);
                } else {
                    priceTag = "high";
                    orderby = "1";
                    ivPrice.setImageResource(R.mipmap.high_to_low);
                }
                mRecyclerView.refresh();
                break;
            case R.id.goods_list_ll_filter:
                showPopView();
                break;
        }
    }

    /**
     * Opens a dropdown under llFilter, prefilled with the current price bounds.
     */
    private void showPopView() {
        View moreView = View.inflate(this, R.layout.popup_conver_more_pic, null);
        final PopWindow show = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(moreView)
                .setControlViewAnim(null, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                .show(llFilter);
        final EditText evLowestPic = (EditText) moreView.findViewById(R.id.ev_lowest_pic);
        final EditText evHighestPic = (EditText) moreView.findViewById(R.id.ev_highest_pic);
        evLowestPic.setText(startPrice);
        evHighestPic.setText(endPrice);
        moreView.findViewById(R.id.tv_reset_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears the two inputs; nothing changes in the request until the
                // confirm button is pressed.
                evLowestPic.setText("");
                evHighestPic.setText("");
            }
        });
        moreView.findViewById(R.id.tv_determine_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is stored as typed, with no number check, and goes out on the next
                // refresh; empty fields give empty bounds.
                startPrice = evLowestPic.getText().toString();
                endPrice = evHighestPic.getText().toString();
                show.dismiss();
                mRecyclerView.refresh();
            }
        });
    }

    //请求商品列表 pageNum==1 为刷新
    private void doAsyncGetData() {
        // Captured once per request, so the callbacks act on the mode the request was sent in even
        // if pageNum changes before they run.
        final boolean isRefresh = pageNum == 1;
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(classifyId)) map.put("classifyId", classifyId);
        // Coordinates are added only when stored values exist.
        if (mUtils.getLongitude() != null) map.put("hospitalLongitude", mUtils.getLongitude());
        if (mUtils.getLatitude() != null) map.put("hospitalLatitude", mUtils.getLatitude());
        if (orderby != null) map.put("sortPrice", orderby);
        if (composite != null) map.put("sortSalesVolume", composite);
        // Both price bounds are always sent, as empty strings when no filter is set.
        map.put("startPrice", startPrice);
        map.put("endPrice", endPrice);
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.getGoods)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsListEntity>>() {
                        @Override
                        public BaseListEntity<GoodsListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(TAG + " json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<GoodsListEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A failed load-more restores pageNum, so the next load-more asks for
                            // the same page again. For example, if loading page 3 fails, pageNum
                            // drops back to 2 and the next scroll requests 3.
                            finishLoading(isRefresh);
                            if (!isRefresh) {
                                pageNum--;
                            }
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(HomeGoodListActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onResponse(BaseListEntity<GoodsListEntity> entity) {
                            // Returns before touching views when the activity is closing.
                            if (isFinishing()) {
                                return;
                            }
                            finishLoading(isRefresh);
                            // Only the code "200" counts as success. A failed refresh replaces the
                            // page with a network-error view whose retry calls refresh again. A
                            // failed load-more rolls pageNum back and shows the server message
                            // when an entity was parsed.
                            if (entity == null || !"200".equals(entity.getCode())) {
                                if (!isRefresh) {
                                    pageNum--;
                                }
                                if (isRefresh) {
                                    mProgressLayout.showNetError(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mRecyclerView.refresh();
                                        }
                                    });
                                } else if (entity != null) {
                                    ToastUtils.showToast(HomeGoodListActivity.this, entity.getMsg());
                                }
                                return;
                            }
                            // A refresh replaces the list; a load-more appends to it.
                            if (isRefresh) {
                                mList.clear();
                            }
                            if (entity.getData() != null) {
                                mList.addAll(entity.getData());
                            }
                            // An empty load-more page marks the end: pageNum is rolled back and
                            // no-more is set, so further scrolling stops sending requests. A
                            // refresh that returns no data leads to the empty view below instead.
                            if (!isRefresh && (entity.getData() == null || entity.getData().isEmpty())) {
                                pageNum--;
                                mRecyclerView.setNoMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                            if (mList.isEmpty()) {
                                // The empty view's click handler does nothing, so this state
                                // offers no retry.
                                mProgressLayout.showNone(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            } else {
                                mProgressLayout.showContent();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turning pull-to-refresh back on undoes the switch-off in onLoadMore; only the indicator that
     * matches the request's mode is ended.
     */
    private void finishLoading(boolean isRefresh) {
        mRecyclerView.setPullRefreshEnabled(true);
        if (isRefresh) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }
}
