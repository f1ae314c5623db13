/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class MoreStickersTipListener extends GuideTipListener {
    MoreStickersTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
