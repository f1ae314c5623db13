/*
 * Stand-in for the GuideView library (not served): a view placed next to the highlighted target.
 */
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 1;
    int FIT_END = 2;
    int FIT_CENTER = 3;

    View getView(LayoutInflater inflater);

    /** Side of the target the view goes to: one of the ANCHOR_ values. */
    int getAnchor();

    /** Alignment along that side: one of the FIT_ values. */
    int getFitPosition();

    /** Shift in dp. */
    int getXOffset();

    /** Shift in dp. */
    int getYOffset();
}
