/*
 * Adds nothing to TeamGuideActionListener; the manager is only passed on.
 */
package com.jalrodex.moku.Utils;

class EditNoticeTipListener extends TeamGuideActionListener {
    EditNoticeTipListener(TeamGuideManager manager) {
        super(manager);
    }
}
