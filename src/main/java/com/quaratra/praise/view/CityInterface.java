/*
 * Provides the display name and the id that AddressSelector stores as the next tab's parent id.
 */
package com.quaratra.praise.view;

/**
 * AddressSelector 列表项（省/市/区）
 */
public interface CityInterface {
    String getCityName();

    String getCityId();
}
