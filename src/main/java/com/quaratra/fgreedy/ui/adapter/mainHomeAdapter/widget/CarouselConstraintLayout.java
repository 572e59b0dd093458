/*
 * Pauses the carousel while the user touches it and resumes it afterwards. Touch-down stops the
 * CarouselHelper, and release or cancel starts it again. The same helper is also started on window
 * attach and stopped on detach. The helper exists only after startCarousel, so every hook
 * null-checks it and does nothing before then.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.helper.CarouselHelper;

public class CarouselConstraintLayout extends ConstraintLayout {

    private CarouselHelper carouselHelper;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The values 0, 1 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Cancel
        // must also restart, or a gesture taken over by a parent would leave the carousel stopped.
        if (ev.getAction() == 0){

            if (carouselHelper != null){
                carouselHelper.stop();
            }
        }else if (ev.getAction() == 1 || ev.getAction() == 3){
            if (carouselHelper != null){
                carouselHelper.start();
            }
        }

        // The event is still passed on, so the ViewPager and other children receive the touch
        // normally.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (carouselHelper != null){
            carouselHelper.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (carouselHelper != null){
            carouselHelper.stop();
        }
    }

    public void startCarousel(ViewPager viewPager){
        this.carouselHelper = new CarouselHelper(viewPager);
        if (carouselHelper != null){
            carouselHelper.start();
        }
    }

    public CarouselConstraintLayout(Context context) {
        this(context, null, 0);
    }

    public CarouselConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The last argument is ignored.
    public CarouselConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int ignored) {
        this(context, attrs, defStyleAttr);
    }

}
