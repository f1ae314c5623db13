/*
 * Broadcast receiver for push-service intents. On each broadcast it fetches the
 * NotificationManager if not yet cached, reads the extras bundle and compares the action against
 * the registration and message-received actions.
 */
package com.jalrodex.moku.Receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

//自定义接收器
public class MyReceiver extends BroadcastReceiver {


    /**
     * Fetched on the first onReceive and reused by later calls on this same instance.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        bundle.getString("cn.jpush.android.EXTRA");
        // neither broadcast is acted upon here
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        }
    }
}
