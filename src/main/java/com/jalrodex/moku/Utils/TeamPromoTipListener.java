/*
 * Ties a GuideViewHelper to GuideTipListener and adds nothing of its own.
 */
package com.jalrodex.moku.Utils;

class TeamPromoTipListener extends GuideTipListener {
    TeamPromoTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
