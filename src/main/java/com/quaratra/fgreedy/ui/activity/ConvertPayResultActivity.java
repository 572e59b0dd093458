/*
 * Reuses the payment-result screen, but routes the order-list button to MyConvertOrderActivity for
 * the goodsType extra and passes every other click to the parent.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quaratra.fgreedy.R;

/**
 * 支付成功页(补贴/自营商品), 同 {@link PreOrderResultActivity}, "查看订单"进入对应 goodsType 的订单列表
 */
public class ConvertPayResultActivity extends PreOrderResultActivity {

    @Override
    protected void initView() {
        // Does not call super, so only the title is set and any view setup in the parent's
        // initView is skipped.
        setTitleText("支付成功");
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_to_orderList) {
            String goodsType = getIntent().getStringExtra("goodsType");
            // Without a goodsType the screen still closes, just without opening the order list.
            if (goodsType != null) {
                Intent intent = new Intent(this, MyConvertOrderActivity.class);
                intent.putExtra("goodsType", goodsType);
                intent.putExtra("page", 0);
                startActivity(intent);
            }
            finish();
        } else {
            super.onViewClicked(view);
        }
    }
}
