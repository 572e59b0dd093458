// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager), not served: written from the app's calls.
// Lays the chips out left to right and starts a new row when the width is used up (HORIZONTAL, the only
// orientation the app asks for); all items are laid out, the list's height wraps the rows; no scrolling.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;

    private int orientation = HORIZONTAL;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setOrientation(int orientation) {
            ChipsLayoutManager.this.orientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private ChipsLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x > left && x + w > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + getDecoratedMeasuredWidth(child), y + lp.topMargin + getDecoratedMeasuredHeight(child));
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
