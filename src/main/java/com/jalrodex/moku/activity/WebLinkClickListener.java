package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the splash link in a web view only when whetherJump is 1 and webUrl is set; in every other
 * case the click is ignored.
 */
class WebLinkClickListener implements View.OnClickListener {
    final SplashResponseListener owner;

    WebLinkClickListener(SplashResponseListener splashResponseListener) {
        owner = splashResponseListener;
    }

    @Override
    public void onClick(View view) {
        if (owner.activity.whetherJump == 1 && owner.activity.webUrl != null) {
            Intent intent = new Intent(owner.activity, WebViewActivity.class);
            intent.putExtra("webView", owner.activity.webUrl);
            // Sharing is hidden for this page.
            intent.putExtra("ISSHOWSHARE", false);
            owner.activity.startActivity(intent);
        }
    }
}
