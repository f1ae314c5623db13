/*
 * Adds nothing to GuideTipListener; it only passes the helper to its constructor.
 */
package com.jalrodex.moku.Utils;

class SearchBrandTipListener extends GuideTipListener {
    SearchBrandTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
