/*
 * Part of the ActiveAndroid stand-in (the library is not served): the FROM part of a select or
 * delete. a(where, args) adds a condition (ANDed, arguments bound), g(order) sets ORDER BY, d() runs it.
 */
package com.activeandroid.b;

import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From<T extends Model> {
    private final Class<T> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy;

    From(Class<T> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From<T> a(String clause, Object... args) {
        where.append(where.length() > 0 ? " AND (" : "(").append(clause).append(')');
        for (Object o : args) this.args.add(TableInfo.arg(o));
        return this;
    }

    public From<T> g(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /** Runs the query: the matching rows for a select, an empty list after a delete. */
    public List<T> d() {
        TableInfo t = TableInfo.of(type);
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        String w = where.length() > 0 ? where.toString() : null;
        String[] a = args.toArray(new String[0]);
        if (delete) {
            db.delete(TableInfo.q(t.name), w, a);
            return new ArrayList<>();
        }
        return t.read(type, db.query(TableInfo.q(t.name), null, w, a, null, null, orderBy));
    }
}
