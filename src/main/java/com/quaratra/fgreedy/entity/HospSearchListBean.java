/*
 * Holds one search result row as flat public String fields named after the server's JSON keys,
 * plus two nested lists, goodsclassify and shopGoods. Every scalar is stored as text, including
 * prices, counts, scores and times, so callers must parse numbers and dates themselves and handle
 * null. Some fields also have getter and setter pairs. Those accessors read and write the same
 * public fields without validating or copying anything. Several values appear under both a
 * camelCase and a snake_case key, such as goodsId and goods_id, and each key has its own separate
 * field.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

/**
 * 医院列表搜索
 */

public class HospSearchListBean {

    /**
     * isSeckill : 1
     * startTime : 2018-10-12 19:15:00
     * groupBy : null
     * order_number : 1
     * commentNumber : 1
     * doctor_headimg : /userfiles/2018/11/22/20181122094651691-1.jpg
     * doctor_honor : 测试
     * doctor_id : null
     * doctor_name : 测试一
     * doctor_num : No008
     * doctor_post : 主任医师
     * doctor_project : 皮肤科
     * doctor_seniority : 3
     * doctor_vocation : 新增问题是
     * doorway : 1
     * endTime : 2018-10-20 19:15:00
     * goodsDetails : 测试2
     * goodsId : a1
     * goodsImg : /userfiles/2018/11/22/20181122094831568-1.png
     * goodsIntro : 所属服务：测试2
     所属分类：梳子
     所属医院：null【查看医院】
     * goodsListimg : ["/userfiles/2018/11/22/20181122094808552-2.jpg","/userfiles/2018/11/22/20181122094808552-1.jpg"]
     * goodsName : 测试2
     * goodsOriginalPrice : 22.00
     * goodsPrice : 11.00
     * goodsSales : 0
     * goodsSort : 0
     * goodsState : 1
     * goodsStock : 0
     * goodsType : 梳子
     * goods_id : null
     * goods_img : /userfiles/2018/11/22/20181122094831568-1.png
     * goods_intro : 所属服务：测试2
     所属分类：梳子
     所属医院：null【查看医院】
     * goods_name : 测试2
     * goods_price : 11.00
     * goods_sales : 0
     * goodstNumber : 9
     * insertTime : 2018-10-12 19:15:11
     * juli : 32469.48102335838
     * maximumPurchase : 10
     * orderBy : null
     * orderNumber : 6
     * pageNum : null
     * pageSize : null
     * projuctNumber : 0
     * score : 5.0
     * classifyId : 1
     * classifyName : sb
     * goodsclassify : [{"classify_hide":"1","classify_id":"a1","classify_img":null,"classify_level":"1","classify_name":"疤痕","classify_sort":6,"insert_time":"2018-08-28 09:16:51","update_time":"2018-08-28 09:16:51"}]
     * shopGoods : [{"isSeckill":"0","startTime":"null","groupBy":null,"order_number":"1","commentNumber":"1","doctor_headimg":"/userfiles/2018/11/22/20181122093513680-2.jpg","doctor_honor":"三大满","doctor_id":null,"doctor_name":"测试二","doctor_num":"No008","doctor_post":"主任医师","doctor_project":"内科","doctor_seniority":"1","doctor_vocation":"层层加礼额","doorway":"1","endTime":"null","goodsDetails":"","goodsId":"9a","goodsImg":"/userfiles/2018/08/27/20180827050927597-1.png","goodsIntro":"sda","goodsListimg":"[\"/userfiles/2018/05/28/20180528121242800-2.jpg\",\"/userfiles/2018/05/28/20180528121243095-1.jpg\"]","goodsName":"sadasda","goodsOriginalPrice":"123.00","goodsPrice":"123.00","goodsSales":"0","goodsSort":"0","goodsState":"1","goodsStock":"1","goodsType":"d","goods_id":"9a","goods_img":"/userfiles/2018/08/27/20180827050927597-1.png","goods_intro":"sda","goods_name":"sadasda","goods_price":"123.00","goods_sales":"0","goodstNumber":"7","hospital_name":"测试一","insertTime":"2018-08-27 04:52:59","juli":"215617.17189298894","maximumPurchase":"312","orderBy":null,"orderNumber":"8","pageNum":null,"pageSize":null,"projuctNumber":"0","score":"5.0","shop_name":"测试一","shopId":"30e717a1291a43579fe6fd5498688cbe","shopName":"测试一","updateTime":"null"}]
     */

