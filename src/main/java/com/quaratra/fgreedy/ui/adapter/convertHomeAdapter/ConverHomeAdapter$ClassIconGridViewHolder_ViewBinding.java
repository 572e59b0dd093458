/*
 * Binds ConverHomeAdapter's ClassIconGridViewHolder to its page menu and indicator views, and
 * clears both on unbind. The first unbind drops the holder reference; a second one throws an
 * IllegalStateException.
 */
package com.quaratra.fgreedy.ui.adapter.convertHomeAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;

public class ConverHomeAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private ConverHomeAdapter.ClassIconGridViewHolder target;

  public ConverHomeAdapter$ClassIconGridViewHolder_ViewBinding(ConverHomeAdapter.ClassIconGridViewHolder target, View source) {
    this.target = target;

    // Both lookups check type, so the layout must hold a PageMenuLayout at pagemenu and an
    // IndicatorView at main_home_entrance_indicator, or binding throws.
    target.mPageMenuLayout = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'mPageMenuLayout'", PageMenuLayout.class);
    target.entranceIndicatorView = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'entranceIndicatorView'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    ConverHomeAdapter.ClassIconGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageMenuLayout = null;
    target.entranceIndicatorView = null;
  }
}
