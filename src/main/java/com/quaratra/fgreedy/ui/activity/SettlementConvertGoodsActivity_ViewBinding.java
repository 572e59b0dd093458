/*
 * Binds the views of SettlementConvertGoodsActivity's layout to its fields and sends clicks to its
 * single onViewClicked method, using Butter Knife's lookup helpers. The constructor looks up each
 * id under a root view, casts the view to the field's declared type and stores it on the target.
 * Four clickable views also get a debounced listener that passes on the clicked view, so
 * onViewClicked must tell them apart by id. unbind reverses all of this once: it nulls every field
 * and detaches the four listeners, whose views are kept in private fields for that purpose.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class SettlementConvertGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value here marks the binding as
     * already used up.
     */
    private SettlementConvertGoodsActivity target;

    /**
     * These four fields hold the clickable views so that unbind can remove their listeners. They
     * stay set until unbind runs.
     */
    private View viewRlAddressInfos;

    private View viewRlAddressInfo;

    private View viewFragCartTvSolve;

    private View viewRlCashCoupons;

    /**
     * Uses the window's decor view as the lookup root, so each id is searched across the whole
     * activity window. The content view must already be set, or the required lookups fail.
     */
    public SettlementConvertGoodsActivity_ViewBinding(SettlementConvertGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws an IllegalStateException that
     * names the quoted field or method when the id is absent. castView throws when the view is of
     * another type. A layout missing any of these ids therefore fails here, not later as a null
     * field.
     */
    public SettlementConvertGoodsActivity_ViewBinding(final SettlementConvertGoodsActivity target, View source) {
        this.target = target;

        View view;
        // A clickable field goes through four steps: the view is looked up once, cast for the
        // field, kept for unbind, then given a listener. The same pattern repeats for the other
        // clickable views.
        view = Utils.findRequiredView(source, R.id.rl_address_infos, "field 'rlAddInfos' and method 'onViewClicked'");
        target.rlAddInfos = Utils.castView(view, R.id.rl_address_infos, "field 'rlAddInfos'", RelativeLayout.class);
        viewRlAddressInfos = view;
        // The listener captures the final target, which is why unbind has to clear it. The
        // debouncing base class ignores clicks that arrive before the main thread has finished
        // handling the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rlAddInfo' and method 'onViewClicked'");
        target.rlAddInfo = Utils.castView(view, R.id.rl_address_info, "field 'rlAddInfo'", RelativeLayout.class);
        viewRlAddressInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no click handling need only the typed lookup, which does the find and the
        // cast in one call.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
        target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'tvTaxes'", TextView.class);
        target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
        target.tvfare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvfare'", TextView.class);
        target.tvAltogether = Utils.findRequiredViewAsType(source, R.id.tv_altogether, "field 'tvAltogether'", TextView.class);
        target.tvShippDesc = Utils.findRequiredViewAsType(source, R.id.tv_shipp_desc, "field 'tvShippDesc'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrdeTel = Utils.findRequiredViewAsType(source, R.id.tv_ordetel, "field 'tvOrdeTel'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
        target.tvShippDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_shipp_desc2, "field 'tvShippDesc2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve' and method 'onViewClicked'");
        target.fragCartTvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve'", TextView.class);
        viewFragCartTvSolve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTick = Utils.findRequiredViewAsType(source, R.id.tv_tick, "field 'tvTick'", TextView.class);
        target.rlRemarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        target.rlText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rlText'", RelativeLayout.class);
        target.fragCartRlMoney = Utils.findRequiredViewAsType(source, R.id.frag_cart_rl_money, "field 'fragCartRlMoney'", RelativeLayout.class);
        target.llConvertGoodDetails = Utils.findRequiredViewAsType(source, R.id.ll_convert_good_details, "field 'llConvertGoodDetails'", RelativeLayout.class);
        target.tvConvertTitle = Utils.findRequiredViewAsType(source, R.id.tv_convert_title, "field 'tvConvertTitle'", TextView.class);
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
        // viewHead is bound as a plain View, so no cast is made and a view of any type with this
        // id is accepted.
        target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
        // rl_cash_coupons only triggers onViewClicked and is never stored on the target, so
        // viewRlCashCoupons is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.rl_cash_coupons, "method 'onViewClicked'");
        viewRlCashCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind call fail at
        // once with the exception below, instead of clearing everything twice.
        SettlementConvertGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the activity no longer holds references to its views after
        // unbinding.
        target.rlAddInfos = null;
        target.rlAddInfo = null;
        target.iv = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.tvPic = null;
        target.tvTaxes = null;
        target.tvTitle6 = null;
        target.tvfare = null;
        target.tvAltogether = null;
        target.tvShippDesc = null;
        target.tvTotal = null;
        target.tvOrderName = null;
        target.tvOrdeTel = null;
        target.tvOrderAddress = null;
        target.tvShippDesc2 = null;
        target.fragCartTvSolve = null;
        target.tvTick = null;
        target.rlRemarks = null;
        target.etRemarks = null;
        target.tvTitle5 = null;
        target.tvTitle4 = null;
        target.tvTitle3 = null;
        target.rlText = null;
        target.fragCartRlMoney = null;
        target.llConvertGoodDetails = null;
        target.tvConvertTitle = null;
        target.tvCouponTitle = null;
        target.viewHead = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // captured target. These fields are non-null here because the constructor always sets all
        // four before it returns.
        viewRlAddressInfos.setOnClickListener(null);
        viewRlAddressInfos = null;
        viewRlAddressInfo.setOnClickListener(null);
        viewRlAddressInfo = null;
        viewFragCartTvSolve.setOnClickListener(null);
        viewFragCartTvSolve = null;
        viewRlCashCoupons.setOnClickListener(null);
        viewRlCashCoupons = null;
    }
}
