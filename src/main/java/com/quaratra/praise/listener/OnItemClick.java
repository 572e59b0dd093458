/*
 * Callback that carries a clicked view together with an integer position.
 */
package com.quaratra.praise.listener;

import android.view.View;

public interface OnItemClick {
    void onItemClick(View view, int position);
}
