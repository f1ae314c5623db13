/*
 * Static helpers that read and write SharedPreferences, either in a named private file or in the
 * app's default file. Every write goes through an editor and apply(), so memory is updated at once
 * and the disk write happens later. The methods ending in 2 only call their plain forms.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences by file name; the *Default* methods and the three-argument putString use the
 * app's default preferences.
 */
public class SharedPrefsUtils {

    /**
     * MODE_PRIVATE keeps the file readable only by this app; the same name always opens the same
     * file.
     */
    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences defaults(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Four arguments write to the named file, while the three-argument overload below writes to
     * the default file, so the argument count picks the file.
     */
    public static void putString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }

    public static void putString2(Context context, String name, String key, String value) {
        putString(context, name, key, value);
    }

    public static String getString(Context context, String name, String key, String defValue) {
        return prefs(context, name).getString(key, defValue);
    }

    public static String getString2(Context context, String name, String key, String defValue) {
        return getString(context, name, key, defValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    /**
     * If the key already holds a value of another type, the SharedPreferences getter throws
     * ClassCastException instead of returning defValue.
     */
    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return prefs(context, name).getBoolean(key, defValue);
    }

    public static boolean getBoolean2(Context context, String name, String key, boolean defValue) {
        return getBoolean(context, name, key, defValue);
    }

    /** Stores a Boolean, Integer, Long, Float or (any other value as) String. */
    public static void put(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        // The instanceof checks run in order, and any other type falls to the string branch, so a
        // Double 1.5 is stored as "1.5" and null as "null".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Writes to the default file and not to a named one, unlike the four-argument putString.
     */
    public static void putString(Context context, String key, String value) {
        putDefaultString(context, key, value);
    }

    public static void putDefaultString(Context context, String key, String value) {
        defaults(context).edit().putString(key, value).apply();
    }

    public static String getDefaultString(Context context, String key, String defValue) {
        return defaults(context).getString(key, defValue);
    }

    public static void putDefaultInt(Context context, String key, int value) {
        defaults(context).edit().putInt(key, value).apply();
    }

    public static int getDefaultInt(Context context, String key, int defValue) {
        return defaults(context).getInt(key, defValue);
    }

    public static void putDefaultBoolean(Context context, String key, boolean value) {
        defaults(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getDefaultBoolean(Context context, String key, boolean defValue) {
        return defaults(context).getBoolean(key, defValue);
    }
}
