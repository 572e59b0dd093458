/*
 * Plain holder of twelve public String fields with no methods, so every value, numeric-looking or
 * not, stays as unparsed text.
 */
package com.quaratra.fgreedy.entity;

public class EquityCopywritingsBean {

    public String endTime;
    public String groupBy;
    public String insertTime;
    public String orderBy;
    public String pageNum;
    public String pageSize;
    public String startTime;
    public String systemId;
    public String systemKey;
    public String systemMsg;
    public String systemValue;
    public String updateTime;
}
