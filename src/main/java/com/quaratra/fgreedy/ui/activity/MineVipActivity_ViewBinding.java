/*
 * Looks up the views of a MineVipActivity's layout by resource id, stores them in the activity's
 * fields, and sends clicks on six views to the activity's single onViewClicked handler, which gets
 * the clicked view so it can tell them apart. The one-argument constructor searches the window's
 * decor view, so it must run on the UI thread after the content view is set. The binding keeps its
 * own references to the six clickable views so unbind can detach their listeners. unbind clears
 * the activity's fields and works once only.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as cleared and makes a second unbind
   * throw.
   */
  private MineVipActivity target;

  /**
   * Holds the same view as target.ivBanner, kept here because unbind nulls the activity field
   * before it detaches the listener.
   */
  private View bannerView;

  /**
   * This and the next four views have listeners but no activity field, so these references are the
   * only way unbind can reach them.
   */
  private View titleLlWhiteIvView;

  private View cl1View;

  private View cl2View;

  private View cl3View;

  private View tvProtoroView;

  @UiThread
  public MineVipActivity_ViewBinding(MineVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVipActivity_ViewBinding(final MineVipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout without any of these ids fails here instead of with a
    // later NullPointerException.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_vip_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_vip_phone, "field 'tvPhone'", TextView.class);
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
    target.tvTotaCash = Utils.findRequiredViewAsType(source, R.id.tv_expenses_total_cash, "field 'tvTotaCash'", TextView.class);
    target.tvExpensesTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_expenses_total_revenue, "field 'tvExpensesTotalRevenue'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The banner is both a field and a click target: it is found once as a plain View, then cast
    // for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_banner_vip, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner_vip, "field 'ivBanner'", ImageView.class);
    bannerView = view;
    // The debouncing listener ignores a repeat click that comes before the main thread re-enables
    // clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipClass = Utils.findRequiredViewAsType(source, R.id.iv_vip_class, "field 'ivVipClass'", ImageView.class);
    // For views bound only for a click, the description names the method, so a failed lookup
    // points to the handler instead of a field.
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    titleLlWhiteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_1, "method 'onViewClicked'");
    cl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "method 'onViewClicked'");
    cl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_3, "method 'onViewClicked'");
    cl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protoro, "method 'onViewClicked'");
    tvProtoroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a second call
    // fails fast with the exception below.
    MineVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.ivHeadImg = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvTotalRevenue = null;
    target.tvTotaCash = null;
    target.tvExpensesTotalRevenue = null;
    target.mRecyclerView = null;
    target.ivBanner = null;
    target.ivVipClass = null;

    // Removing each listener drops the anonymous class, which captures target, so the views no
    // longer hold the activity.
    bannerView.setOnClickListener(null);
    bannerView = null;
    titleLlWhiteIvView.setOnClickListener(null);
    titleLlWhiteIvView = null;
    cl1View.setOnClickListener(null);
    cl1View = null;
    cl2View.setOnClickListener(null);
    cl2View = null;
    cl3View.setOnClickListener(null);
    cl3View = null;
    tvProtoroView.setOnClickListener(null);
    tvProtoroView = null;
  }
}
