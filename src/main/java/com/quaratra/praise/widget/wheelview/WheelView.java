/*
 * Vertical picker showing three rows, with the middle row as the selection. setItems rebuilds the
 * rows with one blank padding row above and below, so the first and last real items can reach the
 * middle, then scrolls to the requested index once laid out. Scrolling derives selectedIndex from
 * the scroll offset and recolors the rows. Lifting the finger snaps to the selected row 200 ms
 * later, so the scroll position, selectedIndex and the highlighted row all agree.
 */
package com.quaratra.praise.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：一次显示3项，中间一项为选中项
 */
public class WheelView extends ScrollView {

    /**
     * OFFSET is the number of blank rows on each side. The view is 2 * OFFSET + 1 rows tall, so
     * the selected row sits in the middle.
     */
    private static final int OFFSET = 1;
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;

    /**
     * The ScrollView's single child, holding blank rows followed by item rows and then more blank
     * rows.
     */
    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    /**
     * Every row is 40 dp tall. The index-to-offset arithmetic in scrolling, snapping and measuring
     * all depends on this equal height.
     */
    private final int itemHeight;
    private int selectedIndex = 0;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param list          数据
     * @param selectedIndex 默认选中项
     */
    public void setItems(List<String> list, int selectedIndex) {
        // The items are copied into this view's own list. A null list leaves it empty, which
        // leaves only the two blank rows and makes getSelectedItem return null.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        container.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            container.addView(createItem(""));
        }
        for (String item : items) {
            container.addView(createItem(item));
        }
        for (int i = 0; i < OFFSET; i++) {
            container.addView(createItem(""));
        }
        // The index is clamped into range; with 5 items, 9 becomes 4 and -1 becomes 0.
        this.selectedIndex = clamp(selectedIndex);
        refreshItemColors();
        // Posted so it runs after the new rows are laid out. Offset index * itemHeight puts item
        // index in the middle row because of the blank row above.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, WheelView.this.selectedIndex * itemHeight);
            }
        });
    }

    public String getSelectedItem() {
        if (items.isEmpty()) {
            return null;
        }
        // selectedIndex is always clamped into the list, so this lookup stays in range whenever
        // items is non-empty.
        return items.get(selectedIndex);
    }

    private TextView createItem(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        return tv;
    }

    private int clamp(int index) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private void refreshItemColors() {
        // Child i shows item i - OFFSET, so with selectedIndex 2 the child at position 3 gets the
        // dark color.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex + OFFSET ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly three rows whatever the parent asks; at density 2 that
        // is 3 * 80 = 240 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The offset is rounded to the nearest row and clamped for overscroll; with t = 100 and
        // rows of 80 px, 1.25 rounds to row 1.
        int index = clamp(Math.round((float) t / itemHeight));
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshItemColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // After release or cancel, the wheel waits 200 ms and then smoothly scrolls to the row
            // selected at that moment, so it always rests exactly on a row.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0, selectedIndex * itemHeight);
                }
            }, 200);
        }
        return result;
    }
}
