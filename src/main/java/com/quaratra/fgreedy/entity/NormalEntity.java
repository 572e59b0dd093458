package com.quaratra.fgreedy.entity;

/**
 * 通用返回 {code, msg, data:String}
 */
public class NormalEntity {
    public static final String SUCCESS_CODE = "200";

    public String code;
    public String msg;
    public String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
