// Stand-in for CustomLinearLayoutManager, a class the app's copy of ChipsLayoutManager (com.beloo.widget,
// not served) added: a grid of the given column count (the app always passes 2) whose scrolling can be switched off.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class CustomLinearLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
