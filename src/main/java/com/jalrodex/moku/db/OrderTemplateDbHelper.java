/*
 * Opens the orderTemplates.db SQLite file at schema version 1 and creates its one table on first
 * open. template_id has no unique constraint, so duplicate ids can sit in separate rows.
 */
package com.jalrodex.moku.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OrderTemplateDbHelper extends SQLiteOpenHelper {
    private Context context;

    public OrderTemplateDbHelper(Context context) {
        super(context, "orderTemplates.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists orderTemplates(_id integer primary key autoincrement,template_id varchar(20),template_json text(65535));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
