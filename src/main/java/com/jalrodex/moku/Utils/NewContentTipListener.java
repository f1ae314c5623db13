/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class NewContentTipListener extends GuideTipListener {
    NewContentTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
