// Stand-in for ChipsLayoutManager's log helper (com.beloo.widget:ChipsLayoutManager), not served: writes to android.util.Log.
package com.beloo.widget.chipslayoutmanager.util.log;

public class Log {
    public static int e(String tag, String msg) {
        return android.util.Log.e(tag, msg);
    }
}
