/*
 * Binds the views of MyHistoryListActivity's layout into its fields and sends clicks on six views
 * to its single onViewClicked handler, following Butter Knife's Unbinder contract. The constructor
 * looks up each required view under the source root and casts it where the activity has a field
 * for it. It also keeps each clickable view in its own field so that unbind can detach the
 * listener later. unbind nulls the activity's fields, removes all six listeners and drops the view
 * references, and a second call throws.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyHistoryListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyHistoryListActivity target;

  /**
   * These six fields hold the clickable views only so unbind can clear their listeners. The two
   * rl_ views have no activity field, so these are the only references to them.
   */
  private View view2131232158;

  private View view2131232161;

  private View view2131232160;

  private View view2131232159;

  private View view2131231856;

  private View view2131231858;

  public MyHistoryListActivity_ViewBinding(MyHistoryListActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout. The
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyHistoryListActivity_ViewBinding(final MyHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.tvColletGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_goods_num, "field 'tvColletGoodsNum'", TextView.class);
    target.tvColletVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_video_num, "field 'tvColletVideoNum'", TextView.class);
    // The description string is used only in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_all_clear, "field 'tvAllClear' and method 'onViewClicked'");
    target.tvAllClear = Utils.castView(view, R.id.tv_all_clear, "field 'tvAllClear'", TextView.class);
    view2131232159 = view;
    // The debouncing listener ignores further clicks on bound views until the current click has
    // been dispatched, so rapid taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler, so onViewClicked has to tell the views apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_project, "field 'tvAllProject' and method 'onViewClicked'");
    target.tvAllProject = Utils.castView(view, R.id.tv_all_project, "field 'tvAllProject'", TextView.class);
    view2131232160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_video, "field 'tvAllVideo' and method 'onViewClicked'");
    target.tvAllVideo = Utils.castView(view, R.id.tv_all_video, "field 'tvAllVideo'", TextView.class);
    view2131232161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131232158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // These two views are looked up only to attach a click listener; they are neither cast nor
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_collet_good_num, "method 'onViewClicked'");
    view2131231856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collet_video_num, "method 'onViewClicked'");
    view2131231858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyHistoryListActivity target = this.target;
    // target is cleared right after this check, so a second call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColletGoodsNum = null;
    target.tvColletVideoNum = null;
    target.tvAllClear = null;
    target.tvAllProject = null;
    target.tvAllVideo = null;
    target.tvAll = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view2131232159.setOnClickListener(null);
    view2131232159 = null;
    view2131232160.setOnClickListener(null);
    view2131232160 = null;
    view2131232161.setOnClickListener(null);
    view2131232161 = null;
    view2131232158.setOnClickListener(null);
    view2131232158 = null;
    view2131231856.setOnClickListener(null);
    view2131231856 = null;
    view2131231858.setOnClickListener(null);
    view2131231858 = null;
  }
}
