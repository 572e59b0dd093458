/*
 * Carries one list entry as a flat set of public string fields covering goods, doctor, hospital
 * and shop details, plus two nested lists. It implements ICartItem through itemType, which starts
 * at 1 and can be changed with setItemType. Any per-row choice keyed on that type is made by the
 * code that reads it. Most fields have a getter and setter that only return or store the value,
 * but several can be reached only as public fields.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class HomeListBean implements ICartItem {
    public String commentNumber;
    public String doctor_headimg;
    public String doctor_id;
    public String doctor_name;
    public String doctor_num;
    public String doctor_post;
    public String doctor_project;
    /**
     * goodstNumber, ordertNumber and orderNumber each have their own getter and setter, so they
     * are three independent values; setting one leaves the others unchanged.
     */
    public String goodstNumber;
    public String ordertNumber;
    public String address_detail;
    /**
     * score, like the counts and prices in this class, is stored as a String. Any comparison or
     * arithmetic needs the caller to parse it, and an unset value is null rather than 0.
     */
    public String score;
    public String doorway;
    public String hospital_id;
    public String orderNumber;
    public String goods_name;
    public String projuctNumber;

    public String goods_id;
    public String goods_img;

    public String goods_intro;
    public String goods_stock;

    public String goods_sales;
    public String goods_price;
    public String hospital_name;
    /**
     * juli is stored and returned as given; nothing in this class computes it.
     */
    public String juli;
    /**
     * goodsclassify uses the GoodsclassifyBean nested below. goods has no nested type here, so it
     * resolves to the GoodsBean class of this package.
     */
    public List<GoodsclassifyBean> goodsclassify;

    public List<GoodsBean> goods;
    /**
     * Starts at 1, so a bean built without a call to setItemType still reports type 1 through
     * getItemType. It is the only int field and the only field with a non-null default.
     */
    public int itemType = 1;
    /**
     * Of the fields from here down, only is_seckill has accessors. shop_name, goodsType, the two
     * cash-coupon amounts, is_push, goods_original_price and lily_hospital_type_name must be read
     * and set through the public fields.
     */
    public String is_seckill;
    public String shop_name;
    public String goodsType;
    public String cashCouponOriginalMoney;
    public String cashCouponMoney;
    public String is_push;
    /**
     * goods_original_price sits apart from goods_price, and nothing here relates the two, so any
     * discount figure has to be worked out by the caller from the parsed strings.
     */
    public String goods_original_price;
    public String lily_hospital_type_name;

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

    public String getIs_seckill() {
        return is_seckill;
    }

    public void setIs_seckill(String is_seckill) {
        this.is_seckill = is_seckill;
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

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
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

    public String getDoctor_project() {
        return doctor_project;
    }

    public void setDoctor_project(String doctor_project) {
        this.doctor_project = doctor_project;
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

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getProjuctNumber() {
        return projuctNumber;
    }

    public void setProjuctNumber(String projuctNumber) {
        this.projuctNumber = projuctNumber;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
     * list; getGoods behaves the same way. Both return null when the list was never set.
     */
    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * These ICartItem methods only read and write itemType with no range check, so any int,
     * including a negative one, is kept and returned exactly as given.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int type) {
        this.itemType = type;
    }

    /**
     * Nested record with twenty string fields that combine category details (id, level, parent id,
     * hide flag) with one goods entry, each with a plain getter and setter. It is a different type
     * from HomeDataBean.GoodsclassifyBean and from HospMainBean's category types, so a list of one
     * cannot be assigned to a field declared with another.
     */
    public static class GoodsclassifyBean {
        public String classify_hide;
        public String classify_id;
        public String classify_level;
        public String classify_name;
        /**
         * classify_parentid and classify_level are plain strings, and no lookup from a child
         * category to its parent happens here.
         */
        public String classify_parentid;
        public String doctor_id;
        public String goods_details;
        public String goods_id;
        public String goods_img;
        public String goods_intro;
        public String goods_listimg;
        public String goods_name;
        public String goods_price;
        public String goods_sales;
        public String goods_sort;
        public String goods_state;
        /**
         * goods_stock and goods_sales are strings, as in the outer bean, so any stock check needs
         * the caller to parse them first.
         */
        public String goods_stock;
        public String hospital_id;
        public String insert_time;
        /**
         * is_seckill exists both here and on the outer bean as separate fields, and nothing keeps
         * the two in step.
         */
        public String is_seckill;

        public String getClassify_hide() {
            return classify_hide;
        }

        public void setClassify_hide(String classify_hide) {
            this.classify_hide = classify_hide;
        }

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getClassify_level() {
            return classify_level;
        }

        public void setClassify_level(String classify_level) {
            this.classify_level = classify_level;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public String getClassify_parentid() {
            return classify_parentid;
        }

        public void setClassify_parentid(String classify_parentid) {
            this.classify_parentid = classify_parentid;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getGoods_details() {
            return goods_details;
        }

        public void setGoods_details(String goods_details) {
            this.goods_details = goods_details;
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

        public String getGoods_intro() {
            return goods_intro;
        }

        public void setGoods_intro(String goods_intro) {
            this.goods_intro = goods_intro;
        }

        public String getGoods_listimg() {
            return goods_listimg;
        }

        public void setGoods_listimg(String goods_listimg) {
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

        public String getGoods_sales() {
            return goods_sales;
        }

        public void setGoods_sales(String goods_sales) {
            this.goods_sales = goods_sales;
        }

        public String getGoods_sort() {
            return goods_sort;
        }

        public void setGoods_sort(String goods_sort) {
            this.goods_sort = goods_sort;
        }

        public String getGoods_state() {
            return goods_state;
        }

        public void setGoods_state(String goods_state) {
            this.goods_state = goods_state;
        }

        public String getGoods_stock() {
            return goods_stock;
        }

        public void setGoods_stock(String goods_stock) {
            this.goods_stock = goods_stock;
        }

        public String getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(String hospital_id) {
            this.hospital_id = hospital_id;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getIs_seckill() {
            return is_seckill;
        }

        public void setIs_seckill(String is_seckill) {
            this.is_seckill = is_seckill;
        }
    }
}
