/*
 * Loads province and city data off the UI thread from an SQLite database bundled in the app's
 * assets, and shows it in the address activity's expandable list. onPreExecute shows a loading
 * dialog. doInBackground copies the database to the external cache, opens it there and fills the
 * activity's provinces list. onPostExecute then dismisses the dialog and sets the adapter. The
 * database handle and the provinces list are fields of the activity, so this task writes straight
 * into them.
 */
package com.jalrodex.moku.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import com.jalrodex.moku.Adapter.ProvinceExpandableAdapter;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.FileUtils;
import com.jalrodex.moku.bean.Province;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LoadAreaDataTask extends AsyncTask<Void, Void, Void> {
    final AddressActivity activity;
    /**
     * Set on the background thread when any step throws, and read in onPostExecute to decide
     * whether to show the failure toast.
     */
    private boolean loadFailed;

    LoadAreaDataTask(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Copy the bundled area database out of the assets before opening it
            FileUtils.copyFile(this.activity.getAssets().open("area.db"), new File(AppConfig.externalCachePath, "area.db"));
            // Opens the copied file by its path, since SQLiteDatabase.openDatabase takes a file
            // path and cannot read from assets directly.
            this.activity.database = SQLiteDatabase.openDatabase(AppConfig.externalCachePath + "/area.db", null, 17);
            // Provinces are filtered by id exactly as the query states. Each row becomes a
            // Province whose empty city list is attached, and which is added to the activity,
            // before its cities are read.
            Cursor rawQuery = this.activity.database.rawQuery("select * from Province where id!=35 ", null);
            while (rawQuery.moveToNext()) {
                Province province = new Province();
                province.setName(rawQuery.getString(rawQuery.getColumnIndex("name")));
                province.setId(rawQuery.getInt(rawQuery.getColumnIndex("id")));
                List<Province.City> arrayList = new ArrayList<>();
                province.setCities(arrayList);
                this.activity.provinces.add(province);
                // Cities are queried once per province with its id bound as a parameter. Each city
                // is appended to the list already attached to that province.
                Cursor rawQuery2 = this.activity.database.rawQuery("select * from City where province_id=?", new String[]{String.valueOf(province.getId())});
                while (rawQuery2.moveToNext()) {
                    Province.City city = new Province.City();
                    city.setName(rawQuery2.getString(rawQuery2.getColumnIndex("name")));
                    arrayList.add(city);
                }
                rawQuery2.close();
            }
            rawQuery.close();
            // Holds the background thread for a further 500 ms after loading, so the loading
            // dialog stays up at least that much longer than the queries take.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
            loadFailed = true;
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        this.activity.showLoadingDialog();
    }

    @Override
    protected void onPostExecute(Void v) {
        this.activity.dismissLoadingDialog();
        if (loadFailed) {
            Toast.makeText(this.activity, "Failed to load area data", Toast.LENGTH_SHORT).show();
        }
        // The adapter is set even after a failure. It then holds whatever provinces were added
        // before the exception.
        this.activity.expandableListView.setAdapter(new ProvinceExpandableAdapter(this.activity.provinces));
    }
}
