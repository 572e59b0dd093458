/*
 * Shows a paged, filterable list of the user's bill entries for one month, together with that
 * month's income and expense totals. initView reads the launch "tag" extra and sets the starting
 * month, then initData wires the XRecyclerView so that pull-to-refresh runs doRefreshData (page 1,
 * replaces the list) and load-more runs loadMoreData (next page, appends). The month picker and
 * the filter pop-up only change the shared fields cashTime, type and cashCouponType and then call
 * refresh(), so every request is built from those fields plus pageNum and pageSize. Each request
 * body is AES-encrypted with a fresh key, and that key is RSA-encrypted and sent beside it.
 */
package com.quaratra.fgreedy.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.myBillListBean;
import com.quaratra.fgreedy.ui.adapter.MineBillListAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.popwindow.PopWindow;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * initView must run before initData: the refresh started at the end of initData sends cashTime and
 * cashCouponType, and initView is what gives them their starting values.
 */
public class MyBillListActivity extends BaseAppCompatActivity {
    private final static String TAG = "MyBillListActivity";
    /**
     * Every reload of page 1 goes through this view's refresh(), whether it comes from the month
     * picker, the filter confirm button, a retry button or doRefresh.
     */
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    MineBillListAdapter mAdapter;
    @BindView(R.id.tv_income)
    TextView tvIncome;//收入
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;//开销
    @BindView(R.id.iv_arrow)
    ImageView mArrowIv;
    @BindView(R.id.rl_date_title)
    RelativeLayout rlDateTitle;
    @BindView(R.id.rl_filter_title)
    RelativeLayout rlFilterTitle;
    @BindView(R.id.tv_date_choose)
    TextView tvDateChoose;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    TextView tvPromote;
    TextView tvIncomes;
    TextView tvExpense;
    TextView tvCash;
    TextView tvCoupons;
    TextView tvMine;
    TextView tvReset;

    /**
     * Each flag is true while its button is not chosen and false once the user has picked it; the
     * confirm button turns a false flag into a request filter, so all true means no filtering.
     */
    boolean isIncomes;//判断收入是否已经选中
    boolean isExpense;//判断支出是否已经选中
    boolean isCoupons;//判断优惠券是否已经选中
    boolean isPromote;//判断促销券是否已经选中
    boolean isCash;//判断现金是否已经选中

    /**
     * Shared with the adapter: the refresh path clears and refills it, the load-more path appends
     * to it, and the adapter is notified after each change.
     */
    List<myBillListBean.CashCouponsBean.NewCashCouponItemBean> mList = new ArrayList<>();
    /**
     * Starts as "3" when the screen is opened with tag "1", otherwise "0" until the filter's
     * confirm button sets it.
     */
    private String cashCouponType = "0";//现金券类型（0-全部,1-现金,2-优惠券,3-促销券）
    /**
     * The empty string means no income or expense filter and is sent as is.
     */
    private String type = "";//类型（0-收入，1-支出）
    /**
     * Set to the current month in initView and replaced whenever a month is picked, so it is never
     * null when a request is built.
     */
    private String cashTime = null;       //格式为 yyyy-MM   页面 显示的则是 yyyy年MM月
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore increments it before the request,
     * and the load-more callbacks decrement it when the page was empty or failed, so the next
     * attempt asks for the same page again. For example, after page 3 has loaded, an empty page 4
     * moves it from 4 back to 3.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Launch extra where "1" opens the screen filtered to promotion coupons; the cash, coupon and
     * reset buttons set it to null so the next opening of the pop-up no longer forces that state.
     */
    private String tag;

    /**
     * Request format, yyyy-MM, used for cashTime.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Display format, yyyy年MM月, used for the date title.
     */
    private SimpleDateFormat simpleDateFormats;


