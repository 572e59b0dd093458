/*
 * Shows one bill entry. initView styles the title bar, and initData copies five fields of the
 * Parcelable passed under "detail" into text views.
 */
package com.quaratra.fgreedy.ui.activity;

import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.myBillListBean;

/**
 * 账单详情, extra "detail" = myBillListBean.CashCouponsBean.NewCashCouponItemBean (Parcelable)
 */
public class BillDetailActivity extends BaseAppCompatActivity {

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; the screen loads nothing itself and only shows what the intent
        // carries.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initView() {
        setTitleText("账单详情");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // The extra must be of this nested bean type. A missing extra leaves every text view at
        // its layout default, and a null getter result shows as empty text.
        myBillListBean.CashCouponsBean.NewCashCouponItemBean bean = getIntent().getParcelableExtra("detail");
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.bill_detail_tv_name)).setText(bean.getCash_coupon_name());
        ((TextView) findViewById(R.id.bill_detail_tv_money)).setText(bean.getCash_coupon_money());
        ((TextView) findViewById(R.id.bill_detail_tv_goods)).setText(bean.getGoods_name());
        ((TextView) findViewById(R.id.bill_detail_tv_order)).setText(bean.getOrder_num());
        ((TextView) findViewById(R.id.bill_detail_tv_time)).setText(bean.getDate());
    }
}
