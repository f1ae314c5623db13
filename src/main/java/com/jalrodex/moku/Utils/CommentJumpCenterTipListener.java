/*
 * Tip listener for the comment-jump centre step; adds nothing to GuideTipListener.
 */
package com.jalrodex.moku.Utils;

class CommentJumpCenterTipListener extends GuideTipListener {
    CommentJumpCenterTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
