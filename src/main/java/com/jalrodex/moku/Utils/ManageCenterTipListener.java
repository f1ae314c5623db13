/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class ManageCenterTipListener extends GuideTipListener {
    ManageCenterTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