    public String addressDetail;
    /**
     * Flags such as isSeckill, doorway and goodsState arrive as digit strings like "1". Compare
     * them with equals rather than ==, because two equal strings produced by a parser need not be
     * the same object.
     */
    public String isSeckill;
    /**
     * In the top-level sample the times are text with a date and a clock time. In the nested
     * shopGoods sample, startTime and endTime hold the word null as a string, which is not a Java
     * null and will fail a date parse.
     */
    public String startTime;
    /**
     * groupBy, orderBy, pageNum and pageSize are null in both samples, so reading them without a
     * null check risks a NullPointerException.
     */
    public String groupBy;
    public String order_number;
    public String commentNumber;
    public String doctor_account;
    public String doctor_headimg;
    public String doctor_honor;
    public String doctor_id;
    public String doctor_name;
    public String doctor_num;
    public String doctor_post;
    public String doctor_project;
    public String doctor_seniority;
    public String doctor_vocation;
    public String doorway;
    public String endTime;
    public String goodsDetails;
    public String goodsId;
    public String goodsImg;
    public String goodsIntro;
    /**
     * A single String, so a list of image paths arrives as text. In the shopGoods sample it is an
     * escaped JSON array inside a string, which needs a second parse before its paths can be used.
     */
    public String goodsListimg;
    public String goodsName;
    /**
     * Prices are decimal text, so compare them only after parsing. As plain strings, "123.00"
     * sorts before "22.00" because '1' < '2', although it is the larger amount.
     */
    public String goodsOriginalPrice;
    public String goodsPrice;
    public String goodsSales;
    public String goodsSort;
    public String goodsState;
    public String goodsStock;
    public String goodsType;
    /**
     * Snake_case twin of goodsId. In the sample both keys carry the same value, but they are
     * separate fields and setting one leaves the other unchanged.
     */
    public String goods_id;
    public String goods_img;
    public String goods_intro;
    public String goods_name;
    public String goods_price;
    public String goods_sales;
    public String goodstNumber;
    public String hospital_name;
    public String insertTime;
    /**
     * Kept as full-precision decimal text exactly as received, so any rounding for display is left
     * to the caller.
     */
    public String juli;
    public String maximumPurchase;
    public String orderBy;
    public String orderNumber;
    public String pageNum;
    public String pageSize;
    public String projuctNumber;
    /**
     * Text such as "5.0", so it must be parsed before any arithmetic or averaging.
     */
    public String score;
    public String classifyId;
    public String classifyName;
    /**
     * Stays null when the key is absent from the response, so check it before iterating.
     */
    public List<GoodsclassifyBean> goodsclassify;
    /**
     * Each entry in the sample repeats most of this class's keys and adds shop fields. The list is
     * reachable only through the public field, because it has no accessor.
     */
    public List<ShopGoodsBean> shopGoods;
    public String shopId;
    public String shopName;
    public String updateTime;
    public String shop_name;

    /**
     * Accessors exist only for some snake_case and doctor fields. Their camelCase twins, such as
     * goodsId, are read only through the public fields.
     */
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

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getDoctor_account() {
        return doctor_account;
    }

    public void setDoctor_account(String doctor_account) {
        this.doctor_account = doctor_account;
    }

    public String getDoctor_headimg() {
        return doctor_headimg;
    }

    public void setDoctor_headimg(String doctor_headimg) {
        this.doctor_headimg = doctor_headimg;
    }

    public String getDoctor_honor() {
        return doctor_honor;
    }

    public void setDoctor_honor(String doctor_honor) {
        this.doctor_honor = doctor_honor;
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

    public String getDoctor_seniority() {
        return doctor_seniority;
    }

    public void setDoctor_seniority(String doctor_seniority) {
        this.doctor_seniority = doctor_seniority;
    }

    public String getDoctor_vocation() {
        return doctor_vocation;
    }

    public void setDoctor_vocation(String doctor_vocation) {
        this.doctor_vocation = doctor_vocation;
    }

    /**
     * Returns the value under the key exactly as spelled, goodstNumber, as text such as "9".
     */
    public String getGoodstNumber() {
        return goodstNumber;
    }

    public void setGoodstNumber(String goodstNumber) {
        this.goodstNumber = goodstNumber;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    /**
     * Returns the raw text. For example, Double.parseDouble("32469.48102335838") formatted to two
     * places gives 32469.48.
     */
    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to the list also
     * changes this bean.
     */
    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list show up
     * here.
     */
    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

}
