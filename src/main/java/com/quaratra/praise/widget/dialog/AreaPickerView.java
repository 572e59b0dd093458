/*
 * Bottom-sheet dialog that shows a title bar and an AddressSelector, built entirely in code. The
 * constructor requests no title, builds the view tree, then sets the window to full width, wrapped
 * height and bottom gravity. Callers reach the selector and the close button through the getters
 * and wire their own listeners, because the dialog attaches no click handling itself.
 */
package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.view.AddressSelector;

/**
 * 底部地区选择弹窗
 */
public class AreaPickerView extends Dialog {

    private AddressSelector addressSelector;
    private ImageView ivBtn;

    public AreaPickerView(Context context, int themeResId) {
        super(context, themeResId);
        // requestWindowFeature has to run before setContentView; Android throws if it is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView(context));
        Window window = getWindow();
        if (window != null) {
            // The window is sized and positioned after the content is set, and the white
            // background replaces the theme's window background.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout titleBar = new RelativeLayout(context);
        // The title bar is a fixed 48 dp tall, with the title centered and a 40 dp close button on
        // the right.
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xFF333333);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleLp);

        ivBtn = new ImageView(context);
        ivBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams((int) (40 * density), (int) (40 * density));
        btnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnLp.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBar.addView(ivBtn, btnLp);

        addressSelector = new AddressSelector(context);
        // The selector takes the full width with wrapped height, so its own content decides how
        // tall the dialog is.
        root.addView(addressSelector, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public AddressSelector getAddressSelector() {
        return addressSelector;
    }

    /** 关闭按钮 */
    public View getIvBtn() {
        // Returned as a plain View. The button has no listener here, so it does nothing until the
        // caller sets one, for example one that dismisses the dialog.
        return ivBtn;
    }
}
