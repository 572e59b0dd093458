/*
 * Shows a fixed result layout and routes its three clickable views through onViewClicked; it binds
 * no presenter and its initView and initData do nothing.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;

/**
 * desc : 预订下单结果页
 */
public class PreOrderResultActivity extends BaseAppCompatActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pre_order_result;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_home:
                Intent intent = new Intent(this, MainActivity.class);
                // With this flag, activities above an existing MainActivity in the task are
                // cleared instead of another copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_to_orderList:
                intent = new Intent(this, MineOrderActivity.class);
                // The order list receives the int 0 under the "page" key.
                intent.putExtra("page", 0);
                startActivity(intent);
                finish();
                break;
            case R.id.title_ll_white_iv:
                finish();
                break;
        }
    }
}
