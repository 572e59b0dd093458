/*
 * Connects the order-detail screen's views to fields of a MineOrderDetailActivity and sends taps
 * on six of those views to the activity's single onClick(View) method; unbind undoes this. The
 * constructor looks up each view by id under a source view, casts it to the field's declared type
 * and stores it in the activity. Click targets are also kept in this object's own fields so their
 * listeners can be detached later. The constructor must run after the layout has been inflated,
 * and unbind may succeed only once, because it clears target and checks it on entry.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * cleared, which is exactly what unbind tests before doing any work.
   */
  private MineOrderDetailActivity target;

  /**
   * Holds the tvRight view so unbind can remove its listener; the five fields below do the same
   * for tvLeft, fragMineShopDetail, orderDetialRlLogistic, tvRefund and the copy-order-number
   * view, in that order.
   */
  private View view2131231714;

  private View view2131231701;

  private View view2131231067;

  private View view2131231723;

  private View view2131232515;

  private View view2131232246;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window; called before the content view is set, the first required lookup fails.
   */
  public MineOrderDetailActivity_ViewBinding(MineOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id makes Utils throw instead of leaving a field null,
   * and the quoted description ends up in that error to name the field or method involved.
   */
  public MineOrderDetailActivity_ViewBinding(final MineOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Click targets are found as a raw View first and then cast, so the same object can be both
    // type-checked into the field and saved for listener removal; castView throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.order_detial_pay, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.order_detial_pay, "field 'tvRight'", TextView.class);
    view2131231714 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled on the main thread, so a fast double tap does not call onClick twice;
    // the block is shared, so a tap on one of these views also briefly blocks the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six targets call the same onClick with the tapped view, so the activity has to tell
        // them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detial_delete, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.order_detial_delete, "field 'tvLeft'", TextView.class);
    view2131231701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For views that only need a field, findRequiredViewAsType does the lookup and the cast in one
    // step, and nothing is kept here because no listener has to be removed.
    target.orderDetialPayll = Utils.findRequiredViewAsType(source, R.id.order_detial_payll, "field 'orderDetialPayll'", RelativeLayout.class);
    target.orderDetialBottom = Utils.findRequiredViewAsType(source, R.id.order_detial_bottom, "field 'orderDetialBottom'", RelativeLayout.class);
    target.orderDetialIvState = Utils.findRequiredViewAsType(source, R.id.order_detial_iv_state, "field 'orderDetialIvState'", ImageView.class);
    target.orderDetialTvState = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_state, "field 'orderDetialTvState'", TextView.class);
    target.orderDetialTvStateDetial = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_state_detial, "field 'orderDetialTvStateDetial'", TextView.class);
    target.orderDetialTvNormalState = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_normal_state, "field 'orderDetialTvNormalState'", TextView.class);
    target.orderDetialRlNormal = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_normal, "field 'orderDetialRlNormal'", RelativeLayout.class);
    target.orderDetialIv2Receive = Utils.findRequiredViewAsType(source, R.id.order_detial_iv2_receive, "field 'orderDetialIv2Receive'", ImageView.class);
    target.orderDetialIv1 = Utils.findRequiredViewAsType(source, R.id.order_detial_iv1, "field 'orderDetialIv1'", ImageView.class);
    target.orderDetialTv5 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv5, "field 'orderDetialTv5'", TextView.class);
    target.mineOrderDetialTvFtime = Utils.findRequiredViewAsType(source, R.id.mine_order_detial_tv_ftime, "field 'mineOrderDetialTvFtime'", TextView.class);
    target.orderDetialIv2 = Utils.findRequiredViewAsType(source, R.id.order_detial_iv2, "field 'orderDetialIv2'", ImageView.class);
    target.orderDetialTv2 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv2, "field 'orderDetialTv2'", TextView.class);
    target.orderDetialTel = Utils.findRequiredViewAsType(source, R.id.order_detial_tel, "field 'orderDetialTel'", TextView.class);
    target.orderDetialName = Utils.findRequiredViewAsType(source, R.id.order_detial_name, "field 'orderDetialName'", TextView.class);
    target.orderDetialAddress = Utils.findRequiredViewAsType(source, R.id.order_detial_address, "field 'orderDetialAddress'", TextView.class);
    target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    // The layout must use this RoundedImageView class at frag_mine_shop_iv; a plain ImageView
    // there fails the cast.
    target.fragMineShopIv = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_iv, "field 'fragMineShopIv'", RoundedImageView.class);
    target.fragMineShopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'fragMineShopName'", TextView.class);
    target.imageStoreMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'imageStoreMore'", ImageView.class);
    // Bound as a RelativeLayout, so the whole row is the tap area that reaches onClick.
    view = Utils.findRequiredView(source, R.id.frag_mine_shop_detail, "field 'fragMineShopDetail' and method 'onClick'");
    target.fragMineShopDetail = Utils.castView(view, R.id.frag_mine_shop_detail, "field 'fragMineShopDetail'", RelativeLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderDetialGoodsRl = Utils.findRequiredViewAsType(source, R.id.order_detial_goods_rl, "field 'orderDetialGoodsRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.order_detial_rl_logistic, "field 'orderDetialRlLogistic' and method 'onClick'");
    target.orderDetialRlLogistic = Utils.castView(view, R.id.order_detial_rl_logistic, "field 'orderDetialRlLogistic'", RelativeLayout.class);
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAppointName = Utils.findRequiredViewAsType(source, R.id.tv_appointment_name, "field 'tvAppointName'", TextView.class);
    target.tvAppointTel = Utils.findRequiredViewAsType(source, R.id.tv_appointment_tel, "field 'tvAppointTel'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_order_appointment_time, "field 'tvAppointTime'", TextView.class);
    target.tvDetailTotalPic = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pic, "field 'tvDetailTotalPic'", TextView.class);
    target.orderDetialRlPrice = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_price, "field 'orderDetialRlPrice'", RelativeLayout.class);
    target.orderDetialTotal = Utils.findRequiredViewAsType(source, R.id.order_detial_total, "field 'orderDetialTotal'", TextView.class);
    // orderDetialRest_ and orderDetialRest are different ids and different fields; the trailing
    // underscore belongs to the id, and the same holds for the two layouts on the next lines.
    target.orderDetialRest_ = Utils.findRequiredViewAsType(source, R.id.order_detial_rest_, "field 'orderDetialRest_'", TextView.class);
    target.orderDetialRlRest_ = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_rest_, "field 'orderDetialRlRest_'", RelativeLayout.class);
    target.orderDetialRest = Utils.findRequiredViewAsType(source, R.id.order_detial_rest, "field 'orderDetialRest'", TextView.class);
    target.orderDetialRlRest = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_rest, "field 'orderDetialRlRest'", RelativeLayout.class);
    target.orderDetialSendcost = Utils.findRequiredViewAsType(source, R.id.order_detial_sendcost, "field 'orderDetialSendcost'", TextView.class);
    target.orderDetialRlSendcost = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_sendcost, "field 'orderDetialRlSendcost'", RelativeLayout.class);
    target.orderDetialLlMore = Utils.findRequiredViewAsType(source, R.id.order_detial_ll_more, "field 'orderDetialLlMore'", LinearLayout.class);
    // The id ends in an underscore here but the field name does not.
    target.orderDetialPayState = Utils.findRequiredViewAsType(source, R.id.order_detial_pay_state_, "field 'orderDetialPayState'", TextView.class);
    // orderDetialPayStyle_ and orderDetialPayStyle are both LinearLayouts whose ids differ only by
    // the trailing underscore, so mixing them up in the layout causes no cast error and shows up
    // only as wrong content.
    target.orderDetialPayStyle_ = Utils.findRequiredViewAsType(source, R.id.order_detial_payStyle_, "field 'orderDetialPayStyle_'", LinearLayout.class);
    target.orderDetialTv6 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv6, "field 'orderDetialTv6'", TextView.class);
    target.orderDetialNum = Utils.findRequiredViewAsType(source, R.id.order_detial_num, "field 'orderDetialNum'", TextView.class);
    target.orderDetialTv4 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv4, "field 'orderDetialTv4'", TextView.class);
    target.orderDetialCreateTime = Utils.findRequiredViewAsType(source, R.id.order_detial_create_time, "field 'orderDetialCreateTime'", TextView.class);
    target.orderDetialPayTime = Utils.findRequiredViewAsType(source, R.id.order_detial_pay_time, "field 'orderDetialPayTime'", TextView.class);
    target.orderDetialPayStyle = Utils.findRequiredViewAsType(source, R.id.order_detial_payStyle, "field 'orderDetialPayStyle'", LinearLayout.class);
    target.orderDetialDeliverGoodsTime = Utils.findRequiredViewAsType(source, R.id.order_detial_deliver_goods_time, "field 'orderDetialDeliverGoodsTime'", TextView.class);
    target.orderDetialDeliverGoods = Utils.findRequiredViewAsType(source, R.id.order_detial_deliver_goods, "field 'orderDetialDeliverGoods'", LinearLayout.class);
    target.llConvertGoodDetail = Utils.findRequiredViewAsType(source, R.id.ll_convert_good_detail, "field 'llConvertGoodDetail'", LinearLayout.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.llHospDetailIfo = Utils.findRequiredViewAsType(source, R.id.ll_hosp_detail_info, "field 'llHospDetailIfo'", LinearLayout.class);
    target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_hosp_title, "field 'tvHospTitle'", TextView.class);
    target.tvHospAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_hosp_address_title, "field 'tvHospAddressTitle'", TextView.class);
    target.tvHospYuyueStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_yuyue_title_status, "field 'tvHospYuyueStatus'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view2131232515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOrderInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_order_info1, "field 'llOrderInfo1'", LinearLayout.class);
    // The layout must use the support-library RecyclerView class imported above for this cast to
    // pass.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // The one click target with no field: the view is never cast, and this object's reference is
    // the only one kept, so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_num, "method 'onClick'");
    view2131232246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared so the steps below can still reach the
    // activity's fields.
    MineOrderDetailActivity target = this.target;
    // A second call to unbind throws rather than passing silently, which flags a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any activity code that touches them
    // after unbind must expect null.
    target.tvRight = null;
    target.tvLeft = null;
    target.orderDetialPayll = null;
    target.orderDetialBottom = null;
    target.orderDetialIvState = null;
    target.orderDetialTvState = null;
    target.orderDetialTvStateDetial = null;
    target.orderDetialTvNormalState = null;
    target.orderDetialRlNormal = null;
    target.orderDetialIv2Receive = null;
    target.orderDetialIv1 = null;
    target.orderDetialTv5 = null;
    target.mineOrderDetialTvFtime = null;
    target.orderDetialIv2 = null;
    target.orderDetialTv2 = null;
    target.orderDetialTel = null;
    target.orderDetialName = null;
    target.orderDetialAddress = null;
    target.rlAddressInfo = null;
    target.fragMineShopIv = null;
    target.fragMineShopName = null;
    target.imageStoreMore = null;
    target.fragMineShopDetail = null;
    target.orderDetialGoodsRl = null;
    target.orderDetialRlLogistic = null;
    target.tvAppointName = null;
    target.tvAppointTel = null;
    target.tvAppointTime = null;
    target.tvDetailTotalPic = null;
    target.orderDetialRlPrice = null;
    target.orderDetialTotal = null;
    target.orderDetialRest_ = null;
    target.orderDetialRlRest_ = null;
    target.orderDetialRest = null;
    target.orderDetialRlRest = null;
    target.orderDetialSendcost = null;
    target.orderDetialRlSendcost = null;
    target.orderDetialLlMore = null;
    target.orderDetialPayState = null;
    target.orderDetialPayStyle_ = null;
    target.orderDetialTv6 = null;
    target.orderDetialNum = null;
    target.orderDetialTv4 = null;
    target.orderDetialCreateTime = null;
    target.orderDetialPayTime = null;
    target.orderDetialPayStyle = null;
    target.orderDetialDeliverGoodsTime = null;
    target.orderDetialDeliverGoods = null;
    target.llConvertGoodDetail = null;
    target.tvOrderName = null;
    target.llHospDetailIfo = null;
    target.tvHospTitle = null;
    target.tvHospAddressTitle = null;
    target.tvHospYuyueStatus = null;
    target.tvOrderPhone = null;
    target.tvOrderType = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvRefund = null;
    target.llOrderInfo1 = null;
    target.recyclerViewGoods = null;

    // Each anonymous listener holds the activity, so listeners are removed before the references
    // are dropped; otherwise the views would keep the activity reachable. These six fields are set
    // only in the constructor, where a failed lookup throws, and the guard above stops a second
    // pass, so none of them can be null here.
    view2131231714.setOnClickListener(null);
    view2131231714 = null;
    view2131231701.setOnClickListener(null);
    view2131231701 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
    view2131232515.setOnClickListener(null);
    view2131232515 = null;
    view2131232246.setOnClickListener(null);
    view2131232246 = null;
  }
}
