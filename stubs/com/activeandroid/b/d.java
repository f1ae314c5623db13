/*
 * Stand-in for ActiveAndroid's Select builder (the library is not served; kept under the name the
 * code uses): a(table) starts a SELECT * over a Model table.
 */
package com.activeandroid.b;

import com.activeandroid.Model;

public final class d {
    public <T extends Model> From<T> a(Class<T> table) {
        return new From<>(table, false);
    }
}
