/*
 * Shows video comments in a RecyclerView, one row per entry in the wrapped list entity, and nests
 * each comment's replies in an inner ListView fed by JudgeListsAdapter. Rows are inflated together
 * with a holder that ButterKnife binds, and that holder reports row clicks to the listener set
 * through setOnItemClickListener. Binding fills in the name, content, date and avatar. It then
 * fixes the inner list's height to the full height of its replies, so every reply shows within the
 * row.
 */
package com.quaratra.fgreedy.ui.adapter.videoAdaptet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.VideoCommentBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class JudgeListAdapter extends RecyclerView.Adapter<JudgeListAdapter.JudgeListViewHolder> {

    private BaseListEntity<VideoCommentBean> recomData = null;
    private Context mContext = null;

    public JudgeListAdapter(Context context, BaseListEntity<VideoCommentBean> recomData) {
        mContext = context;
        this.recomData = recomData;
    }

    @Override
    public JudgeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The current listener is passed in at creation, so a listener set after rows exist only
        // reaches holders made later.
        return new JudgeListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_judge, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(JudgeListViewHolder holder, int position) {
        holder.tvName.setText(recomData.getData().get(position).getUserNickname());
        holder.tvContent.setText(recomData.getData().get(position).getCommentContent());
        holder.tvDate.setText(recomData.getData().get(position).getInsertTime());
        // Glide loads only when an avatar path is present, and it shows the default avatar if the
        // load fails.
        if (!TextUtils.isEmpty(recomData.getData().get(position).getUserHeadimg())) {
            Glide.with(mContext).load(URLBuilder.getUrl(recomData.getData().get(position).getUserHeadimg())).asBitmap().error(R.mipmap.default_avatar).centerCrop().into(holder.ivHeader);
        }
        // Rows without replies leave the inner list untouched. getSubordinate must not be null
        // here, because size() is called on it.
        if (recomData.getData().get(position).getSubordinate().size() > 0) {
            holder.mListView.setAdapter(new JudgeListsAdapter(mContext, recomData.getData().get(position).getSubordinate()));
            // The height is set after the adapter is attached, because setPullLvHeight reads every
            // item back through getAdapter.
            setPullLvHeight(holder.mListView);
        }
    }

    /**
     * Sums the measured height of every adapter item plus the dividers between them, and sets that
     * as the ListView's fixed height. For example, 3 replies of 60px each with a 2px divider give
     * 180 + 2 × 2 = 184px.
     */
    private void setPullLvHeight(ListView mXLvOne) {
        // 获取ListView对应的Adapter
        ListAdapter pullLvOneAdapter = mXLvOne.getAdapter();

        int totalHeight = 0;
        for (int i = 0, len = pullLvOneAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each item view is built fresh with no convert view, then measured with 0 as both
            // specs, which is an UNSPECIFIED size, so each item reports the height it wants.
            View listItem = pullLvOneAdapter.getView(i, null, mXLvOne);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = mXLvOne.getLayoutParams();
        params.height = totalHeight + (mXLvOne.getDividerHeight() * (mXLvOne.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        mXLvOne.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return recomData.getData().size();
    }

    /**
     * Holds the views bound by its ViewBinding and forwards clicks on the whole row to the
     * listener it was given, together with the row's position.
     */
    class JudgeListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundedImageView ivHeader;
        TextView tvName;
        TextView tvDate;
        TextView tvContent;
        ListView mListView;
        private SpendDetialClickListener mListener;

        public JudgeListViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            //为ItemView设置监听器
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    SpendDetialClickListener mItemClickListener;

    /**
     * Each position is its own view type, so a holder is only recycled for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;

    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

}
