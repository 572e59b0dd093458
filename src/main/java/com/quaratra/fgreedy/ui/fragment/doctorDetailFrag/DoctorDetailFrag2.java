/*
 * Reuses DoctorDetailFrag1 unchanged except that getKey reports "doctor_vocation"; newInstance
 * attaches the doctor id and type to a new instance through withArgs.
 */
package com.quaratra.fgreedy.ui.fragment.doctorDetailFrag;

import android.support.v4.app.Fragment;

/**
 * 医生详情 -- 医生证件 (doctor_vocation)
 */
public class DoctorDetailFrag2 extends DoctorDetailFrag1 {

    public static Fragment newInstance(String doctorId, String doctorType) {
        return withArgs(new DoctorDetailFrag2(), doctorId, doctorType);
    }

    @Override
    protected String getKey() {
        return "doctor_vocation";
    }
}
