/*
 * Draws the nested items under one comment. Type 2 rows must be SubordinateBean items; they fill
 * avatar, name, time and content. Type 3 rows only tag their group view and register it for
 * clicks. A tap on a reply's content is passed to the whole row unless it landed on a clickable
 * span. makeReplyCommentSpan builds reply text with a clickable span over the replied-to name.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.quaratra.fgreedy.utils.TextClickSpans;
import com.quaratra.fgreedy.utils.TextMovementMethods;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

public class vCommentListAdapters extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public vCommentListAdapters(List data) {
        super(data);

        addItemType(2, R.layout.item_comment_child_new);
        addItemType(3, R.layout.item_comment_new_more);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity, int i) {
        final int viewType = multiItemEntity.getItemType();
        switch (viewType) {
            case 2:
                bindCommentChild(baseViewHolder, (CommentListEntity.SubordinateBean) multiItemEntity);
                break;
            case 3:
                bindCommonMore(baseViewHolder, multiItemEntity);
                break;
        }
    }

    private void bindCommentChild(final BaseViewHolder helper, CommentListEntity.SubordinateBean item) {
        final RelativeLayout commentGroup = helper.getView(R.id.rl_group);
        final RoundedImageView imgHead = helper.getView(R.id.iv_header);
        final ImageView imgLike = helper.getView(R.id.iv_like);
        final TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        final TextView tvContent = helper.getView(R.id.tv_content);


        commentGroup.setTag(item.getItemType());
        helper.addOnClickListener(R.id.rl_group);


        Glide.with(mContext).load(item.getUserHeadimg()).into(imgHead);

        //评论内容
        final TextMovementMethods movementMethods = new TextMovementMethods();
        tvContent.setText(item.getCommentContent() + " ");
        tvContent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // A tap that hit a clickable span is left to the span. Any other tap on
                        // the text is passed to itemView.performClick, so it acts like a tap on
                        // the row.
                        if (movementMethods.isSpanClick()) {
                            return;
                        }
                        helper.itemView.performClick();
                    }
                }
        );
        // An empty time or nickname falls back to a single space, so each bind overwrites the text
        // left by a recycled row.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getInsertTime()) ? " " : item.getInsertTime());
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getUserNickname()) ? " " : item.getUserNickname());

    }

    private void bindCommonMore(BaseViewHolder holder, MultiItemEntity item) {
        final LinearLayout viewGroup = holder.getView(R.id.ll_group);
        // The group view is tagged with its item type and its id registered with the holder, as
        // the parent adapter does for its rows.
        viewGroup.setTag(item.getItemType());
        holder.addOnClickListener(R.id.ll_group);
    }


    private void bindEmpty(BaseViewHolder holder, MultiItemEntity item) {

    }

    /**
     * create text spannable
     *
     * @param replyUserNickname 被回复用户名
     * @param replyContent      回复内容
     * @return text spannable
     */
    public SpannableString makeReplyCommentSpan(final String replyUserNickname, String replyContent) {
        // The prefix before the name is two characters and a space, so the span runs from 2 to 2 +
        // name length + 1, covering the space and the name. For name Ann and reply hi, the text is
        // 回复 Ann : hi and the span covers indices 2 to 5.
        final String replyText = String.format("回复 %s : %s", replyUserNickname, replyContent);
        final SpannableString spannableString = new SpannableString(replyText);
        // An empty or null name gets no span; a null name appears in the text as the word null.
        if (!TextUtils.isEmpty(replyUserNickname)) {
            spannableString.setSpan(
                    new TextClickSpans() {
                        @Override
                        public void onClick(View view) {

                        }
                    },
                    2,
                    2 + replyUserNickname.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

        }
        return spannableString;
    }
}
