/*
 * Shows one tab of a hospital's details. The factory stores a hospital id and a page index in the
 * arguments. initData reads them back and requests the hospital detail through HttpUtils, and a
 * 200 result is parsed with Gson into a BaseEntity wrapping a HospMainBean. setData then uses the
 * page index to choose which of three view groups is visible, fills the text rows and hides any
 * row whose value is null or empty. It also loads two image lists into a horizontal and a vertical
 * RecyclerView, using the view fields that HospDetailFrags_ViewBinding assigns.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.ImageViewListAdapter;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class HospDetailFrags extends BaseFragment {

    /**
     * Read from the arguments in initData and passed unchanged to the detail request.
     */
    String hospitalId;
    /**
     * Selects the visible group in setData: 0 shows llId, 1 shows llId1, and any other value, such
     * as 2 or -1, shows llId2.
     */
    int page;
    @BindView(R.id.ll_id)
    RelativeLayout llId;
    @BindView(R.id.ll_id_1)
    LinearLayout llId1;
    @BindView(R.id.ll_id_2)
    RelativeLayout llId2;
    @BindView(R.id.rl_hosp_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.rl_hosp_introduction)
    RelativeLayout rlHospIntroduciton;
    @BindView(R.id.tv_established_title)
    TextView tvEstablishedTitle;
    @BindView(R.id.tv_Treatment_room_num)
    TextView tvTreatmentRoomNum;
    @BindView(R.id.tv_hosp_area)
    TextView tvHospArea;
    @BindView(R.id.tv_operating_room_num)
    TextView tvOperatingRoomNum;
    @BindView(R.id.tv_hosp_department_content)
    TextView tvHospDepartmentContent;
    @BindView(R.id.tv_hosp_introduce_content)
    TextView tvHospIntroduceContent;
    @BindView(R.id.practRecyclerView)
    RecyclerView practRecyclerView;
    @BindView(R.id.environmentRecyclerView)
    RecyclerView environmentRecyclerView;
    private HospMainBean data;
    /**
     * Backing lists for the two ImageViewListAdapters; setData clears and refills them on each
     * response, so items from an earlier response are not kept.
     */
    List<String> qualificationList = new ArrayList<>();
    List<String> environmentList = new ArrayList<>();

    /**
     * Both values travel in the argument Bundle so initData can read them back; the keys here must
     * match the ones read there.
     */
    public static HospDetailFrags newInstance(String hospitalId, int page) {
        HospDetailFrags hosp = new HospDetailFrags();
        Bundle bundle = new Bundle();
        bundle.putString("hospitalId", hospitalId);
        bundle.putInt("page", page);
        hosp.setArguments(bundle);
        return hosp;
    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_hosp_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, hospitalId stays null and page stays 0, so the first group is the one
        // shown.
        if (getArguments() != null) {
            hospitalId = getArguments().getString("hospitalId");
            page = getArguments().getInt("page", 0);
        }
        doAsyncGetHospInfo();
    }


    /**
     * 获取医院详情
     */
    private void doAsyncGetHospInfo() {
        // The callback acts only on the result code: 200 leads to parsing and display, and any
        // other code shows msg in a toast.
        HttpUtils.getHospDetail(hospitalId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int success, String msg, String json) {
                if (success == 200) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the full generic type
                    // BaseEntity<HospMainBean>, so Gson can build the nested bean rather than a
                    // plain map.
                    BaseEntity<HospMainBean> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<HospMainBean>>() {
                    }.getType());
                    data = baseEntity.getData();
                    setData();
                } else {
                    ToastUtils.showToast(getContext(), msg);
                }
            }
        });
    }

    /**
     * Each text row follows one rule: it is shown with its label prefix when the value is non-null
     * and not empty, and set to GONE otherwise, so it leaves no blank space.
     */
    private void setData() {
        if (page == 0) {
            llId.setVisibility(View.VISIBLE);
            llId1.setVisibility(View.GONE);
            llId2.setVisibility(View.GONE);
        } else if (page == 1) {
            llId.setVisibility(View.GONE);
            llId1.setVisibility(View.VISIBLE);
            llId2.setVisibility(View.GONE);
        } else {
            llId.setVisibility(View.GONE);
            llId1.setVisibility(View.GONE);
            llId2.setVisibility(View.VISIBLE);
        }
        if (data.getFounded_time() != null && !data.getFounded_time().equals("")) {
            tvEstablishedTitle.setText("成立时间  " + data.getFounded_time());
            tvEstablishedTitle.setVisibility(View.VISIBLE);
        } else {
            tvEstablishedTitle.setVisibility(View.GONE);
        }

        if (data.getTreatment_room() != null && !data.getTreatment_room().equals("")) {
            tvTreatmentRoomNum.setText("治疗室数量  " + data.getTreatment_room());
            tvTreatmentRoomNum.setVisibility(View.VISIBLE);
        } else {
            tvTreatmentRoomNum.setVisibility(View.GONE);
        }

        if (data.getHospital_area() != null && !data.getHospital_area().equals("")) {
            // For example, a hospital area of "500" is displayed as the label, two spaces, then
            // 500, while an empty string hides the row.
            tvHospArea.setText("医院面积  " + data.getHospital_area());
            tvHospArea.setVisibility(View.VISIBLE);
        } else {
            tvHospArea.setVisibility(View.GONE);
        }

        if (data.getOperation_room() != null && !data.getOperation_room().equals("")) {
            tvOperatingRoomNum.setText("手术室数量  " + data.getOperation_room());
            tvOperatingRoomNum.setVisibility(View.VISIBLE);
        } else {
            tvOperatingRoomNum.setVisibility(View.GONE);
        }

        // The two introduction blocks toggle the enclosing RelativeLayout rather than the TextView
        // itself.
        if (data.getSection_introduction() != null && !data.getSection_introduction().equals("")) {
            tvHospDepartmentContent.setText(data.getSection_introduction());
            rlDepartment.setVisibility(View.VISIBLE);
        } else {
            rlDepartment.setVisibility(View.GONE);
        }

        if (data.getHospital_introduction() != null && !data.getHospital_introduction().equals("")) {
            tvHospIntroduceContent.setText(data.getHospital_introduction());
            rlHospIntroduciton.setVisibility(View.VISIBLE);
        } else {
            rlHospIntroduciton.setVisibility(View.GONE);
        }

        data.getScore();

        qualificationList.clear();
        qualificationList.addAll(data.getHospital_licence_Temp());
        // A new layout manager and adapter are set on every call; qualification images scroll
        // horizontally, with 1 passed as the adapter's third argument.
        practRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        practRecyclerView.setAdapter(new ImageViewListAdapter(getContext(), qualificationList, 1));

        environmentList.clear();
        environmentList.addAll(data.getEnvironmental_science());
        // Environment images are listed vertically, with 2 passed as the adapter's third argument.
        environmentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        environmentRecyclerView.setAdapter(new ImageViewListAdapter(getContext(), environmentList, 2));
    }


    private void location() {
    }
}
