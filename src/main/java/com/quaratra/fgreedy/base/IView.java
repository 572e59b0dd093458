package com.quaratra.fgreedy.base;

/**
 * MVP 视图标记接口
 */
public interface IView<T> {
}
