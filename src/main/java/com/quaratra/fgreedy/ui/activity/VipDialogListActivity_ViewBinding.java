/*
 * Binds VipDialogListActivity's tab layout, pager and close icon into its fields and forwards
 * close-icon taps to the no-argument onViewClicked. The one-argument constructor searches the
 * decor view, so the layout must already be inflated. unbind nulls the fields and removes the
 * single listener, and it throws if called again.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class VipDialogListActivity_ViewBinding implements Unbinder {
    private VipDialogListActivity target;
    /**
     * Held so unbind can remove the listener it attached.
     */
    private View ivCloseView;

    @UiThread
    public VipDialogListActivity_ViewBinding(VipDialogListActivity target) {
        // Uses the window's decor view as the search root for all required lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipDialogListActivity_ViewBinding(final VipDialogListActivity target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.iv_viewPager, "field 'mViewPager'", ViewPager.class);
        // The same view fills ivClose and gets the listener, so a missing id fails both at once.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener ignores rapid repeat taps; the clicked view is dropped because
        // onViewClicked takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipDialogListActivity target = this.target;
        // target becomes null after the first unbind, so a second call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tablayout = null;
        target.mViewPager = null;
        target.ivClose = null;

        // Clearing the listener releases the anonymous class that references the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
