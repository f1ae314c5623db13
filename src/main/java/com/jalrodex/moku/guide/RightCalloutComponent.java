package com.jalrodex.moku.guide;

import com.jalrodex.moku.callback.ActionCallback;

/**
 * A tip above the highlighted view, reaching to its right.
 */
public class RightCalloutComponent extends GuideTipView {

    public RightCalloutComponent(String text, int xOffset, int yOffset, ActionCallback callback) {
        super(text, xOffset, yOffset, callback, ANCHOR_TOP, FIT_START);
    }
}
