/*
 * Drives the five fixed rows of the home list: carousel, category menu, a goods row and a category
 * image row. The last row is a loading footer until tabs load and a feeds row after that. Row
 * views are built from mHomeTopData, so setData must be called before the list creates its
 * holders. When the footer binds, it calls LoadingTabsListener. The caller then loads the tabs and
 * calls onTabsLoaded, which flips row 4 to the feeds holder.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.HomeDataBean;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder.CarouselViewHolder;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder.FeedsViewHolder;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder.ImageViewHolder;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder.KillViewHolder;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder.LoadingViewHolder;
import com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder.MenuViewHolder;

/**
 * others.HomeFragment 的首页列表 (与 mainHomeAdapter.MainListAdapter 相同, feeds 使用本包的 FeedsViewHolder)
 */
public class MainListAdapter extends RecyclerView.Adapter {

    private BaseFragment context;

    public interface LoadingTabsListener {
        void invoke();
    }

    public void setLoadingTabsListener(LoadingTabsListener loadingTabsListener) {
        this.loadingTabsListener = loadingTabsListener;
    }

    private LoadingTabsListener loadingTabsListener;

    /**
     * Decides what row 4 shows: false gives the loading footer, and true gives the feeds row.
     */
    private boolean tabsLoaded;

    private static int VIEW_TYPE_CAROUSEL = 0;
    private static int VIEW_TYPE_MENU = 1;
    private static int VIEW_TYPE_SEC_KILL_PREFIX = 2;
    private static int VIEW_TYPE_SEC_KILL_CONTENT = 3;
    private static int VIEW_TYPE_TODAY_RECOMMEND = 4;
    private static int VIEW_TYPE_NEW_YEAR_STREET = 5;

    private BaseEntity<HomeDataBean> mHomeTopData;

    private ImageView ivBannerHeadBg;
    private ConstraintLayout mainToolbar;
    private LayoutInflater inflater;

    public MainListAdapter(BaseFragment context, ImageView ivBannerHeadBg, ConstraintLayout mainToolbar) {
        this.context = context;
        this.ivBannerHeadBg = ivBannerHeadBg;
        this.mainToolbar = mainToolbar;
        this.inflater = LayoutInflater.from(context.getContext());
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 map to types 0 to 3. Position 4 gives type 4 or 5 depending on
        // tabsLoaded, and any other position gives -1.
        return position == 0 ? VIEW_TYPE_CAROUSEL :
                position == 1 ? VIEW_TYPE_MENU :
                        position == 2 ? VIEW_TYPE_SEC_KILL_PREFIX :
                                position == 3 ? VIEW_TYPE_SEC_KILL_CONTENT :
                                        position == 4 ? tabsLoaded ? VIEW_TYPE_TODAY_RECOMMEND : VIEW_TYPE_NEW_YEAR_STREET : -1;
    }

    public void onTabsLoaded() {
        this.tabsLoaded = true;
        // Rebinding only row 4 makes the list ask for its new view type and create the feeds
        // holder.
        notifyItemChanged(4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creation dereferences mHomeTopData.getData(), so a null entity or null data throws here.
        if (VIEW_TYPE_CAROUSEL == viewType) {
            View view = inflater.inflate(R.layout.item_main_carousel, parent, false);
            //轮播
            return new CarouselViewHolder(view, context.getContext(), mHomeTopData.getData().banner, ivBannerHeadBg);
        } else if (VIEW_TYPE_MENU == viewType) {
            View view = inflater.inflate(R.layout.item_main_menu, parent, false);
            return new MenuViewHolder(view, context.getContext(), mHomeTopData.getData().goodsclassify);
        } else if (VIEW_TYPE_SEC_KILL_PREFIX == viewType) {
            View view = inflater.inflate(R.layout.item_sec_kill_content, parent, false);
            return new KillViewHolder(view, context, mHomeTopData.getData().goods);
        } else if (VIEW_TYPE_SEC_KILL_CONTENT == viewType) {
            View view = inflater.inflate(R.layout.item_new_year_street, parent, false);
            return new ImageViewHolder(view, context, mHomeTopData.getData().niceclassify);
        } else if (VIEW_TYPE_NEW_YEAR_STREET == viewType) {
            View view = inflater.inflate(R.layout.item_loading_footer, parent, false);
            return new LoadingViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_main_feeds, parent, false);
            return new FeedsViewHolder(view, context, mainToolbar);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer calls the listener on every bind, so it can fire more than once if row 4 is
        // rebound. The carousel and feeds holders refresh on each bind, while the menu, goods and
        // image rows are filled only at creation.
        if (holder instanceof LoadingViewHolder) {
            if (loadingTabsListener != null) loadingTabsListener.invoke();
        } else if (holder instanceof CarouselViewHolder) {
            ((CarouselViewHolder) holder).invalidate();
        } else if (holder instanceof FeedsViewHolder) {
            ((FeedsViewHolder) holder).initAdapter(context);
        }
    }

    @Override
    public int getItemCount() {
        // Always five rows, whatever the data holds.
        return 5;
    }

    public void setTabsLoaded(boolean tabsLoaded) {
        // Unlike onTabsLoaded, this sends no notify, so row 4 keeps its current holder until the
        // next change notification.
        this.tabsLoaded = tabsLoaded;
    }

    public void setData(BaseEntity<HomeDataBean> bean) {
        this.mHomeTopData = bean;
        // Stores the response and redraws all rows.
        notifyDataSetChanged();
    }
}
