/*
 * Stand-in for ActiveAndroid's Model (the library is not served): a row of its subclass's table,
 * keyed by the INTEGER column "Id".
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    Long id;

    public Long getId() {
        return id;
    }

    /** Inserts the row, or replaces it once it has an id; returns the id. */
    public Long save() {
        TableInfo t = TableInfo.of(getClass());
        ContentValues cv = t.values(this);
        if (id != null) cv.put(TableInfo.ID, id);
        long row = ActiveAndroid.getDatabase().insertWithOnConflict(TableInfo.q(t.name), null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        if (row != -1) id = row;
        return id;
    }

    public void delete() {
        if (id == null) return;
        TableInfo t = TableInfo.of(getClass());
        ActiveAndroid.getDatabase().delete(TableInfo.q(t.name), TableInfo.ID + "=?", new String[]{id.toString()});
        id = null;
    }
}
