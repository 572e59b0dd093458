package com.quaratra.praise.view;

public interface OnItemClickListener {
    /**
     * @param tabPosition 点击发生时所在的tab
     * @param position    列表中的位置
     */
    void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition, int position);
}
