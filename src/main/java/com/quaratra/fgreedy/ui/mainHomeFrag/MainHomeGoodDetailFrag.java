/*
 * Shows one product's detail page in a pull-to-refresh list: the refresh started at the end of
 * initData fetches the detail after a 500 ms delay and hands the result to the content adapter.
 * Scroll deltas are summed into tempY and compared with a threshold measured from the header, to
 * show or hide the top title bar. Taps go through onClick, which checks login and the loaded goods
 * before calling, opening the cart, adding to the cart, buying or converting. Both dialogs are
 * kept in fields and set to null after dismissal, so each later use builds a fresh one.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.HomeGoodBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.HomeGoodsDetailContentAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import okhttp3.Request;

/**
 * <p>
 * 类名  商品详情
 */
public class MainHomeGoodDetailFrag extends BaseFragment {
    RelativeLayout rlReturn;

    ImageView imReturn;
    RelativeLayout rlShare;
    ImageView imgShare;
    TextView btnGoEnd;
    TextView btnGoBuy;
    LinearLayout llAllButtom;
    LinearLayout llGoodDetail;
    TextView tvTitle;
    RelativeLayout rlGoodTopTablayout;
    RelativeLayout rlNoDetail;
    LinearLayout llGoCart;
    RelativeLayout rlLike;
    TextView btnBuy;
    ProgressLayout mProgressLayout;
    XRecyclerView mRecyclerView;
    View viewlayer;
    View vHead;
    /**
     * Call dialog, created on demand by showCallDialog and set back to null by dismissDialog.
     */
    CustomNormalContentDialog mDialog;
    /**
     * Detail from the latest 200 response; null until then, and every onClick branch that reads it
     * checks it first.
     */
    private HomeGoodBean data;
    private HomeGoodsDetailContentAdapter mGoodsDetailAdapter;
    private int pageNum = 1;
    private LinearLayoutManager layoutManager;

    private CustomProgressDialog loadingDialog;//正在加载Dialog
    private String TAG = "MainHomeGoodDetailFrag";//日志输出
    /**
     * Sum of every vertical scroll delta since initData, used as the list's current offset in
     * pixels.
     */
    private int tempY;
    /**
     * Scroll threshold for the title bar; it stays 0 until the header's first layout sets it, so
     * before that any downward scroll shows the bar.
     */
    private int mHeight;



