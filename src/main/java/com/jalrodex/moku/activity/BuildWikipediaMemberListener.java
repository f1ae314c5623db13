/*
 * Handles a dialog button by opening WebDisplayActivity on a fixed member page, passed under the
 * "loadUrl" extra and started from the wrapped activity.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.view.CommonDialog;

class BuildWikipediaMemberListener implements CommonDialog.ButtonClickListener {
    final BuildWikipediaActivity activity;

    BuildWikipediaMemberListener(BuildWikipediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, WebDisplayActivity.class);
        intent.putExtra("loadUrl", "https://app.example/member/member.htm");
        activity.startActivity(intent);
    }
}
