/*
 * Holds the guide page drawables. Two parallel arrays pair each page's background with its
 * foreground by index, and a third array interleaves them as background, foreground for each page
 * in turn.
 */
package com.quaratra.fgreedy.base;

import com.quaratra.fgreedy.R;

/**
 * 常量
 */
public final class Constant {

    /**
     * 引导页: 每页一张背景(appGuideRes1) + 一张前景(appGuideRes2)
     */
    public static final Integer[] appGuideRes1 = {R.drawable.app_guide_bg_1, R.drawable.app_guide_bg_2, R.drawable.app_guide_bg_3};
    /**
     * Same length and order as appGuideRes1, so index i of both arrays belongs to page i.
     */
    public static final Integer[] appGuideRes2 = {R.drawable.app_guide_fg_1, R.drawable.app_guide_fg_2, R.drawable.app_guide_fg_3};
    /**
     * 全部引导图(背景、前景交替)
     */
    public static final Integer[] appGuideRes = {R.drawable.app_guide_bg_1, R.drawable.app_guide_fg_1,
            R.drawable.app_guide_bg_2, R.drawable.app_guide_fg_2, R.drawable.app_guide_bg_3, R.drawable.app_guide_fg_3};
}
