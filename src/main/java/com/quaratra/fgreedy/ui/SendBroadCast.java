/*
 * Sends an unordered broadcast with the given action and one string extra under the key "flag",
 * using the caller's context.
 */
package com.quaratra.fgreedy.ui;

import android.content.Context;
import android.content.Intent;

public class SendBroadCast {
    public static void mSendBroadCast(Context context, String action, String flag) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("flag",flag);
        context.sendBroadcast(intent);
    }
}
