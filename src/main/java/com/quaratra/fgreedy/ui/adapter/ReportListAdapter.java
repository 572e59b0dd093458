/*
 * Shows a face analysis report as a vertical list made of one header row built from the report's
 * summary fields, followed by one row per resList entry. Position 0 is always the header, and any
 * other position p maps to resList entry p - 1; getItemCount, the bind logic and the entry row
 * click handler all rely on that offset. The header hosts a nested list fed by importantList and
 * loads the thumbnail into two image views. A button in the header and the label in each entry row
 * both open HomeGoodListActivity, passing the row's category id or an empty one.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.AIFaceDataBean;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.ui.activity.HomeGoodListActivity;
import com.quaratra.fgreedy.utils.CornerTransform;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.DensityUtil;

public class ReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ReposrtListAdapter";


    private Context mContext;
    /**
     * Read on every bind and count, so getData() must return non-null with a non-null resList.
     */
    private BaseEntity<AIFaceDataBean> aiFaceBean;

    /**
     * A single vertical layout manager is created in the constructor and handed to the nested list
     * of each header holder.
     */
    private LinearLayoutManager layoutManager;
    private String headImg;


    LayoutInflater inflater;


    public ReportListAdapter(Context context, BaseEntity<AIFaceDataBean> aiFaceBean, String thumbnail) {
        inflater = LayoutInflater.from(context);
        headImg = thumbnail;
        mContext = context;
        this.aiFaceBean = aiFaceBean;
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only position 0 yields type 0, and every non-zero type falls through to the entry row
        // layout.
        if (viewType == 0) {

            return new ReportTopViewHolder(inflater.inflate(R.layout.homerecycle_item_top_banner2, parent, false));

        }

        return new BannerViewHolder(inflater.inflate(R.layout.ai_recycle_item_head_view2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header rows show summary fields. Entry rows read resList at position - 1, so position 1
        // shows entry 0, and they hide both the label and the solution text when the entry has no
        // classifyName.
        if (holder instanceof ReportTopViewHolder) {
            // A null skin type or description is skipped, leaving whatever text the layout or an
            // earlier bind put there.
            if (null != aiFaceBean.getData().skin_type) {
                ((ReportTopViewHolder) holder).tvSkinPro1.setText(aiFaceBean.getData().skin_type);
            }

            String sex = aiFaceBean.getData().sex;

            if (null != aiFaceBean.getData().desc) {
                ((ReportTopViewHolder) holder).tvSkinProContent.setText(aiFaceBean.getData().desc);
            }

            AIAdapter adapter = new AIAdapter(mContext, aiFaceBean.getData().importantList);
            ((ReportTopViewHolder) holder).mRecyclerIiew.setAdapter(adapter);
            ((ReportTopViewHolder) holder).tvHeadTitle.setText(aiFaceBean.getData().flesh);
            // A unit character is appended and only that last character is shrunk to 10dp. For age
            // 25 the text has length 3, so the span covers index 2 to 3 and the digits keep the
            // view's own size.
            String str = aiFaceBean.getData().age + "岁";
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            ssb.setSpan(new AbsoluteSizeSpan(10,true), (aiFaceBean.getData().age + "岁").length() - 1, (aiFaceBean.getData().age + "岁").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((ReportTopViewHolder) holder).tvNumberrats.setText(ssb);
            // The same thumbnail is loaded twice: once center-cropped into the rounded portrait,
            // and once below with a 10dp corner transform into the second image view.
            Glide.with(mContext)
                    .load(headImg)
                    .asBitmap()
                    .centerCrop()
                    .into(((ReportTopViewHolder) holder).ivHead);

            Glide.with(mContext)
                    .load(headImg)
                    .asBitmap()
                    .centerCrop()
                    .transform(new CornerTransform(mContext, DensityUtil.dip2px(mContext, 10)))
                    .into(((ReportTopViewHolder) holder).aiFaceHeadImg);


        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).tvFaceAnalysis1Title.setText(aiFaceBean.getData().resList.get(position - 1).name);
            ((BannerViewHolder) holder).tvFaceAnalysis1Content.setText(aiFaceBean.getData().resList.get(position - 1).value);
            //判断是否有解决方案
            if (null == aiFaceBean.getData().resList.get(position - 1).classifyName) {
                ((BannerViewHolder) holder).tvSkinLabel.setVisibility(View.GONE);
                ((BannerViewHolder) holder).tvSolution.setVisibility(View.GONE);

            } else {
                ((BannerViewHolder) holder).tvSkinLabel.setText("#" + aiFaceBean.getData().resList.get(position - 1).classifyName);
                ((BannerViewHolder) holder).tvSkinLabel.setVisibility(View.VISIBLE);
                ((BannerViewHolder) holder).tvSolution.setVisibility(View.VISIBLE);
                ((BannerViewHolder) holder).tvSolution.setText("解决方案");
            }

        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty resList still shows the header alone.
        return aiFaceBean.getData().resList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;

        // Each entry row gets its own type value equal to its position, while onCreateViewHolder
        // only tells 0 apart from non-zero.
        return position;
    }



    class ReportTopViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_ai_face_my_head)
        ImageView aiFaceHeadImg;
        @BindView(R.id.iv_ai_face_my_head_analysis_btn)
        TextView tvAnalysisBtn;

        @BindView(R.id.tv_face_numberrat)
        TextView tvNumberrats;
        @BindView(R.id.tv_head_info_title)
        TextView tvHeadTitle;
        @BindView(R.id.tv_ai_test_title1_1)
        TextView tvSkinPro1;

        @BindView(R.id.tv_ai_test_title_content)
        TextView tvSkinProContent;
        //头像
        @BindView(R.id.iv_head_smart)
        RoundedImageView ivHead;
        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerIiew;


        public ReportTopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This must run after bind so that mRecyclerIiew is set.
            mRecyclerIiew.setLayoutManager(layoutManager);
            tvAnalysisBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HomeGoodListActivity.class);
                    // This button sends an empty classifyId, while entry rows send their own
                    // entry's id.
                    intent.putExtra("classifyId", "");
                    intent.putExtra("titlColor", "yes");
                    mContext.startActivity(intent);

                }
            });

        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_face_analysis_1_title)
        TextView tvFaceAnalysis1Title;
        @BindView(R.id.tv_face_analysis_1_content)
        TextView tvFaceAnalysis1Content;
        //解决方案
        @BindView(R.id.tv_solution)
        TextView tvSolution;
        @BindView(R.id.tv_skin_label)
        TextView tvSkinLabel;
        //这个是整体的item
        @BindView(R.id.banner)
        public RelativeLayout rlItem;


        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            tvSkinLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, HomeGoodListActivity.class);
                    // getPosition() is read at click time and shifted by one to skip the header,
                    // so a tap on position 2 sends the classifyId of resList entry 1.
                    intent.putExtra("classifyId", aiFaceBean.getData().resList.get(getPosition() - 1).classifyId);
                    intent.putExtra("titlColor", "yes");
                    mContext.startActivity(intent);

                }
            });


        }
    }
}
