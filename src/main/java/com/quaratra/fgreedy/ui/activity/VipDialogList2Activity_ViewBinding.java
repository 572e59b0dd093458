/*
 * Binds VipDialogList2Activity's layout views to its package-visible fields and routes clicks on
 * the close icon and the friend-info text to onViewClicked(View). The one-argument constructor
 * searches the whole window's decor view, so the content view must already be set, or a required
 * lookup fails. unbind clears every field and listener and can run only once per binding.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class VipDialogList2Activity_ViewBinding implements Unbinder {
    private VipDialogList2Activity target;
    /**
     * Kept only so unbind can detach the listener from this view.
     */
    private View ivCloseView;
    private View tvMyInfoFriendView;

    @UiThread
    public VipDialogList2Activity_ViewBinding(VipDialogList2Activity target) {
        // The decor view is the root of the window, so lookups cover the full content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipDialogList2Activity_ViewBinding(final VipDialogList2Activity target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.iv_viewPager, "field 'mViewPager'", ViewPager.class);
        // One lookup serves both the ivClose field and the click listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener ignores rapid repeat taps, so finish() or startActivity runs
        // once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The three dividend text views are required; a missing id stops binding with an
        // exception.
        target.tvDivPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_pic, "field 'tvDivPic'", TextView.class);
        target.tvYsetPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic, "field 'tvYsetPic'", TextView.class);
        target.tvTotalPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_total_pic, "field 'tvTotalPic'", TextView.class);
        // This view has no field in the activity; only the listener is bound, and the reference is
        // kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_my_info_friend, "method 'onViewClicked'");
        tvMyInfoFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipDialogList2Activity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tablayout = null;
        target.mViewPager = null;
        target.ivClose = null;
        target.tvDivPic = null;
        target.tvYsetPic = null;
        target.tvTotalPic = null;

        // Removing listeners drops the anonymous classes that hold the activity, so the views no
        // longer keep it reachable.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        tvMyInfoFriendView.setOnClickListener(null);
        tvMyInfoFriendView = null;
    }
}
