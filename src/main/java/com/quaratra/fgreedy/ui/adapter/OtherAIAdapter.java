/*
 * Binds a list of face-analysis results to RecyclerView cards, one card per list entry. Every
 * position uses the same layout and BannerViewHolder, whose fields ButterKnife fills in its
 * constructor. onBindViewHolder sets each card's title and content from the entry's name and
 * value, and shows a skin label only when a classification name exists. The list is kept as passed
 * in, so its size at each getItemCount call sets the number of cards.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.AIFaceDataBean;

import java.util.List;

public class OtherAIAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AIFaceDataBean.ResListBean>  aiFaceData = null;
    private Context mContext = null;

    /**
     * The inflater is built once here from the same context and reused for every card.
     */
    public OtherAIAdapter(Context context, List<AIFaceDataBean.ResListBean> aiFaceData){
        this.mContext = context;
        this.aiFaceData = aiFaceData;
        inflater = LayoutInflater.from(context);
    }

    LayoutInflater inflater;

    private static final int VIEW_TYPE_CAROUSEL = 0;

    private static final int VIEW_TYPE_MENU = 1;

    private static final int VIEW_TYPE_SEC_KILL_PREFIX = 2;

    private static final int VIEW_TYPE_SEC_KILL_CONTENT = 3;

    private static final int VIEW_TYPE_TODAY_RECOMMEND = 4;

    private static final int VIEW_TYPE_NEW_YEAR_STREET = 5;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row inflates the same item layout.
        return new BannerViewHolder(inflater.inflate(R.layout.ai_recycle_item_head_view2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder)holder;
        bannerViewHolder.tvFaceAnalysis1Title.setText(aiFaceData.get(position).name);
        bannerViewHolder.tvFaceAnalysis1Content.setText(aiFaceData.get(position).value);
        // A non-null classifyName such as "oily" is shown as "#oily", otherwise the label is
        // hidden. Both branches set visibility because holders are reused across positions.
        if(aiFaceData.get(position).classifyName != null){
            bannerViewHolder.tvSkinLabel.setText("#" + aiFaceData.get(position).classifyName);
            bannerViewHolder.tvSkinLabel.setVisibility(View.VISIBLE);
        }else
            bannerViewHolder.tvSkinLabel.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return aiFaceData.size();
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_face_analysis_1_title)
        TextView tvFaceAnalysis1Title;
        @BindView(R.id.tv_face_analysis_1_content)
        TextView tvFaceAnalysis1Content;
        @BindView(R.id.tv_skin_label)
        TextView tvSkinLabel;
        @BindView(R.id.banner)
        public RelativeLayout rlItem;
        /**
         * The binding must happen before onBindViewHolder reads the annotated fields, since
         * ButterKnife.bind assigns them from the inflated view.
         */
        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
