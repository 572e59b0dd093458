/*
 * Connects an order-confirmation screen's views to fields and a click handler on a
 * GoodsPreOrderActivity, and later disconnects them. The constructor looks up each view by
 * resource id under one root view, stores it in the activity's field, and gives eight clickable
 * views a listener that forwards to the activity's single onViewClicked(View). Those eight views
 * are also kept in this object's own fields so that unbind() can remove their listeners. unbind()
 * must be called at most once, after construction; it clears the activity's fields and this
 * object's references.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class GoodsPreOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(); being null is how a second
   * unbind() call is detected.
   */
  private GoodsPreOrderActivity target;

  /**
   * Holds the view that received a click listener, kept only so unbind() can detach it; the
   * activity field for the same view is cleared separately.
   */
  private View wechatCartCbView;

  private View alipayCartCbView;

  private View fragCartTvSolveView;

  private View rlAddInfosView;

  private View rlAddInfoView;

  /**
   * Unlike the fields above, the three row views from here down have no matching field on the
   * activity, so these references are the only place they are kept after binding.
   */
  private View rlWechatCartCbView;

  private View rlAlipayCartCbView;

  private View rlCashCouponsView;

  @UiThread
  public GoodsPreOrderActivity_ViewBinding(GoodsPreOrderActivity target) {
    // Uses the window's decor view as the search root so that every lookup covers the whole
    // window; the activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPreOrderActivity_ViewBinding(final GoodsPreOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not under source, and the
    // quoted description goes into that message, so a layout missing any of these ids fails here
    // at bind time.
    target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
    target.tvAltogether = Utils.findRequiredViewAsType(source, R.id.tv_altogether, "field 'tvAltogether'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.order_detial_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.order_detial_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrdeTel = Utils.findRequiredViewAsType(source, R.id.order_detial_tel, "field 'tvOrdeTel'", TextView.class);
    // This lookup serves both a field and a click handler, so the view is found once, cast with a
    // type check to CheckBox for the field, and then reused as the listener source.
    view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'WechatCartCb' and method 'onViewClicked'");
    target.WechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'WechatCartCb'", CheckBox.class);
    wechatCartCbView = view;
    // The anonymous listener captures the final target parameter, so it keeps the activity
    // reachable until unbind() removes it. DebouncingOnClickListener drops rapid repeat clicks
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, passing the clicked view, so
        // the activity has to tell the eight sources apart by the view's id.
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
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.order_detial_pic, "field 'tvPic'", TextView.class);
    target.tvfare = Utils.findRequiredViewAsType(source, R.id.order_detia_fare, "field 'tvfare'", TextView.class);
    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.order_detial_Taxes, "field 'tvTaxes'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.shopping_cat_total, "field 'tvTotal'", TextView.class);
    // Same pattern as above, but the cast is to TextView.
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve' and method 'onViewClicked'");
    target.fragCartTvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve'", TextView.class);
    fragCartTvSolveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragCartRlMoney = Utils.findRequiredViewAsType(source, R.id.frag_cart_rl_money, "field 'fragCartRlMoney'", RelativeLayout.class);
    // Two different ids, rl_address_infos and rl_address_info, are bound to two separate
    // RelativeLayout fields, and both route their clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_address_infos, "field 'rlAddInfos' and method 'onViewClicked'");
    target.rlAddInfos = Utils.castView(view, R.id.rl_address_infos, "field 'rlAddInfos'", RelativeLayout.class);
    rlAddInfosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rlAddInfo' and method 'onViewClicked'");
    target.rlAddInfo = Utils.castView(view, R.id.rl_address_info, "field 'rlAddInfo'", RelativeLayout.class);
    rlAddInfoView = view;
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
    // The description names only the method because no field is assigned; a missing id still
    // throws, with this text in the message.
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
    view = Utils.findRequiredView(source, R.id.rl_cash_coupons, "method 'onViewClicked'");
    rlCashCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPreOrderActivity target = this.target;
    // Reading the field into a local first and checking it makes a second call fail fast instead
    // of touching fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are nulled, so a call that fails part way still counts
    // as unbound.
    this.target = null;

    // Nulls every view field that the constructor set on the activity, so the activity no longer
    // points at views from this layout.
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

    // Removing each listener breaks the view-to-listener-to-activity chain formed by the captured
    // target; only then is the stored view reference dropped.
    wechatCartCbView.setOnClickListener(null);
    wechatCartCbView = null;
    alipayCartCbView.setOnClickListener(null);
    alipayCartCbView = null;
    fragCartTvSolveView.setOnClickListener(null);
    fragCartTvSolveView = null;
    rlAddInfosView.setOnClickListener(null);
    rlAddInfosView = null;
    rlAddInfoView.setOnClickListener(null);
    rlAddInfoView = null;
    rlWechatCartCbView.setOnClickListener(null);
    rlWechatCartCbView = null;
    rlAlipayCartCbView.setOnClickListener(null);
    rlAlipayCartCbView = null;
    rlCashCouponsView.setOnClickListener(null);
    rlCashCouponsView = null;
  }
}
