/*
 * Converts dp to whole pixels by returning AuthorUtils.dip2px for the same context and value,
 * rounded to nearest.
 */
package com.quaratra.praise.common_util;

import android.content.Context;

public class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return AuthorUtils.dip2px(context, dpValue);
    }
}
