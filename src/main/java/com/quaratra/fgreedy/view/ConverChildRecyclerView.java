/*
 * A ChildRecyclerView subclass with no added behavior; all scrolling and nested-scroll handling is
 * inherited, and the three constructors forward their arguments unchanged.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 兑换商品分类列表的内层列表（嵌套滑动同 ChildRecyclerView）
 */
public class ConverChildRecyclerView extends ChildRecyclerView {

    public ConverChildRecyclerView(Context context) {
        super(context);
    }

    public ConverChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConverChildRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
