/*
 * Butter Knife binder that finds two required ImageViews by id in the source view and assigns them
 * to the fragment's fields. unbind nulls both fields.
 */
package com.quaratra.fgreedy.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class AppGuideFragment_ViewBinding implements Unbinder {
  private AppGuideFragment target;

  public AppGuideFragment_ViewBinding(AppGuideFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imageView'", ImageView.class);
    target.imageViews = Utils.findRequiredViewAsType(source, R.id.imgViews, "field 'imageViews'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppGuideFragment target = this.target;
    // Target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViews = null;
  }
}
