/*
 * Binds a HomeFrags instance to views found under a root view and routes their clicks back to it.
 * The constructor looks up each required view by id, stores the typed results in the target's
 * fields, and attaches debouncing listeners to three views that all forward to
 * target.onViewClicked. Those three views are kept here so unbind can detach their listeners
 * later.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeFrags_ViewBinding implements Unbinder {
    private HomeFrags target;

    private View viewScanning;
    private View viewSearch;
    private View viewAdvisory;

    public HomeFrags_ViewBinding(final HomeFrags target, View source) {
        this.target = target;

        View view;
        // scanning_layout is both a field and a click source, so one lookup feeds tabLayout and
        // its listener; a missing id makes the lookup throw, naming the description string.
        view = Utils.findRequiredView(source, R.id.scanning_layout, "field 'tabLayout' and method 'onViewClicked'");
        target.tabLayout = Utils.castView(view, R.id.scanning_layout, "field 'tabLayout'", LinearLayout.class);
        viewScanning = view;
        // The debouncing listener drops rapid repeat clicks, so onViewClicked does not fire twice
        // for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", XRecyclerView.class);
        target.viewPageLayout = Utils.findRequiredViewAsType(source, R.id.home_viewpage_layout, "field 'viewPageLayout'", LinearLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The search and advisory views get only a listener, not a target field, so the view is
        // kept just for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.advisory_layout, "method 'onViewClicked'");
        viewAdvisory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFrags target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.ivBg = null;
        target.mHeadRecyclerView = null;
        target.viewPageLayout = null;
        target.tvLocation = null;

        // Clearing the listeners drops each anonymous listener, and with it the captured target,
        // from the views.
        viewScanning.setOnClickListener(null);
        viewScanning = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewAdvisory.setOnClickListener(null);
        viewAdvisory = null;
    }
}
