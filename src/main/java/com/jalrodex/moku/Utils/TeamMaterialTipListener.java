/*
 * Ties a GuideViewHelper to GuideTipListener and adds nothing of its own.
 */
package com.jalrodex.moku.Utils;

class TeamMaterialTipListener extends GuideTipListener {
    TeamMaterialTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
