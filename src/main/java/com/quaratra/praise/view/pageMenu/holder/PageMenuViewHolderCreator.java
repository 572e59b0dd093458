/*
 * Gives the layout id for page-menu items and builds an AbstractHolder around a given item view.
 */
package com.quaratra.praise.view.pageMenu.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {

    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
