/*
 * Adds nothing to GuideTipListener; it only passes the helper to its constructor.
 */
package com.jalrodex.moku.Utils;

class ShareFriendTipListener extends GuideTipListener {
    ShareFriendTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
