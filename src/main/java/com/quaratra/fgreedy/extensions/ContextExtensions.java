/*
 * Converts dp to pixels by multiplying by screen density and adding 0.5, so a later int cast
 * rounds to nearest, e.g. 10dp at density 2 gives 20.5, cast to 20.
 */
package com.quaratra.fgreedy.extensions;

import android.content.Context;

public class ContextExtensions {

    public static float dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }
}
