/*
 * A FrameLayout wrapping one TextView that remembers its item and a selection flag, paints its
 * background and text color from that flag, and reports taps to its listener. A tap never changes
 * the flag itself; only setItemSelected does, so the listener (TagAdapter, for instance) decides
 * the new state.
 */
package tordalin.flexbox.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import tordalin.flexbox.interfaces.TagWithListener;

/**
 * 标签View的基类：点击时通知选中
 */
public class BaseTagView<T> extends FrameLayout implements View.OnClickListener {

    /**
     * Used only by the drawn fallback, when no drawable resource is set for the current state.
     */
    private static final int DEFAULT_STROKE_COLOR = 0xFFDDDDDD;
    private static final int DEFAULT_SELECT_COLOR = 0xFFFF5A5F;

    public TextView textView;
    protected T item;
    private boolean isItemSelected;
    private int itemDefaultDrawable;
    private int itemSelectDrawable;
    private int itemDefaultTextColor;
    private int itemSelectTextColor;
    private TagWithListener<T> listener;

    public BaseTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The frame is its own click listener, so a tap on it reaches onClick.
        setOnClickListener(this);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    /**
     * The style setters only store the value; the view repaints at the next setItemSelected or
     * selectItemChangeColorState call.
     */
    public void setItemDefaultDrawable(int itemDefaultDrawable) {
        this.itemDefaultDrawable = itemDefaultDrawable;
    }

    public void setItemSelectDrawable(int itemSelectDrawable) {
        this.itemSelectDrawable = itemSelectDrawable;
    }

    public void setItemDefaultTextColor(int itemDefaultTextColor) {
        this.itemDefaultTextColor = itemDefaultTextColor;
    }

    public void setItemSelectTextColor(int itemSelectTextColor) {
        this.itemSelectTextColor = itemSelectTextColor;
    }

    public void setListener(TagWithListener<T> listener) {
        this.listener = listener;
    }

    public void setItemSelected(boolean itemSelected) {
        this.isItemSelected = itemSelected;
        selectItemChangeColorState();
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    /**
     * 根据选中状态设置背景和文字颜色
     */
    public void selectItemChangeColorState() {
        int drawableRes = isItemSelected ? itemSelectDrawable : itemDefaultDrawable;
        // Zero means no resource, so a rounded shape is drawn instead; at density 2 its corner
        // radius is 4 × 2 = 8 px, and the unselected stroke is 1 px wide at any density.
        if (drawableRes != 0) {
            setBackgroundResource(drawableRes);
        } else {
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            if (isItemSelected) {
                bg.setColor(DEFAULT_SELECT_COLOR);
            } else {
                bg.setColor(0xFFFFFFFF);
                bg.setStroke(1, DEFAULT_STROKE_COLOR);
            }
            setBackground(bg);
        }
        // A text color that was never set stays 0, which as ARGB is fully transparent.
        textView.setTextColor(isItemSelected ? itemSelectTextColor : itemDefaultTextColor);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The item is passed as stored, which is null if setItem was never called.
            listener.onItemSelect(item);
        }
    }
}
