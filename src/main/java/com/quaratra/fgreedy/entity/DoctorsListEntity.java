/*
 * Holds one doctor's record as plain mutable text fields with a list of schedule entries, and
 * carries query-style fields such as page number, page size, ordering and grouping in the same
 * object. Every getter returns the stored reference unchanged and every setter stores its argument
 * with no checking, so unset fields read as null and numbers or dates stay as whatever text the
 * caller put in. Two static nested classes describe schedule slots. Only DoctorScheduleMapListBean
 * is held by the outer object, through a list that is stored and returned as the same reference.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null
 * and is filled through its setters one by one.
 */
public class DoctorsListEntity {

    private String trueNumber;
    private String appointmentDate;
    private String classfiyName;
    private String classifyIdOne;
    private String classifyIdTwo;
    private String doctorAccount;
    private String doctorDescribe;
    private String doctorHeadimg;
    private String doctorHonor;
    private String doctorId;
    private String doctorName;
    private String doctorNum;
    private String doctorPost;
    private String doctorProject;
    private String doctorSeniority;
    private String doctorTel;
    private String doctorVocation;
    /**
     * Start, end, insert and update times are plain strings with no format enforced here, so
     * ordering or comparing them depends on the caller using one consistent text format.
     */
    private String endTime;
    private String goodsId;
    /**
     * Kept as a single String separate from goodsId; the class neither splits nor validates it, so
     * any internal layout is up to the code that fills and reads it.
     */
    private String goodsIds;
    /**
     * Grouping and ordering values sit alongside the doctor data and are passed through as text;
     * nothing in this class interprets or checks them.
     */
    private String groupBy;
    /**
     * Stored as text rather than a boolean, so callers compare the string themselves, and null
     * means it was never set.
     */
    private String hide;
    private String hospitalId;
    private String insertTime;
    private String orderBy;
    /**
     * Page number and page size are Strings, so nothing here checks that they are numeric or
     * positive; parsing them, and handling a parse failure, is left to the caller.
     */
    private String pageNum;
    private String pageSize;
    private String startTime;
    private String updateTime;
    public String getTrueNumber() {
        return trueNumber;
    }

