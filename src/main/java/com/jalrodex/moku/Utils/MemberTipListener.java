/*
 * Adds nothing to TeamGuideActionListener; the manager is only passed on.
 */
package com.jalrodex.moku.Utils;

class MemberTipListener extends TeamGuideActionListener {
    MemberTipListener(TeamGuideManager manager) {
        super(manager);
    }
}
