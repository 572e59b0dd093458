/*
 * Constant string keys for Intent extras: a title, a URL, a seamless-play flag and a live-stream
 * flag.
 */
package com.quaratra.fgreedy.utils;

public class IntentKeys {

    public static final String TITLE = "title";

    public static final String URL = "url";

    public static final String SEAMLESS_PLAY = "seamless_play";

    /**
     * 是否直播
     */
    public static final String IS_LIVE = "isLive";

}
