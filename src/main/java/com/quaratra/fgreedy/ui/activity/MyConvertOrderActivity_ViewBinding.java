/*
 * Binds MyConvertOrderActivity's title bar, divider, view pager and tab layout to its fields by
 * looking each one up by id in a source view, and clears those fields again on unbind.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class MyConvertOrderActivity_ViewBinding implements Unbinder {
    private MyConvertOrderActivity target;

    @UiThread
    public MyConvertOrderActivity_ViewBinding(MyConvertOrderActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyConvertOrderActivity_ViewBinding(MyConvertOrderActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
        target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MyConvertOrderActivity target = this.target;
        // A second unbind fails instead of passing quietly; target is nulled first so the binding
        // no longer refers to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.vLine = null;
        target.mViewpager = null;
        target.tabLayout = null;
    }
}
