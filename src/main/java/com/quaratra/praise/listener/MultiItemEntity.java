/*
 * Exposes one integer type per list item, for lists that mix item layouts.
 */
package com.quaratra.praise.listener;

/**
 * 多类型列表的数据项
 */
public interface MultiItemEntity {
    int getItemType();
}
