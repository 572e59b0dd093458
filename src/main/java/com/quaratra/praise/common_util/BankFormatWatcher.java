/*
 * Regroups the text of an EditText into blocks of four characters separated by spaces as the user
 * types. After the rewrite it puts the cursor back after the same number of non-space characters
 * it followed before, so typing mid-number does not throw the cursor to the end.
 */
package com.quaratra.praise.common_util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号输入时每4位自动加空格
 */
public class BankFormatWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * Set while afterTextChanged rewrites the text, so the callback that the rewrite itself
     * triggers returns at once instead of re-entering.
     */
    private boolean formatting;

    public BankFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // Spaces are stripped first so grouping always starts from bare characters whatever
        // spacing the edit left: "1234 56 7" becomes "1234567", then "1234 567".
        String digits = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        // Text that is already grouped is left untouched, which also ends the cycle after a
        // rewrite.
        if (!formatted.equals(s.toString())) {
            formatting = true;
            int selection = editText.getSelectionEnd();
            // Counts the non-space characters before the cursor, e.g. typing a fifth digit into
            // "12345" with the cursor at 5 gives 5.
            int digitsBefore = s.subSequence(0, Math.min(selection, s.length())).toString().replace(" ", "").length();
            s.replace(0, s.length(), formatted);
            int pos = 0;
            int count = 0;
            // Walks the new text until that many non-space characters have passed; for "1234 5"
            // and 5 it stops at 6, just after the 5.
            while (pos < formatted.length() && count < digitsBefore) {
                if (formatted.charAt(pos) != ' ') {
                    count++;
                }
                pos++;
            }
            editText.setSelection(Math.min(pos, editText.getText().length()));
            formatting = false;
        }
    }
}
