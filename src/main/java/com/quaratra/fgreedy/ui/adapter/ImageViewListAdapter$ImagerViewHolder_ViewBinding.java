/*
 * Links the single image view of an image-list row to the holder's field and clears it in unbind.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class ImageViewListAdapter$ImagerViewHolder_ViewBinding implements Unbinder {
  private ImageViewListAdapter.ImagerViewHolder target;

  /**
   * Throws if iv_img is missing from source or not an ImageView.
   */
  public ImageViewListAdapter$ImagerViewHolder_ViewBinding(ImageViewListAdapter.ImagerViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewListAdapter.ImagerViewHolder target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
