/*
 * Binds the views of PeriheryGoodsPreOrderActivity's layout to that activity's fields and routes
 * their clicks to its single onViewClicked method, as a ButterKnife Unbinder. The constructor
 * looks up every view by id under one root view, casts it to the field's type, and for ten of them
 * installs a debounced click listener that calls onViewClicked with the clicked view. Those ten
 * views are also kept in private fields so that unbind can later detach their listeners. unbind
 * nulls all 32 activity fields and the 10 listeners, and may be called only once per binding.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

/**
 * Holds the activity between construction and unbind; an instance binds exactly one activity once
 * and cannot be reused after unbind.
 */
public class PeriheryGoodsPreOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it as the already-unbound flag; a second unbind sees
     * null and throws.
     */
    private PeriheryGoodsPreOrderActivity target;

    /**
     * Kept only so unbind can remove this listener; each of these ten fields pairs with one
     * setOnClickListener call in the constructor.
     */
    private View view2131231299;
    private View view2131231245;
    private View view2131231054;
    private View view2131231825;
    private View view2131231824;
    private View view2131231252;
    private View view2131231247;
    private View view2131231957;
    private View view2131231830;
    private View view2131231848;

    /**
     * Searches the whole window's decor view, so the activity's content layout must already be
     * set, or the required lookups below fail.
     */
    public PeriheryGoodsPreOrderActivity_ViewBinding(PeriheryGoodsPreOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing under source, so a layout lacking any of
     * these ids makes construction fail rather than leave a field null.
     */
    public PeriheryGoodsPreOrderActivity_ViewBinding(final PeriheryGoodsPreOrderActivity target, View source) {
        this.target = target;

        View view;
        // viewHead is typed as a plain View, so it needs no cast, unlike the other fields.
        target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
        target.tvAltogether = Utils.findRequiredViewAsType(source, R.id.tv_altogether, "field 'tvAltogether'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.order_detial_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.order_detial_address, "field 'tvOrderAddress'", TextView.class);
        target.tvOrdeTel = Utils.findRequiredViewAsType(source, R.id.order_detial_tel, "field 'tvOrdeTel'", TextView.class);
        // The text names the field and method and only appears in the error raised when the id is
        // not found.
        view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'WechatCartCb' and method 'onViewClicked'");
        // castView fails with that message if the view is not a CheckBox, which catches a layout
        // whose widget type no longer matches the field.
        target.WechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'WechatCartCb'", CheckBox.class);
        view2131231299 = view;
        // A debounced listener drops repeated clicks that arrive in quick succession, so a double
        // tap on a pay option calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view calls the same method, so onViewClicked must tell the sources
                // apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'AlipayCartCb' and method 'onViewClicked'");
        target.AlipayCartCb = Utils.castView(view, R.id.item_alipay_cart_cb, "field 'AlipayCartCb'", CheckBox.class);
        view2131231245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.order_detial_pic, "field 'tvPic'", TextView.class);
        target.tvfare = Utils.findRequiredViewAsType(source, R.id.order_detia_fare, "field 'tvfare'", TextView.class);
        target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.order_detial_Taxes, "field 'tvTaxes'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.shopping_cat_total, "field 'tvTotal'", TextView.class);
        // fragCartTvSolve gets both a field and a click listener, so the activity can change it
        // and also react when it is tapped.
        view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve' and method 'onViewClicked'");
        target.fragCartTvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve'", TextView.class);
        view2131231054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layouts from here down are bound only as fields, with no listener, so taps on them
        // reach nothing in this class.
        target.fragCartRlMoney = Utils.findRequiredViewAsType(source, R.id.frag_cart_rl_money, "field 'fragCartRlMoney'", RelativeLayout.class);
        target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.rl_no_info, "field 'rlNoInfo'", RelativeLayout.class);
        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_info_, "field 'tvNoContent'", TextView.class);
        target.rlOrderContent = Utils.findRequiredViewAsType(source, R.id.rl_order_content, "field 'rlOrderContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_address_infos, "field 'rlAddInfos' and method 'onViewClicked'");
        target.rlAddInfos = Utils.castView(view, R.id.rl_address_infos, "field 'rlAddInfos'", RelativeLayout.class);
        view2131231825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rlAddInfo' and method 'onViewClicked'");
        target.rlAddInfo = Utils.castView(view, R.id.rl_address_info, "field 'rlAddInfo'", RelativeLayout.class);
        view2131231824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTick = Utils.findRequiredViewAsType(source, R.id.tv_tick, "field 'tvTick'", TextView.class);
        target.tvConvertTitle = Utils.findRequiredViewAsType(source, R.id.tv_convert_order_title, "field 'tvConvertTitle'", TextView.class);
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
        target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv4, "field 'tvTitle4'", TextView.class);
        target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv5, "field 'tvTitle5'", TextView.class);
        target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv6, "field 'tvTitle6'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'iv'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_title, "field 'tvTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_settle_num, "field 'tvNum'", TextView.class);
        // The minus and add controls both go through onViewClicked, so any quantity change lives
        // there, and tvChangeNum is bound separately as a plain field.
        view = Utils.findRequiredView(source, R.id.item_cart_minus, "field 'tvMinus' and method 'onViewClicked'");
        target.tvMinus = Utils.castView(view, R.id.item_cart_minus, "field 'tvMinus'", TextView.class);
        view2131231252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_cart_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.item_cart_add, "field 'tvAdd'", TextView.class);
        view2131231247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.item_cart_changeNum, "field 'tvChangeNum'", TextView.class);
        // Only a listener is bound for this row, with no activity field, so the view is reachable
        // later only through view2131231957.
        view = Utils.findRequiredView(source, R.id.rl_wechat_cart_cb, "method 'onViewClicked'");
        view2131231957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay_cart_cb, "method 'onViewClicked'");
        view2131231830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cash_coupons, "method 'onViewClicked'");
        view2131231848 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Detaches the bindings after the activity is done with its views, keeping the view tree from
     * being referenced through these objects.
     */
    @Override
    public void unbind() {
        PeriheryGoodsPreOrderActivity target = this.target;
        // Guards against double unbinding; calling unbind twice throws instead of being silently
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields means a failure partway through still counts
        // as unbound.
        this.target = null;

        // Nulls the fields in the activity so it no longer refers to views from the old layout;
        // any use of them afterwards sees null.
        target.viewHead = null;
        target.tvAltogether = null;
        target.tvOrderName = null;
        target.tvOrderAddress = null;
        target.tvOrdeTel = null;
        target.WechatCartCb = null;
        target.AlipayCartCb = null;
        target.tvPic = null;
        target.tvfare = null;
        target.tvTaxes = null;
        target.tvTotal = null;
        target.fragCartTvSolve = null;
        target.fragCartRlMoney = null;
        target.rlNoInfo = null;
        target.tvNoContent = null;
        target.rlOrderContent = null;
        target.rlAddInfos = null;
        target.rlAddInfo = null;
        target.tvTick = null;
        target.tvConvertTitle = null;
        target.tvCouponTitle = null;
        target.tvPayTitle = null;
        target.tvTitle4 = null;
        target.tvTitle5 = null;
        target.tvTitle6 = null;
        target.iv = null;
        target.tvPrice = null;
        target.tvTitle = null;
        target.tvNum = null;
        target.tvMinus = null;
        target.tvAdd = null;
        target.tvChangeNum = null;

        // Removing each listener breaks the reference that the anonymous listener holds to the
        // activity through the captured target.
        view2131231299.setOnClickListener(null);
        view2131231299 = null;
        view2131231245.setOnClickListener(null);
        view2131231245 = null;
        view2131231054.setOnClickListener(null);
        view2131231054 = null;
        view2131231825.setOnClickListener(null);
        view2131231825 = null;
        view2131231824.setOnClickListener(null);
        view2131231824 = null;
        view2131231252.setOnClickListener(null);
        view2131231252 = null;
        view2131231247.setOnClickListener(null);
        view2131231247 = null;
        view2131231957.setOnClickListener(null);
        view2131231957 = null;
        view2131231830.setOnClickListener(null);
        view2131231830 = null;
        view2131231848.setOnClickListener(null);
        view2131231848 = null;
    }
}
