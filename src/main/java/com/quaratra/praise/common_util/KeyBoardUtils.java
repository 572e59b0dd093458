/*
 * Hides the soft keyboard for a window by passing the window token of its decor view to the input
 * method service.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    public static void hideSoftKeyBoard(Window window) {
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the service lookup gives null, the method does nothing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }
}
