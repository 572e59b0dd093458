/*
 * Data holder for goods records: public String fields plus an int item type starting at 2, with
 * accessors for ten fields that only read or assign them.
 */
package com.quaratra.fgreedy.entity;

public class GoodsListEntity {

    /**
     * Starts at 2 for every new instance, but this class neither implements ICartItem nor has an
     * accessor for it, so it changes only by direct assignment.
     */
    public int itemType = 2;
    /**
     * Several values appear twice under camelCase and snake_case names (classifyId/classify_id,
     * goodsId/goods_id, goodsName/goods_name and others), and these are independent fields that
     * nothing here keeps in step.
     */
    public String classifyId;
    public String classify_id;
    public String collection_id;
    public String collection_type;
    public String doctor_id;
    public String goodsId;
    public String goodsImg;
    public String goodsIntro;
    public String goodsName;
    public String goodsPrice;
    public String goodsSales;
    public String goodsType;
    public String goods_details;
    public String goods_id;
    public String goods_img;
    public String goods_intro;
    public String goods_listimg;
    public String goods_name;
    public String goods_original_price;
    public String goods_price;
    public String goods_sales;
    public String goods_sort;
    public String goods_state;
    public String goods_stock;
    public String hospital_id;
    public String hospital_name;
    public String insert_time;
    public String is_seckill;
    public String orderNumber;
    public String order_number;
    public String shopId;
    public String video_id;
    public String video_img;
    public String video_name;
    public String video_url;
    public String getGoods_intro() {
        return goods_intro;
    }

    public void setGoods_intro(String goods_intro) {
        this.goods_intro = goods_intro;
    }
    /**
     * Reads goods_name only; goodsName keeps its own, possibly different, value.
     */
    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
    /**
     * is_seckill is text, so any flag meaning depends on the string stored, and null passes
     * through unchanged.
     */
    public String getIs_seckill() {
        return is_seckill;
    }

    public void setIs_seckill(String is_seckill) {
        this.is_seckill = is_seckill;
    }
    /**
     * Reads orderNumber only; the separate order_number field is not consulted.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    /**
     * Returns the snake_case goods_price, not goodsPrice, so code that fills only goodsPrice gets
     * null here.
     */
    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
    /**
     * juli is declared after its accessors, which Java allows, so the order of declarations has no
     * effect.
     */
    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String juli;

    /**
     * Like the other getters, this returns the snake_case field, so a record whose goodsId alone
     * is set yields null here.
     */
    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    /**
     * hospital_name has an accessor, but hospital_id does not and is reachable only as a public
     * field.
     */
    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }
}
