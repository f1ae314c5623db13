/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class MoreTemplatesTipListener extends GuideTipListener {
    MoreTemplatesTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
