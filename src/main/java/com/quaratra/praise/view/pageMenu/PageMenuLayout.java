/*
 * Lays out a list of items as a paged grid of 2 rows by 5 columns inside a ViewPager. setPageDatas
 * splits the list into pages of 10 and builds one RecyclerView per page. Each page's adapter reads
 * its own slice of the shared list by offset, and all page views go into a simple PagerAdapter.
 * Item views and holders come from the supplied PageMenuViewHolderCreator. The inner pager
 * measures its attached pages and takes the tallest one's height, so the menu wraps its content.
 */
package com.quaratra.praise.view.pageMenu;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页的菜单：ViewPager 的每一页是 mRowCount 行 mSpanCount 列的网格
 */
public class PageMenuLayout<T> extends RelativeLayout {

    private static final int DEFAULT_ROW_COUNT = 2;
    private static final int DEFAULT_SPAN_COUNT = 5;

    /**
     * Both counts are fixed constants, so a page always holds up to 10 items.
     */
    private final int mRowCount = DEFAULT_ROW_COUNT;
    private final int mSpanCount = DEFAULT_SPAN_COUNT;
    private WrapHeightViewPager mViewPager;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new WrapHeightViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPageDatas(List<T> datas, PageMenuViewHolderCreator creator) {
        if (datas == null) {
            // A null list is treated as empty, which gives 0 pages and an adapter with no views.
            datas = new ArrayList<>();
        }
        int pageSize = mRowCount * mSpanCount;
        // Pages are rounded up; for example, 23 items give ceil(2.3) = 3 pages holding 10, 10 and
        // 3 items, and 0 items give 0 pages.
        int pageCount = (int) Math.ceil(datas.size() * 1.0 / pageSize);
        List<View> pageViews = new ArrayList<>();
        for (int index = 0; index < pageCount; index++) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
            // Every page adapter holds the same list reference plus its page index, so changes to
            // the list after this call show up when pages rebind.
            recyclerView.setAdapter(new EntranceAdapter<>(creator, datas, index, pageSize));
            pageViews.add(recyclerView);
        }
        // All page views are built eagerly before the adapter is set, which replaces any previous
        // pages.
        mViewPager.setAdapter(new PageViewPagerAdapter(pageViews));
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener pageListener) {
        // Clearing first leaves at most one page listener at a time.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(pageListener);
    }

    public int getPageCount() {
        // Returns 0 until setPageDatas has installed an adapter.
        return mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    private static class EntranceAdapter<T> extends RecyclerView.Adapter<AbstractHolder> {

        private final PageMenuViewHolderCreator creator;
        private final List<T> mDatas;
        private final int mIndex;
        private final int mPageSize;

        EntranceAdapter(PageMenuViewHolderCreator creator, List<T> datas, int index, int pageSize) {
            this.creator = creator;
            this.mDatas = datas;
            this.mIndex = index;
            this.mPageSize = pageSize;
        }

        @Override
        public AbstractHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The creator supplies both the layout id and the holder, so every item shares one
            // view type.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return creator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(AbstractHolder holder, int position) {
            // Converts the in-page position to an index in the whole list; on page 2 (index 2),
            // position 1 maps to 1 + 2 * 10 = 21.
            int realPosition = position + mIndex * mPageSize;
            // The holder receives itself, the item and the absolute index; the raw holder type is
            // why the unchecked warning is suppressed.
            holder.bindView(holder, mDatas.get(realPosition), realPosition);
        }

        @Override
        public int getItemCount() {
            // The count is whatever remains after earlier pages, capped at a full page; on page 2
            // of 23 items this is min(3, 10) = 3.
            return Math.min(mDatas.size() - mIndex * mPageSize, mPageSize);
        }
    }

    private static class PageViewPagerAdapter extends PagerAdapter {

        private final List<View> mViewList;

        PageViewPagerAdapter(List<View> viewList) {
            this.mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page views themselves serve as the keys returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewList.get(position);
            // Views stay in mViewList for the adapter's whole life and are only added and removed
            // here, so the same view instance returns when its page comes back.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 高度取各页中最高的那页
     */
    private static class WrapHeightViewPager extends ViewPager {

        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED height lets each page report its natural height. Only pages
                // currently attached as children take part in the measurement.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // The tallest height is forced only when the parent has not fixed the height; with no
            // children the height stays 0 and the original spec is kept.
            if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
