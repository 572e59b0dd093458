/*
 * Lets a user book a doctor's time slot for an ordered item. It loads the order's booking details,
 * shows them in a horizontal date strip and a vertical list of doctor schedules, and submits the
 * chosen doctor, date and schedule type. Every request puts its parameters in a map, encrypts them
 * with a fresh AES key, RSA-encrypts that key, and posts both values. The flow runs initData, then
 * doAsyncGetData, then setData. Picking a month calls doAsyncGetMonth, which reloads the dates and
 * then the doctors, and tapping a date calls doAsyncGetDoctorList. The two lists are shared with
 * the adapters and refilled in place, and the selection fields are checked by the submit button
 * before AsyncReserve.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.BespeakDoctorListEntity;
import com.quaratra.fgreedy.entity.BespeaksSuccessEntity;
import com.quaratra.fgreedy.entity.DateMapListBeanEntity;
import com.quaratra.fgreedy.entity.DateMapListEntity;
import com.quaratra.fgreedy.entity.DoctorsListEntity;
import com.quaratra.fgreedy.entity.mBespeaksEntity;
import com.quaratra.fgreedy.ui.adapter.BeapeaskFlightAdapter;
import com.quaratra.fgreedy.ui.adapter.FlightDoctorListAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.fgreedy.view.CenterLayoutManager;
import com.quaratra.fgreedy.view.mNestedScrollView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.BottomDialog;
import com.quaratra.praise.dialog.ReserSucDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.wheelview.WheelView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 预约医生项目
 */
public class mBespeaksActivity extends BaseAppCompatActivity implements BeapeaskFlightAdapter.FlightItemClickListener, FlightDoctorListAdapter.TimeItemClickListener {


