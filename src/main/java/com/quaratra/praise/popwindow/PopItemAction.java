package com.quaratra.praise.popwindow;

/**
 * 弹窗中的一个操作项（PopWindowInterface.addItemAction 的参数类型）
 */
public class PopItemAction {
}
