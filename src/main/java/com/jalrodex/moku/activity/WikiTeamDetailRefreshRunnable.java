/*
 * Loads the current comment page of the wiki team detail screen, and sets commentsEnded to true
 * only after loadComments returns.
 */
package com.jalrodex.moku.activity;

/**
 * 默认加载评论列表
 */

class WikiTeamDetailRefreshRunnable implements Runnable {
    final WikiTeamDetailActivity activity;

    WikiTeamDetailRefreshRunnable(WikiTeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadComments(activity.page);
        activity.commentsEnded = true;
    }
}
