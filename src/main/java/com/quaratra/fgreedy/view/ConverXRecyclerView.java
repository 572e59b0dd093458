/*
 * Reuses HomeXRecyclerView unchanged: the pull-to-refresh outer list that hands touch moves and
 * leftover fling velocity to a visible inner vertical list once it can scroll no further down.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 兑换商品分类页外层列表（带下拉刷新），内层为 ConverChildRecyclerView，嵌套滑动同 HomeXRecyclerView
 */
public class ConverXRecyclerView extends HomeXRecyclerView {

    public ConverXRecyclerView(Context context) {
        super(context);
    }

    public ConverXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConverXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
