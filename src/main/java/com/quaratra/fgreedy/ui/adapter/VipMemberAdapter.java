/*
 * Shows a membership screen as a RecyclerView list with one header row followed by one row per
 * recommended good. setData supplies the grade data bound into the header: percentage text and
 * progress bar, equity text, evaluation time, a nested list and a banner. setRecomData supplies
 * the goods, and each setter refreshes every row. Position 0 is always the header type, and
 * position n shows recomData index n-1. Banner taps open a destination chosen by the item's
 * to_type and then back out of the hosting activity; prompt and description taps open a shared
 * dialog; goods-row taps go to the listener given to setOnItemClickListener.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.entity.UserGradeBean;
import com.quaratra.fgreedy.ui.activity.HomeGoodListActivity;
import com.quaratra.fgreedy.ui.activity.MineConverGoodListActivity;
import com.quaratra.fgreedy.ui.activity.MineVipMemberActivity;
import com.quaratra.fgreedy.ui.activity.NormalWebViewActivity;
import com.quaratra.fgreedy.ui.adapter.goodDetailAdapter.OtherBannerAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.view.CenterLayoutManager;
import com.quaratra.fgreedy.view.CommonTextViewss;
import com.quaratra.fgreedy.view.CustomBanner.CustomRollPagerView;
import com.quaratra.praise.widget.dialog.CustomDocDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.moos.library.HorizontalProgressView;

import java.lang.ref.WeakReference;
import java.util.List;

public class VipMemberAdapter extends RecyclerView.Adapter {

    private static final String TAG = VipMemberAdapter.class.getSimpleName();
    /**
     * Held weakly so the adapter does not keep the activity reachable; each use calls get() to
     * inflate rows, start activities, build dialogs and call onBackPressed.
     */
    private WeakReference<MineVipMemberActivity> mContext;
    /**
     * Grade data for the header row; while it is null the header binds nothing.
     */
    private UserGradeBean data;
    /**
     * Recommended goods; index i is shown at adapter position i+1.
     */
    private List<RecomGoodBean> recomData;


    /**
     * Rebuilt on every header bind; the banner click handler reads its real count to fold looped
     * positions back into the list.
     */
    public OtherBannerAdapter mBannerAdapter;
    /**
     * Drawable applied to the revenue text on every header bind.
     */
    private GradientDrawable gradientDrawable;
    /**
     * Passed to each nested FlightAdapters created during header binds.
     */
    private String uid;

    public VipMemberAdapter(MineVipMemberActivity context, GradientDrawable gradientDrawable, String uid) {
        this.mContext = new WeakReference<>(context);
        this.gradientDrawable = gradientDrawable;
        this.uid = uid;
    }
    /**
     * This only acts with a GridLayoutManager: positions 0 and 1 span 2 columns, and later
     * positions take the span the XRecyclerView reports. The lookup casts the view to
     * XRecyclerView, so a grid setup needs that view type.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position > 1) {
                        return ((XRecyclerView) recyclerView).getSpanSize(position, gridManager);
                    } else {
                        return 2;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 gets the header layout; any other type gets a goods row.
        if (viewType == 0) {
            return new VipMemberViewHolder(LayoutInflater.from(mContext.get()).inflate(R.layout.item_vip_member_content, parent, false));
        }

        // The listener is read when the holder is created, so holders made before
        // setOnItemClickListener keep the earlier value.
        return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext.get()).inflate(R.layout.item_goods_detail_recommend_item, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VipMemberViewHolder) {
            if (data != null) {
                // A non-empty percentage is shown with only its last character at 20dp; for
                // example, in "68%" the "68" keeps the view's size and the "%" is drawn at 20dp.
                // Null or empty shows "0.0".
                if (data.percentage!= null && !data.percentage.equals("")){
                    SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(data.percentage));
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20,
                            true);
                    ssb.setSpan(ass, String.valueOf(data.percentage).length() - 1,
                            String.valueOf(data.percentage).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((VipMemberViewHolder) holder).tvTotalRevenue.setText(ssb);

                }else {
                    ((VipMemberViewHolder) holder).tvTotalRevenue.setText("0.0");
                }

                // Equity text and time are set only when present; otherwise the view keeps
                // whatever text it had.
                if (data.equityStr != null&& !data.equityStr.equals("")){
                    ((VipMemberViewHolder)holder).tvText.setText(data.equityStr);
                }

                // Time is shown with a fixed prefix. Below, the progress bar's end is the parsed
                // percentage, or 0 when empty, and it animates again on every header bind.
                if (data.time != null && !data.time.equals("")){
                    ((VipMemberViewHolder) holder).tvTime.setText("评估于 " + data.time);
                }

                ((VipMemberViewHolder) holder).horizontalProgressView.setEndProgress(Float.parseFloat(
                        data.percentage != null && !data.percentage.equals("") ? data.percentage : "0"));
                ((VipMemberViewHolder) holder).horizontalProgressView.startProgressAnimation();
                ((VipMemberViewHolder) holder).tvTotalRevenue.setTextDrawable(gradientDrawable);

               // A new nested adapter is made on every header bind, so each setData or
               // setRecomData refresh replaces the nested list's adapter and its equity copy data.
               adapter = new FlightAdapters(mContext.get(),uid);
                adapter.setData(data.equityCopywritings);
                ((VipMemberViewHolder) holder).mRecyclerView.setAdapter(adapter);

                ((VipMemberViewHolder) holder).mBanner.stopNestedScroll();
                ((VipMemberViewHolder) holder).mBanner.setHintView(null);
                // The banner adapter is also rebuilt here, and the click handler depends on this
                // field being set before any banner tap.
                mBannerAdapter = new OtherBannerAdapter(((VipMemberViewHolder) holder).mBanner, data.equityBanner, mContext.get());
                ((VipMemberViewHolder) holder).mBanner.setAdapter(mBannerAdapter);
                // With two or more banners it autoplays with a 2800 ms transition and a 4000 ms
                // delay; with one banner, none, or a null list it is paused.
                if (data.equityBanner != null && data.equityBanner.size() > 1) {
                    ((VipMemberViewHolder) holder).mBanner.setAnimationDurtion(2800);
                    ((VipMemberViewHolder) holder).mBanner.setPlayDelay(4000);
                } else {
                    ((VipMemberViewHolder) holder).mBanner.pause();
                }

            }
        } else if (holder instanceof GoodRecommendItemViewHolder){
            // Position p reads recomData index p-1; for example, with 3 goods the item count is 4,
            // and positions 1 to 3 read indices 0 to 2.
            if (recomData != null){
                ((GoodRecommendItemViewHolder) holder).tvPic.setText(recomData.get(position-1).getGoods_price());
                ((GoodRecommendItemViewHolder) holder).tvTitle.setText(recomData.get(position-1).getGoods_name());
                // Visibility is set in both branches so a recycled row never keeps a previous
                // hospital name.
                if (recomData.get(position-1).getHospital_name() != null){
                    ((GoodRecommendItemViewHolder) holder).tvHospitalName.setText(recomData.get(position-1).getHospital_name());
                    ((GoodRecommendItemViewHolder) holder).tvHospitalName.setVisibility(View.VISIBLE);

                }else {
                    ((GoodRecommendItemViewHolder) holder).tvHospitalName.setVisibility(View.GONE);
                }

                // The image URL is built by URLBuilder; a failed load shows the default goods
                // image, and the image is center-cropped.
                Glide.with(mContext.get())
                        .load(URLBuilder.getUrl(recomData.get(position-1).getGoods_img()))
                        .error(R.mipmap.default_goods)
                        .centerCrop()
                        .into(((GoodRecommendItemViewHolder) holder).ItemImg);
            }
        }
    }

    @Override
    public int getItemCount() {

        // One header plus one row per good; with null or empty goods only the header is counted.
        if (recomData != null && recomData.size() > 0) {
            return recomData.size() + 1;
        } else {
            return 1;
        }
    }


    private FlightAdapters adapter;

    /**
     * 设置数据
     */
    public void setData(UserGradeBean data) {
        // Replacing the grade data rebinds every row, which reruns the header's animation and
        // rebuilds its adapters.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setRecomData(List<RecomGoodBean> recomData) {
        // Stored as given and shown at the next bind.
        this.recomData = recomData;
        notifyDataSetChanged();
    }

    /**
     * Shared by the prompt and description taps; it is created lazily and dropped when its button
     * is pressed.
     */
    CustomDocDialog withdrawDocDialog;

    private void showDialog() {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new CustomDocDialog(mContext.get());
        }
        // A dialog that is already visible is not shown again, but its text is still refreshed
        // below.
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        // Literal backslash-n pairs in the text become real line breaks; with no data the body is
        // empty and the title falls back to a fixed default.
        withdrawDocDialog.getDesc().setText(data == null || data.equityStrDesc == null ? "" : data.equityStrDesc.replace("\\n","\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data == null || data.equityStrDescTitle == null ? "提示" : data.equityStrDescTitle);
        // The close icon is hidden, and the button set below is the dismiss path wired here.
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();
                // Clearing the reference after dismiss makes the next showDialog build a fresh
                // dialog.
                withdrawDocDialog = null;
            }
        });
    }

    /**
     * Read by each goods-row holder when it is created.
     */
    SpendDetialClickListener mItemClickListener;
    public void setOnItemClickListener(SpendDetialClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header type, whatever the data holds.
        if (position == 0){//第一个item应该加载Header
            return 0;
        }
       else {
            return 1;
        }
    }

    /**
     * Holder for the single header row; it wires its click handlers once, and they read the
     * adapter's current data when tapped.
     */
    class VipMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_detial_banner)
        CustomRollPagerView mBanner;
        @BindView(R.id.progressView_horizontal)
        HorizontalProgressView horizontalProgressView;
        @BindView(R.id.tv_total_revenue)
        CommonTextViewss tvTotalRevenue;
        @BindView(R.id.tv_prompt)
        TextView tvPrompt;
        @BindView(R.id.tv_text_)
        TextView tvText;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_description)
        TextView tvDesc;
        @BindView(R.id.iv_round)
        ImageView ivRound;
        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;

        public VipMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The progress text is hidden and the bar ends are rounded with radius 50.
            horizontalProgressView.setProgressTextVisibility(false);//是否显示进度文字
            horizontalProgressView.setProgressCornerRadius(50);//圆角
            // The nested list is laid out vertically through CenterLayoutManager.
            CenterLayoutManager manager = new CenterLayoutManager(mContext.get(),CenterLayoutManager.VERTICAL,false);
            mRecyclerView.setLayoutManager(manager);
            mBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Banner positions can exceed the list when it loops, so they are reduced
                    // modulo the real count; for example, a real count of 3 and position 7 give
                    // index 1.
                    position = position % mBannerAdapter.getRealCount();
                    // Data and a non-empty banner list are required before indexing; a null
                    // to_type or an unmatched value does nothing.
                    if (data != null && data.equityBanner != null && data.equityBanner.size() > 0){
                        if (data.equityBanner.get(position).to_type != null){
                            // Each branch opens a target chosen by to_type, "0" to "9", and then
                            // calls onBackPressed on the activity, so the member screen is left
                            // after every launch.
                            if (data.equityBanner.get(position).to_type.equals("0")){
                                //外部链接 参数是链接、
                                Intent intent = new Intent(mContext.get(), NormalWebViewActivity.class);
                                // The web view gets the banner URL and the title value "no".
                                intent.putExtra("url", data.equityBanner.get(position).banner_url);
                                intent.putExtra("title", "no");
                                mContext.get().startActivity(intent);
                                mContext.get().onBackPressed();
                            }else if (data.equityBanner.get(position).to_type.equals("1")){
                                //商品详情
                                IntentUtils.IntentToGoodsDetial(mContext.get(),data.equityBanner.get(position).to_id,"0",null,null,itemView);
                                mContext.get().onBackPressed();
                            }else if (data.equityBanner.get(position).to_type.equals("2")){
                                //医院详情
                                IntentUtils.IntentToHospDeatils(mContext.get(),data.equityBanner.get(position).to_id);
                                mContext.get().onBackPressed();

                            }else if (data.equityBanner.get(position).to_type.equals("3")){
                                //商品列表
                                Intent intent = new Intent(mContext.get(), HomeGoodListActivity.class);
                                // Goods-list and exchange-list types both pass to_id as classifyId
                                // with titlColor "yes".
                                intent.putExtra("classifyId", data.equityBanner.get(position).to_id);
                                intent.putExtra("titlColor", "yes");
                                mContext.get().startActivity(intent);
                                mContext.get().onBackPressed();
                            }else if (data.equityBanner.get(position).to_type.equals("4")){
                                //积分兑换商品
                                IntentUtils.IntentToConvertGoodsDetial(mContext.get(),data.equityBanner.get(position).to_id,"1");
                                mContext.get().onBackPressed();
                            }else if (data.equityBanner.get(position).to_type.equals("5")){
                                //兑换商品列表
                                Intent intent = new Intent(mContext.get(), MineConverGoodListActivity.class);
                                intent.putExtra("classifyId", data.equityBanner.get(position).to_id);
                                intent.putExtra("titlColor","yes");
                                mContext.get().startActivity(intent);
                                mContext.get().onBackPressed();
                            }else if (data.equityBanner.get(position).to_type.equals("6")){
                                //邀请赚钱
                                IntentUtils.IntentToCommonWebView(mContext.get(),true,false,3,true, "/app/user/getMyShare?userId="+ UserUtils.getInstance().getUid());
                                // The share page path takes the current user id from UserUtils,
                                // not the uid field.
                                mContext.get().onBackPressed();
                            }else if (data.equityBanner.get(position).to_type.equals("7")){
                                //到店首页
                                Intent intent = new Intent(mContext.get(), MainActivity.class);
                                // CLEAR_TOP with page "0" brings back an existing MainActivity,
                                // closing the activities above it, instead of stacking a new
                                // instance.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("page", "0");
                                mContext.get().startActivity(intent);
                                mContext.get().onBackPressed();
                            }else if (data.equityBanner.get(position).to_type.equals("8")){
                                //兑换列表首页
                                IntentUtils.IntentToConverList(mContext.get());
                                mContext.get().onBackPressed();
                            }else if (data.equityBanner.get(position).to_type.equals("9")){
                                //到家商品详情
                                IntentUtils.IntentToGoodsDetial(mContext.get(),data.equityBanner.get(position).to_id,"3",null,null,itemView);
                                mContext.get().onBackPressed();
                            }

                        }
                    }

                }
            });

            // The prompt and description both open the same dialog.
            tvPrompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog();
                }
            });

            tvDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog();
                    // A description tap also hides the round marker; INVISIBLE keeps its layout
                    // space.
                    ivRound.setVisibility(View.INVISIBLE);
                }
            });

        }

    }

    /**
     * Holder for a recommended-good row; it forwards taps on the whole row to the listener it was
     * built with.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        RoundedImageView ItemImg;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName;

        private SpendDetialClickListener mListener;
        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition counts the header, so a listener receiving pos should read recomData
                // index pos-1.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
    //消费明细回调接口
    public interface SpendDetialClickListener{
        /**
         * Receives the tapped row view and its adapter position; the header row never calls it.
         */
        void onItemClick(View v, int pos);
    }
}