    public void setTrueNumber(String trueNumber) {
        this.trueNumber = trueNumber;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getClassfiyName() {
        return classfiyName;
    }

    public void setClassfiyName(String classfiyName) {
        this.classfiyName = classfiyName;
    }

    public String getClassifyIdOne() {
        return classifyIdOne;
    }

    public void setClassifyIdOne(String classifyIdOne) {
        this.classifyIdOne = classifyIdOne;
    }

    public String getClassifyIdTwo() {
        return classifyIdTwo;
    }

    public void setClassifyIdTwo(String classifyIdTwo) {
        this.classifyIdTwo = classifyIdTwo;
    }

    public String getDoctorAccount() {
        return doctorAccount;
    }

    public void setDoctorAccount(String doctorAccount) {
        this.doctorAccount = doctorAccount;
    }

    public String getDoctorDescribe() {
        return doctorDescribe;
    }

    public void setDoctorDescribe(String doctorDescribe) {
        this.doctorDescribe = doctorDescribe;
    }

    public String getDoctorHeadimg() {
        return doctorHeadimg;
    }

    public void setDoctorHeadimg(String doctorHeadimg) {
        this.doctorHeadimg = doctorHeadimg;
    }

    public String getDoctorHonor() {
        return doctorHonor;
    }

    public void setDoctorHonor(String doctorHonor) {
        this.doctorHonor = doctorHonor;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public String getDoctorPost() {
        return doctorPost;
    }

    public void setDoctorPost(String doctorPost) {
        this.doctorPost = doctorPost;
    }

    public String getDoctorProject() {
        return doctorProject;
    }

    public void setDoctorProject(String doctorProject) {
        this.doctorProject = doctorProject;
    }

    public String getDoctorSeniority() {
        return doctorSeniority;
    }

    public void setDoctorSeniority(String doctorSeniority) {
        this.doctorSeniority = doctorSeniority;
    }

    public String getDoctorTel() {
        return doctorTel;
    }

    public void setDoctorTel(String doctorTel) {
        this.doctorTel = doctorTel;
    }

    public String getDoctorVocation() {
        return doctorVocation;
    }

    public void setDoctorVocation(String doctorVocation) {
        this.doctorVocation = doctorVocation;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declared after the accessors but otherwise an ordinary field; it starts null, so readers
     * must tell a list that was never set apart from one that is empty.
     */
    private List<DoctorScheduleMapListBean> doctorScheduleMapList;


    /**
     * Returns the very list instance that was set, so changes made through the returned list are
     * seen by every holder of this object.
     */
    public List<DoctorScheduleMapListBean> getDoctorScheduleMapList() {
        return doctorScheduleMapList;
    }

    /**
     * Stores the caller's list reference directly instead of copying it, so later changes the
     * caller makes to that list show through this object.
     */
    public void setDoctorScheduleMapList(List<DoctorScheduleMapListBean> doctorScheduleMapList) {
        this.doctorScheduleMapList = doctorScheduleMapList;
    }

    /**
     * Static, so instances exist apart from any DoctorsListEntity and can be built on their own;
     * each one describes a schedule slot by type, id, name, sort key, time text and state name,
     * plus two boolean flags.
     */
    public static class DoctorScheduleMapListBean {

        private String doctorDateType;
        private String doctorDateTypeId;
        private String doctorDateTypeName;
        /**
         * The sort key is text, so sorting by it compares strings: "10" orders before "9" unless
         * the caller parses it to a number first.
         */
        private String doctorDateTypeSort;
        private String doctorDateTypeTime;
        private String doctorDateStateName;
        /**
         * Primitive booleans default to false, so a new slot reads as neither cheaked nor selected
         * until a setter changes it.
         */
        private boolean cheaked;
        /**
         * Because the field name already starts with is, its accessors are isIsSelected and
         * setIsSelected; bean introspection derives the property name isSelected from that pair.
         */
        private boolean isSelected;
        public String getDoctorDateTypeId() {
            return doctorDateTypeId;
        }

        public void setDoctorDateTypeId(String doctorDateTypeId) {
            this.doctorDateTypeId = doctorDateTypeId;
        }

        public String getDoctorDateTypeSort() {
            return doctorDateTypeSort;
        }

        public void setDoctorDateTypeSort(String doctorDateTypeSort) {
            this.doctorDateTypeSort = doctorDateTypeSort;
        }

        public String getDoctorDateTypeTime() {
            return doctorDateTypeTime;
        }

        public void setDoctorDateTypeTime(String doctorDateTypeTime) {
            this.doctorDateTypeTime = doctorDateTypeTime;
        }

        /**
         * Boolean getter uses the is prefix, so bean introspection sees this pair as a property
         * named cheaked.
         */
        public boolean isCheaked() {
            return cheaked;
        }

        public void setCheaked(boolean cheaked) {
            this.cheaked = cheaked;
        }

        public String getDoctorDateTypeName() {
            return doctorDateTypeName;
        }

        public void setDoctorDateTypeName(String doctorDateTypeName) {
            this.doctorDateTypeName = doctorDateTypeName;
        }

        public boolean isIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getDoctorDateType() {
            return doctorDateType;
        }

        public void setDoctorDateType(String doctorDateType) {
            this.doctorDateType = doctorDateType;
        }

        public String getDoctorDateStateName() {
            return doctorDateStateName;
        }

        public void setDoctorDateStateName(String doctorDateStateName) {
            this.doctorDateStateName = doctorDateStateName;
        }
    }

    /**
     * A second independent static type holding a doctor id, hospital id, date, date state, date
     * type, schedule id and insert time, all as String; the outer class has no field of this type,
     * so instances are created and filled wherever they are used.
     */
    public static class DoctorScheduleListBean{

        /**
         * The date is text with no parsing here, so date arithmetic or range checks must convert
         * it first.
         */
        private String doctorDate;
        private String doctorDateState;
        private String doctorDateType;
        private String doctorId;
        private String doctorScheduleId;
        private String hospitalId;
        private String insertTime;




        public String getDoctorDate() {
            return doctorDate;
        }

        public void setDoctorDate(String doctorDate) {
            this.doctorDate = doctorDate;
        }

        public String getDoctorDateState() {
            return doctorDateState;
        }

        public void setDoctorDateState(String doctorDateState) {
            this.doctorDateState = doctorDateState;
        }

        public String getDoctorDateType() {
            return doctorDateType;
        }

        public void setDoctorDateType(String doctorDateType) {
            this.doctorDateType = doctorDateType;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorScheduleId() {
            return doctorScheduleId;
        }

        public void setDoctorScheduleId(String doctorScheduleId) {
            this.doctorScheduleId = doctorScheduleId;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }


    }

}
