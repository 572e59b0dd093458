package com.quaratra.praise.DatePicker;

/**
 * 日历中某一天的附加信息
 */
public class DPInfo {

    /** 该天的标记（非空时在日历上标出） */
    public String isPic;
}
