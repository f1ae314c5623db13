/*
 * Passes the helper to GuideTipListener and adds no behaviour of its own.
 */
package com.jalrodex.moku.Utils;

class CategoryListTipListener extends GuideTipListener {
    CategoryListTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
