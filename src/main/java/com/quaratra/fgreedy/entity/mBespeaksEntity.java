/*
 * Gathers an appointment message, goods and hospital names, a hospital id, two date strings, a
 * month list and lists of date and doctor entries. It only stores these values; nothing here links
 * the dates to the lists or checks that they agree.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class mBespeaksEntity {
    public String appointmentMsg;
    public String goodsName;
    /**
     * Stored as a String, so compare it with equals.
     */
    public String hospitalId;
    public String hospitalName;
    /**
     * Both dates are Strings with no format enforced here, so comparing or sorting them works only
     * as text.
     */
    public String newDate;
    public String startDate;
    /**
     * Null until set, like the other two lists, so a missing list and an empty one are different
     * values.
     */
    public List<String> monthList;
    public List<DateMapListBeanEntity> dateMapList;
    public List<DoctorsListEntity> doctorsList;

    public String getAppointmentMsg() {
        return appointmentMsg;
    }

    public void setAppointmentMsg(String appointmentMsg) {
        this.appointmentMsg = appointmentMsg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getNewDate() {
        return newDate;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<String> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<String> monthList) {
        this.monthList = monthList;
    }

    public List<DateMapListBeanEntity> getDateMapList() {
        return dateMapList;
    }

    public void setDateMapList(List<DateMapListBeanEntity> dateMapList) {
        this.dateMapList = dateMapList;
    }

    public List<DoctorsListEntity> getDoctorsList() {
        return doctorsList;
    }

    public void setDoctorsList(List<DoctorsListEntity> doctorsList) {
        this.doctorsList = doctorsList;
    }
}
