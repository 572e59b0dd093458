/*
 * Binds the agree text, the agree row and the WebView of PolicyAty's layout to that activity's
 * fields, as a ButterKnife Unbinder. The two agree controls send debounced clicks to
 * onViewClicked. unbind clears the fields and listeners, and it throws if called again.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class PolicyAty_ViewBinding implements Unbinder {
    private PolicyAty target;

    private View view2131232149;
    private View view2131231490;

    /**
     * Looks up the views under the window's decor view, so the layout must already be set before
     * this runs.
     */
    public PolicyAty_ViewBinding(PolicyAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public PolicyAty_ViewBinding(final PolicyAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        view2131232149 = view;
        // Both agree controls share onViewClicked, so it must check p0's id, and rapid repeat taps
        // are collapsed into one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
        target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        view2131231490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The WebView gets a field only, with no listener, so unbind need not clear anything on
        // it.
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    }

    @Override
    public void unbind() {
        PolicyAty target = this.target;
        // A second unbind throws, because target is already null from the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgree = null;
        target.llAgree = null;
        target.web = null;

        view2131232149.setOnClickListener(null);
        view2131232149 = null;
        view2131231490.setOnClickListener(null);
        view2131231490 = null;
    }
}
