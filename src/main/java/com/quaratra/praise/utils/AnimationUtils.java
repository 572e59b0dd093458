/*
 * Animates a TextView so its number counts up from zero to a target value over 800 milliseconds,
 * with two decimals shown on each frame.
 */
package com.quaratra.praise.utils;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;

public class AnimationUtils {

    public static void addTextViewAddAnim(TextView tv, double allVaue) {
        // The TextView is the animator's only value, so it reaches the evaluator as endValue, and
        // the evaluator updates the text itself.
        ValueAnimator animator = ValueAnimator.ofObject(new TextViewEvaluator(allVaue), tv);
        animator.setDuration(800);
        animator.start();
    }

    static class TextViewEvaluator implements TypeEvaluator {
        private double value = 0;

        TextViewEvaluator(double value) {
            this.value = value;
        }

        public Object evaluate(float fraction, Object startValue, Object endValue) {
            ((TextView) endValue).setText(new DecimalFormat("#0.00").format(value * fraction));
            return startValue;
        }
    }

}
