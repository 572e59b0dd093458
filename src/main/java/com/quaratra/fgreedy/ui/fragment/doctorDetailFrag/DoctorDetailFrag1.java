/*
 * Shows one text field from a doctor's detail record. newInstance stores the doctor id and type
 * through withArgs. initData requests the detail with the stored location, takes the "data" object
 * and puts the value named by getKey into the text view.
 */
package com.quaratra.fgreedy.ui.fragment.doctorDetailFrag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.praise.common_util.ToastUtils;

import org.json.JSONObject;

import butterknife.BindView;

/**
 * 医生详情 -- 基础信息 (doctor_describe)
 */
public class DoctorDetailFrag1 extends BaseFragment {

    @BindView(R.id.tv_doctor_detail_content)
    TextView tvContent;

    public static Fragment newInstance(String doctorId, String doctorType) {
        return withArgs(new DoctorDetailFrag1(), doctorId, doctorType);
    }

    /**
     * Package-visible and generic so other fragments in this package can receive the same two
     * arguments.
     */
    static Fragment withArgs(Fragment fragment, String doctorId, String doctorType) {
        Bundle bundle = new Bundle();
        bundle.putString("doctorId", doctorId);
        bundle.putString("doctorType", doctorType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 本页显示的医生详情字段
     */
    protected String getKey() {
        return "doctor_describe";
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_doctor_detail;
    }

    @Override
    public void initData() {
        super.initData();
        HttpUtils.getDoctorDetail(getArguments().getString("doctorId"), getArguments().getString("doctorType"),
                mUtils.getLongitude(), mUtils.getLatitude(), new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        if (code == 200) {
                            try {
                                // A response without a "data" object leaves the text untouched; a
                                // missing field shows as an empty string, because optString
                                // returns "" in that case.
                                JSONObject data = new JSONObject(result).optJSONObject("data");
                                if (data != null) {
                                    tvContent.setText(data.optString(getKey()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other code only shows the server message.
                            ToastUtils.showToast(getContext(), msg);
                        }
                    }
                });
    }
}
