/*
 * Connects a StoreFrag to its inflated layout by looking up required child views into its fields
 * and routing clicks on two containers to its onViewClicked method. The constructor does all
 * binding, and unbind undoes it by nulling the fields and detaching the listeners. The target and
 * the two clicked views are kept as fields so that unbind can reach them later.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class StoreFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the marker for whether the binding has already
   * been cleared.
   */
  private StoreFrag target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131231927;

  private View view2131231910;

  public StoreFrag_ViewBinding(final StoreFrag target, View source) {
    this.target = target;

    View view;
    // The required lookups fail as soon as the binding is created if a view is missing or has the
    // wrong type.
    target.ivPriLetter = Utils.findRequiredViewAsType(source, R.id.iv_pri_letter, "field 'ivPriLetter'", ImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpagers, "field 'mViewpager'", ViewPager.class);
    target.tvPriLetter = Utils.findRequiredViewAsType(source, R.id.tv_pri_letter, "field 'tvPriLetter'", TextView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.ivQueAnswers = Utils.findRequiredViewAsType(source, R.id.iv_que_answers, "field 'ivQueAnswers'", ImageView.class);
    target.tvQueAnswers = Utils.findRequiredViewAsType(source, R.id.tv_que_answers, "field 'tvQueAnswers'", TextView.class);
    // The three line views are bound as plain View, so no type check is done on them.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_buttom_1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_buttom_2, "field 'viewLine2'");
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_buttom_3, "field 'viewLine3'");
    // Both click listeners call the same onViewClicked and pass the clicked view, so the fragment
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_pri_letter, "method 'onViewClicked'");
    view2131231927 = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    view2131231910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared just below, before the view fields are nulled
    // through it.
    StoreFrag target = this.target;
    if (target == null) {
      // A second unbind call throws instead of silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivPriLetter = null;
    target.mViewpager = null;
    target.tvPriLetter = null;
    target.ivNotice = null;
    target.tvNotice = null;
    target.ivQueAnswers = null;
    target.tvQueAnswers = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.viewLine3 = null;

    // Removing the listeners drops the anonymous classes that still reference the fragment.
    view2131231927.setOnClickListener(null);
    view2131231927 = null;
    view2131231910.setOnClickListener(null);
    view2131231910 = null;
  }
}
