/*
 * Runs a JavaScript snippet in the bridge's WebView by loading it as a javascript: URL; it is
 * meant to be posted to the UI thread.
 */
package com.jalrodex.moku.view;

class JsCallRunnable implements Runnable {
    final TBKWebView.JsBridge bridge;
    final String script;

    JsCallRunnable(TBKWebView.JsBridge bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    public void run() {
        this.bridge.webView.loadUrl("javascript:" + this.script);
    }
}
