/*
 * Adapts one comment's list of replies to a ListView, one row per reply showing nickname, content,
 * date and avatar. getCount treats a null list as empty, and item ids are the positions. Every
 * getView call inflates a new row and ignores the convert view. JudgeListAdapter relies on this
 * when it calls getView with null to measure each reply.
 */
package com.quaratra.fgreedy.ui.adapter.videoAdaptet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.VideoCommentBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class JudgeListsAdapter extends BaseAdapter {
    private Context context;
    private List<VideoCommentBean.SubordinateBean> data;
    private LayoutInflater layoutInflater;

    public JudgeListsAdapter(Context contexts, List<VideoCommentBean.SubordinateBean> data) {
        this.data = data;
        context = contexts;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (layoutInflater != null) {
            // Inflating with a null parent means the root's layout params from the layout file are
            // not applied.
            view = layoutInflater.inflate(R.layout.item_video_judges, null);
            RoundedImageView ivHeader = (RoundedImageView) view.findViewById(R.id.goods_judge_iv);
            TextView tvName = (TextView) view.findViewById(R.id.goods_judge_name);
            TextView tvDate = (TextView) view.findViewById(R.id.goods_judge_date);
            TextView tvContent = (TextView) view.findViewById(R.id.goods_judge_content);
            Log.i("TAG ==== ", "getView: " + position);
            tvName.setText(data.get(position).getUserNickname());
            tvContent.setText(data.get(position).getCommentContent());
            tvDate.setText(data.get(position).getInsertTime());
            // Unlike the outer list, the load runs even when the avatar path is empty, and the
            // default goods image is shown if it fails.
            Glide.with(context).load(URLBuilder.getUrl(data.get(position).getUserHeadimg())).error(R.mipmap.default_goods).centerCrop().into(ivHeader);
        }
        return view;
    }
}
