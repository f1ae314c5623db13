/*
 * Tip listener for the company-brand guide step; adds nothing to GuideTipListener.
 */
package com.jalrodex.moku.Utils;

class CompanyBrandTipListener extends GuideTipListener {
    CompanyBrandTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
