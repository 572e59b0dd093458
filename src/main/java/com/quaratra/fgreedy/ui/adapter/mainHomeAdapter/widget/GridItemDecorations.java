/*
 * Sets item offsets for a two-column StaggeredGridLayoutManager grid: outer edges get the left
 * value, the right value is split across the gutter, and every item gets the bottom value.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

public class GridItemDecorations extends RecyclerView.ItemDecoration {
    private static final String TAG = "GridItemDecoration";
    private int right;
    private int left;
    private int top;
    private int buttom;

    public GridItemDecorations(float left, float right, float top, float buttom) {
        this.left = (int) left;
        this.right = (int) right;
        this.top = (int) top;
        this.buttom = (int) buttom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // With left 20 and right 16, column 0 gets left 20/right 8 and column 1 gets left 8/right
        // 20, giving a 16-pixel gutter.
        if (params.getSpanIndex() == 0) {
            outRect.left = left;
            outRect.right = right/2;
        } else {
            outRect.right = left;
            outRect.left = right/2;
        }
        outRect.bottom = buttom;
        Log.i(TAG, "getItemOffsets: "+top);
        // A top offset needs a positive top and a negative adapter position; otherwise it is 0 or
        // untouched.
        if(top>0){
            outRect.top = params.getViewAdapterPosition() < 0 ? top : 0;
        }
    }

}
