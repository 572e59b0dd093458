// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView), not served.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
