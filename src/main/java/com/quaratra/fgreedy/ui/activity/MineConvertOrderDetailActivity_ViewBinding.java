/*
 * Connects MineConvertOrderDetailActivity to the views of its inflated layout. The constructor
 * looks up each view by resource id, stores it in the activity's matching field, and attaches
 * click listeners that forward to the activity's onClick. Four clickable views are also kept in
 * this object so that unbind can later detach their listeners. The lookups must run after the
 * activity's layout is in place. unbind must run at most once, and after it every view field the
 * constructor set on the activity is null. Every lookup is required, so a layout lacking any
 * listed id fails the whole binding instead of leaving one field null.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

/**
 * Implements Butter Knife's Unbinder, so the caller can keep this one object and release every
 * binding through a single unbind call.
 */
public class MineConvertOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared in unbind, where a null
     * value means unbinding has already happened.
     */
    private MineConvertOrderDetailActivity target;

    /**
     * Holds the logistics row so unbind can remove its click listener; the activity also receives
     * this same view in its own field.
     */
    private View viewOrderDetialRlLogistic;

    /**
     * The delete button gets no field in the activity, so this reference is the only one kept for
     * removing its listener later.
     */
    private View viewOrderDetialDelete;

    /**
     * Plays the same role as the delete button reference, for the pay button.
     */
    private View viewOrderDetialPay;

    /**
     * Plays the same role for the view that copies the order number.
     */
    private View viewTvCopyOrderNum;

    public MineConvertOrderDetailActivity_ViewBinding(MineConvertOrderDetailActivity target) {
        // Convenience form for use inside the activity. It searches from the window's decor view,
        // which contains the content view, so setContentView must already have been called or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does every lookup in order against source. The descriptive string passed with each id is
     * used only in the exception raised when that view is missing or has the wrong type; it names
     * the field or method that needed the view.
     */
    public MineConvertOrderDetailActivity_ViewBinding(final MineConvertOrderDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that also gets a click listener, since such a view
        // is needed both for the cast and for attaching the listener.
        View view;
        // findRequiredViewAsType combines the lookup and the cast. It throws IllegalStateException
        // if the id is absent under source or if the view is not of the requested class.
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
        target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        // The layout must declare the praise library's RoundedImageView at this id, or the cast
        // fails and binding stops here.
        target.fragMineShopIv = Utils.findRequiredViewAsType(source, R.id.fragMine_shop_iv, "field 'fragMineShopIv'", RoundedImageView.class);
        target.fragMineShopName = Utils.findRequiredViewAsType(source, R.id.fragMine_shop_name, "field 'fragMineShopName'", TextView.class);
        target.fragMineShopDetail = Utils.findRequiredViewAsType(source, R.id.fragMine_shop_detail, "field 'fragMineShopDetail'", RelativeLayout.class);
        // Fetched untyped first because this view serves both a field and the onClick binding; the
        // message names both uses, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.order_detial_rl_logistic, "field 'orderDetialRlLogistic' and method 'onClick'");
        // castView narrows the view already found to RelativeLayout and uses the id only for its
        // error message.
        target.orderDetialRlLogistic = Utils.castView(view, R.id.order_detial_rl_logistic, "field 'orderDetialRlLogistic'", RelativeLayout.class);
        viewOrderDetialRlLogistic = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // click it passed on, which filters out rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures target, so the view holds a reference to the activity
                // until unbind clears the listener. All four listeners call the same onClick with
                // the clicked view, so the handler must tell the sources apart by that view.
                target.onClick(p0);
            }
        });
        target.orderDetialIvState = Utils.findRequiredViewAsType(source, R.id.order_detial_iv_state, "field 'orderDetialIvState'", ImageView.class);
        target.orderDetialTvState = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_state, "field 'orderDetialTvState'", TextView.class);
        target.orderDetialTvStateDetial = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_state_detial, "field 'orderDetialTvStateDetial'", TextView.class);
        target.orderDetialIv1 = Utils.findRequiredViewAsType(source, R.id.order_detial_iv1, "field 'orderDetialIv1'", ImageView.class);
        target.orderDetialTv2 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv2, "field 'orderDetialTv2'", TextView.class);
        target.orderDetialIv2 = Utils.findRequiredViewAsType(source, R.id.order_detial_iv2, "field 'orderDetialIv2'", ImageView.class);
        target.orderDetialIv2Receive = Utils.findRequiredViewAsType(source, R.id.order_detial_iv2_receive, "field 'orderDetialIv2Receive'", ImageView.class);
        target.orderDetialTv4 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv4, "field 'orderDetialTv4'", TextView.class);
        target.orderDetialTv5 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv5, "field 'orderDetialTv5'", TextView.class);
        target.mineOrderDetialTvFtime = Utils.findRequiredViewAsType(source, R.id.mine_order_detial_tv_ftime, "field 'mineOrderDetialTvFtime'", TextView.class);
        target.orderDetialTv6 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv6, "field 'orderDetialTv6'", TextView.class);
        target.orderDetialName = Utils.findRequiredViewAsType(source, R.id.order_detial_name, "field 'orderDetialName'", TextView.class);
        target.orderDetialTel = Utils.findRequiredViewAsType(source, R.id.order_detial_tel, "field 'orderDetialTel'", TextView.class);
        target.orderDetialAddress = Utils.findRequiredViewAsType(source, R.id.order_detial_address, "field 'orderDetialAddress'", TextView.class);
        target.orderDetialDeliverGoods = Utils.findRequiredViewAsType(source, R.id.order_detial_deliver_goods, "field 'orderDetialDeliverGoods'", LinearLayout.class);
        target.orderDetialDeliverGoodsTime = Utils.findRequiredViewAsType(source, R.id.order_detial_deliver_goods_time, "field 'orderDetialDeliverGoodsTime'", TextView.class);
        target.orderDetialGoodsPrice = Utils.findRequiredViewAsType(source, R.id.order_detial_goods_price, "field 'orderDetialGoodsPrice'", TextView.class);
        target.orderDetialTotal = Utils.findRequiredViewAsType(source, R.id.order_detial_total, "field 'orderDetialTotal'", TextView.class);
        target.orderDetialRest = Utils.findRequiredViewAsType(source, R.id.order_detial_rest, "field 'orderDetialRest'", TextView.class);
        target.orderDetialRlRest = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_rest, "field 'orderDetialRlRest'", RelativeLayout.class);
        target.orderDetialRest_ = Utils.findRequiredViewAsType(source, R.id.order_detial_rest_, "field 'orderDetialRest_'", TextView.class);
        target.orderDetialRlRest_ = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_rest_, "field 'orderDetialRlRest_'", RelativeLayout.class);
        target.orderDetialSendcost = Utils.findRequiredViewAsType(source, R.id.order_detial_sendcost, "field 'orderDetialSendcost'", TextView.class);
        target.rlOrderDetialShipping = Utils.findRequiredViewAsType(source, R.id.rl_order_detial_shipping, "field 'rlOrderDetialShipping'", RelativeLayout.class);
        target.orderDetialShipping = Utils.findRequiredViewAsType(source, R.id.order_detial_shipping, "field 'orderDetialShipping'", TextView.class);
        target.rlOrderDetialTariff = Utils.findRequiredViewAsType(source, R.id.rl_order_detial_tariff, "field 'rlOrderDetialTariff'", RelativeLayout.class);
        target.orderDetialTariff = Utils.findRequiredViewAsType(source, R.id.order_detial_tariff, "field 'orderDetialTariff'", TextView.class);
        target.orderDetialCreateTime = Utils.findRequiredViewAsType(source, R.id.order_detial_create_time, "field 'orderDetialCreateTime'", TextView.class);
        target.orderDetialPayTime = Utils.findRequiredViewAsType(source, R.id.order_detial_pay_time, "field 'orderDetialPayTime'", TextView.class);
        target.orderDetialNum = Utils.findRequiredViewAsType(source, R.id.order_detial_num, "field 'orderDetialNum'", TextView.class);
        target.orderDetialRlNormal = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_normal, "field 'orderDetialRlNormal'", RelativeLayout.class);
        target.orderDetialLlMore = Utils.findRequiredViewAsType(source, R.id.order_detial_ll_more, "field 'orderDetialLlMore'", LinearLayout.class);
        target.orderDetialRlSendcost = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_send_cost, "field 'orderDetialRlSendcost'", RelativeLayout.class);
        target.orderDetialRlPrice = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_price, "field 'orderDetialRlPrice'", RelativeLayout.class);
        target.orderDetialPayll = Utils.findRequiredViewAsType(source, R.id.order_detial_pay_ll, "field 'orderDetialPayll'", RelativeLayout.class);
        target.orderDetialPayStyle = Utils.findRequiredViewAsType(source, R.id.order_detial_pay_style, "field 'orderDetialPayStyle'", LinearLayout.class);
        target.orderDetialTvNormalState = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_normal_state, "field 'orderDetialTvNormalState'", TextView.class);
        target.orderDetialPayStyle_ = Utils.findRequiredViewAsType(source, R.id.order_detial_pay_style_, "field 'orderDetialPayStyle_'", LinearLayout.class);
        target.orderDetialPayState = Utils.findRequiredViewAsType(source, R.id.order_detial_pay_state, "field 'orderDetialPayState'", TextView.class);
        target.orderDetialBottom = Utils.findRequiredViewAsType(source, R.id.order_detial_bottom, "field 'orderDetialBottom'", RelativeLayout.class);
        target.orderDetialGoodsRl = Utils.findRequiredViewAsType(source, R.id.order_detial_Goods_rl, "field 'orderDetialGoodsRl'", RelativeLayout.class);
        // Here the id, convert_good_detail, and the field name, llConvertGoodDetail, differ, so
        // renaming one in the layout or the activity does not carry over to the other.
        target.llConvertGoodDetail = Utils.findRequiredViewAsType(source, R.id.convert_good_detail, "field 'llConvertGoodDetail'", LinearLayout.class);
        target.llAddressAll = Utils.findRequiredViewAsType(source, R.id.ll_address_all, "field 'llAddressAll'", LinearLayout.class);
        // The RecyclerView is only located here; the activity must set its layout manager and
        // adapter itself.
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imageStoreMore = Utils.findRequiredViewAsType(source, R.id.iv_store_more, "field 'imageStoreMore'", ImageView.class);
        // Bound for its click only: the message mentions just the method, and no activity field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.order_detial_delete, "method 'onClick'");
        // Kept here because nothing else holds this view, and unbind needs it to detach the
        // listener.
        viewOrderDetialDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pay button is bound the same way as the delete button, and its clicks go to the same
        // onClick.
        view = Utils.findRequiredView(source, R.id.order_detial_pay, "method 'onClick'");
        viewOrderDetialPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The copy-order-number view is also bound for clicks only and is routed to the same
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_copy_order_num, "method 'onClick'");
        viewTvCopyOrderNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local first so the field can be cleared before the views are
        // released; a second call then fails fast on the check below.
        MineConvertOrderDetailActivity target = this.target;
        // Calling unbind twice is an error rather than a no-op, so a double release by the caller
        // shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor set, in the same order, so the activity no
        // longer references the view hierarchy. Activity code that touches these fields after
        // unbind gets a NullPointerException.
        target.tvOrderName = null;
        target.tvOrderPhone = null;
        target.rlAddressInfo = null;
        target.tvOrderType = null;
        target.tvOrderNum = null;
        target.tvOrderTime = null;
        target.fragMineShopIv = null;
        target.fragMineShopName = null;
        target.fragMineShopDetail = null;
        target.orderDetialRlLogistic = null;
        target.orderDetialIvState = null;
        target.orderDetialTvState = null;
        target.orderDetialTvStateDetial = null;
        target.orderDetialIv1 = null;
        target.orderDetialTv2 = null;
        target.orderDetialIv2 = null;
        target.orderDetialIv2Receive = null;
        target.orderDetialTv4 = null;
        target.orderDetialTv5 = null;
        target.mineOrderDetialTvFtime = null;
        target.orderDetialTv6 = null;
        target.orderDetialName = null;
        target.orderDetialTel = null;
        target.orderDetialAddress = null;
        target.orderDetialDeliverGoods = null;
        target.orderDetialDeliverGoodsTime = null;
        target.orderDetialGoodsPrice = null;
        target.orderDetialTotal = null;
        target.orderDetialRest = null;
        target.orderDetialRlRest = null;
        target.orderDetialRest_ = null;
        target.orderDetialRlRest_ = null;
        target.orderDetialSendcost = null;
        target.rlOrderDetialShipping = null;
        target.orderDetialShipping = null;
        target.rlOrderDetialTariff = null;
        target.orderDetialTariff = null;
        target.orderDetialCreateTime = null;
        target.orderDetialPayTime = null;
        target.orderDetialNum = null;
        target.orderDetialRlNormal = null;
        target.orderDetialLlMore = null;
        target.orderDetialRlSendcost = null;
        target.orderDetialRlPrice = null;
        target.orderDetialPayll = null;
        target.orderDetialPayStyle = null;
        target.orderDetialTvNormalState = null;
        target.orderDetialPayStyle_ = null;
        target.orderDetialPayState = null;
        target.orderDetialBottom = null;
        target.orderDetialGoodsRl = null;
        target.llConvertGoodDetail = null;
        target.llAddressAll = null;
        target.recyclerViewGoods = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.imageStoreMore = null;

        // Detaching each listener removes the view's reference to the activity through the
        // captured target; the binding's own reference is dropped next. None of the four is null
        // here, because the constructor either set all of them or threw.
        viewOrderDetialRlLogistic.setOnClickListener(null);
        viewOrderDetialRlLogistic = null;
        viewOrderDetialDelete.setOnClickListener(null);
        viewOrderDetialDelete = null;
        viewOrderDetialPay.setOnClickListener(null);
        viewOrderDetialPay = null;
        viewTvCopyOrderNum.setOnClickListener(null);
        viewTvCopyOrderNum = null;
    }
}
