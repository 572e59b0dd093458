/*
 * Feeds a RecyclerView for a shop detail page with three kinds of item: a header, one item per
 * goods entry, and a trailing "more" item. Position 0 is the header, positions 1 to n show
 * goodData, and position n+1 is the footer; with no goods, only the header is shown. The header
 * shows the shop's name, rating, counts, address, photos, doctor list and category tags. Tapping a
 * tag starts a network request, and its result replaces goodData through setListData and redraws
 * the whole list. Several header taps and the footer tap post SelectProjectEvent on the default
 * EventBus, while the address opens a map app or the app market.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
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
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.BaseListEntity;
import com.quaratra.fgreedy.entity.GoodsBean;
import com.quaratra.fgreedy.entity.HospMainBean;
import com.quaratra.fgreedy.event.SelectProjectEvent;
import com.quaratra.fgreedy.http.HttpListBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.activity.DoctorDetailsActivity;
import com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter.HospMainDoctorListAdapter;
import com.quaratra.fgreedy.ui.adapter.viewHolder.ViewPagerHolder;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.StarBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ycbjie.expandlib.ExpandLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.URISyntaxException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 医院详情适配器
 */

public class SmartStoreTopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shop id sent with every goods request and passed on when a goods detail page is opened.
     */
    private final String shopId;

    /**
     * The fragment supplies the Context for inflating, Glide and starting activities, so it must
     * stay attached while items are bound or clicked.
     */
    private BaseFragment mContext;
    private LayoutInflater inflater;
    private HospMainBean hospMainBean;
    ProductDetailClickListener mListener;
    onLastMoreClickListener mLastMoreClickListener;
    labelClickListener mLabelItemClickListener;
    /**
     * Backing list for the goods items; every position, item type and span calculation is derived
     * from its size.
     */
    private List<GoodsBean> goodData;
    private static final String TAG = "HospTopDetailAdapter";
    MoreProjectClickListener MoreProjectListener;
    private CommendListsAdapter mAdapter;
    /**
     * Tag adapter for the category row, created in the header holder's constructor only when shop
     * data is already present.
     */
    private TagAdapter<HospMainBean.GoodsclassifyBean> adapter;

    public void setOnlabelClickListener(labelClickListener mLabelItemClickListener) {
        this.mLabelItemClickListener = mLabelItemClickListener;
    }

    /**
     * Swaps in a new goods list and redraws every item, including the header, whose "no data"
     * label depends on the list size.
     */
    public void setListData(List<GoodsBean> lists) {
        goodData = lists;
        notifyDataSetChanged();
    }

    /**
     * Shop data and goods may come in empty here and be filled later through setData and
     * setListData.
     */
    public SmartStoreTopDetailAdapter(BaseFragment activity, String hospID, HospMainBean mData, List<GoodsBean> goods) {
        this.hospMainBean = mData;
        this.goodData = goods;
        this.shopId = hospID;
        mContext = activity;
        inflater = LayoutInflater.from(activity.getContext());
    }

    /**
     * Only a GridLayoutManager gets a custom span lookup; other layout managers are left
     * unchanged.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 4 goods, positions 2 to 5 get the span chosen by XRecyclerView, while
                    // positions 0, 1 and 6 and above take 2 spans. The cast assumes the host
                    // RecyclerView is an XRecyclerView.
                    if (position > 1 && position < goodData.size() + 2) { //根据条目的不同确定一行有几个条目的
                        return ((XRecyclerView) recyclerView).getSpanSize(position, gridManager);
                    } else {
                        return 2;
                    }
                }
            });
        }
    }

    /**
     * Maps positions to types 0 header, 1 goods and 2 footer; with 3 goods, positions 0, 1 to 3
     * and 4 give types 0, 1, 1, 1 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        //头部
        if (position == 0) {
            return 0;
        }
        //底部
        else if (position == goodData.size() + 1) {
            return 2;
        } else {
            return 1;
        }

    }

    /**
     * Holders are built with whichever listeners are set at creation time, so a listener set later
     * does not reach holders that already exist.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HospContentViewHolder(inflater.inflate(R.layout.item_smart_store_detail_top_content, parent, false), MoreProjectListener);
            case 1:
                return new GoodViewHolder(inflater.inflate(R.layout.item_cart_list_recommend_item, parent, false), mListener);
            default:
                return new LastMoreViewHolder(inflater.inflate(R.layout.layout_hosp_to_hosp_list_more_items, parent, false), mLastMoreClickListener);
        }
    }

    /**
     * 切换分类
     */
    private void doRefreshData(String category_id) {
        // Requests goods for the selected category with the fixed arguments 1 and 4.
        HttpUtils.getHospToHospGoodList(shopId, category_id, 1, 4, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                // The response body is parsed before the code is checked, so a body that does not
                // match BaseListEntity fails even when the code is not 200.
                BaseListEntity<GoodsBean> bean = new Gson().fromJson(result,
                        new TypeToken<BaseListEntity<GoodsBean>>() {
                        }.getType());
                // Only code 200 replaces the list; any other code leaves the current goods on
                // screen.
                if (code == 200)
                    setListData(bean.getData());
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }
        });
    }

    public void setOnItemClickListener(ProductDetailClickListener mListener) {
        this.mListener = mListener;
    }

    public void setOnItemLastMoreClickListener(onLastMoreClickListener mLastMoreClickListener) {
        this.mLastMoreClickListener = mLastMoreClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HospContentViewHolder) {
            // Without shop data the header is left as inflated, with no text or images.
            if (hospMainBean == null) return;
            HospContentViewHolder itemHolder = (HospContentViewHolder) holder;
            itemHolder.tvHospName.setText(hospMainBean.shop_name);//医院名字
            //评论
            itemHolder.mStar.setStartTouchable(false);
            itemHolder.mStar.setStarCount(5);
            if (hospMainBean.score != null) {
                // The score is halved and rounded, so "8.6" gives 4.3, shown as "4分" and four
                // stars. A score that is not a number makes parseFloat throw.
                itemHolder.tvJudgeNum.setText(Math.round(Float.parseFloat(hospMainBean.score) / 2f) + "分");
                itemHolder.mStar.setStarMark(Math.round(Float.parseFloat(hospMainBean.score) / 2f));
                itemHolder.mStar.setIntegerMark(true);
            }
            // A null count is shown as 0, so the three labels always show a number and a unit.
            itemHolder.tvConsumeNum.setText((hospMainBean.orderNumber == null ? "0 消费" : hospMainBean.orderNumber + " 消费"));
            itemHolder.tvProjectNum.setText((hospMainBean.goodstNumber == null ? "0 项目" : hospMainBean.goodstNumber + " 项目"));
            itemHolder.tvPhysicianNum.setText((hospMainBean.doctorsNumber == null ? "0 医生" : hospMainBean.doctorsNumber + " 医生"));
            itemHolder.tvHospAddInfo.setText(hospMainBean.address_detail);
            Glide.with(mContext).load(hospMainBean.doorway).asBitmap().centerCrop().into(itemHolder.itemHospImg);
            Glide.with(mContext).load(hospMainBean.indoor).asBitmap().centerCrop().error(R.mipmap.home_nomal_good_img).into(itemHolder.ivEnvironment);
            // The "no data" label is shown only when the goods list is empty.
            if (goodData.size() == 0) {
                itemHolder.tvNoData.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvNoData.setVisibility(View.GONE);
            }
        } else if (holder instanceof GoodViewHolder) {
            GoodViewHolder itemHolder = (GoodViewHolder) holder;

            // Image height is half the screen width minus 60 pixels; on a screen 1080 pixels wide
            // that gives 480.
            ViewGroup.LayoutParams layoutParams = itemHolder.mineItemImg.getLayoutParams();

//设置图片的相对于屏幕的宽高比
            layoutParams.height = ScreenUtil.getScreenWidth(mContext.getContext()) / 2 - 60;
            itemHolder.mineItemImg.setLayoutParams(layoutParams);
            // Positions 1 to n map to goodData indexes 0 to n-1, so position 1 shows the first
            // goods entry.
            if (position < goodData.size() + 1) {
                itemHolder.tvGoodContent.setText(goodData.get(position - 1).goods_name);
                //根据条目，添加数据
                itemHolder.tvGoodPic.setText(goodData.get(position - 1).goods_price);
                Glide.with(mContext).load(URLBuilder.getUrl(goodData.get(position - 1).goods_img)).asBitmap().centerCrop().error(R.mipmap.default_goods).into(itemHolder.mineItemImg);
            }
        } else if (holder instanceof ViewPagerHolder) {
            ((ViewPagerHolder) holder).initAdapter(mContext);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty goods list gives a count of 1, the header alone; otherwise header, goods
        // and footer give n+2.
        return (goodData != null && goodData.size() > 0) ? goodData.size() + 2 : 1;
    }


    /**
     * Replaces the shop data and redraws. The doctor list and tags are set up in the header
     * holder's constructor, so an existing header keeps them until a new header holder is created.
     */
    public void setData(HospMainBean hospMainBean) {
        this.hospMainBean = hospMainBean;
        notifyDataSetChanged();
    }

    public interface labelClickListener {
        void onItemClick(String labels);
    }

    public void onTabsLoaded() {
    }

    public void setTabsLoaded(boolean mTabsLoaded) {
    }

    public interface LoadingTabsListener {
        void invoke();
    }

    /**
     * Inner class, so it reads the adapter's shop data, context and shared height fields directly.
     */
    public class HospContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Message code the posted measurement sends and the handler checks for.
         */
        private static final int TAG_LAYOUT_FINISH = 521;
        @BindView(R.id.item_hosp_img)
        RoundedImageView itemHospImg;
        @BindView(R.id.iv_environment)
        RoundedImageView ivEnvironment;
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
        @BindView(R.id.mStar)
        StarBar mStar;
        @BindView(R.id.tv_judge_num)
        TextView tvJudgeNum;
        @BindView(R.id.tv_consume_num)
        TextView tvConsumeNum;
        @BindView(R.id.tv_project_num)
        TextView tvProjectNum;
        @BindView(R.id.tv_physician_num)
        TextView tvPhysicianNum;
        @BindView(R.id.tv_no_data)
        TextView tvNoData;
        @BindView(R.id.tv_seckill)
        TextView tvSeckill;
        @BindView(R.id.tv_hosp_add_info)
        TextView tvHospAddInfo;
        @BindView(R.id.recomm_recyclerView)
        RecyclerView recommRecyclerView;
        @BindView(R.id.ll_to_doctor)
        LinearLayout llToDoctor;
        @BindView(R.id.rl_more)
        RelativeLayout rlMore;
        @BindView(R.id.ll_consumption)
        LinearLayout llToConsumption;
        @BindView(R.id.flow_layout)
        TagFlowLayout flowLayout;
        @BindView(R.id.ll_project)
        LinearLayout llToProject;
        @BindView(R.id.expand)
        ExpandLayout expand;
        @BindView(R.id.ll_expand)
        LinearLayout llExpand;
        @BindView(R.id.rlmemo)
        RelativeLayout rlmemo;

        private MoreProjectClickListener mListener;

        /**
         * Doctor entries post event 2 and project entries post event 1; whoever subscribes to
         * SelectProjectEvent decides what each code does.
         */
        @OnClick({R.id.tv_hosp_add_info, R.id.ll_to_doctor, R.id.ll_to_project, R.id.tv_doctor_more})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_hosp_add_info:
                    // Reads shop data without a null check, so it expects setData or the
                    // constructor to have supplied it.
                    checkGaodeMap(hospMainBean.hospital_latitude, hospMainBean.hospital_longitude, hospMainBean.address_detail);
                    break;
                case R.id.ll_to_doctor:
                case R.id.tv_doctor_more:
                    EventBus.getDefault().post(new SelectProjectEvent(2));
                    break;
                case R.id.ll_to_project:
                    EventBus.getDefault().post(new SelectProjectEvent(1));
                    break;
            }
        }

        /**
         * Binds views first, so every field used below is set before the doctor and tag setup
         * runs.
         */
        public HospContentViewHolder(View view, MoreProjectClickListener listener) {
            super(view);
            mListener = listener;
            ButterKnife.bind(this, view);
            // Limits the tag row to one selected category at a time, matching the single
            // category_id sent on each tap.
            flowLayout.setMaxSelectCount(1);

            // Doctor list, more row and category tags are set up only if shop data and its doctor
            // list exist when this holder is created.
            if (hospMainBean != null && hospMainBean.doctors != null) {
                if (hospMainBean.doctors.size() > 0) {
                    recommRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    rlMore.setVisibility(View.VISIBLE);
                    HospMainDoctorListAdapter adapter = new HospMainDoctorListAdapter(mContext.getContext(), hospMainBean.doctors);
                    recommRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new HospMainDoctorListAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Closes an existing doctor detail screen before opening the new one,
                            // so such screens do not pile up on the stack.
                            finishAty();
                            IntentUtils.IntentToDoctorDetial(mContext.getContext(), hospMainBean.doctors.get(position).doctor_id, "1");
                        }
                    });
                } else {
                    rlMore.setVisibility(View.GONE);
                }
                rlMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                recommRecyclerView.setFocusable(false);

                // Assigns the adapter-level field, so the tag adapter from the most recent header
                // holder is the one kept.
                adapter = new TagAdapter<HospMainBean.GoodsclassifyBean>(hospMainBean.goodsclassify) {
                    @Override
                    public View getView(FlowLayout parent, int position, HospMainBean.GoodsclassifyBean user) {
                        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tv,
                                flowLayout, false);
                        tv.setText(user.classify_name);
                        return tv;
                    }
                };
                flowLayout.setAdapter(adapter);
                // Marks the first category as selected at start, without requesting its goods.
                adapter.setSelectedList(0);
                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Uses the tapped tag's index to pick the category id, then reloads goods
                        // for that category.
                        doRefreshData(hospMainBean.goodsclassify.get(position).classify_id);
                        return true;
                    }
                });
            }
            // Runs after the tags are set, so the later measurement includes them.
            initExpend();
        }

        //初始化展开/收缩内容
        public void initExpend() {
            // Posting to the view defers the read until after layout, when getMeasuredHeight
            // returns a real value. The height is stored in the adapter's shared field and then
            // handed to the handler.
            flowLayout.post(new Runnable() {
                @Override
                public void run() {
                    //将结果返回
                    measuredHeight = flowLayout.getMeasuredHeight();
                    LogUtils.d("flowView--获取内容布局---" + measuredHeight);
                    handler.sendEmptyMessage(TAG_LAYOUT_FINISH);
                }
            });


        }

        /**
         * Created with no looper argument, so it runs on the thread that builds the holder, the
         * same thread as the posted measurement.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == TAG_LAYOUT_FINISH) {   //用于标记Tag的内容布局完成，可以获取高度了
                    // 80dp is the threshold used as the height of two rows of tags.
                    twoLineTagHeight = AuthorUtils.dip2px(mContext.getContext(), 80);
                    // Tags taller than the threshold show the expand row and start collapsed to
                    // that height; otherwise the row is hidden.
                    if (measuredHeight > twoLineTagHeight) {//如果大于两行高度，显示展开按钮，否则不显示
                        llExpand.setVisibility(View.VISIBLE);
                        expand.initExpand(false, twoLineTagHeight);
                    } else {
                        llExpand.setVisibility(View.GONE);
                    }
                }
            }
        };

        /**
         * Finishes only the first DoctorDetailsActivity found in the app's activity stack, then
         * stops searching.
         */
        private void finishAty() {
            for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                if (MyApplication.atyStack.get(i) instanceof DoctorDetailsActivity) {
                    LogUtils.i("我remove了");
                    MyApplication.atyStack.get(i).finish();
                    break;
                }
            }
        }
    }

    private void toDetailView(int position) {
    }

    class GoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvGoodListHospName;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvMyInfoFollowNum;

        private final ProductDetailClickListener mListener;

        public GoodViewHolder(View itemView, ProductDetailClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Looks up the goods entry from the holder's current adapter position and opens its
            // detail page with its id, its type and this shop's id.
            IntentUtils.IntentToOtherGoodsDetial(mContext.getContext(), goodData.get(getAdapterPosition() - 2).goods_id, goodData.get(getAdapterPosition() - 2).goodsType, null, shopId);
        }
    }

    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private onLastMoreClickListener mListener;

        public LastMoreViewHolder(View itemView, onLastMoreClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Posts the same event code as the header's project row.
            EventBus.getDefault().post(new SelectProjectEvent(1));
        }

    }

    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }

    public interface onLastMoreClickListener {
        void onItemClick(View view);
    }

    /**
     * Does a linear scan of every installed package and matches by exact name. It returns false
     * when nothing matches, including when the list is empty.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public interface MoreProjectClickListener {
        void onMoreClick();
    }

    public void setMoreClickListener(MoreProjectClickListener listener) {
        this.MoreProjectListener = listener;
    }

    /**
     * Written by the header's posted measurement and read by its handler; they are shared
     * adapter-wide, not kept per holder.
     */
    private int measuredHeight, twoLineTagHeight;

    /**
     * Opens the map app with the shop's position if its package is installed; otherwise it shows a
     * toast and opens that package's page in the app market.
     */
    private void checkGaodeMap(double lat, double log, String addr) {
        if (isInstallApk(mContext.getContext(), "com.autonavi.minimap")) {
            try {
                // Builds the app's URI-scheme intent from the address, latitude and longitude. A
                // URI that cannot be parsed is only logged, and nothing is opened.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname&poiname=" + addr + "&lat=" + lat
                        + "&lon=" + log + "&dev=0");
                mContext.startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            // Starts the market intent right after the toast.
            ToastUtils.showToast(mContext.getContext(), "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(it);
        }
    }


}
