/*
 * Data holder that implements ICartItem; its only behaviour is an int item type with accessors,
 * and every other member is a public String field.
 */
package com.quaratra.fgreedy.entity;

public class GoodsBean implements ICartItem{

    /**
     * Starts at 2 for each new instance; setItemType can replace it, and getItemType returns the
     * last value set.
     */
    public int itemType = 2;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String classify_id;
    public String collection_id;
    public String collection_type;
    public String doctor_id;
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
    /**
     * orderNumber and order_number, like shopId and shop_id, are separate fields, and nothing in
     * this class copies one into the other.
     */
    public String orderNumber;
    public String order_number;
    public String shopId;
    public String shop_id;
    public String video_id;
    public String video_img;
    public String video_name;
    public String video_url;
}
