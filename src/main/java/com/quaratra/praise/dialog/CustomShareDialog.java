/*
 * Bottom sheet dialog built in code: a one-row grid with one column per label, then a cancel row
 * that dismisses the dialog. The constructor builds the view through createView, which a subclass
 * can override to add views. setOnGridItemClickListener hands grid clicks to the caller, and the
 * clicked position is the label's index in the array.
 */
package com.quaratra.praise.dialog;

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
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部分享弹窗：0 微信好友，1 朋友圈
 */
public class CustomShareDialog extends Dialog {

    /**
     * Default labels; grid positions 0 and 1 follow this order.
     */
    static final String[] ITEMS = {"微信好友", "朋友圈"};

    /**
     * Set by createView during construction, so setOnGridItemClickListener works on any
     * constructed dialog.
     */
    private GridView gridView;

    public CustomShareDialog(Context context) {
        this(context, ITEMS);
    }

    CustomShareDialog(Context context, String[] items) {
        super(context);
        // Must come before setContentView, because a window feature can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView(context, items));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Runs from the constructor, so an override runs before the subclass constructor body.
     */
    LinearLayout createView(Context context, String[] items) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        gridView = new GridView(context);
        // One column per label keeps all labels in a single row.
        gridView.setNumColumns(items.length);
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(0xFF333333);
        cancel.setGravity(Gravity.CENTER);
        // 48dp converted to pixels and rounded to nearest, e.g. density 3 gives 144.
        int h = (int) (48 * context.getResources().getDisplayMetrics().density + 0.5f);
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    public void setOnGridItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }
}
