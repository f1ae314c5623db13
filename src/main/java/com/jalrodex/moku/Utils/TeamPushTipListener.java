/*
 * Ties a GuideViewHelper to GuideTipListener and adds nothing of its own.
 */
package com.jalrodex.moku.Utils;

class TeamPushTipListener extends GuideTipListener {
    TeamPushTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
