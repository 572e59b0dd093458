/*
 * Binds the five views of a comment row to JudgeListViewHolder's fields by resource id, and clears
 * them again on unbind. Each lookup in the constructor fails if the id is missing from the row or
 * the view has another type, so the item_video_judge layout must contain every id used here. Only
 * one unbind is allowed, because the first call drops the target reference.
 */
package com.quaratra.fgreedy.ui.adapter.videoAdaptet;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class JudgeListAdapter$JudgeListViewHolder_ViewBinding implements Unbinder {
  private JudgeListAdapter.JudgeListViewHolder target;

  public JudgeListAdapter$JudgeListViewHolder_ViewBinding(JudgeListAdapter.JudgeListViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error message that is raised when the id is
    // missing or the view's type does not match.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.goods_judge_iv, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_judge_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.goods_judge_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.goods_judge_content, "field 'tvContent'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.ll_listView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    JudgeListAdapter.JudgeListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivHeader = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.mListView = null;
  }
}
