package com.quaratra.fgreedy;

/**
 * 构建配置 (Gradle 生成的类)
 */
public final class BuildConfig {
}
