/*
 * Tip listener for the comment-jump start step; adds nothing to GuideTipListener.
 */
package com.jalrodex.moku.Utils;

class CommentJumpStartTipListener extends GuideTipListener {
    CommentJumpStartTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
