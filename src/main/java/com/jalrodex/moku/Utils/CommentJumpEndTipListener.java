/*
 * Tip listener for the comment-jump end step; adds nothing to GuideTipListener.
 */
package com.jalrodex.moku.Utils;

class CommentJumpEndTipListener extends GuideTipListener {
    CommentJumpEndTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
