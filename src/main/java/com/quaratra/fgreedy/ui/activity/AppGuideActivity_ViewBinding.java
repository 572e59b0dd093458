/*
 * Connects AppGuideActivity's fields to views by id using ButterKnife helpers, and routes taps on
 * tv_to_main to onViewClicked. The one-argument constructor searches the window's decor view, and
 * both views must be found or the lookup fails. unbind clears the fields and the click listener,
 * and throws if called again.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class AppGuideActivity_ViewBinding implements Unbinder {
  private AppGuideActivity target;

  private View tvToMainView;

  public AppGuideActivity_ViewBinding(AppGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppGuideActivity_ViewBinding(final AppGuideActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.tv_to_main, "field 'tvGoMain' and method 'onViewClicked'");
    target.tvGoMain = Utils.castView(view, R.id.tv_to_main, "field 'tvGoMain'", TextView.class);
    tvToMainView = view;
    // Taps are debounced, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvGoMain = null;

    tvToMainView.setOnClickListener(null);
    tvToMainView = null;
  }
}
