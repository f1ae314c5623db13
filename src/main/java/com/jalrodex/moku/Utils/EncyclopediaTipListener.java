/*
 * Adds nothing to TeamGuideActionListener; the manager is only passed on.
 */
package com.jalrodex.moku.Utils;

class EncyclopediaTipListener extends TeamGuideActionListener {
    EncyclopediaTipListener(TeamGuideManager manager) {
        super(manager);
    }
}
