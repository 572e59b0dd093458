/*
 * Another ChildRecyclerView subclass that adds nothing of its own; every scroll and nested-scroll
 * rule comes from the parent class, and each constructor only forwards its arguments.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 兑换首页分类列表的内层列表（嵌套滑动同 ChildRecyclerView）
 */
public class ConvertListHomeChildRecyclerView extends ChildRecyclerView {

    public ConvertListHomeChildRecyclerView(Context context) {
        super(context);
    }

    public ConvertListHomeChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConvertListHomeChildRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
