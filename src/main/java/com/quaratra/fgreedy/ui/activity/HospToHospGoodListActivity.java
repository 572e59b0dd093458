/*
 * Shows a two-column, paged grid of one shop's goods, where the shop is the "shopId" intent extra,
 * with pull-to-refresh and load-more. initView sets up the grid, the adapter and item clicks, and
 * initData installs the loading listener and starts the first refresh. onRefresh resets to page 1
 * and doRefreshData replaces the list. onLoadMore advances the page and doRequestData appends to
 * it, rolling pageNum back when a page fails or comes back empty. mList is shared by the adapter
 * and both loaders, and sort taps in onClick update the sort state and start a new refresh.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodsListEntity;
import com.quaratra.fgreedy.entity.HospTypeEntity;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.HomeGoodsListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 小店铺商品列表
 */
public class HospToHospGoodListActivity extends BaseAppCompatActivity {
    private static final String TAG = "HomeGoodListActivity";
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    TextView tvDefault;
    TextView tvCount;
    TextView tvPrice;
    ImageView ivCount;
    ImageView ivPrice;
    LinearLayout llFilter;

    /**
     * mList is handed to the adapter when the adapter is built. Both loaders then change it in
     * place and call notifyDataSetChanged.
     */
    HomeGoodsListAdapter mAdapter;
    List<GoodsListEntity> mList;
    private GridLayoutManager gridLayoutManager;

