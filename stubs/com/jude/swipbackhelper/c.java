/*
 * Stand-in for SwipeBackHelper (not served), under the obfuscated names the app calls: keeps one
 * swipe-back page, with its settings, for each live activity.
 */
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class c {
    private static final List<SwipeBackPage> PAGES = new ArrayList<>();

    /** onCreate: registers a page for the activity. */
    public static void c(Activity activity) {
        if (find(activity) == null) {
            PAGES.add(new SwipeBackPage(activity));
        }
    }

    /** The page of the activity; c(activity) must have run. */
    public static SwipeBackPage b(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page == null) {
            throw new IllegalStateException("c(activity) was not called for " + activity);
        }
        return page;
    }

    /** onDestroy: forgets the activity's page. */
    public static void d(Activity activity) {
        PAGES.remove(find(activity));
    }

    private static SwipeBackPage find(Activity activity) {
        for (SwipeBackPage page : PAGES) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }
}
