package com.quaratra.praise.common_util;

/**
 * 扫码页的无操作计时器（调用方只声明了该类型的字段）
 */
public final class InactivityTimer {
}
