/*
 * Binds StoreFrags' flash button and scanner view, and routes clicks on the flash button and the
 * title_rl_next view to onViewClicked. Unbind clears both fields and both listeners, and it throws
 * if it is called a second time.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.fgreedy.R;

public class StoreFrags_ViewBinding implements Unbinder {
  private StoreFrags target;

  private View view2131230863;

  private View view2131232111;

  public StoreFrags_ViewBinding(final StoreFrags target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that it is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_flash, "field 'Ivflash' and method 'onViewClicked'");
    target.Ivflash = Utils.castView(view, R.id.btn_flash, "field 'Ivflash'", ImageButton.class);
    // Held so unbind can detach this listener; the next field plays the same role for
    // title_rl_next.
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    view2131232111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreFrags target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target is what makes a later unbind call throw.
    this.target = null;

    target.Ivflash = null;
    target.mZXingView = null;

    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131232111.setOnClickListener(null);
    view2131232111 = null;
  }
}
