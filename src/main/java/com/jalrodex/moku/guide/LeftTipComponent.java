package com.jalrodex.moku.guide;

import com.jalrodex.moku.callback.ActionCallback;

/**
 * A tip below the highlighted view, reaching to its left.
 */
public class LeftTipComponent extends GuideTipView {

    public LeftTipComponent(String text, int xOffset, int yOffset, ActionCallback callback) {
        super(text, xOffset, yOffset, callback, ANCHOR_BOTTOM, FIT_END);
    }
}
