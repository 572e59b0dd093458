/*
 * Flat holder with doctor, hospital and shop string fields, plus a list of GoodsBean entries.
 * Counts and scores stay strings, so they need parsing before any arithmetic. No field is
 * initialized, so each, the goods list included, is null until set. Every field is public with a
 * getter and setter.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class DoctorDetailEntity {
    /**
     * A count kept as a string, like goodstNumber and ordertNumber.
     */
    public String commentNumber;
    public String doctor_describe;
    public String doctor_headimg;
    public String doctor_id;
    public String doctor_name;
    public String doctor_num;
    public String doctor_post;
    /**
     * Null until set, so check before iterating.
     */
    public List<GoodsBean> goods;
    public String goodsclassify;
    public String goodsclassifyId;
    public String goodstNumber;
    public String ordertNumber;
    /**
     * Score kept as a string, like hospital_score and shop_score.
     */
    public String score;
    public String address_detail;
    public String doorway;
    public String hospital_id;
    public String hospital_name;
    public String hospital_score;
    public String shop_id;
    public String shop_name;
    public String shop_score;

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getDoctor_describe() {
        return doctor_describe;
    }

    public void setDoctor_describe(String doctor_describe) {
        this.doctor_describe = doctor_describe;
    }

    public String getDoctor_headimg() {
        return doctor_headimg;
    }

    public void setDoctor_headimg(String doctor_headimg) {
        this.doctor_headimg = doctor_headimg;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDoctor_num() {
        return doctor_num;
    }

    public void setDoctor_num(String doctor_num) {
        this.doctor_num = doctor_num;
    }

    public String getDoctor_post() {
        return doctor_post;
    }

    public void setDoctor_post(String doctor_post) {
        this.doctor_post = doctor_post;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(String goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

    public String getGoodsclassifyId() {
        return goodsclassifyId;
    }

    public void setGoodsclassifyId(String goodsclassifyId) {
        this.goodsclassifyId = goodsclassifyId;
    }

    public String getGoodstNumber() {
        return goodstNumber;
    }

    public void setGoodstNumber(String goodstNumber) {
        this.goodstNumber = goodstNumber;
    }

    public String getOrdertNumber() {
        return ordertNumber;
    }

    public void setOrdertNumber(String ordertNumber) {
        this.ordertNumber = ordertNumber;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getDoorway() {
        return doorway;
    }

    public void setDoorway(String doorway) {
        this.doorway = doorway;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHospital_score() {
        return hospital_score;
    }

    public void setHospital_score(String hospital_score) {
        this.hospital_score = hospital_score;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_score() {
        return shop_score;
    }

    public void setShop_score(String shop_score) {
        this.shop_score = shop_score;
    }

    /**
     * Four strings per goods item; goods_price needs parsing before arithmetic.
     */
    public static class GoodsBean {
        public String goods_id;
        public String goods_img;
        public String goods_name;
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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }
}
