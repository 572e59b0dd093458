/*
 * Shows the shipment tracking for one order. initView reads the "orderId" extra and attaches an
 * adapter over mList, initData fires an encrypted POST to the logistics endpoint, and setData
 * spreads the parsed LogisticsData into the header text views and the tracking list. A failed
 * request swaps the progress layout to a network-error view whose retry runs the same request
 * again. The phone click dials the text that setData wrote, so dialing only works after a
 * successful load.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.OrderDetailEntity;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 物流信息, extra "orderId"
 */
public class MineLogicalDetialActivity extends BaseAppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.logical_detial_iv1)
    ImageView ivHeader;
    @BindView(R.id.logical_detial_state)
    TextView tvState;
    @BindView(R.id.logical_detial_order_num)
    TextView tvNum;
    @BindView(R.id.logical_detial_phone)
    TextView tvTel;
    @BindView(R.id.logical_detial_states)
    TextView tvStates;
    @BindView(R.id.logical_detial_tv_address)
    TextView tvAddress;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.title_layout)
    LinearLayout llTop;
    @BindView(R.id.ll_no_wuliu_info)
    RelativeLayout llwuliuInfo;
    @BindView(R.id.tv_wuliu_info)
    TextView tvWuliuInfo;
    @BindView(R.id.ll_wuliu_all_info)
    LinearLayout allWuliuInfo;
    @BindView(R.id.rl_no_wuliu_info)
    RelativeLayout noWuliuInfo;
    @BindView(R.id.ll_logical_detail_)
    RelativeLayout llLogicalDetail;

    private String orderId;
    /**
     * Shared by setData, which clears and refills it, and LogisticsAdapter, which reads it by
     * position. Only its contents change and the shown code never reassigns it, so the adapter's
     * view of it stays current.
     */
    private List<OrderDetailEntity.LogisticsBean> mList = new ArrayList<>();
    private LogisticsAdapter mAdapter;

    /**
     * /app/user/getLogistics 返回的 data
     */
    public static class LogisticsData {
        public String state;        //物流状态
        public String com;          //快递公司
        public String nu;           //运单号
        public String phone;        //快递电话
        public String img;          //快递公司图标
        public String address;      //收货地址
        /**
         * If this is null or empty, setData shows the no-info panel, yet it still fills the header
         * fields above whenever the object itself is non-null.
         */
        public List<OrderDetailEntity.LogisticsBean> data;//物流轨迹 {context, ftime}
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_logical_detial;
    }

    @Override
    protected void initView() {
        setTitleText("物流信息");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // Read here because the request started by initData puts it into the payload.
        orderId = getIntent().getStringExtra("orderId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LogisticsAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        doAsyncGetLogistics();
    }

    @OnClick(R.id.logical_detial_phone)
    public void onClick(View view) {
        // The number is the text setData wrote; before a response arrives, or when the server
        // sends no phone, it is empty and a toast shows instead of the dialer.
        String tel = tvTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(this, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    private void doAsyncGetLogistics() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        try {
            // A fresh symmetric key per request: the map goes AES-encrypted under it as "data",
            // and the key itself goes RSA-encrypted with the public key as "key".
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url(URLBuilder.URLBaseHeader + URLBuilder.LOGISTICS)
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<LogisticsData>>() {
                        @Override
                        public BaseEntity<LogisticsData> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            // The anonymous TypeToken subclass keeps the generic argument, so Gson
                            // can build the nested LogisticsData inside BaseEntity.
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<LogisticsData>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call gets no error view; any other failure offers a
                            // retry that repeats this whole method with a new request key.
                            if (!call.isCanceled()) {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        doAsyncGetLogistics();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onResponse(BaseEntity<LogisticsData> response) {
                            // The callback can arrive after the user has left the screen, and the
                            // views of a finishing activity are not touched.
                            if (isFinishing()) {
                                return;
                            }
                            // Content is shown even for a non-success code: the server message is
                            // toasted and setData still runs, so null data falls into the
                            // empty-state panel.
                            mProgressLayout.showContent();
                            if (!BaseEntity.SUCCESS_CODE.equals(response.getCode())) {
                                ToastUtils.showToast(MineLogicalDetialActivity.this, response.getMsg());
                            }
                            setData(response.getData());
                        }
                    });
        } catch (Exception e) {
            // An exception thrown while building or encrypting the request ends here and leaves
            // the progress layout as it was.
            e.printStackTrace();
        }
    }

    private void setData(LogisticsData data) {
        // Three cases lead to the empty panel: no data object, no track list, or an empty list.
        // Only the first returns early; with data present but no tracks, the header below is still
        // filled and the list is cleared.
        if (data == null || data.data == null || data.data.isEmpty()) {
            allWuliuInfo.setVisibility(View.GONE);
            noWuliuInfo.setVisibility(View.VISIBLE);
            tvWuliuInfo.setText("暂无物流信息");
            if (data == null) {
                return;
            }
        } else {
            allWuliuInfo.setVisibility(View.VISIBLE);
            noWuliuInfo.setVisibility(View.GONE);
        }
        tvState.setText(data.state);
        tvStates.setText(data.com);
        tvNum.setText(data.nu);
        tvTel.setText(data.phone);
        tvAddress.setText(data.address);
        // An empty image path skips Glide and leaves the icon view as it was.
        if (!TextUtils.isEmpty(data.img)) {
            Glide.with(this).load(URLBuilder.getUrl(data.img)).into(ivHeader);
        }
        mList.clear();
        // The guard is needed because the empty-track branch above can reach here with data.data
        // null.
        if (data.data != null) {
            mList.addAll(data.data);
        }
        // A full refresh, since the list was rebuilt wholesale.
        mAdapter.notifyDataSetChanged();
    }

    private class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_mine_logical_detial, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.tvContext.setText(mList.get(position).getContext());
            holder.tvTime.setText(mList.get(position).getFtime());
            // Only the first row is selected, so any selected-state styling in the item layout
            // marks that row alone. Passing false for the other rows matters because recycled
            // holders keep their old selected state.
            holder.tvContext.setSelected(position == 0);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvContext;
            TextView tvTime;

            Holder(View itemView) {
                super(itemView);
                tvContext = (TextView) itemView.findViewById(R.id.item_logical_tv_context);
                tvTime = (TextView) itemView.findViewById(R.id.item_logical_tv_time);
            }
        }
    }
}
