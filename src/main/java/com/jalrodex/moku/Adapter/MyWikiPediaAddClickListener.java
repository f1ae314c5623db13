/*
 * Add button handler on the wiki list. A logged-in user is sent to BuildWikipediaActivity and the
 * hosting MyWikipediaActivity is finished. Anyone else is sent to login and the list stays open.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.BuildWikipediaActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MyWikipediaActivity;

class MyWikiPediaAddClickListener implements View.OnClickListener {
    final MyWikiPediaAdapter adapter;

    MyWikiPediaAddClickListener(MyWikiPediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.isLoggedIn()) {
            // The finish that follows casts the context, so the adapter must be hosted by
            // MyWikipediaActivity or the click throws ClassCastException.
            adapter.context.startActivity(new Intent(adapter.context, BuildWikipediaActivity.class));
            ((MyWikipediaActivity) adapter.context).finish();
        } else {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        }
    }
}
