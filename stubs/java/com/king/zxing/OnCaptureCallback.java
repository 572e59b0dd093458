// Stand-in for ZXingLite 1.x (com.king.zxing:zxing-lite), not served.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
