/*
 * Same wrapper as BaseEntity, but with a list payload. SUCCESS and SUCCESS_CODE hold the same
 * value, so either can be used to test code.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

/**
 * 通用列表返回 {code, msg, data:[...]}
 */
public class BaseListEntity<T> {
    public static final String SUCCESS = "200";
    public static final String SUCCESS_CODE = "200";

    public String code;
    public String msg;
    /**
     * Null until set, not an empty list, so check before iterating.
     */
    public List<T> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
