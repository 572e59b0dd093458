/*
 * Looks up the holder's page menu and indicator views in its item view when constructed, and
 * clears those fields again in unbind, which may run only once per binding.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;

public class MainHomeAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks this binding as already cleared.
   */
  private MainHomeAdapter.ClassIconGridViewHolder target;

  @UiThread
  public MainHomeAdapter$ClassIconGridViewHolder_ViewBinding(
      MainHomeAdapter.ClassIconGridViewHolder target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or has another type; the quoted text names the
    // field in that error.
    target.mPageMenuLayout =
        Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'mPageMenuLayout'", PageMenuLayout.class);
    target.entranceIndicatorView =
        Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'entranceIndicatorView'", IndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.ClassIconGridViewHolder target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageMenuLayout = null;
    target.entranceIndicatorView = null;
  }
}
