/*
 * Binds InviteFriendActivitys' fields to its layout. Twelve views are looked up by type, and two
 * clickable ones, tv_forward_invitation and tv_title_8, send their clicks to onViewClicked. Every
 * lookup is required, so the layout must contain all fourteen ids, or binding throws. unbind
 * clears each field and both listeners, and throws if it is called a second time.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InviteFriendActivitys_ViewBinding implements Unbinder {
  private InviteFriendActivitys target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131232324;

  private View view2131232598;

  @UiThread
  public InviteFriendActivitys_ViewBinding(InviteFriendActivitys target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivitys_ViewBinding(final InviteFriendActivitys target, View source) {
    this.target = target;

    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_center_qr_code, "field 'ivQrCode'", ImageView.class);
    target.rlCenter1 = Utils.findRequiredViewAsType(source, R.id.rl_center_1, "field 'rlCenter1'", RelativeLayout.class);
    target.rlCenter4 = Utils.findRequiredViewAsType(source, R.id.rl_center_4, "field 'rlCenter4'", RelativeLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
    View view;
    // tvInvit and tvBtton go through findRequiredView and then castView, because each View is also
    // stored for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_forward_invitation, "field 'tvInvit' and method 'onViewClicked'");
    target.tvInvit = Utils.castView(view, R.id.tv_forward_invitation, "field 'tvInvit'", TextView.class);
    view2131232324 = view;
    // Rapid repeat clicks are dropped by DebouncingOnClickListener. Both buttons call the same
    // onViewClicked, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_8, "field 'tvBtton' and method 'onViewClicked'");
    target.tvBtton = Utils.castView(view, R.id.tv_title_8, "field 'tvBtton'", TextView.class);
    view2131232598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.grid_view_2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.grid_view_3, "field 'mRecyclerView3'", RecyclerView.class);
    // Typed as XRecyclerView, unlike the other three lists, so the field must be able to hold that
    // class.
    target.mRecyclerView4 = Utils.findRequiredViewAsType(source, R.id.grid_view_4, "field 'mRecyclerView4'", XRecyclerView.class);
    target.tvIcon1 = Utils.findRequiredViewAsType(source, R.id.tv_icon_1, "field 'tvIcon1'", TextView.class);
    target.tvIcon2 = Utils.findRequiredViewAsType(source, R.id.tv_icon_2, "field 'tvIcon2'", TextView.class);
    target.tvIcon3 = Utils.findRequiredViewAsType(source, R.id.tv_icon_3, "field 'tvIcon3'", TextView.class);
    target.tvIcon4 = Utils.findRequiredViewAsType(source, R.id.tv_icon_4, "field 'tvIcon4'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivitys target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.rlCenter1 = null;
    target.rlCenter4 = null;
    target.viewSwitcher = null;
    target.tvInvit = null;
    target.tvBtton = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.mRecyclerView4 = null;
    target.tvIcon1 = null;
    target.tvIcon2 = null;
    target.tvIcon3 = null;
    target.tvIcon4 = null;

    // Listeners are cleared as well as fields, so these views stop referring to the activity.
    view2131232324.setOnClickListener(null);
    view2131232324 = null;
    view2131232598.setOnClickListener(null);
    view2131232598 = null;
  }
}
