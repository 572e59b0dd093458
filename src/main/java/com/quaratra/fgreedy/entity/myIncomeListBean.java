/*
 * Wraps a list of income rows, each with four String fields whose snake_case names carry over into
 * their getters and setters.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class myIncomeListBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Underscore names are kept as they are, so a name-based mapper expects keys spelled
         * exactly goods_name, hospital_name and profit_money.
         */
        public String goods_name;
        public String hospital_name;
        /**
         * The time is held as a String, and no parsing or time zone handling happens here.
         */
        public String insertTimeTemp;
        public String profit_money;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getInsertTimeTemp() {
            return insertTimeTemp;
        }

        public void setInsertTimeTemp(String insertTimeTemp) {
            this.insertTimeTemp = insertTimeTemp;
        }

        public String getProfit_money() {
            return profit_money;
        }

        public void setProfit_money(String profit_money) {
            this.profit_money = profit_money;
        }
    }
}
