/*
 * A LinearLayout whose size follows an aspect ratio read from XML attributes at construction. On
 * every measure pass it copies the incoming width and height specs into a reused spec object. It
 * passes that object to BannerAspectRatioMeasure.updateMeasureSpec together with the ratio, the
 * layout params and the summed horizontal and vertical padding. It then measures with whatever
 * specs the helper leaves there. A missing attribute gives a ratio of 0.
 */
package com.quaratra.praise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quaratra.praise.common_util.R;

/**
 * 按宽高比测量的LinearLayout
 */

public class AspectRatioLinearLayout extends LinearLayout {

    /**
     * One holder reused on every pass. updateMeasureSpec writes its results into these fields
     * instead of returning them.
     */
    private final BannerAspectRatioMeasure.Spec mMeasureSpec = new BannerAspectRatioMeasure.Spec();

    private float mAspectRatio = 0f;

    public AspectRatioLinearLayout(Context context) {
        this(context, null);
    }

    public AspectRatioLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomAttrs(context, attrs);
    }

    private void initCustomAttrs(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioLayout);

        mAspectRatio = typedArray.getFloat(R.styleable.AspectRatioLayout_Layout_viewAspectRatio, 0f);

        // Recycle only after the float has been read, because the TypedArray cannot be used once
        // it is returned.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMeasureSpec.width = widthMeasureSpec;
        mMeasureSpec.height = heightMeasureSpec;

        BannerAspectRatioMeasure.updateMeasureSpec(mMeasureSpec, mAspectRatio, getLayoutParams(), getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());

        // The possibly rewritten specs are measured, not the originals passed to onMeasure.
        super.onMeasure(mMeasureSpec.width, mMeasureSpec.height);
    }
}
