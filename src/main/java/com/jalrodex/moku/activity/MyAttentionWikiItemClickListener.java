/*
 * Opens WikiTeamDetailActivity for the tapped entry of the followed-wiki list. It passes the entry
 * id as a string under "WIKIITEMID" and its review value under "REVIEW".
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrodex.moku.bean.MyWikiEntryBean;

class MyAttentionWikiItemClickListener implements AdapterView.OnItemClickListener {
    final MyAttentionWikiActivity activity;

    MyAttentionWikiItemClickListener(MyAttentionWikiActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter item at the tapped position must be a MyWikiEntryBean, or the cast throws
        // ClassCastException.
        MyWikiEntryBean item = (MyWikiEntryBean) activity.adapter.getItem(i);
        Intent intent = new Intent(activity.activity, WikiTeamDetailActivity.class);
        intent.putExtra("WIKIITEMID", String.valueOf(item.id));
        intent.putExtra("REVIEW", item.review);
        activity.startActivity(intent);
    }
}
