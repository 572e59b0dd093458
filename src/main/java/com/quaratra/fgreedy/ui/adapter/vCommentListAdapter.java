/*
 * Shows a comment list with item type 1 for comment rows, plus types 4 and 6, whose layouts get no
 * data bound. The constructor maps each type to a layout, and convert dispatches on getItemType.
 * Type 1 items must be CommentListEntity, or the cast fails. Each comment row fills its header,
 * text and like state, and hosts a nested list of its subordinate items, drawn by
 * vCommentListAdapters.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.baseAdapter.BaseMultiItemQuickAdapter;
import com.quaratra.fgreedy.base.baseAdapter.BaseViewHolder;
import com.quaratra.fgreedy.entity.CommentListEntity;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

public class vCommentListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public vCommentListAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_comment_new);
        addItemType(4, R.layout.item_comment_empty);
        addItemType(6, R.layout.item_comment_error);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item, int position) {
        int type = item.getItemType();
        // Only types 1, 4 and 6 have cases; an item of any other type is left unbound.
        switch (type) {
            case 1:
                bindCommentParent(holder, (CommentListEntity) item);
                break;
            case 4:
                bindEmpty(holder, item);
                break;
            case 6:
                bindEmpty(holder, item);
                break;
        }
    }

    private void bindCommentParent(final BaseViewHolder holder, final CommentListEntity item) {
        final LinearLayout likeGroup = holder.getView(R.id.ll_like);
        final RelativeLayout commentGroup = holder.getView(R.id.rl_group);
        final RoundedImageView imgHead = holder.getView(R.id.iv_header);
        final ImageView imgLike = holder.getView(R.id.iv_like);
        final TextView tvLikeCount = holder.getView(R.id.tv_like_count);
        final TextView tvContent = holder.getView(R.id.tv_content);
        final RecyclerView rvChild = holder.getView(R.id.recyclerview);
        // A new layout manager and child adapter are built on every bind, so a recycled row shows
        // the new item's subordinate list rather than the previous one.
        rvChild.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        final vCommentListAdapters childAdapter = new vCommentListAdapters(item.getSubordinate());
        rvChild.setAdapter(childAdapter);

        // Both clickable rows are tagged with the item type, and their ids are registered with the
        // holder for click handling.
        likeGroup.setOnClickListener(null);
        likeGroup.setTag(item.getItemType());
        holder.addOnClickListener(R.id.ll_like);
        commentGroup.setTag(item.getItemType());
        holder.addOnClickListener(R.id.rl_group);


        // isColl 0 shows the not-liked icon and any other value the liked one. The count hides at
        // 0 or less: 3 shows "3", while 0 hides the view.
        imgLike.setImageResource((item.isColl == 0) ? R.mipmap.icon_no_like_smart : R.mipmap.icon_like_smart);
        tvLikeCount.setText(String.valueOf(item.collectionCount));
        tvLikeCount.setVisibility((item.collectionCount <= 0) ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_time, item.getInsertTime());
        // An empty name or empty content falls back to a single space, and the content also gets
        // two trailing spaces.
        holder.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getUserNickname()) ? " " : item.getUserNickname());
        tvContent.setText((TextUtils.isEmpty(item.getCommentContent()) ? " " : item.getCommentContent()) + "  ");

        Log.i(TAG, "bindCommentParent: " + item.getUserHeadimg());
        // The avatar falls back to the default image when loading fails.
        Glide.with(mContext).load(item.getUserHeadimg()).error(R.mipmap.default_avatar).into(imgHead);


    }


    private void bindEmpty(BaseViewHolder holder, MultiItemEntity item) {

    }


    public void getText(String s) {

    }

}
