/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class CreateBaikeTipListener extends GuideTipListener {
    CreateBaikeTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
