/*
 * A horizontally scrolling row of text tabs built in code inside a single LinearLayout container.
 * setItems rebuilds one tab per string, each a text view over a 2 dp bar, and refreshItems
 * recolours every tab from mCurrentIndex, the colour fields and the split flag. Selecting a tab,
 * by tap or setCurrentChannelItem, updates the index, recolours and scrolls the tab toward the
 * centre; taps also report the index through dispatchSelect.
 */
package com.quaratra.fgreedy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的分类导航栏：文字条目，选中项变色，可在选中项下显示分割线
 */
public class MyNavigationHorizontal extends NavigationHorizontalBar {

    /**
     * Tabs are children of this container, in the same order as mItems.
     */
    private LinearLayout mContainer;
    private final List<String> mItems = new ArrayList<>();
    private int mCurrentIndex = 0;
    private boolean mChannelSplit;
    private int mSplitColor = Color.RED;
    private int mNormalColor = Color.DKGRAY;
    private int mSelectColor = Color.RED;

    public MyNavigationHorizontal(Context context) {
        super(context);
        init();
    }

    public MyNavigationHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyNavigationHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The container wraps its content width so it can grow wider than this view and be
        // scrolled, with the scrollbar hidden.
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(getContext());
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setItems(ArrayList<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Resets the selection to the first tab when the old index no longer exists; index 5 with
        // 3 new items becomes 0.
        if (mCurrentIndex >= mItems.size()) {
            mCurrentIndex = 0;
        }
        mContainer.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            mContainer.addView(createItem(i));
        }
        refreshItems();
    }

    private View createItem(final int index) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(12);
        item.setPadding(padding, 0, padding, 0);

        TextView tv = new TextView(getContext());
        tv.setText(mItems.get(index));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        // Zero height with weight 1 gives the text all vertical space above the fixed 2 dp bar.
        item.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1));

        View split = new View(getContext());
        item.addView(split, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));

        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentChannelItem(index);
                // Only taps call dispatchSelect; setCurrentChannelItem called from code does not,
                // so code that changes tabs is not notified back.
                dispatchSelect(index);
            }
        });
        return item;
    }

    public void setCurrentChannelItem(int index) {
        // Out-of-range indexes are ignored, leaving the current selection as it was.
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        mCurrentIndex = index;
        refreshItems();
        final View selected = mContainer.getChildAt(index);
        if (selected != null) {
            // Posted so the scroll uses laid-out positions, since right after setItems the new tab
            // may not yet have its left and width.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab: left 400, width 100 and view width 300 give 400 - (300 -
                    // 100) / 2 = 300; the scroll view clamps targets past its range.
                    smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
                }
            });
        }
    }

    public void setChannelSplit(boolean channelSplit) {
        this.mChannelSplit = channelSplit;
        refreshItems();
    }

    public void setSplitColor(int splitColor) {
        this.mSplitColor = splitColor;
        refreshItems();
    }

    public void setTextColor(int normalColor, int selectColor) {
        this.mNormalColor = normalColor;
        this.mSelectColor = selectColor;
        refreshItems();
    }

    private void refreshItems() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            // The casts rely on every container child having been made by createItem, with text
            // first and the split bar second.
            LinearLayout item = (LinearLayout) mContainer.getChildAt(i);
            boolean selected = i == mCurrentIndex;
            ((TextView) item.getChildAt(0)).setTextColor(selected ? mSelectColor : mNormalColor);
            View split = item.getChildAt(1);
            split.setBackgroundColor(mSplitColor);
            // INVISIBLE rather than GONE keeps the 2 dp space, so tabs keep their height when the
            // selection moves.
            split.setVisibility(mChannelSplit && selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private int dp(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel; 12 dp at density 2.75 is 33
        // px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
