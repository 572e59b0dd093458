package com.quaratra.fgreedy.entity;

/**
 * 兑换首页数据 (getExHomeData)，与 mConvertListEntity 同一结构
 */
public class ConverListBean extends mConvertListEntity {
}
