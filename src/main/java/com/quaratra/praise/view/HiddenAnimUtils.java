/*
 * Opens and closes a view by animating its layout height over 500 ms. toggle() picks the direction
 * from visibility: a GONE view opens, any other view closes. Opening makes the view visible and
 * grows it from 0 to the fixed height given at creation. Closing shrinks it from its current
 * height to 0, then sets it GONE.
 */
package com.quaratra.praise.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 展开/收起View的高度动画
 */
public class HiddenAnimUtils {

    private static final long DURATION = 500;

    private final View hideView;
    /**
     * Fixed pixel height reached after opening; the view keeps this exact height and does not wrap
     * its content.
     */
    private final int mHeight;

    /**
     * @param hideView   需要展开/收起的View
     * @param toggleView 触发的View
     * @param height     展开后的高度(px)
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, View toggleView, int height) {
        // Only hideView and height are kept.
        return new HiddenAnimUtils(hideView, height);
    }

    private HiddenAnimUtils(View hideView, int height) {
        this.hideView = hideView;
        this.mHeight = height;
    }

    public void toggle() {
        if (hideView.getVisibility() == View.GONE) {
            animateOpen();
        } else {
            animateClose();
        }
    }

    /**
     * The view is made visible before the first frame, so the growth from 0 can be seen.
     */
    private void animateOpen() {
        hideView.setVisibility(View.VISIBLE);
        createDropAnimator(0, mHeight).start();
    }

    private void animateClose() {
        // Starts from the real current height, so closing also works after the view's layout has
        // changed.
        int origHeight = hideView.getHeight();
        ValueAnimator animator = createDropAnimator(origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set GONE only when the animation ends, so toggle() sees it as open until then;
                // the layout height stays 0 for the next opening.
                hideView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private ValueAnimator createDropAnimator(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the new height and sets the params again, which triggers a new
                // layout.
                ViewGroup.LayoutParams params = hideView.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                hideView.setLayoutParams(params);
            }
        });
        return animator;
    }
}
