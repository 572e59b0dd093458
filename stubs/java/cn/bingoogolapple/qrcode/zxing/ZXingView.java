// Stand-in for BGAQRCode-Android (cn.bingoogolapple:bga-qrcode-zxing), not served: the ZXing flavour of
// QRCodeView (no camera; picture decoding by ZXing core, see QRCodeView).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
