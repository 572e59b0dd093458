/*
 * Centred promotional dialog built in code: a background image with a product list pinned to its
 * bottom, and below it a round close button that starts hidden. Callers fill the image, the list
 * and the button through the three getters, and call measurHeight with the product list so that
 * the list height matches the item count. Touching outside the dialog does not cancel it.
 */
package com.quaratra.fgreedy.widget.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.entity.HomeDialogDataBean;

import java.util.List;

/**
 * 首页推送/推荐商品弹窗：背景图 + 商品列表 + 关闭按钮
 */
public class RecommendCustomDialog extends Dialog {

    /** 列表最多完整显示的条目数 */
    private static final int MAX_VISIBLE_ITEMS = 3;
    /**
     * Fixed height given to each list row when the list is sized, in dp.
     */
    private static final int ITEM_HEIGHT_DP = 100;

    private final Context mContext;
    private final ImageView ivBack;
    private final RecyclerView mRecyclerView;
    private final TextView tvCancel;

    public RecommendCustomDialog(Context context) {
        super(context);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        FrameLayout content = new FrameLayout(context);
        ivBack = new ImageView(context);
        // FIT_XY stretches the image to the frame's exact bounds, ignoring its aspect ratio.
        ivBack.setScaleType(ImageView.ScaleType.FIT_XY);
        content.addView(ivBack, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        FrameLayout.LayoutParams ryParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ryParams.gravity = Gravity.BOTTOM;
        ryParams.leftMargin = ryParams.rightMargin = dp(20);
        // The 120 dp top margin leaves the upper part of the background image uncovered above the
        // list.
        ryParams.topMargin = dp(120);
        ryParams.bottomMargin = dp(20);
        content.addView(mRecyclerView, ryParams);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvCancel = new TextView(context);
        tvCancel.setText("✕");
        tvCancel.setTextColor(Color.WHITE);
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvCancel.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setStroke(dp(1), Color.WHITE);
        tvCancel.setBackground(circle);
        // Hidden by default; callers make it visible through getCancel.
        tvCancel.setVisibility(View.GONE);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(dp(32), dp(32));
        cancelParams.topMargin = dp(16);
        root.addView(tvCancel, cancelParams);

        setContentView(root);
        // The back key can still cancel the dialog; only outside touches are ignored.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 按商品个数计算列表高度，超过 MAX_VISIBLE_ITEMS 条时列表内滚动
     */
    public void measurHeight(List<HomeDialogDataBean.ListBean> list) {
        // Caps the list at three rows: 5 products give 3 × 100 dp = 300 dp and the list scrolls, 2
        // give 200 dp, and a null or empty list falls back to wrap content.
        int count = list == null ? 0 : Math.min(list.size(), MAX_VISIBLE_ITEMS);
        // The existing FrameLayout params are changed in place, so the bottom gravity and the
        // margins set in the constructor are kept.
        ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();
        lp.height = count == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(ITEM_HEIGHT_DP) * count;
        mRecyclerView.setLayoutParams(lp);
    }

    public RecyclerView getDialogRy() {
        return mRecyclerView;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public TextView getCancel() {
        return tvCancel;
    }

    /**
     * Converts dp to pixels, rounded to nearest, using the context saved before the first call.
     */
    private int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
