/*
 * GridLayoutManager whose layout pass catches IndexOutOfBoundsException from the superclass, logs
 * its message and returns instead of letting the exception propagate.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 数据刷新时 RecyclerView 偶发的 IndexOutOfBoundsException 在此吞掉
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // After a caught exception that layout pass is left unfinished; nothing is retried
            // here.
            Log.e("WrapContentGridLayout", "onLayoutChildren: " + e.getMessage());
        }
    }
}
