/*
 * Binds the settings screen's views to fields of SettingActivity and sends taps on eleven of its
 * views to the activity's single onClicked(View) handler. The constructor looks up every view
 * under one root view and assigns six activity fields, two of which are also clickable. It keeps
 * its own reference to each clickable view so that unbind can later remove that view's listener.
 * unbind works once only: it clears target first, so a second call finds it null and throws.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value is how unbind tells that the
     * bindings were already cleared.
     */
    private SettingActivity target;

    /**
     * Each of these view fields keeps one clickable view for the sole purpose of detaching its
     * listener in unbind; the activity never sees them.
     */
    private View view2131231949;

    private View view2131231855;

    private View view2131231661;

    private View view2131231660;

    private View view2131231659;

    private View view2131231663;

    private View view2131231662;

    private View view2131231658;

    private View view2131231010;

    private View view2131231665;

    private View view2131231664;

    /**
     * Uses the activity window's decor view as the search root, so any view in the activity's
     * content layout can be found by id.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws when the id is absent under source; the
        // description string only names the failed binding in that error.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'userInfo' and method 'onClicked'");
        target.userInfo = Utils.castView(view, R.id.rl_user_info, "field 'userInfo'", RelativeLayout.class);
        view2131231949 = view;
        // DebouncingOnClickListener drops further clicks until its reset has run on the main
        // thread, so a rapid double tap calls onClicked once; every listener calls the same
        // method, which must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'clearCache' and method 'onClicked'");
        target.clearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'clearCache'", RelativeLayout.class);
        view2131231855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // Plain field bindings with no listener, so unbind only nulls these fields and no view
        // reference is kept for them.
        target.settingImg = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'settingImg'", ImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        // From here on the views are bound only for clicks; the activity has no field for them,
        // only the saved view reference here.
        view = Utils.findRequiredView(source, R.id.mine_setting_help, "method 'onClicked'");
        view2131231661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_change_phone, "method 'onClicked'");
        view2131231660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_change_password, "method 'onClicked'");
        view2131231659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_real_name, "method 'onClicked'");
        view2131231663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_privacy, "method 'onClicked'");
        view2131231662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_about, "method 'onClicked'");
        view2131231658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_app, "method 'onClicked'");
        view2131231010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_zc, "method 'onClicked'");
        view2131231665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_xy, "method 'onClicked'");
        view2131231664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Checking before clearing is what makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding views past the point the caller
        // unbinds.
        target.userInfo = null;
        target.clearCache = null;
        target.settingImg = null;
        target.tvUserNick = null;
        target.tvUserPhone = null;
        target.tvRealName = null;

        // Removing each listener drops the anonymous listener and, through it, its captured
        // reference to the activity.
        view2131231949.setOnClickListener(null);
        view2131231949 = null;
        view2131231855.setOnClickListener(null);
        view2131231855 = null;
        view2131231661.setOnClickListener(null);
        view2131231661 = null;
        view2131231660.setOnClickListener(null);
        view2131231660 = null;
        view2131231659.setOnClickListener(null);
        view2131231659 = null;
        view2131231663.setOnClickListener(null);
        view2131231663 = null;
        view2131231662.setOnClickListener(null);
        view2131231662 = null;
        view2131231658.setOnClickListener(null);
        view2131231658 = null;
        view2131231010.setOnClickListener(null);
        view2131231010 = null;
        view2131231665.setOnClickListener(null);
        view2131231665 = null;
        view2131231664.setOnClickListener(null);
        view2131231664 = null;
    }
}
