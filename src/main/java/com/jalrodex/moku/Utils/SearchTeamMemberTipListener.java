/*
 * Adds nothing to GuideTipListener; it only passes the helper to its constructor.
 */
package com.jalrodex.moku.Utils;

class SearchTeamMemberTipListener extends GuideTipListener {
    SearchTeamMemberTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
