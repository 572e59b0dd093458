/*
 * Looks up the views of the logistics detail activity's layout, stores them in the activity's
 * fields, and routes taps on the phone-number text to the activity's onClick. The one-argument
 * constructor searches the window's decor view, and the two-argument constructor does the lookups.
 * Each lookup fails if its id is missing or the view has the wrong type. unbind reverses the
 * binding and may run only once: a second call finds target null and throws.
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
import com.quaratra.praise.view.ProgressLayout;

/**
 * @description 物流信息
 */
public class MineLogicalDetialActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private MineLogicalDetialActivity target;

  /**
   * Kept separately from target.tvTel so unbind can still detach the click listener after it has
   * nulled the activity's fields.
   */
  private View tvTelView;

  public MineLogicalDetialActivity_ViewBinding(MineLogicalDetialActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MineLogicalDetialActivity_ViewBinding(final MineLogicalDetialActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.logical_detial_iv1, "field 'ivHeader'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.logical_detial_state, "field 'tvState'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.logical_detial_order_num, "field 'tvNum'", TextView.class);
    // The view is fetched once as a plain View because it serves two purposes: it is cast for the
    // tvTel field and it gets the click listener.
    View view = Utils.findRequiredView(source, R.id.logical_detial_phone, "field 'tvTel' and method 'onClick'");
    target.tvTel = Utils.castView(view, R.id.logical_detial_phone, "field 'tvTel'", TextView.class);
    tvTelView = view;
    // The debouncing listener collapses rapid repeated taps, so target.onClick is not fired many
    // times by one burst of tapping.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.logical_detial_states, "field 'tvStates'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.logical_detial_tv_address, "field 'tvAddress'", TextView.class);
    // vLine is bound without a cast, so any view type with this id is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'llTop'", LinearLayout.class);
    target.llwuliuInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_wuliu_info, "field 'llwuliuInfo'", RelativeLayout.class);
    target.tvWuliuInfo = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_info, "field 'tvWuliuInfo'", TextView.class);
    target.allWuliuInfo = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_all_info, "field 'allWuliuInfo'", LinearLayout.class);
    target.noWuliuInfo = Utils.findRequiredViewAsType(source, R.id.rl_no_wuliu_info, "field 'noWuliuInfo'", RelativeLayout.class);
    target.llLogicalDetail = Utils.findRequiredViewAsType(source, R.id.ll_logical_detail_, "field 'llLogicalDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineLogicalDetialActivity target = this.target;
    // Reading target into a local before nulling the field lets the clearing below proceed while
    // any later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.ivHeader = null;
    target.tvState = null;
    target.tvNum = null;
    target.tvTel = null;
    target.tvStates = null;
    target.tvAddress = null;
    target.vLine = null;
    target.llTop = null;
    target.llwuliuInfo = null;
    target.tvWuliuInfo = null;
    target.allWuliuInfo = null;
    target.noWuliuInfo = null;
    target.llLogicalDetail = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    tvTelView.setOnClickListener(null);
    tvTelView = null;
  }
}
