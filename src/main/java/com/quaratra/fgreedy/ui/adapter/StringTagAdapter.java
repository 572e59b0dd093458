/*
 * Supplies a flex-box tag list with one text tag per string, built through the TagAdapter
 * callbacks. addTag builds and styles each tag, and the two check methods let the base class match
 * tags to items and skip empty entries.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

import tordalin.flexbox.adapter.TagAdapter;

public class StringTagAdapter extends TagAdapter<StringTagView, String> {

    /**
     * Package-private shortcut that passes a null selected list, so no tag starts selected unless
     * the base class treats null otherwise.
     */
    StringTagAdapter(Context context, List<String> list) {
        this(context, list, null);
    }

    public StringTagAdapter(Context context, List<String> list, List<String> selectedList) {
        super(context, list, selectedList);
    }

    @Override
    protected boolean checkIsItemSame(StringTagView tagView, String item) {
        // TextUtils.equals is null-safe, so a tag holding null matches a null item.
        return TextUtils.equals(tagView.getItem(), item);
    }

    @Override
    protected boolean checkIsItemNull(String item) {
        // Items that are null or have zero length count as missing.
        return TextUtils.isEmpty(item);
    }

    @Override
    protected StringTagView addTag(String item) {
        // The tag takes its padding, size and colours from the fixed values here and from
        // drawables and colours inherited from TagAdapter.
        StringTagView tagView = new StringTagView(getContext());

        // 设置内边距
        tagView.setPadding(25, 8, 25, 8);
        // 设置字体大小
        TextView v = tagView.getTextView();
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // 居中
        v.setGravity(Gravity.CENTER);

        tagView.setItemDefaultDrawable(itemDefaultDrawable);
        tagView.setItemSelectDrawable(itemSelectDrawable);

        tagView.setItemDefaultTextColor(itemDefaultTextColor);
        tagView.setItemSelectTextColor(itemSelectTextColor);

        // Set last, after the styling, so the text is shown with the tag's final settings.
        tagView.setItem(item);

        return tagView;
    }
}
