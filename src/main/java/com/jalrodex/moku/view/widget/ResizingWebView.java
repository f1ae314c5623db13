/*
 * Web view that reports its page height back to Java and resizes a host container to fit. After
 * each page loads it runs script calling the bridge object MyApp, whose resize method posts a
 * layout change to the UI thread. Links starting with "js-call" go to an ACTION_VIEW intent.
 */
package com.jalrodex.moku.view.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class ResizingWebView extends WebView {

    private Activity holderActivity;

    ViewGroup container;

    public ResizingWebView(Activity context, ViewGroup v) {

        super(context);

        this.holderActivity = context;
        this.container = v;


        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching links are opened by an intent and returning true stops the view from
                // loading them itself.
                if (url.startsWith("js-call")) {

                    Uri uri = Uri.parse(url);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    view.getContext().startActivity(intent);

                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Passes the body height in CSS pixels to the bridge registered below under the
                // same name.
                loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");

                super.onPageFinished(view, url);
            }
        });

        addJavascriptInterface(this, "MyApp");
    }

    /**
     * Runs on the bridge thread, so the view change is posted to the UI thread.
     */
    @JavascriptInterface
    public void resize(final float height) {
        if (holderActivity == null) return;
        holderActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Width is the full screen width; height is scaled by density and truncated, e.g.
                // 300.7 × 2 gives 601 pixels. The params are RelativeLayout params.
                container.setLayoutParams(new RelativeLayout.LayoutParams(container.getResources().getDisplayMetrics().widthPixels, (int) (height * container.getResources().getDisplayMetrics().density)));
            }

        });
    }
}
