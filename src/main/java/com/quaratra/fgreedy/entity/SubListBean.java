/*
 * Holds one cash-coupon or profit record as public String fields. The six fields cash_coupon_id
 * through time have getters and setters, while orderNum, insertTime and profitMoney do not.
 */
package com.quaratra.fgreedy.entity;

public class SubListBean {
    public String cash_coupon_id;
    /**
     * The amount is text, so adding two records needs parsing: "5" + "3" as Strings gives "53",
     * not 8.
     */
    public String cash_coupon_money;
    public String cash_coupon_name;
    public String cash_coupon_state;

    public String getCash_coupon_id() {
        return cash_coupon_id;
    }

    public void setCash_coupon_id(String cash_coupon_id) {
        this.cash_coupon_id = cash_coupon_id;
    }

    public String getCash_coupon_money() {
        return cash_coupon_money;
    }

    public void setCash_coupon_money(String cash_coupon_money) {
        this.cash_coupon_money = cash_coupon_money;
    }

    public String getCash_coupon_name() {
        return cash_coupon_name;
    }

    public void setCash_coupon_name(String cash_coupon_name) {
        this.cash_coupon_name = cash_coupon_name;
    }

    public String getCash_coupon_state() {
        return cash_coupon_state;
    }

    public void setCash_coupon_state(String cash_coupon_state) {
        this.cash_coupon_state = cash_coupon_state;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * order_num and orderNum are separate fields. getOrder_num reads only order_num, so a value
     * stored in orderNum is never seen through it.
     */
    public String order_num;
    public String time;
    public String orderNum;
    public String insertTime;
    public String profitMoney;
}
