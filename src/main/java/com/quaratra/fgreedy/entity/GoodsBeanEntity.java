/*
 * Data holder of twenty-one public String fields, eight of which also have getter/setter pairs
 * that only read or assign the field, with no checks or conversion.
 */
package com.quaratra.fgreedy.entity;

public class GoodsBeanEntity {

    /**
     * The banner_, classify_ and to_ fields, along with goodsType and insert_time, have no
     * accessors and can only be reached directly.
     */
    public String banner_background;
    public String banner_id;
    public String banner_img;
    public String banner_sort;
    public String banner_type;
    public String banner_url;
    public String classify_id;
    public String classify_img;
    public String classify_name;
    public String goodsType;
    public String goods_id;
    public String goods_img;
    public String goods_intro;
    public String goods_name;
    /**
     * goods_price, goods_sales and goods_stock are Strings, so callers must parse them before any
     * arithmetic, and null or non-numeric text is stored as given.
     */
    public String goods_price;
    public String goods_sales;
    public String goods_stock;
    public String insert_time;
    /**
     * Kept as a String rather than a boolean, so which values count as set is decided by whoever
     * fills it, not by this class.
     */
    public String isCollection;
    public String to_id;
    public String to_type;
    /**
     * Since every field is public, a direct write skips these setters, and getters return exactly
     * what was last stored, including null.
     */
    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
    public String getGoods_intro() {
        return goods_intro;
    }

    public void setGoods_intro(String goods_intro) {
        this.goods_intro = goods_intro;
    }
    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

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

    public String getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }
}
