/*
 * Tag view holding one String: setItem records the value in the base class and shows it in the
 * inherited text view.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;

import tordalin.flexbox.widget.BaseTagView;

public class StringTagView extends BaseTagView<String> {

    public StringTagView(Context context) {
        this(context, null);
    }

    public StringTagView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so no theme style is applied.
        super(context, attrs, 0);
    }

    public StringTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItem(String s) {
        // Base class stores the item first, so getItem, which the adapter uses for matching, and
        // the shown text stay in step.
        super.setItem(s);
        textView.setText(s);
    }
}
