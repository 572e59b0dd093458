/*
 * Attaches click listeners to three views of PreOrderResultActivity, and all three forward to its
 * onViewClicked. No view fields are assigned; each view is kept in a private field only so unbind
 * can detach its listener. The second constructor must find every id, and unbind may run once.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class PreOrderResultActivity_ViewBinding implements Unbinder {
    private PreOrderResultActivity target;

    private View view7f0808e1;
    private View view7f0808e0;
    private View view7f081098;

    public PreOrderResultActivity_ViewBinding(PreOrderResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups go in order, and a missing id makes findRequiredView fail with its quoted
     * description.
     */
    public PreOrderResultActivity_ViewBinding(final PreOrderResultActivity target, View source) {
        this.target = target;

        View view;
        // The view is stored only locally for unbinding. The activity tells the three views apart
        // by id in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_to_home, "method 'onViewClicked'");
        view7f0808e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_orderList, "method 'onViewClicked'");
        view7f0808e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
        view7f081098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreOrderResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0808e1.setOnClickListener(null);
        view7f0808e1 = null;
        view7f0808e0.setOnClickListener(null);
        view7f0808e0 = null;
        view7f081098.setOnClickListener(null);
        view7f081098 = null;
    }
}
