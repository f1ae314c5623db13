package com.jalrodex.moku.guide;

import com.jalrodex.moku.callback.ActionCallback;

/**
 * A tip below the highlighted view, reaching to its right.
 */
public class RightTipComponent extends GuideTipView {

    public RightTipComponent(String text, int xOffset, int yOffset, ActionCallback callback) {
        super(text, xOffset, yOffset, callback, ANCHOR_BOTTOM, FIT_START);
    }
}
