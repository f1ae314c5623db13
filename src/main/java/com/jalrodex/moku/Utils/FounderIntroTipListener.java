/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class FounderIntroTipListener extends GuideTipListener {
    FounderIntroTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
