/*
 * Groups a phone string, one goods record, a list of banner records and a list of index entries as
 * public fields with no accessors or logic, so all reading and filling goes through the fields
 * directly. Unset fields are null, or 0.0 for the two doubles.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class HomeGoodBean {
    public String phone;
    public GoodsBean goods;
    public List<BannerBean> banner;
    public List<IndexListBean> indexList;

    /**
     * A banner type of its own, distinct from HomeDataBean.BannerBean and without to_id.
     */
    public static class BannerBean {
        public String banner_background;
        public String banner_id;
        public String banner_img;
        public String banner_sort;
        public String banner_type;
        public String banner_url;
        public String insert_time;
        public String to_type;
    }

    public static class IndexListBean {
        public String endTime;
        public String groupBy;
        public String hide;
        /**
         * homeHigh and homeWidth are the only numeric fields in this file; every other value, even
         * pageNum and pageSize, is a string.
         */
        public double homeHigh;
        public String homeId;
        public String homeImg;
        public String homeTitle;
        public double homeWidth;
        public String insertTime;
        public String orderBy;
        public String pageNum;
        public String pageSize;
        public String sort;
        public String startTime;
        public List<String> imgs;
    }

    /**
     * Because this GoodsBean is nested here, the name GoodsBean inside this class means this type
     * and not any other class of that name.
     */
    public static class GoodsBean {
        public String addressProvinceId;
        public String cartIds;
        public String classifyId;
        public String classifyName;
        public String endTime;
        public String goodsDetails;
        public String goodsId;
        public String goodsImg;
        public String goodsIntro;
        public String goodsListimg;
        public String goodsName;
        public String goodsNum;
        public String goodsOriginalPrice;
        public String goodsPrice;
        public String goodsSales;
        public String goodsSort;
        public String goodsState;
        public String goodsStock;
        public String groupBy;
        public String insertTime;
        public String orderBy;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String updateTime;
    }
}
