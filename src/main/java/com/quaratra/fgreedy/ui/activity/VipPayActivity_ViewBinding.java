/*
 * Binds the VipPayActivity layout's views to the activity's fields and sends clicks from eight
 * views to the activity's single onViewClicked handler. The constructor looks up each view by id
 * under a root view, casts it and stores it in the target. Each view that gets a listener is also
 * kept in a bound field so that unbind can detach it later. unbind reverses the work once; a
 * second call throws.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.SwitchView;

public class VipPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null here means the bindings are gone, which is what the guard in unbind
   * checks.
   */
  private VipPayActivity target;

  /**
   * These hold the views that received a click listener. They are not fields on the target, and
   * they exist only so unbind can remove those listeners.
   */
  private View boundWechatCartCb;
  private View boundAlipayCartCb;
  private View boundSwitchBtn;
  private View boundCashCouponBtn;
  private View boundProtocol;
  private View boundBtnSolve;
  private View boundWechatCartRow;
  private View boundAlipayCartRow;

  /**
   * Uses the activity window's decor view as the search root, so it must run after the layout is
   * attached. Otherwise the required lookups find nothing and throw.
   */
  public VipPayActivity_ViewBinding(VipPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so one missing or mistyped id aborts construction. The
   * exception message carries the description string given with that id.
   */
  public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'WechatCartCb' and method 'onViewClicked'");
    target.WechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'WechatCartCb'", CheckBox.class);
    boundWechatCartCb = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on the pay or toggle views
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The check box, the switches, the protocol text, the pay button and the two rows all call
        // the same method, which must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'AlipayCartCb' and method 'onViewClicked'");
    target.AlipayCartCb = Utils.castView(view, R.id.item_alipay_cart_cb, "field 'AlipayCartCb'", CheckBox.class);
    boundAlipayCartCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_cart_switch_btn, "field 'switchBtn' and method 'onViewClicked'");
    target.switchBtn = Utils.castView(view, R.id.settlement_cart_switch_btn, "field 'switchBtn'", SwitchView.class);
    boundSwitchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_cashCoupon_switch_btn, "field 'cashCouponBtn' and method 'onViewClicked'");
    target.cashCouponBtn = Utils.castView(view, R.id.settlement_cashCoupon_switch_btn, "field 'cashCouponBtn'", SwitchView.class);
    boundCashCouponBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only. With no listener they have no bound field, and unbind
    // just nulls them on the target.
    target.tvCashPics = Utils.findRequiredViewAsType(source, R.id.tv_cash_pics, "field 'tvCashPics'", TextView.class);
    target.tvCashCountPics = Utils.findRequiredViewAsType(source, R.id.tv_cash_count_pic, "field 'tvCashCountPics'", TextView.class);
    target.tvCashPic = Utils.findRequiredViewAsType(source, R.id.tv_cash_pic, "field 'tvCashPic'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_amount_pic, "field 'tvTotalPrice'", TextView.class);
    target.tvCashCouponPics = Utils.findRequiredViewAsType(source, R.id.tv_cashcoupon_pics, "field 'tvCashCouponPics'", TextView.class);
    target.tvCashCouponCountPics = Utils.findRequiredViewAsType(source, R.id.tv_cashcoupon_count_pic, "field 'tvCashCouponCountPics'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'checkBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_buttom_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_buttom_protocol, "field 'tvProtocol'", TextView.class);
    boundProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_pay, "field 'btnSolve' and method 'onViewClicked'");
    target.btnSolve = Utils.castView(view, R.id.confrim_pay, "field 'btnSolve'", TextView.class);
    boundBtnSolve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOverage = Utils.findRequiredViewAsType(source, R.id.rl_overage, "field 'rlOverage'", RelativeLayout.class);
    target.rlCashCoupon = Utils.findRequiredViewAsType(source, R.id.rl_cashCoupon, "field 'rlCashCoupon'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The two row containers get no field on the target, only a listener. Clicking a row and
    // clicking the check box inside it reach the handler with different ids.
    view = Utils.findRequiredView(source, R.id.rl_wechat_cart_cb, "method 'onViewClicked'");
    boundWechatCartRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay_cart_cb, "method 'onViewClicked'");
    boundAlipayCartRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated unbind fails
    // at the null check instead of running twice.
    VipPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's view fields stops the activity from holding the view tree after
    // unbind.
    target.WechatCartCb = null;
    target.AlipayCartCb = null;
    target.switchBtn = null;
    target.cashCouponBtn = null;
    target.tvCashPics = null;
    target.tvCashCountPics = null;
    target.tvCashPic = null;
    target.tvTotalPrice = null;
    target.tvCashCouponPics = null;
    target.tvCashCouponCountPics = null;
    target.checkBox = null;
    target.tvProtocol = null;
    target.btnSolve = null;
    target.rlOverage = null;
    target.rlCashCoupon = null;
    target.mRecyclerView = null;

    // Each anonymous listener captures the target, so the listeners are removed before the
    // references are dropped. Otherwise the views would keep the activity reachable.
    boundWechatCartCb.setOnClickListener(null);
    boundWechatCartCb = null;
    boundAlipayCartCb.setOnClickListener(null);
    boundAlipayCartCb = null;
    boundSwitchBtn.setOnClickListener(null);
    boundSwitchBtn = null;
    boundCashCouponBtn.setOnClickListener(null);
    boundCashCouponBtn = null;
    boundProtocol.setOnClickListener(null);
    boundProtocol = null;
    boundBtnSolve.setOnClickListener(null);
    boundBtnSolve = null;
    boundWechatCartRow.setOnClickListener(null);
    boundWechatCartRow = null;
    boundAlipayCartRow.setOnClickListener(null);
    boundAlipayCartRow = null;
  }
}
