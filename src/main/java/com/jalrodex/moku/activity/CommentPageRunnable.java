/*
 * Runnable that loads the comments for the wiki detail activity's current page, using the
 * package-level static loadCommentPage helper.
 */
package com.jalrodex.moku.activity;

class CommentPageRunnable implements Runnable{
    final WikiTeamDetailEntryResponseListener holder;

    CommentPageRunnable(WikiTeamDetailEntryResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        WikiTeamDetailActivity.loadCommentPage(holder.activity, holder.activity.page);
    }
}
