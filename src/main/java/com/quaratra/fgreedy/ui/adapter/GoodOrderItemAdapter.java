/*
 * Reuses MineOrderListGoodsDetailAdapter unchanged for an order's goods list, passing null as that
 * adapter's third constructor argument.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;

import com.quaratra.fgreedy.entity.OrderDetailEntity;

import java.util.List;

/**
 * 预约订单的商品列表 (与订单详情的商品列表相同)
 */
public class GoodOrderItemAdapter extends MineOrderListGoodsDetailAdapter {

    public GoodOrderItemAdapter(Context context, List<OrderDetailEntity.GoodsBean> list) {
        super(context, list, null);
    }
}
