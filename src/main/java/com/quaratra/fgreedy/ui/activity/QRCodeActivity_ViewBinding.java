/*
 * Binds QRCodeActivity's flash button and scanner view into its fields, and routes three click
 * targets to onViewClicked through debounced listeners. Each clickable view is kept in a private
 * field only so unbind can detach its listener. Every lookup is required, and unbind may run once.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.fgreedy.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
    private QRCodeActivity target;

    private View view7f080337;
    private View view7f08086d;
    private View view7f080568;

    public QRCodeActivity_ViewBinding(QRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
        this.target = target;

        View view;
        // The flash button is both a field and a click target, so it is fetched untyped, then cast
        // to ImageButton for the field.
        view = Utils.findRequiredView(source, R.id.btn_flash, "field 'Ivflash' and method 'onViewClicked'");
        target.Ivflash = Utils.castView(view, R.id.btn_flash, "field 'Ivflash'", ImageButton.class);
        view7f080337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The scanner view only gets a field and no listener. QRCodeActivity needs it set before
        // initView calls setDelegate on it.
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
        view7f08086d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onViewClicked'");
        view7f080568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Ivflash = null;
        target.mZXingView = null;

        view7f080337.setOnClickListener(null);
        view7f080337 = null;
        view7f08086d.setOnClickListener(null);
        view7f08086d = null;
        view7f080568.setOnClickListener(null);
        view7f080568 = null;
    }
}
