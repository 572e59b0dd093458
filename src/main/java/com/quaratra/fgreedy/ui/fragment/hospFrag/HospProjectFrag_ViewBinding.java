/*
 * Butter Knife binder for HospProjectFrag: the constructor finds the tag row, project list and
 * progress layout by id in the given view and stores them in the fragment's fields. unbind nulls
 * those fields and drops the target.
 */
package com.quaratra.fgreedy.ui.fragment.hospFrag;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tordalin.flexbox.widget.TagFlowLayout;

public class HospProjectFrag_ViewBinding implements Unbinder {
  private HospProjectFrag target;

  @UiThread
  public HospProjectFrag_ViewBinding(HospProjectFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type.
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
    target.mProjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.xProjectRecyclerView, "field 'mProjectRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    HospProjectFrag target = this.target;
    // A second unbind call throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlow = null;
    target.mProjectRecyclerView = null;
    target.mProgressLayout = null;
  }
}
