/*
 * Looks up the fragment's child recycler view in the inflated view when constructed and clears
 * that reference on unbind, which may be called only once.
 */
package com.quaratra.fgreedy.ui.fragment.hospTypeFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ChildRecyclerViews;

public class HospGoodList2Fragment_ViewBinding implements Unbinder {
  private HospGoodList2Fragment target;

  public HospGoodList2Fragment_ViewBinding(HospGoodList2Fragment target, View source) {
    this.target = target;

    // Fails at construction if the layout lacks this id or the view is not a ChildRecyclerViews.
    target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.childeRecyclerView, "field 'childRecyclerView'", ChildRecyclerViews.class);
  }

  @Override
  public void unbind() {
    HospGoodList2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes any later unbind call throw at the check above.
    this.target = null;

    target.childRecyclerView = null;
  }
}
