/*
 * Stand-in for SwipeBackHelper (not served): the swipe-back settings of one activity.
 */
package com.jude.swipbackhelper;

import android.app.Activity;

public class SwipeBackPage {
    final Activity activity;
    boolean enabled = true;
    float edgePercent;
    float sensitivity;
    float closePercent;
    boolean relate;
    boolean disallowIntercept;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    /** Whether the page may be swiped away. */
    public SwipeBackPage b(boolean enable) {
        enabled = enable;
        return this;
    }

    /** Share of the width, from the left edge, where a swipe may start. */
    public SwipeBackPage b(float percent) {
        edgePercent = percent;
        return this;
    }

    public SwipeBackPage c(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    /** Whether the page beneath moves along with the swipe. */
    public SwipeBackPage c(boolean relate) {
        this.relate = relate;
        return this;
    }

    /** Whether the page keeps its children from intercepting touches. */
    public SwipeBackPage a(boolean disallow) {
        disallowIntercept = disallow;
        return this;
    }

    /** Share of the width past which a released swipe closes the page. */
    public SwipeBackPage a(float percent) {
        closePercent = percent;
        return this;
    }
}
