/*
 * Keeps code and msg as Strings and data as Object, so callers cast data after checking its
 * runtime type.
 */
package com.quaratra.fgreedy.entity;

/**
 * 通用返回 {code, msg, data} (data 多为字符串; 第三方登录 checkLogin 成功时为对象)
 */
public class NormalEntity {
    /**
     * A String, so code is matched with equals; an int 200 never equals it.
     */
    public static final String SUCCESS_CODE = "200";

    public String code;
    public String msg;
    public Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
