/*
 * Holds one order's detail: Strings for address, receiver, doctor, hospital, amounts, state and
 * times, a list of GoodsBean lines and one LogisticsBean. Each accessor only returns or overwrites
 * its field, so amounts stay as text and no total is computed. The nested GoodsBean adds postage
 * and is a separate type from MineOrderData.GoodsBean, so values move between them only by copying
 * field by field. goods and logistics stay null until set.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

/**
 * Every field is public as well as wrapped by plain accessors, so direct writes and setter calls
 * have the same effect.
 */
public class OrderDetailEntity {
    /**
     * addressArea and addressDetail are separate from address_detail below; each setter writes
     * only its own field, so a reader must pick the spelling the data was filled under.
     */
    public String addressArea;
    public String addressDetail;
    public String address_detail;
    /**
     * Deduction amounts are Strings; nothing here subtracts them from order_payment or
     * order_should_pay.
     */
    public String balanceDeduction;
    public String couponDeduction;
    /**
     * doctor_headimg, doctor_id and doctor_name are plain Strings with no checks; any of them may
     * be null.
     */
    public String doctor_headimg;
    public String doctor_id;
    public String doctor_name;
    /**
     * Null until setGoods runs; elements are the nested GoodsBean with a postage field.
     */
    public List<GoodsBean> goods;
    public String hospital_name;
    /**
     * insert_time and pay_time are kept as text, so comparing or ordering them needs parsing by
     * the caller.
     */
    public String insert_time;
    /**
     * A single LogisticsBean, not a list, so only one context and ftime pair is held; null until
     * set.
     */
    public LogisticsBean logistics;
    public String order_id;
    public String order_num;
    public String order_pay_type;
    /**
     * order_payment and order_should_pay are independent Strings; neither is derived from goods
     * prices, postage or the deductions.
     */
    public String order_payment;
    public String order_should_pay;
    /**
     * order_state and order_type are stored as plain Strings; this class neither checks nor maps
     * their values.
     */
    public String order_state;
    /**
     * receiverName and receiverTel are stored unvalidated.
     */
    public String receiverName;
    public String receiverTel;
    public String goods_tariff;
    public String hospital_id;
    public String order_type;
    public String pay_time;
    /**
     * refundInstruction is text stored as given.
     */
    public String refundInstruction;
    public String shop_id;

    public String getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getBalanceDeduction() {
        return balanceDeduction;
    }

    public void setBalanceDeduction(String balanceDeduction) {
        this.balanceDeduction = balanceDeduction;
    }

    public String getCouponDeduction() {
        return couponDeduction;
    }

    public void setCouponDeduction(String couponDeduction) {
        this.couponDeduction = couponDeduction;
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

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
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

    public String getOrder_pay_type() {
        return order_pay_type;
    }

    public void setOrder_pay_type(String order_pay_type) {
        this.order_pay_type = order_pay_type;
    }

    public String getOrder_payment() {
        return order_payment;
    }

    public void setOrder_payment(String order_payment) {
        this.order_payment = order_payment;
    }

    public String getOrder_should_pay() {
        return order_should_pay;
    }

    public void setOrder_should_pay(String order_should_pay) {
        this.order_should_pay = order_should_pay;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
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

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getRefundInstruction() {
        return refundInstruction;
    }

    public void setRefundInstruction(String refundInstruction) {
        this.refundInstruction = refundInstruction;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Static nested type with six String fields; goods_num, goods_price and postage are all text,
     * so any arithmetic with them, such as multiplying "2" by "15.00", first needs the caller to
     * parse both.
     */
    public static class GoodsBean {
        public String goods_id;
        public String goods_img;
        public String goods_name;
        public String goods_num;
        public String goods_price;
        /**
         * postage exists only on this GoodsBean, not on MineOrderData.GoodsBean, so copying lines
         * from there leaves it null.
         */
        public String postage;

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

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }
    }

    /**
     * Static nested type with two Strings, context and ftime, stored unparsed.
     */
    public static class LogisticsBean {
        public String context;
        public String ftime;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }
    }
}
