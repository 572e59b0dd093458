/*
 * Binds the views of one VIP member list item to the fields of its view holder. The constructor
 * finds each field's view by resource id under the item's root view, and unbind clears those
 * fields again. unbind may run only once per binding, because a second call throws.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.view.CommonTextViewss;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;
import com.moos.library.HorizontalProgressView;

public class VipMemberAdapter$VipMemberViewHolder_ViewBinding implements Unbinder {
  private VipMemberAdapter.VipMemberViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing or its view has the wrong class, so the item
   * layout must contain all nine ids with matching view types.
   */
  public VipMemberAdapter$VipMemberViewHolder_ViewBinding(VipMemberAdapter.VipMemberViewHolder target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.horizontalProgressView = Utils.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'horizontalProgressView'", HorizontalProgressView.class);
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", CommonTextViewss.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text_, "field 'tvText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDesc'", TextView.class);
    target.ivRound = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'ivRound'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipMemberAdapter.VipMemberViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's hold on the item's views, so after unbind these
    // fields must not be used.
    target.mBanner = null;
    target.horizontalProgressView = null;
    target.tvTotalRevenue = null;
    target.tvPrompt = null;
    target.tvText = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.ivRound = null;
    target.mRecyclerView = null;
  }
}
