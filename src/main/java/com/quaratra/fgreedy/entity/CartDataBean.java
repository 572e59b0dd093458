/*
 * Wraps one list of CartsBean, which is null until set. Each entry holds its ids, image, name,
 * count and price as strings, a state as an int, and a boolean flag. The count and price need
 * parsing before any arithmetic.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class CartDataBean {
    public List<CartsBean> carts;

    public List<CartsBean> getCarts() {
        return carts;
    }

    public void setCarts(List<CartsBean> carts) {
        this.carts = carts;
    }

    public static class CartsBean {
        public String cart_id;
        public String goods_id;
        public String goods_img;
        public String goods_name;
        /**
         * Quantity kept as a string; parse it before adding or comparing.
         */
        public String goods_num;
        /**
         * Price kept as a string; parse it before summing.
         */
        public String goods_price;
        public int goods_state;
        /**
         * Defaults to false until set.
         */
        public boolean choosed;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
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

        public int getGoods_state() {
            return goods_state;
        }

        public void setGoods_state(int goods_state) {
            this.goods_state = goods_state;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