    /**
     * Sort direction for each column: "default" until the column is first tapped, then alternating
     * between "high" and "low". Tapping one column resets the other to "default", so at most one
     * is ever non-default.
     */
    private String countTag = "default";
    private String priceTag = "default";
    private String composite = "";
    /**
     * Set in onClick: "" for the default sort, "0" when a column shows high-to-low and "1" for
     * low-to-high. The exception is the first tap on count, which leaves it "".
     */
    private String orderby = "";
    private String endPrice = "";
    private String startPrice = "";
    private String hospitalTypeId = "";
    double latitude;
    double longitude;
    /**
     * A page index that starts at 1. onLoadMore increments it before requesting, and failed or
     * empty loads decrement it so the same page is requested again next time.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<HospTypeEntity> data;
    private String selectedItem;
    LinearLayout llTopText;
    private String titlColor;
    private String shopId;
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
        setTitleText("小店商品列表");
        llTopText.setVisibility(View.GONE);
        // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Only the exact value "yes" switches to black title text on a white tab bar. Any other
        // value, or no extra, keeps the base styling.
        titlColor = getIntent().getStringExtra("titlColor");
        if (!TextUtils.isEmpty(titlColor)) {
            if (titlColor.equals("yes")) {
                setTitleColor(getResources().getColor(R.color.black));
                setBlackVisibility();
                setTablayoutColor(getResources().getColor(R.color.white));
            }
        }
        mList = new ArrayList<>();
        // The default sort starts out selected, matching the empty orderby.
        tvDefault.setSelected(true);
        shopId = getIntent().getStringExtra("shopId");
        gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallClipRotate);
        mAdapter = new HomeGoodsListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Adds a 7 dp gap, converted to pixels for this screen, between the grid cells.
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 7), AuthorUtils.dip2px(this, 7), 0);
        decoration.setCurrentChildPosition(0);
        mRecyclerView.addItemDecoration(decoration);

        mAdapter.setOnItemClickListener(new HomeGoodsListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions reach this listener one higher than the mList index, hence position -
                // 1. The id comes from getGoods_id() and falls back to the goodsId field when that
                // is null.
                IntentUtils.IntentToOtherGoodsDetial(HospToHospGoodListActivity.this,
                        mList.get(position - 1).getGoods_id() != null ? mList.get(position - 1).getGoods_id() : mList.get(position - 1).goodsId,
                        mList.get(position - 1).goodsType,  null,shopId);
            }
        });
    }

    @Override
    protected void initData() {
        doAsyncGetDoctorInfo();
    }



    /**
     * Installs the list's loading listener and then calls refresh(), which starts the first page
     * load through onRefresh.
     */
    private void doAsyncGetDoctorInfo() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageNum = 1;
                // Both callbacks wait 500 ms on the current thread's looper before sending the
                // request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and doRequestData undoes the step on a
                // failure or an empty page.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh stays off while a page is being appended. Every success
                        // and error path of doRequestData turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        doRequestData();
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * Handles taps on the three sort headers. Choosing one column deselects the other and resets
     * it to "default" with the neutral icon. It then calls refresh(), which reloads from page 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_list_ll_default:
                composite = "";
                countTag = "default";
                priceTag = "default";
                tvCount.setSelected(false);
                tvPrice.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvDefault.setSelected(true);
                orderby = "";
                mRecyclerView.refresh();
                break;
            case R.id.goods_list_ll_count:
                priceTag = "default";
                composite = "";
                tvDefault.setSelected(false);
                tvPrice.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvCount.setSelected(true);
                // Count cycles on each tap: "default" goes to "high" with orderby "", then "high"
                // goes to "low" with "1", then "low" goes to "high" with "0", and so on.
                switch (countTag) {
                    case "default":
                        countTag = "high";
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby = "";
                        break;
                    case "low":
                        countTag = "high";
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby = "0";
                        break;
                    case "high":
                        countTag = "low";
                        ivCount.setImageResource(R.mipmap.low_to_high);
                        orderby = "1";
                        break;
                }
                mRecyclerView.refresh();
                break;
            case R.id.goods_list_ll_price:
                countTag = "default";
                composite = "";
                tvDefault.setSelected(false);
                tvCount.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                tvPrice.setSelected(true);
                // Price: "default" or "low" goes to "high" with orderby "0", and "high" goes to
                // "low" with "1". For example, three taps give "0", "1", "0".
                switch (priceTag) {
                    case "default":
                        priceTag = "high";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby = "0";
                        break;
                    case "low":
                        priceTag = "high";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby = "0";
                        break;
                    case "high":
                        priceTag = "low";
                        ivPrice.setImageResource(R.mipmap.low_to_high);
                        orderby = "1";
                        break;
                }
                mRecyclerView.refresh();
        }
    }



    private void doRefreshData() {

        HttpUtils.getHospToHospGoodList(shopId, null, pageNum, pageSize, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int statusCode, String errorMsg, String body) {
                Gson gson = new Gson();
                BaseListEntity<GoodsListEntity> baseListEntity = gson.fromJson(body, new TypeToken<BaseListEntity<GoodsListEntity>>() {
                }.getType());
                // A 200 response clears the old items before adding the new page, so a refresh
                // never doubles the list. An empty page shows the empty state, whose click does
                // nothing.
                if (statusCode == 200) {
                    mList.clear();
                    if (baseListEntity.getData().size() != 0) {
                        mList.addAll(baseListEntity.getData());
                        mAdapter.notifyDataSetChanged();
                        mProgressLayout.showContent();
                    } else {
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }
                } else {
                    // Retrying from the error view empties the list first, then refresh() starts
                    // again from page 1.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                // Runs after both outcomes, so the refresh header stops and pull-to-refresh, which
                // load-more turns off, works again.
                mRecyclerView.setPullRefreshEnabled(true);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("网络故障了" + e);
                mRecyclerView.refreshComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                // A cancelled call only stops the refresh indicator. Only other failures switch to
                // the network error view.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
            }
        });

    }

    /**
     * Appends page pageNum to mList for load-more and keeps pageNum pointing at the last page that
     * was actually added.
     */
    private void doRequestData() {
        HttpUtils.getHospToHospGoodList(shopId, null, pageNum, pageSize, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int statusCode, String errorMsg, String body) {
                Gson gson = new Gson();
                BaseListEntity<GoodsListEntity> baseListEntity = gson.fromJson(body, new TypeToken<BaseListEntity<GoodsListEntity>>() {
                }.getType());
                if (baseListEntity != null && statusCode == 200) {
                    if (baseListEntity.getData() != null) {
                        // An empty page marks the end of the list: the no-more footer is shown and
                        // pageNum steps back, for example from 4 to 3, so it again names the last
                        // loaded page.
                        if (baseListEntity.getData().size() != 0) {
                            mList.addAll(baseListEntity.getData());
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (baseListEntity.getData().size() == 0) {
                            mRecyclerView.setNoMore(true);
                            pageNum--;
                        }
                    }

                } else {
                    // A non-200 response shows the server's message if the body parsed, and steps
                    // the page back so the next load-more asks for it again.
                    if (baseListEntity != null) {
                        ToastUtils.showToast(HospToHospGoodListActivity.this, baseListEntity.getMsg());
                    }
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // Page 1 is never decremented here, so pageNum stays at least 1. A failure on
                    // a later page shows a toast and steps the page back.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(HospToHospGoodListActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });

    }
}
