/*
 * Opens templates.db at schema version 3; a new install gets every column from onCreate, while an
 * existing database goes through onUpgrade.
 */
package com.jalrodex.moku.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TemplateDbHelper extends SQLiteOpenHelper {
    private Context context;

    public TemplateDbHelper(Context context) {
        super(context, "templates.db", null, 3);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists templates(_id integer primary key autoincrement,template_id varchar(20),template_json text(65535),template_user_json text(65535),last_user_time integer);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a version 1 database is migrated: it gains the user JSON and edit counter columns
        // and loses all rows, so its templates must be added again. A version 2 database is left
        // as it is.
        if (oldVersion == 1) {
            db.execSQL("alter table templates add template_user_json text(65535)");
            db.execSQL("alter table templates add last_user_time integer");
            db.execSQL("DELETE FROM templates");
        }
    }

}
