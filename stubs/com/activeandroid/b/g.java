/*
 * Stand-in for ActiveAndroid's Update builder (the library is not served; kept under the name the
 * code uses): new g(table).a(set, args) gives the SET part of an UPDATE.
 */
package com.activeandroid.b;

import com.activeandroid.Model;

public final class g {
    private final Class<? extends Model> type;

    public g(Class<? extends Model> type) {
        this.type = type;
    }

    public UpdateSet a(String set, Object... args) {
        return new UpdateSet(type, set, args);
    }
}
