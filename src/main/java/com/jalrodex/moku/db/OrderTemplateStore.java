/*
 * Reads and writes template JSON strings keyed by template id in the orderTemplates table, through
 * one process-wide instance that getInstance creates lazily. Each call gets the database from the
 * shared helper and closes its cursor before returning.
 */
package com.jalrodex.moku.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 模板json数据存储
 */
public class OrderTemplateStore {
    private Context context;
    private static OrderTemplateStore instance;
    private OrderTemplateDbHelper dbHelper;

    private OrderTemplateStore(Context context) {
        this.context = context;
        this.dbHelper = new OrderTemplateDbHelper(context);
    }

    /**
     * Synchronized so two threads cannot both see null and build two helpers; the Context from the
     * first call is kept and later arguments are ignored.
     */
    public static synchronized OrderTemplateStore getInstance(Context context) {
        if (instance == null) {
            instance = new OrderTemplateStore(context);
        }
        return instance;
    }

    public String getTemplateJson(String templateId) {
        String ret = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select template_json from orderTemplates where template_id=?", new String[]{templateId});
        if (cursor != null && cursor.moveToNext()) {
            ret = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

    /**
     * Inserts unconditionally with a null _id so SQLite assigns the next one; checking hasTemplate
     * first keeps one row per id.
     */
    public void addTemplate(String templateId, String templateJson) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("insert into orderTemplates values(null,?,?)", new String[]{templateId, templateJson});
    }

    public boolean hasTemplate(String templateId) {
        boolean ret = false;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select template_id from orderTemplates where template_id=?", new String[]{templateId});
        if (cursor != null && cursor.moveToNext()) {
            ret = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

}
