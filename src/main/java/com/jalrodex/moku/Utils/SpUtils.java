package com.jalrodex.moku.Utils;

import android.content.Context;

/**
 * Another name for the default-preferences part of {@link SharedPrefsUtils}.
 */
public class SpUtils {
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return SharedPrefsUtils.getDefaultBoolean(context, key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPrefsUtils.putDefaultBoolean(context, key, value);
    }
}
