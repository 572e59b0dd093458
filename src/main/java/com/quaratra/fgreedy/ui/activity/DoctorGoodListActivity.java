/*
 * Shows a paged list of one doctor's goods, filtered by an optional row of single-choice
 * classification tags. initView reads the doctor and classification extras from the Intent, and
 * initData builds the tags and registers the pull-refresh and load-more listener, which starts the
 * first load. doRefreshData and loadMoreData share pageNum, classifyId and mList: refresh replaces
 * the list with page 1, and load-more appends the next page. After layout, the height of the tag
 * row decides whether a collapse/expand toggle is shown. Tapping an item closes one open goods
 * detail page and opens the tapped item's detail.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.fgreedy.ui.adapter.DoctorGoodListAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ycbjie.expandlib.ExpandLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 医生项目列表页
 */
public class DoctorGoodListActivity extends BaseAppCompatActivity {

    private String TAG = "DoctorGoodListActivity";
    String url;
    @BindView(R.id.app_detail_safety_info)
    ExpandLayout expand;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.address_manage_ll)
    LinearLayout noData;
    @BindView(R.id.ll_expand_merge)
    LinearLayout llExpand;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    /**
     * Current page sent to the server; onRefresh resets it to 1, onLoadMore raises it before
     * loading, and loadMoreData lowers it again when that page brings nothing, so the next
     * load-more asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Backing list shared by the adapter and both load methods; refresh clears it on success,
     * load-more only appends.
     */
    List<GoodsBean> mList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private DoctorGoodListAdapter mAdapter;
    private String doctorId;
    private String doctorType;
    /**
     * Pixel height of the tag row, written by initExpend's posted Runnable and read by the
     * handler.
     */
    private int measuredHeight;

    private int twoLineTagHeight;
    /**
     * Message id sent by initExpend once the tag row has a measured height; the handler ignores
     * any other id.
     */
    private static final int TAG_LAYOUT_FINISH = 0x209;
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Alphabet of 62 letters and digits from which newRequestKey draws each character.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * Decides whether the tag row needs the toggle: the limit is 80dp, so on a screen where 1dp is
     * 2px a 240px row is taller than 160px, shows llExpand and starts collapsed to 160px, while a
     * 100px row hides the toggle.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TAG_LAYOUT_FINISH) {
                twoLineTagHeight=AuthorUtils.dip2px(DoctorGoodListActivity.this, 80);
                if ((measuredHeight) > twoLineTagHeight) {
                    llExpand.setVisibility(View.VISIBLE);
                    expand.initExpand(false,twoLineTagHeight);
                } else {
                    llExpand.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Comma-separated tag names from the Intent; goodsclassifyId holds the matching ids in the
     * same order, so index i of classifygoodsname pairs with index i of classifyIds.
     */
    private String goodsclassify;
    private String goodsclassifyId;
    private String[] classifygoodsname;
    /**
     * Classification id sent with every list request; the empty string when the Intent gives no
     * usable single classification.
     */
    private String classifyId;
    private TagAdapter<String> adapter;
    private String[] classifyIds;

    @Override
    protected void initView() {
        // doctorType is compared as a string: "0" selects the plain goods endpoint and
        // hospital-based detail page, any other value the shop endpoint and shop-based detail
        // page.
        doctorId = getIntent().getStringExtra("doctorId");
        doctorType = getIntent().getStringExtra("doctorType");
        goodsclassify = getIntent().getStringExtra("goodsclassify");
        goodsclassifyId = getIntent().getStringExtra("goodsclassifyId");
        setTitleText("医生项目列表");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    /**
     * Wires the arrow row to toggle the ExpandLayout and swaps the arrow icon whenever its state
     * changes; the initial collapsed height is set later by the handler.
     */
    private void initListeners() {
        llExpand.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                expand.toggleExpand();
            }
        });
        //设置动画时间
        expand.setAnimationDuration(300);
//设置监听器，实现isExpand参数
        expand.setOnToggleExpandListener(new ExpandLayout.OnToggleExpandListener() {

            @Override
            public void onToggleExpand(boolean isExpand) {
                if (isExpand) {
                    ivExpand.setBackgroundResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    ivExpand.setBackgroundResource(R.drawable.ic_arrow_drop_down_black_24dp);
                }
            }
        });
    }

    @Override
    protected void initData() {
        flowLayout.setMaxSelectCount(1); //设置单选
        // With several classifications, e.g. names "A,B" and ids "1,2", tags A and B are shown,
        // classifyId starts as "1" and tag 0 is preselected to match.
        if (goodsclassify.contains(",")) {//如果有多个
            classifygoodsname = goodsclassify.split(",");
            classifyIds = goodsclassifyId.split(",");
            classifyId = classifyIds[0];
            setFlowlayout(classifygoodsname);
        } else {//如果是1个
            // With no comma, split gives a single element; if either the name or the id is empty,
            // no tags are built and the list is requested with an empty classifyId.
            classifygoodsname = goodsclassify.split(",");
            classifyIds = goodsclassifyId.split(",");
            Log.i(TAG, "initData: " + classifygoodsname + " ====== " + " " + classifyIds);
            if (classifygoodsname[0].equals("") || classifyIds[0].equals("")) {
                classifyId = "";
            } else {
                classifyId = classifyIds[0];
                setFlowlayout(classifygoodsname);
            }
        }
        // Triggers the first refresh; its fetch runs through a 500 ms delayed Runnable, so by the
        // time it executes initData has finished and mAdapter below exists.
        setRefresh();

        initListeners();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new DoctorGoodListAdapter(this,mList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // 设置item间的间隔
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 12)
                , AuthorUtils.dip2px(this, 4), 0);
        decoration.setCurrentChildPosition(0);
        mRecyclerView.addItemDecoration(decoration);
        // The click position is one ahead of the index in mList, so position 1 maps to
        // mList.get(0).
        mAdapter.setOnItemClickListener(new DoctorGoodListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Closes an existing goods detail page before opening the new one.
                finishAty();
                if (doctorType.equals("0")){
                    IntentUtils.IntentToGoodsDetial(DoctorGoodListActivity.this,
                            mList.get(position - 1).goods_id,
                            mList.get(position - 1).goodsType,
                            mList.get(position - 1).hospital_id,
                            null,
                            view);
                }else{
                    IntentUtils.IntentToOtherGoodsDetial(DoctorGoodListActivity.this,
                            mList.get(position - 1).goods_id,
                            mList.get(position - 1).goodsType,
                            null,
                            mList.get(position - 1).shop_id);
                }
            }
        });
        // Selecting tag i switches the filter to classifyIds[i] and restarts from page 1 through
        // the refresh listener; returning true marks the click as handled.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                             @Override
                                             public boolean onTagClick(View view, int position, FlowLayout parent) {
                                                 classifyId = classifyIds[position];
                                                 mRecyclerView.refresh();
                                                 return true;
                                             }
                                         });
        initExpend();
    }

    /**
     * Builds one TextView per name from layout_item_tv and preselects index 0, which matches
     * classifyId being set to classifyIds[0] beforehand.
     */
    private void setFlowlayout(String[] classifygoodsname) {
        adapter = new TagAdapter<String>(classifygoodsname) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView text = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_tv, flowLayout, false);
                text.setText(o);
                return text;
            }
        };
        flowLayout.setAdapter(adapter);
        adapter.setSelectedList(0);
    }

    /**
     * Reading the height inside a posted Runnable defers it until the tags set by setFlowlayout
     * have been laid out and measured, then hands the result to the handler on the UI thread.
     */
    private void initExpend() {
        flowLayout.post(new Runnable() {
            @Override
            public void run() {
                measuredHeight = flowLayout.getMeasuredHeight();
                LogUtils.d("flowView--获取内容布局---" + measuredHeight);
                handler.sendEmptyMessage(TAG_LAYOUT_FINISH);
            }
        });
    }

    /**
     * Builds a fresh 16-character key for each request, each character picked by
     * SecureRandom.nextInt(62) from KEY_CHARS.
     */
    private static String newRequestKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Scans the shared activity stack from the bottom and finishes only the first
     * GoodsDetailActivity it finds, then stops.
     */
    private void finishAty() {
        //finish掉源页面
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof GoodsDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_good_list;
    }


    /**
     * Loads page 1 for the current classifyId and replaces the list; every branch ends with
     * refreshComplete so the pull-refresh header stops.
     */
    private void doRefreshData() {
        mProgressLayout.showContent();
        Map<String, String> map = new HashMap<>();
        // The endpoint path is stored in the url field, which loadMoreData also overwrites with
        // the same choice.
        if (doctorType.equals("0")) {
            url = "/app/goods/getDoctorGoods";
        } else {
            url = "/app/goods/getShopDoctorGoods";
        }
        map.put("doctorId", doctorId);
        map.put("classifyId", classifyId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // The form-encoded parameters are AES-encrypted with the per-request key, and that key
            // itself is RSA-encrypted with the public key so the server can recover it.
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://app-server.example" + url)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsBean>>() {
                        @Override
                        public BaseListEntity<GoodsBean> parseNetworkResponse(Response response) throws Exception {
                            // Parses the trimmed body with Gson into a list entity on the worker
                            // side; the result is passed to onResponse.
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<GoodsBean> entity = gson.fromJson(json, new TypeToken<BaseListEntity<GoodsBean>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(final BaseListEntity<GoodsBean> entity) {
                            if (entity != null) {
                                // Only code "200" counts as success; any other code shows the
                                // server's message and the error page.
                                if (entity.getCode().equals("200")) {//成功
                                    // Cleared before adding, so a refresh never keeps items from
                                    // an earlier classification or page.
                                    mList.clear();
                                    if (entity.getData() != null) {
                                        if (entity.getData().size() != 0) {
                                            mList.addAll(entity.getData());
                                            mAdapter.setData(mList);
                                            mProgressLayout.showContent();
                                        } else if (entity.getData().size() == 0) {
                                            mAdapter.setData(mList);
                                            mProgressLayout.showNone(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });
                                        }
                                    }

                                    mRecyclerView.refreshComplete();
                                } else {
                                    ToastUtils.showToast(DoctorGoodListActivity.this, entity.getMsg());
                                    // The retry listener empties the list and adapter, then calls
                                    // refresh, which resets pageNum to 1 and reloads.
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
                                    mRecyclerView.refreshComplete();
                                }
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
                                mRecyclerView.refreshComplete();

                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call shows no error page; refreshComplete below still
                            // runs in both cases.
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
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the page pageNum already raised by onLoadMore; pull-refresh stays disabled until one
     * of the callbacks re-enables it.
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("classifyId", classifyId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (doctorType.equals("0")) {
            url = "/app/goods/getDoctorGoods";
        } else {
            url = "/app/goods/getShopDoctorGoods";
        }
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://app-server.example" + url)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsBean>>() {

                        @Override
                        public BaseListEntity<GoodsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<GoodsBean> entity = gson.fromJson(json, new TypeToken<BaseListEntity<GoodsBean>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(final BaseListEntity<GoodsBean> entity) {
                            if (entity != null) {
                                if (entity.getCode().equals("200")) {
                                    if (entity.getData() != null) {
                                        // A non-empty page is appended to the existing items; with
                                        // pageNum 3 and 10 items, mList grows by those 10.
                                        if (entity.getData().size() != 0) {
                                            mList.addAll(entity.getData());
                                            mAdapter.setData(mList);
                                            mRecyclerView.loadMoreComplete();
                                        } else if (entity.getData().size() == 0) {
                                            // An empty page marks the end of the list and steps
                                            // pageNum back, e.g. from 3 to 2, so pageNum names the
                                            // last page that returned data.
                                            mRecyclerView.setNoMore(true);
                                            pageNum--;//设置页--
                                        }
                                    } else {
                                        pageNum--;//设置页--
                                        mRecyclerView.loadMoreComplete();
                                    }
                                    // Restores the content view after a successful call, whether
                                    // or not it carried items.
                                    mProgressLayout.showContent();
                                } else {
                                    ToastUtils.showToast(DoctorGoodListActivity.this, entity.getMsg());
                                    pageNum--;//设置页--
                                    mRecyclerView.loadMoreComplete();
                                }
                            } else {
                                pageNum--;//设置页--
                                mRecyclerView.loadMoreComplete();
                            }
                            // Re-enables the pull-refresh that onLoadMore turned off, on every
                            // response path.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Stops the footer spinner and re-enables pull-refresh before checking
                            // cancellation, so both happen even for cancelled calls.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // Only pages after the first show the toast and step pageNum back;
                                // at pageNum 1 the value is kept.
                                if (pageNum != 1) {//当第一个等于1的时候不弹出
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(DoctorGoodListActivity.this, "网络故障,请稍后再试");
                                    pageNum--;//设置页--
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers both gestures: refresh sets pageNum to 1 and load-more adds one before its
     * request, each request delayed 500 ms through a new Handler.
     */
    protected void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Runs right after the request is queued, blocking pull-refresh while the
                        // page is loading; loadMoreData's callbacks turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts the first refresh, which shows the header and leads to onRefresh and
        // doRefreshData.
        mRecyclerView.refresh();
    }

    /**
     * 通知刷新
     */
    public void doRefresh() {
        // The null check lets this be called before the view is bound without doing anything.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending height message so the handler does not touch views after the
            // activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
