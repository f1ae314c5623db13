/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class InputContentTipListener extends GuideTipListener {
    InputContentTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
