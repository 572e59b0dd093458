/*
 * Wires the cart fragment's views to fields of a CartFrag and routes its clicks to one handler.
 * The constructor finds each view by resource id inside the given root view and assigns it to a
 * field of the target. For seven of those views it also attaches a debouncing click listener that
 * passes the clicked view to target.onViewClicked, and it keeps those seven views in its own
 * fields. unbind clears the target's view fields, then detaches the listeners through the kept
 * references; a second call throws.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CartFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a null here means the bindings are
   * already cleared.
   */
  private CartFrag target;

  /**
   * The clickable views are kept here so unbind can still reach them after it has nulled the
   * target's fields; rlMoneyClickable has no matching field on the target at all.
   */
  private View rlEditClickable;
  private View tvClearClickable;
  private View cbAllClickable;
  private View tvTotalClickable;
  private View tvSolveClickable;
  private View tvDeleteClickable;
  private View rlMoneyClickable;

  public CartFrag_ViewBinding(final CartFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text only names the
    // field or method in that error message.
    target.vHead = Utils.findRequiredView(source, R.id.frag_cart_head, "field 'vHead'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv_edit, "field 'tvEdit'", TextView.class);
    // The local view is reused for each clickable view: it is found once, cast into the target
    // field, remembered here and given a listener.
    view = Utils.findRequiredView(source, R.id.frag_cart_rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so the layout must declare this
    // id with a compatible type.
    target.rlEdit = Utils.castView(view, R.id.frag_cart_rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditClickable = view;
    // Every listener calls the same onViewClicked with the clicked view, so that handler has to
    // tell the seven sources apart itself; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rlBottom, "field 'llBottom'", LinearLayout.class);
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.rl_cart_account_info, "field 'accountInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart_check, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.shopping_cart_check, "field 'cbAll'", CheckBox.class);
    cbAllClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shoppingCartTv1 = Utils.findRequiredViewAsType(source, R.id.shopping_cart_tv1, "field 'shoppingCartTv1'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_cat_total, "field 'tvTotal' and method 'onViewClicked'");
    target.tvTotal = Utils.castView(view, R.id.shopping_cat_total, "field 'tvTotal'", TextView.class);
    tvTotalClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'tvSolve' and method 'onViewClicked'");
    target.tvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'tvSolve'", TextView.class);
    tvSolveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.frag_cart_tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views are bound as fields only; no listener is attached to them here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // This view gets a click listener but is never stored on the target, so only this object holds
    // a reference to it.
    view = Utils.findRequiredView(source, R.id.frag_cart_rl_money, "method 'onViewClicked'");
    rlMoneyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CartFrag target = this.target;
    // Guards against unbinding twice; the field is cleared first so a later call reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHead = null;
    target.titleTv = null;
    target.tvEdit = null;
    target.rlEdit = null;
    target.llBottom = null;
    target.accountInfo = null;
    target.tvClear = null;
    target.cbAll = null;
    target.shoppingCartTv1 = null;
    target.tvGoodNum = null;
    target.tvTotal = null;
    target.tvSolve = null;
    target.tvDelete = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Each listener captures the target, so removing them from the views drops the views' path
    // back to the fragment; this relies on the constructor having filled every clickable field.
    rlEditClickable.setOnClickListener(null);
    rlEditClickable = null;
    tvClearClickable.setOnClickListener(null);
    tvClearClickable = null;
    cbAllClickable.setOnClickListener(null);
    cbAllClickable = null;
    tvTotalClickable.setOnClickListener(null);
    tvTotalClickable = null;
    tvSolveClickable.setOnClickListener(null);
    tvSolveClickable = null;
    tvDeleteClickable.setOnClickListener(null);
    tvDeleteClickable = null;
    rlMoneyClickable.setOnClickListener(null);
    rlMoneyClickable = null;
  }
}
