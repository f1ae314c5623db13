package com.jalrodex.moku.guide;

import com.jalrodex.moku.callback.ActionCallback;

/**
 * A tip below the highlighted view, reaching to its right.
 */
public class GuideHintView extends GuideTipView {

    public GuideHintView(String text, int xOffset, int yOffset, ActionCallback callback) {
        super(text, xOffset, yOffset, callback, ANCHOR_BOTTOM, FIT_START);
    }
}
