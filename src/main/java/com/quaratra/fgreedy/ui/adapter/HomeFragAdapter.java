/*
 * Builds a home screen list with six rows: a banner, a paged grid of category icons, a horizontal
 * goods strip with a "more" link, up to three images, a row of tab titles, and a CustomViewpager
 * showing three fragments. getItemViewType makes each view type equal its position.
 * onCreateViewHolder inflates the matching layout and keeps each new holder in a field, and
 * onBindViewHolder fills it from the BaseEntity<HomeDataBean> given to the constructor or setData.
 * The title row and the pager row share state: tab clicks (onClick) and page changes
 * (onPageSelected) both go through selectCurrentText, which records currentPos, reports it to the
 * HomeFrags host and restyles the titles. setOneDatas, setTwoDatas and setThreeDatas pass list
 * data straight to the three tab fragments.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.fgreedy.entity.HomeListBean;
import com.quaratra.fgreedy.ui.activity.HomeGoodListActivity;
import com.quaratra.fgreedy.ui.activity.HomeSeckillActivity;
import com.quaratra.fgreedy.ui.activity.NormalWebViewActivity;
import com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.HotRecommAdapter;
import com.quaratra.fgreedy.ui.fragment.HomeFrags;
import com.quaratra.fgreedy.ui.fragment.homeFrag.OneFragment;
import com.quaratra.fgreedy.ui.fragment.homeFrag.ThreeFragment;
import com.quaratra.fgreedy.ui.fragment.homeFrag.TwoFragment;
import com.quaratra.fgreedy.utils.CornerTransform;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.view.CustomViewpager;
import com.quaratra.praise.view.WrapContentGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the pager's page listener and as the click listener for the tab titles, so
 * both routes land in the same selection code.
 */
