/*
 * Gives a two-column staggered grid equal outer margins and gutter from one divider value, adding
 * a top margin only to the leading items.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class HomeGoodsGridItemDecoration extends RecyclerView.ItemDecoration {
    private int divider;

    public HomeGoodsGridItemDecoration(float divider) {
        this.divider = (int) divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // With divider 10, column 0 gets left 10/right 5 and column 1 gets left 5/right 10, so the
        // halves form a 10-pixel gutter matching the outer edges.
        if (params.getSpanIndex() == 0) {
            outRect.left = divider;
            outRect.right = divider / 2;
        } else {
            outRect.right = divider;
            outRect.left = divider / 2;
        }
        outRect.bottom = divider;
        // Positions 0 and 1, and any negative position, get the top divider.
        if (params.getViewAdapterPosition()<2){
            outRect.top =  divider;
        }else{
            outRect.top = 0;
        }
    }
}
