/*
 * Shows one doctor and that doctor's goods in a two-column list. initView reads doctorId and
 * doctorType and wires the adapter's clicks. initData requests the detail with the device
 * location, stores it in data and refills goodsList. An item click opens a goods detail keyed to
 * the hospital for type "0" and to the shop otherwise, and the trailing more entry opens
 * DoctorGoodListActivity.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.DoctorDetailEntity;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.DoctorDetailAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生详情, extras "doctorId", "doctorType"(0 医院医生, 1 门店医生)
 */
public class DoctorDetailsActivity extends BaseAppCompatActivity {

    /**
     * Pull-to-refresh and load-more are turned off below, so the list shows the result of a single
     * fetch.
     */
    XRecyclerView mRecyclerView;
    private DoctorDetailAdapter mAdapter;
    private DoctorDetailEntity data;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced, and
     * the adapter's reference stays valid.
     */
    private List<DoctorDetailEntity.GoodsBean> goodsList = new ArrayList<>();
    private String doctorId, doctorType;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_details;
    }

    @Override
    protected void initView() {
        setTitleText("医生详情");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        doctorId = getIntent().getStringExtra("doctorId");
        // A missing doctorType falls back to "0", which takes the hospital branch.
        doctorType = getIntent().getStringExtra("doctorType") == null ? "0" : getIntent().getStringExtra("doctorType");
        mRecyclerView = (XRecyclerView) findViewById(R.id.doctor_details_recycler);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new DoctorDetailAdapter(this, goodsList, doctorType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new DoctorDetailAdapter.setItemClicksListener() {
            // For example, with two headers the first goods cell sits at position 2 and maps to
            // goodsList index 0.
            @Override
            public void onItemClicks(View view, int postion) {
                // 列表带刷新头和医生信息头, 位置需减二
                DoctorDetailEntity.GoodsBean item = goodsList.get(postion - 2);
                // Any type other than "0" takes the shop branch, which passes "2" and shop_id
                // instead of "0" and hospital_id.
                if (doctorType.equals("0")) {
                    IntentUtils.IntentToOtherGoodsDetial(DoctorDetailsActivity.this, item.getGoods_id(), "0", data.hospital_id, null);
                } else {
                    IntentUtils.IntentToOtherGoodsDetial(DoctorDetailsActivity.this, item.getGoods_id(), "2", null, data.shop_id);
                }
            }
        });
        mAdapter.setOnItemLastMoreClickListener(new DoctorDetailAdapter.onLastMoreClickListener() {
            @Override
            public void onItemClick(View view) {
                // The tap is ignored until a detail has loaded, because goodsclassify and
                // goodsclassifyId come from data.
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(DoctorDetailsActivity.this, DoctorGoodListActivity.class);
                intent.putExtra("doctorId", doctorId);
                intent.putExtra("doctorType", doctorType);
                intent.putExtra("goodsclassify", data.getGoodsclassify());
                intent.putExtra("goodsclassifyId", data.goodsclassifyId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Needs doctorId and mAdapter from initView; longitude and latitude come from the shared
        // utils.
        HttpUtils.getDoctorDetail(doctorId, doctorType, mUtils.getLongitude(), mUtils.getLatitude(), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Drops the result if the activity is closing, so no views are touched after
                // finish.
                if (isFinishing()) {
                    return;
                }
                // A non-200 code shows the server's message and leaves the current list as it is.
                if (code != 200) {
                    ToastUtils.showToast(DoctorDetailsActivity.this, msg);
                    return;
                }
                BaseEntity<DoctorDetailEntity> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<DoctorDetailEntity>>() {
                }.getType());
                data = entity.getData();
                // A response with no data also leaves the list unchanged.
                if (data == null) {
                    return;
                }
                goodsList.clear();
                if (data.getGoods() != null) {
                    goodsList.addAll(data.getGoods());
                }
                mAdapter.setData(data, goodsList);
            }

            @Override
            public void onError() {
                ToastUtils.showToast(DoctorDetailsActivity.this, "网络故障,请稍后再试");
            }
        });
    }
}
