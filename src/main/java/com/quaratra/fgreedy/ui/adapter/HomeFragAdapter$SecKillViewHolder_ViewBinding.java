/*
 * Binds the recommRecyclerView, rlMore and tvSeckill fields of a home row holder to their views by
 * id. It throws with the field named if any id is missing or the view has a different type.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HomeFragAdapter$SecKillViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.SecKillViewHolder target;

  public HomeFragAdapter$SecKillViewHolder_ViewBinding(HomeFragAdapter.SecKillViewHolder target, View source) {
    this.target = target;

    target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_good_goods_recycleview, "field 'recommRecyclerView'", RecyclerView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_home_sec_kill, "field 'rlMore'", RelativeLayout.class);
    target.tvSeckill = Utils.findRequiredViewAsType(source, R.id.tv_home_seckill_txt, "field 'tvSeckill'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.SecKillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is dropped, the fields are cleared so the holder keeps no views; a second
    // unbind throws at the null check.
    this.target = null;

    target.recommRecyclerView = null;
    target.rlMore = null;
    target.tvSeckill = null;
  }
}
