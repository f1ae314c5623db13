/*
 * Tip button for its guide step: it closes the helper's current guide.
 */
package com.jalrodex.moku.Utils;

class HistorySearchTipListener extends GuideTipListener {
    HistorySearchTipListener(GuideViewHelper helper) {
        super(helper);
    }
}
