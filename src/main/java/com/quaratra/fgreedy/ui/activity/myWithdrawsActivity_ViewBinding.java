/*
 * Connects a myWithdrawsActivity's layout to its fields and sends clicks from seven views to its
 * one onViewClicked method. The constructor finds each view under a root view, stores it in the
 * activity field, and attaches debounced click listeners. It keeps the clickable views in its own
 * fields so unbind can later detach those listeners. unbind works once per instance: it clears the
 * activity fields and listeners, and a second call throws.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class myWithdrawsActivity_ViewBinding implements Unbinder {
    private myWithdrawsActivity target;

    /**
     * Holds the seven views that got click listeners, so unbind can remove them; only three of
     * them also back a field on the target.
     */
    private View view2131232648;
    private View view2131231956;
    private View view2131231828;
    private View view2131232111;
    private View view2131230872;
    private View view2131232656;
    private View view2131232653;

    public myWithdrawsActivity_ViewBinding(myWithdrawsActivity target) {
        // Uses the window's decor view as the search root, so every lookup covers the whole
        // activity layout; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public myWithdrawsActivity_ViewBinding(final myWithdrawsActivity target, View source) {
        this.target = target;

        View view;
        // Each description string is used only in the error message when the id is missing or has
        // the wrong view type.
        target.tvWithdrawPic_ = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pic_, "field 'tvWithdrawPic_'", TextView.class);
        target.tvWithdrawPicAll = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pic_all, "field 'tvWithdrawPicAll'", TextView.class);
        target.tvWithdrawAccuount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_accuount_name, "field 'tvWithdrawAccuount'", TextView.class);
        // One lookup serves both the field and the click listener: the view is found once, then
        // cast and also saved for unbind.
        view = Utils.findRequiredView(source, R.id.tv_withdraw_accuount_change, "field 'tvAccuountChange' and method 'onViewClicked'");
        target.tvAccuountChange = Utils.castView(view, R.id.tv_withdraw_accuount_change, "field 'tvAccuountChange'", TextView.class);
        view2131232648 = view;
        // Every listener forwards the clicked view itself, so onViewClicked has to tell the seven
        // sources apart by that view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tvWithDrawContent = Utils.findRequiredViewAsType(source, R.id.tv_regular_withdraw_content, "field 'tvWithDrawContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
        target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        view2131231956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
        target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        view2131231828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivChooseCorner1 = Utils.findRequiredViewAsType(source, R.id.iv_choose_corner1, "field 'ivChooseCorner1'", ImageView.class);
        target.ivChooseCorner2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_corner2, "field 'ivChooseCorner2'", ImageView.class);
        // This view and the three after it get only a click handler, with no field on the target.
        view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
        view2131232111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "method 'onViewClicked'");
        view2131230872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_records, "method 'onViewClicked'");
        view2131232656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_pic_ss, "method 'onViewClicked'");
        view2131232653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and checking it for null makes unbind one-shot, since a
        // second call finds the cleared field and throws.
        myWithdrawsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the binding no longer refers to the activity even though
        // its fields are reset afterwards through the local copy.
        this.target = null;

        // Nulls only the fields this binding assigned, so the activity no longer holds those views
        // after unbind.
        target.tvWithdrawPic_ = null;
        target.tvWithdrawPicAll = null;
        target.tvWithdrawAccuount = null;
        target.tvAccuountChange = null;
        target.mRecyclerView = null;
        target.tvWithDrawContent = null;
        target.rlWechat = null;
        target.rlAlipay = null;
        target.ivChooseCorner1 = null;
        target.ivChooseCorner2 = null;

        // Each anonymous listener captured the final target, so detaching it stops the views from
        // keeping the activity reachable; the stored reference is then dropped too.
        view2131232648.setOnClickListener(null);
        view2131232648 = null;
        view2131231956.setOnClickListener(null);
        view2131231956 = null;
        view2131231828.setOnClickListener(null);
        view2131231828 = null;
        view2131232111.setOnClickListener(null);
        view2131232111 = null;
        view2131230872.setOnClickListener(null);
        view2131230872 = null;
        view2131232656.setOnClickListener(null);
        view2131232656 = null;
        view2131232653.setOnClickListener(null);
        view2131232653 = null;
    }
}
