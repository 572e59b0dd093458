/*
 * Connects a HomeGoodsDetailContentAdapter.KillViewHolder to its title TextView and its
 * RecyclerView, both found by id in the item view, and nulls both again when unbind is called.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HomeGoodsDetailContentAdapter$KillViewHolder_ViewBinding implements Unbinder {
  private HomeGoodsDetailContentAdapter.KillViewHolder target;

  public HomeGoodsDetailContentAdapter$KillViewHolder_ViewBinding(HomeGoodsDetailContentAdapter.KillViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
    // The list is looked up under the plain recyclerView id, so the holder's layout must contain a
    // RecyclerView with that id.
    target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsDetailContentAdapter.KillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.recommRecyclerView = null;
  }
}
