/*
 * Binds a MainHomeFrag to the views of its layout. The constructor looks up seven views in source
 * and stores them in the fragment's fields. It then attaches debounced click listeners to three
 * more views, and each listener forwards to target.onViewClicked. The three view fields keep those
 * clicked views so unbind can remove their listeners later. unbind clears the fragment's fields
 * and this object's references, and a second call throws.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.view.HomeXRecyclerView;
import com.quaratra.praise.view.ProgressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeFrag_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind, which uses null as its
     * already-cleared marker.
     */
    private MainHomeFrag target;

    /**
     * Kept only so unbind can reach the search, scanning and advisory views again to detach their
     * listeners.
     */
    private View view2131231518;
    private View view2131231979;
    private View view2131230831;

    @UiThread
    public MainHomeFrag_ViewBinding(final MainHomeFrag target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted description, if source has no view with
        // that id; lookups before it have already been assigned.
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
        target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", HomeXRecyclerView.class);
        target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
        target.ivBannerHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_head_bg, "field 'ivBannerHeadBg'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llTop'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
        view2131231518 = view;
        // All three views share onViewClicked, so the clicked view p0 is passed through for the
        // fragment to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanning_layout, "method 'onViewClicked'");
        view2131231979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.advisory_layout, "method 'onViewClicked'");
        view2131230831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainHomeFrag target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails here instead of calling
        // through the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressLayout = null;
        target.mHeadRecyclerView = null;
        target.vHead = null;
        target.ivBannerHeadBg = null;
        target.llTop = null;
        target.refreshLayout = null;
        target.tvLocation = null;

        // Removing the listeners drops their captured target, so these views stop referencing the
        // fragment.
        view2131231518.setOnClickListener(null);
        view2131231518 = null;
        view2131231979.setOnClickListener(null);
        view2131231979 = null;
        view2131230831.setOnClickListener(null);
        view2131230831 = null;

    }
}
