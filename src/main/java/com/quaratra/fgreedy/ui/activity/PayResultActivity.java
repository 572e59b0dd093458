/*
 * Payment success screen that keeps its parent's layout and other click handling, changing only
 * the title and where the order list button leads.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quaratra.fgreedy.R;

/**
 * 支付成功页(商城商品), 同 {@link PreOrderResultActivity}, "查看订单"进入商城订单列表
 */
public class PayResultActivity extends PreOrderResultActivity {

    @Override
    protected void initView() {
        setTitleText("支付成功");
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_to_orderList) {
            // Opens the order list at page 0, then finishes so that Back does not return to this
            // screen.
            Intent intent = new Intent(this, MineOrderActivity.class);
            intent.putExtra("page", 0);
            startActivity(intent);
            finish();
        } else {
            super.onViewClicked(view);
        }
    }
}
