package com.quaratra.fgreedy.entity;

/**
 * 推荐商品，字段与 HomeListBean 相同
 */
public class RecomGoodBean extends HomeListBean {
}
