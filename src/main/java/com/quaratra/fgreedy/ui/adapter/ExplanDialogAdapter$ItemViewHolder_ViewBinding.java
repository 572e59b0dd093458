/*
 * Wires a dialog row holder to its views: the constructor finds the title and description
 * TextViews in the source view by id and stores them on the holder, and unbind nulls both fields
 * and the holder reference.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class ExplanDialogAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExplanDialogAdapter.ItemViewHolder target;

  public ExplanDialogAdapter$ItemViewHolder_ViewBinding(ExplanDialogAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_explan_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_explan_tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ExplanDialogAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
  }
}
