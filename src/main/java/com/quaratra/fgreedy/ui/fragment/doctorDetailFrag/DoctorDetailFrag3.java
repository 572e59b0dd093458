/*
 * Reuses DoctorDetailFrag1 unchanged except that getKey reports "doctor_honor"; newInstance
 * attaches the doctor id and type to a new instance through withArgs.
 */
package com.quaratra.fgreedy.ui.fragment.doctorDetailFrag;

import android.support.v4.app.Fragment;

/**
 * 医生详情 -- 荣誉奖项 (doctor_honor)
 */
public class DoctorDetailFrag3 extends DoctorDetailFrag1 {

    public static Fragment newInstance(String doctorId, String doctorType) {
        return withArgs(new DoctorDetailFrag3(), doctorId, doctorType);
    }

    @Override
    protected String getKey() {
        return "doctor_honor";
    }
}
