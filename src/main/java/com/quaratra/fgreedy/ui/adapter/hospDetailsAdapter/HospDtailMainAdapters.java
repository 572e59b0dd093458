/*
 * Feeds a RecyclerView on a hospital's detail page. Position 0 is a header with the hospital's
 * facts, counts, rating, photos and selectable tags; positions 1 to n show the n goods; position
 * n+1 holds a horizontal doctor list. getItemViewType and getItemCount share this layout,
 * onCreateViewHolder picks a holder by type, and onBindViewHolder fills the header from mData and
 * each goods row from goodData. setDatas swaps in hospital data, goods, tags and selection and
 * redraws, while setGoodData refills only the goods. Clicks reach callers through listener
 * interfaces set on the adapter.
 */
package com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.fgreedy.ui.adapter.StringTagAdapter;
import com.quaratra.fgreedy.utils.CornerTransform;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.StarBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import tordalin.flexbox.interfaces.OnFlexboxSubscribeListener;
import tordalin.flexbox.widget.TagFlowLayout;

public class HospDtailMainAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HospDtailMainAdapter";
    private Context mContext = null;
    /**
     * Passed as the third argument to every StringTagAdapter built for the header, so all of them
     * share this one list.
     */
    private List<String> datas = new ArrayList<>();
    private List<String> goodsclassifys = null;
    private HospMainBean mData = null;
    private boolean open = true;
    /**
     * Label last picked in the tag row, kept here so a rebind of the header can reselect it;
     * setDatas can also preset it.
     */
    private String selectedItem;
    /**
     * Read by position minus one, because the header takes position 0. setGoodData refills this
     * same list object, while setDatas replaces the reference.
     */
    private List<GoodsBean> goodData;
    mHospDetailClickListener mDetailClickListener;
    /**
     * The header holder captures this when it is created, so a later setMoreClickListener call
     * does not reach a holder that already exists.
     */
    MoreProjectClickListener MoreProjectListener;
    labelClickListener mLabelItemClickListener;
    /**
     * Each goods holder captures this when it is created, so setting it after rows exist leaves
     * those rows with the old value.
     */
    ProductDetailClickListener mListener;
    /**
     * The header holder reads this and mDetailClickListener at click time, so a later setter call
     * takes effect at once.
     */
    mHospTypeClickListener mTypeClickListener;

    public void setOnlabelClickListener(labelClickListener mLabelItemClickListener) {
        this.mLabelItemClickListener = mLabelItemClickListener;
    }

    /**
     * Keeps the given list by reference; getItemCount treats a null or empty list as header-only.
     */
    public HospDtailMainAdapters(Context mContext, List<GoodsBean> data) {
        this.mContext = mContext;
        this.goodData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types come from getItemViewType: 0 is the header, 1 a goods row, and any other value the
        // doctor list.
        if (viewType == 0) {
            return new HospContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hospital_detail_content, parent, false), MoreProjectListener);
        } else if (viewType == 1) {
            return new GoodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mListener);
        } else {
            return new HomeDoctorListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hosp_item_home_doctor_list, parent, false));
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a grid layout gets span sizes; any other manager keeps its default row sizing.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //1.位置大于1且小于数据数量+2时，由 XRecyclerView 计算跨度
                    if (position > 1 && position < (goodData.size() + 2)) {
                        // Requires the attached view to be an XRecyclerView.
                        return ((XRecyclerView) recyclerView).getSpanSize(position, gridManager);
                    }
                    //2.其他位置每个item占用跨度为2
                    return 2;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == goodData.size() + 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The doctor-list holder gets nothing here because it fills itself from mData when it is
        // created.
        if (holder instanceof HospContentViewHolder) {  //主页信息
            if (mData != null) {
                ((HospContentViewHolder) holder).tvEstablishedTitle.setText("成立时间  " + mData.getFounded_time());
                ((HospContentViewHolder) holder).tvTreatmentRoomNum.setText("   治疗室数量  " + mData.getTreatment_room());
                ((HospContentViewHolder) holder).tvHospArea.setText("医院面积  " + mData.getHospital_area() + "");
                ((HospContentViewHolder) holder).tvOperatingRoomNum.setText("   手术室数量  " + mData.getOperation_room());
                ((HospContentViewHolder) holder).tvHospDepartmentContent.setText(mData.getSection_introduction());
                ((HospContentViewHolder) holder).tvHospIntroduceContent.setText(mData.getHospital_introduction());
                ((HospContentViewHolder) holder).tvHospName.setText(mData.getHospital_name());
                ((HospContentViewHolder) holder).tvHospAddInfo.setText(mData.getAddress_detail());
                ((HospContentViewHolder) holder).tvConsumeNum.setText(mData.getOrderNumber() == null ? "0 \n 消费" : mData.getOrderNumber() + "\n 消费");
                ((HospContentViewHolder) holder).tvProjectNum.setText(mData.getGoodstNumber() == null ? "0 \n 项目" : mData.getGoodstNumber() + "\n 项目");
                ((HospContentViewHolder) holder).tvPhysicianNum.setText(mData.getDoctorsNumber() == null ? "0 \n 医生" : mData.getDoctorsNumber() + "\n 医生");
                ((HospContentViewHolder) holder).mStar.setStartTouchable(false);
                ((HospContentViewHolder) holder).mStar.setStarCount(5);
                // The score is halved and rounded half up: "9" gives 4.5, shown as 5; "7" gives
                // 3.5, shown as 4. Without a score the stars and rating text are left unchanged.
                if (mData.getScore() != null) {
                    ((HospContentViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(mData.getScore()) / 2));//折算成5分制，四舍五入
                    ((HospContentViewHolder) holder).mStar.setIntegerMark(true);
                    ((HospContentViewHolder) holder).tvJudgeNum.setText(Math.round(Float.parseFloat(mData.getScore()) / 2) + "分");
                }
                // The door photo gets rounded corners of 10dp converted to pixels; the licence and
                // interior photos are only centre-cropped.
                Glide.with(mContext).load(mData.getDoorway()).asBitmap().centerCrop().transform(
                        new CornerTransform(mContext, DensityUtil.dip2px(mContext, 10))).into(((HospContentViewHolder) holder).itemHospImg);
                Glide.with(mContext).load(mData.getHospital_licence()).asBitmap().centerCrop().into(((HospContentViewHolder) holder).ivPractisingLicense);
                Glide.with(mContext).load(mData.getIndoor()).asBitmap().centerCrop().into(((HospContentViewHolder) holder).ivHospitalEnvironment);
                // With no tag list the tag row gets no new adapter on this bind.
                if (goodsclassifys != null) {
                    // A new tag adapter is built on each header bind, so the selection listener
                    // below is attached afresh each time.
                    StringTagAdapter adapter = new StringTagAdapter(mContext, goodsclassifys, datas);
                    adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
                        @Override
                        public void onSubscribe(List<String> datas) {
                            // Only the first entry of the selection is used, and storing it lets
                            // the next bind reselect the same label.
                            selectedItem = datas.get(0);
                            if (mLabelItemClickListener != null) {
                                mLabelItemClickListener.onItemClick(datas.get(0));
                            }
                            Log.e(TAG, "onSubscribe: " + datas.size() + " ---- 选中的是：" + datas.get(0) + "-----");
                        }
                    });
                    ((HospContentViewHolder) holder).mFlow.setAdapter(adapter);
                    // Runs after setAdapter so the stored label is marked in the newly filled row.
                    adapter.singleSelectMode(selectedItem); //回显
                }
            }
        } else if (holder instanceof GoodViewHolder) {  //美丽推荐
            // Image height is half the screen width less 60 px, so a 1080 px wide screen gives 480
            // px. It is set on every bind because holders are reused.
            ViewGroup.LayoutParams layoutParams = ((GoodViewHolder) holder).mineItemImg.getLayoutParams();
            layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 2 - 60;
            ((GoodViewHolder) holder).mineItemImg.setLayoutParams(layoutParams);
            // The row at position p shows goods item p−1, so position 1 shows item 0. The check
            // keeps that index inside the list.
            if (position < goodData.size() + 1) {
                ((GoodViewHolder) holder).tvGoodContent.setText(goodData.get(position - 1).goods_name);
                ((GoodViewHolder) holder).tvGoodPic.setText("¥" + goodData.get(position - 1).goods_price);
                // If the load fails, the default goods image is shown.
                Glide.with(mContext).load(URLBuilder.getUrl(goodData.get(position - 1).goods_img)).asBitmap()
                        .centerCrop()
                        .error(R.mipmap.default_goods)
                        .into(((GoodViewHolder) holder).mineItemImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        // n goods give n+2 rows (header, n goods, doctor list); null or empty goods give the
        // header alone.
        return goodData != null && goodData.size() > 0 ? goodData.size() + 2 : 1;
    }

    //    商品更新后，替换原来数据
    public void setGoodData(List<GoodsBean> data) {
        // Refills the current list in place instead of replacing it, so any holder of that list
        // object sees the new contents.
        this.goodData.clear();
        goodData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces all header inputs and the goods reference, then redraws. The doctor list reads
     * mData only when its holder is created, so existing holders keep the doctors they started
     * with.
     */
    public void setDatas(HospMainBean mHospBean,List<GoodsBean> datas, List<String> mLabelDatas, String mSelectedItem) {
        this.mData = mHospBean;
        this.goodData = datas;
        this.goodsclassifys = mLabelDatas;
        this.selectedItem = mSelectedItem;
        notifyDataSetChanged();
    }

    /**
     * 判断当前手机是否安装了指定包名的应用
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Walks every installed package and stops at the first exact package-name match; if
        // nothing matches it returns false.
        boolean install = false;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> infos = pm.getInstalledPackages(0);
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).packageName.equals(packageName)) {
                install = true;
                break;
            }
        }
        return install;
    }

    /**
     * Opens the hospital's location in the map app if its package is installed; otherwise it shows
     * a toast and opens that app's store page.
     */
    private void checkGaodeMap(double lat, double lng, String name) {
        if (isInstallApk(mContext, "com.autonavi.minimap")) {
            try {
                // Intent.getIntent parses the URI string into an intent. A malformed string throws
                // URISyntaxException, which is only logged, and nothing opens.
                Intent intent = Intent.getIntent("androidamap://viewMap?" + "sourceApplication=appname&poiname=" + name + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                mContext.startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(mContext, "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }

    /**
     * Reads mData in its constructor, so the row shows the doctors present when it was created. A
     * null mData or a null doctor list leaves the row empty.
     */
    class HomeDoctorListViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recommRecyclerView;
        RelativeLayout rlMore;
        TextView tvSeckill;

        public HomeDoctorListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets up a horizontal scrolling list inside the vertical page.
            recommRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (mData != null && mData.getDoctors() != null) {
                HospMainDoctorListAdapter mAdapter = new HospMainDoctorListAdapter(mContext, mData.getDoctors());
                recommRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new HospMainDoctorListAdapter.ProfitDetialClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The clicked position indexes mData's doctor list as it is at click time.
                        IntentUtils.IntentToDoctorDetial(mContext, mData.getDoctors().get(position).getDoctor_id(), "0");
                    }
                });
                rlMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                recommRecyclerView.setFocusable(false);
            }
        }
    }

    //关于好物推荐的布局
    class GoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mineItemImg;
        TextView tvGoodContent;
        TextView tvGoodPic;
        TextView tvGoodListHospName;
        TextView tvMyInfoFollowNum;
        /**
         * Fixed at construction. onClick passes it the view and getPosition(), an adapter position
         * that counts the header, so the goods item is at position − 1.
         */
        private final ProductDetailClickListener mListener;

        public GoodViewHolder(View itemView, ProductDetailClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClicks(v, getPosition());
            }
        }
    }


    public class HospContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_physician_num)
        TextView tvPhysicianNum;
        @BindView(R.id.tv_project_num)
        TextView tvProjectNum;
        @BindView(R.id.tv_consume_num)
        TextView tvConsumeNum;
        @BindView(R.id.ll_hosp_num)
        LinearLayout llHospNum;
        @BindView(R.id.tv_established_title)
        TextView tvEstablishedTitle;
        @BindView(R.id.tv_treatment_room_num)
        TextView tvTreatmentRoomNum;
        @BindView(R.id.tv_hosp_area)
        TextView tvHospArea;
        @BindView(R.id.tv_operating_room_num)
        TextView tvOperatingRoomNum;
        @BindView(R.id.ll_expand_merge)
        LinearLayout llExpandMerge;
        @BindView(R.id.iv_practising_license)
        ImageView ivPractisingLicense;
        @BindView(R.id.iv_hospital_environment)
        ImageView ivHospitalEnvironment;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_hosp_department_content)
        TextView tvHospDepartmentContent;
        @BindView(R.id.tv_hosp_introduce_content)
        TextView tvHospIntroduceContent;
        @BindView(R.id.iv_hosp_img)
        ImageView itemHospImg;
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
        @BindView(R.id.tv_hosp_prove)
        TextView tvHospProve;
        @BindView(R.id.mFlow)
        TagFlowLayout mFlow;
        @BindView(R.id.tv_judge_num)
        TextView tvJudgeNum;
        @BindView(R.id.mStar)
        StarBar mStar;
        @BindView(R.id.tv_hosp_add_info)
        TextView tvHospAddInfo;
        @BindView(R.id.llAll)
        RelativeLayout llAll;
        private MoreProjectClickListener mListener;

        //首页数据展示
        public HospContentViewHolder(View itemView, MoreProjectClickListener listener) {
            super(itemView);
            this.mListener = listener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Expand/merge, the counts and the address act on adapter state read at click time; the
         * more-projects id uses the listener captured at construction.
         */
        @OnClick({R.id.ll_expand_merge, R.id.tv_more_project, R.id.tv_physician_num, R.id.tv_project_num, R.id.tv_hosp_add_info})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_expand_merge:
                    if (mDetailClickListener != null) {
                        mDetailClickListener.onItemClicks();
                    }
                    break;
                case R.id.tv_more_project:
                    if (mListener != null) {
                        mListener.onMoreClick();
                    }
                    break;
                case R.id.tv_physician_num:
                    if (mTypeClickListener != null) {
                        // Sends 2 for the doctor count and 1 for the project count to the type
                        // listener.
                        mTypeClickListener.onItemClicks(2);
                    }
                    break;
                case R.id.tv_project_num:
                    if (mTypeClickListener != null) {
                        mTypeClickListener.onItemClicks(1);
                    }
                    break;
                case R.id.tv_hosp_add_info:
                    // Takes the coordinates and address text from the adapter's current mData.
                    checkGaodeMap(mData.getHospital_latitude(), mData.getHospital_longitude(), mData.getAddress_detail());
                    break;
            }
        }

    }

    /**
     * Fired when the more-projects text in the header is tapped.
     */
    public interface MoreProjectClickListener {
        void onMoreClick();
    }

    /**
     * position is the adapter position of the tapped goods row, which counts the header.
     */
    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }

    /**
     * Reaches only goods holders created after this call.
     */
    public void setOnItemClickListener(ProductDetailClickListener listener) {
        this.mListener = listener;
    }

    public void setMoreClickListener(MoreProjectClickListener listener) {
        this.MoreProjectListener = listener;
    }
//首页的展开合并

    public interface mHospDetailClickListener {
        /**
         * Fired by the header's expand/merge area and carries no data.
         */
        void onItemClicks();
    }

    public void setmDetailClickListener(mHospDetailClickListener mListener) {
        this.mDetailClickListener = mListener;
    }


    public interface mHospTypeClickListener {
        /**
         * type is 2 from the doctor count and 1 from the project count.
         */
        void onItemClicks(int type);
    }

    public void setmHospTypeClickClickListener(mHospTypeClickListener mListener) {
        this.mTypeClickListener = mListener;
    }

    //单选标签的事件
    public interface labelClickListener {
        /**
         * Receives the first label of the tag row's selection each time the selection changes.
         */
        void onItemClick(String content);
    }

}
