/*
 * Binds a HomeFragment's view fields and click handlers to views found by id under a given root
 * view, and undoes this on unbind. The constructor looks up five required views and stores them in
 * the fragment's fields. It then attaches debouncing click listeners to the search and scanning
 * layouts, and both listeners call onViewClicked with the clicked view. unbind nulls the
 * fragment's fields, detaches both listeners and clears its own references. A second call throws
 * IllegalStateException.
 */
package com.quaratra.fgreedy.others;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ParentRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 主页fragment
 */

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    /**
     * Kept so that unbind can remove the listener from the same view.
     */
    private View viewHomeSearch;
    private View viewScanningLayout;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.ivBannerHeadBg = Utils.findRequiredViewAsType(source, R.id.main_back_img1, "field 'ivBannerHeadBg'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", ConstraintLayout.class);
        target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mainRecyclerView'", ParentRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
        viewHomeSearch = view;
        // A debouncing listener ignores repeat clicks that come in quick succession, so one tap
        // leads to one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanning_layout, "method 'onViewClicked'");
        viewScanningLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBannerHeadBg = null;
        target.tvLocation = null;
        target.mainToolbar = null;
        target.mainRecyclerView = null;
        target.refreshLayout = null;

        viewHomeSearch.setOnClickListener(null);
        viewHomeSearch = null;
        viewScanningLayout.setOnClickListener(null);
        viewScanningLayout = null;
    }
}
