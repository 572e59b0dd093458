/*
 * Binds the single text view of a city row to the holder's textView field and throws, naming the
 * field, if it is missing or not a TextView. unbind clears the field and throws if called again.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class HospAddListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HospAddListAdapter.ItemViewHolder target;

  public HospAddListAdapter$ItemViewHolder_ViewBinding(HospAddListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    HospAddListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
