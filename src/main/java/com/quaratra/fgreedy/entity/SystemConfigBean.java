/*
 * Exposes the two inherited fields systemMsg and systemValue through getters and adds no state of
 * its own.
 */
package com.quaratra.fgreedy.entity;

/**
 * 系统配置 (getSustemInfo)，字段与 EquityCopywritingsBean 相同
 */
public class SystemConfigBean extends EquityCopywritingsBean {

    public String getSystemMsg() {
        return systemMsg;
    }

    public String getSystemValue() {
        return systemValue;
    }
}
