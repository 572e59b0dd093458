/*
 * Shows a refund screen for one order, lets the user pick a refund reason and a detailed reason,
 * and submits the refund. initView reads the order id and flag from the intent. initData then
 * loads the reason lists, and setUserInfo binds them to two RecyclerViews. The bottom button reads
 * the checked position of each adapter and turns it into an id from the loaded data. After the
 * user confirms in a dialog, doAsyncOrderRefund posts the request; on success it finishes the
 * order screens and this one, and may post a page-switch event. Both requests encrypt their
 * parameters with a fresh per-request key.
 */
package com.quaratra.fgreedy.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.NormalEntity;
import com.quaratra.fgreedy.entity.RefundReasonEntity;
import com.quaratra.fgreedy.event.ConvertViewPageEvent;
import com.quaratra.fgreedy.ui.adapter.RefundReasonAdaptet;
import com.quaratra.fgreedy.ui.adapter.RefundReasonListAdaptet;
import com.quaratra.fgreedy.utils.SecondClickUtils;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MineRefundDetailActivity extends BaseAppCompatActivity {
    private static String TAG = "MineRefundDetailActivity";
    /**
     * Created on the first submit and reused afterwards; onDestroy dismisses it.
     */
    CustomNormalContentDialog deleteDialog;
    @BindView(R.id.refund_list_recyclerview)
    RecyclerView mRefundListRecyclerview;
    @BindView(R.id.refund_list_recyclerview2)
    RecyclerView mRefundListRecyclerview2;
    @BindView(R.id.refund_tv_good_status_title3)
    TextView refundTvGoodStatusTitle3;
    @BindView(R.id.tv_buttom)
    TextView tvButtom;

    private String orderId;
    /**
     * The last loaded reason data, which onViewClicked needs to map checked positions back to
     * reason ids.
     */
    private RefundReasonEntity data;
    private RefundReasonAdaptet dialogAdapter;
    private RefundReasonListAdaptet refundListAdapter;
    /**
     * Defaults to -2 when the intent has no "flag" extra; -2 is the value that suppresses the
     * page-switch event after a refund.
     */
    private int flag;
    /**
     * Id taken from the first reason list; it is sent as "refundReasonType".
     */
    String refundReasonType = null;
    /**
     * Id taken from the detailed reason list; it is sent as "refundReasonId".
     */
    String refundReasonId = null;

    @Override
    protected void initView() {
        setTitleText("退款");
        orderId = getIntent().getStringExtra("orderId");
        flag = getIntent().getIntExtra("flag", -2);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // Both lists need a layout manager before setUserInfo attaches their adapters.
        mRefundListRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRefundListRecyclerview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        doAsyncGetRefundReason();
    }

    /**
     * Fetches the refund reasons for this order. The user id and order id are formatted and
     * encrypted with a newly generated request key and sent as "data", and that key is
     * RSA-encrypted and sent as "key". A body with code "200" fills data and the views; any other
     * code shows the server's message.
     */
    private void doAsyncGetRefundReason() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", mUtils.getUid());
        map.put("orderId", orderId);
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            // Tagging the request with this activity groups it under this screen in OkHttpUtils.
            OkHttpUtils.post().url("http://api.shop.example/app/user/getRefundReason").tag(this).addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey)).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<RefundReasonEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<RefundReasonEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetMyInfo json的值" + json);
                            // The TypeToken keeps the generic type, so getData() returns a
                            // RefundReasonEntity rather than an untyped map.
                            BaseEntity<RefundReasonEntity> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<RefundReasonEntity>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<RefundReasonEntity> entity) {
                            if (entity != null && "200".equals(entity.getCode())) {
                                data = entity.getData();
                                setUserInfo(entity.getData());
                            } else if (entity != null) {
                                ToastUtils.showToast(MineRefundDetailActivity.this, entity.getMsg());
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the refund instruction and builds both adapters from the loaded entity. Until this
     * runs, dialogAdapter stays null, and the button handler ignores clicks.
     */
    public void setUserInfo(RefundReasonEntity entity) {
        // A null or empty instruction hides the text view rather than leaving a blank line.
        if (entity.getRefundInstruction() == null || entity.getRefundInstruction().equals("")) {
            refundTvGoodStatusTitle3.setVisibility(View.GONE);
        } else {
            // Turns each literal two-character backslash-n sequence into a real line break; for
            // example, text holding a, backslash, n, b shows as "a" and "b" on two lines.
            refundTvGoodStatusTitle3.setText(entity.getRefundInstruction().replace("\\n", "\n"));
            refundTvGoodStatusTitle3.setVisibility(View.VISIBLE);
        }
        dialogAdapter = new RefundReasonAdaptet(this, entity.getRefundReason());
        mRefundListRecyclerview.setAdapter(dialogAdapter);
        refundListAdapter = new RefundReasonListAdaptet(this, entity.getRefundReasonDt());
        mRefundListRecyclerview2.setAdapter(refundListAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_refound_detail;
    }

    /**
     * Checks that one reason from each list is selected before confirming. A checked position of
     * -1 means nothing is selected and shows a prompt; otherwise the position indexes the matching
     * list in data. The first list is checked before the detailed one, so the user is prompted for
     * them in that order.
     */
    @OnClick(R.id.tv_buttom)
    public void onViewClicked() {
        if (dialogAdapter == null) {
            return;
        }
        if (dialogAdapter.getCheckedPosition() == -1) {
            ToastUtils.showToast(MineRefundDetailActivity.this, "请选择退款原因");
            return;
        } else {
            refundReasonType = data.getRefundReason().get(dialogAdapter.getCheckedPosition()).getRefundReasonId();
        }
        if (refundListAdapter.getCheckedPosition() == -1) {
            ToastUtils.showToast(MineRefundDetailActivity.this, "请选择具体退款原因");
            return;
        }else {
            refundReasonId =data.getRefundReasonDt().get(refundListAdapter.getCheckedPosition()).getRefundReasonId();
        }

        // The confirm dialog opens only when SecondClickUtils.isFastClick() returns true.
        if (SecondClickUtils.isFastClick()) {
            cancelOrder();
        }
    }

    /**
     * 申请退款确认弹窗
     */
    private void cancelOrder() {
        // Reuses one dialog instance; the confirm listener is set again on each call, replacing
        // the previous one.
        if (deleteDialog == null)
            deleteDialog = new CustomNormalContentDialog(this);
        if (!deleteDialog.isShowing())
            deleteDialog.show();
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("是否申请退款？");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts before the dialog is dismissed, using the reason ids stored
                // by onViewClicked.
                doAsyncOrderRefund();
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Submits the refund with the user id, order id and both selected reason ids, encrypted the
     * same way as the reason request. On code "200" it shows the message, finishes the order
     * screens, then closes this screen after a delay.
     */
    private void doAsyncOrderRefund() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("orderId", orderId);
        map.put("refundReasonType", refundReasonType);
        map.put("refundReasonId", refundReasonId);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post().url("http://api.shop.example/app/user/orderRefund")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String str = response.body().string().trim();
                    LogUtils.i("json的值" + str);
                    return new Gson().fromJson(str, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity entity) {
                    if (entity != null && entity.getCode().equals("200")) {
                        ToastUtils.showToast(MineRefundDetailActivity.this, entity.getMsg());
                        finishAty();
                        // The 400 ms delay lets the success toast appear before this activity
                        // finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A flag read from the intent is passed on plus one; for example,
                                // flag 0 posts ConvertViewPageEvent(1). The default -2 posts
                                // nothing.
                                if (flag != -2)
                                    EventBus.getDefault().post(new ConvertViewPageEvent(flag + 1));
                                finish();
                            }
                        }, 400);
                    } else if (entity != null) {
                        ToastUtils.showToast(MineRefundDetailActivity.this, entity.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A canceled call fails without a message; any other failure shows a network
                    // error toast.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineRefundDetailActivity.this, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans MyApplication.atyStack for MineOrderActivity or MineOrderDetailActivity instances and,
     * for each match, finishes the activity that MyApplication.getActivity returns for that class.
     * This closes the order screens behind this one after a successful refund.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof MineOrderActivity || MyApplication.atyStack.get(i) instanceof MineOrderDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.getActivity(MyApplication.atyStack.get(i).getClass()).finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a dialog that is still showing from outliving its activity's
        // window.
        if (deleteDialog != null)
            deleteDialog.dismiss();
    }
}
