/*
 * Caches display density and screen size from a Context in init, so dip2px can convert without a
 * Context.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /**
     * Defaults to 1, so dip2px returns the dp value itself, rounded, until init runs.
     */
    private static float density = 1f;
    private static int screenWidth;
    private static int screenHeight;

    private ScreenUtil() {
    }

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Reads the current metrics on each call rather than the values cached by init.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dpValue) {
        // Rounds to nearest: 3.3dp at density 3 gives 9.9 + 0.5, cast to 10.
        return (int) (dpValue * density + 0.5f);
    }
}
