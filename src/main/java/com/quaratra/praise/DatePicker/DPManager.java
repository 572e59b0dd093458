/*
 * Process-wide store of per-day DPInfo objects keyed by date, with each one created lazily on
 * first request.
 */
package com.quaratra.praise.DatePicker;

import java.util.HashMap;
import java.util.Map;

/**
 * 日历数据管理：按日期保存每天的 DPInfo
 */
public class DPManager {

    private static DPManager sManager;

    private final Map<String, DPInfo> infos = new HashMap<>();

    private DPManager() {
    }

    public static DPManager getInstance() {
        // Lazy singleton; the instance is created on the first call.
        if (sManager == null) {
            sManager = new DPManager();
        }
        return sManager;
    }

    /**
     * 获取某天的信息，没有则创建
     *
     * @param month 1~12
     */
    public DPInfo obtainDPInfo(int year, int month, int day) {
        // The parts are not zero-padded, so month 3 and day 5 give a key ending in -3-5, and
        // callers must all use the same month numbering.
        String key = year + "-" + month + "-" + day;
        DPInfo info = infos.get(key);
        // A lookup always returns an object; an unknown day gets a new empty entry that is stored
        // for later calls.
        if (info == null) {
            info = new DPInfo();
            infos.put(key, info);
        }
        return info;
    }
}
