/*
 * Stand-in for ActiveAndroid's Delete builder (the library is not served; kept under the name the
 * code uses): a(table) starts a DELETE on a Model table.
 */
package com.activeandroid.b;

import com.activeandroid.Model;

public final class a_2 {
    public <T extends Model> From<T> a(Class<T> table) {
        return new From<>(table, true);
    }
}
