/*
 * Binds the VipPayResultActivity layout's views to its fields and sends clicks on its two buttons
 * to the activity's onClick. The button views are also kept in bound fields so unbind can detach
 * their listeners. unbind then nulls every field it set, and it can run only once.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class VipPayResultActivity_ViewBinding implements Unbinder {
  private VipPayResultActivity target;

  /**
   * These hold only the two views given listeners, so unbind can clear them.
   */
  private View boundBtnOrder;
  private View boundBtnBespeak;

  public VipPayResultActivity_ViewBinding(VipPayResultActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public VipPayResultActivity_ViewBinding(final VipPayResultActivity target, View source) {
    this.target = target;

    View view;
    // The state icon, state text and tv1 are bound as plain fields with no listener.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.pay_result_iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_state, "field 'tvState'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.pay_result_tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.pay_result_btn_order, "field 'btnOrder'", TextView.class);
    boundBtnOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons go to one onClick, which picks the action by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_btn_bespeak, "field 'btnBespeak' and method 'onClick'");
    target.btnBespeak = Utils.castView(view, R.id.pay_result_btn_bespeak, "field 'btnBespeak'", TextView.class);
    boundBtnBespeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and then nulling the field makes a second unbind hit the
    // IllegalStateException.
    VipPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvState = null;
    target.tv1 = null;
    target.btnOrder = null;
    target.btnBespeak = null;

    // The listeners capture the target, so they are removed before the bound references are
    // dropped.
    boundBtnOrder.setOnClickListener(null);
    boundBtnOrder = null;
    boundBtnBespeak.setOnClickListener(null);
    boundBtnBespeak = null;
  }
}
