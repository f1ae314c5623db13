/*
 * Stand-in for the GuideView library (not served): the guide builder, under the obfuscated names
 * the app calls.
 */
package com.blog.www.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class h {

    /** The visibility listener under the name part of the app implements. */
    public interface a_2 extends GuideBuilder.OnVisibilityChangedListener {
    }

    View target;
    int targetId;
    int alpha = 150;
    int padding;
    int corner;
    int style;
    int exitAnimation;
    boolean outsideTouchable;
    boolean autoDismiss = true;
    GuideBuilder.OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    /** The view to highlight. */
    public h a(View view) {
        target = view;
        return this;
    }

    /** Id of the view to highlight, looked up in the activity when no view was given. */
    public h e(int id) {
        targetId = id;
        return this;
    }

    /** Alpha (0-255) of the dimming. */
    public h a(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Space in dp between the target and the edge of the hole. */
    public h f(int dp) {
        padding = dp;
        return this;
    }

    /** Shape of the hole: 1 a circle, anything else a rectangle. */
    public h g(int style) {
        this.style = style;
        return this;
    }

    /** Corner radius in dp of a rectangular hole. */
    public h h(int dp) {
        corner = dp;
        return this;
    }

    /** Animation played as the guide goes away. */
    public h c(int animId) {
        exitAnimation = animId;
        return this;
    }

    /** Whether touches on the dimmed area go on to the page beneath. */
    public h c(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    /** Whether a touch on the dimmed area closes the guide. */
    public h b(boolean dismiss) {
        autoDismiss = dismiss;
        return this;
    }

    public h a(GuideBuilder.OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public h a(Component component) {
        components.add(component);
        return this;
    }

    /** Builds the guide; it shows nothing until g.a(Activity). */
    public g a() {
        return new g(this);
    }
}
