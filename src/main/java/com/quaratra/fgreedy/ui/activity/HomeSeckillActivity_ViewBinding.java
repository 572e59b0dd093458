/*
 * Binds the single XRecyclerView of HomeSeckillActivity from the layout to its field and clears it
 * again in unbind.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeSeckillActivity_ViewBinding implements Unbinder {
  private HomeSeckillActivity target;

  public HomeSeckillActivity_ViewBinding(HomeSeckillActivity target) {
    // The activity's decor view is the root searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSeckillActivity_ViewBinding(HomeSeckillActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSeckillActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
