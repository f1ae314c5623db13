/*
 * The task-progress tip's button, which closes the helper's current guide if one is showing.
 */
package com.jalrodex.moku.Utils;

class TaskProgressTipListener extends GuideTipListener {
    TaskProgressTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
