/*
 * Stand-in for FinestWebView (not served), under the obfuscated names the app calls. The
 * library's own browser screen is not here: the builder opens the page in whatever app views the
 * URL (ACTION_VIEW), so the options that style that screen have nothing to apply to.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;

public class b_2 {

    public static class a_2 {
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        // Look of the library's screen: colours, title, text size, menu entries, web settings.

        public a_2 g(int color) {
            return this;
        }

        public a_2 k(int color) {
            return this;
        }

        public a_2 d(int color) {
            return this;
        }

        public a_2 B(int color) {
            return this;
        }

        public a_2 a(String title) {
            return this;
        }

        public a_2 c(float size) {
            return this;
        }

        public a_2 f(int value) {
            return this;
        }

        public a_2 X(int stringRes) {
            return this;
        }

        public a_2 Y(int stringRes) {
            return this;
        }

        public a_2 a(WebSettings.LayoutAlgorithm algorithm) {
            return this;
        }

        public a_2 h(boolean on) {
            return this;
        }

        public a_2 j(boolean on) {
            return this;
        }

        public a_2 n(boolean on) {
            return this;
        }

        public a_2 o(boolean on) {
            return this;
        }

        public a_2 p(boolean on) {
            return this;
        }

        public a_2 q(boolean on) {
            return this;
        }

        public a_2 r(boolean on) {
            return this;
        }

        public a_2 s(boolean on) {
            return this;
        }

        public a_2 w(boolean on) {
            return this;
        }

        /** Opens the URL. */
        public void p(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
