/*
 * Looks up two required TextViews by id in mWithdrawSuccessActivity's layout and stores them in
 * its fields; unbind clears them, with no listeners involved.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class mWithdrawSuccessActivity_ViewBinding implements Unbinder {
  private mWithdrawSuccessActivity target;

  public mWithdrawSuccessActivity_ViewBinding(mWithdrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public mWithdrawSuccessActivity_ViewBinding(mWithdrawSuccessActivity target, View source) {
    this.target = target;

    // The field names differ from the ids: tvWithName comes from tv_myinfo_name and tvWithPic from
    // tv_myinfo_idnum.
    target.tvWithName = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_name, "field 'tvWithName'", TextView.class);
    target.tvWithPic = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_idnum, "field 'tvWithPic'", TextView.class);
  }

  @Override
  public void unbind() {
    mWithdrawSuccessActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithName = null;
    target.tvWithPic = null;
  }
}
