/*
 * Adds nothing to GuideTipListener; it only passes the helper to its constructor.
 */
package com.jalrodex.moku.Utils;

class SearchTeamOrBrandTipListener extends GuideTipListener {
    SearchTeamOrBrandTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
