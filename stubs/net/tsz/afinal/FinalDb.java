/*
 * Stand-in for afinal's FinalDb (the library is not served): stores plain beans in SQLite through
 * android.database.sqlite. A table is made on first use from the bean's fields; values are bound.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinalDb {
    private static final Map<String, FinalDb> DBS = new HashMap<>();
    private final SQLiteDatabase db;
    private final Map<Class<?>, Info> infos = new HashMap<>();

    private FinalDb(SQLiteDatabase db) {
        this.db = db;
    }

    public static FinalDb create(Context context) {
        return create(context, "afinal.db");
    }

    public static synchronized FinalDb create(Context context, String dbName) {
        FinalDb d = DBS.get(dbName);
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (d == null || !d.db.isOpen() || !d.db.getPath().equals(app.getDatabasePath(dbName).getPath())) {
            d = new FinalDb(app.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            DBS.put(dbName, d);
        }
        return d;
    }

    /** Inserts the bean; an unset int/long key is filled with the new row id. */
    public void save(Object bean) {
        Info t = info(bean.getClass());
        ContentValues cv = values(t, bean);
        Object id = get(t.id, bean);
        boolean fill = t.auto && (id == null || ((Number) id).longValue() == 0);
        if (!fill) put(cv, t.idCol, id);
        long row = db.insert(q(t.table), null, cv);
        // Writes the new row id back into the bean, which afinal's save does not do; there only
        // saveBindId sets the key after inserting.
        if (fill && row != -1) {
            Class<?> c = t.id.getType();
            set(t.id, bean, c == int.class || c == Integer.class ? (Object) (int) row : (Object) row);
        }
    }

    public void update(Object bean) {
        Info t = info(bean.getClass());
        db.update(q(t.table), values(t, bean), q(t.idCol) + "=?", new String[]{String.valueOf(get(t.id, bean))});
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return query(clazz, null, null, null);
    }

    public <T> List<T> findAll(Class<T> clazz, String orderBy) {
        return query(clazz, null, null, orderBy);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        return query(clazz, strWhere, null, null);
    }

    public <T> T findById(Object id, Class<T> clazz) {
        List<T> list = query(clazz, q(info(clazz).idCol) + "=?", new String[]{String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public void delete(Object bean) {
        deleteById(bean.getClass(), get(info(bean.getClass()).id, bean));
    }

    public void deleteById(Class<?> clazz, Object id) {
        Info t = info(clazz);
        db.delete(q(t.table), q(t.idCol) + "=?", new String[]{String.valueOf(id)});
    }

    public void deleteByWhere(Class<?> clazz, String strWhere) {
        db.delete(q(info(clazz).table), strWhere, null);
    }

    public void deleteAll(Class<?> clazz) {
        db.delete(q(info(clazz).table), null, null);
    }

    private <T> List<T> query(Class<T> clazz, String where, String[] args, String orderBy) {
        Info t = info(clazz);
        List<T> list = new ArrayList<>();
        Cursor c = db.query(q(t.table), null, where, args, null, null, orderBy);
        try {
            while (c.moveToNext()) {
                Constructor<T> ctor = clazz.getDeclaredConstructor();
                ctor.setAccessible(true);
                T bean = ctor.newInstance();
                for (int i = 0; i < t.fields.size(); i++) {
                    int col = c.getColumnIndex(t.cols.get(i));
                    if (col >= 0) read(c, col, t.fields.get(i), bean);
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    /** Table layout of one bean class; fields and cols include the key. */
    private static final class Info {
        String table;
        String idCol;
        Field id;
        boolean auto;
        final List<Field> fields = new ArrayList<>();
        final List<String> cols = new ArrayList<>();
    }

    private synchronized Info info(Class<?> clazz) {
        Info t = infos.get(clazz);
        if (t != null) return t;
        t = new Info();
        Table table = clazz.getAnnotation(Table.class);
        t.table = table != null && table.name().length() > 0 ? table.name() : clazz.getName().replace('.', '_').replace('$', '_');
        for (Class<?> k = clazz; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                // Only the transient modifier keeps a field out here, whereas afinal also leaves
                // out fields marked with its own @Transient annotation.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                Id id = f.getAnnotation(Id.class);
                String col = id != null && id.column().length() > 0 ? id.column() : f.getName();
                if (id != null || (t.id == null && (col.equals("id") || col.equals("_id")))) {
                    t.id = f;
                    t.idCol = col;
                }
                t.fields.add(f);
                t.cols.add(col);
            }
        }
        if (t.id == null) throw new IllegalArgumentException(clazz.getName() + " has no @Id field nor a field named id or _id");
        Class<?> k = t.id.getType();
        t.auto = k == int.class || k == Integer.class || k == long.class || k == Long.class;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(t.table)).append(" (");
        for (int i = 0; i < t.fields.size(); i++) {
            Field f = t.fields.get(i);
            if (i > 0) sql.append(", ");
            sql.append(q(t.cols.get(i))).append(' ').append(sqlType(f.getType()));
            if (f == t.id) sql.append(t.auto ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
        }
        db.execSQL(sql.append(')').toString());
        infos.put(clazz, t);
        return t;
    }

    private static ContentValues values(Info t, Object bean) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < t.fields.size(); i++) {
            if (t.fields.get(i) != t.id) put(cv, t.cols.get(i), get(t.fields.get(i), bean));
        }
        return cv;
    }

    private static String q(String name) {
        return '"' + name + '"';
    }

    private static String sqlType(Class<?> c) {
        if (c == String.class || c == char.class || c == Character.class) return "TEXT";
        if (c == double.class || c == float.class || c == Double.class || c == Float.class) return "REAL";
        if (c.isPrimitive() || c == Integer.class || c == Long.class || c == Short.class || c == Byte.class
                || c == Boolean.class || c == Date.class) return "INTEGER";
        return null;
    }

    private static void put(ContentValues cv, String col, Object v) {
        col = q(col);
        if (v == null) cv.putNull(col);
        else if (v instanceof Boolean) cv.put(col, (Boolean) v ? 1 : 0);
        else if (v instanceof Date) cv.put(col, ((Date) v).getTime());
        else if (v instanceof Double || v instanceof Float) cv.put(col, ((Number) v).doubleValue());
        else if (v instanceof Number) cv.put(col, ((Number) v).longValue());
        else cv.put(col, v.toString());
    }

    private static void read(Cursor c, int i, Field f, Object bean) {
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
        else if (k == boolean.class || k == Boolean.class) v = c.getInt(i) != 0;
        else if (k == double.class || k == Double.class) v = c.getDouble(i);
        else if (k == float.class || k == Float.class) v = c.getFloat(i);
        else if (k == Date.class) v = new Date(c.getLong(i));
        else {
            String s = c.getString(i);
            if (s.isEmpty()) return;
            v = s.charAt(0);
        }
        set(f, bean, v);
    }

    private static Object get(Field f, Object bean) {
        try {
            return f.get(bean);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Field f, Object bean, Object v) {
        try {
            f.set(bean, v);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
