/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class EditTitleTipListener extends GuideTipListener {
    EditTitleTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
