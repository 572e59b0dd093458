/*
 * Holds a single-item checkout summary: address and contact, one item's id, name, image, count and
 * prices, postage and tariff figures, user balance and coupon strings, discount texts, and a
 * nested message and value pair. All amounts and counts are Strings, so any sum or comparison
 * needs parsing first, and parsing throws on a null or non-numeric value. Nothing in the class
 * computes one field from another.
 */
package com.quaratra.fgreedy.entity;

public class SettlementConvertGoodsBean {
    /**
     * Address and contact fields live flat here rather than in a UserAddressBean, so they change
     * only through these setters.
     */
    public String address_area;
    public String address_detail;
    public String goodsSize;
    /**
     * goodsTotalPrice and goodsTotalPriceTemp are separate fields and nothing here keeps them
     * equal. Code that updates one has to decide what happens to the other.
     */
    public String goodsTotalPrice;
    public String goodsTotalPriceTemp;
    public String goods_id;
    public String goods_img;
    public String goods_name;
    /**
     * A String count, so it must be parsed before multiplying by goods_price. For example, "2" and
     * "9.50" give 19.0 once both are parsed.
     */
    public String goods_num;
    public String goods_price;
    public String goods_original_price;
    /**
     * goods_postage, postage and subsidy_postage are three independent strings, and no total is
     * built from them here.
     */
    public String goods_postage;
    public String goods_tariff;
    public String postage;
    public String subsidy_postage;
    public String user_address_id;
    /**
     * user_cash and user_coupon are stored as received, with no check that they hold numbers.
     */
    public String user_cash;
    public String user_coupon;
    public String user_name;
    public String user_phone;
    /**
     * Message texts shown beside discount. discount is itself a String, so any use in arithmetic
     * needs parsing.
     */
    public String couponMoneyMsg;
    public String discount;
    public String discountMsg;
    /**
     * Null until set, so read systemMsg or systemValue only after checking it.
     */
    public InfoBean info;

    public String getAddress_area() {
        return address_area;
    }

    public void setAddress_area(String address_area) {
        this.address_area = address_area;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getGoodsTotalPriceTemp() {
        return goodsTotalPriceTemp;
    }

    public void setGoodsTotalPriceTemp(String goodsTotalPriceTemp) {
        this.goodsTotalPriceTemp = goodsTotalPriceTemp;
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

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_original_price() {
        return goods_original_price;
    }

    public void setGoods_original_price(String goods_original_price) {
        this.goods_original_price = goods_original_price;
    }

    public String getGoods_postage() {
        return goods_postage;
    }

    public void setGoods_postage(String goods_postage) {
        this.goods_postage = goods_postage;
    }

    public String getGoods_tariff() {
        return goods_tariff;
    }

    public void setGoods_tariff(String goods_tariff) {
        this.goods_tariff = goods_tariff;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getSubsidy_postage() {
        return subsidy_postage;
    }

    public void setSubsidy_postage(String subsidy_postage) {
        this.subsidy_postage = subsidy_postage;
    }

    public String getUser_address_id() {
        return user_address_id;
    }

    public void setUser_address_id(String user_address_id) {
        this.user_address_id = user_address_id;
    }

    public String getUser_cash() {
        return user_cash;
    }

    public void setUser_cash(String user_cash) {
        this.user_cash = user_cash;
    }

    public String getUser_coupon() {
        return user_coupon;
    }

    public void setUser_coupon(String user_coupon) {
        this.user_coupon = user_coupon;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getCouponMoneyMsg() {
        return couponMoneyMsg;
    }

    public void setCouponMoneyMsg(String couponMoneyMsg) {
        this.couponMoneyMsg = couponMoneyMsg;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public void setDiscountMsg(String discountMsg) {
        this.discountMsg = discountMsg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Has the same two field names that SystemConfigBean exposes but is a separate type, so an
     * instance of one cannot be assigned to the other.
     */
    public static class InfoBean {
        public String systemMsg;
        public String systemValue;

        public String getSystemMsg() {
            return systemMsg;
        }

        public void setSystemMsg(String systemMsg) {
            this.systemMsg = systemMsg;
        }

        public String getSystemValue() {
            return systemValue;
        }

        public void setSystemValue(String systemValue) {
            this.systemValue = systemValue;
        }
    }
}
