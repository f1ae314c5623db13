/*
 * Part of the ActiveAndroid stand-in (the library is not served): the table layout of a Model
 * subclass, read from @Table/@Column (or, with no @Column, from its plain fields). The table is
 * made on first use.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a Model subclass's column layout by reflection and creates its table the first time of()
 * sees the class, whereas ActiveAndroid creates every model table when it sets up the database.
 */
public final class TableInfo {
    static final String ID = "\"Id\"";
    private static final Map<Class<?>, TableInfo> CACHE = new HashMap<>();

    public final String name;
    private final List<Field> fields = new ArrayList<>();
    private final List<String> cols = new ArrayList<>();

    private TableInfo(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        name = table != null ? table.name() : type.getSimpleName();
        List<Field> plain = new ArrayList<>();
        for (Class<?> k = type; k != null && k != Model.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                Column c = f.getAnnotation(Column.class);
                if (c == null) {
                    plain.add(f);
                } else {
                    fields.add(f);
                    cols.add(c.name().length() > 0 ? c.name() : f.getName());
                }
            }
        }
        // Falling back to every storable plain field when no field carries @Column is this stub's
        // own rule; ActiveAndroid stores only fields marked with @Column.
        if (fields.isEmpty()) {
            for (Field f : plain) {
                fields.add(f);
                cols.add(f.getName());
            }
        }
    }

    public static synchronized TableInfo of(Class<?> type) {
        TableInfo t = CACHE.get(type);
        if (t == null) {
            t = new TableInfo(type);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(t.name))
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (int i = 0; i < t.fields.size(); i++) {
                sql.append(", ").append(q(t.cols.get(i))).append(' ').append(sqlType(t.fields.get(i).getType()));
            }
            ActiveAndroid.getDatabase().execSQL(sql.append(')').toString());
            CACHE.put(type, t);
        }
        return t;
    }

    public static String q(String name) {
        return '"' + name + '"';
    }

    /** Bound form of a where/set argument; booleans are stored as the text true/false. */
    public static String arg(Object o) {
        return o instanceof Model ? String.valueOf(((Model) o).id) : String.valueOf(o);
    }

    ContentValues values(Model m) {
        ContentValues cv = new ContentValues();
        try {
            for (int i = 0; i < fields.size(); i++) {
                String col = q(cols.get(i));
                Object v = fields.get(i).get(m);
                if (v == null) cv.putNull(col);
                else if (v instanceof Date) cv.put(col, ((Date) v).getTime());
                else if (v instanceof Double || v instanceof Float) cv.put(col, ((Number) v).doubleValue());
                else if (v instanceof Number) cv.put(col, ((Number) v).longValue());
                else cv.put(col, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    /** Reads every row of the cursor into new objects and closes it. */
    public <T extends Model> List<T> read(Class<T> type, Cursor c) {
        List<T> list = new ArrayList<>();
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            int idCol = c.getColumnIndex("Id");
            while (c.moveToNext()) {
                T m = ctor.newInstance();
                m.id = c.getLong(idCol);
                for (int i = 0; i < fields.size(); i++) {
                    int col = c.getColumnIndex(cols.get(i));
                    if (col >= 0) read(c, col, fields.get(i), m);
                }
                list.add(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    private static void read(Cursor c, int i, Field f, Object m) throws IllegalAccessException {
        Class<?> k = f.getType();
        Object v;
        if (c.isNull(i)) {
            if (k.isPrimitive()) return;
            v = null;
        } else if (k == String.class) v = c.getString(i);
        else if (k == int.class || k == Integer.class) v = c.getInt(i);
        else if (k == long.class || k == Long.class) v = c.getLong(i);
        else if (k == short.class || k == Short.class) v = c.getShort(i);
        else if (k == byte.class || k == Byte.class) v = (byte) c.getInt(i);
        else if (k == boolean.class || k == Boolean.class) v = "true".equals(c.getString(i)) || "1".equals(c.getString(i));
        else if (k == double.class || k == Double.class) v = c.getDouble(i);
        else if (k == float.class || k == Float.class) v = c.getFloat(i);
        else if (k == Date.class) v = new Date(c.getLong(i));
        else {
            String s = c.getString(i);
            if (s.isEmpty()) return;
            v = s.charAt(0);
        }
        f.set(m, v);
    }

    private static String sqlType(Class<?> c) {
        // Booleans are stored here as TEXT holding true or false, while ActiveAndroid stores them
        // as INTEGER 1 or 0; read() turns either form back into a boolean.
        if (c == String.class || c == char.class || c == Character.class || c == boolean.class || c == Boolean.class) return "TEXT";
        if (c == double.class || c == float.class || c == Double.class || c == Float.class) return "REAL";
        if (c.isPrimitive() || c == Integer.class || c == Long.class || c == Short.class || c == Byte.class
                || c == Date.class) return "INTEGER";
        return null;
    }
}
