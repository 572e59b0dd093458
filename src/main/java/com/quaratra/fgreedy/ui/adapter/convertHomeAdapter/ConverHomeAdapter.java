/*
 * Feeds a fixed five-row home list: a banner at row 0, a paged category grid at row 1, two goods
 * image panels at rows 2 and 3, and a title holder at row 4. One mConvertListEntity, set through
 * setData, is shared by every row. Each bind reads from it and returns early while it, or the part
 * that row needs, is null. Clicks on banners, grid cells and panels read the same entity and start
 * other activities through Intents or IntentUtils. Banner page changes recolor one shared
 * GradientDrawable and apply it to the image view passed in.
 */
package com.quaratra.fgreedy.ui.adapter.convertHomeAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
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
import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.GoodsBeanEntity;
import com.quaratra.fgreedy.entity.ModelHomeEntrance;
import com.quaratra.fgreedy.entity.mConvertListEntity;
import com.quaratra.fgreedy.ui.activity.ConverGoodListActivity;
import com.quaratra.fgreedy.ui.activity.HomeGoodListActivity;
import com.quaratra.fgreedy.ui.activity.MineConverGoodListActivity;
import com.quaratra.fgreedy.ui.activity.NormalWebViewActivity;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.view.ConvertListHomeChildRecyclerView;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ConverHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MainHomeAdapter";
    private Context mContext;
    /**
     * Shared by the banner click handler for the web-view and home-list cases. The other branches
     * build a local Intent instead.
     */
    Intent intent;
    /**
     * Set only when onCreateViewHolder builds the row 4 title holder. getCurrentChildRecyclerView
     * reads it and returns null before that happens.
     */
    private ConverHomeListViewPageTitleViewHolder myViewPageTitleViewHolder;
    /**
     * Single data source for every row, replaced wholesale by setData.
     */
    private mConvertListEntity data;
    LayoutInflater inflater;
    /**
     * Rebuilt from the entity's classify list on each bind of the grid row.
     */
    private List<ModelHomeEntrance> homeEntrances;
    List<View> mPagerList = new ArrayList<>();
    int pageSize = 10;
    /**
     * Scratch list reused by both goods panels. It is cleared and refilled with one panel's two
     * goods lists on each bind, so only its contents during the current bind matter.
     */
    List<GoodsBeanEntity> goodsBean = new ArrayList<>();
    /**
     * Only handed on to the title holder during bind.
     */
    private RelativeLayout llTop;
    /**
     * Takes the shared drawable as its background whenever the banner page changes.
     */
    private ImageView ivBg;

    /**
     * Loads the rounded banner background once. The same instance is recolored on every banner
     * page change rather than reloaded.
     */
    public ConverHomeAdapter(Context mContext, ImageView ivBg, RelativeLayout llTop) {
        super();
        this.mContext = mContext;
        this.llTop = llTop;
        this.ivBg = ivBg;
        drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_corner_banner_convert_bg);
        inflater = LayoutInflater.from(mContext);
    }
    GradientDrawable drawable;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cnvert_recycle_item_top_banner, viewGroup, false));
        } else if (i == 1) {
            return new ClassIconGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_gridview, viewGroup, false));
        } else if (i == 2) {
            return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_1_22, viewGroup, false));
        } else if (i == 3) {
            return new ImageViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_2_22, viewGroup, false));
        }
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_home_title, viewGroup, false);
        // Overwritten if the title row is ever recreated, so the field always points at the latest
        // title holder.
        myViewPageTitleViewHolder = new ConverHomeListViewPageTitleViewHolder(mContext, rootView);
        return myViewPageTitleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {


        // Dispatches on the holder class rather than the position. Each branch pulls its slice of
        // data and returns while that slice is null.
        if (viewHolder instanceof ClassIconGridViewHolder) {
            if (data == null || data.getGoodsclassify() == null) {
                return;
            }
            // A fresh list on every bind, so rebinding never duplicates entries.
            homeEntrances = new ArrayList<>();
            for (int j = 0; j < data.getGoodsclassify().size(); j++) {//添加分类
                homeEntrances.add(new ModelHomeEntrance(data.getGoodsclassify().get(j).classify_name, data.getGoodsclassify().get(j).classify_img,
                        data.getGoodsclassify().get(j).classify_id));
            }
            ((ClassIconGridViewHolder) viewHolder).mPageMenuLayout.setPageDatas(homeEntrances, new PageMenuViewHolderCreator() {
                // Each grid cell gets a holder that looks up its icon and label once, then binds
                // one ModelHomeEntrance.
                @Override
                public AbstractHolder createHolder(View itemView) {
                    return new AbstractHolder<ModelHomeEntrance>(itemView) {
                        private TextView entranceNameTextView;
                        private ImageView entranceIconImageView;

                        @Override
                        protected void initView(View itemView) {
                            entranceIconImageView = itemView.findViewById(R.id.home_gridview_item_ivs);
                            entranceNameTextView = itemView.findViewById(R.id.home_gridview_item_tv);
                            // Cell height is screen width / 4.8, cast down to an int. On a 1080 px
                            // wide screen that gives 225 px.
                            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth(mContext) / 4.8f)));

                        }

                        @Override
                        public void bindView(RecyclerView.ViewHolder viewHolder, ModelHomeEntrance data, int position) {
                            entranceNameTextView.setText(data.getName());
                            // Image URLs containing .gif load as animated GIFs with source disk
                            // caching. Any other URL loads as a center-cropped bitmap, falling
                            // back to default_goods on error.
                            if (data.getImage().contains(".gif")) {
                                Glide.with(mContext)
                                        .load(data.getImage())
                                        .asGif()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(entranceIconImageView);
                            } else {
                                Glide.with(mContext)
                                        .load(data.getImage())
                                        .asBitmap()
                                        .centerCrop()
                                        .error(R.mipmap.default_goods)
                                        .into(entranceIconImageView);
                            }
                            // The click listener is reattached on each bind so it captures the
                            // entry now shown. It opens the category list with that entry's id and
                            // titlColor "yes".
                            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, ConverGoodListActivity.class);
                                    intent.putExtra("classifyId", data.getId());
                                    intent.putExtra("titlColor", "yes");
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    };
                }

                @Override
                public int getLayoutId() {
                    // Layout inflated for every cell this creator builds.
                    return R.layout.item_home_gridview_item;
                }
            });

            // The page indicator shows only with more than 10 categories: 10 entries hides it, 11
            // shows it. Its dot count is taken from the layout's own page count.
            if (data.getGoodsclassify().size() > 10) {
                ((ClassIconGridViewHolder) viewHolder).entranceIndicatorView.setVisibility(View.VISIBLE);
            } else {
                ((ClassIconGridViewHolder) viewHolder).entranceIndicatorView.setVisibility(View.GONE);
            }
            ((ClassIconGridViewHolder) viewHolder).entranceIndicatorView.setIndicatorCount(((ClassIconGridViewHolder) viewHolder).mPageMenuLayout.getPageCount());
            ((ClassIconGridViewHolder) viewHolder).mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                // Keeps the highlighted indicator dot in step with the grid page that is selected.
                @Override
                public void onPageSelected(int pos) {
                    ((ClassIconGridViewHolder) viewHolder).entranceIndicatorView.setCurrentIndicator(pos);
                }
            });
        } else if (viewHolder instanceof ImageViewHolder) {
            if (data == null) {
                return;
            }
            // With at least one headline string the switcher cycles through them; otherwise the
            // switcher is hidden.
            if (data.strings != null && data.strings.size() > 0) {
                ((ImageViewHolder) viewHolder).viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                    @Override
                    public void switchTONextView(View nextView, int currentSwitchCount) {
                        if (nextView == null) {
                            return;
                        }
                        // Wraps the running switch count around the list. With 3 strings, switch
                        // count 7 shows index 7 % 3 = 1.
                        String content = data.strings.get(currentSwitchCount % data.strings.size());
                        ((TextView) nextView.findViewById(R.id.textview)).setText(content);

                    }
                });

                ((ImageViewHolder) viewHolder).viewSwitcher.setContentLayout(R.layout.item_home_switch_view);
            } else {
                ((ImageViewHolder) viewHolder).viewSwitcher.setVisibility(View.GONE);
            }
            // The scroll-strip background is loaded only when stringsImgs is set.
            if (data.stringsImgs != null) {
                Glide.with(mContext).load(data.stringsImgs).asBitmap().error(R.mipmap.default_goods).into(((ImageViewHolder) viewHolder).ivScrollBg);
            }
            if (data == null || data.getZcExGoods() == null || data.getFxExGoods() == null) {
                return;
            }
            // ZcExGoods go first and FxExGoods after. With two of each, images iv_1 to iv_4 show
            // them in the same order onClick reads them.
            goodsBean.clear();
            goodsBean.addAll(data.getZcExGoods());
            goodsBean.addAll(data.getFxExGoods());
            // Image j shows the goods at index j of that combined list.
            for (int j = 0; j < goodsBean.size(); j++) {
                Glide.with(mContext).load(goodsBean.get(j).getGoods_img()).asBitmap().error(R.mipmap.default_goods).into(((ImageViewHolder) viewHolder).imageViewList.get(j));
            }
        } else if (viewHolder instanceof ImageViewHolder2) {
            if (data == null || data.getXpExGoods() == null || data.getTjExGoods() == null) {
                return;
            }
            // Same pattern for the second panel: XpExGoods first, then TjExGoods, matching the
            // order ImageViewHolder2.onClick reads them.
            goodsBean.clear();
            goodsBean.addAll(data.getXpExGoods());
            goodsBean.addAll(data.getTjExGoods());
            for (int j = 0; j < goodsBean.size(); j++) {
                Glide.with(mContext).load(goodsBean.get(j).getGoods_img()).asBitmap().error(R.mipmap.default_goods).into(((ImageViewHolder2) viewHolder).imageViewList.get(j));
            }
        } else if (viewHolder instanceof ConverHomeListViewPageTitleViewHolder) {
            // The title row receives the top layout and the label list, and stays unbound until
            // data is set.
            if (data == null) {
                return;
            }
            ((ConverHomeListViewPageTitleViewHolder) viewHolder).bindData(llTop,data.getLabels());
        } else if (viewHolder instanceof BannerViewHolder) {
            // The holder constructor may already have set banner data. Setting it again here lets
            // a later setData reach an existing banner.
            if (data != null) {
                ((BannerViewHolder) viewHolder).banner.setData(R.layout.homerecycle_top_banner_content, data.getBanner(), null);
            }
        }
    }


    //设置recycle数据源
    public void setData(mConvertListEntity data) {
        // Replacing the entity and refreshing every row is how new data reaches the list.
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * Delegates to the title row holder and gives null before that row has been created.
     */
    public final ConvertListHomeChildRecyclerView getCurrentChildRecyclerView() {
        if (myViewPageTitleViewHolder != null) {
            return myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }


    @Override
    public int getItemCount() {
        // The row count stays at five whatever data holds. Missing data only leaves rows unbound.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0 to 3 use their own number as the type. Every later row, here only row 4, uses
        // type 4.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Sets up the banner once per holder: click routing, page filling, the indicator and
     * page-change recoloring.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        BGABanner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            banner.setDelegate(new BGABanner.Delegate<View, mConvertListEntity.BannerBean>() {

                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, mConvertListEntity.BannerBean model, int position) {
                    // to_type picks the destination. "0" opens banner_url in a web view, "1" and
                    // "9" open goods detail with mode "0" or "3", and "2" calls
                    // IntentToHospDeatils. "3" opens the home goods list, "4" convert goods
                    // detail, "5" the mine convert list, "6" the share page, and "7" MainActivity.
                    // Any other value does nothing.
                    if (model.getTo_type().equals("0")) {
                        intent = new Intent(mContext, NormalWebViewActivity.class);
                        intent.putExtra("url", model.getBanner_url());
                        intent.putExtra("title", "no");
                        mContext.startActivity(intent);
                    } else if (model.getTo_type().equals("1")) {
                        IntentUtils.IntentToGoodsDetial(mContext, model.getTo_id(), "0", null, null, itemView);
                    } else if (model.getTo_type().equals("2")) {
                        IntentUtils.IntentToHospDeatils(mContext, model.getTo_id());
                    } else if (model.getTo_type().equals("3")) {
                        intent = new Intent(mContext, HomeGoodListActivity.class);
                        intent.putExtra("classifyId", model.getTo_id());
                        intent.putExtra("titlColor", "yes");
                        mContext.startActivity(intent);
                    } else if (model.getTo_type().equals("4")) {
                        // Takes the id from the adapter's current banner list at the clicked
                        // position rather than from the model argument.
                        IntentUtils.IntentToConvertGoodsDetial(mContext, data.getBanner().get(position).getTo_id(), "1");
                    } else if (model.getTo_type().equals("5")) {
                        Intent intent = new Intent(mContext, MineConverGoodListActivity.class);
                        intent.putExtra("classifyId", model.getTo_id());
                        intent.putExtra("titlColor", "yes");
                        mContext.startActivity(intent);
                    } else if (model.getTo_type().equals("6")) {
                        // The share page path carries the current user id, so the login check
                        // comes first. Logged-out users are sent to login instead.
                        if (UserUtils.getInstance().isLogin()) {
                            IntentUtils.IntentToCommonWebView(mContext, true, false, 3, true,
                                    "/app/user/getMyShare?userId=" + UserUtils.getInstance().getUid());
                        } else {
                            IntentUtils.IntentToLogin(mContext);
                        }
                    } else if (model.getTo_type().equals("7")) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // With CLEAR_TOP, an existing MainActivity in the task is brought forward
                        // and the activities above it are finished.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    } else if (model.getTo_type().equals("9")) {
                        IntentUtils.IntentToGoodsDetial(mContext, model.getTo_id(), "3", null, null, itemView);
                    }
                }
            });
            banner.setAdapter(new BGABanner.Adapter<View, mConvertListEntity.BannerBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, mConvertListEntity.BannerBean model, int position) {
                    // Each banner page shows its banner_img URL in a Fresco SimpleDraweeView.
                    SimpleDraweeView simpleDraweeView = itemView.findViewById(R.id.sdv_item_fresco_content);
                    simpleDraweeView.setImageURI(Uri.parse(model.getBanner_img()));
                }
            });
            // A DashPointView serves as the banner's page indicator.
            DashPointView indicator = new DashPointView(mContext);
            banner.setIndicator(indicator);
            // Data exists here only if setData ran before this holder was created.
            if (data != null) {
                banner.setData(R.layout.homerecycle_top_banner_content, data.getBanner(), null);
            }
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Parses the page's banner_background string, such as "#FF0000", as a color,
                    // recolors the shared drawable and reapplies it to ivBg. Color.parseColor
                    // throws IllegalArgumentException for a string it cannot parse.
                    int parseColor = Color.parseColor(data.getBanner().get(position).getBanner_background());
                    drawable.setColor(parseColor);
                    ivBg.setBackgroundDrawable(drawable);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * First goods panel: four images and two titles, all six sharing one click handler.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.tv_1)
        AppCompatTextView tv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.tv_2)
        AppCompatTextView tv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        @BindView(R.id.viewSwitcher)
        UpDownViewSwitcher viewSwitcher;
        /**
         * Looked up directly by id, before ButterKnife binds the annotated fields.
         */
        ImageView ivScrollBg;
        /**
         * Filled in the order iv_1 to iv_4; that order decides which goods each image shows in
         * onBindViewHolder.
         */
        List<ImageView> imageViewList = new ArrayList<>();

        public ImageViewHolder(View itemView) {
            super(itemView);
            ivScrollBg = itemView.findViewById(R.id.iv_scroll_bar);
            ButterKnife.bind(this, itemView);
            imageViewList.add(iv1);
            imageViewList.add(iv2);
            imageViewList.add(iv3);
            imageViewList.add(iv4);
            iv1.setOnClickListener(this);
            iv2.setOnClickListener(this);
            iv3.setOnClickListener(this);
            iv4.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Images 1 and 2 open the first two ZcExGoods and images 3 and 4 the first two
            // FxExGoods, each with its own goodsType. The titles open the convert list with
            // section types "0" and "1".
            switch (v.getId()) {
                case R.id.iv_1:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getZcExGoods().get(0).getGoods_id(), data.getZcExGoods().get(0).goodsType);
                    break;
                case R.id.tv_1:
                    toConvertList("0", "种草好物");
                    break;
                case R.id.iv_2:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getZcExGoods().get(1).getGoods_id(), data.getZcExGoods().get(1).goodsType);
                    break;
                case R.id.tv_2:
                    toConvertList("1", "发现好货");
                    break;
                case R.id.iv_3:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getFxExGoods().get(0).getGoods_id(), data.getFxExGoods().get(0).goodsType);
                    break;
                case R.id.iv_4:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getFxExGoods().get(1).getGoods_id(), data.getFxExGoods().get(1).goodsType);
                    break;
            }
        }
    }

    /**
     * Second goods panel, built like ImageViewHolder but without the switcher and scroll
     * background.
     */
    class ImageViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;

        List<ImageView> imageViewList = new ArrayList<>();

        public ImageViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageViewList.add(iv1);
            imageViewList.add(iv2);
            imageViewList.add(iv3);
            imageViewList.add(iv4);
            iv1.setOnClickListener(this);
            iv2.setOnClickListener(this);
            iv3.setOnClickListener(this);
            iv4.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Images open the first two XpExGoods and TjExGoods. The titles open the convert list
            // with section types "2" and "3".
            switch (v.getId()) {
                case R.id.iv_1:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getXpExGoods().get(0).getGoods_id(), data.getXpExGoods().get(0).goodsType);
                    break;
                case R.id.iv_2:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getXpExGoods().get(1).getGoods_id(), data.getXpExGoods().get(1).goodsType);
                    break;
                case R.id.iv_3:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getTjExGoods().get(0).getGoods_id(), data.getTjExGoods().get(0).goodsType);
                    break;
                case R.id.iv_4:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getTjExGoods().get(1).getGoods_id(), data.getTjExGoods().get(1).goodsType);
                    break;
                case R.id.tv_1:
                    toConvertList("2", "新品首发");
                    break;
                case R.id.tv_2:
                    toConvertList("3", "热门推荐");
                    break;
            }
        }
    }

    /**
     * Row 1 holder. onBindViewHolder fills mPageMenuLayout and drives entranceIndicatorView.
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        PageMenuLayout mPageMenuLayout;
        IndicatorView entranceIndicatorView;
        RelativeLayout rlViewpage;

        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Opens MineConverGoodListActivity for one home section. homeType is the section code ("0" to
     * "3" from the two panels), and title is passed on as given.
     */
    private void toConvertList(String type, String title) {
        Intent intent = new Intent(mContext, MineConverGoodListActivity.class);
        intent.putExtra("homeType", type);
        intent.putExtra("titlColor", "yes");
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }
}