    /**
     * Log tag for the Log.i calls in this activity.
     */
    private static final String TAG = "mBespeakActivity";
    @BindView(R.id.tv_hosp_title)
    TextView tvHospTitle;
    @BindView(R.id.tv_project_title2)
    TextView tvProjectTitle2;
    @BindView(R.id.tv_hosp_title2)
    TextView tvHospTitle2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.rl_bespeak_hosp)
    RelativeLayout rlBespeakHosp;

    @BindView(R.id.rl_bespeak_project)
    RelativeLayout rlBespeakProject;
    @BindView(R.id.tv_bespeak_title)
    TextView tvBespeakTitle;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;

    /**
     * Inline date strip inside the scroll view; its top edge is the threshold that decides when
     * the floating strip appears.
     */
    @BindView(R.id.recyclerview)
    RecyclerView DateRecyclerview;

    /**
     * Floating copy of the date strip that shares the same adapter, so a selection shows in both;
     * it is visible only after the inline strip scrolls past.
     */
    @BindView(R.id.Date2_Recyclerview)
    RecyclerView Date2Recyclerview;

    /**
     * Custom scroll view whose callbacks drive the floating strip's visibility.
     */
    @BindView(R.id.scrollView)
    mNestedScrollView scrollView;


    @BindView(R.id.Doctor_Recyclerview)
    RecyclerView DoctorRecyclerview;

    /**
     * Month wheel inside the bottom dialog; it is created in initDialogChooseDate, filled by
     * setData and read by the dialog's OK button.
     */
    private WheelView wv1;


    private ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * Whether the currently selected date can be booked, copied from that date's entry; the submit
     * button refuses to send a reservation while it is false.
     */
    private boolean typeBoolean;

    /**
     * One progress dialog shared by the three loading requests; onBefore creates it lazily and
     * dismissDialog nulls it, so each later request gets a new one.
     */
    private CustomProgressDialog mDialog;

    /**
     * Read from the intent extras in initView; goodsId and orderType go into every loading
     * request, and orderId only into the reservation.
     */
    String goodsId, orderId, orderType;

    /**
     * Last successful details response; it stays null until doAsyncGetData succeeds, which the
     * month dialog checks, and the month and doctor requests read the hospital id from it.
     */
    private mBespeaksEntity data;

    /**
     * Null means no slot is chosen; it is set by a slot tap and cleared whenever the date or month
     * changes.
     */
    String doctorId = null;

    /**
     * Schedule type of the tapped slot, set and cleared together with doctorId, so the submit
     * check on doctorId covers both.
     */
    String doctorDateTypeId = null;

    String typeName;

    /**
     * Date sent with the reservation; it comes from the details' new date, a tapped date, or the
     * month chosen in the wheel.
     */
    String doctorDate = null;

    /**
     * Backing list of the date adapter; it is handed to the adapter in initView and afterwards
     * only cleared and refilled, never reassigned, before each notify.
     */
    List<DateMapListBeanEntity> dateMapList = new ArrayList<>();

    /**
     * Backing list of the doctor adapter, kept the same way as dateMapList.
     */
    List<DoctorsListEntity> doctorsList = new ArrayList<>();


    /**
     * Month-picker sheet built in initDialogChooseDate; the click handler checks it for null
     * before showing it.
     */
    private BottomDialog bottomDialog;

    private BeapeaskFlightAdapter adapter;

    private FlightDoctorListAdapter doctorListadapter;
    /**
     * Success dialog, created on the first successful reservation and reused afterwards.
     */
    ReserSucDialog reserSucDialog;


    /**
     * No presenter is bound; all network calls are made directly in this activity.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bespeak_doctor_projects;
    }

    @Override
    protected void initView() {
        // These extras are null if the launching intent omitted them, and they are sent as they
        // are.
        goodsId = getIntent().getStringExtra("goodsId");
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");
        setTitleText("确认预约");
        setTitleColor(getResources().getColor(R.color.black));

        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));


        // Turning off change animations lets the full refresh after each slot tap redraw rows
        // without the default cross-fade.
        RecyclerView.ItemAnimator itemAnimator = DoctorRecyclerview.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        DateRecyclerview.setLayoutManager(centerLayoutManager);
        adapter = new BeapeaskFlightAdapter(this, dateMapList);
        DateRecyclerview.setAdapter(adapter);

        // A second layout manager is needed because a LayoutManager can be attached to only one
        // RecyclerView, even though both strips share one adapter.
        CenterLayoutManager centerLayoutManager2 = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        Date2Recyclerview.setLayoutManager(centerLayoutManager2);
        Date2Recyclerview.setAdapter(adapter);

        doctorListadapter = new FlightDoctorListAdapter(this, doctorsList);
        DoctorRecyclerview.setAdapter(doctorListadapter);
        DoctorRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // 日期列表滚出顶部时显示悬浮的日期列表
        scrollView.setCallbacks(new mNestedScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int s, int l, int oldl, int oldt) {
                // The second callback argument is compared with the inline strip's top. If the top
                // is 400 and the value is 401, the floating strip shows; at 400 or below it
                // becomes INVISIBLE and still keeps its space.
                Log.i(TAG, "onScrollChanged: " + l + "=================" + DateRecyclerview.getTop());
                if (l > DateRecyclerview.getTop()) {
                    Date2Recyclerview.setVisibility(View.VISIBLE);
                } else {
                    Date2Recyclerview.setVisibility(View.INVISIBLE);
                }
            }
        });


        // This activity serves both listener interfaces: date taps arrive in the two-argument
        // onItemClick and slot taps in the three-argument one.
        adapter.setOnItemClickListener(this);
        doctorListadapter.setOnTimeItemClickListener(this);


    }


    private int getScreenHeight() {
        return this.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only dates flagged as bookable respond; tapping any other date leaves the selection and
        // the doctor list unchanged.
        if (dateMapList.get(position).isTypeBoolean()) {
            // Single selection: tapping index 2 of 5 checks entry 2 and unchecks entries 0, 1, 3
            // and 4.
            for (int i = 0; i < dateMapList.size(); i++) {
                if (position == i) {
                    dateMapList.get(i).setCheak(true);
                } else {
                    dateMapList.get(i).setCheak(false);
                }
            }
            adapter.notifyDataSetChanged();
            doctorDate = dateMapList.get(position).getDate();
            // Slots belong to the previous date, so the doctor choice is dropped and the submit
            // button prompts again until a new slot is tapped.
            doctorId = null;
            doctorDateTypeId = null;
            typeBoolean = dateMapList.get(position).isTypeBoolean();
            typeName = dateMapList.get(position).getTypeName();
            scrollViewPosition(position);

            // The doctor request runs 100 ms later through a Handler on the current thread, and it
            // reads the date from the list as it is at that moment.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    doAsyncGetDoctorList(dateMapList.get(position).getDate());
                }
            }, 100);
        }
    }

    @Override
    public void onItemClick(View view, int parentPosition, int childPosition) {
        Log.e("mBespeakActivity", "onItemClick: " + parentPosition + " ================== " + childPosition);


        // Records the doctor and schedule type for the reservation; doctorDate is left as the date
        // chosen in the strip.
        doctorId = doctorsList.get(parentPosition).getDoctorId();
        doctorDateTypeId = doctorsList.get(parentPosition).getDoctorScheduleMapList().get(childPosition).getDoctorDateTypeId();

        // Every slot of every doctor is unchecked before the tapped one is checked, so at most one
        // slot is marked across the whole list.
        for (int i = 0; i < doctorsList.size(); i++) {
            for (int j = 0; j < doctorsList.get(i).getDoctorScheduleMapList().size(); j++) {
                doctorsList.get(i).getDoctorScheduleMapList().get(j).setCheaked(false);
            }
        }
        doctorsList.get(parentPosition).getDoctorScheduleMapList().get(childPosition).setCheaked(true);

        doctorListadapter.notifyDataSetChanged();


    }

    @Override
    protected void initData() {
        // The details request is only started here; its response later fills wv1 through setData,
        // and wv1 is created by initDialogChooseDate.
        doAsyncGetData();
        initDialogChooseDate();

    }


    @OnClick({R.id.tv_choose_date, R.id.btn_withdraw_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Opens the month picker; before initDialogChooseDate has run, the tap does nothing.
            case R.id.tv_choose_date:
                if (bottomDialog != null) {
                    bottomDialog.show();
                }
                break;
            case R.id.btn_withdraw_pic:

                // Submitting needs a bookable date and a chosen slot. Both failures show the same
                // prompt toast, and only when both pass is AsyncReserve called.
                if (typeBoolean) {
                    if (doctorId == null) {

                        ToastUtils.showToast(this, "请选择医生档期");
                        return;
                    }

                    AsyncReserve();

                } else {
                    ToastUtils.showToast(this, "请选择医生档期");
                }
                break;
        }
    }


    /**
     * Builds the month-picker bottom sheet and wires its OK and Cancel buttons.
     */
    public void initDialogChooseDate() {
        // The layout is inflated without a parent because the dialog supplies its own container.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_select_date_time, null);
        wv1 = (WheelView) contentView.findViewById(R.id.wv1);

        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);


        //时间选择后回调


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet always closes first; if the details have not loaded yet, nothing else
                // happens, because the month request needs the hospital id from data.
                bottomDialog.dismiss();
                if (data == null) {
                    return;
                }
                // The wheel's selected string becomes both doctorDate and the month key, and the
                // label is updated before the month request has answered.
                String s = wv1.getSelectedItem();
                doctorDate = s;
                doAsyncGetMonth(s);

                tvChooseDate.setText(doctorDate);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        // If a sheet is already showing, it is kept and the newly inflated content is not
        // attached.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
    }

    /**
     * 获取订单详情
     */
    private void doAsyncGetData() {

        // The details request sends only goodsId and orderType.
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsId", goodsId);
        map.put("orderType", orderType);
        LogUtils.i("doAsyncGetData 获取订单详情数据 传输的值" + URLBuilder.format(map));
        try {
            // A new AES key is made for each request; the payload encrypted with it goes in
            // "data", and the key encrypted with the RSA public key goes in "key".
            String requestKey = AESUtils.newRequestKey();
            // The request is tagged with this activity so it can be looked up or cancelled by that
            // tag.
            OkHttpUtils
                    .post()
                    .url("http://booking.example/app/user/toAppointmentNew")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(mBespeaksActivity.this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<mBespeaksEntity>>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The shared progress dialog is created if it is missing and reused
                            // otherwise; it is not shown while the activity is finishing.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeaksActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<mBespeaksEntity> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as a string and trimmed, then parsed by Gson;
                            // the TypeToken keeps the generic BaseEntity type.
                            String json = response.body().string().trim();
                            LogUtils.i(" doAsyncGetData ---json的值" + json);
                            return new Gson().fromJson(
                                    json, new TypeToken<BaseEntity<mBespeaksEntity>>() {
                                    }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<mBespeaksEntity> response) {
                            // Once the activity is finishing, the method returns before touching
                            // views or the progress dialog.
                            if (mBespeaksActivity.this.isFinishing()) {
                                return;
                            }
                            dismissDialog();
                            if (response != null) {
                                String code = response.getCode();
                                // Only the code string "200" counts as success; any other code
                                // falls through to a toast with the server's message.
                                if (code.equals("200")) {
                                    data = response.getData();

                                    // Both lists are refilled in place so the adapters see the new
                                    // rows; setData comes after this because its date search reads
                                    // dateMapList.
                                    dateMapList.clear();
                                    dateMapList.addAll(data.getDateMapList());

                                    doctorsList.clear();
                                    doctorsList.addAll(data.getDoctorsList());

                                    doctorListadapter.notifyDataSetChanged();
                                    adapter.notifyDataSetChanged();
                                    setData(response.getData());
                                    return;

                                }
                            }


                            // Reached for codes other than "200"; a null response shows nothing.
                            if (response != null) {
                                ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            // A cancelled call shows no toast; every other failure shows a generic
                            // network-error toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeaksActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            // Errors from key generation or encryption are only printed; no request is sent, and
            // no progress dialog appears because onBefore never runs.
            e.printStackTrace();
        }
    }


    /**
     * Nulling the field after dismissing it makes the next onBefore build a new dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * 获取每个月的数据
     */
    private void doAsyncGetMonth(final String dateKey) {

        // The month request reads the hospital id from data, so it may only run after the details
        // have loaded, which the OK button checks.
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsId", goodsId);
        map.put("hospitalId", data.getHospitalId());
        map.put("dateKey", dateKey);
        map.put("orderType", orderType);
        LogUtils.i("doAsyncGetMonth == 获取预约日期传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://booking.example/app/user/appointmentMonthNew")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(mBespeaksActivity.this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<DateMapListEntity>>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeaksActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<DateMapListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(" doAsyncGetMonth ---json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<DateMapListEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<DateMapListEntity> response) {
                            if (mBespeaksActivity.this.isFinishing()) {
                                return;
                            }
                            dismissDialog();
                            if (response != null) {
                                String code = response.getCode();
                                if (code.equals("200")) {

                                    // A new month invalidates any chosen slot, so the doctor and
                                    // schedule type are cleared before the dates are replaced.
                                    doctorId = null;
                                    doctorDateTypeId = null;
                                    dateMapList.clear();


                                    // The first date of the returned month is pre-checked; this
                                    // needs the server to return at least one date.
                                    DateMapListEntity.DateMapListBean dateMapListBean = response.getData().getDateMapList().get(0);
                                    dateMapListBean.setCheak(true);
                                    dateMapList.addAll(response.getData().getDateMapList());


                                    // Choosing a month other than the starting one selects its
                                    // first day, taking that day's bookable flag, name and date,
                                    // and loads doctors for it. Choosing the starting month again
                                    // reselects the details' new date through scrollViewPosition
                                    // and loads doctors for that date.
                                    if (!dateKey.equals(data.getStartDate())) {
                                        scrollViewPosition(0);
                                        data.getDateMapList().get(0).setCheak(true);
                                        typeBoolean = dateMapList.get(0).isTypeBoolean();
                                        typeName = dateMapList.get(0).getTypeName();
                                        doctorDate = dateMapList.get(0).getDate();
                                        doAsyncGetDoctorList(dateMapList.get(0).getDate());

                                    } else {
                                        scrollViewPosition();
                                        doctorDate = data.getNewDate();
                                        doAsyncGetDoctorList(data.getNewDate());
                                    }


                                    // A single notify after either branch redraws both strips,
                                    // since they share the adapter.
                                    adapter.notifyDataSetChanged();
                                    return;

                                }
                            }


                            if (response != null) {
                                ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeaksActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取医生列表
     */
    private void doAsyncGetDoctorList(String startTime) {

        // Doctor schedules are requested for one date, passed as startTime, together with the
        // hospital, item and order type.
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsId", goodsId);
        map.put("hospitalId", data.getHospitalId());
        map.put("startTime", startTime);
        map.put("orderType", orderType);
        LogUtils.i("doAsyncGetDoctorList 获取医生列表 === 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://booking.example/app/user/selectDoctorSchedulePageNew")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(mBespeaksActivity.this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<BespeakDoctorListEntity>>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mBespeaksActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public BaseEntity<BespeakDoctorListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(" doAsyncGetDoctorList ---json的值" + json);
                            return new Gson().fromJson(
                                    json, new TypeToken<BaseEntity<BespeakDoctorListEntity>>() {
                                    }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<BespeakDoctorListEntity> response) {
                            if (mBespeaksActivity.this.isFinishing()) {
                                return;
                            }
                            dismissDialog();
                            if (response != null) {
                                String code = response.getCode();
                                if (code.equals("200")) {
                                    // The doctor list is replaced as a whole, so slot check marks
                                    // come fresh from the server and no earlier choice stays
                                    // highlighted.
                                    doctorsList.clear();

                                    doctorsList.addAll(response.getData().getDoctorsList());

                                    doctorListadapter.notifyDataSetChanged();

                                    return;
                                }
                            }

                            if (response != null) {
                                ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mBespeaksActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络请求失败" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 立即预定
     */
    public void AsyncReserve() {
        // Reservation parameters; the submit check guarantees doctorId is set, and doctorDate
        // holds the date from the strip or the month wheel.
        Map<String, String> map = new HashMap<String, String>();
        map.put("doctorId", doctorId);
        map.put("doctorDate", doctorDate);
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        map.put("doctorDateTypeId", doctorDateTypeId);

        Log.i(TAG, "立即预定 传值 : " + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://booking.example/app/user/tempReserve")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<BespeaksSuccessEntity>>() {

                        // This request overrides no onBefore, so no progress dialog is shown while
                        // the reservation is sent.
                        @Override
                        public BaseEntity<BespeaksSuccessEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncReserve -- json的值" + json);
                            BaseEntity<BespeaksSuccessEntity> commonListEntity = new Gson().fromJson(
                                    json, new TypeToken<BaseEntity<BespeaksSuccessEntity>>() {
                                    }.getType());
                            return commonListEntity;
                        }

                        @Override
                        public void onResponse(BaseEntity<BespeaksSuccessEntity> response) {

                            if (response != null) {
                                String code = response.getCode();
                                // On success the confirmation dialog shows the returned time and
                                // date; any other code shows the server's message as a toast.
                                if (code.equals("200")) {
                                    showDialog(response);
                                    return;
                                }
                            }

                            if (response != null) {
                                ToastUtils.showToast(mBespeaksActivity.this, response.getMsg());
                            }
                        }

                        // A failed reservation is only logged, with no toast.
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the success dialog (reused if it already exists) and fills its two labels from the
     * response. Its close button broadcasts a status change, closes the order detail pages,
     * dismisses itself and finishes this activity.
     */
    private void showDialog(BaseEntity<BespeaksSuccessEntity> response) {
        if (reserSucDialog == null) {
            reserSucDialog = new ReserSucDialog(mBespeaksActivity.this);
        }
        if (!reserSucDialog.isShowing()) {
            reserSucDialog.show();
        }
        reserSucDialog.getTime().setText(response.getData().getTime());
        reserSucDialog.getDesc().setText(response.getData().getDate());

        reserSucDialog.rlClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast carries flag and title extras for any receiver registered for this
                // action.
                Intent intent = new Intent();
                intent.setAction("com.yj.robust.receiver_one");
                intent.putExtra("flag", "3");
                intent.putExtra("title", "待核销");
                sendBroadcast(intent);
                // Order detail pages are finished before this activity, so closing the dialog does
                // not return the user to one of them.
                finishAty();
                reserSucDialog.dismiss();
                finish();
            }
        });

    }


    /**
     * finish栈中的订单详情页
     */
    private void finishAty() {

        // Scans the application-wide activity stack by index and calls finish on each
        // MineOrderDetailActivity it finds.
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof MineOrderDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                Log.i(TAG, "finishAty: " + MyApplication.atyStack.size());
            }


        }
    }


    /**
     * 设置数据
     */
    public void setData(mBespeaksEntity data) {

        // The initial selection date is the details' new date, and typeName comes from the first
        // date entry, which must exist.
        doctorDate = data.getNewDate();
        typeName = data.getDateMapList().get(0).getTypeName();
        // The notice line is hidden when the message is null or empty; otherwise it is shown with
        // that text.
        if (data.getAppointmentMsg() == null || data.getAppointmentMsg().equals("")) {
            tvBespeakTitle.setVisibility(View.GONE);
        } else {
            tvBespeakTitle.setText(data.getAppointmentMsg());
            tvBespeakTitle.setVisibility(View.VISIBLE);
        }
        tvHospTitle2.setText(data.getHospitalName());//医院
        tvProjectTitle2.setText(data.getGoodsName());//项目名称
        {
            //日期选择器数据

            wv1.setItems(data.getMonthList(), 1);


            // The month label starts at the details' start date, and doAsyncGetMonth later
            // compares its key with that same start date.
            tvChooseDate.setText(data.getStartDate());
            scrollViewPosition();

        }
    }


    /**
     * 选中当前日期并滚动到该位置
     */
    private void scrollViewPosition() {

        // Checks the first entry whose date equals the details' new date, copies its bookable
        // flag, scrolls to it and redraws. If no entry matches, nothing changes, and other
        // entries' checks are not cleared here.
        for (int i = 0; i < dateMapList.size(); i++) {
            if (dateMapList.get(i).getDate().equals(data.getNewDate())) {
                dateMapList.get(i).setCheak(true);
                typeBoolean = data.getDateMapList().get(i).isTypeBoolean();
                scrollViewPosition(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }

    }


    /**
     * 滚动到选中的item
     *
     * @param position
     */
    public void scrollViewPosition(final int position) {

        // Posting lets each scroll run after the pending layout pass, so the position exists after
        // a notifyDataSetChanged; both strips scroll to the same index so they stay aligned.
        DateRecyclerview.post(new Runnable() {
            public void run() {
                DateRecyclerview.smoothScrollToPosition(position);
            }
        });

        Date2Recyclerview.post(new Runnable() {
            public void run() {
                Date2Recyclerview.smoothScrollToPosition(position);
            }
        });
    }


}
