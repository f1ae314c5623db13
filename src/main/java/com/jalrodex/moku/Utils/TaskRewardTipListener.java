/*
 * The task-reward tip's action, which inherits all of its behaviour from TeamGuideActionListener
 * for the given manager.
 */
package com.jalrodex.moku.Utils;

class TaskRewardTipListener extends TeamGuideActionListener {
    TaskRewardTipListener(TeamGuideManager manager) {
        super(manager);
    }
}
