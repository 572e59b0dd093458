/*
 * Base for horizontally scrolling navigation bars that keeps a list of selection listeners;
 * subclasses decide when an item is chosen and report it through dispatchSelect, which passes the
 * index to every registered listener.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向导航栏基类：管理选中回调
 */
public abstract class NavigationHorizontalBar extends HorizontalScrollView {

    /**
     * Kept in insertion order; the add method keeps it free of nulls and duplicates.
     */
    private final List<OnHorizontalNavigationSelectListener> mSelectListeners = new ArrayList<>();

    public NavigationHorizontalBar(Context context) {
        super(context);
    }

    public NavigationHorizontalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationHorizontalBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnHorizontalNavigationSelectListener(OnHorizontalNavigationSelectListener listener) {
        if (listener != null && !mSelectListeners.contains(listener)) {
            mSelectListeners.add(listener);
        }
    }

    /**
     * Called by subclasses; listeners are notified in the order they were added.
     */
    protected void dispatchSelect(int index) {
        for (OnHorizontalNavigationSelectListener listener : mSelectListeners) {
            listener.select(index);
        }
    }

    public interface OnHorizontalNavigationSelectListener {
        void select(int index);
    }
}
