/*
 * Loads comments for the wiki team detail screen's current page and then sets commentsEnded,
 * reaching the activity through the holder.
 */
package com.jalrodex.moku.activity;

/**
 * 加载评论列表
 */

class WikiTeamDetailDelayRunnable implements Runnable {
    final WikiItemDownloadCallback holder;

    WikiTeamDetailDelayRunnable(WikiItemDownloadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.loadComments(holder.activity.page);
        holder.activity.commentsEnded = true;
    }
}
