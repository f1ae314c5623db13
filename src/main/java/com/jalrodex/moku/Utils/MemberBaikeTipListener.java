/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class MemberBaikeTipListener extends GuideTipListener {
    MemberBaikeTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
