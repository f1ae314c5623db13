/*
 * Opens WikiTeamDetailActivity for a wiki entry, passing its id under "WIKIITEMID" and its review
 * value under "REVIEW".
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.WikiTeamDetailActivity;
import com.jalrodex.moku.bean.WikiItemInfoBean;

class MemberWikiEntryClickListener implements View.OnClickListener {
    final MemberWikiAdapter adapter;
    final WikiItemInfoBean bean;

    MemberWikiEntryClickListener(MemberWikiAdapter adapter, WikiItemInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, WikiTeamDetailActivity.class);
        // The id is sent as a String, so the receiving side must read it as a string extra.
        intent.putExtra("WIKIITEMID", String.valueOf(bean.id));
        intent.putExtra("REVIEW", bean.review);
        adapter.context.startActivity(intent);
    }
}
