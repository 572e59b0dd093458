/*
 * Holds a payment reply: a result code and message, order details, and a nested block of app
 * payment parameters kept as plain strings. Every field is public and also has a getter and setter
 * that touch the same storage, so reading through either path gives the same value. The class has
 * no behavior of its own beyond the success code constant.
 */
package com.quaratra.fgreedy.entity;

public class PayInfoBean {
    /**
     * This is a String, so checking code against it needs equals. code == DATA_SUCCESS is true
     * only when both refer to the same instance.
     */
    public static final String DATA_SUCCESS = "200";

    public String code;
    public String msg;
    public String orderNum;
    /**
     * Stored as a double, so an amount such as 0.1 is kept as the nearest binary value. This field
     * and payChannel stay at 0 until set.
     */
    public double orderPaymentAll;
    public String orderString;
    public int payChannel;
    public String payCode;
    /**
     * Null until set, so check it before reading its fields.
     */
    public AppPayJsonBean appPayJson;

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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getOrderPaymentAll() {
        return orderPaymentAll;
    }

    public void setOrderPaymentAll(double orderPaymentAll) {
        this.orderPaymentAll = orderPaymentAll;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public AppPayJsonBean getAppPayJson() {
        return appPayJson;
    }

    public void setAppPayJson(AppPayJsonBean appPayJson) {
        this.appPayJson = appPayJson;
    }

    /**
     * Carries six string parameters, timestamp included, exactly as they arrive. Nothing here
     * signs, validates or converts them.
     */
    public static class AppPayJsonBean {
        public String appid;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
