/*
 * Shows a two-column, pull-to-refresh grid of goods fetched page by page from a goods endpoint,
 * with sort tabs and a price-range popup. The sort and filter choices live in fields (countTag,
 * priceTag, composite, orderby, startPrice, endPrice), and both request methods read them. Each
 * tab tap and the popup's confirm button call mRecyclerView.refresh(), which goes through the
 * loading listener set in doAsyncGetDoctorInfo and reloads from page 1. doAsyncGetData replaces
 * the shared datas list that the adapter draws, while loadMoreData appends the next page and moves
 * pageNum back when a page fails or comes back empty. Each request sends its parameters as an
 * AES-encrypted form value, together with the request key encrypted by RSAUtils.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodsListEntity;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.ui.adapter.ConverGoodListAdapter;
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

public class MineConverGoodListActivity extends BaseAppCompatActivity {

    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    TextView tvDefault, tvCount, tvPrice;
    ImageView ivCount, ivPrice;
    LinearLayout llFilter;
    /**
     * Tap states for the two sort tabs: a tap moves "default" to "high", "high" to "low" and "low"
     * back to "high", and the arrow icon follows. Tapping one tab resets the other tab's tag to
     * "default".
     */
    private String countTag = "default", priceTag = "default";
    /**
     * Sent as sortSalesVolume only when not null: "1" or "0" on the sales tab, "" after the
     * default tab, and null (so omitted) once the price tab is chosen.
     */
    private String composite = "1";               //销量排序参数
    /**
     * Sent as sortPrice only when not null, so the sales tab (null) leaves it out, while the
     * default tab's "" is sent as an empty value.
     */
    private String orderby = "";                //价格排序 0升序 1降序
    /**
     * The two price bounds are always sent, as empty strings until the popup's confirm button
     * stores the typed text; they are never null because of these initial values and EditText text
     * conversion.
     */
    private String endPrice = "";                 //最高价格
    private String startPrice = "";               //最低价格
    private String hospitalTypeId = "";
    List<GoodsListEntity> mList;
    private GridLayoutManager gridLayoutManager;
    private ConverGoodListAdapter itemAdapter;
    private String classifyId;
    /**
     * Set back to 1 by onRefresh and raised before each load-more; each failed or empty load-more
     * lowers it again, so the next attempt asks for the same page.
     */
    private int pageNum = 1;//当前页
    private int pageSize = 10;//一页多少项
    /**
     * The same list instance is handed to the adapter, so both request paths mutate it in place
     * and then notify the adapter instead of replacing it.
     */
    private List<HomeListBean> datas = new ArrayList<>();
    private int oldContentSize;//老的内容
    private static final String TAG = "HomeGoodListActivity";
    private String homeType;
    private String titlColor;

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
        // A missing "title" extra falls back to the default list title.
        String title = getIntent().getStringExtra("title") == null ?
                "补贴商品列表" : getIntent().getStringExtra("title");
        setTitleText(title);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        titlColor = getIntent().getStringExtra("titlColor");
        homeType = getIntent().getStringExtra("homeType");
        // Only the exact extra value "yes" switches the header to black text and the white tab
        // style; null or any other value keeps the default look.
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
            setTitleColor(getResources().getColor(R.color.black));
            setBlackVisibility();
            setTablayoutColor(getResources().getColor(R.color.white));
        }

        mList = new ArrayList<GoodsListEntity>();
        tvDefault.setSelected(true);
        // classifyId and homeType may stay null; the request methods then leave them out of the
        // parameter map.
        classifyId = getIntent().getStringExtra("classifyId");
        gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new ConverGoodListAdapter(this, datas);
        mRecyclerView.setAdapter(itemAdapter);
        // Spacing values are converted from dp to pixels for the current screen density before
        // they reach the decoration.
        SpacesItemDecoration mItemDecoration =
                new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 0);
        mItemDecoration.setCurrentChildPosition(0);
        mRecyclerView.addItemDecoration(mItemDecoration);
        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 列表带刷新头，位置需减一
                IntentUtils.IntentToConvertGoodsDetial(MineConverGoodListActivity.this,
                        datas.get(position - 1).getGoods_id(), datas.get(position - 1).goodsType);
            }
        });

    }

    @Override
    protected void initData() {
        // Loading starts here instead of in initView, once the listener below is installed.
        doAsyncGetDoctorInfo();
    }

    // 设置刷新与加载更多监听，并开始首次刷新
    private void doAsyncGetDoctorInfo() {
        // onRefresh and onLoadMore each wait 500 ms on a new Handler before requesting. onLoadMore
        // turns pull-to-refresh off while its page loads, and every loadMoreData callback turns it
        // back on.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doAsyncGetData();

                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 500);
            }
        });
        // Fires the listener's onRefresh, so the first page goes through the same path as a user
        // pull.
        mRecyclerView.refresh();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_list_ll_default:
                // Both sort parameters become empty strings rather than null, so they are still
                // sent, just blank.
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
                // Resetting the price tag means the next price-tab tap starts again at
                // high-to-low.
                priceTag = "default";
                composite = "1";
                tvDefault.setSelected(false);
                tvPrice.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvCount.setSelected(true);
                switch (countTag) {
                    case "default":
                        countTag = "high";
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby = null;
                        break;
                    case "high":
                        countTag = "low";
                        ivCount.setImageResource(R.mipmap.low_to_high);
                        orderby = null;
                        composite = "0";
                        break;
                    case "low":
                        countTag = "high";
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby = null;
                        break;
                }
                mRecyclerView.refresh();
                break;
            case R.id.goods_list_ll_price:
                countTag = "default";
                // Null removes sortSalesVolume from the map, so a price sort is sent without a
                // sales-volume order.
                composite = null;
                tvDefault.setSelected(false);
                tvCount.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                tvPrice.setSelected(true);
                switch (priceTag) {
                    case "default":
                        priceTag = "high";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby = "1";
                        break;
                    case "high":
                        priceTag = "low";
                        ivPrice.setImageResource(R.mipmap.low_to_high);
                        orderby = "0";
                        break;
                    case "low":
                        priceTag = "high";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby = "1";
                        break;
                }
                mRecyclerView.refresh();
                break;
            case R.id.goods_list_ll_filter:
                showPopView();
                break;
        }
    }

    /**
     * Opens a drop-down anchored below llFilter for entering a price range. It prefills the stored
     * bounds, and only the confirm button writes them back and reloads.
     */
    private void showPopView() {
        View more_view = View.inflate(this, R.layout.popup_conver_more_pic, null);
        final PopWindow show = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(more_view)
                .setControlViewAnim(null, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2
                        , true).show(llFilter);
        final EditText evLowestPic = (EditText) more_view.findViewById(R.id.ev_lowest_pic);
        final EditText evHighestPic = (EditText) more_view.findViewById(R.id.ev_highest_pic);
        TextView tvResetBtn = (TextView) more_view.findViewById(R.id.tv_reset_btn);
        TextView tvDetermineBtn = (TextView) more_view.findViewById(R.id.tv_determine_btn);

        // The fields stay blank when no bound has been stored yet.
        if (!startPrice.equals("")) evLowestPic.setText(startPrice);
        if (!endPrice.equals("")) evHighestPic.setText(endPrice);

        // Reset only clears the two input fields; startPrice and endPrice keep their old values
        // until confirm is pressed.
        tvResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hospitalTypeId = "";
                evLowestPic.setText("");
                evHighestPic.setText("");
            }
        });
        tvDetermineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty fields are stored as empty strings, which removes that bound from later
                // requests' values without dropping the parameter.
                startPrice = evLowestPic.getText().toString();
                endPrice = evHighestPic.getText().toString();
                // Dismisses before refreshing, so the reload runs with the popup closed.
                show.dismiss();
                mRecyclerView.refresh();
            }
        });
    }

    //请求接口的数据
    private void doAsyncGetData() {
        // Builds the first-page query from the current pageNum, which onRefresh has just set to 1,
        // and the shared sort and filter fields.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (homeType != null) map.put("homeType", homeType);
        if (classifyId != null) map.put("classifyId", classifyId);
        if (orderby != null)
            map.put("sortPrice", orderby);
        map.put("endPrice", endPrice);
        map.put("startPrice", startPrice);
        if (composite != null) map.put("sortSalesVolume", composite);
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(map));
        try {
            // A new key is made per request; the form value "data" carries the formatted
            // parameters encrypted with it, and "key" carries that key encrypted with RSAUtils.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://mall.example/app/goods/getExGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // On failure the list keeps its previous items; only the refresh
                            // header is closed and pull-to-refresh re-enabled.
                            super.onError(call, e);
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                            Log.i("HomeGoodListActivity", "doAsyncGetData ----" + "我故障了--" + e);
                        }

                        // Reads the whole body, trims it and parses it with Gson. The TypeToken
                        // keeps the HomeListBean element type, which a plain class literal would
                        // lose to erasure.
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<HomeListBean> list = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return list;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> entity) {
                            // A null result or any code other than "200" shows the network-error
                            // view, whose retry button clears mList and starts a new refresh.
                            if (entity == null || !entity.getCode().equals("200")) {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                if (entity != null)
                                    Log.i(TAG, "我挂了" + entity.getMsg());
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                                return;
                            }
                            // A missing data list shows the empty view; its click handler does
                            // nothing.
                            if (entity.getData() == null) {
                                mProgressLayout.showNone(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });

                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                                return;
                            }
                            // Clearing before adding makes a refresh replace the old pages instead
                            // of appending to them.
                            datas.clear();
                            datas.addAll(entity.getData());
                            Log.i(TAG, "+++++size+++: " + datas.size());
                            // An empty page 1 shows the empty view instead of the grid.
                            if (datas != null && datas.size() > 0) {
                                itemAdapter.notifyDataSetChanged();
                                mProgressLayout.showContent();
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            } else {
                                mProgressLayout.showNone(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });

                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the same query as doAsyncGetData, but for the pageNum that onLoadMore has just
     * raised, and appends the result instead of replacing the list.
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (classifyId != null) map.put("classifyId", classifyId);
        if (homeType != null) map.put("homeType", homeType);
        if (orderby != null)
            map.put("sortPrice", orderby);
        map.put("endPrice", endPrice);
        map.put("startPrice", startPrice);
        if (composite != null) map.put("sortSalesVolume", composite);

        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://mall.example/app/goods/getExGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);

                            // Ends the footer spinner and re-enables pull-to-refresh, which
                            // onLoadMore turned off.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            // A cancelled call only logs. Any other failure past page 1 shows a
                            // toast and moves pageNum back, so if page 3 fails, pageNum returns to
                            // 2 and the next load-more asks for page 3 again.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else if (pageNum != 1) {
                                LogUtils.i("加载更多的Log");
                                ToastUtils.showToast(MineConverGoodListActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                            }
                        }

                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<HomeListBean> list = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return list;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> entity) {
                            // A null result or a code other than "200" shows the server message,
                            // when there is one, and moves pageNum back for a retry.
                            if (entity == null || !entity.getCode().equals("200")) {
                                if (entity != null)
                                    ToastUtils.showToast(MineConverGoodListActivity.this, entity.getMsg());
                                pageNum--;
                                mRecyclerView.loadMoreComplete();

                            } else {
                                if (entity.getData() != null) {
                                    // An empty page marks the list as having no more items and
                                    // moves pageNum back, so pageNum stays on the last page that
                                    // had data.
                                    if (entity == null || entity.getData().size() == 0) {
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    } else {
                                        // New items are appended after the existing ones, and the
                                        // whole adapter is notified.
                                        oldContentSize = datas.size();
                                        datas.addAll(entity.getData());
                                        itemAdapter.notifyDataSetChanged();
                                        mRecyclerView.loadMoreComplete();
                                    }
                                } else {
                                    // A missing data list moves pageNum back and keeps the already
                                    // loaded content visible.
                                    pageNum--;
                                    mRecyclerView.loadMoreComplete();
                                    mProgressLayout.showContent();
                                }
                            }
                            // Runs after every branch above, so pull-to-refresh is on again
                            // whatever the server answered.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
