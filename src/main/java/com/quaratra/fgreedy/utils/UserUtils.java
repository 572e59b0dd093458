/*
 * Stores login, location, payment type, invitation and first-run flags in one private
 * SharedPreferences file, reached through a lazily created singleton. Every getter reads and every
 * setter writes through sp(), and setters use apply(), so the in-memory value changes at once
 * while the disk write happens in the background. The key strings are the stored names, so
 * changing one makes values already saved under the old name unreadable. logOut clears only the
 * account-related keys.
 */
package com.quaratra.fgreedy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quaratra.fgreedy.base.MyApplication;

/**
 * 用户信息/本地状态 (SharedPreferences)
 */
public class UserUtils {

    private static final String SP_NAME = "fgreedy_user";

    private static final String KEY_UID = "uid";
    private static final String KEY_TEL = "tel";
    private static final String KEY_USER_ROLE = "userRole";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_PAY_ORDER = "payOrder";
    private static final String KEY_IPQR = "IPQR";
    private static final String KEY_FIRST_DIRECT = "isFirstDirect";
    private static final String KEY_FIRST_SHOW_DIALOG = "isFirstShowDialog";
    private static final String KEY_MASK_FIRST_SHOW = "isMaskFristShow";
    private static final String KEY_MORE_FIRST_SHOW = "isMoreFristShow";
    private static final String KEY_AFTER_FIRST_SHOW = "isAfterFristShow";
    private static final String KEY_FIRST_TIME = "fristTime";

    private static UserUtils instance;

    private UserUtils() {
    }

    public static synchronized UserUtils getInstance() {
        if (instance == null) {
            instance = new UserUtils();
        }
        return instance;
    }

    /**
     * 当前 Application 的 SharedPreferences (系统会缓存同名实例)
     */
    private SharedPreferences sp() {
        // The file is looked up on every call rather than held in a field;
        // MyApplication.mApplication must be set before any method here runs.
        return MyApplication.mApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /*---------------- 登录 ----------------*/

    public boolean isLogin() {
        // Login state depends only on a non-empty uid, so saving an empty uid reads back as logged
        // out; saving null removes the key and gives the same result.
        return !TextUtils.isEmpty(getUid());
    }

    public String getUid() {
        return sp().getString(KEY_UID, "");
    }

    public void saveUid(String uid) {
        putString(KEY_UID, uid);
    }

    public String getTel() {
        return sp().getString(KEY_TEL, "");
    }

    public void saveUserRole(String role) {
        putString(KEY_USER_ROLE, role);
    }

    /**
     * 退出登录: 清除用户相关数据(保留定位与首次启动等标记)
     */
    public void logOut() {
        // Location, invitation id, first-run flags and the popup time survive logout; only uid,
        // phone, role and pay type are removed, in one edit.
        sp().edit().remove(KEY_UID)
                .remove(KEY_TEL)
                .remove(KEY_USER_ROLE)
                .remove(KEY_PAY_ORDER)
                .apply();
    }

    /*---------------- 定位 ----------------*/

    public String getLatitude() {
        // Unlike the other strings, latitude and longitude default to null, so callers must
        // null-check before parsing.
        return sp().getString(KEY_LATITUDE, null);
    }

    public void saveLatitude(String latitude) {
        putString(KEY_LATITUDE, latitude);
    }

    public String getLongitude() {
        return sp().getString(KEY_LONGITUDE, null);
    }

    public void saveLongitude(String longitude) {
        putString(KEY_LONGITUDE, longitude);
    }

    /*---------------- 支付 / 邀请二维码 ----------------*/

    /**
     * 支付类型(general/convert...), 支付结果页通过 getPayOrder() 读取
     */
    public void savePayType(String payType) {
        // Stored under the payOrder key, which getPayOrder reads back and logOut clears.
        putString(KEY_PAY_ORDER, payType);
    }

    public String getPayOrder() {
        return sp().getString(KEY_PAY_ORDER, "");
    }

    /**
     * 扫码得到的邀请人id
     */
    public void saveIPQR(String ipqr) {
        putString(KEY_IPQR, ipqr);
    }

    public String getIPQR() {
        return sp().getString(KEY_IPQR, "");
    }

    /*---------------- 首次启动 / 弹窗标记 ----------------*/

    /**
     * 是否第一次进入(隐私政策 + 引导页未走完)
     */
    public boolean getIsFirstDirect() {
        // Defaults to true, as do all the flags below, so a fresh install treats every prompt as
        // not yet shown.
        return sp().getBoolean(KEY_FIRST_DIRECT, true);
    }

    public void saveIsFirstDirect(boolean isFirst) {
        putBoolean(KEY_FIRST_DIRECT, isFirst);
    }

    /**
     * 隐私协议框是否还要弹出: 协议在第一次进入时弹出(PolicyAty), 引导页走完(saveIsFirstDirect(false))后不再弹
     */
    public boolean getIsFirstShowProtocol() {
        // Reads the same key as getIsFirstDirect, so both always return the same value, and it has
        // no setter of its own.
        return sp().getBoolean(KEY_FIRST_DIRECT, true);
    }

    public boolean getIsFirstShowDialog() {
        return sp().getBoolean(KEY_FIRST_SHOW_DIALOG, true);
    }

    /**
     * Writes the isFirstShowDialog key read by getIsFirstShowDialog; the isFirstDirect key is
     * untouched.
     */
    public void saveIsFirstDirectShowDialog(boolean isFirst) {
        putBoolean(KEY_FIRST_SHOW_DIALOG, isFirst);
    }

    public boolean getMaskFristShow() {
        return sp().getBoolean(KEY_MASK_FIRST_SHOW, true);
    }

    public void saveIsMaskFristShow(boolean isFirst) {
        putBoolean(KEY_MASK_FIRST_SHOW, isFirst);
    }

    public boolean getHomeMoreDialogShow() {
        return sp().getBoolean(KEY_MORE_FIRST_SHOW, true);
    }

    public void saveMoreFristShow(boolean isFirst) {
        putBoolean(KEY_MORE_FIRST_SHOW, isFirst);
    }

    public boolean getHomeAfterDialogShow() {
        return sp().getBoolean(KEY_AFTER_FIRST_SHOW, true);
    }

    public void saveAfterFristShow(boolean isFirst) {
        putBoolean(KEY_AFTER_FIRST_SHOW, isFirst);
    }

    /**
     * 首页弹窗上次显示时间 (yyyy-MM-dd HH:mm:ss)
     */
    public String getFristTime() {
        // Returns an empty string when no time has been stored.
        return sp().getString(KEY_FIRST_TIME, "");
    }
}
