/*
 * Feeds a RecyclerView with exactly three rows built from a single BaseEntity<ConverListBean>,
 * given to the constructor or replaced through setData. Row 0 is a banner carousel above a
 * ViewPager whose pages each hold a grid of up to 10 category icons, plus indicator dots when
 * there is more than one page. Rows 1 and 2 are horizontal lists of goods, each with its own
 * adapter. Every click handler reads the data field when the click happens, not when the row is
 * bound, so it always sees whatever setData last stored.
 */
package com.quaratra.fgreedy.ui.adapter.mConverAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.ConverListBean;
import com.quaratra.fgreedy.ui.activity.ConverGoodListActivity;
import com.quaratra.fgreedy.ui.activity.NormalWebViewActivity;
import com.quaratra.fgreedy.ui.adapter.ViewPagerAdapter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.WindowDisplayManager;
import com.quaratra.praise.view.WrapContentGridView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row layout is fixed: getItemViewType maps position 0 to type 0 and all other positions to type
 * 1, and onCreateViewHolder turns those types into BannerViewHolder and ClassIconGridViewHolder.
 */
public class ConvertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ConvertListAdapter";
    private Context mContext = null;

    /**
     * May be null until setData is called; the bind code checks this before building adapters,
     * except inside click handlers.
     */
    private BaseEntity<ConverListBean> data = null;
    /**
     * These hold the most recently created holder of each kind; nothing else in this class reads
     * them.
     */
    BannerViewHolder bannerViewHolder;
    ClassIconGridViewHolder gridViewHolder;

    public ConvertListAdapter(Context mContext, BaseEntity<ConverListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 only ever arrives for position 0, so only one banner holder is normally created.
        if (viewType == 0) {
            bannerViewHolder = new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_banner, parent, false));
            return bannerViewHolder;
        } else {
            gridViewHolder = new ClassIconGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_gridview, parent, false));
            return gridViewHolder;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannerViewHolder) {
            final BannerViewHolder holderbanner = (BannerViewHolder) holder;
            //首先适配轮播图的高度
            holderbanner.mRollPagerView.setLayoutParams(WindowDisplayManager.getRlBannerHeight(mContext, holderbanner.mRollPagerView));
            // Banner clicks branch on to_type: "0" opens NormalWebViewActivity with the banner
            // URL, "1" and "4" go through IntentUtils with to_id, and "5" opens
            // ConverGoodListActivity filtered by to_id. Any other value does nothing.
            holderbanner.mRollPagerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (data.getData().getBanner().get(position).to_type.equals("0")) {
                        Intent in = new Intent(mContext, NormalWebViewActivity.class);
                        in.putExtra("url", data.getData().getBanner().get(position).banner_url);
                        in.putExtra("title", "no");
                        mContext.startActivity(in);
                    } else if (data.getData().getBanner().get(position).to_type.equals("1")) {
                        IntentUtils.IntentToGoodsDetial(mContext, data.getData().getBanner().get(position).to_id, "0", null, null, ((BannerViewHolder) holder).mRollPagerView);
                    } else if (data.getData().getBanner().get(position).to_type.equals("4")) {
                        IntentUtils.IntentToConvertGoodsDetial(mContext, data.getData().getBanner().get(position).to_id, "1");
                    } else if (data.getData().getBanner().get(position).to_type.equals("5")) {
                        Intent intent = new Intent(mContext, ConverGoodListActivity.class);
                        intent.putExtra("titlColor", "yes");
                        intent.putExtra("classifyId", data.getData().getBanner().get(position).to_id);
                        mContext.startActivity(intent);
                    }
                }
            });
            // A new ConverBannerAdapter is built on every bind, so calling setData refreshes the
            // banner with the new list.
            if (data != null && data.getData().getBanner() != null) {
                ConverBannerAdapter bannerAdapter = new ConverBannerAdapter(holderbanner.mRollPagerView, mContext, data.getData().getBanner());
                holderbanner.mRollPagerView.setAdapter(bannerAdapter);
            }

            //gv是分类标题下面的GridView
            List<View> pagerlist = new ArrayList<>();
            LayoutInflater _LayoutInflater = LayoutInflater.from(mContext);
            if (data != null && data.getData().getGoodsclassify() != null) {

                // Two heights are set together: one for the ViewPager and one for the holder's
                // extra view, so both grow when there are more icons.
                ViewGroup.LayoutParams params = holderbanner.mViewpager.getLayoutParams();
                ViewGroup.LayoutParams params2 = holderbanner.view.getLayoutParams();
                //这里要根据分类图标的的个数来作出相应的viewpager的高度:当分类数大于5的时候高度就相应的放大一点
                if (data.getData().getGoodsclassify().size() > 5) {
                    params.height = Math.round(mContext.getResources().getDimension(R.dimen.y500));
                    params2.height = Math.round(mContext.getResources().getDimension(R.dimen.y330));
                } else {
                    params.height = Math.round(mContext.getResources().getDimension(R.dimen.y250));
                    params2.height = Math.round(mContext.getResources().getDimension(R.dimen.y180));
                }
                holderbanner.mViewpager.setLayoutParams(params);
                holderbanner.view.setLayoutParams(params2);
                //计算一共需要几页,要在viewpager上显示图标,每一页显示10个图标
                int pageCount = (int) Math.ceil(data.getData().getGoodsclassify().size() * 1.0 / 10);
                Log.i(TAG, "onBindViewHolder: " + pageCount);
                for (int i = 0; i < pageCount; i++) {
                    // Each page gets the full category list together with its page index i and a
                    // page size of 10, and ConverGridviewAdapter picks out that page's slice.
                    WrapContentGridView gridView = (WrapContentGridView) _LayoutInflater.inflate(R.layout.conver_gridview, holderbanner.mViewpager, false);
                    gridView.setAdapter(new ConverGridviewAdapter(mContext, data.getData().getGoodsclassify(), i, 10));
                    // The grid has not been laid out yet at this point, so this height is normally
                    // 0.
                    Log.i(TAG, "onBindViewHolder: " + gridView.getHeight());
                    pagerlist.add(gridView);

                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            List<ConverListBean.GoodsclassifyBean> iclist = data.getData().getGoodsclassify();
                            // The item id, as returned by ConverGridviewAdapter, is used as the
                            // index into the full category list, not the position within the page.
                            // The position within the page would point to the wrong category on
                            // pages after the first.
                            int pos = (int) id;
                            Log.e(TAG, "onItemClick: " + iclist.get(pos).classify_id);
                            Intent intent = new Intent(mContext, ConverGoodListActivity.class);
                            intent.putExtra("classifyId", data.getData().getGoodsclassify().get(pos).classify_id);
                            intent.putExtra("titlColor", "yes");
                            mContext.startActivity(intent);
                        }
                    });
                    // Making the grid non-focusable keeps it from taking focus inside the
                    // scrolling RecyclerView.
                    gridView.setFocusable(false);
                }
                Log.i(TAG, "pagerlist的长度" + pagerlist.size() + " -------pageCount +++ " + pageCount);
                // With a single page no dots are added, and any dots left in the indicator from an
                // earlier bind with more pages stay there.
                if (pageCount > 1) {
                    //轮播图的小圆点
                    addLunBoPoints(pageCount, holderbanner.ivIndicator);
                }


                holderbanner.mViewpager.setAdapter(new ViewPagerAdapter(pagerlist));
            }


        } else if (holder instanceof ClassIconGridViewHolder) {
            // The layout manager is replaced on every bind, so a recycled holder never keeps an
            // old one.
            final ClassIconGridViewHolder classViewHolder = (ClassIconGridViewHolder) holder;
            classViewHolder.itemRecyerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Position 1 shows the zcExGoods list with ConverItemAdapter, and any other position,
            // which in practice means 2, shows tjExGoods with ConverItem2Adapter.
            if (position == 1) {
                classViewHolder.tvTitle.setText("种草清单");
                if (data != null) {
                    ConverItemAdapter adapter = new ConverItemAdapter(mContext, data.getData().getZcExGoods());
                    adapter.setOnItemClickListener(new ConverItemAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Here position is the inner list's clicked index, which shadows the
                            // outer row position. The goods id and type are read from the list
                            // that is current at click time.
                            IntentUtils.IntentToConvertGoodsDetial(mContext, data.getData().getZcExGoods().get(position).getGoods_id(),
                                    data.getData().getZcExGoods().get(position).goodsType);
                        }
                    });
                    classViewHolder.itemRecyerView.setAdapter(adapter);
                }


            } else {
                classViewHolder.tvTitle.setText("推荐美购");
                if (data != null) {
                    ConverItem2Adapter adapter = new ConverItem2Adapter(mContext, data.getData().getTjExGoods());
                    adapter.setOnItemClickListener(new ConverItem2Adapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentUtils.IntentToConvertGoodsDetial(mContext, data.getData().getTjExGoods().get(position).getGoods_id(),
                                    data.getData().getTjExGoods().get(position).goodsType);
                        }
                    });
                    classViewHolder.itemRecyerView.setAdapter(adapter);
                }

            }

        }
    }

    //添加轮播图的点
    private void addLunBoPoints(int chushizhidian_point, LinearLayout ll_main) {
        // Clearing both the layout and the shared points list first means a rebind replaces the
        // dots instead of adding more; points always mirrors the views in ll_main.
        ll_main.removeAllViews();//清空操作
        points.clear();
        //添加点
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixel values, not dimension resources, so the spacing does not scale
        // with screen density.
        params.leftMargin = 10;//设置左边的间隔
        params.bottomMargin = 5;
        params.topMargin = 5;
        for (int i = 0; i < chushizhidian_point; i++) {
            ImageView view = new ImageView(mContext);//创建相应的图片对象
            view.setImageResource(R.drawable.lunbo_points_big_images);//设置初始化的图片状态
            // Only the first dot starts enabled, and any change to which dot is enabled has to be
            // made through the points list.
            if (i == 0) {//加载第一个界面的时候,把第一个点设为选中状态,显示第一页
                view.setEnabled(true);
            } else {
                view.setEnabled(false);
            }
            ll_main.addView(view, params);
            points.add(view);
        }

    }


    /**
     * Replacing the data and calling notifyDataSetChanged rebinds all three rows, which rebuilds
     * every adapter and pager from the new entity.
     */
    public void setData(BaseEntity<ConverListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count stays at 3 even when data is null, so rows still bind, with their adapters
        // skipped by the null checks.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holds the views for row 0: the banner carousel, the category ViewPager, the container for
     * the indicator dots, and a view whose height is set next to the pager's.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        RollPagerView mRollPagerView;
        ViewPager mViewpager;
        LinearLayout ivIndicator;
        View view;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the views for rows 1 and 2: a title and a horizontal RecyclerView of goods. ItemMore
     * is never read in this class.
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView itemRecyerView;
        TextView ItemMore;

        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared across binds and filled only by addLunBoPoints, so it reflects the dots from the most
     * recent banner bind.
     */
    private List<ImageView> points = new ArrayList<>();

    public void onViewClicked() {
    }

}
