// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, a modified copy with setHeaderShow/getSpanSize/
// addOnScrollChangeListener), not served: written from the app's calls.
// The app's adapter is wrapped: position 0 is the pull-to-refresh header, the last position the load-more footer
// (the app's adapters count on that offset, e.g. getAdapterPosition() - 1). Pull down at the top and release to
// refresh; scrolling to the end calls onLoadMore. Header/footer are plain texts (no animated indicators).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The stub keeps its own state in a few flags. A touch move at the top, while no refresh is
 * running, grows pullDistance by half of the finger travel, and the header height follows it.
 * Releasing at or past refreshHeight (50 dp) calls refresh(); a shorter pull collapses the header.
 * While refreshing is true, further pulls and load-more are both ignored until refreshComplete(),
 * which also clears the no-more state. Load-more starts when scrolling settles with the last
 * visible position within the last two wrapped positions. Its isLoadingData flag keeps the footer
 * showing until loadMoreComplete(), setNoMore() or disabling load-more clears it.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;

    private LoadingListener mLoadingListener;
    private addOnScrollChangeListener mScrollChangeListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean headerShow = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private boolean refreshing;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    private TextView mRefreshHeader;
    private TextView mFootView;
    private int refreshHeight;
    private float pullDistance;
    private float lastY = -1;

    private WrapAdapter mWrapAdapter;
    private Adapter mAdapter;
    private final AdapterDataObserver mDataObserver = new DataObserver();

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mFootView = new TextView(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface addOnScrollChangeListener {
        void onScrolledChange(double y);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setOnScrollChangeListener(addOnScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
        }
        updateFooter();
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    /** false：刷新头不显示（下拉刷新照常工作，位置 0 仍占位） */
    public void setHeaderShow(boolean show) {
        headerShow = show;
        setHeaderHeight(refreshing ? refreshHeight : (int) pullDistance);
    }

    /** 触发刷新：显示刷新头并回调 onRefresh */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            refreshing = true;
            mRefreshHeader.setText("正在刷新...");
            setHeaderHeight(refreshHeight);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        pullDistance = 0;
        setHeaderHeight(0);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        updateFooter();
    }

    /** 刷新头、加载尾占满一行，普通条目占一格 */
    public int getSpanSize(int position, GridLayoutManager manager) {
        if (mWrapAdapter != null && (position == 0 || position == mWrapAdapter.getItemCount() - 1)) {
            return manager.getSpanCount();
        }
        return 1;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrolledChange(computeVerticalScrollOffset());
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mWrapAdapter == null
                || !loadingMoreEnabled || isLoadingData || isNoMore || refreshing) {
            return;
        }
        if (lastVisibleItemPosition() >= mWrapAdapter.getItemCount() - 2) {
            isLoadingData = true;
            updateFooter();
            mLoadingListener.onLoadMore();
        }
    }

    private int lastVisibleItemPosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled && !refreshing) {
                    pullDistance = Math.max(0, pullDistance + dy / 2);
                    mRefreshHeader.setText(pullDistance >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                    setHeaderHeight((int) pullDistance);
                    if (pullDistance > 0) {
                        return true;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullDistance > 0 && !refreshing) {
                    if (pullDistance >= refreshHeight && pullRefreshEnabled) {
                        refresh();
                    } else {
                        pullDistance = 0;
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = headerShow ? height : 0;
        mRefreshHeader.setLayoutParams(lp);
    }

    private void updateFooter() {
        ViewGroup.LayoutParams lp = mFootView.getLayoutParams();
        if (loadingMoreEnabled && (isLoadingData || isNoMore)) {
            mFootView.setText(isLoadingData ? "正在加载..." : "没有更多了");
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mFootView.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        } else {
            lp.height = 0;
            mFootView.setPadding(0, 0, 0, 0);
        }
        mFootView.setLayoutParams(lp);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private boolean isInner(int position) {
            return position > 0 && position < getItemCount() - 1;
        }

        private boolean isInnerHolder(ViewHolder holder) {
            int type = holder.getItemViewType();
            return type != TYPE_REFRESH_HEADER && type != TYPE_FOOTER;
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isInner(position)) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isInner(position)) {
                adapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return XRecyclerView.this.getSpanSize(position, gridManager);
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (isInnerHolder(holder)) {
                adapter.onViewAttachedToWindow(holder);
                return;
            }
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (isInnerHolder(holder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (isInnerHolder(holder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** 把内层 adapter 的变更通知转给包装 adapter（位置 +1） */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (mWrapAdapter != null) mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (mWrapAdapter != null) mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (mWrapAdapter != null) mWrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (mWrapAdapter != null) mWrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (mWrapAdapter != null) mWrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    }
}
