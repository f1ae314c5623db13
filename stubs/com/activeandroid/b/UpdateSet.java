/*
 * Part of the ActiveAndroid stand-in (the library is not served): an UPDATE with its SET clause.
 * a(where, args) adds a condition (ANDed, arguments bound), b() runs it.
 */
package com.activeandroid.b;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class UpdateSet {
    private final Class<? extends Model> type;
    private final String set;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    UpdateSet(Class<? extends Model> type, String set, Object[] args) {
        this.type = type;
        this.set = set;
        for (Object o : args) this.args.add(TableInfo.arg(o));
    }

    public UpdateSet a(String clause, Object... args) {
        where.append(where.length() > 0 ? " AND (" : "(").append(clause).append(')');
        for (Object o : args) this.args.add(TableInfo.arg(o));
        return this;
    }

    public void b() {
        String sql = "UPDATE " + TableInfo.q(TableInfo.of(type).name) + " SET " + set
                + (where.length() > 0 ? " WHERE " + where : "");
        ActiveAndroid.getDatabase().execSQL(sql, args.toArray());
    }
}
