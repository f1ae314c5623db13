/*
 * Tip listener for the add-founder guide step; adds nothing to GuideTipListener.
 */
package com.jalrodex.moku.Utils;

class AddFounderTipListener extends GuideTipListener {
    AddFounderTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
