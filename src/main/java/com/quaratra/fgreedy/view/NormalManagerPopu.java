/*
 * Bottom-sheet dialog built entirely in code, stacking an optional title, a divider-free list of
 * the given items, a grey gap and a cancel row. The constructor builds the view tree and the
 * window settings, and setTitleText may be chained afterwards to reveal the title. A tapped row
 * closes the dialog and reports the item and its position to the listener.
 */
package com.quaratra.fgreedy.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quaratra.fgreedy.ui.adapter.NormalManagerPopuAdapter;

import java.util.List;

/**
 * 底部弹出的通用选择列表：标题 + 选项 + 取消
 */
public class NormalManagerPopu<T> extends Dialog {

    private final Context mContext;
    private final TextView tvTitle;

    public NormalManagerPopu(Context context, final List<T> items, final IListener<T> listener) {
        super(context);
        // Must be assigned before the first dp() call below, which reads the display density
        // through it.
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(0xFF999999);
        tvTitle.setGravity(Gravity.CENTER);
        // Hidden until setTitleText is called, so an untitled sheet starts directly with the list.
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));

        ListView listView = new ListView(context);
        listView.setDivider(null);
        final NormalManagerPopuAdapter<T> adapter = new NormalManagerPopuAdapter<>(context);
        adapter.setData(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first, so the sheet is already closing when the listener runs; with a
                // null listener a tap only closes it.
                dismiss();
                if (listener != null) {
                    // The item comes from the adapter at the clicked position, the same index
                    // passed as the second argument.
                    listener.onItemClicked(adapter.getItem(position), position);
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View gap = new View(context);
        gap.setBackgroundColor(0xFFF2F2F2);
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));

        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvCancel.setTextColor(0xFF333333);
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background and a full-width, content-high layout let the white
            // root span the screen width; the gravity pins it to the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public NormalManagerPopu<T> setTitleText(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.75, dp(45) is 45 × 2.75 + 0.5 =
     * 124.25, truncated to 124 px.
     */
    private int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface IListener<T> {
        void onItemClicked(T item, int position);
    }
}
