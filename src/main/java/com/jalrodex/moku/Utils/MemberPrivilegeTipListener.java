/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class MemberPrivilegeTipListener extends GuideTipListener {
    MemberPrivilegeTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
