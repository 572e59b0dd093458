/*
 * Drives a home screen built from exactly five rows, each position fixed to one view type. setData
 * stores the server response and rebinds every row, and onBindViewHolder copies parts of that
 * response into the matching holder. Row 4 starts as a loading footer, and binding that footer
 * fires LoadingTabsListener. When the caller reports the tabs as ready through onTabsLoaded, row 4
 * is recreated as the tabbed title holder. That holder is kept in a field so
 * getCurrentChildRecyclerView can hand its child list to callers.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.fgreedy.entity.ModelHomeEntrance;
import com.quaratra.fgreedy.ui.activity.HomeSeckillActivity;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.HotRecommAdapter;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.viewHolder.BannerViewHolder;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.viewHolder.LoadingViewHolder;
import com.quaratra.fgreedy.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.fgreedy.utils.CornerTransform;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.view.ChildRecyclerView;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页RecyclerView
 */

public class MainHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MainHomeAdapter";

    LayoutInflater inflater;

    /**
     * Null until setData is called; the banner holder receives whatever value this holds when that
     * holder is created.
     */
    private BaseEntity<HomeDataBean> data;

    /**
     * The hosting fragment supplies the Context for layout and image loading, and also the
     * startActivity call.
     */
    private MainHomeFrag mContext;
    Intent intent;

    //控制tab数据是否加载完成
    private boolean tabsLoaded;

    /**
     * latitude and longitude are stored by setLoc and passed to the title row only when that row
     * is next bound.
     */
    private double latitude;

    private double longitude;

    private ImageView ivBannerHeadBg;

    //    需要用到的其它复杂的数据
    private UserUtils mUtils;
    /**
     * Rebuilt as a new list each time the category row is bound.
     */
    private List<ModelHomeEntrance> homeEntrances;
    private RelativeLayout llTop;

    //    和当前子RecyclerView的关联
    private MyViewPageTitleViewHolder myViewPageTitleViewHolder;

    private LoadingTabsListener loadingTabsListener; //用于控制loading与其它操作的联动

    /**
     * Called every time the loading footer row is bound, not just once, so a rebind of that row
     * calls it again.
     */
    public interface LoadingTabsListener {
        void invoke();
    }

    /**
     * The type constants are chosen by position alone: rows 0 to 3 always get types 0 to 3, and
     * row 4 gets 4 or 5 depending on tabsLoaded.
     */
    private static final int VIEW_TYPE_CAROUSEL = 0;
    private static final int VIEW_TYPE_MENU = 1;
    private static final int VIEW_TYPE_SEC_KILL_PREFIX = 2;
    private static final int VIEW_TYPE_SEC_KILL_CONTENT = 3;
    private static final int VIEW_TYPE_TODAY_RECOMMEND = 4;
    private static final int VIEW_TYPE_NEW_YEAR_STREET = 5;

    /**
     * The inflater is taken from the fragment's context here, so the fragment must already be
     * attached when the adapter is built.
     */
    public MainHomeAdapter(MainHomeFrag mContext, RelativeLayout llTop, ImageView ivBannerHeadBg, UserUtils utils) {
        this.mContext = mContext;
        this.llTop = llTop;
        this.mUtils = utils;
        this.ivBannerHeadBg = ivBannerHeadBg;
        inflater = LayoutInflater.from(mContext.getContext());
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 for positions outside 0 to 4, which getItemCount never produces. Example:
        // position 4 with tabsLoaded false gives 5, the loading footer.
        int viewType = -1;
        switch (position) {
            case 0:
                viewType = VIEW_TYPE_CAROUSEL;
                break;
            case 1:
                viewType = VIEW_TYPE_MENU;
                break;
            case 2:
                viewType = VIEW_TYPE_SEC_KILL_PREFIX;
                break;
            case 3:
                viewType = VIEW_TYPE_SEC_KILL_CONTENT;
                break;
            case 4:
                viewType = tabsLoaded ? VIEW_TYPE_TODAY_RECOMMEND : VIEW_TYPE_NEW_YEAR_STREET;
                break;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_CAROUSEL) {
            holder = new BannerViewHolder(inflater.inflate(R.layout.homerecycle_item_top_banner, parent, false), mContext, data, ivBannerHeadBg);
        } else if (VIEW_TYPE_MENU == viewType) {
            holder = new ClassIconGridViewHolder(inflater.inflate(R.layout.item_home_gridview, parent, false));
        } else if (VIEW_TYPE_SEC_KILL_PREFIX == viewType) {
            holder = new SecKillViewHolder(inflater.inflate(R.layout.item_home_seckill, parent, false));
        } else if (VIEW_TYPE_SEC_KILL_CONTENT == viewType) {
            holder = new ImageViewHolder(inflater.inflate(R.layout.item_home_item_img, parent, false));
        } else if (VIEW_TYPE_NEW_YEAR_STREET == viewType) {
            holder = new LoadingViewHolder(inflater.inflate(R.layout.item_loading_footer, parent, false));
        } else {
            myViewPageTitleViewHolder = new MyViewPageTitleViewHolder(mContext, inflater.inflate(R.layout.item_home_title, parent, false));
            holder = myViewPageTitleViewHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // This check is separate from the chain below, so the footer fires the listener and then
        // matches none of the other branches.
        if(holder instanceof LoadingViewHolder){
            if (loadingTabsListener != null) {
                loadingTabsListener.invoke();
            }
        }
        if (holder instanceof ClassIconGridViewHolder) {
            // The whole category branch is skipped when the response or its category list is
            // missing, which leaves the row showing whatever it was last given.
            if (data != null && data.getData() != null && data.getData().getGoodsclassify() != null) {
                homeEntrances = new ArrayList<>();
                for (int i = 0; i < data.getData().getGoodsclassify().size(); i++) {
                    homeEntrances.add(new ModelHomeEntrance(
                            data.getData().getGoodsclassify().get(i).classify_name,
                            data.getData().getGoodsclassify().get(i).classify_img,
                            data.getData().getGoodsclassify().get(i).classify_id
                    ));
                }

                ClassIconGridViewHolder mHolder = (ClassIconGridViewHolder) holder;
                mHolder.mPageMenuLayout.setPageDatas(
                        homeEntrances,
                        new PageMenuViewHolderCreator() {
                            @Override
                            public AbstractHolder createHolder(View itemView) {
                                return new AbstractHolder<ModelHomeEntrance>(itemView) {

                                    ImageView entranceIconImageView;
                                    TextView entranceNameTextView;

                                    @Override
                                    protected void initView(View rootView) {
                                        entranceIconImageView = rootView.findViewById(R.id.home_gridview_item_ivs);
                                        entranceNameTextView = rootView.findViewById(R.id.home_gridview_item_tv);
                                        // Each cell's height is screen width divided by 4.8,
                                        // truncated; a 1080 px wide screen gives 225 px.
                                        rootView.setLayoutParams(
                                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth(mContext.getContext()) / 4.8f))
                                        );
                                    }

                                    @Override
                                    public void bindView(RecyclerView.ViewHolder viewHolder, final ModelHomeEntrance data, int position) {
                                        entranceNameTextView.setText(data.getName());
                                        // A URL is treated as a GIF if ".gif" appears anywhere in
                                        // it. GIFs keep their source in the disk cache, and other
                                        // images load as centre-cropped bitmaps with a default
                                        // image on error.
                                        if (data.getImage().contains(".gif")) {
                                            Glide.with(mContext.getContext()).load(data.getImage()).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(entranceIconImageView);
                                        } else {
                                            Glide.with(mContext.getContext()).load(data.getImage()).asBitmap().centerCrop().error(R.mipmap.default_goods).into(entranceIconImageView);
                                        }
                                        // The listener is replaced on every bind and captures this
                                        // cell's entrance, so a click opens the goods list for
                                        // that entrance's id.
                                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                IntentUtils.IntentToGoodsList(mContext.getContext(), data.getId());
                                            }
                                        });
                                    }
                                };
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.item_home_gridview_item;
                            }
                        });
                // The indicator is shown only when there are more than 10 categories; 10 exactly
                // hides it.
                if (data.getData().getGoodsclassify().size() > 10) {
                    mHolder.entranceIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    mHolder.entranceIndicatorView.setVisibility(View.GONE);
                }
                // This must follow setPageDatas so the page count reflects the list just supplied.
                mHolder.entranceIndicatorView.setIndicatorCount(mHolder.mPageMenuLayout.getPageCount());
                mHolder.mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        ((ClassIconGridViewHolder) holder).entranceIndicatorView.setCurrentIndicator(position);
                    }
                });
            }

        } else if (holder instanceof SecKillViewHolder) {
            // Face images are loaded into ivList up to the smaller of the two sizes. ivList holds
            // two views, so a list of three URLs loads only the first two.
            if (data.getData().faceList != null && data.getData().faceList.size() > 0) {
                ((SecKillViewHolder) holder).cvEntrance.setVisibility(View.VISIBLE);
                for (int j = 0; j < data.getData().faceList.size() && j < ((SecKillViewHolder) holder).ivList.size(); j++) {
                    if (data.getData().faceList.get(j).contains(".gif")) {
                        Glide.with(mContext.getContext()).load(data.getData().faceList.get(j)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((SecKillViewHolder) holder).ivList.get(j));
                    } else {
                        Glide.with(mContext.getContext()).load(data.getData().faceList.get(j)).asBitmap().error(R.mipmap.default_goods).into(((SecKillViewHolder) holder).ivList.get(j));
                    }
                }
            } else {
                ((SecKillViewHolder) holder).cvEntrance.setVisibility(View.GONE);
            }

            // The facial mask block shows only for the exact string "1", and a null checkState
            // hides it.
            if (data.getData().checkState != null && data.getData().checkState.equals("1")) {
                ((SecKillViewHolder) holder).cvFacialMask.setVisibility(View.VISIBLE);
            } else {
                ((SecKillViewHolder) holder).cvFacialMask.setVisibility(View.GONE);
            }
            // Each of the three images is loaded only when its URL is non-null. Otherwise the view
            // keeps whatever it showed from an earlier bind.
            if (data.getData().bsImg1 != null) {
                Glide.with(mContext.getContext()).load(data.getData().bsImg1).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(((SecKillViewHolder) holder).ivFacialMaskBg);
            }
            if (data.getData().bsImg2 != null) {
                Glide.with(mContext.getContext()).load(data.getData().bsImg2).asBitmap().fitCenter().error(R.mipmap.img_bottm_img).into(((SecKillViewHolder) holder).ivRegisImg);
            }
            if (data.getData().bsImg3 != null) {
                Glide.with(mContext.getContext()).load(data.getData().bsImg3).asBitmap().fitCenter().error(R.mipmap.img_bottm_img).into(((SecKillViewHolder) holder).ivFreeImg);
            }
            Glide.with(mContext.getContext()).load(data.getData().stringsImgs)
                    .asBitmap()
                    .error(R.mipmap.default_goods)
                    .into(((SecKillViewHolder) holder).ivScrollBg);

            // A new horizontal layout manager and a new HotRecommAdapter are created on each bind
            // of this row.
            LinearLayoutManager moonLayoutManager = new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false);
            ((SecKillViewHolder) holder).recommRecyclerView.setLayoutManager(moonLayoutManager);
            if (data != null && data.getData().getGoods() != null && data.getData().getGoods().size() > 0) {
                ((SecKillViewHolder) holder).rlSkillList.setVisibility(View.VISIBLE);
                final HotRecommAdapter mAdapter = new HotRecommAdapter(mContext, data.getData().goods);
                ((SecKillViewHolder) holder).recommRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new HotRecommAdapter.ProfitDetialClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // The clicked position is used to index the current goods list, so that
                        // list must not shrink while the child adapter still shows the old items.
                        IntentUtils.IntentToGoodsDetial(mContext.getContext(),
                                data.getData().getGoods().get(postion).goods_id,
                                data.getData().getGoods().get(postion).goodsType,
                                null,
                                null,
                                view);
                    }
                });
                ((SecKillViewHolder) holder).rlMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "more" link starts the seckill screen through the fragment rather
                        // than through a raw Context.
                        Intent intent = new Intent(mContext.getContext(), HomeSeckillActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                ((SecKillViewHolder) holder).recommRecyclerView.setFocusable(false);
            } else {
                ((SecKillViewHolder) holder).rlSkillList.setVisibility(View.GONE);
            }

            if (data.getData().strings != null && data.getData().strings.size() > 0) {
                ((SecKillViewHolder) holder).viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                    @Override
                    public void switchTONextView(View nextView, int index) {
                        if (nextView == null) return;

                        int size = data.getData().strings.size();
                        // The index wraps around the text list; with 3 strings, index 4 shows item
                        // 1.
                        String s = data.getData().strings.get(index % size);

                        ((TextView) nextView.findViewById(R.id.textview)).setText(s);
                    }
                });
                ((SecKillViewHolder) holder).viewSwitcher.setContentLayout(R.layout.item_home_switch_view);
            } else {
                ((SecKillViewHolder) holder).viewSwitcher.setVisibility(View.GONE);
            }
        } else if (holder instanceof ImageViewHolder) {
            if (data != null && data.getData() != null && data.getData().getNiceclassify() != null && data.getData().getNiceclassify().size() != 0) {
                // At most three images are filled, in the order of imageViewList. Each gets
                // corners rounded by 10 dp converted to pixels, and a placeholder on error.
                // Passing the fragment to Glide ties these loads to its lifecycle.
                for (int i = 0; i < data.getData().getNiceclassify().size() && i < ((ImageViewHolder) holder).imageViewList.size(); i++) {
                    Glide.with(mContext).load(data.getData().getNiceclassify().get(i).getNice_img()).asBitmap().error(R.mipmap.seat_img).transform(
                            new CornerTransform(mContext.getContext(), DensityUtil.dip2px(mContext.getContext(), 10))
                    ).into(((ImageViewHolder) holder).imageViewList.get(i));
                }
            }
        } else if (holder instanceof MyViewPageTitleViewHolder) {
            ((MyViewPageTitleViewHolder) holder).bindData(llTop, latitude, longitude);
        }
    }

    /**
     * Returns null until row 4 has been created as the title holder.
     */
    public final ChildRecyclerView getCurrentChildRecyclerView() {
        if (myViewPageTitleViewHolder != null) {
            return myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }
    @Override
    public int getItemCount() {
        // Always 5 whatever the data, so the rows are created and bound even before setData has
        // run.
        return 5;
    }

    /**
     * notifyDataSetChanged rebinds all five rows against the new response.
     */
    public void setData(BaseEntity<HomeDataBean> t) {
        this.data = t;
        notifyDataSetChanged();
    }

    /**
     * Takes longitude first, then latitude, and triggers no refresh.
     */
    public void setLoc(double longitude, double latitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setLoadingTabsListener(LoadingTabsListener loadingTabsListener) {
        this.loadingTabsListener = loadingTabsListener;
    }

    /**
     * Flipping the flag changes row 4's view type, so notifying that row makes RecyclerView
     * replace the loading footer with the title holder.
     */
    public void onTabsLoaded() {
        tabsLoaded = true;
        notifyItemChanged(4);
    }

    /**
     * Only sets the flag; row 4 changes only after the caller triggers a refresh.
     */
    public void setTabsLoaded(boolean tabsLoaded) {
        this.tabsLoaded = tabsLoaded;
    }

    private void toAIFaceView(String url) {
    }

    //商品分类
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pagemenu)
        PageMenuLayout mPageMenuLayout;

        @BindView(R.id.main_home_entrance_indicator)
        IndicatorView entranceIndicatorView;

        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //达人秒杀  商品
    class SecKillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_free_img)
        ImageView ivFreeImg;
        @BindView(R.id.iv_registered_img)
        ImageView ivRegisImg;
        @BindView(R.id.iv_skin_texture)
        ImageView ivSkinTexture;
        @BindView(R.id.iv_facial_features_entrance)
        ImageView ivFacialFeaturesEntrance;
        @BindView(R.id.cl_entrance)
        ConstraintLayout cvEntrance;
        @BindView(R.id.iv_facial_mask_bg)
        ImageView ivFacialMaskBg;
        @BindView(R.id.cl_facial_mask)
        ConstraintLayout cvFacialMask;
        @BindView(R.id.rl_skill_list)
        RelativeLayout rlSkillList;
        @BindView(R.id.recomm_recycler_view)
        RecyclerView recommRecyclerView;
        @BindView(R.id.rl_more)
        TextView rlMore;

        /**
         * The order of this list fixes which faceList URL goes to which view: index 0 goes to the
         * facial features entrance and index 1 to skin texture.
         */
        List<ImageView> ivList = new ArrayList<>();
        @BindView(R.id.viewswitcher)
        UpDownViewSwitcher viewSwitcher;
        /**
         * Found with findViewById rather than through a binding annotation.
         */
        ImageView ivScrollBg;

        public SecKillViewHolder(View itemView) {
            super(itemView);
            ivScrollBg = itemView.findViewById(R.id.iv_scroll_bar);
            ButterKnife.bind(this, itemView);
            // These adds must come after ButterKnife.bind, because the fields are still null
            // before it runs.
            ivList.add(ivFacialFeaturesEntrance);
            ivList.add(ivSkinTexture);

            ivFacialFeaturesEntrance.setOnClickListener(this);
            ivSkinTexture.setOnClickListener(this);

            ivRegisImg.setOnClickListener(this);
            ivFreeImg.setOnClickListener(this);
        }

        /**
         * The free image opens the goods detail with "1" and the registered image with "0". The
         * two face images also route here but do nothing.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_free_img:
                    IntentUtils.IntentToGoodDetail(mContext.getContext(), "1");
                    break;
                case R.id.iv_registered_img:
                    IntentUtils.IntentToGoodDetail(mContext.getContext(), "0");
                    break;
                default:
                    break;
            }
        }
    }

    //专题
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_seckill)
        ImageView ivSeckill;
        @BindView(R.id.iv_sign_in)
        ImageView ivSignIn;
        @BindView(R.id.iv_neck_ticket)
        ImageView ivNeckTicket;
        @BindView(R.id.tv_change_)
        TextView tvChange;

        /**
         * Index i of this list receives niceclassify item i when the row is bound.
         */
        List<ImageView> imageViewList = new ArrayList<>();

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Filled only after binding, so the list holds the bound views and not nulls.
            imageViewList.add(ivSeckill);
            imageViewList.add(ivSignIn);
            imageViewList.add(ivNeckTicket);
            ivSeckill.setOnClickListener(this);
            ivSignIn.setOnClickListener(this);
            ivNeckTicket.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (data != null && data.getData() != null && data.getData().getNiceclassify() != null && data.getData().getNiceclassify().size() > 0 && view.getId() != R.id.iv_seckill) {
            }
        }
    }

}
