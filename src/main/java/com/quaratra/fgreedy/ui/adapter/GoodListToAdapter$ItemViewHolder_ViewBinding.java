/*
 * Binds the hospital name view of a row to the holder's tvHospName field and throws if the id is
 * missing or the view is not a TextView. unbind clears the field and throws if it is called a
 * second time.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class GoodListToAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GoodListToAdapter.ItemViewHolder target;

  public GoodListToAdapter$ItemViewHolder_ViewBinding(GoodListToAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_to_hosp_name, "field 'tvHospName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodListToAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospName = null;
  }
}
