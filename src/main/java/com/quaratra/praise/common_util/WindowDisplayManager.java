/*
 * Derives layout sizes from display metrics: the screen's height-to-width ratio, and a banner
 * height scaled to the screen width at a 750:360 shape.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class WindowDisplayManager {

    /** 轮播图宽高比 750:360 */
    private static final float BANNER_RATIO = 360f / 750f;

    private WindowDisplayManager() {
    }

    /**
     * 屏幕高宽比
     */
    public static float getRatio(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Casting before dividing keeps the fraction: 2340 by 1080 gives about 2.17.
        return (float) dm.heightPixels / dm.widthPixels;
    }

    /**
     * 按屏幕宽度计算轮播图高度
     */
    public static ViewGroup.LayoutParams getRlBannerHeight(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view without layout params gets new full-width params; the caller must set the
            // returned params on the view for them to apply.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // A 1080 px wide screen gives 1080 × 0.48 = 518.4, rounded to 518.
        params.height = Math.round(context.getResources().getDisplayMetrics().widthPixels * BANNER_RATIO);
        return params;
    }
}
