/*
 * ItemDecoration subclass with no overridden methods, so it adds no item offsets and draws nothing
 * over or under the list.
 */
package com.quaratra.praise.pinnedheader;

import android.support.v7.widget.RecyclerView;

/**
 * 吸顶头部的ItemDecoration：只对实现了吸顶接口的Adapter生效，
 * 当前使用它的Adapter都没有吸顶项，所以不绘制任何内容
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public PinnedHeaderItemDecoration() {
    }
}
