/*
 * Generic response wrapper with string code, msg and a typed data payload. Callers compare code
 * with SUCCESS_CODE before reading data, which stays null until set.
 */
package com.quaratra.fgreedy.entity;

/**
 * 通用返回 {code, msg, data}
 */
public class BaseEntity<T> {
    /**
     * code is a string, so it must be compared with equals, not ==.
     */
    public static final String SUCCESS_CODE = "200";

    public String code;
    public String msg;
    public T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * data is printed through its own toString; a null payload prints as null.
     */
    @Override
    public String toString() {
        return "BaseEntity{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
