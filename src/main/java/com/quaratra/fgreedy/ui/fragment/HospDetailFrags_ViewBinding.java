/*
 * Connects HospDetailFrags to its inflated layout. The constructor looks up each bound view by id
 * inside the source view, checks its class and assigns it to the matching fragment field. unbind
 * clears those fields again and may run only once per binding object.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HospDetailFrags_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind sets it to null; that null is how a second unbind is
     * detected.
     */
    private HospDetailFrags target;

    @UiThread
    public HospDetailFrags_ViewBinding(HospDetailFrags target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another class. The layout and field types must therefore stay in step: ll_id must be a
        // RelativeLayout, while ll_id_1 must be a LinearLayout.
        target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", RelativeLayout.class);
        target.llId1 = Utils.findRequiredViewAsType(source, R.id.ll_id_1, "field 'llId1'", LinearLayout.class);
        target.llId2 = Utils.findRequiredViewAsType(source, R.id.ll_id_2, "field 'llId2'", RelativeLayout.class);
        target.rlDepartment = Utils.findRequiredViewAsType(source, R.id.rl_hosp_department, "field 'rlDepartment'", RelativeLayout.class);
        target.rlHospIntroduciton = Utils.findRequiredViewAsType(source, R.id.rl_hosp_introduction, "field 'rlHospIntroduciton'", RelativeLayout.class);
        target.tvEstablishedTitle = Utils.findRequiredViewAsType(source, R.id.tv_established_title, "field 'tvEstablishedTitle'", TextView.class);
        target.tvTreatmentRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_Treatment_room_num, "field 'tvTreatmentRoomNum'", TextView.class);
        target.tvHospArea = Utils.findRequiredViewAsType(source, R.id.tv_hosp_area, "field 'tvHospArea'", TextView.class);
        target.tvOperatingRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_operating_room_num, "field 'tvOperatingRoomNum'", TextView.class);
        target.tvHospDepartmentContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_department_content, "field 'tvHospDepartmentContent'", TextView.class);
        target.tvHospIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_introduce_content, "field 'tvHospIntroduceContent'", TextView.class);
        target.practRecyclerView = Utils.findRequiredViewAsType(source, R.id.practRecyclerView, "field 'practRecyclerView'", RecyclerView.class);
        target.environmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.environmentRecyclerView, "field 'environmentRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospDetailFrags target = this.target;
        // A second call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference means the fragment object no longer keeps the old view
        // hierarchy reachable.
        target.llId = null;
        target.llId1 = null;
        target.llId2 = null;
        target.rlDepartment = null;
        target.rlHospIntroduciton = null;
        target.tvEstablishedTitle = null;
        target.tvTreatmentRoomNum = null;
        target.tvHospArea = null;
        target.tvOperatingRoomNum = null;
        target.tvHospDepartmentContent = null;
        target.tvHospIntroduceContent = null;
        target.practRecyclerView = null;
        target.environmentRecyclerView = null;
    }
}
