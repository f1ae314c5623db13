/*
 * Opens the wiki item's certurl in WebViewActivity with the "ISSHOWSHARE" extra set to false.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.WebViewActivity;

class WikiCertClickListener implements View.OnClickListener {
    final WikiItemPreviewDetailAdapter adapter;

    WikiCertClickListener(WikiItemPreviewDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Approved items and read-only previews ignore the tap, so the page never opens from them.
        if (adapter.approved || adapter.readOnly) {
            return;
        }
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        intent.putExtra("webView", adapter.info.certurl);
        intent.putExtra("ISSHOWSHARE", false);
        adapter.context.startActivity(intent);
    }
}
