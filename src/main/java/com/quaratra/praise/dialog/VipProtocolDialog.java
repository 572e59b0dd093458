/*
 * Dialog 70 percent of the screen high with a WebView filling the space above a 48dp bar of two
 * equal buttons, 不同意 and 同意. No listeners are set here: the caller loads content into getmWebView
 * and attaches click handlers to getPass and getUpdate, and closing the dialog is left to those
 * handlers.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 会员协议弹窗：WebView展示协议，底部“不同意/同意”
 */
public class VipProtocolDialog extends Dialog {

    private WebView mWebView;
    private TextView tvPass;
    private TextView tvUpdate;

    public VipProtocolDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView(context));
        // Back key and outside touches are both ignored, so only code can close the dialog.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7f));
            window.setGravity(Gravity.CENTER);
        }
    }

    private View createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        mWebView = new WebView(context);
        // Height 0 with weight 1 gives the WebView all the height the bottom bar leaves.
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        tvPass = button(context, "不同意", 0xFF666666, Color.WHITE);
        // Zero width with weight 1 on both buttons splits the bar into equal halves.
        bottom.addView(tvPass, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tvUpdate = button(context, "同意", Color.WHITE, 0xFFFF5A5F);
        bottom.addView(tvUpdate, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return root;
    }

    /**
     * Builds a centred 16sp label with flat text and background colours, used for both buttons.
     */
    private static TextView button(Context context, String text, int textColor, int bgColor) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(textColor);
        tv.setBackgroundColor(bgColor);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static int dp(Context context, float dp) {
        // Rounds to nearest: 48dp at density 3 gives 144.5, cast to 144.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public WebView getmWebView() {
        return mWebView;
    }

    /** 不同意 */
    public View getPass() {
        return tvPass;
    }

    /** 同意 */
    public View getUpdate() {
        return tvUpdate;
    }
}
