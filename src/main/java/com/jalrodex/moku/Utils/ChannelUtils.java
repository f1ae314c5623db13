/*
 * Reads a channel value from the application's manifest meta-data.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号: the UMENG_CHANNEL meta-data of the manifest's application, "" when it has none.
 */
public class ChannelUtils {
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is required; without it metaData comes back null and the result would
            // always be empty.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // A purely numeric meta-data value comes back as a number, not a string, so
                // String.valueOf turns either kind into text.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
