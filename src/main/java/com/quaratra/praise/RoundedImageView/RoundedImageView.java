/*
 * Subclass of the library's RoundedImageView with only pass-through constructors, so it behaves
 * exactly like that class while being referable by this class name.
 */
package com.quaratra.praise.RoundedImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角ImageView，即 makeramen RoundedImageView
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
