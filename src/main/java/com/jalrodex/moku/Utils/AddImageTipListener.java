/*
 * Tip listener for the add-image guide step; adds nothing to GuideTipListener.
 */
package com.jalrodex.moku.Utils;

class AddImageTipListener extends GuideTipListener {
    AddImageTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
