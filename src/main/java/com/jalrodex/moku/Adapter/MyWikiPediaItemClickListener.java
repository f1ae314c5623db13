/*
 * Opens WikiTeamDetailActivity for a tapped row of a list that puts the brandSaves entries first
 * and wikiList entries after them. A brandSaves row passes its JSON and count. A wikiList row
 * passes the entry id, its review value and an ISMYWIKITEAM flag set to true.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.activity.WikiTeamDetailActivity;
import com.jalrodex.moku.bean.BuildBrandSave;
import com.jalrodex.moku.bean.WikiItemInfoBean;

/**
 * 跳转到点击的wiki
 */
class MyWikiPediaItemClickListener implements AdapterView.OnItemClickListener {
    final MyWikiPediaAdapter adapter;

    MyWikiPediaItemClickListener(MyWikiPediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(adapter.context, WikiTeamDetailActivity.class);
        // Example: with 3 brandSaves, position 4 maps to wikiList index 1, while position 2 stays
        // in brandSaves.
        if (position >= adapter.brandSaves.size()) {
            intent.putExtra("ISMYWIKITEAM",true);
            // The numeric id is converted to a String before it goes into the extra.
            intent.putExtra("WIKIITEMID",String.valueOf(adapter.wikiList.get(position-adapter.brandSaves.size()).id));
            intent.putExtra("REVIEW",adapter.wikiList.get(position-adapter.brandSaves.size()).review);
        } else {
            intent.putExtra("BAIKEJSON",adapter.brandSaves.get(position).getJson());
            intent.putExtra("COUNT",adapter.brandSaves.get(position).getCount());
        }
        adapter.context.startActivity(intent);
    }
}
