/*
 * Shows one product's detail screen, loading the detail for the "goodToType" argument and then a
 * paged recommendation list into a two-column grid adapter. The title bar fades in as the list
 * scrolls, and the bottom buttons handle going back, calling the hotline, and buying or
 * converting. init builds the list, adapter and listeners. initData installs the load-more
 * listener and loads the detail when logged out, while onResume reloads it whenever the user is
 * logged in. A successful detail response feeds the adapter, requests the first recommendation
 * page once, and fills the countdown fields. The callbacks share the fields data, RecomData,
 * pageNum and loadingDialog.
 */
package com.quaratra.fgreedy.ui.fragment.ProjectDetailFragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodDetailBean;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.GoodsDetailAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Request;

public class mGoodDetailFragment extends BaseFragment {

    @BindView(R.id.goods_detial_rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.im_return)
    ImageView imReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.goods_detial_rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.rl_goodTopTablayout)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.goods_detial_buy)
    TextView btnBuy;
    @BindView(R.id.ll_goCart)
    LinearLayout llGoCart;
    @BindView(R.id.rl_no_detail)
    RelativeLayout rlNoDetail;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.myRecylerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.btn_go_buy)
    TextView btnGoBuy;
    @BindView(R.id.btn_goEnd)
    TextView btnGoEnd;
    @BindView(R.id.view_layer)
    View viewlayer;
    @BindView(R.id.ll_all_buttom)
    LinearLayout llAllButtom;
    @BindView(R.id.v_head)
    View vHead;

    private final String TAG = "mProjectDetailFragment";
    private String goodToType;
    /**
     * Page of recommendations last requested; load-more increments it and a failed page above 1
     * rolls it back.
     */
    private int pageNum = 1;
    /**
     * Set once after vHead's first layout; until then it is 0, so any positive scroll falls into
     * the fully opaque branch.
     */
    private int mHeight;           //标题栏渐变的滑动距离
    /**
     * Running total of every dy reported by onScrolled, used as the current scroll offset for the
     * fade.
     */
    private int tempY;
    private GoodsDetailAdapter mGoodsDetailAdapter;
    private GoodDetailBean data;                //商品详情数据
    List<RecomGoodBean> RecomData = new ArrayList<>();       //推荐产品的list
    CustomNormalContentDialog mDialog;          //拨打客服
    private CustomProgressDialog loadingDialog;
    /**
     * Cleared after the first detail response, whether it succeeded or not, so later onResume
     * reloads never refetch page 1.
     */
    boolean isComment = true;                   //首次加载详情时同时请求推荐列表


    /**
     * Stores param under the same "goodToType" key that init reads back.
     */
    public static mGoodDetailFragment newInstance(String param) {
        mGoodDetailFragment fragment = new mGoodDetailFragment();
        Bundle args = new Bundle();
        args.putString("goodToType", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        if (getArguments() != null) {
            goodToType = getArguments().getString("goodToType");
        }
        Log.i(TAG, "init: goodToType : " + goodToType);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        // data is still null here; the detail reaches the adapter later through setData in
        // doAsyncGetDetial.
        mGoodsDetailAdapter = new GoodsDetailAdapter(getContext(), data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        //设置Item间距
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 4);
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(4);
        //处理上拉时Title标题栏的渐变处理
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps the calculation to a single run, made once
                // vHead has a real measured height.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });
        //点击跳转事件
        mGoodsDetailAdapter.setOnItemClickListener(new GoodsDetailAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracts 3 to turn the adapter position into a RecomData index, so position 3
                // opens RecomData.get(0).
                IntentUtils.IntentToOtherGoodsDetial(getContext(), RecomData.get(position - 3).getGoods_id(), RecomData.get(position - 3).goodsType, null, null);
            }
        });
        //用于接收底部栏的消失点击事件
        mGoodsDetailAdapter.setOnDismissListener(new GoodsDetailAdapter.setDismissListener() {
            @Override
            public void onItemClicks() {
                // Callback from the adapter: hides the whole bottom bar and shows btnGoEnd with
                // the overlay layer instead.
                llAllButtom.setVisibility(View.GONE);
                btnGoEnd.setVisibility(View.VISIBLE);
                viewlayer.setVisibility(View.VISIBLE);
            }
        });
        //滑动改变View的透明度
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY += dy;
                // At or above the top, the title and bars are fully transparent and the back
                // icon's background is fully opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    // Example: with mHeight 300 and tempY 150, scale is 0.5 and alpha is 127.5,
                    // cast to 127. The back background then gets alpha 128, so the two fade in
                    // opposite directions.
                    float scale = (float) tempY / (float) mHeight;
                    float alpha = (255 * scale);
                    vHead.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    imReturn.getBackground().setAlpha(255 - (int) alpha);
                } else {
                    // At or past mHeight, fixed colour resources replace the computed alpha.
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        setRefresh();
        // When logged in, the detail load is left to onResume, so it is not requested from both
        // places.
        if (!mUtils.isLogin()) {
            doAsyncGetDetial();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //已登录时每次回到页面都刷新详情
        if (mUtils.isLogin()) {
            // Logged-in users get fresh detail every time the fragment resumes, for example after
            // returning from login or ordering.
            doAsyncGetDetial();
        }
    }

    private void doAsyncGetDetial() {
        HttpUtils.getGoodsDetail(goodToType, new HttpBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String response) {
                // Parsed before the code check, but the entity is only used in the 200 branch.
                BaseEntity<GoodDetailBean> mEntity = new Gson().fromJson(response, new TypeToken<BaseEntity<GoodDetailBean>>() {
                }.getType());
                if (code == 200) {
                    data = null;
                    data = mEntity.getData();
                    mGoodsDetailAdapter.setData(mEntity.getData());
                    // Only the first response chains into recommendation page 1, with pageNum
                    // still at its starting value.
                    if (isComment) {
                        doAsyncGetList(pageNum);
                    }
                    // Must follow the assignment of data, because dealWithTimer reads
                    // data.seconds.
                    dealWithTimer();
                } else {
                    // On a non-200 code: toast the message, close the loader, show the empty
                    // layout, and finish the activity 1000 ms later if it is still attached.
                    ToastUtils.showToast(getContext(), msg);
                    dismissDialog3();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }, 1000);
                    rlNoDetail.setVisibility(View.VISIBLE);
                    llGoodDetail.setVisibility(View.GONE);
                }
                // Runs for both outcomes. In the failure branch the loader is already null, so
                // this call does nothing.
                dismissDialog3();
                isComment = false;
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The loader is created lazily and reused if still held, and is shown only while
                // the activity is not finishing.
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(getContext());
                    if (!getActivity().isFinishing()) {
                        loadingDialog.show();
                    }
                } else {
                    if (!getActivity().isFinishing()) {
                        loadingDialog.show();
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                dismissDialog3();
            }
        });
    }


    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request; onError decrements it for pages
                // above 1, so a failed page is retried on the next load-more.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh is disabled while a load-more request runs, and
                        // re-enabled in onSuccess or onError.
                        mRecyclerView.setPullRefreshEnabled(false);
                        doAsyncGetList(pageNum);
                    }
                }, 500);
            }
        });
    }

    private void doAsyncGetList(final int pageNums) {
        HttpUtils.getProjectRecommedList(pageNums, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                BaseListEntity<RecomGoodBean> mEntity = new Gson().fromJson(response, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                if (code == 200) {
                    // Page 1 replaces the whole list instead of appending, then ends any refresh
                    // state.
                    if (pageNums == 1) {
                        RecomData.clear();
                        RecomData.addAll(mEntity.getData());
                        mGoodsDetailAdapter.setRecomData(RecomData);
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    } else {
                        // A non-empty page is appended and the full list is re-sent to the
                        // adapter. An empty page marks the list as having no more items.
                        if (mEntity.getData().size() != 0) {
                            RecomData.addAll(mEntity.getData());
                            mGoodsDetailAdapter.setRecomData(RecomData);
                            mRecyclerView.loadMoreComplete();
                        } else if (mEntity.getData().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }
                        mRecyclerView.setPullRefreshEnabled(true);
                    }
                } else {
                    ToastUtils.showToast(getContext(), msg);
                    // A non-200 code goes through the same onError path, so the page counter is
                    // rolled back just as for a transport failure.
                    onError();
                }
            }

            @Override
            public void onError() {
                super.onError();
                // Page 1 failures leave pageNum unchanged, since it was never incremented for that
                // request.
                if (pageNums > 1) {
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    mGoodDetailFragment.this.pageNum--;
                }
            }
        });
    }

    /**
     * Handles back, hotline, buy and convert; btn_go_convert is bound here only by id, with no
     * field of its own.
     */
    @OnClick({R.id.goods_detial_rl_return, R.id.goods_detial_rl_like, R.id.goods_detial_buy, R.id.btn_go_convert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detial_rl_return:
                getActivity().onBackPressed();
                break;
            case R.id.goods_detial_rl_like:
                // The dialog opens only when the detail has loaded and carries a non-empty phone
                // number.
                if (data != null && data.phone != null && !data.phone.equals("")) {
                    showCallDialog(data.phone);
                }
                break;
            case R.id.goods_detial_buy:

                // When logged in, this button takes no action here.
                if (!mUtils.isLogin()) {
                    IntentUtils.IntentToLogin(getContext());
                }
                break;
            case R.id.btn_go_convert:
                if (!mUtils.isLogin()) {
                    IntentUtils.IntentToLogin(getContext());
                } else {
                    // A checkState of "1" goes to the order screen with the goods id and type.
                    // Otherwise checkStr, if present, is passed to MyApplication's custom with the
                    // y300 dimension in pixels.
                    if (data != null && data.checkState.equals("1")) {
                        IntentUtils.IntentToOrderGoods(getContext(), data.goodsId, goodToType);
                    } else {
                        if (data != null && data.checkStr != null) {
                            MyApplication.instant.custom(data.checkStr, Math.round(getContext().getResources().getDimension(R.dimen.y300)));
                        }
                    }
                }
                break;
        }
    }

    //客服热线拨号弹窗
    private void showCallDialog(final String s) {
        // Empty or null numbers show a network-error toast instead of a dialog.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast(getContext(), "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        // dismissDialog nulls mDialog, so a fresh dialog is built after each close, and the
        // listeners below are reattached on every call.
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(getContext());
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(s)) {
            mDialog.getTvContent().setText("拨打" + s + "热线，联系官方客服");
        }
        mDialog.getTvConfirm().setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                Intent phoneIntent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in, so the user still places
                // the call themselves.
                phoneIntent.setAction("android.intent.action.DIAL");
                phoneIntent.setData(Uri.parse("tel:" + s));
                startActivity(phoneIntent);
                dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    //初始化布局资源ID
    @Override
    public int initLayoutId() {
        return R.layout.fragmet_goods_detail;
    }

    //Handle处理子线程发过来的时间
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };

    //倒计时线程
    class MyThread extends Thread {
        public MyThread(GoodDetailBean list) {
            this.mRecommendActivitiesList = list;
        }

        GoodDetailBean mRecommendActivitiesList;
        boolean endThread;

        @Override
        public void run() {
            while (!endThread) {
                try {
                    Thread.sleep(1000);//sleep为暂停线程
                    long tempS = mRecommendActivitiesList.getSelfTime();
                    Log.i(TAG, "run: " + tempS);
                    // Example: tempS 90061 gives day 1 (86400), hour 1 (3600), min 1 (60) and sec
                    // 1.
                    long day = tempS / (60 * 60 * 24);
                    long hour = (tempS % (60 * 60 * 24)) / (60 * 60);
                    long min = (tempS % (60 * 60)) / 60;
                    long sec = tempS % 60;
                    String finaltime = "" + day + "天" + hour + "时" + min + "分" + sec + "秒";
                    Log.i(TAG, "finaltime：  " + finaltime);
                    mRecommendActivitiesList.setFinalTime(finaltime);
                    mRecommendActivitiesList.setDay((int) day);
                    // Hours are stored as a total that includes the days, so the example above
                    // gives 1 * 24 + 1 = 25.
                    mRecommendActivitiesList.setHours((int) (day * 24 + hour));
                    mRecommendActivitiesList.setMin((int) min);
                    mRecommendActivitiesList.setSec((int) sec);
                    // selfTime is reduced by 1000 only while it is above 1000, so it never drops
                    // to 1000 or below.
                    if (tempS > 1000) {
                        mRecommendActivitiesList.setSelfTime(tempS - 1000);
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        }
    }

    //处理服务器发过来的时间
    public void dealWithTimer() {
        //倒计时时间不为0的情况下
        if (data.seconds != 0 && data.seconds >= 0) {
            //处理天时分秒的时间显示
            long tempS = data.seconds;
            // Reached only for positive seconds; zero or negative leaves every countdown field as
            // the server sent it.
            Log.i(TAG, "dealWithTimer: " + tempS);
            // Same split as MyThread: 3661 seconds gives day 0, hour 1, min 1, sec 1 and the
            // string "0天1时1分1秒".
            long day = tempS / (60 * 60 * 24);
            long hour = (tempS % (60 * 60 * 24)) / (60 * 60);
            long min = (tempS % (60 * 60)) / 60;
            long sec = tempS % 60;
            String finaltime = "" + day + "天" + hour + "时" + min + "分" + sec + "秒";
            Log.i(TAG, "dealWithTimer: " + finaltime);
            data.setDay((int) day);
            // As in MyThread, hours include the days converted to hours.
            data.setHours((int) (day * 24 + hour));
            data.setMin((int) min);
            data.setSec((int) sec);
            data.setFinalTime(finaltime);
            // Seeds selfTime with the raw seconds, the value MyThread starts counting from.
            data.setSelfTime(tempS);
        }
    }

    /**
     * 计算两个时间的差值（毫秒）
     */
    public long getTime(String start, String end) {
        // Returns end minus start in milliseconds for "yyyy-MM-dd HH:mm:ss" strings. The result is
        // negative when end is earlier, and 0 when either string fails to parse.
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long l = 0;
        try {
            Date date1 = myFmt2.parse(start);
            Date date2 = myFmt2.parse(end);
            l = date2.getTime() - date1.getTime();
        } catch (Exception e) {
        }
        return l;
    }

    @Override
    public void onDestroyView() {
        // After the view is torn down, OkHttpUtils cancels any requests tagged with this fragment
        // instance.
        super.onDestroyView();
        //取消网络请求
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * 关闭Dialog
     */
    private void dismissDialog() {
        // Nulling the field makes showCallDialog build a new dialog next time, and a second call
        // here does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 关闭loadingDialog
     */
    private void dismissDialog3() {
        // Nulling lets onBefore create a new loader for the next request; repeated calls are
        // no-ops.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }
}
