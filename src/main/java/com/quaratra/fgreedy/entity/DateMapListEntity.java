/*
 * Wraps one list of DateMapListBean, which is null until set.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class DateMapListEntity {
    public List<DateMapListBean> dateMapList;

    public List<DateMapListBean> getDateMapList() {
        return dateMapList;
    }

    public void setDateMapList(List<DateMapListBean> dateMapList) {
        this.dateMapList = dateMapList;
    }

    /**
     * Adds nothing to DateMapListBeanEntity and reuses its fields.
     */
    public static class DateMapListBean extends DateMapListBeanEntity {
    }
}
