/*
 * Shows two amount cards whose labels, values, colours and backgrounds depend on which extras the
 * launching Intent carries. When both sumCoupon and sumCash are present it shows subsidy totals;
 * otherwise it shows unused and used voucher amounts. initView reads the extras once into fields,
 * and onViewClicked later uses those same fields to decide which list screen to open and at which
 * page. Nothing is loaded over the network here, so initData is empty.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.utils.PicSeparaUtils;

/**
 * All screen state comes from the launching Intent; a missing extra stays null and steers both the
 * layout choice and the click checks.
 */
public class MineCashVoucherActivity extends BaseAppCompatActivity {
    @BindView(R.id.title_tv_next)
    TextView tvNext;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_4)
    TextView tvTitle4;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;
    @BindView(R.id.tv_collet_good_title)
    TextView tvColletGoodTitle;
    @BindView(R.id.rl_collet_good_num)
    RelativeLayout rlColletGoodNum;
    @BindView(R.id.tv_collet_video_title)
    TextView tvColletVideoTitle;
    @BindView(R.id.rl_collet_video_num)
    RelativeLayout rlColletVideoNum;
    /**
     * Text size in dip, because each AbsoluteSizeSpan below is built with dip set to true; it
     * shrinks only the currency symbol or unit.
     */
    private int spanSize = 10;
    /**
     * Display text made from the raw sumCoupons extra plus the 元 suffix; the fields whose names
     * end in s hold the raw extras.
     */
    private String sumCoupon;
    private String sumCash;
    /**
     * Voucher-mode text built as ¥ followed by the sumCouponAlreadyUsed extra; it is shown in
     * tvExpenses.
     */
    private String cashCouponNotUsedNumber;
    private String cashCouponAlreadyUsedNumber;
    private String sumCoupons;
    private String sumCashs;
    private String sumCouponAlreadyUsed;
    private String sumCouponNotUsed;
    private String sumCouponConsumption;
    private String userCoupon;
    private String userCouponFrozen;

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_voucher_list;
    }

    @Override
    protected void initView() {
        hideTitle();
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTitle2.setText(getString(R.string.subsidy_description));
        tvTitle4.setText(getString(R.string.subsidy_effect));
        // These raw values are kept in fields because onViewClicked reads them again when a card
        // is tapped.
        sumCoupons = getIntent().getStringExtra("sumCoupon");
        sumCashs = getIntent().getStringExtra("sumCash");
        sumCouponAlreadyUsed = getIntent().getStringExtra("sumCouponAlreadyUsed");
        sumCouponNotUsed = getIntent().getStringExtra("sumCouponNotUsed");
        sumCouponConsumption = getIntent().getStringExtra("sumCouponConsumption");
        userCoupon = getIntent().getStringExtra("userCoupon");
        userCouponFrozen = getIntent().getStringExtra("userCouponFrozen");
        // Both extras must be non-null for subsidy mode; if only one of them is present, the
        // voucher branch runs.
        if (sumCoupons != null && sumCashs != null) {
            tvColletGoodTitle.setText("现金补贴");
            // The span covers only the last character, the 元 suffix. For example, a formatted
            // value of length 5 gives a 6-character string and a span from 5 to 6.
            sumCash = PicSeparaUtils.formatToSepara(sumCashs) + "元";
            SpannableStringBuilder spannableStringNotUsed = new SpannableStringBuilder(sumCash);
            // The span flag only matters for text inserted at the span edges later; these builders
            // are never edited after setSpan, so both flags render the same.
            spannableStringNotUsed.setSpan(new AbsoluteSizeSpan(spanSize, true), sumCash.length() - 1, sumCash.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvColletVideoTitle.setText("现金券补贴");
            tvIncome.setText(spannableStringNotUsed);
            sumCoupon = PicSeparaUtils.formatToSepara(sumCoupons) + "元";
            SpannableStringBuilder spannableStringAlreadyUsed = new SpannableStringBuilder(sumCoupon);
            spannableStringAlreadyUsed.setSpan(new AbsoluteSizeSpan(spanSize, true), sumCoupon.length() - 1, sumCoupon.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvExpenses.setText(spannableStringAlreadyUsed);
            tvExpenses.setTextColor(getResources().getColor(R.color.FFF56B5A));
            rlColletGoodNum.setBackgroundResource(R.mipmap.icon_cash_);
            rlColletVideoNum.setBackgroundResource(R.mipmap.icon_cashs_);
        } else {
            // In voucher mode a null extra still ends up in the text, because Java string
            // concatenation writes it as null after the ¥.
            tvColletGoodTitle.setText("未使用");//现金券
            tvColletVideoTitle.setText("已使用");//现金券
            cashCouponNotUsedNumber = "¥" + sumCouponAlreadyUsed;//未使用
            SpannableStringBuilder spannableStringNotUsed = new SpannableStringBuilder(cashCouponNotUsedNumber);
            // Range 0 to 1 shrinks only the leading ¥, leaving the digits at full size.
            spannableStringNotUsed.setSpan(new AbsoluteSizeSpan(spanSize, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cashCouponAlreadyUsedNumber = "¥" + sumCouponNotUsed;//已使用
            SpannableStringBuilder spannableStringAlreadyUsed = new SpannableStringBuilder(cashCouponAlreadyUsedNumber);
            spannableStringAlreadyUsed.setSpan(new AbsoluteSizeSpan(spanSize, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // tvExpenses gets the text built from sumCouponAlreadyUsed and tvIncome the one from
            // sumCouponNotUsed, the reverse of the slots used in subsidy mode.
            tvExpenses.setText(spannableStringNotUsed);//未使用
            tvIncome.setText(spannableStringAlreadyUsed);//已使用
            tvExpenses.setTextColor(getResources().getColor(R.color.CA8_A8_A8));
            rlColletGoodNum.setBackgroundResource(R.mipmap.icon_cashs_);
            rlColletVideoNum.setBackgroundResource(R.mipmap.icon_cashs_no);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * A single handler serves all three views; the view id picks the branch.
     */
    @OnClick({R.id.cardView, R.id.rl_collet_good_num, R.id.rl_collet_video_num})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardView:
                IntentUtils.IntentToConverList(this);
                break;
            case R.id.rl_collet_good_num:
            // The subsidy list opens at page 0 only when sumCashs parses above zero. A null value
            // skips this, while a non-numeric value makes parseFloat throw NumberFormatException.
            if (sumCashs != null && (Float.parseFloat(sumCashs) > 0.0f)) {
                Intent intent1=new Intent(this,MySubsidyListActivity.class);
                intent1.putExtra("page",0);
                startActivity(intent1);
            }
            // This check does not depend on the one above, so when both pass, two screens are
            // started in turn. Text containing 万 bypasses parseFloat, which could not parse it,
            // and opens the list directly.
            if (sumCouponAlreadyUsed != null && sumCouponAlreadyUsed.contains("万")) {
                toCashVoucher(0,"未使用现金券");
            }else if(sumCouponAlreadyUsed != null && (Float.parseFloat(sumCouponAlreadyUsed) > 0.0f)) {
                toCashVoucher(0,"未使用现金券");
            }
                break;
            case R.id.rl_collet_video_num:
                // Same pattern as the first card: page 1 of the subsidy list, gated on sumCoupons
                // being numeric and above zero.
                if (sumCoupons != null && (Float.parseFloat(sumCoupons) > 0.0f)) {
                    Intent intent = new Intent(this, MySubsidyListActivity.class);
                    intent.putExtra("page",1);
                    startActivity(intent);
                }
                // Voucher list page 1 opens when sumCouponNotUsed contains 万 or parses above zero.
                if (sumCouponNotUsed != null && sumCouponNotUsed.contains("万")) {
                    toCashVoucher(1,"已使用现金券");
                }else if (sumCouponNotUsed != null && (Float.parseFloat(sumCouponNotUsed) > 0.0f)) {
                    toCashVoucher(1,"已使用现金券");
                }
                break;
        }
    }

    /**
     * Opens the voucher list, passing the tab index as an int extra and the title shown there.
     */
    private void toCashVoucher(int page, String title) {
        Intent intent = new Intent(this, MineCashVoucherListActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
