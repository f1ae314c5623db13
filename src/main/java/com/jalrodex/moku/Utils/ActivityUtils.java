/*
 * Holds weak references in a static list so that tracking does not keep a destroyed activity
 * alive. add first removes any earlier entry for the same activity and every cleared reference, so
 * each live activity appears at most once. The lifecycle callbacks registered by the first init
 * add an activity on create and remove it on destroy. finishAllExceptCurrent finishes the rest and
 * restarts the list with only the caller.
 */
package com.jalrodex.moku.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the open activities so they can be closed together. init starts the tracking
 * (once per process) with the given activity; every activity created after it is tracked until it
 * is destroyed.
 */
public class ActivityUtils {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Set once the callbacks are registered, so a later init call only adds its activity and never
     * registers a second set.
     */
    private static boolean registered;

    public static void init(Activity activity) {
        add(activity);
        if (registered) {
            return;
        }
        registered = true;
        // The callbacks are registered on the Application and outlive the activity passed in. An
        // activity created before the first init is tracked only if it is passed to init.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                add(a);
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                remove(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    /**
     * Finishes every tracked activity except current.
     */
    public static void finishAllExceptCurrent(Activity current) {
        // Iterates over a copy so that the list can be cleared afterwards, and skips activities
        // that are already finishing.
        for (WeakReference<Activity> reference : new ArrayList<>(activities)) {
            Activity activity = reference.get();
            if (activity != null && activity != current && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Finished activities are dropped at once instead of waiting for onActivityDestroyed,
        // whose later remove finds nothing. current is added back so it stays tracked.
        activities.clear();
        add(current);
    }

    private static void add(Activity activity) {
        // Example: with the list [A, cleared, B], add(A) removes A and the cleared reference,
        // leaving [B, A].
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    private static void remove(Activity activity) {
        // Walks backwards so that removing index i does not shift entries still to be checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity tracked = activities.get(i).get();
            if (tracked == null || tracked == activity) {
                activities.remove(i);
            }
        }
    }
}
