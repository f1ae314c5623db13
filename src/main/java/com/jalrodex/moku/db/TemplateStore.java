/*
 * Keeps downloaded template JSON beside an optional user-edited copy per template, in the
 * templates table, through a lazily created single instance. last_user_time works as an edit
 * counter rather than a clock: 0 means no user copy, and each update stamps one more than the
 * current maximum. updateUserTemplate, isLatestUserTemplate and getUserTemplates rely on that
 * ordering, and clearUserTemplate and addTemplate both put a row back at 0.
 */
package com.jalrodex.moku.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板json数据存储
 */
public class TemplateStore {
    private Context context;
    private static TemplateStore instance;
    private TemplateDbHelper dbHelper;

    private TemplateStore(Context context) {
        this.context = context;
        this.dbHelper = new TemplateDbHelper(context);
    }

    public static synchronized TemplateStore getInstance(Context context) {
        if (instance == null) {
            instance = new TemplateStore(context);
        }
        return instance;
    }

    /**
     * Scans every row for the highest counter, then writes max plus one; with counters 0, 3 and 5
     * the edited row gets 6. If no row has this id, the update changes nothing.
     */
    public void updateUserTemplate(String templateId, String templateUserJson) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int maxIndex = 0;
        Cursor cursor = db.rawQuery("select last_user_time from templates", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int time = cursor.getInt(0);
                if (time > maxIndex) {
                    maxIndex = time;
                }
            }
            cursor.close();
        }
        maxIndex += 1;
        // The counter is bound as text, but the column's integer affinity stores it as a number,
        // so the descending sort in getUserTemplates stays numeric.
        db.execSQL("update templates set template_user_json=?,last_user_time=? where template_id=?", new String[]{templateUserJson, String.valueOf(maxIndex), templateId});
    }

    /**
     * 当前模板，是否是最近一次编辑的模板
     */
    public boolean isLatestUserTemplate(String templateId) {
        boolean ret = false;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int maxIndex = 0;
        Cursor cursor = db.rawQuery("select last_user_time from templates", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int time = cursor.getInt(0);
                if (time > maxIndex) {
                    maxIndex = time;
                }
            }
            cursor.close();
        }
        cursor = db.rawQuery("select last_user_time from templates where template_id=?", new String[]{templateId});
        if (cursor != null && cursor.moveToNext()) {
            int time = cursor.getInt(0);
            // Requiring a nonzero max makes the answer false when no template has a user copy,
            // even though every row then equals 0; an unknown id also gives false.
            if (time == maxIndex && maxIndex != 0) {
                ret = true;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

    public String getTemplateJson(String templateId) {
        String ret = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select template_json from templates where template_id=?", new String[]{templateId});
        if (cursor != null && cursor.moveToNext()) {
            ret = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

    public void addTemplate(String templateId, String templateJson) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("insert into templates values(null,?,?,?,?)", new String[]{templateId, templateJson, null, String.valueOf(0)});
    }

    /**
     * Newest edit first; rows with a null user copy, never edited or cleared, are skipped, so an
     * empty list means no user templates remain.
     */
    public List<String> getUserTemplates() {
        List<String> ret = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select template_user_json from templates order by last_user_time desc", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String json = cursor.getString(0);
                if (json != null) {
                    ret.add(json);
                }
            }
            cursor.close();
        }
        return ret;
    }

    public boolean hasTemplate(String templateId) {
        boolean ret = false;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select template_id from templates where template_id=?", new String[]{templateId});
        if (cursor != null && cursor.moveToNext()) {
            ret = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

    /**
     * Resets the row to the same null copy and 0 counter that addTemplate writes, which drops it
     * from getUserTemplates and from isLatestUserTemplate.
     */
    public void clearUserTemplate(String templateId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("update templates set template_user_json=?,last_user_time=? where template_id=?", new String[]{null, String.valueOf(0), templateId});
    }

}
