/*
 * Holds one order as Strings for ids, number, payment, state, type and related values, plus a list
 * of GoodsBean lines, each with id, image, name, count and price. Every accessor only returns or
 * overwrites its field, so state and type values, amounts and counts stay as text for callers to
 * interpret. The goods list is null until setGoods runs.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class MineOrderData {
    /**
     * Null until set; every element is this file's own GoodsBean, which is a different type from
     * OrderDetailEntity.GoodsBean despite the same simple name.
     */
    public List<GoodsBean> goods;
    /**
     * A String set independently of goods, so it is not recalculated from goods.size() and may
     * differ from it.
     */
    public String goodsSize;
    public String hospital_name;
    public String order_id;
    public String order_num;
    /**
     * Payment amount as text; no parsing or rounding happens here.
     */
    public String order_payment;
    /**
     * order_state, order_type and order_arelt are plain Strings; no method maps or checks their
     * values.
     */
    public String order_state;
    public String goods_tariff;
    /**
     * hospital_id and shop_id are separate Strings with no link to hospital_name.
     */
    public String hospital_id;
    public String is_stock_right;
    public String order_arelt;
    public String order_type;
    public String shop_id;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_payment() {
        return order_payment;
    }

    public void setOrder_payment(String order_payment) {
        this.order_payment = order_payment;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getGoods_tariff() {
        return goods_tariff;
    }

    public void setGoods_tariff(String goods_tariff) {
        this.goods_tariff = goods_tariff;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getIs_stock_right() {
        return is_stock_right;
    }

    public void setIs_stock_right(String is_stock_right) {
        this.is_stock_right = is_stock_right;
    }

    public String getOrder_arelt() {
        return order_arelt;
    }

    public void setOrder_arelt(String order_arelt) {
        this.order_arelt = order_arelt;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Static nested type with five String fields; goods_num is text, so a quantity such as "2"
     * must be parsed before any multiplication with goods_price.
     */
    public static class GoodsBean {
        public String goods_id;
        public String goods_img;
        public String goods_name;
        public String goods_num;
        public String goods_price;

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
    }
}
