/*
 * Shows a hospital detail screen as a two-row list, with row 0 holding the hospital summary card
 * and row 1 a tab pager. setData stores the hospital bean and refreshes the list, and until then
 * the list is empty, so both holders are created only once the bean exists and each reads it while
 * being constructed. The summary card binds the name, star score, counts, address and a door
 * image, and builds a horizontal doctor strip whose taps close an open doctor-detail screen before
 * opening the new one. Address taps hand the coordinates to an external map app, or open its store
 * listing when it is not installed.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.fgreedy.event.SelectProjectEvent;
import com.quaratra.fgreedy.ui.activity.DoctorDetailsActivity;
import com.quaratra.fgreedy.ui.activity.DoctorPresentActivity;
import com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter.HospMainDoctorListAdapter;
import com.quaratra.fgreedy.ui.adapter.viewHolder.ViewPagerHolder;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.StarBar;

import java.net.URISyntaxException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HospTopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HospTopDetailAdapter";
    /**
     * Hosting fragment, used as the context for inflating views, starting activities and scoping
     * Glide image loads.
     */
    private BaseFragment mContext;
    private LayoutInflater inflater;

    private final String hospitalId;

    private HospMainBean hospMainBean;
    /**
     * Read only when the summary holder is constructed, so setMoreClickListener has to run before
     * the first bind pass for the listener to reach that holder.
     */
    MoreProjectClickListener MoreProjectListener;


    public HospTopDetailAdapter(BaseFragment mContext, String hospitalId) {
        this.hospitalId=hospitalId;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view type equals the position (see getItemViewType), so position 0 builds the
        // summary card and position 1 the tab pager.
        if (viewType == 0) {

            return new HospContentViewHolder(inflater.inflate(R.layout.item_hospital_detail_top_content, parent, false), MoreProjectListener);

        }
        View view =inflater.inflate(R.layout.item_hosp_tablayout, parent, false);


        // hospMainBean is non-null here because getItemCount reports no rows until setData
        // supplies one; shopSize and sfGoodsSize are read once, when the holder is created.
        return new ViewPagerHolder(view, mContext, null, hospMainBean.shopSize,hospMainBean.sfGoodsSize,hospitalId);


    }

    /**
     * Opens the hospital presentation screen; onViewClicked passes 0 for the practice entry, 1 for
     * the info entry and 2 for the photo album as the starting page.
     */
    private void toDetailView(int i) {
        Intent intent = new Intent(mContext.getContext(), DoctorPresentActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("type","1");
        intent.putExtra("page",i);
        mContext.getContext().startActivity(intent);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HospContentViewHolder) {

            if (hospMainBean != null) {

                ((HospContentViewHolder) holder).tvHospName.setText(hospMainBean.getHospital_name());
                ((HospContentViewHolder) holder).mStar.setStartTouchable(false);
                ((HospContentViewHolder) holder).mStar.setStarCount(5);
                // The score string is halved and rounded to an integer for both the label and the
                // stars, so "9" gives 4.5 and then 5, and "7" gives 3.5 and then 4; the string
                // must parse as a float, or parseFloat throws NumberFormatException.
                if (hospMainBean.getScore() != null) {
                    ((HospContentViewHolder) holder).tvJudgeNum
                            .setText(Math.round(Float.parseFloat(hospMainBean.getScore()) / 2) + "分");
                    ((HospContentViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(hospMainBean.getScore()) / 2));
                    ((HospContentViewHolder) holder).mStar.setIntegerMark(true);
                }
                ((HospContentViewHolder) holder).tvConsumeNum.setText(hospMainBean.getOrderNumber() == null ? "0" : hospMainBean.getOrderNumber());
                ((HospContentViewHolder) holder).tvProjectNum.setText(hospMainBean.getGoodstNumber() == null ? "0" : hospMainBean.getGoodstNumber());
                ((HospContentViewHolder) holder).tvPhysicianNum.setText(hospMainBean.getDoctorsNumber() != null ? hospMainBean.getDoctorsNumber() : "0");
                ((HospContentViewHolder) holder).tvHospAddInfo.setText(hospMainBean.getAddress_detail());
                // 加载医院的详情图
                Glide.with(mContext).load(hospMainBean.getDoorway()).asBitmap().centerCrop()
                        .into(((HospContentViewHolder) holder).itemHospImg);

            }
        } else if (holder instanceof ViewPagerHolder) {

            ((ViewPagerHolder) holder).initAdapter(mContext);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each of the two rows its own view type, so RecyclerView
        // never reuses the summary holder for the pager row or the reverse.
        return position;
    }

    @Override
    public int getItemCount() {
        // Without a bean there are no rows, which keeps onCreateViewHolder and both holder
        // constructors from reading a null bean.
        return hospMainBean == null ? 0 : 2;
    }


    /**
     * Passing null empties the list again; a new bean rebinds both rows.
     */
    public void setData(HospMainBean hospMainBean) {
        this.hospMainBean = hospMainBean;
        notifyDataSetChanged();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, so no field may be
     * touched before that call.
     */
    public class HospContentViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView itemHospImg;
        TextView tvHospName;
        StarBar mStar;
        TextView tvJudgeNum;
        TextView tvConsumeNum;
        TextView tvProjectNum;
        TextView tvPhysicianNum;
        TextView tvHospAddInfo;
        RecyclerView recommRecyclerView;
        RelativeLayout rlMore;
        TextView tvSeckill;
        LinearLayout llToConsumption;
        LinearLayout llToProject;
        LinearLayout llToDoctor;
        private  MoreProjectClickListener mListener;

        public HospContentViewHolder(View itemView, MoreProjectClickListener listener) {
            super(itemView);

            this.mListener = listener;
            ButterKnife.bind(this, itemView);
            //大咖推荐
            if (hospMainBean == null || hospMainBean.getDoctors() == null) {
                return;
            }
            // A non-empty doctor list shows the more row and fills the strip, while an empty one
            // hides the more row.
            if (hospMainBean.getDoctors().size()>0){
                recommRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
                rlMore.setVisibility(View.VISIBLE);
                HospMainDoctorListAdapter adapter = new HospMainDoctorListAdapter(mContext.getContext(),
                        hospMainBean.getDoctors());
                recommRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new HospMainDoctorListAdapter.ProfitDetialClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Runs before the new doctor screen starts, so at most one already open
                        // doctor-detail screen is closed for each tap.
                        finishAty();
                        IntentUtils.IntentToDoctorDetial(mContext.getContext(),hospMainBean.getDoctors().get(position).getDoctor_id(),
                                "0");
                    }
                });
            }else {
                rlMore.setVisibility(View.GONE);
            }


            rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            recommRecyclerView.setFocusable(false);
        }

        /**
         * Scans the application activity stack from index 0 and finishes only the first
         * DoctorDetailsActivity it finds; any later ones stay open.
         */
        private void finishAty() {
            for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                if(MyApplication.atyStack.get(i) instanceof DoctorDetailsActivity) {
                    LogUtils.i("我remove了");
                    MyApplication.atyStack.get(i).finish();
                    break;
                }
            }
        }


        /**
         * Routes taps by view id: the project entry posts SelectProjectEvent(1), the doctor
         * entries post SelectProjectEvent(2) to EventBus, the address starts the map app, and the
         * three info entries open the presentation screen; any other id does nothing.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_to_project:
                    EventBus.getDefault().post(new SelectProjectEvent(1));
                    break;
                case R.id.ll_to_doctor:
                case R.id.tv_doctor_more:

                    EventBus.getDefault().post(new SelectProjectEvent(2));
                    break;

                case R.id.tv_hosp_add_info:
                    // The bean is read at tap time, so the coordinates come from the latest
                    // setData.
                    checkGaodeMap(hospMainBean.getHospital_latitude(), hospMainBean.getHospital_longitude(), hospMainBean.getAddress_detail());
                    break;
                case R.id.tv_hosp_practice:
                    toDetailView(0);
                    break;
                case R.id.tv_hosp_info:
                    toDetailView(1);
                    break;
                case R.id.tv_hosp_photo_album:

                    toDetailView(2);
                    break;
            }
        }
    }


    /**
     * 跳转至第三方地图
     *
     * @param latitude
     * @param lontude
     * @param address
     */
    private void checkGaodeMap(double latitude, double lontude, String address) {
        // Looks the map app up by its exact package name.
        if (isInstallApk(mContext.getContext(), "com.autonavi.minimap")) {
            try {
                // The address and coordinates are concatenated into the URI unencoded; a
                // URISyntaxException is only logged, so no map opens in that case.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname&poiname="
                        + address
                        + "&lat="
                        + latitude + "&lon=" + lontude + "&dev=0");
                mContext.startActivity(intent);

            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            // When the app is absent the user sees a toast and is sent to the store listing for
            // that package.
            ToastUtils.showToast(mContext.getContext(), "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }

    }


    /**
     * 判断第三方地图应用是否安装
     *
     * @param context     上下文参数
     * @param packageName 第三方地图应用程序包名
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Flag 0 fetches only basic package info; the scan is linear and returns at the first
        // exact name match.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Must be called before the adapter creates its summary holder, because the holder copies the
     * listener when it is built.
     */
    public void setMoreClickListener(MoreProjectClickListener listener) {
        this.MoreProjectListener = listener;
    }

    public void onTabsLoaded() {
    }

    public void setTabsLoaded(boolean loaded) {
    }

    public interface LoadingTabsListener {
        void invoke();
    }

    public interface MoreProjectClickListener {
        void onMoreClick();
    }


}
