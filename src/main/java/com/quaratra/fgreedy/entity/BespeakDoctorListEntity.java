/*
 * Wraps one list of DoctorsListEntity, which is null until set.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class BespeakDoctorListEntity {
    public List<DoctorsListEntity> doctorsList;

    public List<DoctorsListEntity> getDoctorsList() {
        return doctorsList;
    }

    public void setDoctorsList(List<DoctorsListEntity> doctorsList) {
        this.doctorsList = doctorsList;
    }
}
