/*
 * Binds a friend-list row's head image, phone and nickname views from the inflated row into a
 * ViewHoler, then clears those fields on unbind. Build it on the UI thread, and unbind only once.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class mFriendItemAdapter$ViewHoler_ViewBinding implements Unbinder {
  private mFriendItemAdapter.ViewHoler target;

  @UiThread
  public mFriendItemAdapter$ViewHoler_ViewBinding(mFriendItemAdapter.ViewHoler target,
      View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view is not this type; the quoted text names
    // the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHead'", RoundedImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_friend_phone, "field 'tvPhone'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'tvNick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    mFriendItemAdapter.ViewHoler target = this.target;
    // A second call to unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvPhone = null;
    target.tvNick = null;
  }
}
