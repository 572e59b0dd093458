/*
 * Models a login reply with a code, a message and a nested id block. The two-argument constructor
 * lets code build a reply that has no data.
 */
package com.quaratra.fgreedy.entity;

/**
 * 第三方登录返回 {code, msg, data:{userId}}
 */
public class UserInfoEntity {
    public String code;
    public String msg;
    public DataBean data;

    public UserInfoEntity() {
    }

    /**
     * Leaves data null, so callers reading data.userId must check data first.
     */
    public UserInfoEntity(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
