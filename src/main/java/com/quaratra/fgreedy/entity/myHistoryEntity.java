/*
 * Holds a browsing-history page: two counts kept as text and a list of records. Each record is one
 * flat bean carrying goods fields, video fields and type markers together. Nothing here decides
 * which fields a record fills, so readers must check each field for null. Getters and setters only
 * copy references, and the list stays null until set.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class myHistoryEntity {
    /**
     * Counts are Strings, so an absent count is null and any arithmetic needs parsing first.
     */
    public String goodsCount;
    public String videoCount;
    /**
     * getRecords hands back this same list reference, so edits made through it change this entity.
     */
    public List<RecordsBean> records;

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * A single record type for goods and video entries alike; no field is required, so any of them
     * may be null.
     */
    public static class RecordsBean {
        /**
         * browseRecordId and collectionId are separate identifiers, both held as text.
         */
        public String browseRecordId;
        public String collectionId;
        /**
         * collectionType, goodsType and toType are String markers; no values for them are defined
         * or checked here.
         */
        public String collectionType;
        public String goodsId;
        public String goodsImg;
        public String goodsName;
        /**
         * Price and coupon money are text, so formatting and parsing belong to the caller.
         */
        public String goodsPrice;
        public String goodsType;
        public String cashCouponMoney;
        public String hospitalName;
        public String toType;
        /**
         * The video fields mirror the goods ones: an id, an image and a name.
         */
        public String videoId;
        public String videoImg;
        public String videoName;

        public String getBrowseRecordId() {
            return browseRecordId;
        }

        public void setBrowseRecordId(String browseRecordId) {
            this.browseRecordId = browseRecordId;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getCollectionType() {
            return collectionType;
        }

        public void setCollectionType(String collectionType) {
            this.collectionType = collectionType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getCashCouponMoney() {
            return cashCouponMoney;
        }

        public void setCashCouponMoney(String cashCouponMoney) {
            this.cashCouponMoney = cashCouponMoney;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getToType() {
            return toType;
        }

        public void setToType(String toType) {
            this.toType = toType;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }
    }
}
