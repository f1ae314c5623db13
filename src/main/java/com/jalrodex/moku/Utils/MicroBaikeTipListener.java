/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class MicroBaikeTipListener extends GuideTipListener {
    MicroBaikeTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
