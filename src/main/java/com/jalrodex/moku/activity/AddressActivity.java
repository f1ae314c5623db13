/*
 * Shows the area list; LoadAreaDataTask fills provinces off this screen's setup, and each child
 * click returns the names at that group and child position.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ExpandableListView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区: the provinces of the bundled area database (assets/area.db), each opening to its cities.
 * The picked city goes back to the caller as "intent_key_province" and "intent_key_city".
 */
public class AddressActivity extends BaseActivity {

    /**
     * Closed in onDestroy; it may still be null if the screen closes before it is set.
     */
    SQLiteDatabase database;
    List<Province> provinces = new ArrayList<>();
    ExpandableListView expandableListView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData2() {
        titleBar.setTitle("选择地区");
        expandableListView = findViewById(R.id.expandable_list);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The positions index provinces and their city lists directly, so the adapter must
                // show them in the same order.
                Province province = provinces.get(groupPosition);
                Intent data = new Intent();
                data.putExtra("intent_key_province", province.getName());
                data.putExtra("intent_key_city", province.getCities().get(childPosition).getName());
                setResult(RESULT_OK, data);
                finish();
                // Returning true marks the click as handled once the result is set and the screen
                // is finishing.
                return true;
            }
        });
        new LoadAreaDataTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
