/*
 * Holds a cart checkout: a list of groups that each carry a list of cart lines, a size and total
 * as strings, and the chosen address. The data sits two lists deep, so reaching one line's price
 * means goods.get(i).carts.get(j), and either list may be null.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class SettlementGoodsBean {
    public List<GoodsBean> goods;
    /**
     * The count and total arrive as Strings and are not derived from the carts here, so they can
     * differ from a sum of the lines.
     */
    public String goodsSize;
    public String goodsTotalPrice;
    /**
     * Uses the Parcelable UserAddressBean type, so the address can go into a Parcel without
     * conversion.
     */
    public UserAddressBean userAddress;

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

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressBean userAddress) {
        this.userAddress = userAddress;
    }

    public static class GoodsBean {
        public List<CartsBean> carts;

        public List<CartsBean> getCarts() {
            return carts;
        }

        public void setCarts(List<CartsBean> carts) {
            this.carts = carts;
        }

        /**
         * Five strings per line. goods_num and goods_price need parsing before arithmetic; for
         * example, "2" and "5.50" give 11.0.
         */
        public static class CartsBean {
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
}
