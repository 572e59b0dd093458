/*
 * Describes one VIP entry: its id, level, name, money, image and magnification values, a start and
 * end time, and paging, ordering and grouping fields, all as public Strings without accessors.
 */
package com.quaratra.fgreedy.entity;

public class VipListBean {
    public String endTime;
    public String equityIndirectMagnification;
    public String equityMagnification;
    public String equityMoneyPercentage;
    public String groupBy;
    public String hide;
    public String insertTime;
    public String orderBy;
    public String pageNum;
    public String pageSize;
    public String startTime;
    public String vipId;
    public String vipImg;
    public String vipLevel;
    public String vipMoney;
    public String vipName;
    public String vipTopManagerMoney;
}