    @Override
    protected int getContentView() {
        return R.layout.activity_bill_list;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        hideTitle();
        setTitleText("我的账单");
        // A missing extra leaves tag null, and any value other than "1" keeps the default coupon
        // type.
        tag = getIntent().getStringExtra("tag");
        if (tag != null) {
            if (tag.equals("1")){
                cashCouponType = "3";
            }
        }
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        simpleDateFormats = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        // Defaults the query month to the current one so that the first refresh already has a
        // month to send.
        cashTime = simpleDateFormat.format(date);
        Log.i("MyBillListActivity", "Date获取当前日期时间" + simpleDateFormat.format(date));
        tvDateChoose.setText(simpleDateFormats.format(date));
        // The picker has to exist before the date title can be tapped, since the click handler
        // calls pvTime.show() without a null check.
        initTimePicker();

    }

    /**
     * ButterKnife binds both views to this one handler; the date title opens the month picker and
     * the filter header opens the filter pop-up.
     */
    @OnClick({R.id.rl_filter_title,R.id.tv_date_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_choose:
                //时间选择器
                pvTime.show();
                break;
            case R.id.rl_filter_title:
                //PopWindows  popwindow弹出
                showPopView();
                break;
        }
    }

    private TimePickerView pvTime;

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        // On confirm, the chosen date is stored in request format for cashTime and in display
        // format for the title, then the list reloads.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                cashTime = simpleDateFormat.format(date);
                tvDateChoose.setText(getTime(date));
                // refresh() takes the page-1 path, so the new month's entries replace the current
                // list instead of being appended to it.
                mRecyclerView.refresh();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.CFF_4D_81))
                .setCancelColor(getResources().getColor(R.color.CFF_4D_81))
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // getDialog returns a dialog here because the builder was set to dialog mode; the null
        // check keeps the layout changes optional.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker container to the full width and pins it to the bottom of the
            // dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // The window tweaks make the dialog slide in from the bottom over a lightly dimmed
            // background.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Gives the same yyyy年MM月 text that initView puts in the title.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        return simpleDateFormats.format(date);
    }

    /**
     * popwindow弹出
     */
    private void showPopView() {
        //打开条件为全选
        isIncomes = true;
        // Each opening resets all five flags to "not chosen", so choices from an earlier pop-up
        // are not restored onto the newly inflated buttons.
        isExpense = true;
        isCoupons = true;
        isCash = true;
        isPromote = true;

        // The layout is inflated again on each opening, and the button fields below are
        // overwritten with the new views.
        View inflate = View.inflate(this, R.layout.popup_list, null);
        // Shows the pop-up below the filter header and uses the arrow image for the open and close
        // rotation.
        final PopWindow show = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(inflate)
                .setControlViewAnim(mArrowIv, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                .show(rlFilterTitle);

        tvIncomes = inflate.findViewById(R.id.tv_income_btn);
        tvExpense = inflate.findViewById(R.id.tv_expenses_btn);
        tvCash = inflate.findViewById(R.id.tv_cash_btn);
        tvCoupons = inflate.findViewById(R.id.tv_cash_coupons_btns);
        tvPromote = inflate.findViewById(R.id.tv_cash_promote_btn);
        tvReset = inflate.findViewById(R.id.tv_reset_btn);
        tvMine = inflate.findViewById(R.id.tv_determine_btn);
        // With tag "1" the promotion button starts chosen and the income and expense buttons are
        // locked, matching the coupon type set in initView.
        if (tag != null){
            if (tag.equals("1")){
                tvIncomes.setClickable(false);
                tvExpense.setClickable(false);
                cashCouponType = "3";
                tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvIncomes.setTextColor(getResources().getColor(R.color.black));
                tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvExpense.setTextColor(getResources().getColor(R.color.black));
                tvPromote.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                tvPromote.setTextColor(getResources().getColor(R.color.white));
                tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvCash.setTextColor(getResources().getColor(R.color.black));
                tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvCoupons.setTextColor(getResources().getColor(R.color.black));
                isPromote = false;
                isCoupons = true;
                isCash = true;
            }
        }
        // Income and expense exclude each other: choosing one clears the other's highlight and
        // flag, and tapping a chosen button again only clears itself.
        tvIncomes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIncomes) {
                    tvIncomes.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvIncomes.setTextColor(getResources().getColor(R.color.white));
                    tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvExpense.setTextColor(getResources().getColor(R.color.black));
                    isIncomes = false;
                    isExpense = true;
                } else {
                    tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvIncomes.setTextColor(getResources().getColor(R.color.black));
                    isIncomes = true;
                }
            }
        });

        // Mirrors the income handler with the two roles swapped.
        tvExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpense) {
                    tvExpense.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvExpense.setTextColor(getResources().getColor(R.color.white));
                    tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvIncomes.setTextColor(getResources().getColor(R.color.black));
                    isExpense = false;
                    isIncomes = true;
                }else {
                    tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvExpense.setTextColor(getResources().getColor(R.color.black));
                    isExpense = true;
                }
            }
        });

        // Cash, coupon and promotion exclude each other. Choosing coupons also drops the tag lock,
        // so income and expense become clickable again.
        tvCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tag = null;
                tvIncomes.setClickable(true);
                tvExpense.setClickable(true);
                if (isCoupons) {
                    tvCoupons.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvCoupons.setTextColor(getResources().getColor(R.color.white));
                    tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCash.setTextColor(getResources().getColor(R.color.black));
                    tvPromote.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvPromote.setTextColor(getResources().getColor(R.color.black));
                    isCoupons = false;
                    isCash = true;
                    isPromote = true;
                } else {
                    tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCoupons.setTextColor(getResources().getColor(R.color.black));
                    isCoupons = true;
                }
            }
        });

        // Same pattern as the coupon handler, with cash as the chosen button.
        tvCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tag = null;
                tvIncomes.setClickable(true);
                tvExpense.setClickable(true);
                if (isCash) {
                    tvCash.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvCash.setTextColor(getResources().getColor(R.color.white));
                    tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCoupons.setTextColor(getResources().getColor(R.color.black));
                    tvPromote.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvPromote.setTextColor(getResources().getColor(R.color.black));
                    isCash = false;
                    isCoupons = true;
                    isPromote = true;
                } else {
                    tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCash.setTextColor(getResources().getColor(R.color.black));
                    isCash = true;
                }
            }
        });

        // Choosing promotion locks income and expense and resets their flags, so type goes back to
        // "" on confirm; deselecting it unlocks them again.
        tvPromote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPromote) {
                    tvIncomes.setClickable(false);
                    tvExpense.setClickable(false);
                    tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvIncomes.setTextColor(getResources().getColor(R.color.black));
                    tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvExpense.setTextColor(getResources().getColor(R.color.black));
                    tvPromote.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvPromote.setTextColor(getResources().getColor(R.color.white));
                    tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCash.setTextColor(getResources().getColor(R.color.black));
                    tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCoupons.setTextColor(getResources().getColor(R.color.black));
                    isPromote = false;
                    isCoupons = true;
                    isCash = true;
                    isIncomes = true;
                    isExpense = true;

                } else {
                    tvPromote.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvPromote.setTextColor(getResources().getColor(R.color.black));
                    isPromote = true;
                    tvIncomes.setClickable(true);
                    tvExpense.setClickable(true);
                }
            }
        });

        // Reset only clears the highlights, the flags and the tag; nothing is sent until the
        // confirm button is pressed.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isIncomes = true;
                isExpense = true;
                isPromote = true;
                isCoupons = true;
                isCash = true;
                tag = null;
                tvIncomes.setClickable(true);
                tvExpense.setClickable(true);
                tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvIncomes.setTextColor(getResources().getColor(R.color.black));
                tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvExpense.setTextColor(getResources().getColor(R.color.black));
                tvPromote.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvPromote.setTextColor(getResources().getColor(R.color.black));
                tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvCash.setTextColor(getResources().getColor(R.color.black));
                tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvCoupons.setTextColor(getResources().getColor(R.color.black));
            }
        });

        // Turns the flags into request filters, closes the pop-up and reloads page 1.
        tvMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                // Because the handlers keep at most one of the two flags false, one branch always
                // applies. For example, with income chosen, isIncomes is false and isExpense true,
                // so type becomes "0".
                if (isIncomes && isExpense) {
                    type = "";
                } else if (!isIncomes) {
                    type ="0";
                } else if (!isExpense){
                    type = "1";
                }

                // The handlers keep at most one of these three flags false, so the checks in order
                // cash, coupons, promotion choose exactly one value; with promotion chosen the
                // result is "3".
                if (isPromote && isCoupons && isCash){
                    cashCouponType = "0";
                }else if (!isCash){
                    cashCouponType = "1";
                }else if (!isCoupons){
                    cashCouponType = "2";
                }else if (!isPromote){
                    cashCouponType = "3";
                }
                mRecyclerView.refresh();
                Log.i(TAG, "cashCouponType: " + cashCouponType + " ===== " + "type: " + type);
            }
        });

    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new MineBillListAdapter(MyBillListActivity.this, mList);
        mRecyclerView.setAdapter(mAdapter);

        // Positions reported by the adapter are taken as one past the list index, so position 1
        // opens mList's first entry.
        mAdapter.setOnItemClickListener(new MineBillListAdapter.OnItemsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyBillListActivity.this,BillDetailActivity.class);
                intent.putExtra("detail",mList.get(position - 1));
                startActivity(intent);
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            //进入列表下拉刷新
            @Override
            public void onRefresh() {
                // The page is reset before the delay, so the delayed doRefreshData always asks for
                // page 1.
                pageNum = 1;
                // The request starts 500 ms after the pull instead of at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);//延迟了500毫秒
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; loadMoreData's callbacks undo this on
                // an empty or failed page.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a load-more request is in flight, and
                        // the load-more callbacks turn it back on when that request ends.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);//延迟了500毫秒
            }
        });
        // Starts the first load of page 1 once the list and its listeners are in place.
        mRecyclerView.refresh();
    }

    /**
     * Fetches page 1 with the current filters and replaces mList with it; the result, empty or
     * error state is shown through mProgressLayout and the list's refresh state.
     */
    private void doRefreshData() {
        mProgressLayout.showContent();
        // Every value is sent as a string, including an empty type when income and expense are not
        // filtered.
        Map map = new HashMap();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("cashCouponType", cashCouponType);
        map.put("type", type);
        map.put("cashTime", cashTime);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // A new AES key is made for each request. The form data is encrypted with it, and the
            // key itself goes RSA-encrypted in the "key" parameter, so the server needs both
            // parameters to read the body.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://api.example/app/user/getNewMyCashCoupon")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myBillListBean>>() {
                        @Override
                        public BaseEntity<myBillListBean> parseNetworkResponse(Response response) throws Exception {
                            // Reads the whole body as text, trims it and parses it into the
                            // generic wrapper before onResponse gets it.
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<myBillListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myBillListBean> userOrdersBaseEntity) {
                            // Success means a non-null reply whose code is the string "200";
                            // anything else falls into the error branch.
                            if (userOrdersBaseEntity != null && userOrdersBaseEntity.getCode().equals("200")) {
                                // The list is emptied on every successful reply, even before the
                                // items are checked.
                                mList.clear();
                                if (userOrdersBaseEntity.getData() != null) {
                                    // The totals are updated on every successful reply that has
                                    // data, whether or not the page holds any entries.
                                    setData(userOrdersBaseEntity.getData().getIncomeTotal(), userOrdersBaseEntity.getData().getExpenditureTotal());
                                    // Only the first element of cashCoupons is read; its item list
                                    // decides between showing entries and showing the empty state.
                                    if (userOrdersBaseEntity.getData().getCashCoupons().get(0).getNewCashCouponItem().size() != 0) {
                                        mList.addAll(userOrdersBaseEntity.getData().getCashCoupons().get(0).getNewCashCouponItem());
                                        mAdapter.notifyDataSetChanged();
                                        mProgressLayout.showContent();
                                    } else if (userOrdersBaseEntity.getData().getCashCoupons().get(0).getNewCashCouponItem().size() == 0) {
                                        mAdapter.notifyDataSetChanged();
                                        // The empty state offers a button that opens MainActivity
                                        // with page "0".
                                        mProgressLayout.showSearch(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(MyBillListActivity.this, MainActivity.class);
                                                intent.putExtra("page", "0");
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                                // refreshComplete runs in both outcomes, so the pull-down
                                // indicator always stops.
                                mRecyclerView.refreshComplete();
                            } else {
                                if (userOrdersBaseEntity != null) {
                                    ToastUtils.showToast(MyBillListActivity.this, userOrdersBaseEntity.getMsg());
                                }
                                // The retry button clears any rows still shown and calls refresh()
                                // again, which reloads page 1.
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
                            // A cancelled call shows no error view; only other failures get the
                            // retry screen.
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
     * An empty total falls back to a zero amount; for example "12.50" becomes "12.50元".
     */
    private void setData(String incomeTotal, String expenditureTotal) {
        if (!incomeTotal.equals("")){
            tvIncome.setText(incomeTotal + "元");
        }else {
            tvIncome.setText("0.00元");
        }

        if (!expenditureTotal.equals("")){
            tvExpenses.setText(expenditureTotal + "元");
        }else {
            tvExpenses.setText("0.00");
        }
    }


    /**
     * Asks for the page that onLoadMore already advanced to, with the same filters as the refresh
     * path, and appends the entries it gets.
     */
    private void loadMoreData() {
        Map map = new HashMap();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("cashCouponType", cashCouponType);
        map.put("type", type);
        map.put("cashTime", cashTime);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://api.example/app/user/getNewMyCashCoupon")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myBillListBean>>() {
                        @Override
                        public BaseEntity<myBillListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<myBillListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myBillListBean> userOrdersBaseEntity) {
                            if (userOrdersBaseEntity != null && userOrdersBaseEntity.getCode().equals("200")) {
                                if (userOrdersBaseEntity.getData() != null) {
                                    // A page with entries is appended and closes the load-more
                                    // state; an empty page marks the list as having no more pages.
                                    if (userOrdersBaseEntity.getData().getCashCoupons().get(0).getNewCashCouponItem().size() != 0) {
                                        mList.addAll(userOrdersBaseEntity.getData().getCashCoupons().get(0).getNewCashCouponItem());
                                        mAdapter.notifyDataSetChanged();
                                        mRecyclerView.loadMoreComplete();
                                    } else if (userOrdersBaseEntity.getData().getCashCoupons().get(0).getNewCashCouponItem().size() == 0) {
                                        mRecyclerView.setNoMore(true);
                                        // Moves back to the last page that had data. For example,
                                        // if page 4 comes back empty, pageNum goes from 4 back to
                                        // 3, so the next load-more asks for page 4 again.
                                        pageNum--;
                                    }
                                }
                                mProgressLayout.showContent();
                            } else {
                                if (userOrdersBaseEntity != null) {
                                    ToastUtils.showToast(MyBillListActivity.this, userOrdersBaseEntity.getMsg());
                                }
                                // A reply that is not a success also rolls the page back, so the
                                // same page is requested on the next attempt.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Turns pull-to-refresh back on after any reply, undoing the
                            // switch-off made before this request.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Both of these run before the branches below, so the load-more state
                            // and pull-to-refresh are restored even for a cancelled call.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else if (pageNum != 1) {
                                LogUtils.i("加载更多的Log");
                                ToastUtils.showToast(MyBillListActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Public hook that reloads page 1 through the list's refresh path, and does nothing when the
     * list view is not set.
     */
    public void doRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

}
