/*
 * Keeps a static list of activities in the order they were added, so the oldest can be finished
 * first or all can be finished together.
 */
package com.quaratra.fgreedy.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页栈: 详情页互相跳转时只保留最近的几个
 */
public class ActivityUtil {

    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭最早打开的那个详情页
     */
    public static void removeOldActivity() {
        if (!activityList.isEmpty()) {
            // Index 0 is the oldest because addActivity appends.
            Activity activity = activityList.remove(0);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishAll() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, because removing inside the for-each would throw
        // ConcurrentModificationException.
        activityList.clear();
    }
}
