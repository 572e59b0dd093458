/*
 * Shows the user's membership grade above a two-column grid of recommended goods that loads more
 * pages as the user scrolls. initData builds the list and adapter, shows a loading dialog and
 * requests the grade. Only when the grade call returns code 200 does it attach the load-more
 * listener, hand the grade to the adapter and fetch page 1 of goods. Each goods response is parsed
 * with Gson into the shared list RecomData, which page 1 replaces and later pages extend, and
 * which is then passed to the adapter. The pageNum field is raised before each load-more and
 * lowered again when that page fails, so the next attempt asks for the same page.
 */
package com.quaratra.fgreedy.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.entity.SystemConfigBean;
import com.quaratra.fgreedy.entity.UserGradeBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.VipMemberAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.utils.WordUtil;
import com.quaratra.fgreedy.view.DialogUtil;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员vip等级
 */
public class MineVipMemberActivity extends BaseAppCompatActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rl_goods_detail_no)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_prompt)
    TextView tvPromptContent;
    @BindView(R.id.recyclerView_content)
    XRecyclerView mCRecyclerView;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;


    private VipMemberAdapter mGoodsDetailAdapter;
    /**
     * Holds every goods item loaded so far across all pages. Click positions index into it, and
     * each success hands the whole list to the adapter again.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();
    /**
     * Number of the last page requested. It starts at 1 and only changes in the load-more listener
     * and the failure rollbacks.
     */
    int pageNum = 1;

    private Dialog mLoading;
    CustomNormalContentDialog mDialog;
    WithdrawDocDialog withdrawDocDialog;
    Intent intent;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_member_vip_detail;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        setToolBarColor(this, false);
        titleTv.setText("会员等级");
    }

    @Override
    protected void initData() {
        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));
        doAsyncGetUserGrade();
        mLoading.show();
        // Start and end colours of a left-to-right gradient. The drawable is built once here and
        // handed to the adapter rather than built per item.
        int[] colors = {mContext.getResources().getColor(R.color.progress_start), mContext.getResources().getColor(R.color.progress_end)};
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColors(colors);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mCRecyclerView.setLayoutManager(gridLayoutManager);
        mCRecyclerView.setRefreshProgressStyle(22);
        mCRecyclerView.setLoadingMoreProgressStyle(2);
        mCRecyclerView.setHeaderShow(false);
        mGoodsDetailAdapter = new VipMemberAdapter(this, gd, UserUtils.getInstance().getUid());
        mCRecyclerView.setAdapter(mGoodsDetailAdapter);

        // Spacing of 10dp and 7dp, converted to pixels for the current screen density.
        SpacesItemDecoration eye = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 4);
        mCRecyclerView.addItemDecoration(eye);
        eye.setCurrentChildPosition(1);
        mGoodsDetailAdapter.setOnItemClickListener(new VipMemberAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                // The adapter's click position is treated as two more than the index in RecomData,
                // so position 2 opens the first loaded goods item.
                IntentUtils.IntentToConvertGoodsDetial(MineVipMemberActivity.this, RecomData.get(positon - 2).getGoods_id(),
                        RecomData.get(positon - 2).goodsType);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("onResume=====", "onResume: ");
    }

    private void setRefresh() {
        // Attached only after the grade request succeeds, so load-more cannot start before page 1
        // has been requested.
        mCRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request. If the request fails,
                // doAsyncGetList lowers it again.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh stays off while a page loads. Either success branch
                        // turns it back on.
                        mCRecyclerView.setPullRefreshEnabled(false);
                        doAsyncGetList(pageNum);
                    }
                }, 500);
            }
        });

    }


    /**
     * 获取用户等级
     */
    private void doAsyncGetUserGrade() {
        HttpUtils.getUserGrade(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String bean) {

                // A code other than 200 skips parsing and shows the empty-state layout with a
                // toast, so the goods list is never requested.
                if (code == 200) {
                    Gson gson = new Gson();
                    BaseEntity<UserGradeBean> mBaseBean = gson.fromJson(bean, new TypeToken<BaseEntity<UserGradeBean>>() {
                    }.getType());

                    // Order matters: the listener is attached and the grade is given to the
                    // adapter before page 1 is fetched, whose callback also dismisses the loading
                    // dialog if it still exists.
                    setRefresh();
                    setUserInfo(mBaseBean.getData());
                    doAsyncGetList(pageNum);
                } else {
                    ToastUtils.showToast(MineVipMemberActivity.this, message);
                    rlNoInfo.setVisibility(View.VISIBLE);
                    noInfoIv.setVisibility(View.VISIBLE);
                    tvPromptContent.setText("网络请求失败");
                }
                if (mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onError() {
                super.onError();
                rlNoInfo.setVisibility(View.VISIBLE);
                noInfoIv.setVisibility(View.VISIBLE);
                tvPromptContent.setText("网络请求异常");
                if (mLoading != null) {
                    mLoading.dismiss();
                }
            }
        });
    }

    /**
     * 获取推荐商品列表
     */
    private void doAsyncGetList(final int pageNum) {
        // The parameter shadows the field. Reads of pageNum here use the requested page, and
        // writes to the field go through MineVipMemberActivity.this.
        HttpUtils.getConvertRecommedList(pageNum, new HttpListBeanCallback() {

            @Override
            public void onSuccess(int code, String message, String NewArrivaList) {
                Gson gson = new Gson();
                // The body is parsed before the code is checked, so a failed response must still
                // hold parsable JSON.
                BaseListEntity<RecomGoodBean> baseListBean = gson.fromJson(NewArrivaList, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                if (code == 200) {                    //刷新和加载更多
                    // Page 1 replaces the list contents. Any other page appends to them.
                    if (pageNum == 1) {
                        RecomData.clear();
                        RecomData.addAll(baseListBean.getData());
                        mGoodsDetailAdapter.setRecomData(RecomData);
                        mCRecyclerView.setPullRefreshEnabled(true);
                        mCRecyclerView.refreshComplete();
                    } else {
                        // An empty later page ends paging with setNoMore. pageNum keeps that
                        // page's number: with full pages 1 and 2 and an empty page 3, it stays at
                        // 3.
                        if (baseListBean.getData().size() != 0) {
                            RecomData.addAll(baseListBean.getData());
                            mGoodsDetailAdapter.setRecomData(RecomData);
                            mCRecyclerView.loadMoreComplete();
                        } else if (baseListBean.getData().size() == 0) {
                            mCRecyclerView.setNoMore(true);
                        }
                        mCRecyclerView.setPullRefreshEnabled(true);

                    }
                    rlNoInfo.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(MineVipMemberActivity.this, message);
                    // Only later pages are rolled back. If page 3 fails, pageNum returns to 2, and
                    // the next load-more asks for page 3 again. Page 1 keeps its number.
                    if (pageNum > 1) {
                        mCRecyclerView.loadMoreComplete();
                        MineVipMemberActivity.this.pageNum--;
                    }
                    // The empty-state layout is shown on any failure, even when earlier pages are
                    // already in the list.
                    rlNoInfo.setVisibility(View.VISIBLE);
                    noInfoIv.setVisibility(View.VISIBLE);
                    tvPromptContent.setText("网络请求失败");
                }
                if (mLoading != null) {
                    mLoading.dismiss();
                }
            }

            @Override
            public void onError() {
                super.onError();
                // The same rollback as a non-200 code, so a network error on page 3 leaves pageNum
                // at 2.
                if (pageNum > 1) {
                    mCRecyclerView.loadMoreComplete();
                    MineVipMemberActivity.this.pageNum--;
                }
                if (mLoading != null) {
                    mLoading.dismiss();
                }
                rlNoInfo.setVisibility(View.VISIBLE);
                noInfoIv.setVisibility(View.VISIBLE);
                tvPromptContent.setText("网络请求异常");
            }
        });
    }


    /**
     * The adapter receives the grade separately from the goods list via setData.
     */
    private void setUserInfo(UserGradeBean data) {
        mGoodsDetailAdapter.setData(data);
    }

    /**
     * The back icon in the custom title bar behaves like the system back key.
     */
    @OnClick({R.id.title_ll_white_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ll_white_iv:
                onBackPressed();
                break;
        }
    }

    /**
     * The dialog is created once and reused. It is shown and titled before the number is checked,
     * so an empty number leaves it open with only the title set and shows a toast.
     */
    private void showCallDialog(String contactTel) {
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(this);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("如需开通合VIP权益，请拨打" + contactTel + "，或与当地青禾谷" +
                    "工作人员联系！");
            mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in. The user still has
                    // to place the call.
                    intent.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + contactTel);
                    intent.setData(data);
                    startActivity(intent);
                    dismissDialog();
                }
            });
            mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        } else {
            ToastUtils.showToast(this, "网络异常");
        }
    }

    /**
     * Clearing mDialog makes the next showCallDialog build a fresh dialog. Clearing mLoading makes
     * later network callbacks skip dismissing the loading dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            mLoading = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The network callbacks check mLoading for null, so clearing it stops them from dismissing
        // a dialog after destroy.
        mLoading = null;
    }

    private void toShare() {
        // Opens the common web view on the share page path, with the current user id as a query
        // parameter.
        IntentUtils.IntentToCommonWebView(this, true, false, 3, true, "/app/user/getMyShare?userId=" + mUtils.getUid());
    }

    public boolean isDestroy(Activity mActivity) {
        // The destroyed check only runs on API 17 and above, where isDestroyed exists. Below that,
        // only null and finishing count.
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed());
    }

    /**
     * 代金券
     */
    private void toCashVoucher(int page, String title) {
        // The voucher list screen receives the page number and title as extras keyed "page" and
        // "title".
        Intent intent = new Intent(this, MineCashVoucherListActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 展示弹出文档
     */
    private void showDialog(List<SystemConfigBean> data) {
        // The dialog is created once and reused. Only the first config entry is read, so an empty
        // list throws at get(0).
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        // Literal backslash-n sequences in the stored text are turned into real line breaks before
        // display.
        withdrawDocDialog.getDesc().setText(data.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data.get(0).getSystemMsg());
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }
}
