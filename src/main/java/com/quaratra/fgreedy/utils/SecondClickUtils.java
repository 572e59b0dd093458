/*
 * Throttles clicks with one static timestamp, so a click through any caller resets the window for
 * all callers.
 */
package com.quaratra.fgreedy.utils;

/**
 * 防止重复点击
 */
public class SecondClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击已超过1秒(本次点击有效)返回 true, 1秒内的重复点击返回 false
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The time is updated even when a click is rejected, so steady tapping keeps failing: a
        // first click returns true because lastClickTime starts at 0, while clicks 500 ms and then
        // 700 ms later both return false.
        lastClickTime = curClickTime;
        return flag;
    }
}
