/*
 * Holds two image Strings and a list of ListBean entries, where each entry is a goods summary with
 * prices, stock, type and separate hour, minute and second counters. Accessors only return or
 * overwrite fields, so nothing converts or validates a value. The list is null until setList runs,
 * and ListBean is static, so entries are built on their own.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class HomeDialogDataBean {
    public String buttonImg;
    public String homeBackImg;
    /**
     * Null until set, so callers must check before iterating; an empty list is kept as given.
     */
    public List<ListBean> list;

    public String getButtonImg() {
        return buttonImg;
    }

    public void setButtonImg(String buttonImg) {
        this.buttonImg = buttonImg;
    }

    public String getHomeBackImg() {
        return homeBackImg;
    }

    public void setHomeBackImg(String homeBackImg) {
        this.homeBackImg = homeBackImg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so it can be created without a HomeDialogDataBean instance.
     */
    public static class ListBean {
        /**
         * Coupon and price amounts are Strings stored exactly as given.
         */
        public String cashCouponMoney;
        public String cashCouponOriginalMoney;
        public String goods_id;
        public String goods_img;
        public String goods_name;
        public String goods_original_price;
        public String goods_price;
        /**
         * Stock is a String here, unlike the int goods_stock in GoodDetailBean, so moving a value
         * between the two types needs parsing.
         */
        public String goods_stock;
        public String goods_type;
        /**
         * hours, min and sec are independent ints defaulting to 0; nothing carries overflow
         * between them, so min set to 90 stays 90.
         */
        public int hours;
        public int min;
        public int sec;

        public String getCashCouponMoney() {
            return cashCouponMoney;
        }

        public void setCashCouponMoney(String cashCouponMoney) {
            this.cashCouponMoney = cashCouponMoney;
        }

        public String getCashCouponOriginalMoney() {
            return cashCouponOriginalMoney;
        }

        public void setCashCouponOriginalMoney(String cashCouponOriginalMoney) {
            this.cashCouponOriginalMoney = cashCouponOriginalMoney;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_original_price() {
            return goods_original_price;
        }

        public void setGoods_original_price(String goods_original_price) {
            this.goods_original_price = goods_original_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_stock() {
            return goods_stock;
        }

        public void setGoods_stock(String goods_stock) {
            this.goods_stock = goods_stock;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getSec() {
            return sec;
        }

        public void setSec(int sec) {
            this.sec = sec;
        }
    }
}
