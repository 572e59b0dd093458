/*
 * Shows a countdown as three coloured boxes for hours, minutes and seconds with colons between
 * them, built in code. setTime stores the remaining milliseconds, and start runs a CountDownTimer
 * that keeps mMillis and the text in step, calling the listener at zero. Detaching cancels the
 * timer but keeps the end time, so reattaching resumes from the time actually left. Call setTime
 * before start; start does nothing while mMillis is zero.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时控件 时:分:秒（彩色底、白字）
 */
public class CustomCountDownTimerViewColor extends LinearLayout {

    private TextView tvHour;
    private TextView tvMin;
    private TextView tvSec;
    private CountDownTimer mTimer;
    /**
     * The time left, updated on each tick, so calling start again continues from the last tick.
     */
    private long mMillis;
    /**
     * This is set only on detach while a timer runs. Every stop clears it, so calling setTime
     * while detached cancels the resume.
     */
    private boolean mResumeOnAttach;
    /**
     * The elapsedRealtime at which the current run ends, so time spent detached still counts down.
     */
    private long mEndAt;
    private CountTimeInterface mCountTimeInterface;

    public CustomCountDownTimerViewColor(Context context) {
        super(context);
        init();
    }

    public CustomCountDownTimerViewColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCountDownTimerViewColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 数字格的背景色
     */
    protected int getBoxColor() {
        return Color.parseColor("#F43140");
    }

    /**
     * 数字的颜色
     */
    protected int getNumberColor() {
        return Color.WHITE;
    }

    /**
     * 冒号的颜色
     */
    protected int getColonColor() {
        return Color.parseColor("#F43140");
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The children are always in the order box, colon, box, colon, box, and the view reads
        // 00:00:00 until a time is set.
        tvHour = addBox();
        addColon();
        tvMin = addBox();
        addColon();
        tvSec = addBox();
        showTime(0);
    }

    private TextView addBox() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(getNumberColor());
        tv.setGravity(Gravity.CENTER);
        int padding = dp(3);
        tv.setPadding(padding, 0, padding, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(getBoxColor());
        bg.setCornerRadius(dp(2));
        tv.setBackground(bg);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private void addColon() {
        TextView tv = new TextView(getContext());
        tv.setText(":");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(getColonColor());
        tv.setGravity(Gravity.CENTER);
        int padding = dp(2);
        tv.setPadding(padding, 0, padding, 0);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCountTimeInterface(CountTimeInterface countTimeInterface) {
        this.mCountTimeInterface = countTimeInterface;
    }

    /**
     * 设置剩余时间
     */
    public void setTime(int hour, int min, int sec) {
        stop();
        // Example: 1 h 2 min 3 s gives ((60 + 2) * 60 + 3) * 1000 = 3,723,000 ms. The long
        // literals keep large hour values from overflowing int.
        mMillis = ((hour * 60L + min) * 60L + sec) * 1000L;
        showTime(mMillis);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        stop();
        if (mMillis <= 0) {
            return;
        }
        mEndAt = SystemClock.elapsedRealtime() + mMillis;
        mTimer = new CountDownTimer(mMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillis = millisUntilFinished;
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // mTimer is cleared before the callback, so a later detach sees no running timer
                // and does not resume a finished countdown.
                mMillis = 0;
                showTime(0);
                mTimer = null;
                if (mCountTimeInterface != null) {
                    mCountTimeInterface.countTimeDown();
                }
            }
        };
        mTimer.start();
    }

    /**
     * 停止倒计时
     */
    private void stop() {
        mResumeOnAttach = false;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeOnAttach) {
            // At least 1 ms is kept so start does not return early when the end passed while
            // detached; the timer then finishes at once and still calls countTimeDown.
            mMillis = Math.max(1, mEndAt - SystemClock.elapsedRealtime());
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This is read before stop, because stop clears both mTimer and mResumeOnAttach.
        boolean running = mTimer != null;
        stop();
        mResumeOnAttach = running;
        super.onDetachedFromWindow();
    }

    private void showTime(long millis) {
        // Rounds up to whole seconds, so 1,001 ms shows 2 s and 1,000 ms shows 1 s. Hours are not
        // capped, so 100 h shows three digits.
        long seconds = (millis + 999) / 1000;
        tvHour.setText(String.format(Locale.getDefault(), "%02d", seconds / 3600));
        tvMin.setText(String.format(Locale.getDefault(), "%02d", seconds / 60 % 60));
        tvSec.setText(String.format(Locale.getDefault(), "%02d", seconds % 60));
    }

    private int dp(float dp) {
        // Example: 3 dp at density 2.75 gives 8.25 + 0.5, truncated to 8 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 倒计时结束回调
     */
    public interface CountTimeInterface {
        void countTimeDown();
    }
}
