/*
 * Shows the withdrawal result using data passed in the launching Intent. initView styles the title
 * bar, and initData reads the amount, the account type and an account bean, then fills two text
 * views. Type "1" shows the account holder's name, type "3" shows a masked card number, and any
 * other type leaves the name text as it was. No presenter is bound.
 */
package com.quaratra.fgreedy.ui.activity;

import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.UserAccountBean;
import com.quaratra.praise.utils.StringUtils;

public class mWithdrawSuccessActivity extends BaseAppCompatActivity {

    /**
     * The two text fields are package-private so a generated binding can fill them.
     */
    TextView tvWithName;
    TextView tvWithPic;
    private String cashMoney;
    private String bankType;
    private UserAccountBean bean;
    private String cardNum;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_withdraw_result;
    }

    @Override
    protected void initView() {
        setTitleText("提现成功");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // All three extras are expected. A missing bankType throws at the equals call, and a
        // missing bean throws when it is read in either branch.
        cashMoney = getIntent().getStringExtra("cashMoney");
        bankType = getIntent().getStringExtra("bankType");
        bean = getIntent().getParcelableExtra("bean");
        if (bankType.equals("1")) {
            tvWithName.setText("(支付宝)" + bean.getUserName());
        } else if (bankType.equals("3")) {
            // Mask every group of the card number except the first and last
            String[] ss = bean.getUserAccount().split(" ");
            StringBuffer buffer = new StringBuffer();
            // For "6222 1234 5678 9012" the groups become "6222", "****", "****", "9012", joined
            // with no spaces as "6222********9012". An account with no spaces is one group, which
            // stays unmasked because it is both first and last.
            for (int i = 0; i < ss.length; i++) {
                if (i == 0 || i == ss.length - 1) {
                    cardNum = ss[i];
                } else {
                    cardNum = "****";
                }
                buffer.append(cardNum);
            }
            // The joined string has no spaces, so formatBankNum does the display grouping.
            tvWithName.setText("(银行卡)" + StringUtils.formatBankNum(buffer.toString()));
        }
        // The amount is shown whatever the type, with a currency suffix appended.
        tvWithPic.setText(cashMoney + "元");
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

}
