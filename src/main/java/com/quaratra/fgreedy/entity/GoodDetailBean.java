/*
 * Carries the data of one goods detail as public fields with plain getter and setter pairs, plus
 * two static nested types for the comment list and the hospital list. No method here computes,
 * validates or converts anything: each getter returns its field as stored and each setter
 * overwrites it, so prices, flags and counts keep whatever form they were given. Several values
 * appear twice under different spellings, such as goods_id and goodsId, and each spelling is its
 * own field that the other's setter never touches. List fields stay null until set.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

/**
 * Every field is public and also has a getter and setter that only read or write it, so direct
 * field access and accessor calls see the same value.
 */
public class GoodDetailBean {
    public String address_detail;
    /**
     * The comment count is kept as a String and is not computed from the comments list, so the two
     * can disagree; a caller needing a number must parse it.
     */
    public String commentNumber;
    /**
     * Null until setComments is called, as is every list field in this class; iterate only after a
     * null check.
     */
    public List<CommentsBean> comments;
    public String doorway;
    public String EXGOODES_EXPLANIN;
    public String EXPENSESDESC;
    public String ASGOODES_EXPLANIN;
    public String goods_id;
    /**
     * Image list under the underscore spelling; goodsListimg below is a different field, so
     * filling one leaves the other null.
     */
    public List<String> goods_listimg;
    public String goods_name;
    /**
     * Price held as text; no accessor parses or rounds it, so arithmetic or comparison needs the
     * caller to convert, and goodsPrice, goods_price_temp and goods_original_price are stored
     * independently of it.
     */
    public String goods_price;
    /**
     * Primitive int, so it reads 0 when never set, the same as a real zero; goods_stock behaves
     * the same way.
     */
    public int goods_sales;
    public int goods_stock;
    /**
     * hospital_id, hospital_name and hospital_phone are single String values, while hospitals
     * below holds a list of entries; nothing in this class keeps the two in step.
     */
    public String hospital_id;
    public String hospital_name;
    public String hospital_phone;
    /**
     * An int flag, unlike is_seckill, is_prohibit and is_push, which are Strings, so a check
     * against it compares numbers while those compare text.
     */
    public int isCollection;
    public String is_seckill;
    public String lily_hospital_type_name;
    public String score;
    /**
     * A long that defaults to 0; no method ties it to seconds, finalTime or the day, hours, min
     * and sec counters, so each must be set on its own.
     */
    public long selfTime;
    public String url;
    /**
     * day, hours, min and sec are independent ints with no carry between them: setting sec to 75
     * leaves it at 75, because nothing here normalizes it into minutes.
     */
    public int day;
    /**
     * finalTime is text while seconds and selfTime are longs; none of these is derived from
     * another in this class.
     */
    public String finalTime;
    public int hours;
    public int min;
    public int sec;
    /**
     * Coupon amounts are Strings stored as given, like the price fields.
     */
    public String cashCouponMoney;
    public String cashCouponOriginalMoney;
    /**
     * checkState and checkStr are separate Strings; setting one never updates the other.
     */
    public String checkState;
    public String checkStr;
    public String delivery_cycle;
    public String discountMsg;
    public String goodes_text_img;
    /**
     * Second spelling of the goods id beside goods_id; each setter writes only its own field, so
     * code reading goodsId does not see a value set with setGoods_id.
     */
    public String goodsId;
    public List<String> goodsListimg;
    /**
     * goodsName is likewise separate from goods_name.
     */
    public String goodsName;
    public String goodsOriginalPrice;
    public String goodsPrice;
    public String goodsType;
    /**
     * goods_original_price and goodsOriginalPrice are two separate Strings; neither getter falls
     * back to the other when its own field is null.
     */
    public String goods_original_price;
    /**
     * goods_price_temp is one more independent price String with no link to goods_price.
     */
    public String goods_price_temp;
    /**
     * Each entry carries its own goods_id and hospital_id, kept apart from the single hospital_id
     * and hospital_name fields of this class.
     */
    public List<HospitalsBean> hospitals;
    public String hospitalsImg;
    /**
     * is_prohibit and prohibit_str are independent Strings; nothing here sets the text from the
     * flag.
     */
    public String is_prohibit;
    public String is_push;
    public String phone;
    public String prohibit_str;
    /**
     * A long defaulting to 0, separate from selfTime.
     */
    public long seconds;
    public String shop_id;
    public String subsidy_postage;

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public String getDoorway() {
        return doorway;
    }

    public void setDoorway(String doorway) {
        this.doorway = doorway;
    }

