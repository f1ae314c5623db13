/*
 * Stand-in for ActiveAndroid (the library is not served): opens and closes the one SQLite
 * database that Model subclasses and the query builders in com.activeandroid.b use.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {
    private static SQLiteDatabase db;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        String path = context.getDatabasePath("Application.db").getPath();
        if (db == null || !db.isOpen() || !db.getPath().equals(path)) {
            db = context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
        }
    }

    /** Closes the database. */
    public static synchronized void b() {
        if (db != null) db.close();
        db = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null) throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        return db;
    }
}
