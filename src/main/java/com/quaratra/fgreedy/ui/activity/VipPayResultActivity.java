/*
 * Shows the result screen after a VIP payment and offers two exits, back to the main screen or to
 * the order list. The view fields are assigned by its generated binding, which also calls onClick
 * for the two buttons. In initView it sets the title and reads a pay order id from mUtils. It uses
 * no presenter.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.praise.widget.CustomProgressDialog;

public class VipPayResultActivity extends BaseAppCompatActivity {

    /**
     * Package-private so the generated binding in the same package can assign it.
     */
    TextView tv1;
    TextView btnOrder;
    TextView btnBespeak;
    private String oid;
    CustomProgressDialog mDialog;


    ImageView ivState;
    TextView tvState;

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_pay_result;
    }

    @Override
    protected void initView() {
        setTitleText("支付成功");
        oid = mUtils.getPayOrder();

    }

    @Override
    protected void initData() {


    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    /**
     * Reached through the binding's debounced listeners. Any id other than the two buttons does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_result_btn_order:
                Intent intent1 = new Intent(this, MainActivity.class);
                // This extra is a String, while the other branch passes an int. Each receiver must
                // read it with the matching getter.
                intent1.putExtra("page", "4");
                startActivity(intent1);
                // Finishing here takes the result screen off the back stack, so Back does not
                // return to it.
                finish();
                break;
            case R.id.pay_result_btn_bespeak:
                Intent intent2 = new Intent(this, MineOrderActivity.class);
                intent2.putExtra("page", 2);
                intent2.putExtra("title", "待预约");
                startActivity(intent2);
                finish();
                break;
        }
    }


    /**
     * Nulling after dismissing makes a repeated call a no-op.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

}
