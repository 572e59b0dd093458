/*
 * Binds the views of SettlementGoodsActivity's layout, which covers user and address info, a goods
 * list, payment choices and the total, and sends every click to its one onViewClicked method. The
 * constructor finds each id under a root view, casts it to the field's type and stores it on the
 * target. Ten clickable views get a debounced listener that passes the clicked view on, so
 * onViewClicked has to branch on the view's id. unbind may run once: it nulls each target field
 * and detaches all ten listeners through the views kept in the private fields.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class SettlementGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the binding has already
     * been released.
     */
    private SettlementGoodsActivity target;

    /**
     * Ten fields, one for each clickable view, kept only so unbind can remove their listeners.
     * Three of them (the two payment rows and tv_user_edit) have no matching field on the target.
     */
    private View viewTvUserName;

    private View viewRlAddressInfo;

    private View viewRlAddressInfos;

    private View viewItemAlipayCartCb;

    private View viewItemWechatCartCb;

    private View viewFragCartTvSolve;

    private View viewTvNewAdd;

    private View viewRlAlipayCartCb;

    private View viewRlWechatCartCb;

    private View viewTvUserEdit;

    /**
     * Looks views up from the window's decor view, so the activity's content view must be set
     * before this binding is made.
     */
    public SettlementGoodsActivity_ViewBinding(SettlementGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException naming the quoted field or method if
     * its id is missing from the layout. castView also throws if the view has another type, so a
     * layout error shows up during binding.
     */
    public SettlementGoodsActivity_ViewBinding(final SettlementGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The clickable-field pattern is: find the view, cast it into the target field, keep it
        // for unbind, then attach a listener that calls onViewClicked with that view.
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        viewTvUserName = view;
        // The anonymous listener captures target, so the view holds a reference back to the
        // activity until unbind removes it. The debouncing base drops clicks that arrive before
        // the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        // This layout's id is tv_order_tel, unlike the tv_ordetel id used by the convert-goods
        // binding for the same field name.
        target.tvOrdeTel = Utils.findRequiredViewAsType(source, R.id.tv_order_tel, "field 'tvOrdeTel'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rlAddInfo' and method 'onViewClicked'");
        target.rlAddInfo = Utils.castView(view, R.id.rl_address_info, "field 'rlAddInfo'", RelativeLayout.class);
        viewRlAddressInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'tvUserInfoName'", TextView.class);
        target.tvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'tvUserInfoPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address_infos, "field 'rlAddInfos' and method 'onViewClicked'");
        target.rlAddInfos = Utils.castView(view, R.id.rl_address_infos, "field 'rlAddInfos'", RelativeLayout.class);
        viewRlAddressInfos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The goods list is only bound here; its adapter and layout manager are not set by this
        // binding.
        target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodRecyclerView, "field 'goodRecyclerView'", RecyclerView.class);
        target.totalProductPic = Utils.findRequiredViewAsType(source, R.id.total_product_pic, "field 'totalProductPic'", TextView.class);
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
        // Each payment option has both a CheckBox and a surrounding row wired to onViewClicked, so
        // the handler may receive either view and must handle both ids.
        view = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'AlipayCartCb' and method 'onViewClicked'");
        target.AlipayCartCb = Utils.castView(view, R.id.item_alipay_cart_cb, "field 'AlipayCartCb'", CheckBox.class);
        viewItemAlipayCartCb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'WechatCartCb' and method 'onViewClicked'");
        target.WechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'WechatCartCb'", CheckBox.class);
        viewItemWechatCartCb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fragCartRlMoney = Utils.findRequiredViewAsType(source, R.id.frag_cart_rl_money, "field 'fragCartRlMoney'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve' and method 'onViewClicked'");
        target.fragCartTvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve'", TextView.class);
        viewFragCartTvSolve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewHead is a plain View, so any view type with this id is accepted.
        target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
        view = Utils.findRequiredView(source, R.id.tv_new_add, "field 'tvNewAdd' and method 'onViewClicked'");
        target.tvNewAdd = Utils.castView(view, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
        viewTvNewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlUserShow = Utils.findRequiredViewAsType(source, R.id.rl_user_show, "field 'rlUserShow'", RelativeLayout.class);
        target.tvAltogether = Utils.findRequiredViewAsType(source, R.id.tv_altogether, "field 'tvAltogether'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        // etRemarks is looked up under R.id.rl_address_input, so the layout's remarks EditText
        // must carry that id and be an EditText, or the typed lookup throws.
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.rl_address_input, "field 'etRemarks'", EditText.class);
        target.tvfare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvfare'", TextView.class);
        // rl_alipay_cart_cb, rl_wechat_cart_cb and tv_user_edit are bound only for clicks and
        // never stored on the target. Their private fields are the only references this binding
        // keeps.
        view = Utils.findRequiredView(source, R.id.rl_alipay_cart_cb, "method 'onViewClicked'");
        viewRlAlipayCartCb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_cart_cb, "method 'onViewClicked'");
        viewRlWechatCartCb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_edit, "method 'onViewClicked'");
        viewTvUserEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local, then nulling the field before any clearing, makes a
        // repeated unbind throw instead of running twice.
        SettlementGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every target field so the activity stops referencing its views. Only fields the
        // constructor set are listed.
        target.tvUserName = null;
        target.tvOrderName = null;
        target.tvOrdeTel = null;
        target.tvOrderAddress = null;
        target.rlAddInfo = null;
        target.tvTotal = null;
        target.tvUserInfoName = null;
        target.tvUserInfoPhone = null;
        target.rlAddInfos = null;
        target.goodRecyclerView = null;
        target.totalProductPic = null;
        target.tvPic = null;
        target.AlipayCartCb = null;
        target.WechatCartCb = null;
        target.fragCartRlMoney = null;
        target.fragCartTvSolve = null;
        target.viewHead = null;
        target.tvNewAdd = null;
        target.rlUserShow = null;
        target.tvAltogether = null;
        target.tvBuy = null;
        target.etRemarks = null;
        target.tvfare = null;

        // Detaches each listener so the views no longer reach the activity through the captured
        // target. All ten fields are non-null here, because the constructor sets each of them
        // before it returns.
        viewTvUserName.setOnClickListener(null);
        viewTvUserName = null;
        viewRlAddressInfo.setOnClickListener(null);
        viewRlAddressInfo = null;
        viewRlAddressInfos.setOnClickListener(null);
        viewRlAddressInfos = null;
        viewItemAlipayCartCb.setOnClickListener(null);
        viewItemAlipayCartCb = null;
        viewItemWechatCartCb.setOnClickListener(null);
        viewItemWechatCartCb = null;
        viewFragCartTvSolve.setOnClickListener(null);
        viewFragCartTvSolve = null;
        viewTvNewAdd.setOnClickListener(null);
        viewTvNewAdd = null;
        viewRlAlipayCartCb.setOnClickListener(null);
        viewRlAlipayCartCb = null;
        viewRlWechatCartCb.setOnClickListener(null);
        viewRlWechatCartCb = null;
        viewTvUserEdit.setOnClickListener(null);
        viewTvUserEdit = null;
    }
}
