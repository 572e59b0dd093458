package com.quaratra.fgreedy.ui.activity;

/**
 * 支付成功页(商城商品), 同 {@link PreOrderResultActivity}, "查看订单"进入商城订单列表
 */
public class PayResultActivity extends PreOrderResultActivity {

    @Override
    protected void initView() {
        setTitleText("支付成功");
    }
}
