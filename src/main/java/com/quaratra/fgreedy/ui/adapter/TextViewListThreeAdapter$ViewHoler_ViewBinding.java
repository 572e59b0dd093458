/*
 * Binds the number and content TextViews of a TextViewListThreeAdapter row to its holder fields by
 * view id, and unbind nulls them again so the holder no longer keeps the row views.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class TextViewListThreeAdapter$ViewHoler_ViewBinding implements Unbinder {
  private TextViewListThreeAdapter.ViewHoler target;

  public TextViewListThreeAdapter$ViewHoler_ViewBinding(TextViewListThreeAdapter.ViewHoler target, View source) {
    this.target = target;

    target.tvListNum = Utils.findRequiredViewAsType(source, R.id.tv_list_num, "field 'tvListNum'", TextView.class);
    target.textListContent = Utils.findRequiredViewAsType(source, R.id.text_list_content, "field 'textListContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TextViewListThreeAdapter.ViewHoler target = this.target;
    // target doubles as a bound flag: once it is nulled, any later unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListNum = null;
    target.textListContent = null;
  }
}
