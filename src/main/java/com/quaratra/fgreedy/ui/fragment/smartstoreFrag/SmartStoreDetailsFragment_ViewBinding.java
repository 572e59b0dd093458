/*
 * Connects SmartStoreDetailsFragment to its layout: the constructor finds five views in the given
 * root by id and stores each in the matching fragment field, and unbind nulls those fields again.
 */
package com.quaratra.fgreedy.ui.fragment.smartstoreFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SmartStoreDetailsFragment_ViewBinding implements Unbinder {
  private SmartStoreDetailsFragment target;

  @UiThread
  public SmartStoreDetailsFragment_ViewBinding(SmartStoreDetailsFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when its id is missing, so the layout must
    // contain all five ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    // vHead is declared as a plain View, so it is looked up without a cast.
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.goodsDetialRlShare = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_share, "field 'goodsDetialRlShare'", RelativeLayout.class);
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlGoodTopTablayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartStoreDetailsFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.vHead = null;
    target.goodsDetialRlShare = null;
    target.rlGoodTopTablayout = null;
  }
}
