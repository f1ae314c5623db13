/*
 * The task-claim tip's button, which closes the helper's current guide if one is showing.
 */
package com.jalrodex.moku.Utils;

class TaskClaimTipListener extends GuideTipListener {
    TaskClaimTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
