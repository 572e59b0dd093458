/*
 * Shows doctors as cards, each sized to a fixed share of the screen width. onCreateViewHolder
 * inflates one card layout and gives each holder the click listener set at that moment.
 * onBindViewHolder then sizes the card and fills in name, post, rounded score and head image from
 * the DoctorsBean at that position. An empty list still reports five rows, which are sized but get
 * no text or image. Taps go from the holder to ProfitDetialClickListener along with the row
 * position.
 */
package com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class HospMainDoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    List<HospMainBean.DoctorsBean> mList;
    ProfitDetialClickListener mItemClickListener;//接口


    public HospMainDoctorListAdapter(Context mContext, List<HospMainBean.DoctorsBean> mList) {
        this.mContext = mContext;
        this.mList=mList;
    }
    /**
     * Call this before rows are created, because each holder copies the listener when it is built;
     * holders made earlier keep the old value, which may be null.
     */
    public void setOnItemClickListener(ProfitDetialClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotRecommViewHolder (LayoutInflater.from(mContext).inflate(R.layout.item_home_doctor_list_item, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotRecommViewHolder) {
            HotRecommViewHolder hotRecommViewHolder = (HotRecommViewHolder) holder;
            // Width is reset on every bind, so recycled cards always match the current screen
            // width.
            ViewGroup.LayoutParams layoutParams = hotRecommViewHolder.hotlll.getLayoutParams();
            int onethree=ScreenUtil.getScreenWidth(mContext);//屏幕宽度
            // Example: a 1080 px wide screen gives 1080*0.27 = 291.6, which the int cast truncates
            // to 291 px.
            layoutParams.width=(int)(onethree*0.27);
            hotRecommViewHolder.hotlll.setLayoutParams(layoutParams);
            // Skips filling placeholder rows when the list is empty, so get(position) is never
            // called on an empty list.
            if (mList.size() != 0) {
                hotRecommViewHolder.tvDocotrName.setText(mList.get(position).getDoctor_name());
                hotRecommViewHolder.tvDocotrPhysician.setText(mList.get(position).getDoctor_post());
                // Score arrives as a string and must parse as a float; null or non-numeric text
                // throws here and aborts the bind.
                float a = Float.parseFloat(mList.get(position).getScore());
                // Math.round(float) gives an int, so "4.5" shows as 5 and "4.49" as 4.
                hotRecommViewHolder.tvDocotrScore.setText("评分 "+Math.round(a));
                // Loads the head image centre-cropped, showing default_goods if loading fails.
                Glide.with(mContext).load(mList.get(position).getDoctor_headimg()).asBitmap().centerCrop().error(R.mipmap.default_goods).into(hotRecommViewHolder.ivDocotrHead);
            }

        }
    }


    @Override
    public int getItemCount() {
        // An empty list reports five rows so the strip keeps its shape before data arrives.
        if(mList.size()!=0){
            return mList.size();
        }else{
            return 5;
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so onCreateViewHolder ignores viewType.
        return 0;
    }



    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_docotr_head)
        RoundedImageView ivDocotrHead;
        @BindView(R.id.tv_docotr_name)
        TextView tvDocotrName;
        @BindView(R.id.tv_docotr_physician)
        TextView tvDocotrPhysician;
        @BindView(R.id.tv_docotr_score)
        TextView tvDocotrScore;
        @BindView(R.id.home_hot_ll1)
        RelativeLayout hotlll;

        private ProfitDetialClickListener mListener;
        public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener=listener;
            // The whole card is the tap target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (mListener!=null){
                mListener.onItemClick(v,getPosition());
            }
        }

    }

    public interface ProfitDetialClickListener{
        void onItemClick(View view, int position);
    }

}
