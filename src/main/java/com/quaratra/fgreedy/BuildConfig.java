package com.quaratra.fgreedy;

/**
 * 构建配置 (Gradle buildConfigField 生成的那一项)
 */
public final class BuildConfig {
    public static final String APP_AES_KEY = "YOUR_APP_KEY";
}
