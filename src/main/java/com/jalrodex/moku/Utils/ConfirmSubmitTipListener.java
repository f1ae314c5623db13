/*
 * Tip listener for the confirm-submit guide step; adds nothing to GuideTipListener.
 */
package com.jalrodex.moku.Utils;

class ConfirmSubmitTipListener extends GuideTipListener {
    ConfirmSubmitTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
