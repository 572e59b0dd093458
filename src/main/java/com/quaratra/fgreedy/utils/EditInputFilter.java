/*
 * Rejects any edit that would make the field an invalid amount. It builds the text as it would
 * read after the edit, then returns "" to drop the whole insertion if that text has a non-digit,
 * more than one point, a leading point or more than two decimals. Returning null keeps the edit as
 * typed.
 */
package com.quaratra.fgreedy.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 金额输入过滤: 只能输入数字和一个小数点, 小数点后最多两位
 */
public class EditInputFilter implements InputFilter {

    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.subSequence(start, end).toString();
        // An empty source is a deletion, which is let through unchecked.
        if (TextUtils.isEmpty(sourceText)) {
            return null;
        }
        for (int i = 0; i < sourceText.length(); i++) {
            char c = sourceText.charAt(i);
            if (!(c >= '0' && c <= '9') && c != '.') {
                return "";
            }
        }
        // The whole would-be text is checked, not just the typed characters: with "12.3" and "4"
        // typed at the end the result is "12.34" and is kept; another "5" gives "12.345" and is
        // dropped.
        String result = dest.subSequence(0, dstart) + sourceText + dest.subSequence(dend, dest.length());
        int pointIndex = result.indexOf(POINTER);
        if (pointIndex >= 0) {
            //只能有一个小数点, 且不能以小数点开头
            if (pointIndex != result.lastIndexOf(POINTER) || pointIndex == 0) {
                return "";
            }
            if (result.length() - pointIndex - 1 > POINTER_LENGTH) {
                return "";
            }
        }
        return null;
    }
}
