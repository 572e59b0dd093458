/*
 * Adds spacing around RecyclerView items from a start position onward, leaving earlier items,
 * unpositioned views and full-span grid items without offsets. Horizontal space is split across
 * columns so that every item gets the same total and every gap, outer edges included, is leftRight
 * wide. Items in the first spaced row also get top spacing, and all spaced items get bottom
 * spacing.
 */
package com.quaratra.praise.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 列表/网格的间距：从第 currentChildPosition 个item开始加间距（之前的头部item不加），
 * 网格时左右间距按列均分，第一行加上间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    /**
     * Mutable so the start can move when header items change; the new value applies to offsets
     * computed afterwards.
     */
    private int currentChildPosition;

    /**
     * @param leftRight     左右间距(px)
     * @param topBottom     上下间距(px)
     * @param startPosition 开始加间距的item位置
     */
    public SpacesItemDecoration(int leftRight, int topBottom, int startPosition) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.currentChildPosition = startPosition;
    }

    /**
     * 设置开始加间距的item位置（之前的item为头部，不加间距）
     */
    public void setCurrentChildPosition(int currentChildPosition) {
        this.currentChildPosition = currentChildPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position and items before the start keep zero offsets.
        if (position == RecyclerView.NO_POSITION || position < currentChildPosition) {
            return;
        }
        // Counts from the first spaced item, so the first row is judged from there and not from
        // position 0.
        int index = position - currentChildPosition;
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // An item spanning every column gets no offsets at all, not even top or bottom.
            if (lp.getSpanSize() == spanCount) {
                return;
            }
            column = lp.getSpanIndex();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.isFullSpan()) {
                return;
            }
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            column = lp.getSpanIndex();
        }
        // A negative span index falls back to the index modulo spanCount; for a list that is not a
        // grid, spanCount stays 1 and column 0.
        if (column < 0) {
            column = index % spanCount;
        }
        // With leftRight 30 and 3 columns: column 0 gets 30 and 10, column 1 gets 20 and 20,
        // column 2 gets 10 and 30, so each inner gap is 10 + 20 = 30 and each item loses 40.
        outRect.left = leftRight - column * leftRight / spanCount;
        outRect.right = (column + 1) * leftRight / spanCount;
        // Only the first spanCount spaced items get top spacing, which is the first row when each
        // item takes one span; bottom spacing then separates every row.
        if (index < spanCount) {
            outRect.top = topBottom;
        }
        outRect.bottom = topBottom;
    }
}
