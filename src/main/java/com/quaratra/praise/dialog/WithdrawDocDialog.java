/*
 * Centred notice dialog built in code: a rounded white card holding a caller-filled title and
 * description, a single-line input hidden by default, and a 确定 button, with a close icon over the
 * card's top right corner. Both the button and the icon dismiss the dialog until the caller
 * replaces their listeners through getForce or getIvClose. To collect text, the caller makes
 * getNickName visible and reads it before the dialog closes.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题 + 说明文字 + 按钮 的通用提示框（右上角可关闭，可显示输入框）
 */
public class WithdrawDocDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvForce;
    private ImageView ivClose;
    private EditText etNickName;

    public WithdrawDocDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView(context));
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners and the root's side
            // padding show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    private View createView(Context context) {
        int pad = dp(context, 20);
        FrameLayout root = new FrameLayout(context);
        // FrameLayout places its children inside this padding, so the card is inset 30dp from each
        // side and the close icon lands over the card's corner.
        root.setPadding(dp(context, 30), 0, dp(context, 30), 0);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        content.setBackground(bg);
        // The card is added first, so the close icon added later draws on top of it.
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setGravity(Gravity.CENTER);
        content.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvDesc = new TextView(context);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDesc.setTextColor(0xFF666666);
        LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descLp.topMargin = dp(context, 12);
        content.addView(tvDesc, descLp);

        etNickName = new EditText(context);
        etNickName.setSingleLine(true);
        // GONE takes no space, so the card stays compact until the caller shows the input.
        etNickName.setVisibility(View.GONE);
        LinearLayout.LayoutParams etLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etLp.topMargin = dp(context, 12);
        content.addView(etNickName, etLp);

        tvForce = new TextView(context);
        tvForce.setText("确定");
        tvForce.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvForce.setTextColor(Color.WHITE);
        tvForce.setGravity(Gravity.CENTER);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(0xFFFF5A5F);
        btnBg.setCornerRadius(dp(context, 20));
        tvForce.setBackground(btnBg);
        // 40dp high with a 20dp radius, so the button has fully round ends.
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 40));
        btnLp.topMargin = dp(context, 20);
        content.addView(tvForce, btnLp);
        // Default action is to close; a listener set by the caller replaces this one and must
        // dismiss the dialog itself if it should close.
        tvForce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivClose = new ImageView(context);
        ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // A 30dp square pinned to the top and end edges inside the root's padding.
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(dp(context, 30), dp(context, 30), Gravity.TOP | Gravity.END);
        root.addView(ivClose, closeLp);
        // Closes the dialog unless the caller sets another listener through getIvClose.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    private static int dp(Context context, float dp) {
        // Rounds to nearest: 30dp at density 2.75 gives 83, since 82.5 + 0.5 = 83.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public TextView getDesc() {
        return tvDesc;
    }

    public TextView getForce() {
        return tvForce;
    }

    public View getIvClose() {
        return ivClose;
    }

    /**
     * Hidden by default; the caller must make it visible before the user can type.
     */
    public EditText getNickName() {
        return etNickName;
    }
}
