/*
 * Wraps a view in a clickable FrameLayout whose foreground draws a grey ripple on touch on API 23
 * and above; below that the wrapper adds no visual feedback.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.view.View;

/**
 * 给条目包一层点击水波纹
 */
public class MaterialRippleView extends FrameLayout {

    private static final int RIPPLE_COLOR = 0x22000000;

    public MaterialRippleView(Context context) {
        super(context);
        setClickable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The white ColorDrawable is only the mask bounding the ripple to the frame; its
            // colour itself is not drawn.
            setForeground(new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), null, new ColorDrawable(Color.WHITE)));
        }
    }

    /**
     * 用水波纹布局包住 child，返回包好的布局
     */
    public static View create(View child) {
        MaterialRippleView rippleView = new MaterialRippleView(child.getContext());
        // The wrapper takes the child's layout params so it fits into the parent's layout as the
        // child did, and the child then fills the wrapper; the child must have no parent yet, or
        // addView throws.
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params != null) {
            rippleView.setLayoutParams(params);
        }
        rippleView.addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return rippleView;
    }
}