    public String getEXGOODES_EXPLANIN() {
        return EXGOODES_EXPLANIN;
    }

    public void setEXGOODES_EXPLANIN(String EXGOODES_EXPLANIN) {
        this.EXGOODES_EXPLANIN = EXGOODES_EXPLANIN;
    }

    public String getEXPENSESDESC() {
        return EXPENSESDESC;
    }

    public void setEXPENSESDESC(String EXPENSESDESC) {
        this.EXPENSESDESC = EXPENSESDESC;
    }

    public String getASGOODES_EXPLANIN() {
        return ASGOODES_EXPLANIN;
    }

    public void setASGOODES_EXPLANIN(String ASGOODES_EXPLANIN) {
        this.ASGOODES_EXPLANIN = ASGOODES_EXPLANIN;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public List<String> getGoods_listimg() {
        return goods_listimg;
    }

    public void setGoods_listimg(List<String> goods_listimg) {
        this.goods_listimg = goods_listimg;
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

    public int getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(int goods_sales) {
        this.goods_sales = goods_sales;
    }

    public int getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(int goods_stock) {
        this.goods_stock = goods_stock;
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

    public String getHospital_phone() {
        return hospital_phone;
    }

    public void setHospital_phone(String hospital_phone) {
        this.hospital_phone = hospital_phone;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getIs_seckill() {
        return is_seckill;
    }

    public void setIs_seckill(String is_seckill) {
        this.is_seckill = is_seckill;
    }

    public String getLily_hospital_type_name() {
        return lily_hospital_type_name;
    }

    public void setLily_hospital_type_name(String lily_hospital_type_name) {
        this.lily_hospital_type_name = lily_hospital_type_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getSelfTime() {
        return selfTime;
    }

    public void setSelfTime(long selfTime) {
        this.selfTime = selfTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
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

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCheckStr() {
        return checkStr;
    }

    public void setCheckStr(String checkStr) {
        this.checkStr = checkStr;
    }

    public String getDelivery_cycle() {
        return delivery_cycle;
    }

    public void setDelivery_cycle(String delivery_cycle) {
        this.delivery_cycle = delivery_cycle;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public void setDiscountMsg(String discountMsg) {
        this.discountMsg = discountMsg;
    }

    public String getGoodes_text_img() {
        return goodes_text_img;
    }

    public void setGoodes_text_img(String goodes_text_img) {
        this.goodes_text_img = goodes_text_img;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<String> getGoodsListimg() {
        return goodsListimg;
    }

    public void setGoodsListimg(List<String> goodsListimg) {
        this.goodsListimg = goodsListimg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public void setGoodsOriginalPrice(String goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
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

    public String getGoods_original_price() {
        return goods_original_price;
    }

    public void setGoods_original_price(String goods_original_price) {
        this.goods_original_price = goods_original_price;
    }

    public String getGoods_price_temp() {
        return goods_price_temp;
    }

    public void setGoods_price_temp(String goods_price_temp) {
        this.goods_price_temp = goods_price_temp;
    }

    public List<HospitalsBean> getHospitals() {
        return hospitals;
    }

    public void setHospitals(List<HospitalsBean> hospitals) {
        this.hospitals = hospitals;
    }

    public String getHospitalsImg() {
        return hospitalsImg;
    }

    public void setHospitalsImg(String hospitalsImg) {
        this.hospitalsImg = hospitalsImg;
    }

    public String getIs_prohibit() {
        return is_prohibit;
    }

    public void setIs_prohibit(String is_prohibit) {
        this.is_prohibit = is_prohibit;
    }

    public String getIs_push() {
        return is_push;
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProhibit_str() {
        return prohibit_str;
    }

    public void setProhibit_str(String prohibit_str) {
        this.prohibit_str = prohibit_str;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getSubsidy_postage() {
        return subsidy_postage;
    }

    public void setSubsidy_postage(String subsidy_postage) {
        this.subsidy_postage = subsidy_postage;
    }

    /**
     * Static nested type, so entries are created without any GoodDetailBean instance; it holds
     * three Strings with plain accessors and no checks.
     */
    public static class CommentsBean {
        public String comment_content;
        public String user_headimg;
        public String user_nickname;

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }

    /**
     * Static nested type whose goodsType and goods_id are its own fields; they share names with
     * outer fields but are not linked to any outer instance.
     */
    public static class HospitalsBean {
        public String goodsType;
        public String goods_id;
        public String hospital_id;
        public String hospital_name;

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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
    }
}
