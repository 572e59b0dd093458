/*
 * Adds nothing to ConverItemAdapter, so rows, binding and click reporting are identical; the
 * constructor only forwards its arguments.
 */
package com.quaratra.fgreedy.ui.adapter.mConverAdapter;

import android.content.Context;

import com.quaratra.fgreedy.entity.GoodsBeanEntity;

import java.util.List;

/**
 * 兑换首页 -- 热门推荐横向商品列表 (与 ConverItemAdapter 相同)
 */
public class ConverItem2Adapter extends ConverItemAdapter {

    public ConverItem2Adapter(Context context, List<GoodsBeanEntity> data) {
        super(context, data);
    }
}
