package com.jalrodex.moku.util;

import android.util.Log;

/**
 * Log shortcuts under the tag "Moku"; a message with further arguments is formatted first.
 */
public class Ln {

    private static final String TAG = "Moku";

    public static void d(Object message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void e(Object message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String format(Object message, Object... args) {
        String text = String.valueOf(message);
        return args.length == 0 ? text : String.format(text, args);
    }
}
