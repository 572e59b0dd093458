/*
 * Plays a show or hide animation on a panel that drops in from the top. Showing fades in from
 * transparent and slides down from one own height above its place; hiding does the reverse. When
 * the fading view and the sliding view are the same, both run as one set; otherwise each runs on
 * its own view. An optional callback hears when the slide starts and ends.
 */
package com.quaratra.praise.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * 顶部下拉弹窗的展开/收起动画
 */
public class AnimUtils {

    private static final long DURATION = 300;

    private AnimUtils() {
    }

    /**
     * @param show        true 展开，false 收起
     * @param contentView 做透明度动画的View
     * @param animView    做位移动画的View
     * @param callback    动画开始/结束回调，可为null
     */
    public static void createAnimation(boolean show, View contentView, View animView, final AnimInterface callback) {
        // Both animations use the same 300 ms duration, so when they run on separate views they
        // still finish together.
        AlphaAnimation alpha = show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        alpha.setDuration(DURATION);
        // RELATIVE_TO_SELF −1 on the Y axis means one full height of the view, so the view slides
        // between fully above its slot and its normal place.
        TranslateAnimation translate = show
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        translate.setDuration(DURATION);

        // Wraps the nullable callback so each animation event checks for null once, here, and not
        // at every call site.
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callback != null) {
                    callback.animStar();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.animEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        // One AnimationSet is used here because starting two animations on the same view makes the
        // second replace the first.
        if (contentView == animView) {
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(alpha);
            set.addAnimation(translate);
            // After hiding, fillAfter keeps the view transparent and shifted up instead of
            // snapping back into sight; after showing it is not needed because the end state is
            // the normal one.
            set.setFillAfter(!show);
            set.setAnimationListener(listener);
            animView.startAnimation(set);
        } else {
            // Only the slide reports to the callback, so callback timing follows animView. The
            // alpha here has no fillAfter, so contentView returns to full opacity when it ends.
            translate.setAnimationListener(listener);
            contentView.startAnimation(alpha);
            animView.startAnimation(translate);
        }
    }

    public interface AnimInterface {
        void animStar();

        void animEnd();
    }
}
