/*
 * A bottom-anchored payment dialog built in code: title, price line, a vertical list of pay
 * options each ending in a radio button, and a confirm button. setCustomDialog fills the price and
 * rebuilds the option rows; a row click goes through setCheckPosition, which checks at most one
 * radio and records the index. The caller reads getCheckedPosition and attaches its own click
 * handling to getBtnFinish, since the dialog sets none.
 */
package com.quaratra.fgreedy.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付方式选择弹窗：订单金额 + 支付方式列表（单选）+ 确认支付按钮
 */
public class MineOrderPayDialog extends Dialog {

    private final Context mContext;
    private LinearLayout llPayList;
    private TextView tvPrice;
    private TextView btnFinish;
    /**
     * One radio button per option row, in row order, so an index here equals the option position.
     */
    private final List<RadioButton> mRadioButtons = new ArrayList<>();
    /**
     * Selected option index; kept across setCustomDialog calls while it is still in range.
     */
    private int checkedPosition = 0;

    public MineOrderPayDialog(Context context) {
        super(context);
        this.mContext = context;
        // Must come before setContentView in initView, since window features can only be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView() {
        Context context = mContext;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("选择支付方式");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        tvPrice = new TextView(context);
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tvPrice.setTextColor(0xFFF43140);
        tvPrice.setGravity(Gravity.CENTER);
        root.addView(tvPrice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));

        llPayList = new LinearLayout(context);
        llPayList.setOrientation(LinearLayout.VERTICAL);
        root.addView(llPayList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnFinish = new TextView(context);
        btnFinish.setText("确认支付");
        btnFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnFinish.setTextColor(Color.WHITE);
        btnFinish.setBackgroundColor(0xFFF43140);
        btnFinish.setGravity(Gravity.CENTER);
        root.addView(btnFinish, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // White window background, match-parent width and bottom gravity make the dialog a
            // full-width sheet at the screen bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * 设置支付方式（名称、图标）和订单金额
     */
    public void setCustomDialog(String[] payNames, Integer[] payIcons, String price) {
        // A null price shows the currency sign alone.
        tvPrice.setText("¥" + (price == null ? "" : price));
        llPayList.removeAllViews();
        mRadioButtons.clear();
        // payNames must not be null; icons are optional, and a missing or short icon array leaves
        // those rows without an image, so 3 names and 2 icons give the third row none.
        for (int i = 0; i < payNames.length; i++) {
            llPayList.addView(createPayItem(i, payNames[i], payIcons != null && i < payIcons.length ? payIcons[i] : null));
        }
        // Keeps the earlier choice if it still exists, else selects the first; choice 2 with only
        // 2 new options resets to 0, and with no options the index becomes 0 while no radio is
        // checked.
        setCheckPosition(checkedPosition < payNames.length ? checkedPosition : 0);
    }

    private View createPayItem(final int position, String name, Integer icon) {
        Context context = mContext;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(16), 0, dp(16), 0);

        ImageView ivIcon = new ImageView(context);
        if (icon != null) {
            ivIcon.setImageResource(icon);
        }
        item.addView(ivIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));

        TextView tvName = new TextView(context);
        tvName.setText(name);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvName.setTextColor(0xFF333333);
        tvName.setPadding(dp(12), 0, 0, 0);
        // Zero width with weight 1 lets the name take the leftover width, pushing the radio to the
        // right end.
        item.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        RadioButton radioButton = new RadioButton(context);
        // The radio ignores its own clicks, so the row's click listener is the only way the
        // selection changes.
        radioButton.setClickable(false);
        item.addView(radioButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added in creation order, matching the position captured by this row's click listener.
        mRadioButtons.add(radioButton);

        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckPosition(position);
            }
        });
        return item;
    }

    /**
     * 选中第 position 个支付方式
     */
    public void setCheckPosition(int position) {
        checkedPosition = position;
        // Unchecks every other radio; an out-of-range position leaves none checked but is still
        // stored.
        for (int i = 0; i < mRadioButtons.size(); i++) {
            mRadioButtons.get(i).setChecked(i == position);
        }
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * The dialog attaches no listener to this button; callers set one and can read
     * getCheckedPosition inside it.
     */
    public TextView getBtnFinish() {
        return btnFinish;
    }

    private int dp(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel; 13 dp at density 2.75 is
        // 35.75, which becomes 36.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
