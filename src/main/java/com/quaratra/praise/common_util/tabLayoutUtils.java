/*
 * Shrinks every tab of a TabLayout to a fixed dp width and centres it in an equal share of the
 * layout's width using side margins. The work is posted to the view's message queue, so it reads
 * the tab strip and width later rather than during the call; with no strip or no tabs at that time
 * it does nothing.
 */
package com.quaratra.praise.common_util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 设置TabLayout每个tab的宽度(dp)，使指示器变窄
 */
public class tabLayoutUtils {

    private tabLayoutUtils() {
    }

    public static void setTabWidth(final TabLayout tabLayout, final int dp) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0) {
                    return;
                }
                // The first child is taken to be the strip that holds the tab views.
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                int count = tabStrip.getChildCount();
                if (count == 0) {
                    return;
                }
                int width = AuthorUtils.dip2px(tabLayout.getContext(), dp);
                // Margin is half the free space in each tab's share: layout width 1080, 3 tabs and
                // 40dp at density 3 give (360 - 120) / 2 = 120; a negative result is clamped to 0.
                int margin = Math.max(0, (tabLayout.getWidth() / count - width) / 2);
                for (int i = 0; i < count; i++) {
                    View tabView = tabStrip.getChildAt(i);
                    tabView.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    // Weight 0 stops the strip from stretching the tabs beyond the set width.
                    params.weight = 0;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }
}
