/*
 * Spaces a grid or staggered grid so every column gap equals space and every item keeps the same
 * total horizontal inset, with a gap of space below each item. getSpanIndex resolves the column
 * and is shared with SpaceItemDecorations.
 */
package com.quaratra.fgreedy.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * 网格(瀑布流)列表的间距: 列之间等距, 每项下方留 space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = getSpanIndex(view, parent, spanCount);
        // With space 30 and 3 columns, column 0 gets left 0 and right 20, column 1 left 10 and
        // right 10, column 2 left 20 and right 0. Adjacent right and left insets add to 30, and
        // each item loses 20 in total, so item widths stay equal.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }

    /**
     * item 所在的列
     */
    static int getSpanIndex(View view, RecyclerView parent, int spanCount) {
        // Layout params from a staggered or grid manager carry the real span index; otherwise the
        // column is estimated from the adapter position, which assumes every item takes one
        // column.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        if (lp instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        return parent.getChildAdapterPosition(view) % spanCount;
    }
}
