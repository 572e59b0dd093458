package com.quaratra.fgreedy.entity;

public class ShopGoodsBean {
    // 分类id
    public String classifyId;
    // 分类名称
    public String classifyName;
    public String doctorIds;
    public String endTime;

    // 富文本
    public String goodsDetails;

    // 商品id
    public String goodsId;

    // 商品 首页 图片
    public String goodsImg;

    // 商品简介
    public String goodsIntro;

    // 商品 轮播 图片 集合
    public String goodsListimg;

    // 商品名字
    public String goodsName;

    // 商品价格
    public String goodsPrice;

    // 商品销量
    public String goodsSales;

    // 商品排序
    public String goodsSort;

    // 商品状态
    public String goodsState;

    // 商品库存
    public String goodsStock;

    // 商品类型
    public String goodsType;
    public String groupBy;

    // 插入时间
    public String insertTime;
    public String isSeckill;
    public String maximumPurchase;
    public String orderBy;
    public String pageNum;
    public String pageSize;
    public String shopId;

    // 店铺名称
    public String shopName;
    public String startTime;
    public String updateTime;
}
