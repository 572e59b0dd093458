/*
 * Tags cart rows as group headers or child items via an integer type.
 */
package com.quaratra.fgreedy.entity;

public interface ICartItem {

    /**
     * 购物车组
     */
    int TYPE_GROUP = 1;
    /**
     * 购物车子项
     */
    int TYPE_CHILD = 2;

    int getItemType();

    void setItemType(int type);
}
