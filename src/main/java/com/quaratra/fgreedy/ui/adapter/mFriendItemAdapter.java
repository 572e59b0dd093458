/*
 * Lists mFriendListBean entries, one row each with head image, nickname and phone number.
 * onCreateViewHolder inflates a row and binds its three views by id. onBindViewHolder fills them
 * from the entry at that position.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.mFriendListBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class mFriendItemAdapter extends RecyclerView.Adapter<mFriendItemAdapter.ViewHoler> {
 private List<mFriendListBean> mList=null;
    private Context mContext=null;
    public mFriendItemAdapter(Context mContext,List<mFriendListBean> mList){
        this.mContext=mContext;
        this.mList=mList;
    }
    @Override
    public mFriendItemAdapter.ViewHoler onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_list_text_, viewGroup, false);
        return new mFriendItemAdapter.ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(mFriendItemAdapter.ViewHoler holder, int i) {
        // The head image path goes through URLBuilder.getUrl before loading. If the load fails,
        // the default avatar is shown; the image is cropped to fill the view.
        Glide.with(mContext).load(URLBuilder.getUrl(mList.get(i).getUser_headimg())).error(R.mipmap.default_avatar).centerCrop().into(holder.ivHead);
        holder.tvNick.setText(mList.get(i).getUser_nickname());
        holder.tvPhone.setText(mList.get(i).getUser_phone());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

     class ViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivHead;
        @BindView(R.id.text_friend_phone)
        TextView tvPhone;
        @BindView(R.id.text_nick)
        TextView tvNick;
        public ViewHoler(View itemView) {
            super(itemView);
            // The three views are bound by id once per holder, so each bind only sets content.
            ButterKnife.bind(this, itemView);

        }

    }
}
