/*
 * Centred confirmation dialog built in code: a white rounded card with a fixed title, a
 * description and a time line that the caller fills, and a 完成 button filling a full-width area. No
 * click handling is set here on the button or its area, so the caller adds listeners through
 * getForce or rlClose and dismisses the dialog from them.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 预约成功弹窗
 */
public class ReserSucDialog extends Dialog {

    private TextView tvTime;
    private TextView tvDesc;
    private TextView tvForce;
    private RelativeLayout rlClose;

    public ReserSucDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView(context));
        // Touches outside the card do not close it; the back key still cancels, since
        // setCancelable keeps its default.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded card and the side padding of the
            // outer wrapper show through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    private View createView(Context context) {
        // Inner padding shared by all four sides of the card, 20dp.
        int pad = dp(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        content.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("预约成功");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(0xFF333333);
        content.addView(title);

        // Description and time start empty; getDesc and getTime return them for the caller to set.
        tvDesc = new TextView(context);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDesc.setTextColor(0xFF666666);
        LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descLp.topMargin = dp(context, 12);
        content.addView(tvDesc, descLp);

        tvTime = new TextView(context);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTime.setTextColor(0xFF666666);
        LinearLayout.LayoutParams timeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeLp.topMargin = dp(context, 6);
        content.addView(tvTime, timeLp);

        // The button fills this 40dp-high area, so a tap on the visible button reaches tvForce
        // first, and the area receives taps only if the button does not handle them.
        rlClose = new RelativeLayout(context);
        LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 40));
        closeLp.topMargin = dp(context, 20);
        content.addView(rlClose, closeLp);

        tvForce = new TextView(context);
        tvForce.setText("完成");
        tvForce.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvForce.setTextColor(Color.WHITE);
        tvForce.setGravity(Gravity.CENTER);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(0xFFFF5A5F);
        // A 20dp radius is half of the 40dp height, which gives the button fully round ends.
        btnBg.setCornerRadius(dp(context, 20));
        tvForce.setBackground(btnBg);
        rlClose.addView(tvForce, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The wrapper adds 30dp on each side so the full-width window shows the card inset from
        // the screen edges.
        LinearLayout root = new LinearLayout(context);
        root.setPadding(dp(context, 30), 0, dp(context, 30), 0);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static int dp(Context context, float dp) {
        // Rounds to nearest: 20dp at density 2.5 gives 50.5, cast to 50.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getTime() {
        return tvTime;
    }

    public TextView getDesc() {
        return tvDesc;
    }

    /** 完成按钮 */
    public View getForce() {
        return tvForce;
    }

    /** 完成按钮所在区域（按钮本身未设置点击时，点击由该区域处理） */
    public View rlClose() {
        return rlClose;
    }
}
