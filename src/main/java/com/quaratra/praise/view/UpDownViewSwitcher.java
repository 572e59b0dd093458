/*
 * Cycles vertically through rows in a two-child ViewSwitcher, sliding the next row up from below
 * while the current one leaves through the top. setContentLayout installs an inflating factory
 * once and starts a main-thread Handler loop. On each tick the listener fills the hidden child for
 * the next index, then that child is shown and the tick reschedules itself. Attaching to a window
 * restarts the loop after one full delay, and detaching removes pending ticks, so rows only cycle
 * while the view is attached.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

/**
 * 上下滚动切换的View（跑马灯），每隔一段时间自动切换到下一条
 */
public class UpDownViewSwitcher extends ViewSwitcher {

    /**
     * DURATION is the pause between switches in milliseconds, and ANIM_DURATION is the length of
     * each slide; the slide fits well inside the pause.
     */
    private static final int DURATION = 3000;
    private static final int ANIM_DURATION = 500;

    /**
     * Starts at -1 so the first ++index yields 0. It counts up without bound, so the listener
     * receives 0, 1, 2, ... and must map it onto its own data.
     */
    private int index = -1;
    private boolean hasContent = false;
    private SwitchNextViewListener switchNextViewListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            switchNextView();
            // Rescheduling from inside run keeps the loop going until removeCallbacks cancels it.
            handler.postDelayed(this, DURATION);
        }
    };

    public UpDownViewSwitcher(Context context) {
        this(context, null);
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The incoming view moves from one full own-height below (Y 1f) to its place. The outgoing
        // view moves from its place to one height above (Y -1f), which gives the upward scroll.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setSwitcheNextViewListener(SwitchNextViewListener listener) {
        this.switchNextViewListener = listener;
    }

    /**
     * 设置每一条的布局，并开始自动切换
     */
    public void setContentLayout(final int layoutId) {
        // setFactory makes the switcher create and add its two child views, so it runs only on the
        // first call; later calls just restart the loop.
        if (!hasContent) {
            setFactory(new ViewFactory() {
                @Override
                public View makeView() {
                    return LayoutInflater.from(getContext()).inflate(layoutId, UpDownViewSwitcher.this, false);
                }
            });
            hasContent = true;
        }
        startSwitch();
    }

    private void startSwitch() {
        // Removing before posting keeps repeated calls from stacking parallel loops, and the first
        // tick runs right away instead of after a delay.
        handler.removeCallbacks(switchRunnable);
        handler.post(switchRunnable);
    }

    private void switchNextView() {
        // With no listener or no children the tick does nothing, but the runnable still
        // reschedules itself, so a listener set later takes effect on the next tick.
        if (switchNextViewListener == null || getChildCount() == 0) {
            return;
        }
        // getNextView is the hidden child, and it is filled before showNext so the slide-in
        // animation already shows the new content.
        switchNextViewListener.switchTONextView(getNextView(), ++index);
        showNext();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (hasContent) {
            // On re-attach the first switch waits a full DURATION instead of switching at once.
            handler.removeCallbacks(switchRunnable);
            handler.postDelayed(switchRunnable, DURATION);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(switchRunnable);
    }

    public interface SwitchNextViewListener {
        void switchTONextView(View nextView, int index);
    }
}
