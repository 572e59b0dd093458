/*
 * A flat record for one coupon with six public String fields. Only three fields have getter and
 * setter pairs, so goods_name, insert_time and order_num can only be reached by direct field
 * access.
 */
package com.quaratra.fgreedy.entity;

public class myCashCouponBean {

/**
 * The fields are public, so direct assignment bypasses the setters and changes the same values the
 * getters return.
 */
public String cash_coupon_id;
public String cash_coupon_money;
public String cash_coupon_state;
public String goods_name;
public String insert_time;
public String order_num;

    public String getCash_coupon_state() {
        return cash_coupon_state;
    }

    public void setCash_coupon_state(String cash_coupon_state) {
        this.cash_coupon_state = cash_coupon_state;
    }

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
}
