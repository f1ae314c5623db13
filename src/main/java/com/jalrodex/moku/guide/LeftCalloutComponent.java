package com.jalrodex.moku.guide;

import com.jalrodex.moku.callback.ActionCallback;

/**
 * A tip above the highlighted view, reaching to its left.
 */
public class LeftCalloutComponent extends GuideTipView {

    public LeftCalloutComponent(String text, int xOffset, int yOffset, ActionCallback callback) {
        super(text, xOffset, yOffset, callback, ANCHOR_TOP, FIT_END);
    }
}
