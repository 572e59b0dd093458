/*
 * Connects the view fields of MineAdapter's MyInfoCenterViewHolder to views in an inflated row,
 * and later clears them. The constructor fills every field from the source view by id. unbind
 * drops the holder reference first and then nulls each field, so the binding can be undone only
 * once.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

/**
 * Implements Butter Knife's Unbinder so the owner can release all these view references with one
 * call.
 */
public class MineAdapter$MyInfoCenterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which marks the binding as
   * cleared.
   */
  private MineAdapter.MyInfoCenterViewHolder target;

  public MineAdapter$MyInfoCenterViewHolder_ViewBinding(MineAdapter.MyInfoCenterViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the id is
    // missing or the view has another type, Butter Knife throws an IllegalStateException that
    // quotes the field description string.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // The order rows are bound as RelativeLayout, so the layout must declare these ids on
    // RelativeLayout views or subclasses, or the type check fails.
    target.fragMineOrderPay = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_pay, "field 'fragMineOrderPay'", RelativeLayout.class);
    target.fragMineOrderSend = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_send, "field 'fragMineOrderSend'", RelativeLayout.class);
    target.fragMineOrderGet = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_get, "field 'fragMineOrderGet'", RelativeLayout.class);
    target.fragMineOrderJudge = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_judge, "field 'fragMineOrderJudge'", RelativeLayout.class);
    target.fragMineTvPayNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_pay_num, "field 'fragMineTvPayNum'", TextView.class);
    target.fragMineTvSendNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_send_num, "field 'fragMineTvSendNum'", TextView.class);
    target.fragMineTvGetNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_get_num, "field 'fragMineTvGetNum'", TextView.class);
    target.fragMineTvJudgeNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_judge_num, "field 'fragMineTvJudgeNum'", TextView.class);
    target.tvContentAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'tvContentAll'", TextView.class);
    target.tvContentBT = Utils.findRequiredViewAsType(source, R.id.tv_content_bt, "field 'tvContentBT'", TextView.class);
    target.tvContentSY = Utils.findRequiredViewAsType(source, R.id.tv_content_sy, "field 'tvContentSY'", TextView.class);
    target.tvContentZD = Utils.findRequiredViewAsType(source, R.id.tv_content_zd, "field 'tvContentZD'", TextView.class);
    target.tvContentXJQ = Utils.findRequiredViewAsType(source, R.id.tv_content_xjq, "field 'tvContentXJQ'", TextView.class);
    target.tvContentSC1 = Utils.findRequiredViewAsType(source, R.id.tv_content_sc1, "field 'tvContentSC1'", TextView.class);
    target.tvContentSC2 = Utils.findRequiredViewAsType(source, R.id.tv_content_sc2, "field 'tvContentSC2'", TextView.class);
    target.tvContentDZ1 = Utils.findRequiredViewAsType(source, R.id.tv_content_dz_1, "field 'tvContentDZ1'", TextView.class);
    target.tvContentDZ2 = Utils.findRequiredViewAsType(source, R.id.tv_content_dz_2, "field 'tvContentDZ2'", TextView.class);
    target.tvContentAbout = Utils.findRequiredViewAsType(source, R.id.tv_content_about, "field 'tvContentAbout'", TextView.class);
    // Field and id names differ here: the field tvServices is filled from tv_content_services.
    target.tvServices = Utils.findRequiredViewAsType(source, R.id.tv_content_services, "field 'tvServices'", TextView.class);
    target.fragMineOrderRefund = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_refund, "field 'fragMineOrderRefund'", RelativeLayout.class);
    // ivScrollBg is filled from the id iv_scroll_bar.
    target.ivScrollBg = Utils.findRequiredViewAsType(source, R.id.iv_scroll_bar, "field 'ivScrollBg'", ImageView.class);
    // Uses the untyped lookup, so ViewNull stays a plain View and any kind of view with this id is
    // accepted.
    target.ViewNull = Utils.findRequiredView(source, R.id.ViewNull, "field 'ViewNull'");
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the fields can still be cleared after the shared
    // reference is set to null.
    MineAdapter.MyInfoCenterViewHolder target = this.target;
    // A second unbind call lands here and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the detached views be freed even while the holder object itself is
    // still referenced.
    target.tv1 = null;
    target.fragMineOrderPay = null;
    target.fragMineOrderSend = null;
    target.fragMineOrderGet = null;
    target.fragMineOrderJudge = null;
    target.fragMineTvPayNum = null;
    target.fragMineTvSendNum = null;
    target.fragMineTvGetNum = null;
    target.fragMineTvJudgeNum = null;
    target.tvContentAll = null;
    target.tvContentBT = null;
    target.tvContentSY = null;
    target.tvContentZD = null;
    target.tvContentXJQ = null;
    target.tvContentSC1 = null;
    target.tvContentSC2 = null;
    target.tvContentDZ1 = null;
    target.tvContentDZ2 = null;
    target.tvContentAbout = null;
    target.tvServices = null;
    target.fragMineOrderRefund = null;
    target.ivScrollBg = null;
    target.ViewNull = null;
  }
}
