/*
 * Records a wiki click event, then opens WikiTeamDetailActivity with the entry's id and review
 * value as extras.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.activity.WikiTeamDetailActivity;
import com.jalrodex.moku.bean.WikiEntryBean;

class WikiItemClickListener implements View.OnClickListener {
    final WikiItemAdapter adapter;
    final WikiEntryBean entry;

    WikiItemClickListener(WikiItemAdapter wikiItemAdapter, WikiEntryBean wikiEntryBean) {
        this.adapter = wikiItemAdapter;
        this.entry = wikiEntryBean;
    }

    @Override
    public void onClick(View v) {
        // The id is parsed as an int only for the event label, so a non-numeric id throws here
        // before the activity starts.
        CustomEventUtils.recordClick("wiki", "toolfeedsid=" + Integer.parseInt(this.entry.id), null, this.entry.id, false, null, null);
        Intent intent = new Intent(this.adapter.context, WikiTeamDetailActivity.class);
        intent.putExtra("WIKIITEMID", this.entry.id);
        intent.putExtra("REVIEW", this.entry.review);
        this.adapter.context.startActivity(intent);
    }
}
