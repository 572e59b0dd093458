/*
 * Turns an image Uri into a file path by returning what ImageUtil.getImageAbsolutePath gives for
 * the same context and uri.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.net.Uri;

public class PicUtils {

    private PicUtils() {
    }

    public static String getPicPath(Context context, Uri uri) {
        return ImageUtil.getImageAbsolutePath(context, uri);
    }
}
