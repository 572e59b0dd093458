/*
 * Uses the same column spacing as SpaceItemDecoration, but puts the vertical gap above each item
 * outside the first row, so nothing is added above the top row or below the last.
 */
package com.quaratra.fgreedy.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距: 列之间等距, 行之间(第一行以下)留 space
 */
public class SpaceItemDecorations extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public SpaceItemDecorations(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = SpaceItemDecoration.getSpanIndex(view, parent, spanCount);
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // The first row is taken as adapter positions 0 to spanCount-1, for example 0–2 with 3
        // columns.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
