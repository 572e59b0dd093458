/*
 * Base for RecyclerView holders whose constructor hands the item root to initView, so subclasses
 * find their child views once before bindView fills them for each position.
 */
package com.quaratra.praise.view.pageMenu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 需要自己的holder继承该类
 */
public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public abstract void bindView(RecyclerView.ViewHolder holder , T data , int position);

    protected abstract void initView(View root);

    public AbstractHolder(View root) {
        super(root);
        initView(root);
    }
}
