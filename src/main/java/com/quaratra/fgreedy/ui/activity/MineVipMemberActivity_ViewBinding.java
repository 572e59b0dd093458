/*
 * Binds five views of a MineVipMemberActivity's layout into its fields and forwards clicks on the
 * title_ll_white_iv view to the activity's onViewClicked. Build it on the UI thread after the
 * content view is set. unbind then nulls the fields and detaches the listener, and a second unbind
 * throws.
 */
package com.quaratra.fgreedy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineVipMemberActivity_ViewBinding implements Unbinder {
  private MineVipMemberActivity target;

  private View titleLlWhiteIvView;

  @UiThread
  public MineVipMemberActivity_ViewBinding(MineVipMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVipMemberActivity_ViewBinding(final MineVipMemberActivity target, View source) {
    this.target = target;

    // Any id missing from the layout or bound to another view type throws here, naming the field
    // in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_no, "field 'rlNoInfo'", RelativeLayout.class);
    target.tvPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPromptContent'", TextView.class);
    target.mCRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mCRecyclerView'", XRecyclerView.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    View view;
    // This view has no activity field, so the binding keeps it itself in order to remove the
    // listener during unbind.
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    titleLlWhiteIvView = view;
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
    MineVipMemberActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rlNoInfo = null;
    target.tvPromptContent = null;
    target.mCRecyclerView = null;
    target.noInfoIv = null;

    // Clearing the listener releases the anonymous class and its captured reference to the
    // activity.
    titleLlWhiteIvView.setOnClickListener(null);
    titleLlWhiteIvView = null;
  }
}
