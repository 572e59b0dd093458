/*
 * Three-level address picker: a row of up to three tabs above a list of entries for the current
 * tab. Choosing an entry writes its name onto the current tab, stores its id on the next tab as
 * that tab's parent id, moves to the next tab and clears the list. The caller then loads the new
 * level with setCities. Clicking an earlier tab resets it and every later tab and tells the
 * listener, which is expected to reload that level. The tabs, the entry list and the current tab
 * index are shared state that every handler updates in step.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * 省/市/区 地址选择器：上方为tab，下方为当前tab的列表
 */
public class AddressSelector extends LinearLayout {

    private static final String DEFAULT_TAB_TEXT = "请选择";
    private static final int TAB_AMOUNT = 3;
    private static final int COLOR_SELECTED = 0xFFFF5A5F;
    private static final int COLOR_NORMAL = 0xFF333333;

    /**
     * Always holds TAB_AMOUNT tabs, created once in init; their position in this list equals their
     * index.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private LinearLayout tabLayout;
    private RecyclerView recyclerView;
    private final List<CityInterface> cities = new ArrayList<>();
    private final CityAdapter adapter = new CityAdapter();
    /** 当前tab */
    private int tabIndex = 0;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        // The 44 dp tab row, then a 1 px divider, then a fixed 300 dp list, stacked vertically.
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        for (int i = 0; i < TAB_AMOUNT; i++) {
            Tab tab = new Tab(context, i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick((Tab) v);
                }
            });
            tabs.add(tab);
            tabLayout.addView(tab, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        // Starts with only the first tab visible, showing the placeholder text.
        resetTabs(0);
    }

    /**
     * 显示第 index 个tab为当前tab，其后的tab清空
     */
    private void resetTabs(int index) {
        // The target tab is given the placeholder text again, so returning to an earlier tab
        // erases the name chosen there before. Later tabs are hidden and lose their parent id;
        // earlier tabs keep their text.
        tabIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            if (i == index) {
                tab.setText(DEFAULT_TAB_TEXT);
                tab.setVisibility(VISIBLE);
                tab.setTextColor(COLOR_SELECTED);
            } else if (i > index) {
                tab.setText("");
                tab.setVisibility(GONE);
                tab.tabId = null;
            } else {
                tab.setVisibility(VISIBLE);
                tab.setTextColor(COLOR_NORMAL);
            }
        }
    }

    /**
     * Clicking the current tab only reports a reselect. Later tabs are hidden, so clicking one
     * does nothing.
     */
    private void onTabClick(Tab tab) {
        if (tab.index == tabIndex) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        if (tab.index > tabIndex) {
            return;
        }
        // The list is cleared at once so the previous level's entries are not shown under the
        // reset tab before the caller loads new ones.
        resetTabs(tab.index);
        cities.clear();
        adapter.notifyDataSetChanged();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    /**
     * Also called for the last tab: the tab shows the chosen name, the index does not move and the
     * list stays as it is, so another click replaces the choice.
     */
    private void onCityClick(int position) {
        CityInterface city = cities.get(position);
        // The tab index is captured before resetTabs moves it, so the listener gets the tab where
        // the click happened; choosing a province on tab 0 reports tabPosition 0 while tabIndex is
        // already 1.
        int clickedTab = tabIndex;
        tabs.get(clickedTab).setText(city.getCityName());
        tabs.get(clickedTab).setTextColor(COLOR_NORMAL);
        if (clickedTab + 1 < tabs.size()) {
            // The next tab's tabId becomes this entry's id, so getTabId() on that tab gives the
            // parent id to load its list with.
            tabs.get(clickedTab + 1).tabId = city.getCityId();
            resetTabs(clickedTab + 1);
            cities.clear();
            adapter.notifyDataSetChanged();
        }
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, clickedTab, position);
        }
    }

    /**
     * 设置当前tab的列表数据，元素为 CityInterface
     */
    @SuppressWarnings("unchecked")
    public void setCities(ArrayList cities) {
        // A null argument just empties the list; elements must implement CityInterface because the
        // cast is not checked when they are copied.
        this.cities.clear();
        if (cities != null) {
            this.cities.addAll((List<CityInterface>) cities);
        }
        adapter.notifyDataSetChanged();
        // Each new level starts at the top instead of keeping the previous level's scroll
        // position.
        recyclerView.scrollToPosition(0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, plus 0.5 is 23.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(COLOR_NORMAL);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(dp(15), 0, dp(15), 0);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(cities.get(position).getCityName());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of bind time, so it stays correct
                    // after list changes; NO_POSITION, during a pending update, is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onCityClick(pos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }

    /**
     * 地址tab；getTabId() 为该tab列表的上级地区id（第一个tab为null）
     */
    public class Tab extends TextView {
        /**
         * Fixed at creation and used to compare a clicked tab with the current tab index.
         */
        private final int index;
        /**
         * Written only when an entry is chosen on the previous tab; the first tab's stays null.
         */
        private String tabId;

        Tab(Context context, int index) {
            super(context);
            this.index = index;
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            setPadding(dp(15), 0, dp(15), 0);
        }

        public int getIndex() {
            return index;
        }

        public String getTabId() {
            return tabId;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }
}
