/*
 * Shows a numbered list of name/value pairs taken from AIFaceDataBean.ImportantListBean entries in
 * a RecyclerView. Every row uses one layout and one holder class, whatever viewType is passed.
 * onBindViewHolder fills the holder's three TextViews from the entry at the row's position. The
 * list given to the constructor is held by reference, so its size at any moment is the row count.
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

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.AIFaceDataBean;

import java.util.List;

public class AIAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext = null;
    /**
     * Read on every bind and every count; a null list here makes getItemCount throw.
     */
    private List<AIFaceDataBean.ImportantListBean> aiFaceData = null;
    LayoutInflater inflater;

    /**
     * 轮播
     */
    private static final int VIEW_TYPE_CAROUSEL = 0;
    /**
     * 其他分类
     */
    private static final int VIEW_TYPE_MENU = 1;
    /**
     * 会员秒杀前缀
     */
    private static final int VIEW_TYPE_SEC_KILL_PREFIX = 2;
    /**
     * 会员秒杀内容
     */
    private static final int VIEW_TYPE_SEC_KILL_CONTENT = 3;
    /**
     * 今日推荐
     */
    private static final int VIEW_TYPE_TODAY_RECOMMEND = 4;
    /**
     * 新年街
     */
    private static final int VIEW_TYPE_NEW_YEAR_STREET = 5;

    public AIAdapter(Context context,List<AIFaceDataBean.ImportantListBean> list) {
        mContext = context;
        aiFaceData = list;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each viewType gets this same layout and a BannerViewHolder, so the type constants above
        // do not pick layouts.
        return new BannerViewHolder(inflater.inflate(R.layout.ai_recycle_item_head_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // This cast holds because onCreateViewHolder only ever builds a BannerViewHolder.
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        // Row numbers start at 1: position 0 shows "1" and position 4 shows "5".
        holder.tvItemNum.setText(String.valueOf(i+1));
        holder.tvFaceAnalysis1Title.setText(aiFaceData.get(i).name);
        holder.tvFaceAnalysis1Content.setText(aiFaceData.get(i).value);
    }

    @Override
    public int getItemCount() {
        return aiFaceData.size();
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_num)
        TextView tvItemNum;
        @BindView(R.id.tv_face_analysis_1_title)
        TextView tvFaceAnalysis1Title;
        @BindView(R.id.tv_face_analysis_1_content)
        TextView tvFaceAnalysis1Content;


        public BannerViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView through
            // AIAdapter$BannerViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