    /**
     * 获取商品详情
     */
    private void doAsyncGetDetail() {
        // The content state is shown before the request as well as after a 200 response.
        mProgressLayout.showContent();
        HttpUtils.getHomeGoodDetail(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String body) {
                // The body is parsed before the code is checked, so a non-200 reply still goes
                // through Gson even though only its message is used.
                BaseEntity<HomeGoodBean> model = new Gson().fromJson(body, new TypeToken<BaseEntity<HomeGoodBean>>() {
                }.getType());
                Log.i(TAG, "onSuccess: "+body);
                if (code == 200) {
                    // data and the adapter are replaced only on 200; on any other code the
                    // previous detail stays on screen and the server message is toasted.
                    data = model.getData();
                    mGoodsDetailAdapter.setData(data);
                    mProgressLayout.showContent();
                } else {
                    ToastUtils.showToast(getContext(), message);
                }
                // refreshComplete runs after success, failure code or error, so the XRecyclerView
                // header leaves its refreshing state in every case.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError() {
                super.onError();
                mRecyclerView.refreshComplete();
            }
        });

    }


    @Override
    public void initData() {
        super.initData();


        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setRefreshProgressStyle(22);

        mRecyclerView.setLoadingMoreProgressStyle(2);

        mRecyclerView.setLayoutManager(layoutManager);



        // The height is read in the first global layout, once vHead has been measured; the
        // listener removes itself so later layouts do not recompute mHeight.
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //此时就可以得到该View的高度了
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: if dis150 resolves to 450 px and vHead is 120 px tall, mHeight is 330,
                // so the title bar appears once the list has scrolled more than 330 px.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });


        //滚动超过头部高度时显示顶部标题栏
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down; at or below 0 and up to mHeight the bar is
                // hidden, and only beyond it is shown, e.g. with mHeight 330 a tempY of 331 shows
                // it and 330 hides it.
                tempY = tempY + dy;
                if (tempY <= 0) {
                    llGoodDetail.setVisibility(View.GONE);
                } else if (tempY > mHeight) {
                    llGoodDetail.setVisibility(View.VISIBLE);
                } else {
                    llGoodDetail.setVisibility(View.GONE);
                }
            }
        });


        //商品详情
        mGoodsDetailAdapter = new HomeGoodsDetailContentAdapter(this, data, mUtils);
        // The adapter is built while data is still null and gets content only through setData in
        // doAsyncGetDetail.
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // pageNum is reset on every pull, and the detail request is posted 500 ms later on
                // a Handler created here and bound to this thread's Looper.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doAsyncGetDetail();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // The first load-more attempt marks the list as having no more items, while
                // pull-to-refresh stays enabled.
                mRecyclerView.setNoMore(true);
                mRecyclerView.setPullRefreshEnabled(true);
            }
        });
        // Starts the refresh from code, which runs onRefresh above and so makes the first detail
        // request.
        mRecyclerView.refresh();
    }


    private void dismissDialog() {
        // Dismisses and forgets the call dialog; a second call does nothing because mDialog is
        // already null.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private void showCallDialog(final String contactTel) {
        // An empty number ends here with a toast, before any dialog is created.
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(getContext(), "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(getContext());
        }
        // The dialog is shown before its texts are set, and a dialog that is already visible is
        // reused with the new texts.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }
        // Listeners are set again on every call so they capture this call's number; ACTION_DIAL
        // opens the dialer with the number filled in instead of placing the call, and the dialog
        // is then closed and discarded.
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);//设置成拨号意图
                intent.setData(Uri.parse("tel:" + contactTel));//地址
                startActivity(intent);
                dismissDialog();//关闭掉dialog
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_home_good_detail;
    }


    /**
     * Dispatches on the tapped view's id; an id not listed here has no effect.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.goods_detial_rl_return:
                getActivity().onBackPressed();
                break;
            case R.id.goods_detial_rl_like:
                //打电话
                if (data != null) {
                    // The call button does nothing until the detail has loaded a non-empty phone.
                    if (data.phone != null && !data.phone.equals("")) {
                        showCallDialog(data.phone);
                    }
                }
                break;
            case R.id.goods_detial_rlcart:
                // Opens MainActivity with page "3" and then backs out of this fragment.
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("page", "3");
                startActivity(intent);
                getActivity().onBackPressed();
                break;
            case R.id.goods_detial_add:
                // Adding to the cart and buying both need login and a loaded non-empty goodsId;
                // otherwise a toast is placed at the y500 dimension rounded to pixels, e.g. 500.4
                // px becomes 500.
                if (mUtils.isLogin()) {
                    if (data != null && data.goods != null && data.goods.goodsId != null && !data.goods.goodsId.equals("")) {
                        //加入购物车
                        doAddCart();
                    } else {
                        ToastUtils.custom("该商品已下架", Math.round(MainHomeGoodDetailFrag.this.getContext().getResources().getDimension(R.dimen.y500)));
                    }
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }

                break;
            case R.id.goods_detial_buy:

                if (mUtils.isLogin()) {
                    if (data != null && data.goods != null && data.goods.goodsId != null && !data.goods.goodsId.equals("")) {
                        //直接购买
                        IntentUtils.IntentToGoodsOrder(getContext(), data.goods.goodsId, null, "1", "0", null, null);
                    } else {
                        ToastUtils.custom("该商品已下架", Math.round(MainHomeGoodDetailFrag.this.getContext().getResources().getDimension(R.dimen.y500)));
                    }
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }

                break;
            case R.id.btn_go_convert:

                if (mUtils.isLogin()) {
                    //直接兑换
                    if (data != null && data.goods != null) {
                        // Converting checks only that data and goods are loaded; goodsId is passed
                        // on as it is.
                        IntentUtils.IntentToConvertGoodsOrder(getContext(), data.goods.goodsId, null, "1", "0", null, null);
                    }
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }

                break;
            case R.id.goods_detial_rl_share:
                // Share sends logged-out users to login.
                if (!mUtils.isLogin()) {
                    IntentUtils.IntentToLogin(getContext());
                }


                break;
        }
    }


    /**
     * 加入购物车
     */
    private void doAddCart() {
        // Relies on the caller having checked data, goods and goodsId, since it dereferences them
        // directly.
        HttpUtils.putShopCart(data.goods.goodsId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String body) {
                if (code == 200) {

                    // Both branches toast the server message, so success and rejection differ only
                    // in the text.
                    ToastUtils.showToast(getContext(), message);
                } else {
                    ToastUtils.showToast(getContext(), message);
                }
                dismissDialog3();
            }

            @Override
            public void onError() {
                super.onError();
                dismissDialog3();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // onBefore fires before the request is sent; the progress dialog is created when
                // absent and shown in either branch unless the activity is finishing.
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
        });
    }


    /**
     * Clears loadingDialog after dismissal so the next add-to-cart builds a new progress dialog in
     * onBefore.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: "+hidden);
        // Only the change to visible recolours the toolbar, always passing true; hiding leaves it
        // as it is.
        if (!hidden) {
            setToolBarColor(getActivity(), !hidden);
        }
    }


}
