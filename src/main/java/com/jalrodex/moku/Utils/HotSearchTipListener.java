/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class HotSearchTipListener extends GuideTipListener {
    HotSearchTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
