/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class MoreWatermarksTipListener extends GuideTipListener {
    MoreWatermarksTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