public class HomeFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String TAG = "MyINfoAdapter";
    private HotRecommAdapter hotRecommAdapter;
    private BaseEntity<HomeDataBean> data;
    private int height, width;
    private double longitude, latitude;
    onItemClickListener mItemClickListener;
    /**
     * Each of these fields holds the last holder created for its view type. Methods outside
     * binding, such as onClick, onPageSelected and selectCurrentText, reach the title and pager
     * rows through them, so those rows must have been created first.
     */
    BannerViewHolder bannerViewHolder;
    ClassIconGridViewHolder gridViewHolder;
    SecKillViewHolder recommViewHolder;
    ImageViewHolder mImageViewHolder;
    MyViewPageViewHolder myViewPageViewHolder;
    MyViewPageTitleViewHolder myViewPageTitleViewHolder;
    private MineMsgAdapter homePageAdapter;
    private OneFragment oneFragment;
    private TwoFragment twoFragment;
    private ThreeFragment threeFragment;
    private int videoHeight;
    private ImageView ivBg = null;
    /**
     * Holds the six tab title views of row 4. Two views lead to each of the three pages (see
     * onClick).
     */
    public class MyViewPageTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_home_tablayout_like)
        TextView tvLike;
        @BindView(R.id.tv_home_tablayout_doctor)
        TextView tvDoctor;
        @BindView(R.id.tv_home_tablayout_chosen)
        TextView tvChosen;
        @BindView(R.id.tv_home_tablayout_hospital)
        TextView tvospital;
        @BindView(R.id.tv_home_tablayout_good_store)
        TextView tvGoodStore;
        @BindView(R.id.tv_home_tablayout_big_shot)
        TextView tvBigShot;

        public MyViewPageTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    ViewPager.OnPageChangeListener listener;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Restyles the titles, then lets the pager adjust its height to the newly selected page
        // through resetHeight.
        selectCurrentText(position);
        myViewPageViewHolder.mViewpage.resetHeight(position);
    }
    /**
     * Records the page and reports it to the host, then highlights the matching title: white text
     * on shape_corner_four for the selected one, no background and C10_10_10 text for the other
     * two. Positions outside 0 to 2 only update currentPos and the host. Only tvLike, tvBigShot
     * and tvGoodStore are restyled here; the other three title views keep their styling from the
     * layout.
     */
    private void selectCurrentText(int position) {
        // currentPos is read again when the pager row is rebound, so the selected page survives
        // notifyDataSetChanged.
        currentPos = position;
        mContext.setCurrentViewPagePosition(position);
        switch (position) {
            case 0:
                myViewPageTitleViewHolder.tvLike.setBackgroundResource(R.drawable.shape_corner_four);
                myViewPageTitleViewHolder.tvLike.setTextColor(mContext.getResources().getColor(R.color.white));
                myViewPageTitleViewHolder.tvBigShot.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvBigShot.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                myViewPageTitleViewHolder.tvGoodStore.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                break;
            case 1:
                myViewPageTitleViewHolder.tvBigShot.setBackgroundResource(R.drawable.shape_corner_four);
                myViewPageTitleViewHolder.tvBigShot.setTextColor(mContext.getResources().getColor(R.color.white));
                myViewPageTitleViewHolder.tvLike.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvLike.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                myViewPageTitleViewHolder.tvGoodStore.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                break;
            case 2:
                myViewPageTitleViewHolder.tvGoodStore.setBackgroundResource(R.drawable.shape_corner_four);
                myViewPageTitleViewHolder.tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.white));
                myViewPageTitleViewHolder.tvLike.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvLike.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                myViewPageTitleViewHolder.tvBigShot.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvBigShot.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    private HomeFrags mContext = null;
    /**
     * height is stored as given. imglv becomes ivBg, whose background the banner tints on each
     * page change. The three fragments are created once here and reused by every later bind of the
     * pager row.
     */
    public HomeFragAdapter(HomeFrags context, final int height, BaseEntity<HomeDataBean> datas, ImageView imglv) {
        this.mContext = context;
        ivBg = imglv;
        this.data = datas;
        this.height = height;
        // Field initializers run before the constructor body, so titleList and fragmentList
        // already exist here even though they are declared further down.
        titleList.clear();
        titleList.add("标签一");
        titleList.add("标签二");
        titleList.add("标签三");

        // List order sets the page index: oneFragment is page 0, twoFragment page 1 and
        // threeFragment page 2. This matches the cases in selectCurrentText and onClick.
        oneFragment = new OneFragment();
        twoFragment = new TwoFragment();
        threeFragment = new ThreeFragment();
        fragmentList.clear();
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
    }
    /**
     * Index of the selected tab page. It starts at 0, so the first bind of the pager shows
     * oneFragment.
     */
    int currentPos = 0;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_tablayout_big_shot:
            case R.id.tv_home_tablayout_doctor:
                myViewPageViewHolder.mViewpage.setCurrentItem(1);
                // Called directly because the pager reports onPageSelected only when the page
                // actually changes. Tapping the current tab still needs the styling applied. When
                // the page does change, selectCurrentText runs again from onPageSelected with the
                // same value.
                selectCurrentText(1);
                break;
            case R.id.tv_home_tablayout_chosen:
            case R.id.tv_home_tablayout_like:
                myViewPageViewHolder.mViewpage.setCurrentItem(0);
                selectCurrentText(0);
                break;
            case R.id.tv_home_tablayout_good_store:
            case R.id.tv_home_tablayout_hospital:
                myViewPageViewHolder.mViewpage.setCurrentItem(2);
                selectCurrentText(2);
                break;
        }
    }
    /**
     * Only stores the coordinates.
     */
    public void setLoc(double longitude, double latitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) manager;
        }
    }
    /**
     * Because getItemViewType returns the position itself, type 0 is the banner, 1 the icon grid,
     * 2 the goods strip, 3 the image row, 4 the titles, and any other value the pager.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 进行判断显示类型，来创建返回不同的View
        if (viewType == 0) {
            bannerViewHolder = new BannerViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.homerecycle_item_top_banner, parent, false));
            return bannerViewHolder;
        } else if (viewType == 1) {
            gridViewHolder = new ClassIconGridViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_gridview, parent, false));
            return gridViewHolder;
        } else if (viewType == 2) {
            recommViewHolder = new SecKillViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_seckill, parent, false));
            return recommViewHolder;
        } else if (viewType == 3) {
            mImageViewHolder = new ImageViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_item_img, parent, false));
            return mImageViewHolder;
        } else if (viewType == 4) {
            myViewPageTitleViewHolder = new MyViewPageTitleViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_title, parent, false));
            return myViewPageTitleViewHolder;
        } else {
            myViewPageViewHolder = new MyViewPageViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.layout_view_page, parent, false));
            return myViewPageViewHolder;
        }
    }
    /**
     * Rebuilds each row's contents from data on every bind. Rows whose data is missing are left as
     * inflated.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position2) {
        if (holder instanceof BannerViewHolder) {
            // Expects getData() to be non-null whenever data is non-null, because it is
            // dereferenced without a check.
            if (data != null && data.getData().getBanner() != null) {
                ((BannerViewHolder) holder).banner.setDelegate(new BGABanner.Delegate<View, HomeDataBean.BannerBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, HomeDataBean.BannerBean model, int position) {
                        // to_type decides where a tap leads: "0" opens banner_url in
                        // NormalWebViewActivity, "1" a goods detail, "2" a hospital detail, and
                        // "3" HomeGoodListActivity for the to_id category. Any other value does
                        // nothing.
                        if (model.getTo_type().equals("0")) {    //跳转链接
                            Intent intent = new Intent(mContext.getContext(), NormalWebViewActivity.class);
                            intent.putExtra("url", model.getBanner_url());
                            intent.putExtra("title", "no");
                            mContext.startActivity(intent);
                        } else if (model.getTo_type().equals("1")) {  //跳转具体商品
                            IntentUtils.IntentToGoodsDetial(mContext.getContext(), model.getTo_id(), "0", null, null, itemView);
                        } else if (model.getTo_type().equals("2")) {  //跳转具体医院
                            IntentUtils.IntentToHospDeatils(mContext.getContext(), model.getTo_id());
                        } else if (model.getTo_type().equals("3")) {  //跳转分类列表
                            Intent intent = new Intent(mContext.getContext(), HomeGoodListActivity.class);
                            intent.putExtra("classifyId", model.getTo_id());
                            intent.putExtra("titlColor", "yes");
                            mContext.startActivity(intent);
                        }
                    }
                });
                ((BannerViewHolder) holder).banner.setAdapter(new BGABanner.Adapter<View, HomeDataBean.BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, HomeDataBean.BannerBean model, int position) {
                        SimpleDraweeView sdvContent = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                        sdvContent.setImageURI(Uri.parse(model.getBanner_img()));
                    }
                });
                ((BannerViewHolder) holder).banner.setData(R.layout.homerecycle_top_banner_content, data.getData().getBanner(), null);
                ((BannerViewHolder) holder).banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        GradientDrawable bg = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_corner_banner_bg);
                        bg.setColor(Color.parseColor(data.getData().getBanner().get(position).getBanner_background()));
                        ivBg.setBackgroundDrawable(bg);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

        } else if (holder instanceof ClassIconGridViewHolder) {
            // Splits the category list into pages of 10. Each page is one WrapContentGridView, and
            // the ViewPager swipes between them.
            List<View> pagerlist = new ArrayList<>();
            //将gridview当作单个页面 填入到viewpager
            LayoutInflater layoutInflater = LayoutInflater.from(mContext.getContext());  //初始化LayoutInflater
            if (data != null) {
                if (data.getData().getGoodsclassify() == null) {
                    return;
                }
                // Rounds up so a partial page still gets its own grid. For example, 23 categories
                // give ceil(2.3) = 3 pages, and an empty list gives 0 pages.
                int pageCount = (int) Math.ceil(data.getData().getGoodsclassify().size() * 1.0 / 10);
                Log.i(TAG, "onBindViewHolder: " + pageCount);
                for (int i = 0; i < pageCount; i++) {
                    // Inflated with the pager as parent for layout params but not attached,
                    // because ViewPagerAdapter adds the page itself.
                    WrapContentGridView gridView = (WrapContentGridView) layoutInflater.inflate(R.layout.itme_home_gridview, ((ClassIconGridViewHolder) holder).mViewpager, false); //引入布局
                    // Each adapter gets the whole list plus the page index and the page size 10.
                    HomeGridviewAdapter adapter = new HomeGridviewAdapter(mContext.getContext(), data.getData().getGoodsclassify(), i, 10);
                    gridView.setAdapter(adapter);                   //填充gridview数据
                    pagerlist.add(gridView);
                    // Copied into a final local so each page's click listener keeps its own index.
                    final int pageIndex = i;
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Turns a cell on a page back into an index in the whole list. For
                            // example, page 2, cell 2 is 2 * 10 + 2 = 22, the last of 23
                            // categories.
                            IntentUtils.IntentToGoodsList(mContext.getContext(), data.getData().getGoodsclassify().get(pageIndex * 10 + position).getClassify_id());
                        }
                    });
                    gridView.setFocusable(false);
                }
                Log.i(TAG, "pagerlist的长度" + pagerlist.size() + " -------pageCount +++ " + pageCount);
                // Dots are built only when there is more than one page. With one page the
                // indicator row is not touched here.
                if (pageCount > 1) {
                    addLunBoPoints(pageCount, ((ClassIconGridViewHolder) holder).ivIndicator);       //填充轮播图的点
                }
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pagerlist);
                ((ClassIconGridViewHolder) holder).mViewpager.setAdapter(viewPagerAdapter);      //填充viewpager数据

            }
        } else if (holder instanceof SecKillViewHolder) {
            // Set on every bind, even when there are no goods, so the inner list always scrolls
            // sideways.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getContext(), LinearLayout.HORIZONTAL, false);
            ((SecKillViewHolder) holder).recommRecyclerView.setLayoutManager(layoutManager);
            if (data != null&&data.getData().getGoods() != null) {
                HotRecommAdapter recommAdapter = new HotRecommAdapter(mContext, data.getData().getGoods());
                ((SecKillViewHolder) holder).recommRecyclerView.setAdapter(recommAdapter);
                recommAdapter.setOnItemClickListener(new HotRecommAdapter.ProfitDetialClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        // Passes the tapped item's goods_id, goodsType and hospital_id from the
                        // same getGoods() list the HotRecommAdapter was built with.
                        IntentUtils.IntentToGoodsDetial(mContext.getContext(), data.getData().getGoods().get(position).goods_id, data.getData().getGoods().get(position).goodsType, data.getData().getGoods().get(position).hospital_id, null, view);
                    }
                });
                ((SecKillViewHolder) holder).rlMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext.getContext(), HomeSeckillActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                ((SecKillViewHolder) holder).recommRecyclerView.setFocusable(false);
            }
        } else if (holder instanceof ImageViewHolder) {    //下面单个图片的holder
            // Needs at least one entry. Each further image is loaded only if its entry exists, so
            // with two entries ivNeckTicket keeps its layout image.
            if (data != null && data.getData() != null && data.getData().getNiceclassify() != null && data.getData().getNiceclassify().size() != 0) {
                // Corner radius is 3dp converted to pixels for this screen. One transformation
                // object is shared by all three loads.
                CornerTransform transformation = new CornerTransform(mContext.getContext(), DensityUtil.dip2px(mContext.getContext(), 3));
                transformation.setExceptCorner(false, false, false, false);
                // The first image is not center-cropped, unlike the other two. Load failures show
                // seat_img.
                Glide.with(mContext).load(data.getData().getNiceclassify().get(0).getNice_img()).asBitmap().error(R.mipmap.seat_img).transform(transformation).into(((ImageViewHolder) holder).ivSeckill);
                if (data.getData().getNiceclassify().size() > 1)
                    Glide.with(mContext).load(data.getData().getNiceclassify().get(1).getNice_img()).asBitmap().centerCrop().error(R.mipmap.seat_img).transform(transformation).into(((ImageViewHolder) holder).ivSignIn);
                if (data.getData().getNiceclassify().size() > 2)
                    Glide.with(mContext).load(data.getData().getNiceclassify().get(2).getNice_img()).asBitmap().centerCrop().error(R.mipmap.seat_img).transform(transformation).into(((ImageViewHolder) holder).ivNeckTicket);
                ((ImageViewHolder) holder).ivSeckill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ((ImageViewHolder) holder).ivSignIn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ((ImageViewHolder) holder).ivNeckTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        } else if (holder instanceof MyViewPageTitleViewHolder) {
            ((MyViewPageTitleViewHolder) holder).tvBigShot.setOnClickListener(this);
            ((MyViewPageTitleViewHolder) holder).tvDoctor.setOnClickListener(this);
            ((MyViewPageTitleViewHolder) holder).tvLike.setOnClickListener(this);
            ((MyViewPageTitleViewHolder) holder).tvChosen.setOnClickListener(this);
            ((MyViewPageTitleViewHolder) holder).tvospital.setOnClickListener(this);
            ((MyViewPageTitleViewHolder) holder).tvGoodStore.setOnClickListener(this);
        } else if (holder instanceof MyViewPageViewHolder) {
            ((MyViewPageViewHolder) holder).mViewpage.setId(position2);
            // Gives each tab fragment the pager that holds it.
            oneFragment.setmViewpage(((MyViewPageViewHolder) holder).mViewpage);
            twoFragment.setmViewpage(((MyViewPageViewHolder) holder).mViewpage);
            threeFragment.setmViewpage(((MyViewPageViewHolder) holder).mViewpage);
            // A new MineMsgAdapter is built on every bind from the same titles and fragment
            // instances, using the host activity's support FragmentManager.
            homePageAdapter = new MineMsgAdapter(mContext.getActivity().getSupportFragmentManager(), titleList, fragmentList);
            ((MyViewPageViewHolder) holder).mViewpage.setAdapter(homePageAdapter);
            ((MyViewPageViewHolder) holder).mViewpage.setCurrentItem(currentPos);
            ((MyViewPageViewHolder) holder).mViewpage.addOnPageChangeListener(this);
        }
    }
    /**
     * Three placeholder titles set in the constructor, one per page.
     */
    private ArrayList<String> titleList = new ArrayList<String>(); //页卡标题集合
    /**
     * The three tab fragments in page order, shared with MineMsgAdapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Holds whichever list was passed last to setOneDatas, setTwoDatas or setThreeDatas.
     */
    private List<HomeListBean> datas = null;

    /**
     * Dot views for the icon grid, in page order. The list is rebuilt with the row on each call of
     * addLunBoPoints.
     */
    private List<ImageView> points = new ArrayList<>();

    /**
     * Adds pagerCount dot images to the indicator row. The first dot is enabled and the rest
     * disabled, marking page 0 as current. For example, 3 pages give one enabled dot followed by
     * two disabled ones.
     */
    private void addLunBoPoints(int pagerCount, LinearLayout ll_viewpager) {
        // Clearing both the row and the list first keeps dots from piling up when the grid row is
        // bound again.
        ll_viewpager.removeAllViews();
        points.clear();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp, so the spacing looks different on screens of different
        // density.
        layoutParams.leftMargin = 10;
        layoutParams.bottomMargin = 5;
        layoutParams.topMargin = 5;
        for (int i = 0; i < pagerCount; i++) {
            ImageView image = new ImageView(mContext.getContext());
            image.setImageResource(R.drawable.lunbo_points_big_images);
            if (i == 0) {
                image.setEnabled(true);
            } else {
                image.setEnabled(false);
            }
            //将点图片添加到布局中
            ll_viewpager.addView(image, layoutParams);
            points.add(image);
        }
    }

    /**
     * Replaces the whole entity and rebinds all six rows, which rebuilds the grid pages, banner
     * and goods adapters from the new data.
     */
    public void setData(BaseEntity<HomeDataBean> entity) {
        this.data = entity;
        notifyDataSetChanged();      // 重新绘制
    }
    /**
     * Sends the list straight to the page 0 fragment without rebinding any row.
     */
    public void setOneDatas(List<HomeListBean> newDatas) {
        this.datas = newDatas;
        if (oneFragment != null) {
            oneFragment.setData(newDatas);
        }
    }
    /**
     * Same as setOneDatas, but for the page 1 fragment.
     */
    public void setTwoDatas(List<HomeListBean> newDatas) {
        this.datas = newDatas;
        if (twoFragment != null) {
            twoFragment.setData(newDatas);
        }
    }
    /**
     * Same as setOneDatas, but for the page 2 fragment.
     */
    public void setThreeDatas(List<HomeListBean> newDatas){
        this.datas = newDatas;
        if (threeFragment != null) {
            threeFragment.setData(newDatas);
        }
    }
    @Override
    public int getItemCount() {
        // Fixed at six rows, one for each view type, whether or not data has arrived.
        return 6;
    }
    @Override
    public long getItemId(int position) {
        // Each position holds a different row, so using the position as the id keeps ids unique.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Maps positions 0 to 4 to types 0 to 4, and every later position to 5. With six rows each
        // type appears exactly once.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else if (position == 4) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Callback type stored by setOnItemClickListener.
     */
    public interface onItemClickListener {
        void onItemClick(View itemView, int position);
    }
    /**
     * Row 0; its banner field is filled through ButterKnife.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        BGABanner banner;
        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Row 2: the horizontal goods list, the "more" area that opens HomeSeckillActivity, and a text
     * view.
     */
    class SecKillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_good_goods_recycleview)
        RecyclerView recommRecyclerView;
        @BindView(R.id.rl_home_sec_kill)
        RelativeLayout rlMore;
        @BindView(R.id.tv_home_seckill_txt)
        TextView tvSeckill;

        public SecKillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Row 1: the pager of category grids and the row that holds its dots.
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lunbo_item_home_viewpager)
        ViewPager mViewpager;
        @BindView(R.id.ll_item_home_indictor)
        LinearLayout ivIndicator;

        public ClassIconGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row 3: three image slots filled from the first three niceclassify entries, plus a text view.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_item_seckill)
        ImageView ivSeckill;
        @BindView(R.id.iv_home_signIn)
        ImageView ivSignIn;
        @BindView(R.id.iv_home_neck_visit_card)
        ImageView ivNeckTicket;
        @BindView(R.id.tv_home_tablayout_change)
        TextView tvChange;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Row 5: the pager of the three tab fragments. It is public so code outside binding can call
     * setCurrentItem and resetHeight on it.
     */
    class MyViewPageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vp_home_viewpage)
        public CustomViewpager mViewpage;
        public MyViewPageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
