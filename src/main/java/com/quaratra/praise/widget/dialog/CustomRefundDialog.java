/*
 * Bottom dialog with a title, a RecyclerView list and a Finish button. The views exist only after
 * setCustomDialog runs, so the getters return null before that. The caller then sets the title
 * text, the list adapter and the Finish click handling, none of which this class provides.
 */
package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部说明列表弹窗：标题 + 列表 + 完成按钮
 */
public class CustomRefundDialog extends Dialog {

    /**
     * The context is kept because the views are built later, in setCustomDialog and dp.
     */
    private Context mContext;
    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private TextView btnFinish;

    public CustomRefundDialog(Context context) {
        super(context);
        this.mContext = context;
        // The no-title feature is requested here, before setCustomDialog adds any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 创建内容布局
     */
    public void setCustomDialog() {
        Context context = mContext;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list height is fixed at half the screen height, whatever the item count; on a 1920
        // px tall screen it is 960 px.
        int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f);
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));

        btnFinish = new TextView(context);
        btnFinish.setText("完成");
        btnFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnFinish.setTextColor(Color.WHITE);
        // Finish has no click listener here, so tapping it does nothing until the caller sets one.
        btnFinish.setBackgroundColor(0xFFFF5A5F);
        btnFinish.setGravity(Gravity.CENTER);
        root.addView(btnFinish, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Sized after the content is set: full width, wrapped height, pinned to the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel; at density 1.5, 48 dp gives 72 px.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public RecyclerView getDialogRy() {
        return mRecyclerView;
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public TextView getBtnFinish() {
        return btnFinish;
    }
}
