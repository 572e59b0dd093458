/*
 * Holds integer codes 1 to 4 for the font weights medium, regular, bold and heavy.
 */
package com.quaratra.praise.utils;

public  class DeviceConstant {
    /**
     * 黑体，中等
     */
    public static final  int TYPE_MEDIUM =1;
    /**
     * 常规体
     */
    public static final int TYPE_REGULAR = 2;
    /**
     * 加粗体
     */
    public static final int TYPE_BOLD = 3;
    /**
     * 超粗体
     */
    public static final int TYPE_HEAVY = 4;
}
