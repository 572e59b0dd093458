/*
 * Vertical staggered grid layout manager whose empty detach hook skips the base class's handling
 * when its RecyclerView leaves the window.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class PersistentStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public PersistentStaggeredGridLayoutManager(int spanCount) {
        super(spanCount, VERTICAL);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    }
}
