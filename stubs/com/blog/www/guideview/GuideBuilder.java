/*
 * Stand-in for the GuideView library (not served): the app names its visibility listener here;
 * the builder it uses is h, the guide g.
 */
package com.blog.www.guideview;

public class GuideBuilder {

    /** Told when a guide has been shown and when it has gone away. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
