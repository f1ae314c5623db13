/*
 * Holds the name string of the app's custom JPush message permission.
 */
package com.jalrodex.moku;

public final class Permissions {
    public static final class JPushPermission {
        public static final String JPUSH_MESSAGE = "com.jalrodex.moku.permission.JPUSH_MESSAGE";
    }
}
