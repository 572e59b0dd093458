/*
 * Binds the views of a confirm-order screen to fields of a ConfirmOrderActivity and sends clicks
 * on seven of them to that activity's single onViewClicked(View) handler. The constructor looks up
 * every view by id under a root view, checks its type, and stores it on the target. Each clickable
 * view is also kept in a private field so that unbind can later detach its listener. unbind clears
 * everything and may run only once per binding, since a second call throws.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.SwitchView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that the bindings
     * were already cleared.
     */
    private ConfirmOrderActivity target;

    /**
     * These seven fields exist only so unbind can remove the click listeners. The three row and
     * pay-button views have no field on the target, so these fields are the only references to
     * them.
     */
    private View wechatCartCbView;
    private View alipayCartCbView;
    private View switchBtnView;
    private View cashCouponBtnView;
    private View rlWechatCartCbView;
    private View rlAlipayCartCbView;
    private View confrimPayView;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Uses the window's decor view as the root, so the whole window is searched. The activity
        // must already have its content view set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view with this id exists under source, and the description text is used in
        // that error. The same id is then cast to CheckBox, which also throws on a type mismatch.
        view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'WechatCartCb' and method 'onViewClicked'");
        target.WechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'WechatCartCb'", CheckBox.class);
        wechatCartCbView = view;
        // The anonymous listener captures the final target, so every clickable view holds a
        // reference to the activity until unbind clears its listener. Debouncing drops a click
        // that arrives while an earlier one is still being handled, so a double tap yields one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'AlipayCartCb' and method 'onViewClicked'");
        target.AlipayCartCb = Utils.castView(view, R.id.item_alipay_cart_cb, "field 'AlipayCartCb'", CheckBox.class);
        alipayCartCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two switches share the same handler as the payment checkboxes, so onViewClicked must
        // tell them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.settlement_cart_switch_btn, "field 'switchBtn' and method 'onViewClicked'");
        target.switchBtn = Utils.castView(view, R.id.settlement_cart_switch_btn, "field 'switchBtn'", SwitchView.class);
        switchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settlement_cashCoupon_switch_btn, "field 'cashCouponBtn' and method 'onViewClicked'");
        target.cashCouponBtn = Utils.castView(view, R.id.settlement_cashCoupon_switch_btn, "field 'cashCouponBtn'", SwitchView.class);
        cashCouponBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get no listener, but each is still required, so removing any of these
        // ids from the layout makes binding throw.
        target.tvCashPics = Utils.findRequiredViewAsType(source, R.id.tv_cash_pics, "field 'tvCashPics'", TextView.class);
        target.tvCashCountPics = Utils.findRequiredViewAsType(source, R.id.tv_cash_count_pic, "field 'tvCashCountPics'", TextView.class);
        target.tvCashPic = Utils.findRequiredViewAsType(source, R.id.tv_cash_pic, "field 'tvCashPic'", TextView.class);
        target.tvCountPic_ = Utils.findRequiredViewAsType(source, R.id.tv_cashcoupon_count_pic_, "field 'tvCountPic_'", TextView.class);
        target.tvCashPic_ = Utils.findRequiredViewAsType(source, R.id.tv_cash_count_pic_, "field 'tvCashPic_'", TextView.class);
        target.tvShippPic = Utils.findRequiredViewAsType(source, R.id.tv_shipp_pic, "field 'tvShippPic'", TextView.class);
        target.tvShippDesc = Utils.findRequiredViewAsType(source, R.id.tv_shipping_description, "field 'tvShippDesc'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_amount_pic, "field 'tvTotalPrice'", TextView.class);
        target.tvCashCouponPic = Utils.findRequiredViewAsType(source, R.id.tv_cashCoupon_pic, "field 'tvCashCouponPic'", TextView.class);
        target.tvFragCart = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv2, "field 'tvFragCart'", TextView.class);
        // Bound as a plain View with no type check, so any view type with this id is accepted.
        target.viewShipp = Utils.findRequiredView(source, R.id.view_shipp_view, "field 'viewShipp'");
        target.rlShippView = Utils.findRequiredViewAsType(source, R.id.rl_shipp_view, "field 'rlShippView'", RelativeLayout.class);
        target.tvCashCouponPics = Utils.findRequiredViewAsType(source, R.id.tv_cashcoupon_pics, "field 'tvCashCouponPics'", TextView.class);
        target.tvCashCouponCountPics = Utils.findRequiredViewAsType(source, R.id.tv_cashcoupon_count_pic, "field 'tvCashCouponCountPics'", TextView.class);
        target.rlOverage = Utils.findRequiredViewAsType(source, R.id.rl_overage, "field 'rlOverage'", RelativeLayout.class);
        target.rlCashCoupon = Utils.findRequiredViewAsType(source, R.id.rl_cashCoupon, "field 'rlCashCoupon'", RelativeLayout.class);
        // The payment rows route to the same handler as the checkboxes inside them, so a tap on
        // either the row or its checkbox reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_wechat_cart_cb, "method 'onViewClicked'");
        rlWechatCartCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay_cart_cb, "method 'onViewClicked'");
        rlAlipayCartCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confrim_pay, "method 'onViewClicked'");
        confrimPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and then clears the target first, so a repeated unbind throws instead of trying to
        // null fields a second time.
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Dropping these references lets the activity stop holding views from a hierarchy that is
        // being torn down.
        target.WechatCartCb = null;
        target.AlipayCartCb = null;
        target.switchBtn = null;
        target.cashCouponBtn = null;
        target.tvCashPics = null;
        target.tvCashCountPics = null;
        target.tvCashPic = null;
        target.tvCountPic_ = null;
        target.tvCashPic_ = null;
        target.tvShippPic = null;
        target.tvShippDesc = null;
        target.tvTotalPrice = null;
        target.tvCashCouponPic = null;
        target.tvFragCart = null;
        target.viewShipp = null;
        target.rlShippView = null;
        target.tvCashCouponPics = null;
        target.tvCashCouponCountPics = null;
        target.rlOverage = null;
        target.rlCashCoupon = null;
        // Removing each listener breaks the view-to-activity reference captured by the anonymous
        // listeners. These fields are assumed non-null here, which holds because the constructor
        // sets all of them before returning.
        wechatCartCbView.setOnClickListener(null);
        wechatCartCbView = null;
        alipayCartCbView.setOnClickListener(null);
        alipayCartCbView = null;
        switchBtnView.setOnClickListener(null);
        switchBtnView = null;
        cashCouponBtnView.setOnClickListener(null);
        cashCouponBtnView = null;
        rlWechatCartCbView.setOnClickListener(null);
        rlWechatCartCbView = null;
        rlAlipayCartCbView.setOnClickListener(null);
        rlAlipayCartCbView = null;
        confrimPayView.setOnClickListener(null);
        confrimPayView = null;
    }
}
